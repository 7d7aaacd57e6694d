/* Stand-in for the Tingyun (networkbench) APM agent: the instrumentation calls left in the code. Pass-through: each call does what the wrapped call does and records nothing remote. */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
    public NBSWebViewClient() {
    }

    public NBSWebViewClient(int type) {
    }
}
