/*
 * Scans QR codes, either live from the camera or from an image picked in the gallery, and acts
 * only on decoded text whose "type" query parameter is "ncpalogin", which it routes to a QR-login
 * confirmation screen. Camera results arrive in onResultCallback, and picked images go through
 * mLauncherPickPic and parseQRCodePicFromLocal; both paths end in processUrl. When no user uuid is
 * stored, processUrl opens the SMS login screen and parks the scanned text in mResult with
 * isGoLogin set, so that onResume can carry on once a uuid exists. The confirmation screen is
 * started with request code rCode, and an OK result from it finishes this activity.
 */
package com.garlenia.chncpa.ui.main.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.SurfaceView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.utils.QRCodeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.king.zxing.ViewfinderView
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.ext.toast
import com.km.kmbaselib.business.network.newa.FunctionUtils
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ScanQRCodeActivity : com.king.zxing.CaptureActivity() {
    private lateinit var mOrientationUtil: com.garlenia.chncpa.utils.OrientationUtils
    /**
     * True only while a scanned login code waits for the user to sign in; onResume clears it
     * before acting, so the confirmation is opened once.
     */
    private var isGoLogin = false
    /**
     * Holds the scanned text across the trip to the login screen, because processUrl's argument is
     * gone by the time onResume runs.
     */
    private var mResult = ""
    /**
     * Request code shared by h5ConfirmLogin and onActivityResult.
     */
    private var rCode = 1234

    //选择二维码相册
    private val mLauncherPickPic = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        parseQRCodePicFromLocal(uri)
    }

    /**
     * 从本地相册获取二维码图片
     */
    private fun parseQRCodePicFromLocal(uri: Uri?) {
        // A null uri, as when the picker is dismissed without a choice, does nothing at all.
        uri?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                // Decoding runs on the IO dispatcher, and any exception is turned into null, which
                // processUrl reports as no QR code found in the photo.
                val result = try {
                    //异步解析二维码
                    QRCodeUtils.parseQRCode(this@ScanQRCodeActivity, uri)
                } catch (ex: Exception) {
                    null
                }

                // Switches back to the main thread because processUrl shows toasts and starts
                // activities.
                withContext(Dispatchers.Main) {
                    processUrl(result)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()

        mOrientationUtil = com.garlenia.chncpa.utils.OrientationUtils(this)
        // Portrait-only locks portrait; otherwise a device now in portrait is switched to
        // landscape, and one already in landscape keeps its orientation.
        if (mOrientationUtil.portraitOnly) {
            Timber.e("orientation竖屏:" + javaClass)
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//设置竖屏显示
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Timber.e("orientation横屏：" + javaClass)
                requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE//横屏
            }
        }

        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar?.setNavigationIcon(R.drawable.ps_ic_normal_back)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val fakeTitleView = findViewById<View>(R.id.fake_statusbar_view)
        val params = fakeTitleView.layoutParams
        // Sizes the placeholder view to the status bar height, so the toolbar sits below the
        // transparent bar set up in initImmersionBar.
        params.height = ImmersionBar.getStatusBarHeight(this)

        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "扫一扫"

        //设置扫描框提示文字
        findViewById<ViewfinderView>(R.id.viewfinderView)?.let {
            it.setLabelText("将二维码图案放入取景框内，即可自动扫描")
            it.setLabelTextColor(ContextCompat.getColor(it.context, R.color.white))
            // Converts 16 dp to pixels with +0.5 for rounding; at density 3 this gives 48.5.
            it.setLabelTextSize((16* it.resources.displayMetrics.density + 0.5f))
        }

        // Automatic restart after a result is turned off here, and onResultCallback restarts
        // decoding itself after a delay.
        captureHelper
            .playBeep(true)
            .vibrate(true)
            .frontLightMode(com.king.zxing.camera.FrontLightMode.AUTO)
            .autoRestartPreviewAndDecode(false)
            .tooDarkLux(45f)
            .brightEnoughLux(100f)
            .continuousScan(true)
            .supportLuminanceInvert(true)

        // Granting the camera shows the preview surface and hides the description panel; denial
        // hides the panel too and shows a toast.
        XXPermissions.with(this).permission(android.Manifest.permission.CAMERA).request(object :
            OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                findViewById<SurfaceView>(R.id.surfaceView).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llDescribe).visibility = View.GONE
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                super.onDenied(permissions, doNotAskAgain)
                findViewById<LinearLayout>(R.id.llDescribe).visibility = View.GONE
                BaseApplication.baseApplication.toast("未授权使用摄像头~")
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_qr_code
    }

    /**
     * 设置通知栏
     */
    fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.statusBarColor(R.color.color_trans)
        bar.statusBarDarkFont(false)
        bar.navigationBarDarkIcon(false)
        bar.autoDarkModeEnable(true)
        bar.autoStatusBarDarkModeEnable(true, 1f)
        bar.init()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scan_qr, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Sets result 1234, the same number as rCode, before leaving.
                setResult(1234)
                onBackPressed()
                return true
            }
            R.id.action_album -> {
                // The gallery is opened only after the image-read permission from imagesPermission
                // is granted.
                XXPermissions.with(this).permission(imagesPermission).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        startPhotoCode()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        BaseApplication.baseApplication.toast("请添加拍照和文件访问权限~")
                    }
                })
            }
        }
        // Handled items still fall through to the superclass, including the album item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * 获取图片读取权限
     */
    private val imagesPermission: String
        get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) Manifest.permission.READ_MEDIA_IMAGES else
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * 选取图片扫描二维码
     */
    private fun startPhotoCode() {
        // The MIME filter limits the picker to images.
        mLauncherPickPic.launch("image/*")
    }

    override fun onResume() {
        super.onResume()

        // Runs on return from the login screen: if a uuid is now stored and a code is pending, the
        // confirmation resumes with the saved text.
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (!uuid.isNullOrBlank()&&isGoLogin){
            isGoLogin = false
            h5ConfirmLogin(mResult)
        }
    }


    override fun onResultCallback(result: String?): Boolean {
        // processUrl returns true on every path, so each camera result counts as handled and
        // decoding restarts 2000 ms later.
        return  if (processUrl(result)) {
            Handler(Looper.getMainLooper()).postDelayed({
                captureHelper?.restartPreviewAndDecode()
            }, 2000)
            true
        } else
            super.onResultCallback(result)
    }

    /**
     * Null means no code found; unsupported text gets a toast; a login code is rejected without a
     * network, sent to login when no uuid is stored, and confirmed otherwise.
     */
    private fun processUrl(result: String?): Boolean {
        Timber.d("result: ${result}")
        if (result != null) {
            if(checkQrCode(result)){
                if (!FunctionUtils.checkNetworkInfo()){
                    showToast("网络连接异常")
                    return true
                }else{
                    // Reset first so that a stale pending flag cannot trigger onResume for an
                    // earlier code.
                    isGoLogin = false
                    if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
                        isGoLogin = true
                        mResult = result
                        ARouter.getInstance().build("/base/LoginSmsActivity")
                            .navigation()
                    }else{
                        h5ConfirmLogin(result)
                    }

                }
                return true
            }else{
                showToast("暂不支持打开此二维码")
            }

            return true
        }
        showToast("照片中未识别到二维码")
        return true
    }

    private fun checkQrCode(result: String?): Boolean {
        val uri: Uri = Uri.parse(result)
        // Opaque URIs such as mailto text have no query access here, so type is null; text with
        // query type=ncpalogin&qrcode=abc yields "ncpalogin" and passes.
        val type = if (uri.isHierarchical) uri.getQueryParameter("type") else null
        // Calling equals on the literal keeps a null type from throwing; it simply gives false.
        if("ncpalogin".equals(type) ){
            return true
        }
        return false
    }
    private fun h5ConfirmLogin(result: String?){
        val uri: Uri = Uri.parse(result)
        // A missing qrcode parameter gives null, which is still passed as the qrCode extra.
        val qrCode = uri.getQueryParameter("qrcode")
        // Started for a result with rCode, so the confirmation screen's outcome returns to
        // onActivityResult.
        ARouter.getInstance().build("/base/LoginQRCodeActivity")
            .withString("qrCode",qrCode).navigation(this,rCode)

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the confirmation screen closes the scanner; any other result
        // leaves it open for another scan.
        if(requestCode == rCode&&resultCode == Activity.RESULT_OK){
            finish()
        }
    }
}
