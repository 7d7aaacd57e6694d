package cntv.sdk.player.bean;

import java.io.Serializable;

/**
 * HLS addresses of a live channel in the VDN answer (hls_url).
 */
public class HlsUrl implements Serializable {
    private static final long serialVersionUID = 1L;
    private String hls1;
    private String hls4;
    private String hls6;

    public String getHls1() {
        return hls1;
    }

    public String getHls4() {
        return hls4;
    }

    public String getHls6() {
        return hls6;
    }
}
