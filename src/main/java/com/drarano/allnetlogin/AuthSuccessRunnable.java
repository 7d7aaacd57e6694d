/*
 * Reports a successful proxy request on the main thread by passing the listener the proxy the
 * manager holds, after the instrumentation's pre-run hook.
 */
package com.drarano.allnetlogin;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public class AuthSuccessRunnable implements Runnable {
    public final ChannelResultHandler resultHandler;
    public transient NBSRunnableInspect nbsHandler;

    public AuthSuccessRunnable(ChannelResultHandler handler) {
        this.resultHandler = handler;
        this.nbsHandler = new NBSRunnableInspect();
    }

    @Override
    public void run() {
        NBSRunnableInspect nbsHandler = this.nbsHandler;
        if (nbsHandler != null) {
            nbsHandler.preRunMethod();
        }
        // The proxy is read when run executes, not when the runnable was posted.
        resultHandler.listener.onProxyChanged(AuthProxyManager.fetchAuthProxy(resultHandler.manager));
    }
}
