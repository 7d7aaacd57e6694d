/*
 * Builds playback analytics events for a music item and sends them through the ATMAnalytics
 * default tracker. One shared AtmManager keeps a single start timestamp as session state. Event
 * code ConstantUtils.event_code_920001 sets it, and ConstantUtils.event_code_920003 clears it
 * after sending; both uploadEvent overloads drop other events while it is empty. Both overloads
 * pick the reported URL the same way: a bitrate-specific player URL plus the getParams query, a
 * URL cached in MMKV, or the preview URL. uploadEvent690008 and uploadCommonEvent send without
 * reading or changing that state.
 */
package com.km.kmbaselib.atm

import android.text.TextUtils
import com.aliyun.atm.analytics.ATMAnalytics
import com.aliyun.atm.analytics.ATMEvent
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mmkv.MMKV

class AtmManager(){
    /**
     * Session marker: empty means no session is open. It holds System.currentTimeMillis() as a
     * string once a 920001 event is uploaded, is sent as "hbss" with each uploadEvent event, and
     * is reset after a 920003 event.
     */
    private  var startTimestamp:String=""
    companion object {
        /**
         * Exposes the getter to Java as instance(), because the default getter name getInstance()
         * would clash on the JVM with the explicit getInstance() below.
         */
        @get:JvmName("instance")
        val instance: AtmManager by lazy { AtmManager() }

        fun getInstance(): AtmManager = instance
    }

    /**
     * Callers must send ConstantUtils.event_code_920001 first; until then, every other code passed
     * here is dropped silently.
     */
    fun uploadEvent( mMusicBean: MusicBean ,  eventCode:String) {
        // The timestamp is set before the URL is resolved, so the session stays open even if a
        // return further down means this 920001 event is never sent.
        if(ConstantUtils.event_code_920001==eventCode){
            startTimestamp=System.currentTimeMillis().toString()
        }else{
            if (startTimestamp.isEmpty()){
                return
            }
        }
        var hashMap: HashMap<String,String> = HashMap()
        var url="";
        // An empty isBuy takes the same full-URL path as isBuy "1"; only other values fall through
        // to the preview URL.
        if (TextUtils.isEmpty(mMusicBean.isBuy)) {
            var params: String = getParams(mMusicBean.origialVideoId, SPUtils.getString(ConstantUtils.SP_AuthDeviceId)?:""  )
            if (!TextUtils.isEmpty(mMusicBean.playerURL320) ||!TextUtils.isEmpty(mMusicBean.playerURL128)) {
                // The 320 URL is used only when the player's bitrate for this item is 320 and
                // playerURL320 is non-empty. For example, bitrate 128 with both URLs present
                // yields playerURL128 + params.
                if (320 == NcpaMusicPlayerManager.instance.getBitrate( mMusicBean.origialVideoId)&& !TextUtils.isEmpty(mMusicBean.playerURL320)) {
                    url=mMusicBean.playerURL320+params;
                } else{
                    url=mMusicBean.playerURL128+params;
                }
            }else{
                // With no direct URLs, the cache key is the video id followed by the bitrate, e.g.
                // id "abc" at 320 gives "abc320". The cached value is used as is, without params.
                // If it is missing, the method returns and no event is sent.
                var playUrl=MMKV.defaultMMKV()?.decodeString(mMusicBean.origialVideoId+NcpaMusicPlayerManager.instance.getBitrate( mMusicBean.origialVideoId));
                if (TextUtils.isEmpty(playUrl)){
                    return
                }
                url=playUrl?:""
            }
        }else{
            var params: String = getParams(mMusicBean.origialVideoId, SPUtils.getString(ConstantUtils.SP_AuthDeviceId)?:""  )
            if ("1" == mMusicBean.isBuy) {
                if (!TextUtils.isEmpty(mMusicBean.playerURL320) ||!TextUtils.isEmpty(mMusicBean.playerURL128)) {
                    if (320 == NcpaMusicPlayerManager.instance.getBitrate( mMusicBean.origialVideoId)&&!TextUtils.isEmpty(mMusicBean.playerURL320)) {
                        url=mMusicBean.playerURL320+params;
                    } else{
                        url=mMusicBean.playerURL128+params;
                    }
                }else{
                    var playUrl=MMKV.defaultMMKV()?.decodeString(mMusicBean.origialVideoId+NcpaMusicPlayerManager.instance.getBitrate( mMusicBean.origialVideoId));
                    if (TextUtils.isEmpty(playUrl)){
                        return
                    }
                    url=playUrl?:""
                }
            } else {
                // Any isBuy value other than empty or "1" reports the preview URL with the
                // tracking query appended.
                url=mMusicBean.previewUrl+params;
            }

        }
        MyLogger.e(mMusicBean.musicName,eventCode)
        hashMap["v_url"]=url
        hashMap["videotype"]="F"
        hashMap["bit"]= NcpaMusicPlayerManager.instance.getBitrate( mMusicBean.origialVideoId).toString()
        hashMap["type"]="VOD"
        hashMap["unixts"]= System.currentTimeMillis().toString()
        hashMap["v_n"]= mMusicBean.musicName
        hashMap["v_id"]= mMusicBean.musicId
        hashMap["v_len"]= mMusicBean.duration
        hashMap["uid"]=SPUtils.getString(ConstantUtils.SP_USER_UUID).toString()
        // Every event in one session carries the same hbss value, which ties it back to its 920001
        // start event.
        hashMap["hbss"]= startTimestamp;
        hashMap["playerversion"]="1.0.0"
        hashMap["cntvsdkname"]="示例sdk"
        hashMap["cntvsdkversion"]="1.0.0"
        hashMap["player_n"]="APP_EXAMPLE_VOD_AUDIO_PLAYER"
        MyLogger.e("Bigdata "+mMusicBean.musicName,eventCode+"\n"+hashMap.toString()  )
        val atmEvent = ATMEvent()
        atmEvent.eventCode = eventCode
        atmEvent.eventArgs=hashMap
        ATMAnalytics.getDefaultTracker().sendEvent(atmEvent)
        // Cleared only after sendEvent, so the 920003 event itself still carries the session's
        // hbss.
        if (ConstantUtils.event_code_920003==eventCode){
            startTimestamp=""
        }
    }

    /**
     * Returns a query string that starts with "?", so callers append it directly to a bare player
     * or preview URL. contentid is the video id and clientId is the stored auth device id.
     */
    fun getParams(contentid: String, clientId: String): String {
        val userId =  SPUtils.getString(ConstantUtils.SP_USER_UUID)
        return "?clientver=" + AppUtils.getVersionName(BaseApplication.Companion.baseApplication) + "&clientid=" + clientId + "&deviceid=" + AppUtils.deviceId + "&user=" + userId + "&contentid=" + contentid
    }

     /**
      * Forwards a caller-built event unchanged; it does not depend on or alter the session
      * timestamp.
      */
     fun uploadCommonEvent(event:ATMEvent){
        ATMAnalytics.getDefaultTracker().sendEvent(event)
    }

    /**
     * Needs a session already opened by the other overload, and never opens or closes one itself.
     * kanumber is sent only with code "920007" and is ignored otherwise.
     */
    fun uploadEvent(mMusicBean: MusicBean,  eventCode:String,kanumber:String) {
        if (startTimestamp.isEmpty()){
            return
        }
        // Unlike the other overload, this logs before the URL lookup, so a log line can appear for
        // an event that is then dropped.
        MyLogger.e(mMusicBean.musicName,eventCode)
        var hashMap: HashMap<String,String> = HashMap()
        var url="";
        if (TextUtils.isEmpty(mMusicBean.isBuy)) {
            var params: String = getParams(mMusicBean.origialVideoId, SPUtils.getString(ConstantUtils.SP_AuthDeviceId)?:""  )
            if (!TextUtils.isEmpty(mMusicBean.playerURL320) ||!TextUtils.isEmpty(mMusicBean.playerURL128)) {
                if (320 == NcpaMusicPlayerManager.instance.getBitrate( mMusicBean.origialVideoId)&& !TextUtils.isEmpty(mMusicBean.playerURL320)) {
                    url=mMusicBean.playerURL320+params;
                } else{
                    url=mMusicBean.playerURL128+params;
                }
            }else{
                var playUrl=MMKV.defaultMMKV()?.decodeString(mMusicBean.origialVideoId+NcpaMusicPlayerManager.instance.getBitrate( mMusicBean.origialVideoId));
                if (TextUtils.isEmpty(playUrl)){
                    return
                }
                url=playUrl?:""
            }
        }else{
            var params: String = getParams(mMusicBean.origialVideoId, SPUtils.getString(ConstantUtils.SP_AuthDeviceId)?:""  )
            if ("1" == mMusicBean.isBuy) {
                if (!TextUtils.isEmpty(mMusicBean.playerURL320) ||!TextUtils.isEmpty(mMusicBean.playerURL128)) {
                    if (320 == NcpaMusicPlayerManager.instance.getBitrate( mMusicBean.origialVideoId)&&!TextUtils.isEmpty(mMusicBean.playerURL320)) {
                        url=mMusicBean.playerURL320+params;
                    } else{
                        url=mMusicBean.playerURL128+params;
                    }
                }else{
                    var playUrl=MMKV.defaultMMKV()?.decodeString(mMusicBean.origialVideoId+NcpaMusicPlayerManager.instance.getBitrate( mMusicBean.origialVideoId));
                    if (TextUtils.isEmpty(playUrl)){
                        return
                    }
                    url=playUrl?:""
                }
            } else {
                url=mMusicBean.previewUrl+params;
            }

        }
        hashMap["v_url"]=url
        hashMap["videotype"]="F"
        hashMap["bit"]= NcpaMusicPlayerManager.instance.getBitrate( mMusicBean.origialVideoId).toString()
        hashMap["type"]="VOD"
        hashMap["unixts"]= System.currentTimeMillis().toString()
        hashMap["v_n"]= mMusicBean.musicName
        hashMap["v_id"]= mMusicBean.musicId
        hashMap["v_len"]= mMusicBean.duration
        hashMap["uid"]=SPUtils.getString(ConstantUtils.SP_USER_UUID).toString()
        hashMap["hbss"]= startTimestamp;
        hashMap["playerversion"]="1.0.0"
        hashMap["cntvsdkname"]="示例sdk"
        hashMap["cntvsdkversion"]="1.0.0"
        hashMap["player_n"]="APP_EXAMPLE_VOD_AUDIO_PLAYER"
        MyLogger.e("Bigdata "+mMusicBean.musicName,eventCode+"\n"+hashMap.toString()  )
        // kanumber is added after the "Bigdata" log line, so that log never shows it.
        if ("920007"==eventCode){
            hashMap["kanumber"]=kanumber
        }
        val atmEvent = ATMEvent()
        atmEvent.eventCode = eventCode
        atmEvent.eventArgs=hashMap
        ATMAnalytics.getDefaultTracker().sendEvent(atmEvent)
    }

    /**
     * Sends a fixed event code 690008 with the caller's stageflag and code. It uses no session
     * gate, URL or hbss.
     */
    fun uploadEvent690008(mMusicBean: MusicBean?,  stageflag:String,code:String) {
        var hashMap: HashMap<String,String> = HashMap()
        hashMap["code"]=code
        hashMap["videotype"]="F"
        hashMap["stageflag"]=stageflag
        hashMap["type"]="VOD"
        hashMap["unixts"]= System.currentTimeMillis().toString()
        // A null music bean is allowed; the event is still sent without v_id, v_n and v_len.
        if(mMusicBean!=null){
            hashMap["v_id"]= mMusicBean.musicId
            hashMap["v_n"]= mMusicBean.musicName
            hashMap["v_len"]= mMusicBean.duration
        }

        hashMap["player_n"]="APP_EXAMPLE_VOD_AUDIO_PLAYER"
        hashMap["playerversion"]="1.0.0"
        hashMap["cntvsdkname"]="示例sdk"
        hashMap["cntvsdkversion"]="1.0.0"
        MyLogger.e("Bigdata ","690008 \n"+hashMap.toString()  )
        val atmEvent = ATMEvent()
        atmEvent.eventCode = "690008"
        atmEvent.eventArgs=hashMap
        ATMAnalytics.getDefaultTracker().sendEvent(atmEvent)
    }
}
