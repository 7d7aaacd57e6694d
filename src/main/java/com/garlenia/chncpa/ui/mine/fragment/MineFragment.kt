/*
 * Shows the user's "mine" page and keeps its user and membership data fresh. The fragment
 * registers itself with EventBus in initData and unregisters in onDestroyView. Between those
 * calls, login and payment events trigger re-fetches through the view model. Each resume
 * re-fetches user info, and re-fetches member info if an earlier attempt failed. Resume and pause
 * report page appearance and disappearance to ATMPageTracker under the same page name and spm.
 * When ConstantUtils.isHttpLog is set, a test entry opens a dialog that saves two MMKV flags and
 * exits the app.
 */
package com.garlenia.chncpa.ui.mine.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.aliyun.atm.analytics.ATMPageTracker
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmMineBinding
import com.garlenia.chncpa.ui.mine.viewmodel.MineViewModel
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@description: 我的主页fragment
 */
@NBSInstrumented
class MineFragment : KmBaseLazyFragment<FmMineBinding, MineViewModel>() {
    override fun getLayoutId(): Int = R.layout.fm_mine

    override fun getViewModelId(): Int = 49

    override fun initBundle() {

    }

    override fun initViewObservable() {
    }

    override fun initData() {
        // Registration must stay paired with the unregister in onDestroyView, or events keep
        // arriving at a fragment whose view is gone.
        EventBus.getDefault().register(this)
        // The click listener below is attached in every case, but users can only tap the entry
        // when this flag has made it visible.
        if (ConstantUtils.isHttpLog) {
            viewDataBinding?.tvTest?.visibility = View.VISIBLE
        }
        viewDataBinding?.tvTest?.setOnClickListener {
            showTestNotice()
        }
    }

    /**
     * Maps a numeric function code to a view-model command. For example, "412" executes
     * gotoSettingClick. An unknown code, or a null view model, does nothing.
     */
    fun openFunction(functionType: String) {
        when (functionType) {
            "406" -> viewModel?.huiyuanClick00?.execute()
            "407" -> viewModel?.shopcarClick?.execute()
            "408" -> viewModel?.mybuyClick?.execute()
            "409" -> viewModel?.visithistoryClick?.execute()
            "410" -> viewModel?.collactionClick?.execute()
            "411" -> viewModel?.myorderClick?.execute()
            "412" -> viewModel?.gotoSettingClick?.execute()
            "413" -> viewModel?.gotoHelpClick?.execute()
        }
    }

    /**
     * Runs on the main thread. The refresh happens only when a user uuid is stored, so logged-out
     * users trigger no requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        //已登录时重新获取用户信息
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            viewModel?.getUserInfo()
            viewModel?.getMemberInfoData()
            viewModel?.updateUserinfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only type 1 is handled. The fragment clears the isAutoPlay and isHuiYuan flags to false
        // before re-fetching, so stale membership state is not shown while the new data loads.
        // Other type values are ignored.
        if (mLoginEvent.type == 1) {
            viewModel?.isAutoPlay!!.value = false
            viewModel?.isHuiYuan!!.value = false
            viewModel?.getUserInfo()
            viewModel?.getMemberInfoData()
            viewModel?.updateUserinfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isRegistered check avoids unregistering when initData never ran for this view.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    private fun showTestNotice() {
        val mmkv = MMKV.defaultMMKV()
        // Both flags default to true when the key is absent or the MMKV instance is null.
        val preApi = mmkv?.decodeBool(ConstantUtils.SP_TEST_API_ENV, true) ?: true
        val preH5 = mmkv?.decodeBool(ConstantUtils.SP_TEST_H5_LOGCAT, true) ?: true
        val builder = AlertDialog.Builder(requireContext())
        // The dialog is not cancelable, so it closes only through the quit or update buttons.
        builder.setCancelable(false)
        val inflate = View.inflate(requireContext(), R.layout.dialog_test_notice, null)
        builder.setView(inflate)
        val tvUpdate = inflate.findViewById<TextView>(R.id.tv_normalupdate)
        val tvQuit = inflate.findViewById<TextView>(R.id.tv_quit)
        val swDev = inflate.findViewById<SwitchCompat>(R.id.sw_dev)
        val swConsole = inflate.findViewById<SwitchCompat>(R.id.sw_consle)
        swDev.isChecked = preApi
        swConsole.isChecked = preH5
        val dialog = builder.create()
        tvQuit.setOnClickListener {
            dialog.dismiss()
        }
        tvUpdate.setOnClickListener {
            dialog.dismiss()
            // The switch states are written before exitApp is called, so the values stored in MMKV
            // are the ones present at the next launch.
            mmkv?.encode(ConstantUtils.SP_TEST_API_ENV, swDev.isChecked)
            mmkv?.encode(ConstantUtils.SP_TEST_H5_LOGCAT, swConsole.isChecked)
            AppManager.getInstance().exitApp(it.context)
        }
        dialog.show()
        // This replaces the window's default background, so only the inflated layout's own drawing
        // is visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onResume() {
        super.onResume()
        // 会员信息获取失败过时重新获取
        if (viewModel != null && viewModel!!.postInfoError) {
            viewModel?.getMemberInfoData()
        }
        viewModel?.getUserInfo()
        ATMPageTracker.getInstance().pageAppear(this)
        ATMPageTracker.getInstance().updatePageName(this, "page_4_idx")
        ATMPageTracker.getInstance().updateCurrentSpm(this, "4.0")
    }

    override fun onPause() {
        super.onPause()
        // The page name and spm here must match the values set in onResume so the tracker pairs
        // the appear and disappear calls.
        val properties: MutableMap<String, String> = HashMap()
        properties["page_name"] = "page_4_idx"
        properties["spm"] = "4.0"
        ATMPageTracker.getInstance().updatePageProperties(this, properties)
        ATMPageTracker.getInstance().pageDisAppear(this)
    }
}
