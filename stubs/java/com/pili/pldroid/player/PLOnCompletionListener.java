// Stand-in for PLDroidPlayer (not served by Maven Central; native player).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
