package tv.danmaku.ijk.media.extend.widget;

import android.graphics.Bitmap;
import android.view.View;

import cntv.sdk.player.code.ICNMediaPlayer;

/**
 * The view a player draws into (TextureRenderView), sized by MeasureHelper for the scale type.
 */
public interface IRenderView {
    int AR_ASPECT_FIT_PARENT = 0;
    int AR_ASPECT_FILL_PARENT = 1;
    int AR_ASPECT_WRAP_CONTENT = 2;
    int AR_MATCH_PARENT = 3;
    int AR_16_9_FIT_PARENT = 4;
    int AR_4_3_FIT_PARENT = 5;

    View getView();

    void attachToPlayer(ICNMediaPlayer player);

    Bitmap doScreenShot();

    void release();

    void setScaleType(int scaleType);

    void setVideoRotation(int degree);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoSize(int videoWidth, int videoHeight);

    boolean shouldWaitForResize();
}
