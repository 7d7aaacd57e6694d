package cntv.sdk.player.controller;

import android.view.View;

import cntv.sdk.player.CNVideoView;
import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.NoCopyrightInfo;
import cntv.sdk.player.Info.VideoErrorInfo;

/**
 * description: 视频控制器接口定义
 */
public interface ICNVideoController {

    void onCreate();

    /**
     * 获取的业务控制器View(一般在代码中创建和设置布局容器中)
     */
    View getControllerView();

    /**
     * 获取控制器Layout布局文件(本质一般将其加载成View对象)
     */
    int getLayoutId();

    /**
     * 视频播放器(CNVideoView)变化的回调接口
     */
    void onAttach(CNVideoView videoView, View root);
    void onDetached();


    /**
     * Returns a boolean, and the base controller returns false.
     */
    boolean onAnalyzeTargetVideoSuccess(CNVideoInfo cBoxVideoInfo);
    void onError(VideoErrorInfo errorInfo);

    void onLoadingBegin();

    void onLoadingEnd();
    void onRenderingStart();

    /**
     * 准备播放
     */
    void onPrepared();

    /**
     * Has no arguments, so an implementation pulls any current state it needs from the player
     * itself.
     */
    void syncUpdateController();

    void onSubtitleShow(long id,String subTitle);
    void onSubtitleHide(long id);


    void onSeekComplete();
    void onCompletion();

    void onNoCopyright(NoCopyrightInfo copyrightInfo);



    void onBufferingUpdate(int percent);
    void onBufferingUpdateComplete();
}
