/*
 * Two callback-style network helpers: each checks its id, puts it in place of every "ID" match in
 * a ConstantUtils URL template, fetches through the app data repository on RxSchedulersHelper's
 * io_Scheduler transformer, and reports to the caller's failed or success lambda. The first hands
 * back the raw body text. The second parses the body with Gson into AudioAlbumInfo.
 */
package com.garlenia.chncpa.utils

import com.google.gson.Gson
import com.km.kmbaselib.business.bean.AudioAlbumInfo
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.utils.ConstantUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

object AudioRequestManager {
    /**
     * 根据VIDE获取VIDA信息
     */
    fun getVIDAWithVIDE(musicId: String?, failed: (msg: String) -> Unit, success: (json: String) -> Unit) {
        // A null or blank id fails at once with an empty message, and no request is made.
        if (musicId.isNullOrBlank()) {
            failed.invoke("")
            return
        }

        // Every match is replaced, e.g. template "a/ID/b" with id "42" becomes "a/42/b".
        val url = ConstantUtils.audio_VIDA_Info_url.replace("ID".toRegex(), musicId)

        AppInjection.provideAppDataRepository().changePrefixByUrl(url)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBody) {
                    // string() reads the whole body into memory, and it can be read only once.
                    success.invoke(t.string())
                }

                override fun onError(e: Throwable) {
                    // A throwable with no message is reported as an empty string.
                    failed.invoke(e.message ?: "")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 获取珍稀录音的专辑数据
     */
    fun getAudioGroupData(groupId: String?, failed: (msg: String) -> Unit, success: (data: AudioAlbumInfo) -> Unit) {
        if (groupId.isNullOrBlank()) {
            failed.invoke("服务异常")
            return
        }

        val url = ConstantUtils.DIGITAL_RECORD_DETAIL_URL.replace("ID".toRegex(), groupId)

        AppInjection.provideAppDataRepository().downFileByUrl(url)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBody) {
                    // A parse exception goes through onError, so the caller gets the same generic
                    // message as a network failure, and the return skips the null check.
                    val info = try {
                        Gson().fromJson(t.string(), AudioAlbumInfo::class.java)
                    } catch (e: Exception) {
                        onError(e)
                        return
                    }
                    // Gson can return null, for example for an empty body, so that case also
                    // counts as failure.
                    if (info == null) {
                        failed.invoke("服务异常")
                    } else {
                        success.invoke(info)
                    }
                }

                override fun onError(e: Throwable) {
                    // The throwable's detail is dropped, and every failure reports the same text.
                    failed.invoke("服务异常")
                }

                override fun onComplete() {
                }
            })
    }

}
