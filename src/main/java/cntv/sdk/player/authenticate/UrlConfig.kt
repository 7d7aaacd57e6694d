/*
 * Holds the endpoint URLs and client parameters used for player authentication, each with a
 * built-in default that Gson can override from JSON through the @SerializedName keys. Every
 * property is a mutable var, so values can also be changed after construction. Parcelling writes
 * one marker int that Creator reads back and discards, so the values never travel through a
 * Parcel.
 */
package cntv.sdk.player.authenticate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UrlConfig : Parcelable {
    @SerializedName("1th_drm_url")
    var kooDRMUrl = "https://drm.live.media-a.example:444/udrm/udmGetLicense"

    @SerializedName("2th_drm_url")
    var uDrmUrl = "https://cdrm.live.media-a.example/udrm/udmGetLicense"

    @SerializedName("play_app_name")
    var playAppName = ""

    @SerializedName("play_app_scene")
    var playAppScene = ""

    @SerializedName("vdn_vn")
    var vdnVn = ""

    @SerializedName("vdn_key")
    var vdnKey = ""

    /**直播vdn的clientVn参数**/
    var liveVdnVn = ""
    var liveVdnKey = ""

    @SerializedName("vod_policy_url")
    var vodPolicyUrl = "https://app.media-b.example/app/online/vodbitratemapping763/index.json"

    @SerializedName("vod_hbss_rate")
    var vodHbss = ""

    @SerializedName("vod_vdn_url")
    var vodVdnUrl = "https://vdn.apps.media-a.example/api/getHttpVideoInfo.do"

    @SerializedName("live_hbss_rate")
    var liveHbss = ""

    @SerializedName("live_public_url")
    var liveCopyrightUrl = "https://vdn.live.media-a.example/api2/liveTimeshift.do"

    @SerializedName("live_epg_url")
    var epgUrl = "https://api.media-a.example/epg/get3D12HEPG?serviceId=app"

    @SerializedName("live_policy_url")
    var livePolicyUrl = "https://api.live.media-a.example/liveconfig/bcsandroidliveapp_000.json"

    @SerializedName("live_vdn_url")
    var liveVdnUrl = "https://vdn.live.media-a.example/api2/live.do"

    /**ali播放器vid鉴权**/
    @SerializedName("ali_vid_play_auth")
    var aliVidPlayAuth = ""

    /**vod阿里vid鉴权**/
    @SerializedName("ali_vid_sts")
    var aliVidSts = ""

    var smallEpgUrl: String = "https://app.media-a.example/epg/ctlist"

    /**
     * Each new live endpoint pairs a primary host with a Speed variant on a second host that uses
     * the same path, for example /api/v3/vdn/live.
     */
    var newLiveVdnUrl: String = "https://vdnx.live.media-a.example/api/v3/vdn/live"
    var newLiveVdnSpeedUrl: String = "https://vdnxbk.live.media-a.example/api/v3/vdn/live"

    var newLiveConfigUrl: String = "https://vdnx.live.media-a.example/api/v3/vdn/clientconfig"
    var newLiveConfigSpeedUrl: String = "https://vdnxbk.live.media-a.example/api/v3/vdn/clientconfig"

    var newLiveTimeShiftUrl: String = "https://vdnx.live.media-a.example/api/v3/vdn/livets"
    var newLiveTimeShiftSpeedUrl: String = "https://vdnxbk.live.media-a.example/api/v3/vdn/livets"

    var newLiveDefaultVdnUrl: String = "https://api.live.media-a.example/livestatic/zs/livestatic_config/unity_androidapp.json"
    var refererUrl: String = "https://android.media-b.example/"
    var originUrl: String = "https://android.media-b.example/"

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the fields themselves are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads exactly one int, which keeps reads aligned with this single
        // write.
        parcel.writeInt(1)
    }


    override fun toString(): String {
        // Prints the properties from kooDRMUrl through aliVidPlayAuth except liveVdnVn and
        // liveVdnKey.
        return "UrlConfig(kooDRMUrl='$kooDRMUrl', uDrmUrl='$uDrmUrl', playAppName='$playAppName', playAppScene='$playAppScene', vdnVn='$vdnVn', vdnKey='$vdnKey', vodPolicyUrl='$vodPolicyUrl', vodHbss='$vodHbss', vodVdnUrl='$vodVdnUrl', liveHbss='$liveHbss', liveCopyrightUrl='$liveCopyrightUrl', epgUrl='$epgUrl', livePolicyUrl='$livePolicyUrl', liveVdnUrl='$liveVdnUrl', aliVidPlayAuth='$aliVidPlayAuth')"
    }

    // Unparcelling yields an instance with default values.
    class Creator : Parcelable.Creator<UrlConfig> {
        override fun createFromParcel(parcel: Parcel): UrlConfig {
            parcel.readInt()
            return UrlConfig()
        }

        override fun newArray(size: Int): Array<UrlConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlConfig> = Creator()
    }

}
