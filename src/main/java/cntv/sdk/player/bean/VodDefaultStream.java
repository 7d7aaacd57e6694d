package cntv.sdk.player.bean;

import java.io.Serializable;

/**
 * One default definition of the VOD bitrate mapping: its title and the URL key it maps to.
 */
public class VodDefaultStream implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
