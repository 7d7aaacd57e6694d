/*
 * Integer codes shared across the player: client kinds and the play flags that CNVideoInfo
 * switches on.
 */
package cntv.sdk.player.Info;

public class Const {
    public final static int CLIENT_CBOX = 0;
    public final static int CLIENT_IPANDA = 2;
    public final static int CLIENT_YANGBO = 3;
    public final static int NONE = 0;
    public final static int LIVE = 101;
    public final static int VOD = 102;
    public final static int BACK = 104;
    public final static int TIMESHIFT = 105;
    public final static int LOCAL = 106;
}
