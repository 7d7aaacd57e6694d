/*
 * Loads album data for a list screen and keeps each track's selected state in step with a given
 * id. getData starts a separate device-model check, shows the dialog, downloads a JSON list, and
 * appends one AtmosItemViewModel per album, each holding MusicBeans built from that album's items.
 * getXMiModel runs on its own and only writes a flag to MMKV. getClickItem walks every album and
 * every child row to mark which track is selected.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.os.Build
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.Data
import com.km.kmbaselib.business.bean.Item
import com.km.kmbaselib.business.bean.WanosBean
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaseui.bean.Model
import com.km.kmbaseui.bean.XMIModelBean
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.ResponseBody

class AtmosViewModel(application: Application) : KmBaseViewModel(application) {
    var isAllAdd: MutableLiveData<Boolean> = MutableLiveData(false)
    // 7 is the data binding variable id of the list item layout
    val itemBinding: ItemBinding<AtmosItemViewModel> =
        ItemBinding.of(7, R.layout.item_atmos_rv_list_layout)
    var observable: ObservableArrayList<AtmosItemViewModel> = ObservableArrayList();
    /**
     * Bound to the view so that a click calls finish() on the base view model.
     */
    var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction { finish() });
    /**
     * Sets isChick true on every child row whose mSongId equals vId case-sensitively and false on
     * all others, across all albums. Calling it with the playing track's id leaves exactly the
     * matching rows selected.
     */
    fun getClickItem(vId: String) {
        if (!observable.isNullOrEmpty()) {
            observable.forEachIndexed { _: Int, model: AtmosItemViewModel ->
                if (!model.observable.isNullOrEmpty()) {
                    model.observable.forEachIndexed { _: Int, mode: AtmosChildItemViewMode ->
                        mode.isChick.value = mode.mSongId.value.equals(vId, false)
                    }
                }
            }
        }
    }

    /**
     * getXMiModel is fire-and-forget and is not awaited. The dialog shown next is dismissed only
     * by onError or onComplete of this download.
     */
    fun getData() {
        getXMiModel()
        showDialog()
        AppInjection.provideAppDataRepository().downFileByUrl(ConstantUtils.WANOS_LIST_JSON_ADDRESS_URL)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    try {
                        // The body can be read only once. A body that is not wrapped in braces is
                        // skipped without adding rows or touching dataIsEmpty.
                        val responseData = responseBody.string()
                        if (!TextUtils.isEmpty(responseData) && responseData.trim()
                                .startsWith("{") && responseData.trim().endsWith("}")
                        ) {
                            val result = Gson().fromJson(
                                responseData,
                                WanosBean::class.java
                            )
                            // Each Data becomes one album row. Each Item's guid is used as pageid,
                            // origialVideoId and musicId, so the id comparisons in getClickItem
                            // and AtmosItemViewModel all match on guid.
                            result.data.forEachIndexed { _: Int, data: Data ->
                                val musicBeans: MutableList<MusicBean> = ArrayList()
                                data.items.forEachIndexed { _: Int, item: Item ->
                                    val song = MusicBean()
                                    song.pageid = item.guid
                                    song.musicName = item.title
                                    song.origialVideoId = item.guid
                                    song.musicId = item.guid
                                    song.duration = item.duration
                                    song.isWanos = true
                                    musicBeans.add(song)
                                }
                                // New rows are appended to whatever observable already holds. The
                                // brief flag is true only for a non-empty brief. The label is a
                                // fixed prefix plus editor, and the drawable is chosen by
                                // comparing the trimmed editor with one fixed name, with the other
                                // drawable as the fallback.
                                observable.add(
                                    AtmosItemViewModel(
                                        this@AtmosViewModel,
                                        MutableLiveData(data.banner.title),
                                        MutableLiveData(data.banner.imgUrl),
                                        MutableLiveData(data.banner.brief),
                                        MutableLiveData(!TextUtils.isEmpty(data.banner.brief)),
                                        MutableLiveData("指挥家: ".plus(data.banner.editor)),
                                        MutableLiveData(
                                            if (data.banner.editor.trim() == "吕嘉") R.drawable.ic_atmos_tx
                                            else
                                                R.drawable.ic_wanos_yh
                                        ),
                                        musicBeans
                                    )
                                )
                                // This is set after each add, so any non-empty data list leaves it
                                // false. An empty data list never assigns it, and it keeps its
                                // previous value.
                                dataIsEmpty.value = observable.isEmpty()
                            }
                        }
                    } catch (e: Exception) {
                        // Rows added before the failure stay in the list. onComplete still runs,
                        // so the dialog is still dismissed.
                        e.printStackTrace()
                    }
                }

                override fun onError(throwable: Throwable) {
                    throwable.printStackTrace()
                    dismissDialog()
                }

                override fun onComplete() {
                    dismissDialog()
                }
            })

    }

    /**
     * 下载支持的机型列表,当前机型匹配时标记为 Wanos 手机
     */
    private fun getXMiModel() {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The request is made only when the trimmed manufacturer matches one of three names,
        // ignoring case. On other devices the flag is never written here.
        if (manufacturer.trim().equals("xiaomi", true) ||
            manufacturer.trim().equals("redmi", true) ||
            manufacturer.trim().equals("HUAWEI", true)
        ) {
            // The result is not used by getData. Its only effect is the MMKV flag.
            AppInjection.provideAppDataRepository().downFileByUrl(ConstantUtils.URL_XMI_MODEL)
                .compose(RxSchedulersHelper.io_Scheduler<ResponseBody>())
                .subscribe(object : DisposableObserver<ResponseBody>() {
                    override fun onNext(body: ResponseBody) {
                        try {
                            val responseData = body.string()
                            if (!TextUtils.isEmpty(responseData) && responseData.trim()
                                    .startsWith("{") && responseData.trim().endsWith("}")
                            ) {
                                val result = Gson().fromJson(responseData, XMIModelBean::class.java)
                                // If the model list is null or empty, onNext returns without
                                // writing anything.
                                if (result.modelList.isNullOrEmpty()) return

                                val mmkv = MMKV.defaultMMKV()
                                // Each entry is checked in turn. return@forEachIndexed only moves
                                // on to the next entry, so the flag may be written more than once.
                                // It is only ever set to true, so an earlier true value remains.
                                result.modelList.forEachIndexed { _: Int, mModel: Model ->
                                    if (mModel.modelNo.trim().equals(model.trim(), true)) {
                                        mmkv?.encode(ConstantUtils.SP_IS_WANOS_PHONE, true)
                                        return@forEachIndexed
                                    }
                                    // This applies when the device model lacks the first brand
                                    // word but the entry contains it. The entry is lowercased and
                                    // the word is removed before comparing; for example, an entry
                                    // "<word>12" matches a device model "12".
                                    if (!model.trim().lowercase().contains("xiaomi")) {
                                        if (mModel.modelNo.trim().lowercase().contains("xiaomi")) {
                                            if (mModel.modelNo.trim()
                                                    .lowercase()
                                                    .replace("xiaomi", "") == model.trim().lowercase()
                                            ) {
                                                mmkv?.encode(ConstantUtils.SP_IS_WANOS_PHONE, true)
                                            }
                                            // Any entry containing the first brand word ends here,
                                            // matched or not, so the second brand check is never
                                            // tried for it.
                                            return@forEachIndexed
                                        }
                                    }
                                    // The same stripping rule applies to the second brand word.
                                    // Here the loop moves on early only after a match.
                                    if (!model.trim().lowercase().contains("redmi")) {
                                        if (mModel.modelNo.trim().lowercase().contains("redmi")) {
                                            if (mModel.modelNo.trim()
                                                    .lowercase()
                                                    .replace("redmi", "") == model.trim().lowercase()
                                            ) {
                                                mmkv?.encode(ConstantUtils.SP_IS_WANOS_PHONE, true)
                                                return@forEachIndexed
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // Parse failures are only logged. No dialog is shown for this request,
                            // so there is nothing to dismiss.
                            e.printStackTrace()
                        }
                    }

                    // A network error leaves the stored flag unchanged.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {}
                })
            return
        }
    }
}
