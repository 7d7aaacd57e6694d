package com.garlenia.chncpa.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.MyApplication
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.common.activity.LoginSmsActivity
import com.garlenia.chncpa.ui.common.activity.WebViewActivity
import com.garlenia.chncpa.ui.main.activity.NewsDetailActivity
import com.garlenia.chncpa.ui.main.fragment.HomeFragment
import com.garlenia.chncpa.ui.main.fragment.NewsHomeFragment
import com.garlenia.chncpa.ui.main.fragment.NewsListFragment
import com.garlenia.chncpa.utils.WebApi
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The news pages of the home tab, the news article and the web page screen with its JS bridge, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class NewsScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        for (cls in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
            runCatching { Class.forName(cls).getDeclaredField("mContext").apply { isAccessible = true }.set(null, app) }
        }
        // A device has an Android id (the app's request headers carry it); Robolectric's has none.
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SPUtils.clear()
        ApiStandIn.start()
        // The launcher loads the app's config (the news list, article and page URLs) before any screen opens.
        val repo = AppInjection.provideAppDataRepository()
        APPConfigManager.instance.updateConfig(repo.downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<Activity>>()

    @After
    fun stop() {
        // The screens' EventBus subscriptions would outlive the test.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        ApiStandIn.stop()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!cond()) {
            assertTrue("timed out waiting for $what (last message: ${ShadowToast.getTextOfLatestToast()})", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> open(path: String, extras: Bundle): A {
        ARouter.getInstance().build(path).with(extras).navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { opened += it }.get() as A
    }

    @Test
    fun homeNewsTabShowsItsSubTabsAndTheNewsList() {
        SPUtils.save(ConstantUtils.SP_IS_AGREE_PRIVACY, true)
        (app as MyApplication).initFullMode()
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it as org.robolectric.android.controller.ActivityController<Activity> }.get()
        lateinit var home: HomeFragment
        waitFor("the home tabs") {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomeFragment>().firstOrNull()?.also { home = it }?.view
                ?.findViewById<ViewPager>(R.id.view_pager)?.adapter?.count ?: 0 > 0
        }
        val pager = home.requireView().findViewById<ViewPager>(R.id.view_pager)
        pager.setCurrentItem((0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == "资讯" }, false)
        lateinit var news: NewsHomeFragment
        waitFor("the news page") {
            home.childFragmentManager.fragments.filterIsInstance<NewsHomeFragment>().firstOrNull()?.also { news = it }?.view != null
        }
        waitFor("the news list") {
            news.childFragmentManager.fragments.filterIsInstance<NewsListFragment>()
                .any { it.viewModel?.observableList?.map { item -> item.title }?.contains("New season opens with Beethoven") == true }
        }
        val shown = texts(news.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("全部", "国内", "国外", "New season opens with Beethoven")))
    }

    @Test
    fun newsArticleIsShownInItsWebView() {
        val screen = open<NewsDetailActivity>("/app/NewsDetailActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "n1")
        })
        waitFor("the article") { screen.viewModel?.title?.value == "New season opens with Beethoven" }
        assertEquals(ConstantUtils.NEWS_DETAIL_URL_TEMPLATE + "n1", shadowOf(screen.viewDataBinding!!.wbContent).lastLoadedUrl)
    }

    @Test
    fun webPageLoadsAndItsBridgeServesThePage() {
        val url = ConstantUtils.NEWS_DETAIL_URL_TEMPLATE + "n2"
        val screen = open<WebViewActivity>("/base/WebviewActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_towebshow_withurl, url)
        })
        val web = shadowOf(screen.viewDataBinding!!.webView)
        assertEquals(url, web.lastLoadedUrl)
        val bridge = web.getJavascriptInterface(ConstantUtils.SP_APPKEY) as WebApi

        // signed out: the page's user request leads to the sign-in screen
        bridge.getUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginSmsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)

        // a page template jump opens that page: a news article
        bridge.jumpNewPage("{\"vtype\":\"31\",\"itemId\":\"n1\",\"itemUrl\":\"\",\"title\":\"n1\"}")
        shadowOf(Looper.getMainLooper()).idle()
        val next: Intent = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, next.component!!.className)
        assertEquals("n1", next.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid))
    }

    @Test
    fun webPageBridgeGivesTheUserAndLogsOut() {
        val phone = "13800000041"
        val login = open<LoginSmsActivity>("/base/LoginSmsActivity", Bundle()).viewModel!!
        login.phoneTextChanged.execute(phone)
        login.getLoginSmsCode(phone, SendCodeType.LOGIN_FAST_TYPE)
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        login.smscodeTextChanged.execute(ApiStandIn.get().smsCodeFor(phone)!!)
        login.checkIsAgree.execute(true)
        login.loginClick.execute()
        waitFor("the login") { !SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty() }
        shadowOf(app).clearNextStartedActivities()

        val screen = open<WebViewActivity>("/base/WebviewActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_towebshow_withurl, ConstantUtils.NEWS_DETAIL_URL_TEMPLATE + "n1")
        })
        val web = shadowOf(screen.viewDataBinding!!.webView)
        val bridge = web.getJavascriptInterface(ConstantUtils.SP_APPKEY) as WebApi
        bridge.getUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.startsWith("javascript:loginSucceed(") &&
                web.lastEvaluatedJavascript.contains(SPUtils.getString(ConstantUtils.SP_USER_UUID)!!))

        // the page's logout closes the account at the stand-in, clears the session and opens the sign-in
        bridge.logout()
        waitFor("the logout") { screen.isFinishing }
        assertTrue(SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty())
        assertEquals(LoginSmsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
