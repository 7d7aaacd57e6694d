/*
 * Holds one listener per player event and gives subclasses final notify methods that forward each
 * event to whichever listener is set, passing this player as the source. Callers register
 * listeners through the public setters, subclasses call the notify methods when playback reports
 * an event, and resetListeners clears all eight at once. Each notify method copies the field into
 * a local first, so the null check and the call use the same reference even if the field is
 * reassigned in between.
 */
package cntv.sdk.player.exo;

public abstract class AbstractExoPlayer implements IExoPlayer {
  /**
   * Each event has a single slot, so setting a listener replaces the previous one rather than
   * adding a second.
   */
  private OnPreparedListener mOnPreparedListener;
  private OnBufferingUpdateListener mOnBufferingUpdateListener;
  private OnCompletionListener mOnCompletionListener;
  private OnSeekCompleteListener mOnSeekCompleteListener;
  private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
  private OnErrorListener mOnErrorListener;
  private OnInfoListener mOnInfoListener;
  private OnRetryPlayListener mOnRetryPlayListener;

  protected final void notifyOnBufferingUpdate(int percent) {
    OnBufferingUpdateListener listener = mOnBufferingUpdateListener;
    if (listener != null) {
      listener.onBufferingUpdate(this, percent);
    }
  }

  protected final void notifyOnCompletion() {
    OnCompletionListener listener = mOnCompletionListener;
    if (listener != null) {
      listener.onCompletion(this);
    }
  }

  /**
   * Returns false when no error listener is set, so the caller sees the error as unhandled;
   * otherwise it returns the listener's own answer.
   */
  protected final boolean notifyOnError(int what, int extra) {
    OnErrorListener listener = mOnErrorListener;
    return listener != null && listener.onError(this, what, extra);
  }

  /**
   * Same contract as notifyOnError: false with no listener, otherwise whatever the info listener
   * returns.
   */
  protected final boolean notifyOnInfo(int what, int extra) {
    OnInfoListener listener = mOnInfoListener;
    return listener != null && listener.onInfo(this, what, extra);
  }

  protected final void notifyOnPrepared() {
    OnPreparedListener listener = mOnPreparedListener;
    if (listener != null) {
      listener.onPrepared(this);
    }
  }

  protected final void notifyOnRetryPlay(int retryCount) {
    OnRetryPlayListener listener = mOnRetryPlayListener;
    if (listener != null) {
      listener.onRetryPlay(this, retryCount);
    }
  }

  protected final void notifyOnSeekComplete() {
    OnSeekCompleteListener listener = mOnSeekCompleteListener;
    if (listener != null) {
      listener.onSeekComplete(this);
    }
  }

  protected final void notifyOnVideoSizeChanged(
      int width, int height, int sarNum, int sarDen) {
    OnVideoSizeChangedListener listener = mOnVideoSizeChangedListener;
    if (listener != null) {
      listener.onVideoSizeChanged(this, width, height, sarNum, sarDen);
    }
  }

  /**
   * After this, every notify method does nothing, and notifyOnError and notifyOnInfo return false
   * until listeners are set again.
   */
  public void resetListeners() {
    mOnPreparedListener = null;
    mOnBufferingUpdateListener = null;
    mOnCompletionListener = null;
    mOnSeekCompleteListener = null;
    mOnVideoSizeChangedListener = null;
    mOnErrorListener = null;
    mOnInfoListener = null;
    mOnRetryPlayListener = null;
  }

  /**
   * Setters only store the reference; passing null unregisters the listener and silences the
   * matching notify method.
   */
  @Override
  public final void setOnBufferingUpdateListener(
      OnBufferingUpdateListener onBufferingUpdateListener) {
    this.mOnBufferingUpdateListener = onBufferingUpdateListener;
  }

  @Override
  public final void setOnCompletionListener(OnCompletionListener onCompletionListener) {
    this.mOnCompletionListener = onCompletionListener;
  }

  @Override
  public final void setOnErrorListener(OnErrorListener onErrorListener) {
    this.mOnErrorListener = onErrorListener;
  }

  @Override
  public final void setOnInfoListener(OnInfoListener onInfoListener) {
    this.mOnInfoListener = onInfoListener;
  }

  @Override
  public final void setOnPreparedListener(OnPreparedListener onPreparedListener) {
    this.mOnPreparedListener = onPreparedListener;
  }

  @Override
  public final void setOnRetryPlayListener(OnRetryPlayListener onRetryPlayListener) {
    this.mOnRetryPlayListener = onRetryPlayListener;
  }

  @Override
  public final void setOnSeekCompleteListener(OnSeekCompleteListener onSeekCompleteListener) {
    this.mOnSeekCompleteListener = onSeekCompleteListener;
  }

  @Override
  public final void setOnVideoSizeChangedListener(
      OnVideoSizeChangedListener onVideoSizeChangedListener) {
    this.mOnVideoSizeChangedListener = onVideoSizeChangedListener;
  }
}
