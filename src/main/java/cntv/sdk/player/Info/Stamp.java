/*
 * Holds one nanosecond timestamp, zero until stickStamp is called.
 */
package cntv.sdk.player.Info;

public class Stamp {
    private long stamp;

    public long stamp() {
        return stamp;
    }

    public void stickStamp() {
        stamp = System.nanoTime();
    }
}
