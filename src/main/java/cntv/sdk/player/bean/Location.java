/*
 * Holds the client location read from the VDN answer; each getter returns the raw string, or null
 * when the field was never set, and the class has no setters.
 */
package cntv.sdk.player.bean;

import java.io.Serializable;

/**
 * The client location the VDN server reports (lc).
 */
public class Location implements Serializable {
    private static final long serialVersionUID = 1L;
    private String ip;
    private String isp_code;
    private String city_code;
    private String provice_code;
    private String country_code;

    public String getIp() {
        return ip;
    }

    public String getIsp_code() {
        return isp_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getProvice_code() {
        return provice_code;
    }

    public String getCountry_code() {
        return country_code;
    }
}
