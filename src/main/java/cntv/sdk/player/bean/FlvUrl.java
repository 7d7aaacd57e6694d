package cntv.sdk.player.bean;

import java.io.Serializable;

/**
 * FLV addresses of a live channel in the VDN answer (flv_url).
 */
public class FlvUrl implements Serializable {
    private static final long serialVersionUID = 1L;
    private String flv5;

    public String getFlv5() {
        return flv5;
    }
}
