/*
 * Loads a fallback live VDN configuration, parses it with Gson and publishes its per-channel
 * manifests and settings into DefaultLiveStrategy. loadDefaultVdnFromServer first applies the
 * bundled asset JSON, then requests the server copy. On success the server data is applied and
 * written to an internal cache file when its MD5 differs from the cached text; on failure the
 * cache is applied, or the asset again if no cache file exists. Every loader ends in delData,
 * which rebuilds the strategy maps and fires the stored callback, so the callback can fire more
 * than once per request. Cache reads and writes run on Dispatchers.IO in new coroutine scopes.
 */
package cntv.sdk.player.config

import android.app.Application
import android.content.Context
import android.text.TextUtils

import cntv.sdk.player.bean.LiveDefaultVdnInfo
import cntv.sdk.player.ext.text
import cntv.sdk.player.http.HttpUtils
import cntv.sdk.player.http.listener.JsonHttpListener
import cntv.sdk.player.tool.LogUtils
import cntv.sdk.player.tool.ServerMD5
import cntv.sdk.player.trackers.CNTracker

import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Headers

object DefultLiveVDNManager {


    /**
     * Together with cacheFileName this forms the cache path
     * filesDir/player_defvdn_config/liveVdnCache.json.
     */
    internal var  cacheDir="player_defvdn_config"
    internal var  cacheFileName="liveVdnCache"



    /**
     * lazy stores the first value it reads, so if CNPlayer.appContext is still null at first
     * access, every file and asset operation here is skipped from then on.
     */
    private val mContext: Application? by lazy { CNPlayer.appContext }


    /**
     * isSaveToFile is true only for server responses, so asset and cache data are never written
     * back to the cache.
     */
    internal fun delData(data: LiveDefaultVdnInfo?,isSaveToFile:Boolean=false) {


        data?:run{
            LogUtils.i("defLiveVdn","VDN 兜底数据data =null ")
            return
        }

        // Keys are whole channel lists, so a later policy with an equal list overwrites an earlier
        // one; because live_policy_ext runs second, an ext entry for ["a","b"] replaces a
        // live_policy entry for ["a","b"].
        val defLiveVdnCNMap= mutableMapOf<List<String>,LiveDefaultVdnInfo.LivePolicyBean.NManifestBean>()
        val defLiveVdnFNMap=mutableMapOf<List<String>,LiveDefaultVdnInfo.LivePolicyBean.NManifestBean>()


        data.live_static_switch?.let {
            DefaultLiveStrategy.defauleLiveStaticSwitch = it
        }


        //初始化频道关联对象
        DefaultLiveStrategy.channelExtMap.clear()
        data.live_policy?.forEach {
            // Policies with null or empty channels are skipped here, while live_policy_ext entries
            // are kept even with an empty channel list.
            if(it.channels!=null&& it.channels.size>0){
                val channelList= mutableListOf<String>()
                it.channels?.forEach {
                    channelList.add(it.channel)

                    // Keyed by single channel name; a channel listed in two policies keeps the
                    // channelExt of the last one.
                    if(it.channelExt!=null){
                        DefaultLiveStrategy.channelExtMap[it.channel]=it.channelExt
                    }

                }

                if(it.cn_manifest!=null){
                    defLiveVdnCNMap[channelList]=it.cn_manifest
                }
                if(it.fn_manifest!=null){
                    defLiveVdnFNMap[channelList]=it.fn_manifest
                }
            }
        }

        data.live_policy_ext?.forEach {
            val channelList= mutableListOf<String>()
            it?.channels?.forEach {
                it.channel?.let { channel -> channelList.add(channel) }
            }
            if(it?.cn_manifest!=null){
                defLiveVdnCNMap[channelList]=it.cn_manifest
            }
            if(it?.fn_manifest!=null){
                defLiveVdnFNMap[channelList]=it.fn_manifest
            }

        }



        // The maps are replaced as a whole rather than merged, and the two derived maps are
        // emptied so entries built from the previous configuration don't remain.
        DefaultLiveStrategy.defLiveVdnCNMap = defLiveVdnCNMap
        DefaultLiveStrategy.defLiveVdnFNMap = defLiveVdnFNMap
        DefaultLiveStrategy.defaultVDNStrategy = data.client_config
        DefaultLiveStrategy.chooseManifestMapList.clear()
        DefaultLiveStrategy.vdnManifestMap.clear()


        // Runs on every successful apply, including the asset load that precedes the network
        // result.
        mCallback?.onSuccess()


        LogUtils.i("defLiveVdn","VDN 兜底数据success ")


        // The JSON is re-serialized from the parsed object, so both the cache contents and the MD5
        // comparison use Gson output, not the raw response text.
        val json= Gson().toJson(data)
        if(isSaveToFile){
            if(!sameMd5(json)){
                saveJsonToFile(json)
            }
        }
    }


    /**
     * 获取assert中的文件
     */
    private fun getAssertsFile():String{
        try{
            // A missing asset is caught below and yields "", which Gson parses to null, so delData
            // only logs.
            val inputStream=mContext?.assets?.open("live_new_vdn.json")
            inputStream?.let {
               return it.text() ?: ""
            }
        }catch (ex:Exception){
            LogUtils.i("defLiveVdn","load from assert error:"+ ex.message)
        }
        return  ""
    }

    /**
     * 获取文件
     */
    internal fun getCacheFile():String{
        try{
            mContext?.let {
                // readText throws when the file is absent, which the catch turns into "".
                val data=File(it.filesDir, "$cacheDir/$cacheFileName.json").readText()
                data?.let{
                    return it
                }
            }
        }catch(ex:Exception){
            // missing or unreadable cache yields an empty string
        }
        return ""
    }

    /**
     * 判断文件是否存在
     */
    private fun hasCacheFile(context: Context):Boolean{
        //去判断目录是否存在
        val dir=  File(context.filesDir,cacheDir)
        // Creates the cache directory as a side effect of the check.
        if(!dir.exists() || !dir.isDirectory){
            dir.mkdir()
        }
        return File(context.filesDir, "$cacheDir/$cacheFileName.json").exists()
    }


    /**
     * 获取默认vdn
     */
    internal fun loadDefaultVdn() {
        try{

            // With no context the asset path is tried, but getAssertsFile also needs the context,
            // so it yields "".
            mContext?.let {
                val hasCache=hasCacheFile(it)
                if(hasCache){
                   loadDefaultVdnFromCache()
                }
                else{
                    loadDefaultVdnFromAssert()

                }
            }?: run{
                loadDefaultVdnFromAssert()
            }
        }catch (ex:Exception){
            LogUtils.i("defLiveVdn","cache Exception: "+ ex.message)
        }
    }

    private fun loadDefaultVdnFromAssert() {
        val jsonStr= getAssertsFile()
        // A malformed asset throws here; only the call through loadDefaultVdn catches it.
        val data = Gson().fromJson(jsonStr, LiveDefaultVdnInfo::class.java)
        LogUtils.i("defLiveVdn","load from assets")
        delData(data)
    }


    private fun loadDefaultVdnFromCache() {
        val scope= CoroutineScope(Dispatchers.IO)
        // Parsing failures are captured by runCatching, and delData then runs on an IO thread.
        scope.launch {

            val fromJson= kotlin.runCatching {
                Gson().fromJson(getCacheFile(),LiveDefaultVdnInfo::class.java)
            }
            if(fromJson.isSuccess){
                LogUtils.i("defLiveVdn","load from cache success")
                val data=fromJson.getOrNull()
                delData(data)
            }
            else if(fromJson.exceptionOrNull()!=null){
                LogUtils.i("defLiveVdn","load from cache error")

            }
        }
    }

    private fun sameMd5(httpJsonString:String):Boolean{

        // Compares against the current cache file contents; a missing cache reads as "".
        val cacheMd5= ServerMD5.MD5(getCacheFile())
        val httpMd5= ServerMD5.MD5(httpJsonString)

        LogUtils.i("defLiveVdn","httpMd5: $httpMd5"+"  cacheMd5: $cacheMd5")

        return  TextUtils.equals(cacheMd5,httpMd5)
    }


    /**
     * 保存文件到
     */
    private fun saveJsonToFile(json: String) {
        LogUtils.i("defLiveVdn","saveJsonToFile")
        val scope= CoroutineScope(Dispatchers.IO)
        mContext?.let {
            scope.launch {
                try {
                    // mkdirs also creates any missing parent directories.
                    if(!File(it.filesDir,cacheDir).exists()){
                        File(it.filesDir,cacheDir).mkdirs()
                    }
                    File(it.filesDir,"$cacheDir/$cacheFileName.json").writeText(json)
                } catch (e: Exception) {
                    LogUtils.i("defLiveVdn","saveJsonToFile error" + e.message)
                }
            }
        }

    }


    /**
     * Replaced on each server request, so only the latest caller is notified.
     */
    private var mCallback: DefaultLiveStrategyCallback?=null

    fun loadDefaultVdnFromServer(url:String,tracker: CNTracker?,callback: DefaultLiveStrategyCallback?){
        LogUtils.i("defLiveVdn","loadDefaultVdnFromServer")
        mCallback=callback
        // Applied before the request so the strategy has data while the network call is pending.
        loadDefaultVdnFromAssert()

        val headers= Headers.Builder()
        headers.add("Origin","https://player-origin.example")
        headers.add("Referer","https://player-origin.example")

        HttpUtils.exec(url, headers.build(),object : JsonHttpListener<LiveDefaultVdnInfo>() {

            override fun onFailure(exception: Exception?, resopnseStr: String?) {
                LogUtils.i("defLiveVdn","VDN 兜底数据请求 error ，启用本地缓存")
                tracker?.let {
                    it.newLiveVdnError(url,"由于VDN静态配置接口域名解析失败或者静态配置域名访问不可达导致连接不上")
                }
                // On failure the saved cache is preferred over the bundled asset.
                loadDefaultVdn()
            }

            override fun onSuccess(data: LiveDefaultVdnInfo?) {
                LogUtils.i("defLiveVdn"," success")
                // Passing true lets changed server data replace the cache file.
                delData(data,true)

            }

        })
    }
}
