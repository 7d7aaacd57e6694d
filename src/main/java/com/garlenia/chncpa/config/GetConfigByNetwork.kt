/*
 * Keeps in-memory lists of classical-music room entries per category and serves them ten per page.
 * It downloads and parses a category's XML feed whenever that category's list is empty.
 * getDigitalDataForLocal checks the cached list, then either pages it with
 * getDigitalDataByNumpageAndType or calls getDigitalFileByType. That method saves the response
 * with writeFileToSDCard, parses it with readXmlBySAX and Gson, refills the list and pages it.
 * Results go back through the ChatRoomDataBack callback with the requested page number, and a null
 * list means no page. getVideoUrl separately builds a video info URL from a template.
 */
package com.garlenia.chncpa.config

import android.util.Log

import com.brilerio.util.VdnUrlMD5
import com.garlenia.chncpa.utils.ChatRoomDataBack
import com.garlenia.chncpa.utils.NcpaParser
import com.google.gson.Gson
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.business.bean.ChatRoomBean
import com.km.kmbaselib.business.bean.ChatroomListBean
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.http.NetworkUtil
import com.km.kmbaselib.utils.AppPath
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.Utils

import io.reactivex.observers.DisposableObserver

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import javax.xml.parsers.SAXParserFactory

import okhttp3.ResponseBody

import org.json.JSONObject

object GetConfigByNetwork {

    //======================================古典音乐=====================================================================

    var mClassicalMusicList = ArrayList<ChatRoomBean>()//全部

    var mSymphonicList = ArrayList<ChatRoomBean>()//交响

    var mLiederList = ArrayList<ChatRoomBean>()//声乐

    var mOperaList = ArrayList<ChatRoomBean>()//歌剧

    var mChamberList = ArrayList<ChatRoomBean>()//室内

    var mSoloList = ArrayList<ChatRoomBean>()//独奏

    var mTraditionalList = ArrayList<ChatRoomBean>()//传统

    var mVariousList = ArrayList<ChatRoomBean>()//各种

    /**
     * The NcpaParser handler builds a JSONObject while the whole file is read. Parse and I/O
     * exceptions are not caught here, so they reach the caller.
     */
    fun readXmlBySAX(mFile: File): JSONObject {
        val parserFactory = SAXParserFactory.newInstance()
        // never resolve external entities from the downloaded file
        parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        val parser = parserFactory.newSAXParser()
        val handler = NcpaParser()
        parser.parse(mFile, handler)
        return handler.getDatas()
    }

    fun getDigitalDataForLocal(type: String,numPage: Int,mChatRoomDataBack:ChatRoomDataBack?){
        // A page number below 1 is answered at once with a null list, and neither the cache nor
        // the network is touched.
        if(numPage < 1){
            mChatRoomDataBack?.callback(null,numPage)
            return
        }
        // Only an empty or unknown category goes to the network, so a filled list is served from
        // memory for as long as this object lives.
        if(digitalDataIsNullOrEmptyByType(type)){
            getDigitalFileByType(type, numPage,mChatRoomDataBack)
        }else{
            getDigitalDataByNumpageAndType(type, numPage,mChatRoomDataBack)
        }
    }

    /**
     * Any type outside the eight known labels returns true. getDigitalDataForLocal then tries a
     * download, no list gets filled, this check is still true afterwards, and the caller receives
     * null.
     */
    fun digitalDataIsNullOrEmptyByType (type: String):Boolean{
        return when(type){
            "全部" -> mClassicalMusicList.isNullOrEmpty()
            "交响" -> mSymphonicList.isNullOrEmpty()
            "声乐" -> mLiederList.isNullOrEmpty()
            "歌剧" -> mOperaList.isNullOrEmpty()
            "室内" -> mChamberList.isNullOrEmpty()
            "独奏" -> mSoloList.isNullOrEmpty()
            "中国" -> mTraditionalList.isNullOrEmpty()
            "其他" -> mVariousList.isNullOrEmpty()
            else -> true
        }
    }
    
    /**
     * Unknown types fall back to the full list. The label "中国" maps to the traditional list and
     * "其他" to the various list. Lists are refilled in place, so a reference returned here later
     * shows the new contents.
     */
    fun getdigitalDataListByType(type: String):ArrayList<ChatRoomBean>{
        return when(type){
            "全部" ->  mClassicalMusicList
            "交响" -> mSymphonicList
            "声乐" -> mLiederList
            "歌剧" -> mOperaList
            "室内" -> mChamberList
            "独奏" -> mSoloList
            "中国" -> mTraditionalList
            "其他" -> mVariousList
            else -> mClassicalMusicList
        }
    }
    
    fun getDigitalDataByNumpageAndType(type: String,numPage: Int,mChatRoomDataBack:ChatRoomDataBack?){
        // pages hold 10 items, numPage starts at 1
        var startIndex = (numPage - 1) * 10
        var endIndex = numPage * 10
        // With 15 entries, page 3 starts at 20, which is past the last index 14, so the answer is
        // null. An empty list has last index -1, so even page 1 yields null.
        if(startIndex > (getdigitalDataListByType(type).size - 1)){
            mChatRoomDataBack?.callback(null,numPage)
            return
        }
        if(endIndex > getdigitalDataListByType(type).size){
            endIndex = getdigitalDataListByType(type).size
        }
        val pageItems = ArrayList<ChatRoomBean>()
        for(index in startIndex until endIndex){
            pageItems.add(getdigitalDataListByType(type).get(index))
        }
        mChatRoomDataBack?.callback(pageItems,numPage)
    }

    fun getDigitalFileByType(type: String,numPage: Int,mChatRoomDataBack:ChatRoomDataBack?) {
        var url = ""
        when (type) {
            "全部" -> url = ConstantUtils.CLASSICAL_URL//全部
            "交响" -> url = ConstantUtils.CLASSICAL_JIAOXIANG//交响
            "声乐" -> url = ConstantUtils.CLASSICAL_SHENGYUE//声乐
            "歌剧" -> url = ConstantUtils.CLASSICAL_GEJU//歌剧
            "室内" -> url = ConstantUtils.CLASSICAL_SHINEI//室内
            "独奏" -> url = ConstantUtils.CLASSICAL_DUZOU//独奏
            "中国" -> url = ConstantUtils.CLASSICAL_CHUANTONG//传统
            "其他" -> url = ConstantUtils.CLASSICAL_OTHER//各种
        }
        val list = url.split("/")
        val name = list[list.size - 1]
        // The download runs asynchronously, so this method returns before the callback fires. The
        // file name is the text after the URL's last slash.
        AppInjection.provideAppDataRepository().downFileByUrl(url)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(response: ResponseBody) {
                    // The response is written under the JSON path with that name, and a successful
                    // write is followed by reading the same file back.
                    val result = writeFileToSDCard(response, name)
                    MyLogger.e("下载是否成功 " + result + " ")
                    if (result) {
                        val path = AppPath.getJsonPath(BaseApplication.baseApplication)
                        val file = File(path + name)
                        val json = readXmlBySAX(file)
                        MyLogger.e("getDigitalFileByType--->", "----" + json)
                        // Gson maps the JSONObject's string form onto ChatroomListBean, whose list
                        // supplies the category's entries.
                        val chatRoomBean =
                            Gson().fromJson(json.toString(), ChatroomListBean::class.java)
                        // clear followed by addAll replaces the shared list's contents instead of
                        // swapping the list object.
                        when (type) {
                            "全部" -> {
                                mClassicalMusicList.clear()
                                mClassicalMusicList.addAll(chatRoomBean.list)
                            }
                            "交响" -> {
                                mSymphonicList.clear()
                                mSymphonicList.addAll(chatRoomBean.list)
                            }
                            "声乐" -> {
                                mLiederList.clear()
                                mLiederList.addAll(chatRoomBean.list)
                            }
                            "歌剧" -> {
                                mOperaList.clear()
                                mOperaList.addAll(chatRoomBean.list)
                            }
                            "室内" -> {
                                mChamberList.clear()
                                mChamberList.addAll(chatRoomBean.list)
                            }
                            "独奏" -> {
                                mSoloList.clear()
                                mSoloList.addAll(chatRoomBean.list)
                            }
                            "中国" -> {
                                mTraditionalList.clear()
                                mTraditionalList.addAll(chatRoomBean.list)
                            }
                            "其他" -> {
                                mVariousList.clear()
                                mVariousList.addAll(chatRoomBean.list)
                            }
                        }
                        // A feed that parsed to no entries is reported as null. Otherwise the page
                        // is cut from the freshly filled list.
                        if(digitalDataIsNullOrEmptyByType(type)){
                            mChatRoomDataBack?.callback(null, numPage)
                        }else{
                            getDigitalDataByNumpageAndType(type,numPage,mChatRoomDataBack)
                        }
                    }else{
                        mChatRoomDataBack?.callback(null, numPage)
                    }
                }
                // A failed download is reported as a null page for the requested number.
                override fun onError(e: Throwable) {
                    mChatRoomDataBack?.callback(null, numPage)
                }
                override fun onComplete() {
                }
            })
    }

    /**
     * Streams the response body to a file under the JSON path and reports whether the copy
     * finished. It returns true only when every chunk was written and flushed without an
     * exception.
     */
    fun writeFileToSDCard(
        responseBody: ResponseBody,
        fileName: String
    ): Boolean {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val saveFile = File(
                AppPath.getJsonPath(BaseApplication.baseApplication) + fileName
            )
            try {
                val fileReader = ByteArray(4096)
                // OkHttp reports -1 here when the length is unknown, and the value is used only in
                // the progress log.
                val fileSize = responseBody.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = responseBody.byteStream()
                outputStream = FileOutputStream(saveFile)
                // Copies at most 4096 bytes per read until read returns -1, writing exactly the
                // count read each time.
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read.toLong()
                    MyLogger.e("file download: $fileSizeDownloaded of $fileSize")
                }
                outputStream.flush()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            } finally {
                // Both streams are closed on every path. An exception from close after a
                // successful copy reaches the outer catch, and the method returns false.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun getVideoUrl(pid: String): String {

        // currentTimeMillis has 13 digits, so keeping the first 10 gives whole seconds. The same
        // value goes into both the signature and the URL.
        var tsp = System.currentTimeMillis().toString()
        val timeTampLength = tsp.length
        if (timeTampLength > 10) {
            tsp = tsp.substring(0, 10)
        }
        // The signature is computed from the seconds timestamp, the app version code and the
        // Android ID.
        var vc = VdnUrlMD5.getVc(
            tsp.toLong(),
            AppUtils.getVersionCode(Utils.getContext()),
            AppUtils.getAndroidID(Utils.getContext())
        )
        // The network marker is "w" on Wi-Fi and "m" on any other connection.
        val network = if (NetworkUtil.isWifi(Utils.getContext())) "w" else "m"

        // Each placeholder in the template is replaced in turn by regex. The placeholder names
        // contain no regex metacharacters, so they match literally.
        val videoInfoUrl = ConstantUtils.VIDEOINFO_URL.replace("PID".toRegex(), pid).replace("TSP".toRegex(), tsp).replace("VN".toRegex(), "6").replace("VC".toRegex(), vc).replace("UID".toRegex(), AppUtils.getAndroidID(Utils.getContext())).replace("WLAN".toRegex(), network)

        Log.e("videoInfoUrl值", videoInfoUrl)

        return videoInfoUrl

    }

}
