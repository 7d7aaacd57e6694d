package cntv.sdk.player.bean;

import java.io.Serializable;

/**
 * The player section of the live strategy; no member is read.
 */
public class LSPlayer implements Serializable {
    private static final long serialVersionUID = 1L;
}
