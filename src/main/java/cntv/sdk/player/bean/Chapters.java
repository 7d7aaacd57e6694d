package cntv.sdk.player.bean;

import java.io.Serializable;

/**
 * One chapter (segment) of a VOD video in the VDN answer; no member is read.
 */
public class Chapters implements Serializable {
    private static final long serialVersionUID = 1L;
}
