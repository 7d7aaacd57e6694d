/*
 * Shows a detail screen for the item named by the "serviceId" intent extra, loading it through
 * ChangzhengDetailViewModel. The screen reacts to the view model's LiveData by opening an order
 * screen, a more-actions sheet, a share popup or a purchase confirmation dialog. initData
 * registers with EventBus, hands the id to the view model and starts the first load behind a
 * loading dialog. Later collection, payment and login events reload the data or update collection
 * state, but only while a user UUID is stored, and onDestroy unregisters. Lifecycle and touch
 * overrides wrap the superclass calls with NBS agent calls, and activity results go to UMShareAPI.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.DialogBuyMemberBinding
import com.garlenia.chncpa.databinding.DialogMusicPackageMoreActionBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.viewmodel.ChangzhengDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.rxbus.event.CollectionEvent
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
import com.garlenia.chncpa.databinding.ActivityChangzhengDetailBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class ChangzhengDetailActivity : KmBaseActivity<ActivityChangzhengDetailBinding, ChangzhengDetailViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_changzheng_detail
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Pads the header by the status bar height so its content sits below the transparent
        // status bar that initImmersionBar sets up.
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        // A missing extra falls back to an empty string, so the view model's serviceId is never
        // set to null here.
        viewModel?.serviceId?.value = intent?.getStringExtra("serviceId")?:""
        Log.e("打印","${intent?.getStringExtra("serviceId")?:""}")
        // The loading dialog is opened before the request starts.
        showDialog("加载中...")
        viewModel?.getData(null)

        // Checking expands the text to 100 lines and labels the button "收起"; unchecking collapses
        // it back to 2 lines with the label "展开".
        viewDataBinding?.expandCB?.setOnCheckedChangeListener { buttonView, isChecked ->
            viewDataBinding?.expandTV?.maxLines = if (isChecked) 100 else 2
            buttonView.text = if (isChecked) "收起" else "展开"
        }
    }

    /**
     * 收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionEvent(mCollectionEvent: CollectionEvent) {
        // TextUtils.isEmpty treats both null and "" as no logged-in user, and in that case the
        // event is ignored.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            viewModel?.observableList?.let {
                if (it.isNotEmpty()) {
                    // Every entry whose data guid equals the event id is updated, not just the
                    // first match, so duplicates all change state.
                    for (i in it.indices) {
                        if (mCollectionEvent.id == it[i]?.data?.guid) {
                            it[i]?.updateCollectionStatus()
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        // After a payment event the whole detail is reloaded, without a loading dialog, unlike
        // onLoginEvent.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            viewModel?.getData(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only login events of type 1 trigger a reload; any other type is ignored.
        if (mLoginEvent.type == 1) {
            if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                showDialog("加载中...")
                viewModel?.getData(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check means unregister runs only for an instance that initData actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1f)
            .init()
    }

    override fun getViewModelId(): Int {
        return 15
    }

    override fun initViewObservable() {
        viewModel?.gotoNewSureOrder?.observe(this) {
            // Null emissions are skipped; a non-null bean is passed as a Serializable extra, and
            // choiceMemberPrice defaults to false when the view model is absent.
            if (it != null) {
                ARouter.getInstance().build("/base/SureOrderActivity").withSerializable("newPayParagramBean", it)
                    .withBoolean("choiceMemberPrice", viewModel?.choiceMemberPrice?:false)
                    .navigation()
            }
        }
        // These three observers ignore the emitted value and treat each emission purely as a
        // trigger.
        viewModel?.showActionDialog?.observe(this) {
            showActionDialog()
        }
        viewModel?.shareVideoDialog?.observe(this) {
            showShareDialog()
        }
        viewModel?.showBuyMemberDialog?.observe(this) {
            showBuyMemberDialog()
        }
        viewDataBinding?.expandTV?.postDelayed({
            val maxLines = viewDataBinding?.expandTV?.lineCount?:0
            val count = viewDataBinding?.expandTV?.layout?.getEllipsisCount(maxLines - 1)?:0
            viewDataBinding?.expandCB?.visibility = if (count > 0) View.VISIBLE else View.GONE
        }, 200)
    }

    private fun showBuyMemberDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MyDialog)
        // Not cancelable, so back presses and outside taps don't close it; the user must press
        // cancel or confirm.
        dialogBuilder.setCancelable(false)
        val layoutInflater: LayoutInflater = LayoutInflater.from(this)
        val bind: DialogBuyMemberBinding = DialogBuyMemberBinding.inflate(layoutInflater, null, false)
        dialogBuilder.setView(bind.root)
        val alertDialog = dialogBuilder.create()
        alertDialog.window?.setBackgroundDrawableResource(R.color.color_trans)

        // Releases the ImmersionBar setup bound to this dialog when it closes, whichever button
        // closed it.
        alertDialog.setOnDismissListener {
            ImmersionBar.destroy(this, alertDialog)
        }

        // Mode 2 and mode 1 get their own titles. Every other value, including 3, 4 and null, gets
        // the watch-after-purchase text.
        bind.title.text = when (viewModel?.paymentMode?.value) {
            2 -> getString(R.string.bug_member_video_tint) //非会员购买会员时后
            1 -> getString(R.string.bug_vip_member_video_tint) //会员购买会员时后
            else -> getString(R.string.watch_after_purchase)} //直接购买后
        bind.cancelBtn.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            alertDialog.dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        bind.confirmBtn.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            alertDialog.dismiss()
            // The dialog is dismissed before the action runs. Modes 1 and 2 share goSaleClick, 3
            // runs memberBuyClick and 4 runs originBuyClick. Any other value only closes the
            // dialog.
            when (viewModel?.paymentMode?.value) {
                1 -> { //会员购买会员
                    viewModel?.goSaleClick?.execute()
                }
                2 -> { //非会员购买会员
                    viewModel?.goSaleClick?.execute()
                }
                3 -> { //购买节目
                    viewModel?.memberBuyClick?.execute()
                }
                4 -> { //原价购买
                    viewModel?.originBuyClick?.execute()
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        alertDialog.show()
        // The navigation bar styling is applied after show(), once the dialog window is on screen.
        ImmersionBar.with(this, alertDialog)
            .navigationBarColor(R.color.black)
            .init()
    }

    private fun showActionDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MyDialog)
        dialogBuilder.setCancelable(true)
        val layoutInflater = LayoutInflater.from(this)
        val bind: DialogMusicPackageMoreActionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_music_package_more_action, null, false)
        dialogBuilder.setView(bind.root)
        bind.tvShare.visibility = View.VISIBLE
        bind.tvLike.visibility = View.VISIBLE
        // A status of 1 counts as collected; a null value or status defaults to 0 and shows the
        // uncollected label and icon.
        if ((viewModel?.isCollected?.value?.status ?: 0) == 1) {
            bind.tvLike.text = "已收藏"
            bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_hl, 0, 0, 0)
        } else {
            bind.tvLike.text = "收藏"
            bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_nm, 0, 0, 0)
        }
        // Only share and collect stay visible in this sheet; the download, cart and buy entries
        // are hidden.
        bind.tvDownload.visibility = View.GONE
        bind.tvShopcar.visibility = View.GONE
        bind.tvBuy.visibility = View.GONE

        val alertDialog = dialogBuilder.create()
        val window = alertDialog.window
        // Removing the decor padding and forcing MATCH_PARENT on both dimensions makes the sheet
        // cover the whole screen, so lyEmpty acts as the tap-to-close backdrop.
        window?.decorView?.setPadding(0, 0, 0, 0) //消除边距
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        alertDialog.show()
        // The transparent background is set after show(), on the window that is now displayed.
        alertDialog.window?.setBackgroundDrawableResource(R.color.color_trans)

        bind.lyEmpty.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            alertDialog.dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        bind.tvShare.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            alertDialog.dismiss()
            // The sheet closes first, then the share popup opens on its own.
            showShareDialog()
            NBSActionInstrumentation.onClickEventExit()
        }
        bind.tvLike.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            alertDialog.dismiss()
            // The sheet closes before the view model handles the collection toggle.
            viewModel?.handleCollection()
            NBSActionInstrumentation.onClickEventExit()
        }

        alertDialog.setOnDismissListener {
            ImmersionBar.destroy(this, alertDialog)
        }

        ImmersionBar.with(this, alertDialog)
            .navigationBarColor(R.color.black)
            .init()

    }
    /**
     * Public and also triggered by the share LiveData and the action sheet. Every missing column
     * field becomes an empty string, so the share popup always receives non-null values.
     */
    fun showShareDialog(){
        val shareModel = ShareModel()
        shareModel.uuid = viewModel?.mColumnBean?.value?.columnId?:""
        shareModel.title = viewModel?.mColumnBean?.value?.share?.title?:""
        shareModel.desc = viewModel?.mColumnBean?.value?.share?.description?:""
        shareModel.url = viewModel?.mColumnBean?.value?.webUrl?:""
        shareModel.image = viewModel?.mColumnBean?.value?.share?.imgUrl?:""
        ShareHelper().showPopupWindow(this, shareModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the Umeng share SDK so share flows that return through
        // onActivityResult can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Each touch is reported to the NBS gesture instrumentation first; the normal dispatch
        // result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the trace
        // window.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Delegates unchanged; no keys are handled specially.
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle override brackets the superclass call with matching begin and end
        // instrumentation calls, in the same order in each override.
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop is reported before super.onStop, and no end call follows it, unlike the other
        // lifecycle overrides.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
