/*
 * Holds one shared future for the channel request, so repeated proxy requests join the same run;
 * its callable supplies the state and holds the listeners.
 */
package com.drarano.allnetlogin;

import android.content.Context;

import com.drarano.allnetlogin.sdk.util.LogUtil;

import java.util.concurrent.FutureTask;

public class ChannelRequestFutureTask extends FutureTask<Integer> {

    public static ChannelRequestFutureTask instance = null;
    public ChannelRequestCallable callable;

    public ChannelRequestFutureTask(ChannelRequestCallable callable) {
        super(callable);
        this.callable = callable;
    }

    public static synchronized ChannelRequestFutureTask getInstance(Context context) {
        // A finished but uncancelled task is reused, so get keeps returning its stored code until
        // clearInstance drops it.
        if (instance == null || instance.isCancelled()) {
            instance = new ChannelRequestFutureTask(new ChannelRequestCallable(context));
        }
        LogUtil.i("ChannelRequestFutureTask", "ChannelRequestFutureTask get new instance: " + instance);
        return instance;
    }

    /**
     * The next getInstance call then builds a new task and callable.
     */
    public static void clearInstance() {
        instance = null;
    }

    public int getState() {
        if (callable == null) {
            return -1;
        }
        return callable.getState();
    }

    public void addListener(ChannelResultListener listener) {
        callable.addListener(listener);
    }
}
