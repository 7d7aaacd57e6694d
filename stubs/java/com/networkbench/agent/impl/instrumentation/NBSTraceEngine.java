/* Stand-in for the Tingyun (networkbench) APM agent: the instrumentation calls left in the code. Pass-through: each call does what the wrapped call does and records nothing remote. */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
