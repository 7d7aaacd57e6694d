/*
 * Stores a live strategy response: bitrate maps, status strings, a long gt and an LC location
 * record, each set and read through accessors. The string fields start as "" and gt as 0, so unset
 * values read as empty rather than null, while the maps and lc stay null until set.
 * getCdnBitinfoRange is the only method that derives a value, splitting one cdnbitrate_info entry
 * into its range bounds.
 */
package cntv.sdk.player.bean;

import java.util.Map;

public class LiveStrategyNew {
    /**
     * CNTV直播码
     * 值：
     * 350,450,550,750,850,1200,1300
     * 私有码率
     */
    private Map<String, String> bitrate_info;
    /**
     * CNTV直播码率描述信息
     */
    private Map<String, String> bitrate_desc;
    /**
     * CDN流量控制用的码率范围
     * 值：
     * nb=0-350&mb=360-500&hb=750-1100&ub=1100-65535
     */
    private Map<String, String> cdnbitrate_info;
    /**
     * 码率分组下的码率范围
     * 500=0-500&750=600-1100----
     */
    private Map<String, String> userbitrate_info;
    private String ack = "";

    private String client_sid = "";

    private String status = "";

    /**
     * Defaults to 0 when never set; no code here converts or compares it.
     */
    private long gt;


    /**
     * 语音码率转换
     */
    private Map<String, String> bitrate_match;

    /**
     * 位置信息
     */
    private LC lc;



    /**
     * Package-private inner class: code outside this package cannot declare a variable of type LC
     * even though getLc is public, and creating one needs a LiveStrategyNew instance. All five
     * strings default to "".
     */
    class LC{
        private String city_code = "";
        private String country_code = "";
        private String ip = "";
        private String isp_code = "";
        private String provice_code = "";

        public String getCity_code() {
            return city_code;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getIp() {
            return ip;
        }

        public String getIsp_code() {
            return isp_code;
        }

        public String getProvice_code() {
            return provice_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIsp_code(String isp_code) {
            this.isp_code = isp_code;
        }

        public void setProvice_code(String provice_code) {
            this.provice_code = provice_code;
        }
    }

    public String getAck() {
        return ack;
    }

    public Map<String, String> getBitrate_desc() {
        return bitrate_desc;
    }

    public Map<String, String> getBitrate_info() {
        return bitrate_info;
    }

    public Map<String, String> getBitrate_match() {
        return bitrate_match;
    }

    /**
     * 获取码率范围
     */
    public  String[] getCdnBitinfoRange(String range) {

        // Requires cdnbitrate_info to be set first. A missing key gives new String[2], holding two
        // nulls; otherwise everything after the first "=" is split on "-", so "hb=750-1100" yields
        // ["750","1100"]. split drops trailing empty pieces, so "1100-" yields the one-element
        // ["1100"], and callers should check the length before reading index 1.
        String s = cdnbitrate_info.get(range);
        if(s == null) return new String[2];
        String b = s.substring(s.indexOf("=")+1);
        String[] result = b.split("-");

        return result;
    }

    public Map<String, String> getCdnbitrate_info() {
        return cdnbitrate_info;
    }

    public String getClient_sid() {
        return client_sid;
    }

    public long getGt() {
        return gt;
    }

    public LC getLc() {
        return lc;
    }

    public String getStatus() {
        return status;
    }


    public Map<String, String> getUserbitrate_info() {
        return userbitrate_info;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public void setBitrate_desc(Map<String, String> bitrate_desc) {
        this.bitrate_desc = bitrate_desc;
    }

    public void setBitrate_info(Map<String, String> bitrate_info) {
        this.bitrate_info = bitrate_info;
    }

    public void setBitrate_match(Map<String, String> bitrate_match) {
        this.bitrate_match = bitrate_match;
    }

    public void setCdnbitrate_info(Map<String, String> cdnbitrate_info) {
        this.cdnbitrate_info = cdnbitrate_info;
    }

    public void setClient_sid(String client_sid) {
        this.client_sid = client_sid;
    }

    public void setGt(long gt) {
        this.gt = gt;
    }

    public void setLc(LC lc) {
        this.lc = lc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserbitrate_info(Map<String, String> userbitrate_info) {
        this.userbitrate_info = userbitrate_info;
    }


}
