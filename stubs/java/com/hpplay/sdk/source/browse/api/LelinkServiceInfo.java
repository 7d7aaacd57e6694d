/* Stand-in for the LeBo (Lelink) screen-projection SDK: no TV on this machine, so one stand-in receiver is found by a browse, accepts a connection and plays what is pushed to it, reporting each step to the listeners as the SDK does. */
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String name;
    private String uid;
    private String ip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
