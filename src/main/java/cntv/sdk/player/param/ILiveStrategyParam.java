/*
 * Exposes the channel id config and the two bitrate maps a live strategy uses.
 */
package cntv.sdk.player.param;

import java.util.Map;

public interface ILiveStrategyParam {
    String getChannelIdConfig();
    Map<String, String> getLSCdnBitrateInfo();
    Map<String, String> getLSBitrateInfo();
}
