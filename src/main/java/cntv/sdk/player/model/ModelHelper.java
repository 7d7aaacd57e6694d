/*
 * Static helpers that append request parameters to a URL builder and sign requests for the VDN
 * services. The helpers share no state; each reads configuration from CNPlayer at call time.
 */
package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.NetworkUtils;
import cntv.sdk.player.tool.ServerMD5;
import cntv.sdk.player.tool.TimeUtils;

import java.util.Random;

public class ModelHelper {

    /**
     * Appends the IP only when a flow-free IP is given, but always appends ifdwk (0 or 1).
     */
    public static void appendFlowFreeIpParam(StringBuilder sb, String flowFreeIp) {
        if (!TextUtils.isEmpty(flowFreeIp)) {
            LogUtils.w("Model", "免流功能模块启用");
            sb.append("&ip=");
            sb.append(flowFreeIp);
        }
        sb.append("&ifdwk=");
        sb.append(TextUtils.isEmpty(flowFreeIp) ? "0" : "1");
    }

    /**
     * Appends nothing when the VDN name or key is empty. The builder is modified in place, and its
     * full contents are returned.
     */
    public static String appendVdnParam(final StringBuilder b, Boolean isLive) {
        final String vn = isLive ? CNPlayer.INSTANCE.getLiveVdnVn() : CNPlayer.INSTANCE.getVdnVn();
        final String vc = isLive ? CNPlayer.INSTANCE.getLiveVdnKey() : CNPlayer.INSTANCE.getVdnKey();
        if (!TextUtils.isEmpty(vn) && !TextUtils.isEmpty(vc)) {
            long time = TimeUtils.currentTimeSecond();// 当前时间戳
            b.append("&tsp=");
            b.append(time);
            b.append("&vn=");
            b.append(vn);
            String uid = CNPlayer.INSTANCE.getUtdid();
            boolean isUid = TextUtils.isEmpty(uid);
            b.append("&vc=");
            // The check value is the MD5 of seconds, name and key, with the device uid appended
            // when one exists. The uid parameter is added only in that case.
            b.append(isUid ? ServerMD5.MD5(time + vn + vc) : ServerMD5.MD5(time + vn + vc + uid));// 校验码
            if (!isUid) {
                b.append("&uid=");
                b.append(uid);
            }
            // 1为wifi，0为手机
            switch (NetworkUtils.getNetworkType()) {
                case 1:
                    b.append("&wlan=");
                    b.append("w");
                    break;
                case 0:
                    b.append("&wlan=");
                    b.append("m");
                    break;
            }
        }
        return b.toString();
    }

    /**
     * Produces "time-rand-hash", where rand is a random number from 100 to 999. For example, time
     * "1000" and rand 457 give "1000-457-" followed by the lower-case MD5 of the channel id,
     * "1000", "457" and the lower-cased key.
     */
    public static String buildAuthKey(String channelId, String time, String key) {
        Random random = new Random();
        int rand = random.nextInt(900) + 100;
        final String authKey = time + "-" + rand + "-" +  ServerMD5.MD5(channelId + time + rand + key.toLowerCase()).toLowerCase();
        LogUtils.i("Model", "authKey:" + authKey);
        return authKey;
    }


}
