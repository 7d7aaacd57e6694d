/* Stand-in for the Tingyun (networkbench) APM agent: the instrumentation calls left in the code. Pass-through: each call does what the wrapped call does and records nothing remote. */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSActionInstrumentation {
    public static void onClickEventEnter(View view) {
    }

    public static void onClickEventExit() {
    }

    public static void onPageSelectedEnter(int position, Object listener) {
    }

    public static void onPageSelectedExit() {
    }
}
