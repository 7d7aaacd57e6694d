/*
 * Fans out cast-player callbacks from one shared listener object to any number of registered
 * listeners. A single lazily created instance owns a listener list, and callers register and
 * unregister through it. The listener returned by getLelinkPlayerListener is the one handed to the
 * player. Each of its callbacks loops over the list in registration order and passes the arguments
 * through unchanged.
 */
package com.garlenia.chncpa.projection;

import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.km.kmbaselib.utils.MyLogger;

import java.util.ArrayList;
import java.util.List;

public class CastManager {
    private final static String TAG = "DemoCastManager";
    private static CastManager sInstance;

    private CastManager() {
    }

    /**
     * Creates the instance on the first call while holding the class lock, so every caller
     * receives the same object.
     */
    public static CastManager getInstance() {
        synchronized (CastManager.class) {
            synchronized (CastManager.class) {
                if (sInstance == null) {
                    sInstance = new CastManager();
                }
            }
            return sInstance;
        }
    }

    /**
     * Holds the registered listeners in the order they were added, and each callback visits them
     * in that order. Nothing stops the same listener from appearing twice.
     */
    private final List<ILelinkPlayerListener> mListenerList = new ArrayList<>();

    /**
     * Returns the same dispatcher object on every call. The player can be given it once, and
     * listeners registered later still receive its events because the list is read on each
     * callback.
     */
    public ILelinkPlayerListener getLelinkPlayerListener() {
        return mLelinkPlayerListener;
    }

    // Forwards every player callback to all registered listeners.
    private final ILelinkPlayerListener mLelinkPlayerListener = new ILelinkPlayerListener() {
        @Override
        public void onLoading() {
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onLoading();
            }
        }

        @Override
        public void onStart() {
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onStart();
            }
        }

        @Override
        public void onPause() {
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onPause();
            }
        }

        @Override
        public void onCompletion() {
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onCompletion();
            }
        }

        @Override
        public void onStop() {
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onStop();
            }
        }

        @Override
        public void onSeekComplete(int i) {
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onSeekComplete(i);
            }
        }

        @Override
        public void onInfo(int what, final int extra) {
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onInfo(what, extra);
            }
        }

        @Override
        public void onInfo(int what, final String s) {
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onInfo(what, s);
            }
        }

        @Override
        public void onError(int what, int extra) {
            // onError is the only callback that also writes to the log before forwarding.
            MyLogger.INSTANCE.i(TAG, "onError what:" + what + " extra:" + extra);
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onError(what, extra);
            }
        }

        @Override
        public void onVolumeChanged(float v) {
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onVolumeChanged(v);
            }
        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            for (ILelinkPlayerListener listener : mListenerList) {
                listener.onPositionUpdate(duration, position);
            }
        }
    };

    /**
     * A listener added twice is notified twice for each event.
     */
    public void addPlayerListener(ILelinkPlayerListener listener) {
        mListenerList.add(listener);
    }
    /**
     * Uses ArrayList.remove, which drops only the first equal entry and does nothing if the
     * listener is absent.
     */
    public void removeListener(ILelinkPlayerListener listener) {
        mListenerList.remove(listener);
    }
}
