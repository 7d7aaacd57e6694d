/*
 * Holds a default live-playback configuration as a plain bean: a switch string, one
 * ClientConfigBean of bitrate maps and channel-type entries, and two lists of LivePolicyBean
 * groups. Each LivePolicyBean carries a channel_group label, a list of Channels and two
 * NManifestBean objects whose string lists are keyed by stream kind. Each Channels pairs a channel
 * id with one ChannelExt that holds single strings under the same kind names. Values enter only
 * through setters and leave through getters; the one method with logic is
 * ClientConfigBean.getLSChannelInfo, which turns channel_info into a lookup map on first use.
 * Every nested type is a non-static inner class, so creating one needs an instance of its
 * enclosing class, e.g. outer.new ClientConfigBean().
 */
package cntv.sdk.player.bean;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.List;
import java.util.Map;

public class LiveDefaultVdnInfo {

    /**
     * Starts as "0", so the getter returns a non-null string even when setLive_static_switch is
     * never called; no code here interprets the value.
     */
    private String live_static_switch = "0";
    /**
     * Null until setClient_config is called, so callers must check it before reaching the bitrate
     * maps or the channel lookup.
     */
    private ClientConfigBean client_config;
    private List<LivePolicyBean> live_policy;

    /**
     * Kept apart from live_policy; nothing in this class merges the two lists or prefers one over
     * the other, so each caller picks which list to read.
     */
    private List<LivePolicyBean> live_policy_ext;


    public ClientConfigBean getClient_config() {
        return client_config;
    }

    public List<LivePolicyBean> getLive_policy() {
        return live_policy;
    }

    public List<LivePolicyBean> getLive_policy_ext() {
        return live_policy_ext;
    }

    public String getLive_static_switch() {
        return live_static_switch;
    }

    public void setClient_config(ClientConfigBean client_config) {
        this.client_config = client_config;
    }

    public void setLive_policy(List<LivePolicyBean> live_policy) {
        this.live_policy = live_policy;
    }

    public void setLive_policy_ext(List<LivePolicyBean> live_policy_ext) {
        this.live_policy_ext = live_policy_ext;
    }

    public void setLive_static_switch(String live_static_switch) {
        this.live_static_switch = live_static_switch;
    }

    /**
     * Apart from getLSChannelInfo, every member only stores and returns what the setters were
     * given; the maps come back as the same references that were set.
     */
    public class ClientConfigBean {
        /**
         * CNTV直播码率描述信息
         */
        private Map<String, String> bitrate_desc;
        /**
         * CNTV直播码
         * 值：
         * 350,450,550,750,850,1200,1300
         * 1000,1200,...,私有码率
         */
        private Map<String, String> bitrate_info;
        /**
         * 语音码率装换
         **/
        private Map<String, String> bitrate_match;

        /**
         * CDN流量控制用的码率范围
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
         * 500=0-500&750=600-1100----
         */
        private Map<String, String> userbitrate_info;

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

        public Map<String, String> getBitrate_match() {
            return bitrate_match;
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
        public LSChannelInfo getLSChannelInfo(String vid) {
            // A null or empty vid returns null before the cache is touched, so such a call never
            // builds it.
            if (TextUtils.isEmpty(vid))
                return null;
            // The cache is built once, on the first lookup with a non-empty vid. A later
            // setChannel_info does not rebuild it, so lookups keep matching the list that was
            // present at that first call. If channel_info was null then, the map stays empty and
            // every later lookup returns null.
            if (channelInfoArrayMap == null) {
                channelInfoArrayMap = new ArrayMap<>();
                if (channel_info != null) {

                    // Keyed by each entry's getChannel(). When two entries share a channel value,
                    // the later one in list order overwrites the earlier: entries "a", "b", "a"
                    // leave two keys, with "a" mapped to the third entry.
                    for (LSChannelInfo tmp : channel_info) {
                        channelInfoArrayMap.put(tmp.getChannel(), tmp);
                    }
                }
            }

            // Exact-match lookup. A vid absent from channel_info yields null, the same result as
            // an empty vid, so callers cannot tell the two cases apart from the return value.
            return channelInfoArrayMap.get(vid);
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

        public void setBitrate_match(Map<String, String> bitrate_match) {
            this.bitrate_match = bitrate_match;
        }

        public void setCdnbitrate_info(Map<String, String> cdnbitrate_info) {
            this.cdnbitrate_info = cdnbitrate_info;
        }

        public void setChannel_info(List<LSChannelInfo> channel_info) {
            this.channel_info = channel_info;
        }

        public void setUserbitrate_info(Map<String, String> userbitrate_info) {
            this.userbitrate_info = userbitrate_info;
        }

    }

    /**
     * One policy group. Its own nested types are inner to it in turn, so an NManifestBean,
     * ChannelExt or Channels can only be created through a LivePolicyBean instance.
     */
    public class LivePolicyBean {

        /**
         * 频道分组
         * 分类
         */
        private String channel_group;

        /**
         * 频道清单
         */
        private List<Channels> channels;

        /**
         * cn_manifest and fn_manifest share the NManifestBean type; each carries its own isCn
         * flag, which starts true for both unless setCn(false) is called on it.
         */
        private NManifestBean cn_manifest;

        private NManifestBean fn_manifest;


        public String getChannel_group() {
            return channel_group;
        }


        /**
         * Returns the list exactly as set, possibly null; each entry pairs a channel id with its
         * ChannelExt.
         */
        public List<Channels> getChannels() {
            return channels;
        }

        public NManifestBean getCn_manifest() {
            return cn_manifest;
        }


        public NManifestBean getFn_manifest() {
            return fn_manifest;
        }

        public void setChannel_group(String channel_group) {
            this.channel_group = channel_group;
        }

        public void setChannels(List<Channels> channels) {
            this.channels = channels;
        }

        public void setCn_manifest(NManifestBean cn_manifest) {
            this.cn_manifest = cn_manifest;
        }

        public void setFn_manifest(NManifestBean fn_manifest) {
            this.fn_manifest = fn_manifest;
        }

        /**
         * Manifest of one policy group: each field is a list of strings for one stream kind.
         * Setters store the given list reference and getters return it unchanged, so a change a
         * caller makes to a returned list is seen by every other reader of this bean.
         */
        public class NManifestBean {
            /**
             * Defaults to true and changes only through setCn; no code here reads it apart from
             * the isCn() getter.
             */
            private boolean isCn = true;
            private List<String> hls_audio;
            private List<String> hls_cdrm;
            private List<String> hls_cdrm_timeshift;
            private List<String> hls_nd;
            private List<String> hls_nd_timeshift;
            private List<String> hls_pic;
            private List<String> hls_timebase;
            private List<String> hls_udrm;
            private List<String> hls_udrm2;
            private List<String> hls_udrm2_timeshift;
            private List<String> hls_udrm_dwk;
            private List<String> hls_udrm_dwk_timeshift;
            private List<String> hls_udrm_timeshift;

            public List<String> getHls_audio() {
                return hls_audio;
            }


            public List<String> getHls_cdrm() {
                return hls_cdrm;
            }

            public List<String> getHls_cdrm_timeshift() {
                return hls_cdrm_timeshift;
            }

            public List<String> getHls_nd() {
                return hls_nd;
            }

            public List<String> getHls_nd_timeshift() {
                return hls_nd_timeshift;
            }

            public List<String> getHls_pic() {
                return hls_pic;
            }

            public List<String> getHls_timebase() {
                return hls_timebase;
            }

            public List<String> getHls_udrm() {
                return hls_udrm;
            }

            public List<String> getHls_udrm2() {
                return hls_udrm2;
            }

            public List<String> getHls_udrm2_timeshift() {
                return hls_udrm2_timeshift;
            }

            public List<String> getHls_udrm_dwk() {
                return hls_udrm_dwk;
            }

            public List<String> getHls_udrm_dwk_timeshift() {
                return hls_udrm_dwk_timeshift;
            }

            public List<String> getHls_udrm_timeshift() {
                return hls_udrm_timeshift;
            }


            public boolean isCn() {
                return isCn;
            }

            public void setCn(boolean cn) {
                isCn = cn;
            }

            public void setHls_audio(List<String> hls_audio) {
                this.hls_audio = hls_audio;
            }


            public void setHls_cdrm(List<String> hls_cdrm) {
                this.hls_cdrm = hls_cdrm;
            }

            public void setHls_cdrm_timeshift(List<String> hls_cdrm_timeshift) {
                this.hls_cdrm_timeshift = hls_cdrm_timeshift;
            }

            public void setHls_nd(List<String> hls_nd) {
                this.hls_nd = hls_nd;
            }

            public void setHls_nd_timeshift(List<String> hls_nd_timeshift) {
                this.hls_nd_timeshift = hls_nd_timeshift;
            }

            public void setHls_pic(List<String> hls_pic) {
                this.hls_pic = hls_pic;
            }

            public void setHls_timebase(List<String> hls_timebase) {
                this.hls_timebase = hls_timebase;
            }

            public void setHls_udrm(List<String> hls_udrm) {
                this.hls_udrm = hls_udrm;
            }

            public void setHls_udrm2(List<String> hls_udrm2) {
                this.hls_udrm2 = hls_udrm2;
            }

            public void setHls_udrm2_timeshift(List<String> hls_udrm2_timeshift) {
                this.hls_udrm2_timeshift = hls_udrm2_timeshift;
            }

            public void setHls_udrm_dwk(List<String> hls_udrm_dwk) {
                this.hls_udrm_dwk = hls_udrm_dwk;
            }

            public void setHls_udrm_dwk_timeshift(List<String> hls_udrm_dwk_timeshift) {
                this.hls_udrm_dwk_timeshift = hls_udrm_dwk_timeshift;
            }

            public void setHls_udrm_timeshift(List<String> hls_udrm_timeshift) {
                this.hls_udrm_timeshift = hls_udrm_timeshift;
            }

        }

        /**
         * Per-channel counterpart of NManifestBean, with the same field names, but each field
         * holds a single string instead of a list. Every field starts null and stays null until
         * its setter runs.
         */
        public class  ChannelExt{

            private String hls_audio;
            private String hls_cdrm;
            private String hls_cdrm_timeshift;
            private String hls_nd;
            private String hls_nd_timeshift;
            private String hls_pic;
            private String hls_timebase;
            private String hls_udrm;
            private String hls_udrm2;
            private String hls_udrm2_timeshift;
            private String hls_udrm_dwk;
            private String hls_udrm_dwk_timeshift;
            private String hls_udrm_timeshift;

            public String getHls_audio() {
                return hls_audio;
            }

            public String getHls_cdrm() {
                return hls_cdrm;
            }

            public String getHls_cdrm_timeshift() {
                return hls_cdrm_timeshift;
            }

            public String getHls_nd() {
                return hls_nd;
            }

            public String getHls_nd_timeshift() {
                return hls_nd_timeshift;
            }

            public String getHls_pic() {
                return hls_pic;
            }

            public String getHls_timebase() {
                return hls_timebase;
            }

            public String getHls_udrm() {
                return hls_udrm;
            }

            public String getHls_udrm2() {
                return hls_udrm2;
            }

            public String getHls_udrm2_timeshift() {
                return hls_udrm2_timeshift;
            }

            public String getHls_udrm_dwk() {
                return hls_udrm_dwk;
            }

            public String getHls_udrm_dwk_timeshift() {
                return hls_udrm_dwk_timeshift;
            }

            public String getHls_udrm_timeshift() {
                return hls_udrm_timeshift;
            }

            public void setHls_audio(String hls_audio) {
                this.hls_audio = hls_audio;
            }

            public void setHls_cdrm(String hls_cdrm) {
                this.hls_cdrm = hls_cdrm;
            }

            public void setHls_cdrm_timeshift(String hls_cdrm_timeshift) {
                this.hls_cdrm_timeshift = hls_cdrm_timeshift;
            }

            public void setHls_nd(String hls_nd) {
                this.hls_nd = hls_nd;
            }

            public void setHls_nd_timeshift(String hls_nd_timeshift) {
                this.hls_nd_timeshift = hls_nd_timeshift;
            }

            public void setHls_pic(String hls_pic) {
                this.hls_pic = hls_pic;
            }

            public void setHls_timebase(String hls_timebase) {
                this.hls_timebase = hls_timebase;
            }

            public void setHls_udrm(String hls_udrm) {
                this.hls_udrm = hls_udrm;
            }

            public void setHls_udrm2(String hls_udrm2) {
                this.hls_udrm2 = hls_udrm2;
            }

            public void setHls_udrm2_timeshift(String hls_udrm2_timeshift) {
                this.hls_udrm2_timeshift = hls_udrm2_timeshift;
            }

            public void setHls_udrm_dwk(String hls_udrm_dwk) {
                this.hls_udrm_dwk = hls_udrm_dwk;
            }

            public void setHls_udrm_dwk_timeshift(String hls_udrm_dwk_timeshift) {
                this.hls_udrm_dwk_timeshift = hls_udrm_dwk_timeshift;
            }

            public void setHls_udrm_timeshift(String hls_udrm_timeshift) {
                this.hls_udrm_timeshift = hls_udrm_timeshift;
            }
        }


        //频道
        public class Channels {
            /**
             * 一般情况下是：vid
             */
            private String channel;
            /**
             * Null until setChannelExt is called, so callers reading its strings must check it
             * first; its accessors are getChannelExt and setChannelExt rather than names built
             * from the field.
             */
            private ChannelExt ext;



            public String getChannel() {
                return channel;
            }

            public ChannelExt getChannelExt() {
                return ext;
            }


            public void setChannel(String vid) {
                this.channel = vid;
            }

            public void setChannelExt(ChannelExt ext) {
                this.ext = ext;
            }
        }
    }
}
