package cntv.sdk.player.bean;

import java.io.Serializable;

/**
 * The CDN of the FLV stream in the live VDN answer (flv_cdn_info); no member is read.
 */
public class FlvCdnInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
