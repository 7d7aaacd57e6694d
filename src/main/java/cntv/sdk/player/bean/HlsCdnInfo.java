package cntv.sdk.player.bean;

import java.io.Serializable;

/**
 * The CDN that serves the HLS stream, from the VDN answer (hls_cdn_info).
 */
public class HlsCdnInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String cdn_code;
    private String cdn_name;

    public String getCdn_code() {
        return cdn_code;
    }

    public String getCdn_name() {
        return cdn_name;
    }
}
