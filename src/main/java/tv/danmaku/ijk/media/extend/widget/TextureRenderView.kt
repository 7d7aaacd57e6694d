/*
 * Video render surface that draws an ICNMediaPlayer's output into a TextureView and sizes itself
 * through a MeasureHelper. It listens to its own SurfaceTexture. On first availability it wraps
 * the texture in a Surface and passes it to the player, if the player is a PlayerEventListener.
 * Later on API 26+, it reattaches the kept texture instead. attachToPlayer must run before the
 * texture becomes available, or the surface is never delivered. Video size, sample aspect,
 * rotation and scale type feed the helper, which decides the measured dimensions.
 */
package tv.danmaku.ijk.media.extend.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import cntv.sdk.player.base.PlayerEventListener
import cntv.sdk.player.code.ICNMediaPlayer

class TextureRenderView(context: Context) : TextureView(context), IRenderView, TextureView.SurfaceTextureListener {


    private var mMediaPlayer: ICNMediaPlayer? = null
    private var mSurfaceTexture: SurfaceTexture? = null
    private var mSurface: Surface? = null
    /**
     * The helper is created on first use, whether that is a measure pass or one of the setters.
     */
    private val mMeasureHelper by lazy {
        MeasureHelper(this)
    }


    init {
        surfaceTextureListener = this

    }

    override fun attachToPlayer(player: ICNMediaPlayer) {
        mMediaPlayer = player
    }

    /**
     * TextureView.getBitmap copies the current frame, and it returns null if no surface is
     * available yet.
     */
    override fun doScreenShot(): Bitmap? {
        return bitmap
    }

    override fun getView(): View {
        return this;
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(mMeasureHelper.measuredWidth, mMeasureHelper.measuredHeight)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        (mMediaPlayer as? PlayerEventListener)?.onSurfaceCHanged(surface, width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        try {
            // Reuse the previous texture when it is still alive, otherwise bind the new one to the player
            if (mSurfaceTexture == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || mSurfaceTexture!!.isReleased) {
                val oldSurface = mSurface
                val oldTexture = mSurfaceTexture
                mSurfaceTexture = surfaceTexture
                mSurface = Surface(surfaceTexture)
                (mMediaPlayer as? PlayerEventListener)?.setSurface(mSurface)
                // The old surface is freed only after the player has been given the new one.
                oldSurface?.release()
                // On API 26+ a kept texture is reattached rather than freed, so release happens
                // only on older versions, and never for the texture now in use.
                if (oldTexture != null && oldTexture !== surfaceTexture && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    oldTexture.release()
                }
            } else {
                // The view's freshly created texture is replaced by the saved one. The player
                // keeps its existing Surface, so playback continues without rebinding.
                setSurfaceTexture(mSurfaceTexture!!);

            }
        } catch (e: Exception) {
            Log.i("aa", "")
        }
    }

    override fun release() {
        mSurface?.release()
        mSurfaceTexture?.release()
    }

    override fun setScaleType(scaleType: Int) {
        mMeasureHelper.setAspectRatio(scaleType)
        requestLayout()
    }

    override fun setVideoRotation(degree: Int) {
        mMeasureHelper.setVideoRotation(degree)
        // The view itself is rotated as well, while the helper accounts for the turned dimensions
        // when measuring.
        rotation=degree.toFloat()
    }

    override fun setVideoSampleAspectRatio(videoSarNum: Int, videoSarDen: Int) {
        // Non-positive values are ignored, so the previous ratio stays in effect.
        if (videoSarNum > 0 && videoSarDen > 0) {
            mMeasureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen)
            requestLayout()

        }
    }

    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight)
            requestLayout()

        }
    }

    override fun shouldWaitForResize(): Boolean {

        return false
    }


    /**
     * Returning false stops TextureView from freeing the texture, which lets it be reattached
     * later. release() then frees it explicitly.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false

    }
}
