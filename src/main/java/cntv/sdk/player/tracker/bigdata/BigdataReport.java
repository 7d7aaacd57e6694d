package cntv.sdk.player.tracker.bigdata;

/**
 * Report result codes. CANCEL is 0, while the projection result codes start at 1.
 */
public class BigdataReport {
    public static final int SUCCESS = 1;//成功
    public static final int CANCEL = 0;
    public static final int FAIL = 2;//失败
    /*
    举报结果：0 取消；1 成功；2 失败
     */
}
