/*
 * Defines the events a media player reports to its owner. These cover lifecycle, buffering, video
 * size, completion, errors, pause bitmaps, P2P buffering outcomes, seek completion, automatic
 * retry and DRM agent check failures. Several members return values instead: whether a path was
 * set, whether a stamp is invalid, the begin position, and whether the DRM agent check applies.
 */
package cntv.sdk.player.code;

import android.graphics.Bitmap;

import java.util.Map;

public interface OnMediaPlayerListeners {
    /*********************MediaPlayer三次回调*********************/
    void onCreated();

    void onPrepared();

    void onRendering();

    void onDestroy();

    /*********************MediaPlayer自由回调*********************/

    void onVideoSizeChanged(int width, int height);

    void onBufferBegin();

    void onBufferEnd();

    void onCompletion();

    void onVideoPath(String url);

    void onBufferingUpdate(int progress);

    void onBufferingUpdateComplete();

    /**
     * Receives the numeric codes together with the URL and an extra map, so a handler can tell
     * which source failed.
     */
    void onError(int what, int extra, String url, Map<String,String> extraMap);

    void onShowPauseBitmap(Bitmap bmp, boolean isSpecial);
    /*********************P2P*********************/

    void onP2pBuffering();

    void onP2pBufferSuccess(String liveUrl);

    void onP2pBufferNoCopyright(int requestType, int sub_stream, String url);

    void onP2pBufferFail(int requestType, int sub_stream, String url);

    /*********************Seek跳完成*********************/

    void onSeekComplete();

    void onAutoRetry();

    /*********************IMediaPlayer*********************/

    boolean onSetVideoPath(String url, long offset);

    boolean invalidStamp();

    long getBeginPosition();

    /***********************************DRM************************************************/
    boolean isDrmAgentCheck();

    void onDrmAgentCheckFail(int error,int drm_error_code);
}
