/*
 * Loads album details for the id in pageid and publishes them as one display string in descStr.
 * getData builds the detail URL, downloads the body through the app data repository on the io
 * scheduler, and parses it as AudioAlbumInfo. On the UI thread it then joins the title with
 * whichever label, publish-date and composer fields are non-empty. Download and parse failures end
 * in onError, which shows a toast.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.AudioAlbumInfo
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import io.reactivex.observers.DisposableObserver
import okhttp3.ResponseBody

class AlbumInfoViewModel(application: Application) : KmBaseViewModel(application) {
    var pageid: MutableLiveData<String> = MutableLiveData()
    var descStr: MutableLiveData<String> = MutableLiveData()
    fun getData() {
        // Every occurrence of "ID" in the URL template is replaced; with pageid "42" each becomes
        // "42", and an unset pageid substitutes an empty string.
        var audiourl = ConstantUtils.DIGITAL_RECORD_DETAIL_URL.replace(Regex("ID"), pageid.value ?: "")
        MyLogger.e("audiourl", audiourl)
        AppInjection.provideAppDataRepository()
            .downFileByUrl(audiourl)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(t: ResponseBody) {
                    // The body is read and parsed before switching to the UI thread; a body that
                    // cannot be read or parsed is passed to onError.
                    var data = try {
                        // string() reads the whole response body at once, so parsing happens on
                        // the io thread.
                        Gson().fromJson(t.string(), AudioAlbumInfo::class.java)
                    } catch (e: Exception) {
                        // The return leaves onNext, so launchOnUI is never reached for a body that
                        // failed to parse.
                        onError(e)
                        return
                    }
                    launchOnUI {
                        try {
                            // Each optional field is appended only when non-empty and always ends
                            // in a blank line; with title "A", composer "B" and the rest empty,
                            // the result is "A\n\n", then the composer label and "B\n\n".
                            descStr.value  =
                                (
                                        "" + (data?.data?.title ?: "") + "\n\n" +
                                                (if (TextUtils.isEmpty(
                                                        data?.data?.changpai ?: ""
                                                    )
                                                ) {
                                                    ""
                                                } else {
                                                    "所属厂牌：" + (data?.data?.changpai
                                                        ?: "") + "\n\n"
                                                }) + (if (TextUtils.isEmpty(
                                                data?.data?.publishTime ?: ""
                                            )
                                        ) {
                                            ""
                                        } else {
                                            "出版日期：" + (data?.data?.publishTime ?: "") + "\n\n"
                                        }) + (if (TextUtils.isEmpty(data?.data?.composer ?: ""))"" else ("作\u2000曲\u2000家：" + (data?.data?.composer ?: "") + "\n\n"))
                                ).toString()
                        } catch (e: Exception) {
                            // An exception here is only printed, so descStr keeps its previous
                            // value.
                            e.printStackTrace()
                        }


                    }

                }

                // The toast must run inside launchOnUI because this callback can arrive off the
                // main thread.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    launchOnUI {
                        showToast("服务器异常")
                    }
                }

                override fun onComplete() {
                }

            })
    }
}
