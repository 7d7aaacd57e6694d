/*
 * Gives a base controller in which every callback is empty and each query returns null, 0 or
 * false, for subclasses to override as needed. onAttach stores the video view and root view, and
 * getContext, findView and Player read them. getContext and the one-argument findView dereference
 * the root view, so they throw before onAttach has run. The Handler is created lazily around this
 * object as callback, and onDetached clears its queue and drops it, so the next Handler call makes
 * a fresh one.
 */
package cntv.sdk.player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cntv.sdk.player.CNVideoView;
import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.NoCopyrightInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.tool.WeakHandler;

public class CNVideoController implements ICNVideoController, WeakHandler.Callback {


    private Handler handler;

    private CNVideoView videoView;
    private View view;

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onBufferingUpdateComplete() {

    }

    @Override
    public void onCreate() {

    }


    @Override
    public View getControllerView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onWeakHandleMessage(Message msg) {

    }


    @Override
    public boolean onAnalyzeTargetVideoSuccess(CNVideoInfo videoInfo) {
        // Returns false by default. What the caller does with the value lies outside this class.
        return false;
    }

    @Override
    public void onNoCopyright(NoCopyrightInfo value) {

    }

    /**
     * 拿到当前视频对象信息
     */
    public CNVideoInfo getCurrentVideoInfo() {
        return Player().getCurrentVideoInfo();
    }

    @Override
    public void onLoadingBegin() {

    }

    @Override
    public void onLoadingEnd() {

    }

    @Override
    public void onRenderingStart() {

    }

    /**
     * 拿到Context
     */
    public Context getContext() {
        return view.getContext();
    }

    /**
     * 拿到Handler
     */
    public Handler Handler() {
        // Lazy creation means no Handler exists until the first call. Calling it again after
        // onDetached builds a new one.
        if (handler == null) handler = new WeakHandler<>(this);
        return handler;
    }

    /**
     * 拿到Player
     */
    public CNVideoView Player() {
        return videoView;
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void syncUpdateController() {

    }

    /**
     * 拿到根布局中指定ID的子控件View
     */
    public <T extends View> T findView(int id) {
        // The result is cast to whatever type the caller expects, so a wrong type fails at the
        // call site with a ClassCastException.
        return view.findViewById(id);
    }

    /**
     * 拿到指定根布局中指定ID的子控件View
     */
    public <T extends View> T findView(View root, int id) {
        return root.findViewById(id);
    }

    @Override
    public void onError(VideoErrorInfo videoErrorInfo) {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onSubtitleHide(long id) {

    }

    @Override
    public void onSubtitleShow(long id, String subTitle) {

    }

    /**
     * Returns the same field as Player().
     */
    public CNVideoView getCBoxVideoView() {
        return videoView;
    }

    @Override
    public final void onAttach(CNVideoView videoView, View view) {
        this.videoView = videoView;
        this.view = view;
    }

    @Override
    public void onDetached() {
        if (handler != null) {
            // Passing null removes every pending callback and message, so none is delivered after
            // detach.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
