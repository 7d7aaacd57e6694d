/*
 * Handles a clarity choice while casting. When the shared lelinkMap has a URL for the chosen
 * mode's bandwidth, it stores that URL in lelinkUrl and copies the controller's projection
 * position into mPosition. It then closes projection, switches the local player's rate and pauses
 * it, and posts useLelinkServiceInfo on EventBus. Otherwise it only asks the user to try another
 * clarity.
 */
package com.garlenia.chncpa.widget

import android.util.Log
import cntv.sdk.player.bean.PlayMode
import com.garlenia.chncpa.ui.main.viewmodel.lelinkMap
import com.garlenia.chncpa.ui.main.viewmodel.lelinkUrl
import com.garlenia.chncpa.ui.main.viewmodel.useLelinkServiceInfo
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.MyLogger
import org.greenrobot.eventbus.EventBus

internal class SelectClarityAction(private val controller:VodVideoController) : (PlayMode) -> Unit {
    override fun invoke(it: PlayMode) {
        MyLogger.i("lelink", "投屏选择清晰度=====>bandWidth:" + it.bandWidth)
        //找到乐联的url然后切换
        if (lelinkMap.containsKey(it.bandWidth)) {
            //投屏的链接
            lelinkUrl = lelinkMap[it.bandWidth] ?: ""
            Log.i("lelink", "投屏选择清晰度的流=====>lelinkUrl:" + lelinkUrl)
            //设置投屏进度
            controller.mPosition = controller.projectionPosition.toInt()
            //然后停止投屏
            controller.closeProjection()
            //切换清晰度，然后暂停本地播放
            controller.Player().switchRate(it)
            controller.pauseVideo()
            //发送当前使用的投屏服务信息
            EventBus.getDefault().post(useLelinkServiceInfo)
        } else {
            showToast("请您尝试切换其它清晰度")
        }
    }
}
