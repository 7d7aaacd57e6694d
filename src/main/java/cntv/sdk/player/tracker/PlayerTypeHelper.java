/*
 * Builds a tracker tag for a video from an app prefix, an optional player type and a suffix picked
 * by the video's flag. isLiveType treats flags 101, 104 and 105 as live.
 */
package cntv.sdk.player.tracker;

import android.text.TextUtils;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.tracker.bigdata.BigdataConfig;

/**
 * 辅助类，根据视频信息生成其TAG
 */
public class PlayerTypeHelper {

    public static String buildPlayerTag(String playerType, CNVideoInfo cnVideoInfo) {
        // An empty or null appPrefix gives "APP_". For example, an empty prefix, player type "P"
        // and flag 104 give "APP_P_LIVEBACK_DRM_PLAYER".
        String tag = TextUtils.isEmpty(BigdataConfig.appPrefix) ? "APP_" : BigdataConfig.appPrefix.trim() + "_";
        if (!TextUtils.isEmpty(playerType)) tag = tag + playerType.trim() + "_";
        switch (cnVideoInfo.getFlag()) {
            case 101: // 直播
                if (cnVideoInfo.isAudioTv()) {
                    tag += "LIVE_AUDIO_PLAYER";
                } else {
                    tag += "CDN_LIVE_DRM_PLAYER";
                }
                break;
            case 102: // 点播
                if (cnVideoInfo instanceof VodVideoInfo) {
                    if (((VodVideoInfo) cnVideoInfo).isAudioTv()) {
                        tag += "VOD_AUDIO_PLAYER";
                    } else {
                        tag += "VOD_DRM_PLAYER";
                    }
                } else {
                    // Flag 102 with an object that is not a VodVideoInfo returns an empty string,
                    // dropping even the prefix.
                    return "";
                }
                break;
            case 104:
                tag += "LIVEBACK_DRM_PLAYER";
                break;
            case 105:
                tag += "LIVESHIFT_DRM_PLAYER";
                break;
            // Any unlisted flag falls back to the VOD suffix.
            default:
                tag += "VOD_DRM_PLAYER";
                break;
        }
        return tag;
    }

    /**
     * 是否是直播类型
     */
    public static boolean isLiveType(CNVideoInfo cnVideoInfo) {
        if (cnVideoInfo.getFlag() == 101
                || cnVideoInfo.getFlag() == 105
                || cnVideoInfo.getFlag() == 104)
            return true;
        return false;
    }
}
