/*
 * Lists playback quality levels, each with a display name and an order value that matches its
 * declaration position from 0 to 13.
 */
package cntv.sdk.player.bean;

public enum Definition {

    AD("AD", 0),
    PD("PD", 1),
    LD("LD", 2),
    STD("STD", 3),
    HD("HD", 4),
    SD("SD", 5),
    HSD("HSD", 6),
    WANOS("WANOS", 7),
    /**
     * The constant names cannot start with a digit, so K2 and K4 carry "2K" and "4K" as their
     * display names.
     */
    K2("2K", 8),
    K4("4K", 9),

    OD("OD", 10),
    SQ("SQ", 11),
    HQ("HQ", 12),

    AUDIO("AUDIO", 13); // 音频

    private String name;
    private int order;

    Definition(String name, int order) {
        this.name = name;
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }


}
