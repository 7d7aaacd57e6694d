/*
 * Reports a failed proxy request by calling the handler's listener with null, between the
 * instrumentation's pre-run and post-run hooks; ChannelResultHandler posts it to the main thread.
 */
package com.drarano.allnetlogin;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public class AuthFailureRunnable implements Runnable {
    /**
     * Supplies the listener; ChannelResultHandler posts this runnable only when the listener is
     * non-null, so run does not check it.
     */
    public final ChannelResultHandler resultHandler;
    public transient NBSRunnableInspect nbsHandler;

    public AuthFailureRunnable(ChannelResultHandler handler) {
        this.resultHandler = handler;
        this.nbsHandler = new NBSRunnableInspect();
    }

    @Override
    public void run() {
        NBSRunnableInspect nbsHandler = this.nbsHandler;
        if (nbsHandler != null) {
            nbsHandler.preRunMethod();
        }
        resultHandler.listener.onProxyChanged(null);
        NBSRunnableInspect afterHandler = this.nbsHandler;
        if (afterHandler != null) {
            afterHandler.sufRunMethod();
        }
    }
}
