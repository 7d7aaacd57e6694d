/*
 * Shows a music package screen and turns view model signals into navigation, dialogs and a share
 * popup. initData registers for EventBus events, pads the header below the status bar, wires the
 * keyboard search key, copies the intent's "ownCategoryId" and "title" into the view model and
 * starts the first load. initViewObservable then maps each observable value to a route, the
 * more-action dialog, the gift dialogs or the share popup. Login and pay events reload the data,
 * and they re-init the user service only when a user uuid is stored. The lifecycle overrides wrap
 * each base call with tracing hooks, and onDestroy drops the EventBus registration.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.ui.common.activity.GotoNewSureOrderHandler
import com.garlenia.chncpa.databinding.ActivityMusicPackageBinding
import com.garlenia.chncpa.databinding.DialogMusicPackageMoreActionBinding
import com.garlenia.chncpa.databinding.DialogSendNoticeBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageViewModel
import com.garlenia.chncpa.widget.GiveInfoInputDialog
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MusicPackageActivity  : KmBaseActivity<ActivityMusicPackageBinding, MusicPackageViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_music_package
    }

    override fun getViewModelId(): Int {
        return 52
    }

    /**
     * Runs on the main thread for every SendPayEvent, whatever it carries. The user service is
     * re-inited only when a user uuid is saved, but the reload with a null argument happens every
     * time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        //登录支付完成后重新发起登录请求
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            //登录支付完成后重新发起登录请求
            viewModel?.initUserService(false)
        }
        //重新请求数据
        viewModel?.getData(null) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only type 1 events trigger a refresh, and other LoginEvent types are ignored. The steps
        // inside match onSendPayEvent.
        if (mLoginEvent.type == 1) {
            if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                //登录支付完成后重新发起登录请求
                viewModel?.initUserService(false)
            }
            //重新请求数据
            viewModel?.getData(null)
        }
    }

    override fun initData() {
        // Registration comes before the first request, so login and pay events posted while
        // loading are delivered. onDestroy undoes it.
        EventBus.getDefault().register(this)
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Pushes the header down by the status bar height, so the transparent bar set in
        // initImmersionBar does not cover it.
        viewDataBinding?.clHeader?.setPadding(
            0,
            statusBarHeight,
            0,
            0
        )
        // Handles the keyboard's search action. The listener returns true for every action id, so
        // the editor's default handling never runs.
        viewDataBinding?.etSearch?.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            when(actionId){
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The keyword is trimmed before the check, so spaces alone count as empty. For
                    // example, "  " trims to "" and shows the toast instead of searching.
                    if (!TextUtils.isEmpty(viewModel?.keyword?.value?.trim())) {
                        viewModel?.toSearchClick?.execute()
                        //热词搜索统计
                        val map: HashMap<String, String> = HashMap<String, String>()
                        // The null case is ruled out by the check above, so toString here yields
                        // the trimmed keyword itself.
                        map.put("content", viewModel?.keyword?.value?.trim().toString())
                        // Uploads the hot-word search event with the fixed event code and the
                        // keyword map.
                        AtmManager.getInstance().uploadCommonEvent(ATMEvent().apply {
                            setEventArgs(map)
                            setEventCode("910008")
                        })
                    }else{
                        showToast("请先输入您要搜索的曲目")
                    }
                }
            }
            return@setOnEditorActionListener true
        }
        // Missing extras fall back to empty strings, so the view model never receives null for
        // either value.
        val ownCategoryId = intent.getStringExtra("ownCategoryId") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        viewModel?.title?.value = title
        viewModel?.ownCategoryId?.value = ownCategoryId
        showDialog("加载中...")
        viewModel?.getData(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checks first, so the call is skipped when this activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Keeps the status bar transparent with light icons and lets the keyboard resize the content.
     * It also mirrors keyboard visibility into keyboardShow, so the view model knows whether the
     * keyboard is up.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false).keyboardEnable(true).setOnKeyboardListener { isPopup: Boolean, _: Int ->
                viewModel?.keyboardShow?.value = isPopup
            }.autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true,1.0F)
            .init()
    }

    override fun initViewObservable() {
        // Each observer is registered with this activity as owner and turns one view model signal
        // into a screen action.
        viewModel?.mGotoNewSureOrder?.observe(this,  {
            GotoNewSureOrderHandler(it)
        })
        // A gift's order goes to the order confirmation.
        viewModel?.gotoSureOrder?.observe(this, {
            // The order bean travels as a Serializable extra under the key "PayParagramBean".
            ARouter.getInstance().build("/base/SureOrderActivity").withSerializable("PayParagramBean", it).navigation()
        })
        viewModel?.showActionDialog?.observe(this, { bean ->
            if (bean != null) {
                showActionDialog(bean)
            }
        })
        viewModel?.showSendDialog?.observe(this, {
            showSendDialog()
        })
        viewModel?.showShareDialog?.observe(this, {
            showShareDialog()
        })
        // Opens the player sliding in from the bottom with isNeedPay set to true. Passing the
        // activity to navigation lets the transition apply.
        viewModel?.goToMusicPlayer?.observe(this, {
            ARouter.getInstance().build("/base/MusicPlayerActivity").withBoolean("isNeedPay", true)
                .withTransition(R.anim.picker_bottom_in, 0)
                .navigation(this)
        })
    }

    /**
     * Builds the share card from the package last posted to showActionDialog, so it shares
     * whichever package opened the more-action dialog. The link is the package share base URL with
     * the package id appended.
     */
    fun showShareDialog() {
        ShareHelper().showPopupWindow(
            this, ShareModel().apply {
                uuid = viewModel?.showActionDialog?.value?.musicPackageId
                title = viewModel?.showActionDialog?.value?.musicPackageName
                desc = viewModel?.showActionDialog?.value?.musicPackageDesc
                url = ConstantUtils.H5_packageShareUrl+viewModel?.showActionDialog?.value?.musicPackageId
                image = viewModel?.showActionDialog?.value?.imgUrl
            }
        )
    }

    /**
     * Collects the recipient's phone and name first. Sending happens only after the confirmation
     * in showSendHintTextDialog.
     */
    private fun showSendDialog() {
        GiveInfoInputDialog(this) { phone, name ->
            showSendHintTextDialog(
                phone,
                name
            )
        }.show()
    }

    private fun showSendHintTextDialog(phone: String, name: String) {
        // The dialog is not cancelable, so back presses and outside taps cannot close it; only the
        // two buttons dismiss it.
        val builder =
            AlertDialog.Builder(this, R.style.MyDialog).setCancelable(false)
        // A null parent with attachToRoot set to false inflates the layout detached, and the
        // dialog then hosts it.
        val view: ViewGroup? = null
        val mBinding: DialogSendNoticeBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_send_notice, //布局
                view, false
            ) //绑定
        builder.setView(mBinding.root)
        val dialog = builder.create()
        dialog.show()
        val window = dialog.window
        // Clears the default window background so only the inflated layout is visible.
        window?.setBackgroundDrawableResource(R.color.color_trans)
        mBinding.tvQuit.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dialog.dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Dismisses the dialog, then asks the view model to send to the entered phone and name.
        mBinding.tvSure.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dialog.dismiss()
            viewModel?.sendSthToSb(phone, name)
            NBSActionInstrumentation.onClickEventExit()
        }
        // Releases the bar settings that were applied just below for this dialog alone.
        dialog.setOnDismissListener {
            ImmersionBar.destroy(
                this,
                dialog
            )
        }
        ImmersionBar.with(this, dialog)
            .navigationBarColor(R.color.black)
            .init()
    }

    private fun showActionDialog(currentMusicPackageBean: MusicPackageBean?) {
        // Unlike the send confirmation, this dialog is cancelable, so back closes it too.
        val builder =
            AlertDialog.Builder(this, R.style.MyDialog).setCancelable(true)
        val view: ViewGroup? = null
        //绑定到弹窗布局
        val mBinding: DialogMusicPackageMoreActionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_music_package_more_action, //布局
                view, false
            ) //绑定
        builder.setView(mBinding.root)
        //显示底部的分享、收藏
        mBinding.tvShare.visibility = View.VISIBLE
        mBinding.tvLike.visibility = View.VISIBLE
        // Shows as collected only when the status is exactly 1. A null collection state or any
        // other status shows the plain label and icon.
        if (viewModel?.isCollected?.value != null && viewModel?.isCollected?.value?.status ==1) {
            mBinding.tvLike.text = "已收藏"
            mBinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_more_like_hl,
                0,
                0,
                0
            )
        } else {
            mBinding.tvLike.text = "收藏"
            mBinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_more_like_nm,
                0,
                0,
                0
            )
        }
        // isBuy is compared as the string "1". A bought package hides buy and shows download,
        // while anything else, including a null bean, shows buy. The cart entry is hidden in both
        // branches.
        if ("1" == currentMusicPackageBean?.isBuy) {
            mBinding.tvBuy.visibility = View.GONE
            mBinding.tvShopcar.visibility = View.GONE
            mBinding.tvDownload.visibility = View.VISIBLE
        } else {
            mBinding.tvBuy.visibility = View.VISIBLE
            mBinding.tvShopcar.visibility = View.GONE
        }
        val dialog = builder.create()
        val window = dialog.window
        // Zero decor padding plus MATCH_PARENT width and height make the dialog fill the whole
        // screen.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        dialog.show()
        //在show后修改背景
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)
        // Tapping the empty area closes the dialog without running any action.
        mBinding.lyEmpty.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dialog.dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Each action button dismisses the dialog before it runs its command, so a command that
        // opens another screen or dialog does not stack on this one.
        mBinding.tvBuy.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dialog.dismiss()
            viewModel?.nowBuyClickBuyMusicPackage?.execute()
            NBSActionInstrumentation.onClickEventExit()
        }

        mBinding.tvShare.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dialog.dismiss()
            viewModel?.shareClick?.execute()
            NBSActionInstrumentation.onClickEventExit()
        }

        mBinding.tvDownload.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dialog.dismiss()
            viewModel?.downloadMusicPackage()
            NBSActionInstrumentation.onClickEventExit()
        }
        mBinding.tvShopcar.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dialog.dismiss()
            viewModel?.addCarshopClick?.execute()
            NBSActionInstrumentation.onClickEventExit()
        }
        mBinding.tvLike.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dialog.dismiss()
            viewModel?.addCollectionClick?.execute()
            NBSActionInstrumentation.onClickEventExit()
        }
        dialog.setOnDismissListener {
            ImmersionBar.destroy(
                this,
                dialog
            )
        }
        ImmersionBar.with(this, dialog)
            .navigationBarColor(R.color.black)
            .init()
    }

    /**
     * Forwards results to the share SDK, so share and third-party login callbacks started from the
     * share popup can complete.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(
            requestCode, resultCode, data
        )
    }

    /**
     * Reports each touch to the tracing hook before normal dispatch, and returns the base result
     * unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Tracing starts before super.onCreate, so the base class setup falls inside the trace.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Passes key events straight to the base class without changing behavior.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Restart, resume and start follow one pattern: a begin hook, the base call, then an end hook.
     * This way the timing covers the base work.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Stop reports to the state monitor before the base call and has no end hook.
     */
    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
