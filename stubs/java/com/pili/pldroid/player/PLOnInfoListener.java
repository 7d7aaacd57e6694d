// Stand-in for PLDroidPlayer (not served by Maven Central; native player).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
