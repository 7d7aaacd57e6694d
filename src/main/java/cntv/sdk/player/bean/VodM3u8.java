/*
 * Holds one stream entry: its bandwidth, bitrate URL, Definition and name, each filled through a
 * plain setter.
 */
package cntv.sdk.player.bean;

public class VodM3u8 {
    private int bandWith;
    private String bitrateUrl;
    private Definition definition;
    private String name;


    public int getBandWith() {
        return bandWith;
    }

    public String getBitrateUrl() {
        // Turns a missing URL into an empty string, so callers can use the result without a null
        // check. The other getters return their fields as stored, possibly null.
        return null == bitrateUrl ? "" : bitrateUrl;
    }

    public Definition getDefinition() {
        return definition;
    }

    public String getName() {
        return name;
    }

    public void setBandWith(int bandWith) {
        this.bandWith = bandWith;
    }

    public void setBitrateUrl(String bitrateUrl) {
        this.bitrateUrl = bitrateUrl;
    }

    public void setDefinition(Definition definition) {
        this.definition = definition;
    }

    public void setName(String name) {
        this.name = name;
    }
}
