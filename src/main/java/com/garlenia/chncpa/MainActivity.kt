/*
 * Hosts the app's bottom-tab navigation and runs the startup work around it. initData binds the
 * tab bar to the NavController, applies a skin, asks once about push notices, loads membership
 * status and follows any deep link. Membership results land in ConstantUtils flags, and a failed
 * request sets postInfoError so that onResume asks again. Update checks go from the view model's
 * LiveData to two dialogs and an okdownload task that installs the APK. Intents that arrive later
 * switch tabs by their "key" extra, and EventBus login events refresh or clear state until
 * onDestroy unregisters.
 */
package com.garlenia.chncpa

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager

import com.pelvania.mcctv.player.ui.screen.tv.LeBoManager
import com.garlenia.chncpa.databinding.ActivityMainBinding
import com.garlenia.chncpa.ui.main.fragment.HomeFragment
import com.garlenia.chncpa.ui.main.viewmodel.MainViewModel
import com.garlenia.chncpa.ui.mine.fragment.MineFragment
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.UpdataInfoBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MemberPayCardsRelationResp
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.ParamsPayCardInfoData
import com.km.kmbaselib.business.bean.requset.PayCardInfoCommon
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.NetworkUtil
import com.km.kmbaselib.m3u8.M3u8Manager
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.router.AllTypeJumpHelper
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.utils.AppPath
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.SkinSelectorUtil
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.tencent.mmkv.MMKV

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The NBS lifecycle overrides at the end of the class wrap each super call with begin and end
 * trace calls, so super stays between them.
 */
@NBSInstrumented
class MainActivity : KmBaseActivity<ActivityMainBinding, MainViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    override fun getLayoutId(): Int = R.layout.activity_main
    // data binding variable id of the view model
    override fun getViewModelId(): Int = 48
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Zero means there has
     * been no press yet.
     */
    private var exitTime: Long = 0
    /**
     * Set when the membership request fails and cleared when it succeeds. onResume reads it to
     * retry.
     */
    private var postInfoError = false

    // the first fragment is the NavHostFragment; returns its first child of the given class
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> AppCompatActivity.getFragment(fragmentClass: Class<F>): F? {
        // The cast assumes the activity's first top-level fragment is the NavHostFragment. Tab
        // fragments live in its child manager, not in supportFragmentManager.
        val navHostFragment = supportFragmentManager.fragments.first() as NavHostFragment
        // Returns the first child whose class is fragmentClass or a subclass of it. It returns
        // null when that tab is not attached yet, so callers use ?. and do nothing in that case.
        navHostFragment.childFragmentManager.fragments.forEach { fragment ->
            if (fragmentClass.isAssignableFrom(fragment.javaClass)) {
                return fragment as F
            }
        }
        return null
    }

    /**
     * Refreshes the member flags from the server. It signs a timestamp, posts the JSON request,
     * and on success sets IS_MAIN_HUIYUAN and IS_AUTO_PLAY and caches the result in MMKV. A
     * missing or empty uuid clears both flags at once and sends no request.
     */
    fun getMemberInfoData() {
        // Drops the cached user info before the request is sent. The success handler writes under
        // ConstantUtils.SP_USER_INFO.
        MMKV.defaultMMKV()!!.remove(ConstantUtils.SP_USERINFO)
        val uId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (!TextUtils.isEmpty(uId)) {
            if (uId!!.isNotEmpty()) {
                // The same millisecond timestamp is signed and also sent in the header, so the
                // server can check the signature against it.
                val data = System.currentTimeMillis()
                val sginString =
                    viewModel!!.getSignString(data.toString(), ConstantUtils.HUIYUAN_SERCET)!!
                val head = CommandHeader(ConstantUtils.HUIYUAN_APPID, sginString, data)
                if (uId.isNotEmpty()) {
                    val paramsPayCardInfoData =
                        ParamsPayCardInfoData(ConstantUtils.HUIYUAN_PRODUCTID, uId)
                    val reqBean =
                        PayCardInfoCommon(head, paramsPayCardInfoData, ConstantUtils.HUIYUAN_TOKEN)
                    val gson = Gson()
                    val json = gson.toJson(reqBean)
                    val MEDIA_TYPE_JSON: MediaType? =
                        "application/json; charset=UTF-8".toMediaTypeOrNull()
                    val requestBody = RequestBody.create(MEDIA_TYPE_JSON, json)
                    // Runs in viewModelScope, so a request still in flight is tied to the view
                    // model's lifetime and not to this call.
                    viewModel!!.viewModelScope.callAuthForApiRequest<MemeberInfoDto> {
                        sendRequestApi {
                            viewModel!!.homeRepository.getMemberInfoData(requestBody)
                        }
                        startNetworkRequest {
                        }
                        loadDataSuccess { result, _ ->
                            postInfoError = false
                            // Both flags come from the same list. An empty list clears them both.
                            if (result?.memberPayCardsRelationRespList!!.isNotEmpty()) {
                                val res = result.memberPayCardsRelationRespList
                                ConstantUtils.IS_MAIN_HUIYUAN = isHuiyuanData(res)
                                ConstantUtils.IS_AUTO_PLAY = isAutoPlayData(res)
                            } else {
                                ConstantUtils.IS_MAIN_HUIYUAN = false
                                ConstantUtils.IS_AUTO_PLAY = false
                            }
                            MMKV.defaultMMKV()?.encode(ConstantUtils.SP_USER_INFO, Gson().toJson(result))
                        }
                        loadDataFailure { result, code, message ->
                            postInfoError = true
                        }
                        endNetworkRequest {}
                    }
                }
            } else {
                ConstantUtils.IS_MAIN_HUIYUAN = false
                ConstantUtils.IS_AUTO_PLAY = false
            }
        } else {
            ConstantUtils.IS_MAIN_HUIYUAN = false
            ConstantUtils.IS_AUTO_PLAY = false
        }

        //获取千曲会员信息
        getQianQuKuData()
    }


    /**
     * The retry happens only when the last membership request failed. A successful load is not
     * repeated on each resume.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.getName());
        super.onResume()
        if (postInfoError) {
            getMemberInfoData()
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    //获取千曲会员信息
    fun getQianQuKuData() {
        // Builds the same signed request as getMemberInfoData. The difference is that the params
        // also carry the device manufacturer, "1" and 2.
        val uId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        val data = System.currentTimeMillis()
        val sginString =
            viewModel?.getSignString(data.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val head = CommandHeader(ConstantUtils.HUIYUAN_APPID, sginString, data)
        if (uId!!.isNotEmpty()) {
            val paramsPayCardInfoData =
                ParamsPayCardInfoData(ConstantUtils.HUIYUAN_PRODUCTID, uId,  Build.MANUFACTURER,"1", 2)
            val reqBean =
                PayCardInfoCommon(head, paramsPayCardInfoData, ConstantUtils.HUIYUAN_TOKEN)
            val gson = Gson()
            val json = gson.toJson(reqBean)
            val MEDIA_TYPE_JSON: MediaType? =
                "application/json; charset=UTF-8".toMediaTypeOrNull()
            val requestBody = RequestBody.create(MEDIA_TYPE_JSON, json)
            viewModel!!.viewModelScope.callAuthForApiRequest<MemeberInfoDto> {
                sendRequestApi {
                    viewModel!!.homeRepository.getMemberInfoData(requestBody)
                }
                startNetworkRequest {
                }
                // Both the success and failure handlers are empty, so this call changes no flags
                // and no cache.
                loadDataSuccess { _, _ ->
                }
                loadDataFailure { _, _, _ ->
                }
                endNetworkRequest {}
            }
        }
    }
    //判断用户是否为主会员用户
    fun isHuiyuanData(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>): Boolean {
        // The last item with orderStatus 2 and type 2 decides the result, because each match
        // overwrites isMain. For example, with matches expiring in the past and then in the
        // future, the result is true. With the order reversed, it is false.
        var isMain = false
        for (item in memberPayCardsRelationRespList) {
            if (2 == item.orderStatus) {
                if (2 == item.type) {
                    isMain = item.expiredTime > System.currentTimeMillis()
                }
            }
        }
        return isMain
    }

    //判断用户是否为自动续费用户
    fun isAutoPlayData(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>): Boolean {
        // Uses the same matching as isHuiyuanData, and again the last match wins. Expiry is not
        // checked, so an expired matching card can still report isAutoPay true.
        var isAuto = false
        for (item in memberPayCardsRelationRespList) {
            if (2 == item.orderStatus) {
                if (2 == item.type) {
                    isAuto = item.isAutoPay
                }
            }
        }
        return isAuto
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The deep link is handled first, then membership is refreshed, and only then is the "key"
        // extra read. An intent without extras stops after those two steps.
        jumpUri(intent)
        getMemberInfoData()
        val extras = intent?.extras ?: return
        if (extras.containsKey("key")) {
            val key = extras.getString("key", "")
            val itemid = extras.getString("itemId", "")
            when (key) {
                "1" -> {//首页
                    viewDataBinding?.bnvBottombar?.selectedItemId =
                        R.id.homeFragment
                }
                "2" -> {//视频
                    viewDataBinding?.bnvBottombar?.selectedItemId =
                        R.id.videoFragment
                }
                "3" -> {//现场
                    viewDataBinding?.bnvBottombar?.selectedItemId =
                        R.id.liveFragment
                }
                "22" -> {//首页指定tab
                    viewDataBinding?.bnvBottombar?.selectedItemId =
                        R.id.homeFragment
                    // The tab switch happens just before this lookup. If HomeFragment is not
                    // attached yet, getFragment returns null and the chosen item is dropped.
                    getFragment(HomeFragment::class.java)?.setChooseItemId(itemid)
                }

                "4", "406", "407", "408", "409", "410","411","412","413" -> {//我的
                    viewDataBinding?.bnvBottombar?.selectedItemId =
                        R.id.mineFragment
                    // Key "4" only opens the Mine tab. The other listed keys also pass the key to
                    // MineFragment.openFunction.
                    if (key != "4") {
                        // The 100 ms delay gives the Mine tab time to attach after the tab switch,
                        // so getFragment can find it.
                        viewDataBinding?.bnvBottombar?.postDelayed(
                            {
                                getFragment(MineFragment::class.java)?.openFunction(key)
                            },
                            100L
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
        // Clears the push badge count at startup.
        JPushInterface.setBadgeNumber(this, 0)
        // Subscribes onLoginEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    as NavHostFragment
        val navController = navHostFragment.navController

        // The tab menu is inflated inside initNavigationColor, so this call comes before the bar
        // is bound to the NavController.
        initNavigationColor()
        viewDataBinding?.bnvBottombar?.let { NavigationUI.setupWithNavController(it, navController) }


        // The test-skin switch forces skin 2 with isGrayImage_type "0", which meets the condition
        // just below.
        if (ConstantUtils.is_test_pifu) {
            ConstantUtils.SWITCHSKIN = 2
            ConstantUtils.isGrayImage_type = "0"
        }

        // The skin zip is fetched only for skin 2 with isGrayImage_type "0". downloadSkinZip makes
        // its own further checks.
        if (ConstantUtils.isGrayImage_type == "0" && ConstantUtils.SWITCHSKIN==2){
            onDownloadPiFu()
        }

        val notice = SPUtils.getBoolean(
            ConstantUtils.SP_IS_Showed_PushDialog,
            false
        )
        // The flag is saved as soon as the dialog opens, so the notice shows at most once,
        // whichever button is pressed.
        if (!notice) {
            showPushNotice()
        }

        // The first membership load. Later loads come from onResume after a failure, from
        // onNewIntent and from login events.
        getMemberInfoData()


        // Follows a deep link passed in the launching intent's "data" extra.
        jumpUri(intent)

    }

    private fun onDownloadPiFu(){
        downloadSkinZip()
    }

    private fun showPushNotice() {
        // The flag is saved before the dialog is built, so a crash or kill while it is open still
        // counts as shown.
        SPUtils.save(ConstantUtils.SP_IS_Showed_PushDialog, true)
        val dialog =
            AlertDialog.Builder(this).setCancelable(false)
        val mView =
            View.inflate(this, R.layout.dialog_push_notice, null)
        dialog.setView(mView)
        val tv_normalupdate =
            mView.findViewById<TextView>(R.id.tv_normalupdate)
        val tv_quit = mView.findViewById<TextView>(R.id.tv_quit)
        val dialog1 = dialog.create()
        tv_quit.setOnClickListener {
            dialog1.dismiss()
            // SP_IS_CLOSE_PUSH is written only when the callback reports returnCode 0. Other codes
            // are only logged and leave the stored choice unchanged.
            JPushUPSManager.turnOffPush(this) {
                MyLogger.e("turnOffPush:$it")
                if (it.returnCode == 0) {
                    SPUtils.save(ConstantUtils.SP_IS_CLOSE_PUSH, true)
                }
            }
        }

        tv_normalupdate.setOnClickListener {
            dialog1.dismiss()
            // Turning push on clears SP_IS_CLOSE_PUSH, but only on returnCode 0.
            JPushUPSManager.turnOnPush(this) {
                if (it.returnCode == 0) {
                    SPUtils.save(ConstantUtils.SP_IS_CLOSE_PUSH, false)
                }
            }
        }
        dialog1.show()
        dialog1.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Picks three colors by mSwitchSkin. Value 0, null or anything not listed keeps the theme
     * defaults, 1 is the red-on-white set, and 2 takes colors from ConstantUtils. Then it builds
     * the unchecked/checked ColorStateList, sets icon size and menu, and for skin 2 swaps in
     * custom icons.
     */
    private fun initNavigationColor() {
        // 1.定义item的状态
        val states = arrayOfNulls<IntArray>(2)
        // 未选取状态
        states[0] = intArrayOf(-android.R.attr.state_checked)
        // 选中状态
        states[1] = intArrayOf(android.R.attr.state_checked)
        // 2.定义状态所对应的颜色
        var checkedColor=ContextCompat.getColor(this, R.color.color_theme)
        var uncheckedColor=ContextCompat.getColor(this, R.color.color_838383)
        var navigationBgColor=ContextCompat.getColor(this, R.color.color_222222)

        // mSwitchSkin is read once for the colors and again for the tint, size, menu and icons
        // below. A change between those reads would mix settings.
        when(viewModel?.mSwitchSkin?.value){
            1->{
                checkedColor=ContextCompat.getColor(this, R.color.color_BD3630)
                uncheckedColor=ContextCompat.getColor(this, R.color.color_999999)
                navigationBgColor=ContextCompat.getColor(this, R.color.color_white)
            }
            2->{
                try{
                    // A server color is used only if it contains "#" and has exactly six
                    // characters once every "#" is removed. For example, "#1A2B3C" is parsed,
                    // while "#FFF" or "1A2B3C" falls back to the resource color.
                    checkedColor=if(TextUtils.isEmpty(ConstantUtils.navigationColor) || !ConstantUtils.navigationColor.contains("#") || ConstantUtils.navigationColor.replace("#","").length!=6) ContextCompat.getColor(
                        this,
                        R.color.color_theme
                    ) else Color.parseColor(ConstantUtils.navigationColor)
                    uncheckedColor=if(TextUtils.isEmpty(ConstantUtils.navigationNormalColor) || !ConstantUtils.navigationNormalColor.contains("#") || ConstantUtils.navigationNormalColor.replace("#","").length!=6) ContextCompat.getColor(
                        this,
                        R.color.color_838383
                    ) else Color.parseColor(ConstantUtils.navigationNormalColor)

                    navigationBgColor=if(TextUtils.isEmpty(ConstantUtils.navigationBgColor) || !ConstantUtils.navigationBgColor.contains("#") || ConstantUtils.navigationBgColor.replace("#","").length!=6) ContextCompat.getColor(
                        this,
                        R.color.color_222222
                    ) else Color.parseColor(ConstantUtils.navigationBgColor)
                }catch (e:Exception){
                    e.printStackTrace()
                    navigationBgColor=ContextCompat.getColor(this, R.color.color_222222)
                }
            }
        }

        // 3.创建ColorStateList
        val colorStateList = ColorStateList(states, intArrayOf(uncheckedColor, checkedColor))
        // 4.给BottomNavigationView设置要state
        viewDataBinding?.bnvBottombar?.itemTextColor = colorStateList
        // Only skin 0 tints the icons. Skins 1 and 2 pass null, so their drawables keep their own
        // colors.
        viewDataBinding?.bnvBottombar?.itemIconTintList =
            if (viewModel?.mSwitchSkin?.value == 0) colorStateList else null
        viewDataBinding?.bnvBottombar?.setItemIconSizeRes(
            if (viewModel?.mSwitchSkin?.value == 1) R.dimen.dp_25 else R.dimen.dp_20)

        // Skin 1 uses its own menu resource, and every other value uses the default menu. This
        // must run before initMenuItem, which looks items up by id.
        viewDataBinding?.bnvBottombar?.inflateMenu(if (viewModel?.mSwitchSkin?.value == 1) R.menu.bottom_nav_menu_red else R.menu.bottom_nav_menu)
        viewDataBinding?.bnvBottombar?.setBackgroundColor(
            navigationBgColor
        )
        if(viewModel?.mSwitchSkin?.value == 2){
            initMenuItem()
        }
    }

    /**
     * Replaces each of the four tab icons with the drawable SkinSelectorUtil builds from the
     * skin's selected and normal icons. When that returns null, the tab gets the matching nav_tab
     * resource instead. A missing menu item is skipped by ?. without error.
     */
    fun initMenuItem() {
        val navigation = viewDataBinding?.bnvBottombar
        val homeItem = navigation?.menu?.findItem(R.id.homeFragment);
        val checkedHome = SkinSelectorUtil.checkDrawable(this, ConstantUtils.home_icon,ConstantUtils.home_normal_icon,R.mipmap.ic_home_hl,R.mipmap.ic_home_nm)
        if (null == checkedHome) {
            homeItem?.icon = ContextCompat.getDrawable(
                this,
                R.drawable.nav_tab1
            )
        } else {
            homeItem?.icon = checkedHome
        }

        val videoItem = navigation?.menu?.findItem(R.id.videoFragment);
        val checkedVide = SkinSelectorUtil.checkDrawable(this, ConstantUtils.video_icon,ConstantUtils.video_normal_icon,R.mipmap.ic_video_hl,R.mipmap.ic_video_nm)
        if (null == checkedVide) {
            videoItem?.icon = ContextCompat.getDrawable(
                this,
                R.drawable.nav_tab2
            )
        } else {
            videoItem?.icon = checkedVide
        }
        val liveItem = navigation?.menu?.findItem(R.id.liveFragment);
        val checkedLive = SkinSelectorUtil.checkDrawable(this, ConstantUtils.live_icon,ConstantUtils.live__normal_icon,R.mipmap.ic_live_hl,R.mipmap.ic_live_nm)
        if (null == checkedLive) {
            liveItem?.icon = ContextCompat.getDrawable(
                this,
                R.drawable.nav_tab3
            )
        } else {
            liveItem?.icon = checkedLive
        }
        val mineItem = navigation?.menu?.findItem(R.id.mineFragment);
        val checkedMine = SkinSelectorUtil.checkDrawable(this, ConstantUtils.mine_icon,ConstantUtils.mine_normal_icon,R.mipmap.ic_mine_hl,R.mipmap.ic_mine_nm)
        if (null == checkedMine) {
            mineItem?.icon = ContextCompat.getDrawable(
                this,
                R.drawable.nav_tab4
            )
        } else {
            mineItem?.icon = checkedMine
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

    /**
     * Lets the toolbar up button navigate back within the nav graph.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController: NavController = Navigation.findNavController(this, R.id.nav_host_fragment)
        return navController.navigateUp()
    }

    override fun initViewObservable() {
        // The observer is registered before getUpdateAppInfo is called, so the result cannot
        // arrive before anything is listening.
        viewModel?.gotoVersonupdate?.observe(this) { versionBean -> appUpdate(versionBean) }
        viewModel?.getUpdateAppInfo()
        // The token is refreshed only when a network is available. The update check above runs
        // either way.
        if (NetworkUtil.isNetworkAvailable(this)) {
            viewModel?.refreshToken()
        }
    }

    fun appUpdate(versionBean: UpdataInfoBean) {
        val dialog =
            AlertDialog.Builder(this).setCancelable(versionBean.forceUpdate == 0)
        val mView =
            View.inflate(this,   R.layout.dialog_versionupdate, null)
        dialog.setView(mView)
        val tv_normalupdate =
            mView.findViewById<TextView>(R.id.tv_normalupdate)
        val tv_desc = mView.findViewById<TextView>(R.id.tv_desc)
        val iv_close = mView.findViewById<ImageView>(R.id.iv_close)
        val dialog1 = dialog.create()
        tv_desc.text = "发现新版本v" + versionBean.versionName + ",请前往更新"


        iv_close.setOnClickListener {
            dialog1.dismiss()
            // With forceUpdate 1, closing the dialog also finishes this activity. Other values
            // just close it.
            if (versionBean.forceUpdate == 1) {
                finish()
            }
        }
        tv_normalupdate.setOnClickListener {
            dialog1.dismiss()
            showUpdateView(versionBean)
        }
        dialog1.show()
        dialog1.window?.setBackgroundDrawableResource(R.color.color_trans)
    }

    /**
     * Shows a download dialog that cannot be cancelled and starts the download at once. The same
     * button later works as a retry that starts a new download.
     */
    fun showUpdateView(versionBean: UpdataInfoBean) {
        val dialog =
            AlertDialog.Builder(this).setCancelable(false)
        val mView =
            View.inflate(this, R.layout.dialog_downing, null)
        dialog.setView(mView)
        val tv_progress = mView.findViewById<TextView>(R.id.tv_progress)
        val tv_action = mView.findViewById<TextView>(R.id.tv_action)
        val pb_progress = mView.findViewById<ProgressBar>(R.id.pb_progress)
        val dialog1 = dialog.create()
        dialog1.show()
        dialog1.window?.setBackgroundDrawableResource(R.color.color_trans)
        tv_action.setOnClickListener { downApk(versionBean, tv_progress, pb_progress, tv_action) }
        downApk(versionBean, tv_progress, pb_progress, tv_action)
    }

    /**
     * Downloads the APK to AppPath.getDownloadPath() under versionName, with one connection and
     * callbacks on the UI thread. The button stays hidden unless the task ends without COMPLETED.
     */
    fun downApk(
            versionBean: UpdataInfoBean,
            tv_progress: TextView,
            pb_progress: ProgressBar,
            tv_action: TextView
    ) {
        tv_action.visibility = View.GONE
        var startTime: Long = 0
        val url = versionBean.url ?: ""
        // The file name comes from versionName, not from the server. Because of
        // setPassIfAlreadyCompleted(false), a finished file is not reported as done without a
        // check, so infoReady checks it.
        val task = DownloadTask.Builder(url, File(AppPath.getDownloadPath()))
                .setFilename(versionBean.versionName)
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
        task?.enqueue(object : DownloadListener4WithSpeed() {
            override fun taskStart(task: DownloadTask) {}
            override fun connectStart(
                    task: DownloadTask,
                    blockIndex: Int,
                    requestHeaderFields: Map<String?, List<String?>>
            ) {
            }

            override fun connectEnd(
                    task: DownloadTask,
                    blockIndex: Int,
                    responseCode: Int,
                    responseHeaderFields: Map<String?, List<String?>>
            ) {
            }

            override fun infoReady(
                    task: DownloadTask,
                    info: BreakpointInfo,
                    fromBreakpoint: Boolean,
                    model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                val file = File(task.file, task.filename)
                startTime = System.currentTimeMillis()
                // When a file of the full reported length is already on disk, it is installed and
                // the task is cancelled. taskEnd then gets a non-COMPLETED cause and shows the
                // retry button.
                if (file.exists() && file.length() == info.totalLength) {
                    installApk(file)
                    task.cancel()
                }
            }

            override fun progressBlock(
                    task: DownloadTask,
                    blockIndex: Int,
                    currentBlockOffset: Long,
                    blockSpeed: SpeedCalculator
            ) {
            }

            override fun progress(
                    task: DownloadTask,
                    currentOffset: Long,
                    taskSpeed: SpeedCalculator
            ) {
                // A totalLength of 0 means the size is not known yet. The percent text is skipped
                // then to avoid dividing by zero.
                val totalLength = task.info?.totalLength ?: 0L
                tv_action.visibility = View.GONE
                if (totalLength > 0) {
                    // Integer percent of bytes done. For example, 5,000,000 of 20,000,000 bytes
                    // shows 25%.
                    tv_progress.setText("进度： " + currentOffset * 100 / totalLength + "%")
                }
                // The progress bar works in whole bytes converted to Int.
                pb_progress.max = totalLength.toInt()
                pb_progress.progress = currentOffset.toInt()
            }

            override fun blockEnd(
                    task: DownloadTask,
                    blockIndex: Int,
                    info: BlockInfo,
                    blockSpeed: SpeedCalculator
            ) {
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
                val file = File(task.file, task.filename)
                // Any cause other than COMPLETED, with ERROR among them, re-enables the button as
                // "重试". Only a completed download installs.
                if (cause == EndCause.ERROR || cause !== EndCause.COMPLETED) {
                    tv_action.isEnabled = true
                    tv_action.visibility = View.VISIBLE
                    tv_action.setText("重试")
                    return
                }
                installApk(file)
            }
        })
    }

    /**
     * Starts the system package installer for the downloaded file.
     */
    fun installApk(file: File) {
        val apkIntent = Intent()
        apkIntent.action = Intent.ACTION_INSTALL_PACKAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            apkIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val uri = FileProvider.getUriForFile(this, "com.brilerio.fileprovider", file)
            apkIntent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            apkIntent.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive"
            )
        }
        startActivity(apkIntent)
    }


    //下载皮肤压缩包
    fun downloadSkinZip(){
        // Nothing is downloaded when SKINJSON already holds data, when no zip name is set, or when
        // a skin directory exists already.
        if (!TextUtils.isEmpty(ConstantUtils.SKINJSON)) {
            return
        }
        if (TextUtils.isEmpty(ConstantUtils.SKIN_ZIP_FILE_NAME)) {
            return
        }
        // The existing-skin check looks for the zip name with ".zip" removed. For example,
        // "skin01.zip" checks AppPath.getSkinPath() + "skin01".
        val file = File(AppPath.getSkinPath() + ConstantUtils.SKIN_ZIP_FILE_NAME.replace(".zip", ""))
        if (file.exists()) {
            return
        }
        val task = DownloadTask.Builder(ConstantUtils.SKIN_ZIP_URL, File(AppPath.getSkinPath()))
            .setFilename(ConstantUtils.SKIN_ZIP_FILE_NAME)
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
        // Every listener callback is empty, so this method only saves the zip. Errors are not
        // reported here, and nothing here unpacks the zip.
        task?.enqueue(object : DownloadListener4WithSpeed() {
            override fun taskStart(task: DownloadTask) {}
            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: Map<String?, List<String?>>
            ) {
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: Map<String?, List<String?>>
            ) {
            }

            override fun infoReady(
                task: DownloadTask,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
            }

            override fun progressBlock(
                task: DownloadTask,
                blockIndex: Int,
                currentBlockOffset: Long,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun progress(
                task: DownloadTask,
                currentOffset: Long,
                taskSpeed: SpeedCalculator
            ) {

            }

            override fun blockEnd(
                task: DownloadTask,
                blockIndex: Int,
                info: BlockInfo,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
            }
        })
    }
    /**
     * 监听返回键的点击事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // super is skipped for back, so the default back handling does not run and exit() alone
        // decides whether the activity closes.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Type 2 stops the music player and hides audio. Types 1 and 3 reload membership. Other
        // types are ignored.
        if (mLoginEvent.type == 2) { // 退出登录
            NcpaMusicPlayerManager.getInstance().isShowAudio = false
            NcpaMusicPlayerManager.getInstance().release()
        } else if (mLoginEvent.type == 1 || mLoginEvent.type == 3) {
            getMemberInfoData()
        }
    }

    /**
     * 连续按两次返回键就退出
     */
    private fun exit() {
        // The second press must come within 2000 ms of the one that showed the toast. For example,
        // presses 1500 ms apart finish the activity, while presses 2500 ms apart show the toast
        // again and restart the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次将退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)

        // reset
        if (M3u8Manager.getInstance(this).queueSize != 0) {
            M3u8Manager.getInstance(this).stop()
        }
        // reset
        NcpaMusicPlayerManager.getInstance().isShowAudio = false
        NcpaMusicPlayerManager.getInstance().release()

        // Exits Lelink through LeBoManager as this activity is destroyed.
        LeBoManager.getInstance().exitLelink(true)

    }

    /**
     * uri处理
     */
    fun jumpUri(intent: Intent?) {
        // Only a String extra under "data" is handled. Its parsed Uri goes to AllTypeJumpHelper,
        // and no extra means no jump.
        val uriStr = intent?.getStringExtra("data")
        if (uriStr != null) {
            val uri = Uri.parse(uriStr)
            AllTypeJumpHelper.jump(uri)
        }
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reports each touch to NBS before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each NBS lifecycle override keeps this order: trace call, then super, then a closing trace
     * call where there is one.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.getName());
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(javaClass.getName());
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns();
    }

        public override fun onStart() {
            // Records the start with the NBS state monitor before super.onStart runs.
            NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.getName());
            super.onStart()
            NBSAppInstrumentation.activityStartEndIns();
        }

    public override fun onStop() {
        // Records the stop with the NBS state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.getName());
        super.onStop()
    }
}
