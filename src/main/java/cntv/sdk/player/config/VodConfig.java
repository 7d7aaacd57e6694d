/*
 * Turns the server's definition data for on-demand playback into the Definition-to-BitrateBean map
 * stored on a video's Param. A single shared instance holds the most recent DataBean, which must
 * be set before setVodDefDefinition is called or the player config's defaults are used. Range
 * entries are sorted, matched to their labels and converted to Definitions by the video's
 * PlayerConfig. If nothing usable comes out, the whole default table takes its place.
 */
package cntv.sdk.player.config;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.VodDefinitionBean;
import cntv.sdk.player.param.Param;
import cntv.sdk.player.param.VodParam;
import cntv.sdk.player.tool.SortVodDefinitionOrder;

import java.util.Collections;
import java.util.List;

public class VodConfig {
    public VodDefinitionBean.DataBean getVodDefinitionBean() {
        return mVodDefinitionBean;
    }

    public void setVodDefinitionBean(VodDefinitionBean.DataBean vodDefinitionBean) {
        mVodDefinitionBean = vodDefinitionBean;
    }

    /**
     * The latest server data, shared by every caller of the singleton. It stays null until
     * setVodDefinitionBean is called.
     */
    private VodDefinitionBean.DataBean mVodDefinitionBean;


    /**
     * The holder class is only initialized on first use, and the JVM runs that class
     * initialization once, so every call gets the same instance.
     */
    public static VodConfig getInstance() {
        return VodConfig.Holder.INSTANCE;
    }

    public ArrayMap<String, String> getBitrateMapping() {

        if (mVodDefinitionBean != null) {
            return mVodDefinitionBean.getBitrateMapping();
        }

        return null;
    }

    public void setVodDefDefinition(VodVideoInfo vodVideoInfo) {
        // For a non-VOD Param this returns early, so the existing definitions and VIP or login
        // bitrates are left as they are.
        if (!(vodVideoInfo.getParam() instanceof VodParam)) return;

        PlayerConfig playerConfig = vodVideoInfo.getPlayerConfig();

        Param param =  vodVideoInfo.getParam();
        ArrayMap<Definition, BitrateBean> map = new ArrayMap<>();

        if (mVodDefinitionBean != null) {
            ArrayMap<String, String> description = mVodDefinitionBean.getBitrateDescription();
            List<VodDefinitionBean.DataBean.BitrateRangeBean> range = mVodDefinitionBean.getBitrate_range();

            param.setVipBitrate(mVodDefinitionBean.getVip_bitrate());
            param.setLoginBitrate(mVodDefinitionBean.getLogin_bitrate());

            if (description != null && description.size() > 0 && range != null && range.size() > 0) {
                // Only as many sorted range entries as there are descriptions are read. With 3
                // descriptions and 5 ranges, only range indices 0 to 2 are used.
                int len = Math.min(description.size(), range.size());
                // The sort reorders the bean's own list in place, so later readers of
                // getBitrate_range see the sorted order.
                Collections.sort(range, new SortVodDefinitionOrder());

                for (int i = 0; i < len; i++) {
                    VodDefinitionBean.DataBean.BitrateRangeBean info = range.get(i);
                    String label = info.getKey();
                    int start = info.getStart();
                    int end = info.getEnd();

                    //自动
                    if (start == -1 || end == -1) {
                        continue;
                    }

                    String name = description.get(label);

                    // Entries with no description for their key are dropped, as are entries whose
                    // label maps to no Definition.
                    if (!TextUtils.isEmpty(name) && start < Integer.MAX_VALUE) {
                        //清晰码率
                        BitrateBean temp = new BitrateBean(name, start, end);
                        Definition d = playerConfig.getDefinition(label);

                        if (d != null) {
                            map.put(d, temp);
                        }
                    }

                }

            }
        }


        //没有返回码率时处理
        if (map.size() == 0) {
            // The defaults replace the map entirely, so no AUDIO entry is added on this path.
            map = playerConfig.getDefDefinitions();
        } else {
            // The audio entry is added only when the server data produced at least one entry. It
            // also overwrites any AUDIO entry taken from that data.
            BitrateBean bitrateBean = new BitrateBean("音频", 0, 0);
            map.put(Definition.AUDIO, bitrateBean);
        }


        param.setDefinitions(map);
    }

    private static class Holder {

        private static final VodConfig INSTANCE = new VodConfig();
    }
}
