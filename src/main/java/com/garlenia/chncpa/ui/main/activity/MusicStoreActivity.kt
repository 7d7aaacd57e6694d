/*
 * Music store search screen bound to MusicStoreViewModel. Keyboard visibility from ImmersionBar is
 * written to viewModel.keyboardShow. The search key runs the view model's search command and
 * uploads an analytics event. The intent's template id goes into pageid before getTemplateById and
 * getRecommendHead are called. The banner is stopped and destroyed with the activity.
 */
package com.garlenia.chncpa.ui.main.activity

import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityMusicStoreBinding
import com.garlenia.chncpa.ui.main.viewmodel.MusicStoreViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import java.util.HashMap

/**
 *  曲目商城 / 搜索
 */
class MusicStoreActivity : KmBaseActivity<ActivityMusicStoreBinding, MusicStoreViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_music_store
    }

    override fun getViewModelId(): Int {
        return 56
    }

    override fun initImmersionBar() {
        // 设置 状态栏文字颜色
        ImmersionBar.with(this).statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup, _ ->
                viewModel?.keyboardShow?.value = isPopup
            }
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1.0f)
            .init()
    }

    override fun initViewObservable() {

    }

    override fun initData() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Because the status bar is transparent, top padding equal to its height keeps header
        // content below it.
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        // 初始化搜索框
        viewDataBinding?.etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming makes whitespace-only input count as empty; a null keyword also ends up
                // empty, so both show the toast instead of searching.
                val search = viewModel?.keyword?.value?.trim()?.toString()
                if (!TextUtils.isEmpty(search)) {
                    viewModel?.toSearchClick?.execute()

                    // 上报搜索按钮点击
                    val argsMap = HashMap<String, String>()
                    argsMap.put("content", viewModel?.keyword?.value?.trim().toString())
                    val atmEvent = ATMEvent()
                    atmEvent.eventArgs = argsMap
                    atmEvent.eventCode = "910008"
                    AtmManager.instance.uploadCommonEvent(atmEvent)
                } else {
                    showToast("请先输入您要搜索的曲目")
                }
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }

        // 切换分类
        val toTemplate =  intent?.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid)
        // With no such extra in the intent, pageid is set to null.
        viewModel?.pageid?.value = toTemplate

        viewModel?.getTemplateById(null)
        viewModel?.getRecommendHead()

        // 初始化 tab
        initTab()
    }

    private fun initTab() {
        viewModel?.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewDataBinding?.banner?.apply {
            stop()
            destroy()
        }
    }

}
