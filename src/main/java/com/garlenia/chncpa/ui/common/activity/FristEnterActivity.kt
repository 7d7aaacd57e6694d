/*
 * Runs on first entry after install: initData at once shows a privacy notice that cannot be
 * cancelled, and the screen waits for the user's choice. Quitting closes the dialog and finishes
 * the activity. Agreeing stores the consent flag in SPUtils, runs MyApplication's full setup, asks
 * the view model for config data and then applies skin settings from ConstantUtils. The notice
 * text gets two colored clickable spans built from fixed string offsets, and NBS calls wrap the
 * lifecycle, touches and clicks for the monitoring agent.
 */
package com.garlenia.chncpa.ui.common.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.garlenia.chncpa.MyApplication
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityFristEnterBinding
import com.garlenia.chncpa.ui.common.viewmodel.FristEnterViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.SkinUtil
import com.km.kmbaselib.utils.Utils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

/**
 * 安装后第一次进入页面
 */
@NBSInstrumented
class FristEnterActivity : KmBaseActivity<ActivityFristEnterBinding, FristEnterViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getLayoutId(): Int = R.layout.activity_frist_enter

    override fun getViewModelId(): Int = 37

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1f)
            .init()
    }


    override fun initData() {
        showUserPrivateNotice()
    }

    private fun showUserPrivateNotice() {
        val builder = AlertDialog.Builder(this)
        // Cancelable is false, so back presses and outside touches cannot close the notice; the
        // user has to pick quit or agree.
        builder.setCancelable(false)
        val dialogView =
            View.inflate(this@FristEnterActivity, R.layout.dialog_userprivate_notice, null)
        builder.setView(dialogView)
        val normalUpdateView = dialogView.findViewById<TextView>(R.id.tv_normalupdate)
        val userProtocolView = dialogView.findViewById<TextView>(R.id.tv_user_protocol)
        val quitView = dialogView.findViewById<TextView>(R.id.tv_quit)
        val dialog = builder.create()

        quitView.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Quit closes the dialog and ends this activity without saving consent.
            dialog.dismiss()
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        normalUpdateView.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            dialog.dismiss()
            // Consent is stored first, then MyApplication's full init runs; the safe cast skips
            // that step if the application context is of another type.
            SPUtils.save(ConstantUtils.SP_IS_AGREE_PRIVACY, true)
            (applicationContext as? MyApplication)?.initFullMode()
            viewModel?.getConfigData()
            // initSkinConfig runs right after getConfigData returns and reads whatever skin values
            // ConstantUtils holds at that moment.
            initSkinConfig()
            NBSActionInstrumentation.onClickEventExit()
        }
        handleTextShow(userProtocolView)
        dialog.show()
        // The transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * 初始化皮肤包工具类
     */
    private fun initSkinConfig() {

        // With is_test_pifu set, the skin switch and gray type are forced, so the check below then
        // depends only on SKIN_ZIP_URL.
        if (ConstantUtils.is_test_pifu) {
            ConstantUtils.SWITCHSKIN = 2
            ConstantUtils.isGrayImage_type = "0"
        }

        // A SkinUtil is constructed only when the skin switch is 2, a skin zip URL is set
        // (TextUtils.isEmpty treats null and empty alike) and isGrayImage_type is "0"; otherwise
        // nothing happens.
        if (ConstantUtils.SWITCHSKIN == 2 && !TextUtils.isEmpty(ConstantUtils.SKIN_ZIP_URL)
            && ConstantUtils.isGrayImage_type.equals("0")
        ) {
            SkinUtil()
        }
    }


    private fun handleTextShow(tv_user_protocol: TextView) {
        // The span offsets come from the literal pieces, each Chinese character counting as one
        // UTF-16 unit. 点击 is 2 and 《隐私政策》 is 6, so the privacy span covers 2 to 8. Adding 和 gives
        // 9, and the full prefix ending with 《用户使用协议》 is 17, so the agreement span covers 9 to 17.
        // If the sentence changes, these pieces must change with it.
        val clickStr = "点击《隐私政策》和《用户使用协议》查看完整版"
        val spannableString = SpannableStringBuilder(clickStr)
        // Each link gets both a clickable span and a theme-colored span over the same range;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(
            PrivacyClickableSpan(), 2,
            ("点击" + "《隐私政策》").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), R.color.color_theme)), 2,
            ("点击" + "《隐私政策》").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UserAgreementClickableSpan(),
            ("点击" + "《隐私政策》" + "和").length,
            "点击《隐私政策》和《用户使用协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), R.color.color_theme)),
            ("点击" + "《隐私政策》" + "和").length,
            "点击《隐私政策》和《用户使用协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv_user_protocol.text = spannableString
        // Without LinkMovementMethod, the TextView would not pass taps on to the clickable spans.
        tv_user_protocol.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun initViewObservable() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the
        // measured create phase.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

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

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}
