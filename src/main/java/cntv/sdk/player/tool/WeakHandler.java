/*
 * Handler that forwards each message to a callback reached only through a WeakReference, so the
 * handler itself does not keep the callback reachable. Each dispatch is bracketed by the
 * NBSRunnableInspect pre and suf hooks.
 */
package cntv.sdk.player.tool;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class WeakHandler<T extends WeakHandler.Callback> extends Handler {
    private WeakReference<T> weak;

    public WeakHandler(Looper l,T callback) {
        super(l);
        weak = new WeakReference<>(callback);
    }

    /**
     * Without a Looper argument, the Handler binds to the calling thread's Looper.
     */
    public WeakHandler(T callback) {
        weak = new WeakReference<>(callback);
    }

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    @Override
    public void handleMessage(Message msg) {

        if (nbsHandler!=null){nbsHandler.preRunMethod();}
        if (weak != null) {
            T callback = weak.get();
            if (callback != null) {
                callback.onWeakHandleMessage(msg);
                if (nbsHandler!=null){nbsHandler.sufRunMethod();}
                return;
            } else {
                LogUtils.i("WeakHandler", "弱引用已经被回收");
            }
        }
        // Once the callback is collected, this drops every queued callback and message of this
        // handler, so nothing more is dispatched.
        removeCallbacksAndMessages(null);
        if (nbsHandler!=null){nbsHandler.sufRunMethod();}
    }

    public interface Callback {
        void onWeakHandleMessage(Message msg);
    }
}
