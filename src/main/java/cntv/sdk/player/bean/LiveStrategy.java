/*
 * Stores a live bitrate and channel-type configuration plus an LSPlayer reference, with two
 * helpers that read from it. getCdnBitinfoRange pulls a low-high pair out of cdnbitrate_info, and
 * getLSChannelInfo looks up channel_info through a map built on first use.
 */
package cntv.sdk.player.bean;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.List;
import java.util.Map;

public class LiveStrategy {

    private Map<String, String> bitrate_desc;
    /**
     * CNTV直播码
     * 值：
     * 350,450,550,750,850,1200,1300
     * 私有码率
     */
    private Map<String, String> bitrate_info;
    /**
     * CDN码率
     * 值：
     * nb=0-350&mb=360-500&hb=750-1100&ub=1100-65535
     */
    private Map<String, String> cdnbitrate_info;

    /**
     * 频道类型信息
     */
    private List<LSChannelInfo> channel_info;

    /**
     * 码率分组下的码率范围
     * 500=0-500&750=600-1100---
     */
    private Map<String, String> userbitrate_info;
    private LSPlayer player;

    /**
     * 池
     */
    private ArrayMap<String, LSChannelInfo> channelInfoArrayMap;



    public Map<String, String> getBitrate_desc() {
        return bitrate_desc;
    }

    public Map<String, String> getBitrate_info() {
        return bitrate_info;
    }

    /**
     * 获取码率范围
     */
    public  String[] getCdnBitinfoRange(String range) {

        // Requires cdnbitrate_info to be set first. A missing key returns a two-slot array of
        // nulls; otherwise the text after the first "=" is split on "-". Example: "nb=0-350" gives
        // ["0","350"]. With no "=", indexOf returns -1 and the +1 keeps the whole string, so
        // "750-1100" gives ["750","1100"].
        String s = cdnbitrate_info.get(range);
        if(s == null) return new String[2];
        String b = s.substring(s.indexOf("=")+1);
        String[] result = b.split("-");

        return result;
    }
    public Map<String, String> getCdnbitrate_info() {
        return cdnbitrate_info;
    }

    public List<LSChannelInfo> getChannel_info() {
        return channel_info;
    }

    /**
     * 获取channel大类
     */
    public LSChannelInfo getLSChannelInfo(String vid){
        if(TextUtils.isEmpty(vid)) return null;
        // Built once, on the first lookup with a non-empty vid, and not refreshed by
        // setChannel_info; when channel values repeat, the last entry wins.
        if(channelInfoArrayMap==null){
            channelInfoArrayMap = new ArrayMap<>();
            if(channel_info != null) {

                for (LSChannelInfo tmp : channel_info) {
                    channelInfoArrayMap.put(tmp.getChannel(),tmp);
                }
            }
        }

        return channelInfoArrayMap.get(vid);
    }

    public LSPlayer getPlayer() {
        return player;
    }

    public Map<String, String> getUserbitrate_info() {
        return userbitrate_info;
    }

    public void setBitrate_desc(Map<String, String> bitrate_desc) {
        this.bitrate_desc = bitrate_desc;
    }

    public void setBitrate_info(Map<String, String> bitrate_info) {
        this.bitrate_info = bitrate_info;
    }

    public void setCdnbitrate_info(Map<String, String> cdnbitrate_info) {
        this.cdnbitrate_info = cdnbitrate_info;
    }

    public void setChannel_info(List<LSChannelInfo> channel_info) {
        this.channel_info = channel_info;
    }

    public void setPlayer(LSPlayer player) {
        this.player = player;
    }

    public void setUserbitrate_info(Map<String, String> userbitrate_info) {
        this.userbitrate_info = userbitrate_info;
    }

    @Override
    public String toString() {
        // Omits bitrate_desc and userbitrate_info. The cache prints as null until getLSChannelInfo
        // has run once.
        return "LiveStrategy{" +
                "bitrate_info=" + bitrate_info +
                ", cdnbitrate_info=" + cdnbitrate_info +
                ", channel_info=" + channel_info +
                ", channelInfoArrayMap=" + channelInfoArrayMap +
                ", player=" + player +
                '}';
    }
}
