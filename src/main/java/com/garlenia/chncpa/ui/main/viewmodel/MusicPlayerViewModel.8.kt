package com.garlenia.chncpa.ui.main.viewmodel

import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.ui.main.activity.MusicPlayerActivity
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils

class MusicPlayerViewModel : KmBaseViewModel() {

    //添加收藏
    fun addCollection() {
        callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                val type = if (mMusicBean.value?.sourceType != -1) {
                    mMusicBean.value?.sourceType.toString()
                } else {
                    // A sourceType of -1 falls back to "11" when payment is needed and "5"
                    // otherwise.
                    if (isNeedPayTag.value == true) "11" else "5"
                }
                // A blank share url is rebuilt from the H5 share prefix plus musicId.
                val shareUrl = if (mMusicBean.value?.shareurl.isNullOrBlank()) {
                    "${ConstantUtils.H5_singleShareUrl}${mMusicBean.value?.musicId}"
                } else {
                    mMusicBean.value?.shareurl
                }
                // Video items of source type 12 are collected by their page id
                val pageid = if (mMusicBean.value?.sourceType == 12
                    && !mMusicBean.value?.musicId.isNullOrBlank()
                    && mMusicBean.value?.musicId?.startsWith("VIDE") == true
                ) {
                    mMusicBean.value?.pageid
                } else if (!mMusicBean.value?.musicId.isNullOrBlank()) {
                    mMusicBean.value?.musicId
                } else {
                    mMusicBean.value?.pageid
                }
                // Drop the first paragraph of the description
                var musicDesc = mMusicBean.value?.musicDesc ?: ""
                if (musicDesc.contains("\n\n")) {
                    val list = musicDesc.split("\n\n")
                    val newDesc = StringBuilder()
                    for (item in list) {
                        // indexOf finds the first equal paragraph, so a later copy of the first
                        // paragraph is dropped too. The rest are joined with no separator:
                        // "A\n\nB\n\nC" becomes "BC".
                        if (list.indexOf(item) != 0) {
                            newDesc.append(item)
                        }
                    }
                    musicDesc = newDesc.toString()
                }
                homeRepository.addCollectionGlobal(
                    type,
                    pageid ?: "",
                    mMusicBean.value?.musicName ?: "",
                    musicDesc,
                    mMusicBean.value?.retentionB ?: "",
                    shareUrl ?: ""
                )
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { bean, msg ->
                showToast("收藏成功")
                getIsCollect.value = true
                // The status is set to 1 before the bean is published, so observers see it as
                // collected.
                bean?.status = 1
                isCollected?.value = bean
                var map = HashMap<String, String>()
                // Items with isBuy "1" or "2", or Wanos items, are reported by musicId. All others
                // are reported by pageid.
                map["v_id"] =
                    if (mMusicBean.value?.isBuy() == "2" || mMusicBean.value?.isBuy() == "1" || mMusicBean.value?.isWanos == true) {
                        mMusicBean.value?.musicId ?: ""
                    } else {
                        mMusicBean.value?.pageid ?: ""
                    }
                map["v_n"] = mMusicBean.value?.musicName ?: ""
                map["bt_fav"] = "1"
                ATMEvent().apply {
                    eventArgs = map
                    eventCode = "910001"
                }.let {
                    AtmManager.getInstance().uploadCommonEvent(it)
                }  //行为事件
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 计算时长 type:1 时长单位是毫秒。 type 2 时长单位是秒
     */
    fun formatDuration(time: Long, type: Int): String {
        // Type 1 drops the leftover milliseconds. Any other type formats as "00:00".
        val durationSeconds = when (type) {
            1 -> (time / 1000).toInt()
            2 -> time.toInt()
            else -> 0
        }
        // Example: 3725 seconds gives "01:02:05", and 125 seconds gives "02:05". Hours have no
        // upper limit.
        val seconds = (durationSeconds % 60)
        val minutes = (durationSeconds / 60 % 60)
        val hours = (durationSeconds / 3600)

        return if (hours > 0) String.format(
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds
        ) else String.format("%02d:%02d", minutes, seconds)
    }

    fun setMAty(musicPlayerActivity0: MusicPlayerActivity) {
        musicPlayerActivity = musicPlayerActivity0
    }

    var musicPlayerActivity: MusicPlayerActivity? = null

    val gotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()
    var originalPrice: String = ""
    var memberPrice: String = ""

}
