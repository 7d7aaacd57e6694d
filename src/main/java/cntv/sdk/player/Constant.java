package cntv.sdk.player;

/**
 * The stream and VDN addresses last used, and a VDN answer injected for tests of the live path.
 */
public class Constant {
    public static String currentPlayUrl = "";
    public static String currentVdnUrl = "";
    public static String liveVdnJsonDataTest = "";
}
