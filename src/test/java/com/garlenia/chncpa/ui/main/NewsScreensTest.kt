/*
 * Drives the news screens under Robolectric and checks them. Each test starts the app in start()
 * and then reaches a screen in one of two ways: it walks MainActivity's fragment tree down to
 * HomeFragment, NewsHomeFragment and the NewsListFragment pages, or it opens a route with open().
 * It then waits on view-model values or the WebView shadow before asserting. The web page tests
 * take the WebApi object that the screen registers on its WebView and call its methods as the
 * page's script would. Preferences are cleared before every test, so a test that needs a signed-in
 * user or accepted privacy terms sets that up itself.
 */
package com.garlenia.chncpa.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.MyApplication
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.build
import com.garlenia.chncpa.ScreenTests.open
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.ui.common.activity.LoginSmsActivity
import com.garlenia.chncpa.ui.common.activity.WebViewActivity
import com.garlenia.chncpa.ui.main.activity.NewsDetailActivity
import com.garlenia.chncpa.ui.main.fragment.HomeFragment
import com.garlenia.chncpa.ui.main.fragment.NewsHomeFragment
import com.garlenia.chncpa.ui.main.fragment.NewsListFragment
import com.garlenia.chncpa.utils.WebApi
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The news pages of the home tab, the news article and the web page screen with its JS bridge, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class NewsScreensTest {
    /**
     * Read through a getter on each use, so it always gives the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Clearing first means no sign-in or privacy choice from an earlier test is left behind;
        // startApp then runs on empty preferences.
        SPUtils.clear()
        // The launcher loads the app's config (the news list, article and page URLs) before any screen opens.
        ScreenTests.startApp()
    }

    @After
    fun stop() = ScreenTests.stopApp()

    @Test
    fun homeNewsTabShowsItsSubTabsAndTheNewsList() {
        // The privacy agreement is stored and initFullMode called before MainActivity is built, so
        // the activity starts as it would after the user accepted the terms.
        SPUtils.save(ConstantUtils.SP_IS_AGREE_PRIVACY, true)
        (app as MyApplication).initFullMode()
        val main = build(MainActivity::class.java).get()
        lateinit var home: HomeFragment
        // HomeFragment is a child of one of MainActivity's fragments, one level down. The
        // condition stores it in home and holds once its pager has at least one page. Because ?:
        // binds tighter than >, a missing adapter counts as 0 pages.
        waitFor("the home tabs") {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomeFragment>().firstOrNull()?.also { home = it }?.view
                ?.findViewById<ViewPager>(R.id.view_pager)?.adapter?.count ?: 0 > 0
        }
        val pager = home.requireView().findViewById<ViewPager>(R.id.view_pager)
        // Picks the page by its title 资讯 rather than by a fixed index; first throws if no page has
        // that title, which fails the test.
        pager.setCurrentItem((0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == "资讯" }, false)
        lateinit var news: NewsHomeFragment
        waitFor("the news page") {
            home.childFragmentManager.fragments.filterIsInstance<NewsHomeFragment>().firstOrNull()?.also { news = it }?.view != null
        }
        // Checks the list view-model's items rather than the views, so the title counts even
        // before its row is laid out; any of the sub-tab pages may hold it.
        waitFor("the news list") {
            news.childFragmentManager.fragments.filterIsInstance<NewsListFragment>()
                .any { it.viewModel?.observableList?.map { item -> item.title }?.contains("New season opens with Beethoven") == true }
        }
        // The texts under the news page must include the three sub-tab titles and the first
        // article's title; the assertion message lists everything that was shown.
        val shown = texts(news.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("全部", "国内", "国外", "New season opens with Beethoven")))
    }

    /** Turned, the screen brings the news pages back through their no-argument constructors: 国外, not loaded before, loads its own category. */
    @Test
    fun newsPagesLoadTheirOwnCategoryAfterTheScreenIsRecreated() {
        SPUtils.save(ConstantUtils.SP_IS_AGREE_PRIVACY, true)
        (app as MyApplication).initFullMode()
        val main = build(MainActivity::class.java)
        // These are lambdas rather than values because recreate() replaces the activity and every
        // fragment, so each lookup has to start again from main.get().
        val home = { main.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomeFragment>().firstOrNull() }
        val news = { home()?.childFragmentManager?.fragments?.filterIsInstance<NewsHomeFragment>()?.firstOrNull() }
        val pager = { f: Fragment? -> f?.view?.findViewById<ViewPager>(R.id.view_pager) }
        waitFor("the home tabs") { pager(home())?.adapter?.count ?: 0 > 0 }
        pager(home())!!.let { p -> p.setCurrentItem((0 until p.adapter!!.count).first { p.adapter!!.getPageTitle(it) == "资讯" }, false) }
        // The news page must have built its list pages before the recreation, so the state being
        // restored includes them.
        waitFor("the news pages") { news()?.childFragmentManager?.fragments.orEmpty().any { it is NewsListFragment } }
        main.recreate()
        // The restored news page's pager exists only once its view has been created again.
        waitFor("the news page again") { pager(news()) != null }
        // Index 2 follows the sub-tab order 全部, 国内, 国外 asserted in the previous test.
        pager(news())!!.setCurrentItem(2, false) // 国外
        waitFor("国外's news") {
            news()!!.childFragmentManager.fragments.filterIsInstance<NewsListFragment>().any {
                // isResumed picks out the page the pager shows. That page's pageId must be the
                // other-news template id and its list must be non-empty. A page restored with no
                // category, or with the wrong one, fails this.
                it.isResumed && it.viewModel?.pageId?.value == ConstantUtils.TEMPLATE_ID_NEWS_OTHER && it.viewModel!!.observableList.isNotEmpty()
            }
        }
    }

    @Test
    fun newsArticleIsShownInItsWebView() {
        // The route opens NewsDetailActivity with the article id n1 under the template-list id
        // key.
        val screen = open("/app/NewsDetailActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "n1")
        }) as NewsDetailActivity
        waitFor("the article") { screen.viewModel?.title?.value == "New season opens with Beethoven" }
        // The article's WebView must have loaded the detail URL template with the id appended; for
        // n1 that is NEWS_DETAIL_URL_TEMPLATE + "n1".
        assertEquals(ConstantUtils.NEWS_DETAIL_URL_TEMPLATE + "n1", shadowOf(screen.viewDataBinding!!.wbContent).lastLoadedUrl)
    }

    @Test
    fun newsArticleMoreButtonOffersCollectAndShare() {
        // Two articles are checked in turn. startsWith lets the second one match a title that only
        // begins with Chamber series.
        for ((id, title) in listOf("n1" to "New season opens with Beethoven", "n2" to "Chamber series")) {
            val screen = open("/app/NewsDetailActivity", Bundle().apply {
                putString(ConstantUtils.bundle_key_totemplatelist_withid, id)
            }) as NewsDetailActivity
            waitFor("the article") { screen.viewModel?.title?.value?.startsWith(title) == true }
            val more = ArrayList<View>()
            // FIND_VIEWS_WITH_TEXT matches every view whose text contains 更多, ignoring case, so
            // hidden copies are collected too.
            screen.window.decorView.findViewsWithText(more, "更多", View.FIND_VIEWS_WITH_TEXT)
            // single fails the test if no shown view carries the word, or if more than one does.
            more.single { it.isShown }.performClick()
            // Running the main looper's posted work makes the action dialog show before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            val actions = ShadowDialog.getLatestDialog()
            assertTrue(actions.isShowing)
            assertTrue(texts(actions.window!!.decorView).containsAll(listOf("收藏", "分享")))
            // Dismissed before the next article opens and brings up its own dialog.
            actions.dismiss()
        }
    }

    @Test
    fun webPageLoadsAndItsBridgeServesThePage() {
        // The detail URL of article n2 is handed to the generic web page screen.
        val url = ConstantUtils.NEWS_DETAIL_URL_TEMPLATE + "n2"
        val screen = open("/base/WebviewActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_towebshow_withurl, url)
        }) as WebViewActivity
        val web = shadowOf(screen.viewDataBinding!!.webView)
        assertEquals(url, web.lastLoadedUrl)
        // The screen registers its WebApi on the WebView under the name ConstantUtils.SP_APPKEY;
        // the test calls it directly.
        val bridge = web.getJavascriptInterface(ConstantUtils.SP_APPKEY) as WebApi

        // signed out: the page's user request leads to the sign-in screen
        bridge.getUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes intents off the application's queue in order. This call reads
        // the sign-in intent, so the later read gets the intent started after it. The web screen
        // also finishes itself here.
        assertEquals(LoginSmsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)

        // a page template jump opens that page: a news article
        bridge.jumpNewPage("{\"vtype\":\"31\",\"itemId\":\"n1\",\"itemUrl\":\"\",\"title\":\"n1\"}")
        shadowOf(Looper.getMainLooper()).idle()
        val next: Intent = shadowOf(app).nextStartedActivity
        // The jump with vtype 31 and itemId n1, with an empty itemUrl, must start
        // NewsDetailActivity and pass n1 as its id extra.
        assertEquals(NewsDetailActivity::class.java.name, next.component!!.className)
        assertEquals("n1", next.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid))
    }

    @Test
    fun webPageAskingForTheUserOnEachLoadIsReloadedOnce() {
        // The user is signed in first so that the bridge has a user to give the page.
        ScreenTests.signIn("13800000054")
        val screen = open("/base/WebviewActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_towebshow_withurl, ConstantUtils.NEWS_DETAIL_URL_TEMPLATE + "n1")
        }) as WebViewActivity
        val web = shadowOf(screen.viewDataBinding!!.webView)
        val bridge = web.getJavascriptInterface(ConstantUtils.SP_APPKEY) as WebApi
        // the page asks for the user on load, is given it and reloaded, and the reloaded page asks again
        for (load in 1..3) {
            // The three calls stand for the first load, the reload that follows it, and a later
            // call; only one reload may come of them.
            bridge.getUserInfoNoJumpToLoginPage()
            // Advancing the clock 2 seconds also runs work posted with a delay before the next
            // call comes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // The user reaches the page as evaluated script that calls loginSucceed.
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.startsWith("javascript:loginSucceed("))
        assertEquals(1, web.reloadInvocations)
    }

    @Test
    fun signedInUserIsHandedOnlyToPagesOfTheOpenedHost() {
        ScreenTests.signIn("13800000055")
        val url = ConstantUtils.NEWS_DETAIL_URL_TEMPLATE + "n1"
        val screen = open("/base/WebviewActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_towebshow_withurl, url)
        }) as WebViewActivity
        val web = screen.viewDataBinding!!.webView
        // The test calls the client's onPageFinished itself to mark each load as finished, since
        // the shadowed WebView does not run a real page.
        val client = shadowOf(web).webViewClient
        // a link followed to another site: neither its load nor its use of the bridge gets the user
        web.loadUrl("https://www.example.org/")
        // This marks the page on the other site as finished, before the bridge call.
        client.onPageFinished(web, "https://www.example.org/")
        (shadowOf(web).getJavascriptInterface(ConstantUtils.SP_APPKEY) as WebApi).getUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        // The foreign URL is still the last one loaded and no script was evaluated: neither that
        // page's finish nor its bridge call handed over the user.
        assertEquals("https://www.example.org/", shadowOf(web).lastLoadedUrl)
        assertEquals(null, shadowOf(web).lastEvaluatedJavascript)
        // the opened page's host gets it
        client.onPageFinished(web, url)
        // A finish on the opened URL hands the user over by loading a javascript: URL, so it
        // appears in lastLoadedUrl rather than lastEvaluatedJavascript.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:loginSucceed("))
    }

    @Test
    fun webPageBridgeGivesTheUserAndLogsOut() {
        val phone = "13800000041"
        // Signs in through the SMS sign-in view model in order: phone, code request, the code
        // recorded for that phone, agreement, then the login command.
        val login = (open("/base/LoginSmsActivity", Bundle()) as LoginSmsActivity).viewModel!!
        login.phoneTextChanged.execute(phone)
        login.getLoginSmsCode(phone, SendCodeType.LOGIN_FAST_TYPE)
        // The code exists only after the request has been handled, so the test waits before
        // reading it; the !! on the next line relies on this wait.
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        login.smscodeTextChanged.execute(ApiStandIn.get().smsCodeFor(phone)!!)
        login.checkIsAgree.execute(true)
        login.loginClick.execute()
        // A stored user uuid shows that the login has completed.
        waitFor("the login") { !SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty() }
        // Drops the intents that the login started, so the final assertion sees only the one
        // started by logout.
        shadowOf(app).clearNextStartedActivities()

        val screen = open("/base/WebviewActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_towebshow_withurl, ConstantUtils.NEWS_DETAIL_URL_TEMPLATE + "n1")
        }) as WebViewActivity
        val web = shadowOf(screen.viewDataBinding!!.webView)
        val bridge = web.getJavascriptInterface(ConstantUtils.SP_APPKEY) as WebApi
        bridge.getUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        // The script handed to the page must contain this user's uuid, read back from the
        // preferences.
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.startsWith("javascript:loginSucceed(") &&
                web.lastEvaluatedJavascript.contains(SPUtils.getString(ConstantUtils.SP_USER_UUID)!!))

        // the page's logout closes the account at the stand-in, clears the session and opens the sign-in
        bridge.logout()
        // Logout completes over several steps, so the test waits for the screen to finish before
        // checking the cleared uuid and the sign-in intent.
        waitFor("the logout") { screen.isFinishing }
        assertTrue(SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty())
        assertEquals(LoginSmsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
