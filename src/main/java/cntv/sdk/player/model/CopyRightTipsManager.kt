package cntv.sdk.player.model

import android.app.Application
import android.content.Context
import cntv.sdk.player.config.CNPlayer
import cntv.sdk.player.http.HttpUtils
import cntv.sdk.player.http.listener.JsonHttpListener
import cntv.sdk.player.tool.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CopyRightTipsManager {
    internal val fileName = "cntvCopyrightTips"
    /**
     * Tips parsed from the last loaded config, keyed like mLocalDefault; empty until success()
     * runs, so getTips falls back to the built-in text until then.
     */
    private val mHttpDefault = mutableMapOf<String, String>()
    private val mLocalDefault = mutableMapOf<String, String>()
    /**
     * Filled from special_channel and special_guid; neither map is cleared, so entries from an
     * earlier load stay unless a later load overwrites them.
     */
    private val mSpecialChannelMap = mutableMapOf<String, String>()
    private val mSpecialGuidMap = mutableMapOf<String, String>()
    private var requestCount = 1
    private val TAG = "copyrightTipsManager"
    var mVersion = ""
    var mUrl = ""
    private var mDataJsonObject: JsonObject? = null
    /**
     * lazy keeps its first result, null included, so if CNPlayer.appContext is still null at first
     * use, file reads and saves are skipped for the rest of the process.
     */
    private val mContext: Application? by lazy {
        CNPlayer.appContext
    }

    init {
        mLocalDefault["default_video_text"] = "暂不支持播放该视频内容"
        mLocalDefault["pccanplay_text"] = "暂不支持播放该视频内容，请至电脑端观看"
        mLocalDefault["listenorpcplay_text"] = "暂不支持播放该视频内容，请收听节目或至电脑端观看"
        mLocalDefault["listen_text"] = "暂不支持播放该视频内容，请收听节目"
        mLocalDefault["offline_text"] = "暂不支持播放该视频内容"
        mLocalDefault["unvalid_text"] = "该视频无法播放，请选择观看其他精彩视频"
        mLocalDefault["noplay_text"] = "暂不支持播放该音频内容"
        mLocalDefault["novideo_text"] = "暂不支持播放该视频内容，请收听节目"
    }

    private fun copyrightHttp(readLocalWhenError: Boolean = true) {
        HttpUtils.exec(mUrl, object : JsonHttpListener<JsonObject>() {
            override fun onFailure(exception: Exception?, resopnseStr: String) {
                // Reads the cache but forbids it from requesting again, which ends the chain when
                // both the request and the cache fail.
                if (readLocalWhenError) readLocalFile(requestWhenFail = false)//读取本地文件，不再请求
            }

            override fun onSuccess(data: JsonObject) {
                // saveFile only launches the write on IO, so parsing below does not wait for it.
                CNPlayer.playConfig?.copyrightSp?.edit()?.putString("copyrightVersion", mVersion)?.apply()
                saveFile(fileName, data.toString())
                success(data.toString())
            }
        })
    }

    /**
     * 判断本地文件是否有缓存
     */
    private fun hasCacheFile(context: Context, key: String): Boolean {
        val directory = File(context.filesDir, "player_config")
        // Checking also creates the cache directory as a side effect.
        if (!directory.exists() || !directory.isDirectory) {//创建目录
            directory.mkdir()
        }
        val file = File(context.filesDir, "player_config/$key.json")
        return file.exists()
    }

    /**
     * 获取缓存文件内容
     */
    private fun loadFileJson(key: String, context: Context): String {
        val file = File(context.filesDir, "player_config/$key.json")
        return file.readText()
    }

    fun readLocalCopyright(requestWhenFail: Boolean = false) {
        CoroutineScope(Dispatchers.Main).launch {
            readLocalFile(requestWhenFail = requestWhenFail)
        }
    }

    /**
     * 读取本地文件
     */
    private fun readLocalFile(requestWhenFail: Boolean = false) {
        mContext?.let {
            CoroutineScope(Dispatchers.Main).launch {
                if (!hasCacheFile(it, fileName)) {
                    if (requestWhenFail) copyrightHttp(readLocalWhenError = false)
                    return@launch
                }
                // runCatching catches a read error thrown inside the IO context, so an unreadable
                // file leads only to the optional request below.
                val result = runCatching {
                    withContext(Dispatchers.IO) {
                        val sb: String = loadFileJson(fileName, it)
                        sb
                    }
                }
                if (result.isSuccess) {
                    success(result.getOrThrow())
                }
                if (result.isFailure) {
                    if (requestWhenFail) copyrightHttp(readLocalWhenError = false)
                }
            }
        }
    }

    fun requestCopyrightTips(readLocalWhenError: Boolean = true) {
        CoroutineScope(Dispatchers.Main).launch {
            copyrightHttp(readLocalWhenError)
        }
    }

    private fun saveFile(fileName: String, data: String) {
        mContext?.let {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    if (!File(it.filesDir, "player_config").exists()) {
                        File(it.filesDir, "player_config").mkdirs()
                    }
                    File(it.filesDir, "player_config/${fileName}.json").writeText(data)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "存储失败 ****** e:$e")
                }
            }
        }
    }

    private fun success(data: String) {
        try {
            val gson = Gson()
            // This stored object is what getTips reads the per-guid arrays from; keys missing in
            // the JSON get the same texts as mLocalDefault.
            mDataJsonObject = gson.fromJson(data, JsonObject::class.java)
            mDataJsonObject?.let { jsonObject ->
                mHttpDefault["default_video_text"] =
                    (jsonObject.get("default_video_text")?.asString ?: "暂不支持播放该视频内容").toString()
                mHttpDefault["pccanplay_text"] =
                    (jsonObject.get("pccanplay_text")?.asString ?: "暂不支持播放该视频内容，请至电脑端观看").toString()
                mHttpDefault["listenorpcplay_text"] =
                    (jsonObject.get("listenorpcplay_text")?.asString ?: "暂不支持播放该视频内容，请收听节目或至电脑端观看").toString()
                mHttpDefault["listen_text"] =
                    (jsonObject.get("listen_text")?.asString ?: "暂不支持播放该视频内容，请收听节目").toString()
                mHttpDefault["offline_text"] =
                    (jsonObject.get("offline_text")?.asString ?: "暂不支持播放该视频内容").toString()
                mHttpDefault["unvalid_text"] =
                    (jsonObject.get("unvalid_text")?.asString ?: "该视频无法播放，请选择观看其他精彩视频").toString()
                mHttpDefault["noplay_text"] =
                    (jsonObject.get("noplay_text")?.asString ?: "暂不支持播放该音频内容").toString()
                mHttpDefault["novideo_text"] =
                    (jsonObject.get("novideo_text")?.asString ?: "暂不支持播放该视频内容，请收听节目").toString()

                // getAsJsonArray returns null when the array is absent, so forEach throws; the
                // catch below then skips special_guid too, but the default texts above are already
                // set.
                jsonObject.getAsJsonArray("special_channel").forEach {
                    val channel = it.asJsonObject
                    val channel_id = channel.get("channel_id").asString
                    val public_text = channel.get("public_text").toString()
                    mSpecialChannelMap[channel_id] = public_text
                }
                jsonObject.getAsJsonArray("special_guid").forEach {
                    val guid = it.asJsonObject
                    val guid_id = guid.get("guid").asString
                    val public_text = guid.get("public_text").asString
                    // public_text names another top-level array in the same JSON, which getTips
                    // opens by this value.
                    mSpecialGuidMap[guid_id] = public_text
                }
            }

        } catch (e: Exception) {
            LogUtils.e(TAG, "success ****** e：$e ")
        }

    }

    /**
     * Example: if special_guid mapped "g1" to "extra1" and the JSON holds "extra1":
     * [{"listen_text": "A"}], getTips(_, "g1", "listen_text") returns "A"; an unmapped sourceId
     * gets mHttpDefault's text, or the local default before any load, and an unknown tipsKey gives
     * "".
     */
    fun getTips(isLive: Boolean, sourceId: String, tipsKey: String): String {
        var tips = mLocalDefault[tipsKey] ?: ""
        try {
            val key = mSpecialGuidMap[sourceId]
            if (key != null) {
                val extraObject = mDataJsonObject?.getAsJsonArray(key)?.get(0)?.asJsonObject
                tips = extraObject?.get(tipsKey)?.asString ?: tips
            } else {
                tips = mHttpDefault[tipsKey] ?: tips
            }
        } catch (e: Exception) {
            // An error in the per-guid lookup returns the text chosen so far and skips the log
            // below.
            return tips
        }
        LogUtils.i(TAG, "当前提示语 ****** $tips ")
        return tips
    }


}
