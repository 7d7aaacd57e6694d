/*
 * Singleton that fills a LiveParam for a live video from the LiveVdnInfo carried by the video
 * info, rather than from a per-channel strategy lookup. The stored LiveStrategyNew is still used,
 * but only for the bitrate name codes and CDN ranges used in setDefinition. setDefinitions copies
 * the VDN fields into a new LSChannelInfo and sets it on the param. It turns each bitrate code
 * into a Definition and BitrateBean, adds audio, sets the DRM flag and the channel config, and
 * chooses a default definition. Without a strategy, setDefinition adds no entries, though audio
 * can still be added.
 */
package cntv.sdk.player.config;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.LSChannelInfo;
import cntv.sdk.player.bean.LiveStrategyNew;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.param.LiveParam;
import cntv.sdk.player.tool.LogUtils;

import java.util.Iterator;
import java.util.Map;

public class LiveChannelConfigNew {

    private LiveStrategyNew mLiveStrategy;

    public static LiveChannelConfigNew getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final LiveChannelConfigNew INSTANCE = new LiveChannelConfigNew();
    }

    /**
     * Upper end of the fixed range per definition, used without a usable CDN range. Unlisted
     * definitions, such as AUDIO, get 0.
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
     * Lower end of the fixed range. LD has no case and starts at 0, so LD spans 0..600 and HD
     * spans 900..1600.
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
     * Skips the code when there is no bitrate_info map or PlayerConfig knows no matching
     * Definition. Example: typeCode "SD" with name code "sd1" in bitrate_info and no CDN range
     * gives BitrateBean("sd1", 1600, 4000).
     */
    private void setDefinition(ArrayMap<Definition, BitrateBean> definitions, String typeCode, PlayerConfig playerConfig) {
        Map<String, String> bitrateInfo = getBitrateInfo();
        if (bitrateInfo == null) return;
        Definition def =
                playerConfig.getDefinition(typeCode);

        if (def != null) {
            //优先取NameCode
            String defCode = bitrateInfo.get(typeCode);
            String code = TextUtils.isEmpty(defCode) ? typeCode : defCode;
            // Reaching this line means getBitrateInfo returned a map, so mLiveStrategy is
            // non-null.
            String[] cdnBitRanges = mLiveStrategy.getCdnBitinfoRange(def.getName());
            int start = 0, end = 0;
            boolean hasRange = false;
            // Both conditions must hold: the first CDN map entry starts with "b=", and the range
            // splits into two parts. If either number fails to parse, the fixed table is used
            // instead.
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
            // A later code that maps to the same Definition overwrites the earlier bean.
            definitions.put(def, bean);
        }
    }

    /**
     * Judged from the first entry only, in the map's iteration order. An empty or missing map, or
     * a missing strategy, gives false.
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

    public LiveStrategyNew getLiveStrategy() {
        return mLiveStrategy;
    }


    public void setDefinitions(LiveVideoInfo videoInfo) {
        // Unlike LiveChannelConfig, this does not require a strategy; only a LiveParam is needed.
        // videoInfo must be non-null.
        if (!(videoInfo.getParam() instanceof LiveParam))
            return;
        LiveVdnInfo vdnInfo = videoInfo.getLiveVdnInfo();
        LiveParam param = (LiveParam) videoInfo.getParam();
        LSChannelInfo info = new LSChannelInfo();
        // When vdnInfo is null, the param still receives a new LSChannelInfo, holding whatever
        // defaults that class has.
        if (vdnInfo != null) {
            info.setChannel(vdnInfo.getChannel());
            info.setLb(vdnInfo.getLb());
            info.setBitrate(vdnInfo.getBitrate());
            info.setPriority(vdnInfo.getPriority());
            info.setAudio(vdnInfo.getAudio());
            info.setDrm(vdnInfo.getDrm());
            info.setVip_bitrate(vdnInfo.getVb());
            info.setP2p(vdnInfo.getP2p());
            info.setPcdn(vdnInfo.getPcdn());
            info.setLogin_bitrate(vdnInfo.getLogin_bitrate());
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
                setDefinition(definitions, td,  playerConfig);
            }
        }

        String audio = info.getAudio();
        String drm = info.getDrm();
        String definitionId = info.getPriority();
        String channelIdConfig = "pa://cctv_p2p_hd";
        // "1" adds a 0..64 AUDIO entry if the bitrate codes did not already add one.
        if ("1".equals(audio)) {
            if (!definitions.containsKey(Definition.AUDIO)) {

                definitions.put(Definition.AUDIO, new BitrateBean("音频", 0, 64));
            }
        }
        if ("0".equals(drm)) {
            param.setDrm(false);
        } else {
            param.setDrm(true);
            channelIdConfig = videoInfo.isKernelType() ? "pp://cctv_p2p_hd" : "pd://cctv_p2p_hd";
        }

        // A channel config already on the param takes priority over the computed one.
        channelIdConfig = TextUtils.isEmpty(param.getChannelIdConfig()) ?
                channelIdConfig : param.getChannelIdConfig();
        if (TextUtils.isEmpty(param.getChannelIdConfig()))
            param.setChannelIdConfig(channelIdConfig);

        // An empty map is not written, so the param keeps its earlier definitions.
        if (definitions.size() > 0) {
            param.setDefinitions(definitions);
        }

        // The priority code applies only when no definition is set yet and it maps to a known
        // Definition.
        if (!TextUtils.isEmpty(definitionId) && param.getDefinition() == null) {
            Definition def =
                    playerConfig.getDefinition(definitionId);
            if (def != null) {
                param.setDefinition(def);
            }

        }
    }

    public void setLiveStrategy(LiveStrategyNew liveStrategy) {
        mLiveStrategy = liveStrategy;
    }
}
