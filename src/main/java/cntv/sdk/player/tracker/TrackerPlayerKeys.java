/*
 * Builds a tracker player key from the bigdata app secret, an optional caller key and the video's
 * flag, and reports which flags count as live. The prefix is the trimmed secret plus "_", or
 * "APP_" when it is empty, followed by the trimmed playerKey plus "_" when one is given.
 */
package cntv.sdk.player.tracker;

import android.text.TextUtils;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.tracker.bigdata.BigdataConfig;

public class TrackerPlayerKeys {
    public static String buildPlayerKey(String playerKey, CNVideoInfo videoModel){
        playerKey = (TextUtils.isEmpty(BigdataConfig.appSecret)? "APP_":BigdataConfig.appSecret.trim()+"_") +
                (TextUtils.isEmpty(playerKey)? "":playerKey.trim()+"_");
        // With an empty secret, playerKey "p" and flag 101 without audio, the result is
        // "APP_p_CDN_LIVE_DRM_PLAYER". Flag 102 on something other than VodVideoInfo returns ""
        // and discards the prefix, and any unlisted flag gets VOD_DRM_PLAYER.
        switch (videoModel.getFlag()) {
            case 102:
                if(videoModel instanceof VodVideoInfo){
                    if(((VodVideoInfo)videoModel).isAudioTv() || videoModel.isMusicStart()){
                        playerKey = playerKey + "VOD_AUDIO_PLAYER";
                    }else {
                        playerKey = playerKey + "VOD_DRM_PLAYER";
                    }
                } else {
                    playerKey = "";
                }
                break;
            case 104:
                playerKey = playerKey + "LIVEBACK_DRM_PLAYER";
                break;
            case 101:
                if(videoModel.isAudioTv() || videoModel.isMusicStart()){
                    playerKey = playerKey + "LIVE_AUDIO_PLAYER";
                }else {
                    playerKey = playerKey + "CDN_LIVE_DRM_PLAYER";
                }

                break;
            case 105:
                playerKey = playerKey + "LIVESHIFT_DRM_PLAYER";
                break;
            default:
                playerKey = playerKey + "VOD_DRM_PLAYER";
        }

        return playerKey;
    }


    public static boolean isLiveFlag(CNVideoInfo itemInfo){
        boolean result = false;
        // Flags 101, 104 and 105 are live, the same flags that get live or shift names above; 102
        // and every other flag are not.
        switch (itemInfo.getFlag()){
            case 101:
            case 105:
            case 104:
                result = true;
                break;
            default:
                break;
        }
        return result;
    }
}
