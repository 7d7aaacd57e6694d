/*
 * Picks a default live-stream manifest template for each channel from region-specific maps and
 * builds a ManifestBean whose stream URLs have the channel filled in. buildDefManifestBean first
 * asks getDefVdnMainfestBean for the template of the current region, then fills each URL field
 * through replaceChannel. For each stream type it uses an alternate channel id from channelExtMap
 * when one exists. Both caches are keyed by channel and tagged with isCn, so a region switch
 * through CNPlayer.isCN forces a new lookup and build. The maps are public vars set from outside,
 * and lookups return null until the map for the current region is loaded.
 */
package cntv.sdk.player.config

import cntv.sdk.player.bean.LiveDefaultVdnInfo.ClientConfigBean
import cntv.sdk.player.bean.LiveDefaultVdnInfo.LivePolicyBean
import cntv.sdk.player.bean.LiveVdnInfo.ManifestBean
import cntv.sdk.player.tool.StringUtils.replaceChannel

import java.util.Random

/**
 * 默认直播cdn
 * 用于判断是否使用默认VDN
 */
object DefaultLiveStrategy {
    /**
     * 默认公众号直播VDN图
     */
    var defLiveVdnCNMap: Map<List<String>, LivePolicyBean.NManifestBean>? = null

    /**
     * 默认海外直播VDN图
     */
    var defLiveVdnFNMap: Map<List<String>, LivePolicyBean.NManifestBean>? = null

    /**
     * 扩展V码_直播
     */
    var extLiveVdnMap: Map<String, LivePolicyBean.NManifestBean>? = null

    /**
     * 默认直播静态开关
     */
    var defauleLiveStaticSwitch: String = "0"

    var defaultVDNStrategy: ClientConfigBean? = null

    /**
     * Alternate channel ids per stream type, keyed by channel id; a channel with no entry keeps
     * its own id in every URL.
     */
    var channelExtMap: MutableMap<String, LivePolicyBean.ChannelExt> = mutableMapOf()
    /**
     * 记录选择channel的cdn地址
     */
    internal val chooseManifestMapList = mutableMapOf<String, LivePolicyBean.NManifestBean?>()

    /**
     * Returns the cached bean when it was built for the current isCN (delData empties the cache
     * when it installs new maps). Otherwise it scans the map for the current region, and the first
     * key list containing channelId wins. Returns null for a null id, an unloaded map or no match.
     */
    fun getDefVdnMainfestBean(channelId: String?): LivePolicyBean.NManifestBean? {
        if (channelId == null) {
            return null
        }
        // A cached bean tagged with the other region is not returned; the map is scanned again and
        // the cache entry is overwritten.
        val defVdnMainfestBean = chooseManifestMapList[channelId]
        if (defVdnMainfestBean != null && defVdnMainfestBean.isCn == CNPlayer.isCN) {
            return defVdnMainfestBean
        }
        val defLiveVdnMap = if (CNPlayer.isCN) defLiveVdnCNMap else defLiveVdnFNMap
        if (defLiveVdnMap != null) {
            for (liveVdnKey in defLiveVdnMap.keys) {
                // Keys are lists of channel ids, so one template can serve several channels; if a
                // channel appears under two keys, the first in the map's iteration order wins.
                if (liveVdnKey.contains(channelId)) {
                    val manifestBean = defLiveVdnMap[liveVdnKey]
                    // This is the map's own value object, so the region tag is written into the
                    // shared template itself, not into a copy.
                    manifestBean?.isCn = CNPlayer.isCN
                    chooseManifestMapList[channelId] = manifestBean
                    return defLiveVdnMap[liveVdnKey]
                }
            }
        }
        return null
    }

    fun checkDefVdnOk(): Boolean {
        // True as soon as the map for the current region is assigned, even if it is empty.
        return if (CNPlayer.isCN) defLiveVdnCNMap != null else defLiveVdnFNMap != null
    }

    /**
     * 特殊处理的频道
     */
    private fun getRealChannelId(channel: String, channelExt: LivePolicyBean.ChannelExt?, hls: String): String {
        // Without an extension entry, every stream type uses the given channel id.
        if (channelExt == null) {
            return channel
        }
        // Each stream type reads its own override field, and a null override or an unknown type
        // falls back to channel. Example: with hls_cdrm set to "x" for channel "c", the hls_cdrm
        // URL gets "x" and all other URLs get "c".
        return when (hls) {
            "hls_udrm" -> channelExt.hls_udrm ?: channel
            "hls_udrm_timeshift" -> channelExt.hls_udrm_timeshift ?: channel
            "hls_cdrm" -> channelExt.hls_cdrm ?: channel
            "hls_cdrm_timeshift" -> channelExt.hls_cdrm_timeshift ?: channel
            "hls_nd" -> channelExt.hls_nd ?: channel
            "hls_nd_timeshift" -> channelExt.hls_nd_timeshift ?: channel
            "hls_udrm2" -> channelExt.hls_udrm2 ?: channel
            "hls_udrm2_timeshift" -> channelExt.hls_udrm2_timeshift ?: channel
            "hls_udrm_dwk" -> channelExt.hls_udrm_dwk ?: channel
            "hls_udrm_dwk_timeshift" -> channelExt.hls_udrm_dwk_timeshift ?: channel
            "hls_pic" -> channelExt.hls_pic ?: channel
            "hls_audio" -> channelExt.hls_audio ?: channel
            else -> channel
        }
    }

    /**
     * Built manifests keyed by channel id, reused while the region stays the same.
     */
    internal val vdnManifestMap = mutableMapOf<String, ManifestBean>()

    fun buildDefManifestBean(channel: String?): ManifestBean? {
        if (channel == null) {
            return null
        }
        // If the current region has no template for this channel, the result is null even when
        // vdnManifestMap still holds an older bean.
        val defVdnMainfestBean = getDefVdnMainfestBean(channel)
        if (defVdnMainfestBean != null) {
            //通过从channelId找ManifestBean
            val oldBean = vdnManifestMap[channel]
            // A cached bean is reused only for the same region. delData empties this cache when it
            // installs new maps and channel extensions.
            if (oldBean != null && oldBean.isCn == CNPlayer.isCN) {
                return oldBean
            } else {
                val realChannelId = channelExtMap[channel]
                // One Random instance is passed to every replaceChannel call for this bean.
                val ran = Random()
                val manifestBean = ManifestBean()
                // Each field combines the template URL of the same stream type with the channel id
                // resolved for that type.
                manifestBean.hls_udrm = replaceChannel(defVdnMainfestBean.hls_udrm, getRealChannelId(channel, realChannelId, "hls_udrm"), ran)
                manifestBean.hls_udrm_timeshift = replaceChannel(defVdnMainfestBean.hls_udrm_timeshift, getRealChannelId(channel, realChannelId, "hls_udrm_timeshift"), ran)
                manifestBean.hls_cdrm = replaceChannel(defVdnMainfestBean.hls_cdrm, getRealChannelId(channel, realChannelId, "hls_cdrm"), ran)
                manifestBean.hls_cdrm_timeshift = replaceChannel(defVdnMainfestBean.hls_cdrm_timeshift, getRealChannelId(channel, realChannelId, "hls_cdrm_timeshift"), ran)
                manifestBean.hls_nd = replaceChannel(defVdnMainfestBean.hls_nd, getRealChannelId(channel, realChannelId, "hls_nd"), ran)
                manifestBean.hls_nd_timeshift = replaceChannel(defVdnMainfestBean.hls_nd_timeshift, getRealChannelId(channel, realChannelId, "hls_nd_timeshift"), ran)
                manifestBean.hls_udrm2 = replaceChannel(defVdnMainfestBean.hls_udrm2, getRealChannelId(channel, realChannelId, "hls_udrm2"), ran)
                manifestBean.hls_udrm2_timeshift = replaceChannel(defVdnMainfestBean.hls_udrm2_timeshift, getRealChannelId(channel, realChannelId, "hls_udrm2_timeshift"), ran)
                manifestBean.hls_udrm_dwk = replaceChannel(defVdnMainfestBean.hls_udrm_dwk, getRealChannelId(channel, realChannelId, "hls_udrm_dwk"), ran)
                manifestBean.hls_udrm_dwk_timeshift = replaceChannel(defVdnMainfestBean.hls_udrm_dwk_timeshift, getRealChannelId(channel, realChannelId, "hls_udrm_dwk_timeshift"), ran)
                manifestBean.hls_pic = replaceChannel(defVdnMainfestBean.hls_pic, getRealChannelId(channel, realChannelId, "hls_pic"), ran)
                manifestBean.hls_audio = replaceChannel(defVdnMainfestBean.hls_audio, getRealChannelId(channel, realChannelId, "hls_audio"), ran)
                // This region tag lets the cache check above reject the bean after isCN changes.
                manifestBean.isCn = CNPlayer.isCN
                // Replaces any bean left over from the other region.
                vdnManifestMap[channel] = manifestBean
                return manifestBean
            }
        }
        return null
    }
}
