package cntv.sdk.player.Info;

public class NoCopyrightInfo {
    private int type;

    public int getType() {
        return type;
    }

    /**
     * Returns this so setter calls can be chained.
     */
    public NoCopyrightInfo setType(int type) {
        this.type = type;
        return this;
    }

    public NoCopyrightInfo(int type) {
        this.type = type;
    }
}
