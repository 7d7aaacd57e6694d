/*
 * Repeats subclass work on a fixed delay: the constructor queues the first message, and each
 * handled message runs the hook, then queues the next.
 */
package com.efs.sdk.base.a.i;

import android.os.Handler;
import android.os.Message;

import com.efs.sdk.base.a.d.a_2;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

/**
 * Handler on the SDK worker looper that calls {@link #a()} once a minute.
 */
@NBSInstrumented
public abstract class a extends Handler {
    public a_2 a_4;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    a() {
        super(com.efs.sdk.base.a.h.a.a.a.getLooper());
        sendEmptyMessageDelayed(0, 60000);
    }

    public void handleMessage(Message message) {
        if (this.nbsHandler != null) {
            this.nbsHandler.preRunMethod();
        }
        super.handleMessage(message);
        a();
        // Queued only after a() returns, so each gap is 60000 ms from the end of a run; if a()
        // throws, nothing further is queued.
        sendEmptyMessageDelayed(0, 60000);
        if (this.nbsHandler != null) {
            this.nbsHandler.sufRunMethod();
        }
    }

    abstract void a();
}
