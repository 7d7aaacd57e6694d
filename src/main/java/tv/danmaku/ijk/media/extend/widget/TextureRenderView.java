/*
 * Displays video on a TextureView and passes the life of its SurfaceTexture on to registered
 * render callbacks. The layout size comes from a measure helper that is given the video size,
 * sample aspect ratio, rotation and aspect mode, and a relayout follows each change. The nested
 * listener wraps the current texture in a holder and records whether the created and changed
 * events have fired, so callbacks added later get them replayed. On destruction it keeps or gives
 * up the texture, depending on the own-texture flag. A kept texture is put back when the view is
 * attached again, and a player draws through the holder's lazily made Surface.
 */
package tv.danmaku.ijk.media.extend.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import cntv.sdk.player.code.IOwnMediaPlayer;
import cntv.sdk.player.tool.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TextureRenderView extends TextureView implements IRenderView {
    private static final String TAG = TextureRenderView.class.getName();

    private MeasureHelper mMeasureHelper;

    private Bitmap mBitmap;
    private SurfaceCallback mSurfaceCallback;

    public TextureRenderView(Context context) {
        super(context);
        initView(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor calls this, so the view and its texture listener share one SurfaceCallback
     * for the life of the view.
     */
    private void initView(Context context) {
        mMeasureHelper = new MeasureHelper(this);
        mSurfaceCallback = new SurfaceCallback(this);
        setSurfaceTextureListener(mSurfaceCallback);
    }

    @Override
    public void addRenderCallback(IRenderCallback callback) {
        mSurfaceCallback.addRenderCallback(callback);
    }

    /**
     * Null until the first texture event creates a holder. After a destruction that gave up the
     * texture, the holder stays but its texture is null.
     */
    public ISurfaceHolder getSurfaceHolder() {
        return mSurfaceCallback.mSurfaceHolder;
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If an earlier destruction left the texture alive, reattaching puts that same texture
        // back into the view instead of waiting for a new one.
        setSurfaceHolder(mSurfaceCallback.mSurfaceHolder);

    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(TextureRenderView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(TextureRenderView.class.getName());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are combined with the stored video size, ratios and rotation, and the
        // view's size is taken from what the helper reports.
        mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
    }

    @Override
    public void removeRenderCallback(IRenderCallback callback) {
        mSurfaceCallback.removeRenderCallback(callback);
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        mMeasureHelper.setAspectRatio(aspectRatio);
        // Relayout makes onMeasure run again with the new mode.
        requestLayout();
    }

    @Override
    public void setOwnSurface(boolean isOwnSurfaceTexture) {
        // Sets what onSurfaceTextureDestroyed returns. True lets the TextureView release the
        // texture, and the holder drops its reference. False keeps the texture alive for reuse on
        // reattach.
        this.mSurfaceCallback.isOwnSurfaceTexture = isOwnSurfaceTexture;
    }

    /**
     * 设置播放器暂停状态的
     *
     * 方法的
     */
    @Override
    public void setPlayerPauseState(boolean playerPaused){
        if (mSurfaceCallback!=null){
            // While the player is marked paused, destruction events are skipped entirely:
            // callbacks are not told and the holder's Surface stays open.
            mSurfaceCallback.setPlayerPaused(playerPaused);
        }
    }

    /**
     * Acts only when the view has no texture yet and the holder's texture is not released. The
     * available event is then raised by hand with size 0, so callbacks get onSurfaceCreated with
     * width 0 and height 0.
     */
    public void setSurfaceHolder(ISurfaceHolder surfaceHolder) {
        if (getSurfaceTexture() == null && surfaceHolder != null) {
            SurfaceTexture surfaceTexture = surfaceHolder.getSurfaceTexture();
            if (surfaceTexture!=null && !surfaceTexture.isReleased()) {
                super.setSurfaceTexture(surfaceTexture);
                LogUtils.i("MeidaPlayer", "setSurfaceHolder onSurfaceTextureAvailable ");
                mSurfaceCallback.onSurfaceTextureAvailable(surfaceTexture, 0, 0);
            }
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        mMeasureHelper.setVideoRotation(degree);
        // Rotating the view itself turns the picture, and the helper also receives the degree for
        // its measuring.
        setRotation(degree);
    }

    @Override
    public void setVideoSampleAspectRatio(int sampleAspectRatioNum, int sampleAspectRatioDen) {
        // A zero or negative part is ignored, leaving the previous ratio and the layout untouched.
        if (sampleAspectRatioNum > 0 && sampleAspectRatioDen > 0) {
            mMeasureHelper.setVideoSampleAspectRatio(sampleAspectRatioNum, sampleAspectRatioDen);
            requestLayout();
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public boolean shouldWaitForResize() {
        // Always false, so callers do not hold off for a resize report.
        return false;
    }

    private static final class SurfaceCallback implements SurfaceTextureListener {

        /**
         * Index 0 is set once a texture is available and index 1 once a size change has arrived.
         * Both are cleared on destruction and are read when replaying events to callbacks added
         * later.
         */
        private boolean[] mStatus = new boolean[]{false, false, false};
        private InternalSurfaceHolder mSurfaceHolder;
        /**
         * Used as a set, with each callback mapped to itself. Being concurrent, it lets callbacks
         * be added or removed while an event loop walks the keys.
         */
        private Map<IRenderCallback, Object> mRenderCallbackMap = new ConcurrentHashMap<>();
        private TextureRenderView mWeakRenderView;
        private boolean isOwnSurfaceTexture = false;
        private boolean isPlayerPaused = false;


        public SurfaceCallback(TextureRenderView textureRenderView) {
            mWeakRenderView = textureRenderView;
        }

        private void addRenderCallback(IRenderCallback callback) {
            mRenderCallbackMap.put(callback, callback);
            // A callback added after the texture became available and resized immediately gets
            // onSurfaceCreated and then onSurfaceChanged with the holder's current size. For
            // example, it gets 1280 and 720 if the last size event reported those.
            if (mSurfaceHolder != null && mStatus[0]) {
                callback.onSurfaceCreated(mSurfaceHolder, mSurfaceHolder.getWidth(), mSurfaceHolder.getHeight());
            }
            if (mSurfaceHolder != null && mStatus[1]) {
                callback.onSurfaceChanged(mSurfaceHolder, 0, mSurfaceHolder.getWidth(), mSurfaceHolder.getHeight());
            }
        }

        private void removeRenderCallback(IRenderCallback callback) {
            mRenderCallbackMap.remove(callback);
        }

        public boolean isPlayerPaused() {
            return isPlayerPaused;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The holder is created once and reused until its texture is dropped; otherwise events
            // only update its size.
            if (mSurfaceHolder == null || mSurfaceHolder.getSurfaceTexture() == null) {
                mSurfaceHolder = new InternalSurfaceHolder(mWeakRenderView, surface);
            }
            mSurfaceHolder.update(width, height);
            mStatus[0] = true;

            for (IRenderCallback renderCallback : mRenderCallbackMap.keySet()) {
                renderCallback.onSurfaceCreated(mSurfaceHolder, mSurfaceHolder.getWidth(), mSurfaceHolder.getHeight());
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // When paused, nothing is updated or released, but the own-texture flag is still
            // returned below.
            if (!isPlayerPaused){
                if (mSurfaceHolder==null){
                    // Destruction can arrive before any other event. Creating a holder here gives
                    // callbacks a non-null holder.
                    mSurfaceHolder = new InternalSurfaceHolder(mWeakRenderView, surface);
                }
                mSurfaceHolder.update(0, 0);
                mStatus[0] = false;
                mStatus[1] = false;

                for (IRenderCallback renderCallback : mRenderCallbackMap.keySet()) {
                    renderCallback.onSurfaceDestroyed(mSurfaceHolder,isOwnSurfaceTexture);
                }
                // Callbacks detach first, then the Surface is released. The texture reference is
                // dropped only when the view is about to release the texture itself.
                mSurfaceHolder.release( isOwnSurfaceTexture);
            }
            // Under the TextureView contract, true lets the view release the texture. False leaves
            // it alive for setSurfaceHolder to reuse.
            return isOwnSurfaceTexture;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            if (mSurfaceHolder == null) {
                mSurfaceHolder = new InternalSurfaceHolder(mWeakRenderView, surface);
            }
            mSurfaceHolder.update(width, height);
            // Recorded so later-added callbacks also get a replayed onSurfaceChanged.
            mStatus[1] = true;
            for (IRenderCallback renderCallback : mRenderCallbackMap.keySet()) {
                renderCallback.onSurfaceChanged(mSurfaceHolder, 0, mSurfaceHolder.getWidth(), mSurfaceHolder.getHeight());
            }
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }

        public void setPlayerPaused(boolean playerPaused) {
            isPlayerPaused = playerPaused;
        }
    }

    private static final class InternalSurfaceHolder implements ISurfaceHolder {
        private int mWidth;
        private int mHeight;
        private SurfaceTexture mSurfaceTexture;
        private TextureRenderView mTextureView;
        private Surface mSurface;

        public InternalSurfaceHolder(TextureRenderView textureView, SurfaceTexture surfaceTexture) {
            mTextureView = textureView;
            mSurfaceTexture = surfaceTexture;
        }

        /**
         * The Surface is always released. The texture and view references are cleared only when
         * the texture is being given up, and the next available event then builds a fresh holder.
         */
        private void release(boolean releaseSurfaceTexture) {
            if (releaseSurfaceTexture) {
                mTextureView = null;
                mSurfaceTexture = null;
            }
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
        }

        private void update(int width, int height) {
            mWidth = width;
            mHeight = height;
        }


        @Override
        public void bindToMediaPlayer(IOwnMediaPlayer player) {
            if (player == null) {
                return;
            }
            // Passes the lazily opened Surface, which is null if the texture has already been
            // dropped.
            player.setSurface(openSurface());
        }

        public int getHeight() {
            return mHeight;
        }

        @Override
        public IRenderView getRenderView() {
            return mTextureView;
        }

        @Override
        public SurfaceHolder getSurfaceHolder() {
            // This holder is backed by a texture, so there is no SurfaceHolder to return.
            return null;
        }

        @Override
        public SurfaceTexture getSurfaceTexture() {
            return mSurfaceTexture;
        }

        public int getWidth() {
            return mWidth;
        }

        @Override
        public Surface openSurface() {


            // One Surface per texture: it is built on the first call and returned again
            // afterwards. After release(false) a new one is built on demand, while after
            // release(true) this returns null.
            if (mSurface == null && mSurfaceTexture != null) {
                mSurface = new Surface(mSurfaceTexture);
                return mSurface;
            }
            return mSurface;
        }

    }
}
