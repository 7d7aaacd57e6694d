package cntv.sdk.player.bean;

import java.io.Serializable;

/**
 * The CDN of the HDS stream in the live VDN answer (hds_cdn_info); no member is read.
 */
public class HdsCdnInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
