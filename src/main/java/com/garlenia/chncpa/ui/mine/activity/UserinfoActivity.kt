/*
 * Shows the user profile screen, pads its header below the status bar, and reacts to two
 * view-model events: one opens a nickname dialog, the other a permission hint dialog for picking a
 * photo. A picked image comes back through onActivityResult, is copied into the cache directory
 * and handed to the view model for upload. A valid nickname from the dialog also goes to the view
 * model. The lifecycle and input overrides wrap each super call with tracing calls, begun before
 * super and ended after it.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityUserinfoBinding
import com.garlenia.chncpa.databinding.DialogAlternicknameBinding
import com.garlenia.chncpa.ui.mine.viewmodel.UserinfoViewModel
import com.garlenia.chncpa.widget.CommonPermissionHintDialog
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.utils.MyLogger
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import java.io.File

@NBSInstrumented
class UserinfoActivity : KmBaseActivity<ActivityUserinfoBinding, UserinfoViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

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
        // The status bar is set transparent in initImmersionBar, so the header gets top padding
        // equal to the status bar height to keep its content below it; the other three paddings
        // are set to zero.
        val h = ImmersionBar.getStatusBarHeight(this@UserinfoActivity)
        MyLogger.e("-mActionBarHeight--", "$h")
        viewDataBinding?.clHeader?.apply {
            setPadding(0, h, 0, 0)
        }
    }

    override fun initViewObservable() {
        viewModel?.callForAlterNickname?.observe(this, {
            showAlterDialog()
        })
        viewModel?.callForTakePic?.observe(this, {
            runOnUiThread {
                CommonPermissionHintDialog(
                        this@UserinfoActivity,
                        TakePicPermissionCallback(this@UserinfoActivity)
                ).show()
            }
        })
    }

    /**
     * 相册选中的图片复制到缓存目录后上传为头像
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only a REQUEST_TAKE_PIC result with RESULT_OK and a non-null URI goes on; a cancelled
        // pick or any other request returns here after super has run.
        if (requestCode != REQUEST_TAKE_PIC || resultCode != RESULT_OK || uri == null) return
        // Every pick writes to the same cache file, so each later pick overwrites the earlier
        // image.
        val file = File(cacheDir, "face.jpg")
        // If the resolver gives no stream, the Elvis branch returns before any upload; use closes
        // both streams even when copying throws.
        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        viewModel?.uploadImg(file.absolutePath)
    }

    companion object {
        const val REQUEST_TAKE_PIC = 1001
    }

    private fun showAlterDialog() {
        val instance = DataBindingUtil.inflate<DialogAlternicknameBinding>(
                LayoutInflater.from(this),
                R.layout.dialog_alternickname,
                null,
                false
        )
        val builder = AlertDialog.Builder(this@UserinfoActivity, R.style.MyDialog)
        // Back presses and outside touches do not close it; only a tap on lyEmpty or a valid
        // submit dismisses it.
        builder.setCancelable(false)
        builder.setView(instance.root)
        val dialog = builder.create()
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = lp
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)
        instance.apply {
            lyEmpty.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                dialog.dismiss()
                NBSActionInstrumentation.onClickEventExit()
            }
            tvPay.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // Input is trimmed, so "  Amy  " becomes "Amy" (3 chars) and passes. Blank input
                // or more than 12 characters returns with no message and leaves the dialog open.
                val nickName = instance.editCardnum.text.toString().trim()
                if (TextUtils.isEmpty(nickName)) {
                    // Every exit path calls onClickEventExit, so each onClickEventEnter call is
                    // paired with one exit.
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }

                if (nickName.length > 12) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }

                // The dialog closes before the request, and the view model only ever receives
                // names of 1 to 12 characters.
                dialog.dismiss()
                viewModel?.alterNickName(nickName)
                NBSActionInstrumentation.onClickEventExit()
            }
        }
        //dialog销毁的时候，destroy对应的ImmersionBar
        dialog.setOnDismissListener {
            // Releases the bar settings bound to this dialog when it closes by either path.
            ImmersionBar.destroy(this, dialog)
        }
        // Gives the dialog's window its own bar settings with a black navigation bar, applied
        // after show().
        ImmersionBar.with(this, dialog)
                .navigationBarColor(R.color.black)
                .init()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_userinfo;
    }

    override fun getViewModelId(): Int {
        return 92
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super, so the base class setup is included in the measured time.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val onKeyDown = super.onKeyDown(keyCode, event)
        return onKeyDown
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The touch is recorded before normal dispatch; super's result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        return dispatchTouchEvent
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

}
