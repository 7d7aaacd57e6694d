/*
 * Global app key and secret, kept as mutable static fields.
 */
package cntv.sdk.player.tracker.bigdata;

public class BigdataConfig {

    public static String appKey;
    public static String appSecret;

}
