/*
 * Callbacks from a kernel to its owner that carry plain numbers instead of player objects; the EXO
 * kernel passes its ijkplayer-style codes through onInfo and onError.
 */
package cntv.sdk.player.base;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Events a kernel reports to its owner (MediaPlayer), and the surfaces the render view hands on.
 */
public interface PlayerEventListener {
    void onBufferingUpdate(int percent);

    void onCompletion();

    void onDrmAgentCheckFail(int errorCode, int errorMessage);

    void onDrmAgentCheckSuccess(int errorCode);

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onPrepared(int width, int height);

    void onRetryPlay(int times);

    void onSeekComplete();

    void onSurfaceCHanged(SurfaceTexture surface, int width, int height);

    /**
     * The EXO kernel always passes 1 for both sarNum and sarDen.
     */
    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);

    void setDisPlay(SurfaceHolder surfaceHolder);

    void setSurface(Surface surface);
}
