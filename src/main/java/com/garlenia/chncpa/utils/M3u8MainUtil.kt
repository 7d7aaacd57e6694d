/*
 * Fetches an HLS playlist and parses it into a map from bandwidth/1024 to variant URL, resolving
 * relative URIs against the playlist URL. The request is subscribed on an IO thread and the parsed
 * map reaches the callback on the main thread. readFile remembers the last BANDWIDTH it saw, so
 * each URI line takes the value of the nearest BANDWIDTH line above it. The object also maps
 * bitrate codes to display names and checks which codes or names are usable.
 */
package com.garlenia.chncpa.utils

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.utils.MyLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.StringReader

object M3u8MainUtil {

    /**
     * 码率对应的名称集合
     */
    private val bitMap: ArrayMap<String, String> =
        arrayMapOf(Pair("HSD", "蓝光"), Pair("SD", "超清"), Pair("HD", "高清"), Pair("STD", "标清"), Pair("LD", "流畅"))

    /**
     * 判断当前码率是否可以使用
     */
    fun isVideoUseBit(string: String):Boolean{
        // Only HD, LD, STD and their three display names give true; HSD, SD and anything else give
        // false.
        return when(string){
            "HD","LD","STD",
            "流畅","高清","标清" ->{
                true
            }else ->{
                false
            }
        }
    }

    /**
     * 获取到一个码率对应的名称集合
     */
    fun formatBitStringList(list: List<String>) :List<String> {
        // Order and length are kept, and unknown codes pass through unchanged, so ["HD","X"] gives
        // ["高清","X"].
        val arrayList = arrayListOf<String>()
        list.forEach {
            arrayList.add(formatBitString(it))
        }
        return arrayList
    }

    /**
     * 码率名称和码率对应
     */
    private fun formatBitString(bitType: String): String {
        return if (bitMap.containsKey(bitType)) {
            bitMap[bitType] ?: bitType
        } else {
            bitType
        }
    }

    //根据带宽的数值判断选择码率(提取的bandwidth数值除以1024后判断)
    private fun getRateByBandWidth(bandWidth: Long): BitRate {
        // Integer division, so 1280000 gives 1250, which falls in 900 until 1600 and yields HIGH;
        // anything under 600 yields FAST.
        val bk = bandWidth / 1024
        return if (1600 <= bk && bk <= Int.MAX_VALUE) {
            BitRate.SUPER
        } else if (900 <= bk && bk < 1600) {
            BitRate.HIGH
        } else if (600 <= bk && bk < 900) {
            BitRate.STAND
        } else {
            BitRate.FAST
        }
    }

    /**
     * 网络获取到的数据抽取拆分获取到码率和地址的集合
     */
    fun getMaxBandwidthM3u8(url: String, block: (Map<Int, String>) -> Unit):String {
        // Returns "" once the subscription is set up, or url if setting it up throws; the parsed
        // map arrives only through block, and onError just prints the error.
        return try {
            //m3u8文件内容
            AppInjection.provideAppDataRepository().getHLS(url)
                .compose(RxSchedulersHelper.io_Scheduler())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<ResponseBody>() {
                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(t: ResponseBody) {
                        val result = t.string()
                        //拆分获取
                        val bandWidthlist = readFile(url, result)
                        MyLogger.i("m3u8","map------------>${bandWidthlist}")
                        //回掉数据
                        block(bandWidthlist)
                    }

                })
            ""
        } catch (e: Exception) {
            url
        }
    }

    /**
     * 码率数据和地址对应
     */
    fun readFile(baseUrl: String, result: String): Map<Int, String> {
        val bufferedReader = BufferedReader(StringReader(result))
        val read = bufferedReader.readLines()
        //码率数据和地址的集合
        val cacheMap = mutableMapOf<Int, String>()
        // Starts at 0, so a URI line before any BANDWIDTH line is stored under key 0.
        var bandWidth = 0L
        for (s in read) {
            if (s.contains("BANDWIDTH")) {
                // The BANDWIDTH=number attribute is read wherever it sits, e.g.
                // "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=1280000" gives 1280000. Any other
                // shape throws out of readFile.
                val split = s.substringAfter(":").split(",")
                val bd = split.first { it.trim().startsWith("BANDWIDTH=") }
                val split2 = bd.split("=")
                val needLong = split2[1].trim().toLong()
                bandWidth = needLong
                continue
            }

            if (s.startsWith("#")) {
                continue
            }
            val baseRoomUrl = getUrl(baseUrl, s)
            //码率和地址的集合
            cacheMap[(bandWidth/1024).toInt()] = baseRoomUrl
        }
        return cacheMap
    }

    private fun getUrl(url: String, path: String): String {
        return if (path.startsWith("http") || path.startsWith("ftp")) {
            path
        } else if (path.startsWith("//")) {
            getBaseUrl(url).split("/")[0] + path
        } else if (path.startsWith("/")) {
            // Root-relative path: the base already ends in "/", so the leading slash is dropped to
            // avoid doubling it.
            getBaseUrl(url) + path.substring(1)
        } else {
            getPreUrl(url) + path
        }
    }

    /**
     * 通过m3u8拼接出来基准的地址
     */
    private fun getBaseUrl(url: String): String {
        val array = url.split("/")
        return if (array.size >= 3) {
            array[0] + "//" + array[2] + "/"
        } else ""
    }

    /**
     * 通过m3u8拼接出来上一级-1级的地址
     */
    private fun getPreUrl(url: String): String {
        val array = url.split("/")
        val last = array[array.size - 1]
        return url.replace(last, "")
    }

}
