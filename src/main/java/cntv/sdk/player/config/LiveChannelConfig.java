/*
 * Singleton that holds the current LiveStrategy and uses it to fill a LiveParam for a live video.
 * setLiveStrategy has to be called first; until then setDefinitions returns at once.
 * setDefinitions finds the channel's LSChannelInfo by channel id and copies its VIP and login
 * bitrates into the param. For each listed bitrate code it calls setDefinition, which maps the
 * code to a Definition and builds its BitrateBean. It then adds audio, sets the DRM flag and the
 * channel config, and picks a default definition.
 */
package cntv.sdk.player.config;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.LSChannelInfo;
import cntv.sdk.player.bean.LiveStrategy;
import cntv.sdk.player.param.LiveParam;
import cntv.sdk.player.tool.LogUtils;

import java.util.Iterator;
import java.util.Map;

public class LiveChannelConfig {

    private LiveStrategy mLiveStrategy;

    public static LiveChannelConfig getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final LiveChannelConfig INSTANCE = new LiveChannelConfig();
    }

    /**
     * Upper end of the fixed range, used when no CDN range applies. Definitions without a case,
     * such as AUDIO, get 0.
     */
    private int getBitrateEnd(Definition definition) {
        int result = 0;
        switch (definition) {
            case LD:
                result = 600;
                break;
            case STD:
                result = 900;
                break;
            case HD:
                result = 1600;
                break;
            case SD:
                result = 4000;
                break;
            case HSD:
                result = 12000;
                break;
            case K2:
                result = 16000;
                break;
            case K4:
                result = 35000;
                break;
        }
        return result;
    }

    /**
     * Lower end of the fixed range. LD has no case, so it starts at 0 (LD is 0..600, STD is
     * 600..900).
     */
    private int getBitrateStart(Definition definition) {
        int result = 0;
        switch (definition) {
            case STD:
                result = 600;
                break;
            case HD:
                result = 900;
                break;
            case SD:
                result = 1600;
                break;
            case HSD:
                result = 4000;
                break;
            case K2:
                result = 8000;
                break;
            case K4:
                result = 16000;
                break;
        }
        return result;
    }

    /**
     * Adds nothing when there is no bitrate_info map, which includes having no strategy, or when
     * PlayerConfig maps the code to no Definition. Example: typeCode "HD" with no "HD" key in
     * bitrate_info and no usable CDN range gives BitrateBean("HD", 900, 1600).
     */
    private void setDefinition(ArrayMap<Definition, BitrateBean> definitions, String typeCode, PlayerConfig playerConfig) {
        Map<String, String> bitrateInfo = getBitrateInfo();
        if (bitrateInfo == null) return;
        Definition def =
                playerConfig.getDefinition(typeCode);

        if (def != null) {
            //优先取NameCode
            String defCode = bitrateInfo.get(typeCode);
            // A missing or empty name code falls back to the raw type code.
            String code = TextUtils.isEmpty(defCode) ? typeCode : defCode;
            // mLiveStrategy is non-null here, because getBitrateInfo returned a map.
            String[] cdnBitRanges = mLiveStrategy.getCdnBitinfoRange(def.getName());
            int start = 0, end = 0;
            boolean hasRange = false;
            // The CDN range is used only when the strategy's CDN map is in the "b=" form and the
            // range has exactly two parts. If either part fails to parse, hasRange goes back to
            // false and both ends come from the fixed table.
            if (useCdnBitInfoRange())
                if (null != cdnBitRanges && cdnBitRanges.length == 2) {
                    try {
                        hasRange = true;
                        start = Integer.parseInt(cdnBitRanges[0]);
                        end = Integer.parseInt(cdnBitRanges[1]);
                    } catch (NumberFormatException e) {
                        hasRange = false;
                    }
                }
            if (!hasRange) {
                start = getBitrateStart(def);
                end = getBitrateEnd(def);
            }
            BitrateBean bean = new BitrateBean(code, start, end);
            LogUtils.i("MediaPlayer", "支持码率：" + def.getName());
            // ArrayMap.put replaces any earlier entry, so if two codes map to the same Definition,
            // the last one wins.
            definitions.put(def, bean);
        }
    }

    /**
     * Only the first entry in the map's iteration order decides. A null strategy, a null map or an
     * empty map all give false.
     */
    private boolean useCdnBitInfoRange() {
        if (mLiveStrategy == null)
            return false;
        if (mLiveStrategy.getCdnbitrate_info() == null) {
            return false;
        }
        Iterator<Map.Entry<String, String>> it = mLiveStrategy.getCdnbitrate_info().entrySet().iterator();
        return it.hasNext() && it.next().getValue().startsWith("b=");
    }

    /**
     * 获取各个码率编码
     */
    public Map<String, String> getBitrateInfo() {
        return mLiveStrategy != null ? mLiveStrategy.getBitrate_info() : null;
    }

    /**
     * 获取CDN码率编码
     */
    public Map<String, String> getCdnBitrateInfo() {
        return mLiveStrategy != null ? mLiveStrategy.getCdnbitrate_info() : null;
    }

    public LiveStrategy getLiveStrategy() {
        return mLiveStrategy;
    }


    public void setDefinitions(LiveVideoInfo videoInfo) {
        // videoInfo itself must be non-null. A non-live param or a missing strategy leaves the
        // param unchanged.
        if (mLiveStrategy == null || !(videoInfo.getParam() instanceof LiveParam))
            return;
        LiveParam param = (LiveParam) videoInfo.getParam();
        String channelId = param.getChannelId();
        final LSChannelInfo info = mLiveStrategy.getLSChannelInfo(channelId);//频道策略配置
        // No strategy entry for this channel: only an empty channel config gets the default value.
        // Definitions, DRM and priority stay as they are.
        if (info == null) {
            String channelIdConfig = TextUtils.isEmpty(param.getChannelIdConfig()) ?
                    "pa://cctv_p2p_hd" : param.getChannelIdConfig();
            if (TextUtils.isEmpty(param.getChannelIdConfig()))
                param.setChannelIdConfig(channelIdConfig);
            return;
        }
        param.setChannelInfo(info);
        param.setVipBitrate(info.getVip_bitrate());
        param.setLoginBitrate(info.getLogin_bitrate());

        final PlayerConfig playerConfig = videoInfo.getPlayerConfig();
        LogUtils.i("MediaPlayer", "直播策略：" + "\n" + info.toString());

        String[] tds = info.getBitrateArray();
        ArrayMap<Definition, BitrateBean> definitions = new ArrayMap<>();
        if (null != tds) {
            for (String td : tds) {
                // Each bitrate code in the channel info becomes at most one entry in the
                // definitions map.
                setDefinition(definitions, td,  playerConfig);
            }
        }

        String audio = info.getAudio();
        String drm = info.getDrm();
        String definitionId = info.getPriority();
        String channelConfig = "pa://cctv_p2p_hd";
        // Audio "1" adds an AUDIO entry of 0..64, unless a bitrate code already produced one.
        if ("1".equals(audio)) {
            if (!definitions.containsKey(Definition.AUDIO)) {

                definitions.put(Definition.AUDIO, new BitrateBean("音频", 0, 64));
            }
        }
        if ("0".equals(drm)) {
            param.setDrm(false);
        } else {
            param.setDrm(true);
            channelConfig = videoInfo.isKernelType() ? "pp://cctv_p2p_hd" : "pd://cctv_p2p_hd";
        }

        String channelIdConfig = TextUtils.isEmpty(param.getChannelIdConfig()) ?
                channelConfig : param.getChannelIdConfig();
        // A channel config already on the param is kept; the computed one is written only when it
        // is empty.
        if (TextUtils.isEmpty(param.getChannelIdConfig()))
            param.setChannelIdConfig(channelIdConfig);

        // An empty map is not written, so the param keeps whatever definitions it already had.
        if (definitions.size() > 0) {
            param.setDefinitions(definitions);
        }

        // The channel's priority code sets the definition only when none has been chosen yet and
        // the code maps to a known Definition.
        if (!TextUtils.isEmpty(definitionId) && param.getDefinition() == null) {
            Definition def =
                    playerConfig.getDefinition(definitionId);
            if (def != null) {
                param.setDefinition(def);
            }

        }
    }

    public void setLiveStrategy(LiveStrategy liveStrategy) {
        mLiveStrategy = liveStrategy;
    }
}
