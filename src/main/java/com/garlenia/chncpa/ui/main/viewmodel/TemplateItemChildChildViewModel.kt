/*
 * Binds one content item of a template block to its layout. The methods turn the content bean's
 * start, end and expire times into a status label and date strings each time they are called.
 * isVideo is fixed at construction from the template type. isPlay starts false and is set true by
 * the play command.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.TemplateBean
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.ext.getCurrentDay
import com.km.kmbaselib.ext.getCurrentMonth
import com.km.kmbaselib.ext.getCurrentWeek
import com.km.kmbaselib.ext.toHm
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.OnItemClickUtils
import java.util.Date

class TemplateItemChildChildViewModel constructor(
    parent: KmBaseViewModel,
    val isRight: Boolean,
    val templateBean: TemplateBean?,
    val templateContentBean: TemplateContentBean?,
    val isWifi: MutableLiveData<Boolean>,
    var skin: MutableLiveData<Boolean>? = MutableLiveData(false),
    var positionText: String = ""
) : KmItemViewModel<KmBaseViewModel>(parent) {

    /**
     * Uses !! on templateBean, so constructing this with a null templateBean throws; it is true
     * only for TEMPLATE_TYPE_ONE_LINE_ONE_PIC.
     */
    var isVideo = templateBean!!.templateType == ConstantUtils.TEMPLATE_TYPE_ONE_LINE_ONE_PIC
    var isPlay: MutableLiveData<Boolean>? = MutableLiveData<Boolean>(false)

    fun getScale():Float{
        // Video content gets 0.353; anything else, including a null content bean, gets 0.56.
        return if (templateContentBean?.isVideo == true){
            0.353f
        }else{
            0.56f
        }
    }

    fun getScaleAudio():Float{
        return  0.33f
    }

    fun isShowLiveInfo():Boolean{
        if (templateContentBean?.isVideo == true) return true
        // Non-video items show live info only when itemUrl is non-empty.
        return !TextUtils.isEmpty(templateContentBean?.itemUrl)
    }
    fun liveStateStr():String{

        if (templateContentBean?.isVideo == true){
            return "回放"
        }
        // Items with a mid check expireTime first; a missing expireTime defaults to 0, which is
        // always in the past, so such items report "已结束".
        if (!TextUtils.isEmpty(templateContentBean?.mid)){
            val currentMs = System.currentTimeMillis()
            val startTimeMs = templateContentBean?.startTime?:0
            val endTimeMs = templateContentBean?.endTime?:0
            val expireTime = templateContentBean?.expireTime?:0
            if (currentMs - expireTime > 0) return "已结束"
            if (startTimeMs - currentMs > 0) return "未开始"
            // Past endTime, a non-empty playid gives "回放": start 10:00, end 11:00, now 12:00 gives
            // "回放" with a playid and "已结束" without one.
            if (currentMs - endTimeMs > 0) {
                if (!TextUtils.isEmpty(templateContentBean?.playid)) return "回放"
                return "已结束"
            }
        }else{
            val currentMs = System.currentTimeMillis()
            val startTimeMs = templateContentBean?.startTime?:0
            val endTimeMs = templateContentBean?.endTime?:0
            if (startTimeMs - currentMs > 0) return "未开始"
            if (currentMs- endTimeMs > 0){
                if (!TextUtils.isEmpty(templateContentBean?.playid))  return "回放"
                return "已结束"
            }
        }
        // Reached only when the item has started and has neither ended nor expired.
        return "直播中"
    }
    /** Joins the characters with an en quad (U+2000) between them */
    fun String.addSpace():String{
       return this.toCharArray().map {
            it.toString()
        }.reduce{ first, next->
          "$first\u2000$next"
        }
    }

    fun liveTimeStr():String{
        val startTimeMs = templateContentBean?.startTime?:0
        // A missing startTime falls back to 0, so this method and the three date methods below
        // then format the epoch instant.
        return toHm(Date(startTimeMs)).addSpace()
    }
    fun liveWeekStr():String{
        val startTimeMs = templateContentBean?.startTime?:0
        val date =  Date(startTimeMs)
        return getCurrentWeek(date)
    }

    fun liveMonthStr():String{
        val startTimeMs = templateContentBean?.startTime?:0
        val date =  Date(startTimeMs)
        return getCurrentMonth(date)
    }
    fun liveDayStr():String{
        val startTimeMs = templateContentBean?.startTime?:0
        val date =  Date(startTimeMs)
        return getCurrentDay(date)
    }

    /**组件整体点击事件(进入详情页) */
    var itemClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            templateContentBean?.let {
                // Writes modelBottomId onto the content bean before the click handler reads it; a
                // null advertisementKey becomes "".
                it.modelBottomId = templateBean?.advertisementKey ?: ""
                OnItemClickUtils.templateOnclick(it, it.title)
            }
        }
    })
    /**组件内播放点击 */
    var itemClickPlay = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            templateContentBean?.let {
                isPlay!!.value = true
            }
        }
    })

}
