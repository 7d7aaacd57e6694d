/*
 * Settings screen that binds a push-notification switch to a stored preference, shows login state,
 * and checks for a newer app version. The version check runs through the view model's LiveData:
 * update info arrives, the screen compares versions, and when the user asks to update it shows a
 * prompt dialog, then a progress dialog that downloads the package with OkDownload and hands it to
 * the system installer. The activity registers with EventBus in initData and unregisters in
 * onDestroy, so close requests can come from the view model or from an event. The current download
 * task is kept in a field so it can be cancelled when the screen is destroyed.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner

import cn.jpush.android.ups.JPushUPSManager

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityAppSettingBinding
import com.garlenia.chncpa.ui.mine.viewmodel.AppSettingViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.UpdataInfoBean
import com.km.kmbaselib.rxbus.event.FinisActivityEvent
import com.km.kmbaselib.utils.AppPath
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置页面
 *
 */
@NBSInstrumented
class AppSettingActivity : KmBaseActivity<ActivityAppSettingBinding, AppSettingViewModel>() {
    /**
     * Latest task started by downApk; each retry replaces it, and onDestroy cancels whichever one
     * is stored.
     */
    private var downloadTask: DownloadTask? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_app_setting
    }

    override fun getViewModelId(): Int {
        return 5
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.color_trans)
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true, 1f)
        }.also {
            it.init()
        }
    }

    override fun initData() {
        ImmersionBar.getStatusBarHeight(this).let {
            viewDataBinding?.clHeader?.setPadding(0, it, 0, 0)
        }

        EventBus.getDefault().register(this)
        //推送
        val isClosePush = SPUtils.getBoolean(ConstantUtils.SP_IS_CLOSE_PUSH, false)
        // The preference stores "push closed", so the switch shows the inverse; when nothing is
        // stored the default is false and the switch starts on.
        viewDataBinding?.switchPush?.isChecked = !isClosePush


        // The preference is written only when the push SDK reports returnCode 0; for any other
        // code it keeps its old value, so the switch may show a state that was not saved.
        viewDataBinding?.switchPush?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                JPushUPSManager.turnOnPush(this) {
                    MyLogger.e("turnOnPush:$it")
                    if (it.returnCode == 0) SPUtils.save(ConstantUtils.SP_IS_CLOSE_PUSH, false)
                }
            } else {
                JPushUPSManager.turnOffPush(this) {
                    MyLogger.e("turnOffPush:$it")
                    if (it.returnCode == 0) SPUtils.save(ConstantUtils.SP_IS_CLOSE_PUSH, true)
                }
            }
        }


        //监听关闭页面
        viewModel?.finishActivity?.observe(this) {
            // The finish is delayed 400 ms instead of running at once.
            viewDataBinding?.root?.postDelayed({ finish() }, 400)
        }

    }

    /**
     * Runs on the main thread, and only while the activity is registered, which is from initData
     * until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinisActivityEvent(mFinisActivityEvent: FinisActivityEvent) {
        finish()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so login state is read again after returning from another screen;
        // a null or empty UUID counts as logged out.
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        viewModel?.appIsLogin?.value = !uuid.isNullOrEmpty()
    }

    override fun initViewObservable() {
        //监听版本更新信息
        viewModel?.gotoVersonupdate?.observe(this as LifecycleOwner) {
            // Plain string comparison, so any difference counts as an update, not only a higher
            // version; e.g. "1.2.0" against server "1.3.0" sets needUpdate true and the label
            // becomes "有版本更新 V1.3.0".
            viewModel?.needUpdate?.value = viewModel?.appVersions?.value.toString() != it.versionName.toString()
            if (viewModel?.needUpdate?.value == true) {
                viewModel?.appVersions?.value = "有版本更新 V" + it.versionName
            }
        }

        viewModel?.updataApp?.observe(this as LifecycleOwner) {
            if (it) {
                // Assumes update info has already been posted to gotoVersonupdate before updataApp
                // becomes true.
                appUpdate(viewModel?.gotoVersonupdate!!.value!!)
            }
        }

        //获取 app 更新信息
        viewModel?.getUpdateAppInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a download that is still running so its listener no longer updates views from this
        // screen.
        downloadTask?.cancel()
        EventBus.getDefault().unregister(this)
    }


    /**
     * 版本更新 对话框
     * */
    fun appUpdate(versionBean: UpdataInfoBean) {
        // The dialog can be dismissed by back or an outside tap only when forceUpdate is 0; any
        // other value blocks this, but the close icon finishes the screen only when the value is
        // exactly 1.
        val alertDialog = AlertDialog.Builder(this).setCancelable(versionBean.forceUpdate == 0)
        val view = View.inflate(this@AppSettingActivity, R.layout.dialog_versionupdate, null)
        alertDialog.setView(view)

        val tvUpdate = view.findViewById<TextView>(R.id.tv_normalupdate)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val icClose = view.findViewById<ImageView>(R.id.iv_close)

        val dialog = alertDialog.create()
        tvDesc.text = "发现新版本v${versionBean.versionName},请前往更新"
        icClose.setOnClickListener {
            dialog.dismiss()
            //强制更新时 点击关闭 关闭当前页面
            if (versionBean.forceUpdate == 1) {
                finish()
            }
        }
        tvUpdate.setOnClickListener {
            dialog.dismiss()
            showUpdateView(versionBean)
        }
        dialog.show()
        // The window background is set after show() so the layout's own rounded or transparent
        // design shows through.
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)
    }

    /**
     * 显示下载 进度条对话框
     * */
    fun showUpdateView(versionBean: UpdataInfoBean) {
        val alertDialog = AlertDialog.Builder(this@AppSettingActivity).setCancelable(false)
        val view = View.inflate(this@AppSettingActivity, R.layout.dialog_downing, null)
        alertDialog.setView(view)

        val tvProgress = view.findViewById<TextView>(R.id.tv_progress)
        val tvAction = view.findViewById<TextView>(R.id.tv_action)
        val pbProgress = view.findViewById<ProgressBar>(R.id.pb_progress)

        alertDialog.create().also {
            it.show()
            it.window?.setBackgroundDrawableResource(R.color.color_trans)
        }

        // Retry button: starts a fresh task with the same views; the first download starts right
        // away below.
        tvAction.setOnClickListener {
            downApk(
                versionBean, tvProgress, pbProgress, tvAction
            )
        }
        downApk(versionBean, tvProgress, pbProgress, tvAction)

    }


    /**
     * 开始下载
     * */
    fun downApk(
        versionBean: UpdataInfoBean,
        tv_progress: TextView,
        pb_progress: ProgressBar,
        tv_action: TextView
    ) {
        // Hidden while downloading and shown again only if the task ends without completing.
        tv_action.visibility = View.GONE

        // A null URL becomes an empty string. The file is named after versionName in the download
        // folder, and setPassIfAlreadyCompleted(false) means an existing finished file is
        // downloaded again, not reused. One connection is used, and progress is reported to the UI
        // thread at most every 300 ms.
        val task = DownloadTask.Builder(
            versionBean.url ?: "", File(AppPath.getDownloadPath())
        ).setFilename(versionBean.versionName)
            .setFilenameFromResponse(false)
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
            .setPreAllocateLength(false)
            .setMinIntervalMillisCallbackProcess(300)
            .setWifiRequired(false)
            .setAutoCallbackToUIThread(true)
            .setPriority(0)
            .setReadBufferSize(4096)
            .setFlushBufferSize(16384)
            .setSyncBufferSize(65536)
            .setSyncBufferIntervalMillis(2000)
            .build()

        downloadTask = task
        // Filled by connected() and read by progress(), since both callbacks share this captured
        // variable.
        var totalV = 0L
        task?.enqueue(object : DownloadListener1() {
            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
            }

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                totalV = totalLength
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                // Percent from bytes received: 5,000,000 of 20,000,000 gives 25. While the length
                // is unknown or not positive it shows 0.
                val percent = if (totalV > 0) (currentOffset * 100 / totalV).toInt() else 0
                pb_progress.progress = percent
                tv_progress.text = "$percent%"
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                // Only COMPLETED installs the file; every other end cause, including cancel and
                // error, shows the retry button.
                if (cause == EndCause.COMPLETED) {
                    task.file?.let { installApk(it) }
                } else {
                    //下载失败 显示重试
                    tv_action.visibility = View.VISIBLE
                }
            }
        })

    }

    /**
     * 开始安装
     * */
    fun installApk(file: File) {
        val apkIntent = Intent()
        apkIntent.action = Intent.ACTION_INSTALL_PACKAGE
        val uri: Uri

        // 区分7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            //获取具备读取权限的URI身份。这是主要需求。因为下述操作，系统会将文件传递给其它的组件，这个组件只能在临时获取权限的情况下才能操作这些URI。
            apkIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority must match the FileProvider the app declares, and the file must be
            // under a path that provider exposes, or getUriForFile throws.
            uri = FileProvider.getUriForFile(
                this@AppSettingActivity, "com.brilerio.fileprovider", file
            )
            apkIntent.setDataAndType(
                uri, "application/vnd.android.package-archive"
            )
        } else {
            apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Before 7.0 a plain file URI is accepted by the installer.
            uri = Uri.fromFile(file)
            apkIntent.setDataAndType(
                uri, "application/vnd.android.package-archive"
            )
        }
        startActivity(apkIntent)
    }
}
