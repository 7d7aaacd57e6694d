/*
 * Adds Android-style listener callbacks on top of a native player that reports only a polled state
 * code. Construction loads the native libraries and starts a 500 ms poll. Each tick reads the
 * state code and the buffer percentage and sends both to a main-thread Handler, which passes them
 * to the listeners. Prepared and completion fire once per entry into their state, through two
 * flags; error fires on every tick while in error. startM, pauseM and isPlaying gate native calls
 * on the current state, and release ends the poll and drops all listeners.
 */
package com.daldemex.module.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.daldemex.utils.Logger;

import player.PZSPMediaPlayer;

public class MyPZSPPlayer extends PZSPMediaPlayer {

    public final static String TAG = MyPZSPPlayer.class.getSimpleName();


    public static final int STATE_FREE = 0;
    public static final int STATE_INIT = 1;
    public static final int STATE_INIT_END = 2;
    public static final int STATE_PLAYER = 3;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_COMPLETION = 5;
    public static final int STATE_ERROR = -1;
    public static final int STATE_BUFFERING = 10001;
    public static final int STATE_BUFFERING_START = 701;
    public static final int STATE_BUFFERING_END = 702;
    /**
     * Poll interval; callbacks trail native state changes by up to this delay plus the queue time
     * of the main thread.
     */
    public static final long DELAY_MILLIS = 500;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    /**
     * Each flag is set when its callback fires and cleared by any other state message, which
     * allows a later return to INIT_END or COMPLETION to fire again.
     */
    private boolean preparedNotified;
    private boolean completionNotified;


    protected static final String PZSPMediaPlayer = null;

    /**
     * Each tick posts the raw state, then the buffer percentage, then reschedules itself. While
     * the state stays INIT_END or COMPLETION, onPrepared or onCompletion fires once, not on every
     * tick.
     */
    private Runnable runTimer = new Runnable() {
        @Override
        public void run() {
            long state = PZSPgetSTATE();
            // The native state is cast to int and used as the message code; a value that matches
            // no case is logged by the default branch.
            handler.sendEmptyMessage((int) state);
            Message message = new Message();
            // The buffer percentage travels in arg1 of a separate message, so handleMessage
            // receives two messages per tick.
            message.what = STATE_BUFFERING;
            message.arg1 = PZSPgetBufferPercentage();
            handler.sendMessage(message);
            //实现循环
            startTimer();
        }
    };

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Buffering messages are skipped here because they arrive between state messages on
            // every tick. Example: COMPLETION, COMPLETION gives one onCompletion, while
            // COMPLETION, PLAYER, COMPLETION gives two.
            if (msg.what != STATE_BUFFERING) {
                if (msg.what != STATE_INIT_END) preparedNotified = false;
                if (msg.what != STATE_COMPLETION) completionNotified = false;
            }
            switch (msg.what) {
                case STATE_FREE:
                    break;
                case STATE_INIT:

                    break;
                case STATE_INIT_END:

                    // Without a listener the flag stays false, so a player that reached INIT_END
                    // before setOnPreparedListener still gets onPrepared on the next tick once a
                    // listener is set.
                    if (!preparedNotified && onPreparedListener != null) {
                        preparedNotified = true;
                        onPreparedListener.onPrepared(MyPZSPPlayer.this);
                    }
                    break;

                case STATE_PLAYER:

                    break;

                case STATE_PAUSE:

                    break;

                case STATE_COMPLETION:

                    if (!completionNotified && onCompletionListener != null) {
                        completionNotified = true;
                        onCompletionListener.onCompletion(MyPZSPPlayer.this);
                    }
                    break;

                case STATE_ERROR:
                    // Unlike prepared and completion there is no flag, so onError repeats about
                    // every 500 ms while the state stays ERROR.
                    if (onErrorListener != null) {
                        onErrorListener.onError(MyPZSPPlayer.this);
                    }
                    break;

                case STATE_BUFFERING:
                    if (onBufferingUpdateListener != null) {
                        onBufferingUpdateListener.onBufferingUpdate(MyPZSPPlayer.this,msg.arg1);
                    }
                    break;

                default:
                    Logger.i(TAG, ".....未找到type....." + msg.what);
                    break;
            }
        }
    };



    public MyPZSPPlayer() {
        Logger.i(TAG,".....初始化播放器.....");
        // The native libraries are loaded before startTimer so that the first poll can query the
        // state.
        loadLibrariesOnce(null);//加载播放器内核

        // Polling begins before any listener can be set; the flag rule in handleMessage keeps
        // early states from being lost.
        startTimer();
    }


    public boolean startM() {
        // Native start runs only from INIT_END or PAUSE; from any other state, such as PLAYER or
        // COMPLETION, it returns false and does nothing.
        if (PZSPgetSTATE() == STATE_INIT_END || PZSPgetSTATE() == STATE_PAUSE) {
            PZSPstart();
            return true;
        } else {
            return false;
        }
    }

    public boolean pauseM() {
        // Native pause runs only from PLAYER and returns false otherwise.
        if (PZSPgetSTATE() == STATE_PLAYER) {
            PZSPpause();
            return true;
        } else {
            return false;
        }
    }

    public boolean isPlaying() {
        // Reads the native state directly, so it is current even between polls.
        if (PZSPgetSTATE() == STATE_PLAYER) {
            return true;
        } else {
            return false;
        }
    }




    public void release(MyPZSPPlayer player) {
        // Releases the native player, cancels the pending poll and clears every listener, so a
        // message already queued reaches no callback.
        PZSPrelease();
        removeTimer();
        this.onPreparedListener = null;
        this.onCompletionListener = null;
        this.onBufferingUpdateListener = null;
        this.onInfoListener = null;
        this.onErrorListener = null;
    }





    private void startTimer() {
        // The handler uses the main looper, so each poll and every listener callback runs on the
        // main thread.
        handler.postDelayed(runTimer, DELAY_MILLIS);
    }

    private void removeTimer() {
        handler.removeCallbacks(runTimer);
    }

    public interface OnPreparedListener {
        void onPrepared(MyPZSPPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(MyPZSPPlayer player);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MyPZSPPlayer player, int percent);
    }

    public interface OnInfoListener {
        boolean onInfo(MyPZSPPlayer player, int status, int extra);
    }

    public interface OnErrorListener {
        boolean onError(MyPZSPPlayer player);
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener onBufferingUpdateListener) {
        this.onBufferingUpdateListener = onBufferingUpdateListener;
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public PZSPMediaPlayer getPlayer(){
        // Returns this same instance, typed as the base native player class.
        return this;
    }
}
