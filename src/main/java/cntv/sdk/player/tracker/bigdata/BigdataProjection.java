package cntv.sdk.player.tracker.bigdata;

/**
 * Type and result values overlap: SUCCESS equals LEBO (1) and FAIL equals NEW_TV (2). Check which
 * set a value belongs to.
 */
public class BigdataProjection {
    public static final int EXIT = 0;
    public static final int LEBO = 1;
    public static final int NEW_TV = 2;

    /*
    投屏类型：0 退出；1 乐播；2 新协议投屏
     */
    public static final int SUCCESS = 1;//成功
    public static final int FAIL = 2;//失败
    /*
    投屏结果：1 成功；2 失败
     */
}
