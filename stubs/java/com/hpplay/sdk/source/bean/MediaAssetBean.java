/* Stand-in for the LeBo (Lelink) screen-projection SDK: no TV on this machine, so one stand-in receiver is found by a browse, accepts a connection and plays what is pushed to it, reporting each step to the listeners as the SDK does. */
package com.hpplay.sdk.source.bean;

public class MediaAssetBean {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
