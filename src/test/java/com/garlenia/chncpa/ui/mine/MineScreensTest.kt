/*
 * Drives the screens of the mine tab under Robolectric. Each test clears SPUtils, starts the app
 * and usually signs in with a phone number. It then opens routes through ScreenTests.open and
 * polls with waitFor until view-model lists or on-screen texts reach the expected state. Data is
 * put in place before a screen opens, in one of three ways: repository calls inside runBlocking,
 * rows in the download database, or reflection into ApiStandIn's route data. The shadow
 * application's queue of started activities is shared, and started() drains it, so helpers empty
 * it before an action whose launches they want to read. The WeChat tests install a package that
 * the pay SDK accepts, capture the pay intent, and then feed a PayResp back through
 * WXPayEntryActivity.
 */
package com.garlenia.chncpa.ui.mine

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.brilerio.stub.ApiStandIn
import com.brilerio.wxapi.WXPayEntryActivity
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.build
import com.garlenia.chncpa.ScreenTests.signIn
import com.garlenia.chncpa.ScreenTests.tap
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.activity.MusicPackageDetailActivity
import com.garlenia.chncpa.ui.main.activity.SureOrderActivity
import com.garlenia.chncpa.ui.mine.activity.ExchangeActivity
import com.garlenia.chncpa.ui.mine.activity.MyBuyActivity
import com.garlenia.chncpa.ui.mine.activity.MyExchangeActivity
import com.garlenia.chncpa.ui.mine.activity.MyOrderActivity
import com.garlenia.chncpa.ui.mine.activity.MySaleActivity
import com.garlenia.chncpa.ui.mine.activity.ShopCarActivity
import com.garlenia.chncpa.ui.mine.fragment.DownloadListFragment
import com.garlenia.chncpa.ui.mine.fragment.MyAcceptListFragment
import com.garlenia.chncpa.ui.mine.fragment.MyBuyAudioListFragment
import com.garlenia.chncpa.ui.mine.fragment.MyBuyMusicColumnListFragment
import com.garlenia.chncpa.ui.mine.fragment.MyExchangeListFragment
import com.garlenia.chncpa.ui.mine.fragment.MySendListFragment
import com.garlenia.chncpa.ui.mine.fragment.OrderListFragment
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.m3u8.entity.DownloadEntity
import com.km.kmbaselib.m3u8.util.DownloadDBManager
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The jobs of the "mine" tab and the screens it opens (purchases, gifts, exchanges, orders, cart, downloads,
 * pay results, static pages): each opened by its route as the app opens it, signed in with the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    /**
     * The Robolectric application, used both as the context of built intents and as the target of
     * shadowOf when reading started activities and the package manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Cleared before the app starts, so that a signed-in user or other values a previous test
        // stored in SPUtils are not seen by this one.
        SPUtils.clear()
        ScreenTests.startApp(config = false)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /** The windows of the dialogs on screen. */
    private fun shown(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /**
     * Polls nextStartedActivity until it returns null, so each call returns and removes every
     * intent started since the last call; calling it and ignoring the result is how the tests
     * empty the queue.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** Opens the route as the app does and starts the screen it leads to. */
    private fun open(path: String, extras: Bundle? = null): Activity {
        // Emptied first, so that a later started() returns only what this screen and the actions
        // after it launch.
        started()
        return ScreenTests.open(path, extras)
    }

    /**
     * Returns only the fragments the support manager holds at the moment of the call; ViewPager
     * tabs appear once created, which is why tests switch tabs before looking up a tab's fragment.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragments() = supportFragmentManager.fragments.filterIsInstance<F>()

    @Test
    fun mineTabShowsTheUserAndOpensItsFunctions() {
        signIn("13800000041")
        val main = build(MainActivity::class.java)
        // As a notification or another screen brings MainActivity back with a function code.
        main.newIntent(Intent(app, MainActivity::class.java).putExtra("key", "4"))
        waitFor("the nickname on the mine tab") { texts(main.get().window.decorView).contains("listener0041") }
        // Each function code is paired with the simple class name of the screen it should launch;
        // the check matches on ".Name" at the end of the component class name, so the package of
        // the screen does not matter.
        val functions = mapOf("406" to "MySaleActivity", "407" to "ShopCarActivity", "408" to "MyBuyActivity", "409" to "VisitHistoryActivity",
            "410" to "CollectionActivity", "411" to "MyOrderActivity", "412" to "AppSettingActivity")
        for ((code, screen) in functions) {
            // The queue is emptied before each code, so a screen launched by the previous code
            // cannot satisfy this code's wait.
            started()
            main.newIntent(Intent(app, MainActivity::class.java).putExtra("key", code))
            waitFor("$code opens $screen") { started().any { it.component?.className?.endsWith(".$screen") == true } }
        }
    }

    /** Goods paid earlier: the billing stand-in answers unpaid, so only this test puts paid purchases into its data. */
    private fun paidEarlier() {
        // Reads the private routes field of the ApiStandIn instance, then that object's private
        // data field, which holds the JsonObject the answers are built from.
        val routes = ApiStandIn::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(ApiStandIn.get())
        val data = routes.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(routes) as JsonObject
        // The replace target is the literal text ${self} (the dollar sign is escaped in Kotlin),
        // swapped for selfUrl() before the resource text is parsed.
        val text = javaClass.getResource("purchases.json")!!.readText().replace("\${self}", ApiStandIn.get().selfUrl())
        // Added under "purchases" before signIn and open, so the lists that load when the screen
        // starts already see it.
        data.add("purchases", JsonParser.parseString(text))
    }

    @Test
    fun purchasesAndGiftsListedAndFiltered() {
        paidEarlier()
        signIn("13800000042")
        val screen = open("/base/MypurcheaseActivity") as MyBuyActivity
        // single() also asserts that exactly one audio-list fragment exists when the screen has
        // just opened.
        val tracks = screen.fragments<MyBuyAudioListFragment>().single().viewModel!!
        waitFor("the bought track") { tracks.observableList.size == 1 }
        waitFor("a bought track shown") { texts(screen.window.decorView).contains("Symphony No. 5 in C minor: I. Allegro con brio") }
        screen.viewDataBinding!!.viewPager.setCurrentItem(1, false) // 音乐包
        waitFor("the bought package shown") { texts(screen.window.decorView).contains("Great symphonies") }
        // each tab loads when it is shown
        screen.viewDataBinding!!.viewPager.setCurrentItem(3, false) // 付费栏目
        // mapNotNull keeps only the column fragments whose view model exists; the wait passes as
        // soon as any of them lists exactly the one title.
        val columns = screen.fragments<MyBuyMusicColumnListFragment>().mapNotNull { it.viewModel }
        waitFor("the bought column") { columns.any { it.observableList.map { c -> c.title } == listOf("Symphony hall") } }

        screen.viewDataBinding!!.viewPager.setCurrentItem(4, false) // 转赠
        val send = screen.fragments<MySendListFragment>().single()
        waitFor("the sent gifts") { send.viewModel!!.observableList.size == 2 }
        // Opening the state filter only posts the popup, so the main looper is idled before the
        // private popType field is read through reflection.
        send.viewDataBinding!!.tvSendState.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pop = MySendListFragment::class.java.getDeclaredField("popType").apply { isAccessible = true }.get(send) as PopupWindow
        assertTrue(pop.isShowing)
        // Each direct child of the popup's content is cast to TextView, and the one whose text is
        // "未生效" is clicked to filter the list.
        val choice = (pop.contentView as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) as TextView } }
        choice.single { it.text == "未生效" }.performClick()
        // The whole list must be that single state, so any remaining entry of another state keeps
        // the wait going.
        waitFor("the gifts not yet accepted") { send.viewModel!!.observableList.map { it.statestr } == listOf("未生效") }
        assertEquals("未生效", send.viewDataBinding!!.tvSendState.text.toString())
        waitFor("the gift shown") { texts(screen.window.decorView).contains("受赠人：13900000002") }

        screen.viewDataBinding!!.viewPager.setCurrentItem(5, false) // 受赠
        val accept = screen.fragments<MyAcceptListFragment>().single().viewModel!!
        // Compared as a list, so the received tab must hold exactly the one order B9006.
        waitFor("the received gift") { accept.acceptList.map { it.orderno } == listOf("B9006") }
        waitFor("the received gift shown") { texts(screen.window.decorView).contains("Keyboard favourites") }
        // a received music package opens its page
        accept.acceptList.single().itemJumpOnClick.execute()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MusicPackageDetailActivity::class.java.name, next.component!!.className)
        assertEquals("p2", next.getStringExtra("musicpackId"))
    }

    /** Turned, a screen brings its tabs back through their no-argument constructors: each still lists its own kind. */
    @Test
    fun tabsKeepTheirKindWhenTheScreenIsRecreated() {
        paidEarlier()
        signIn("13800000050")
        // Puts an order of m1 into the 待支付 list, which is the second screen's expected row.
        runBlocking { AppInjection.provideAppDataRepository().immediatelyBuy("2", "m1") }
        val db = DownloadDBManager.getInstance(app)
        // The two rows carry the same file and state layout, with a different fourth argument ("2"
        // for r1, "3" for r3); the checks below expect r1 listed and r3 absent.
        db.insertDownload(DownloadEntity("r1", "Goldberg Variations", "m6", "2", 3, "", null, "03:00", 100, "r1.aac", "p", false, null))
        db.insertDownload(DownloadEntity("r3", "Clair de lune", "m7", "3", 3, "", null, "05:00", 100, "r3.aac", "p", false, null))
        // the tab (付费栏目, 待支付, 付费) and what it lists; the paid downloads leave out the free one
        try {
            for ((path, tab, listed) in listOf(Triple("/base/MypurcheaseActivity", 3, "Symphony hall"),
                    Triple("/base/MyOrderShowActivity", 1, "￥2.0待支付"), Triple("/base/MyDownloadActivity", 1, "Goldberg Variations"))) {
                started()
                // A controller rather than an activity, because recreate() must be called on it;
                // the new instance is read again through get() afterwards.
                val screen = ScreenTests.openController<Activity>(path)
                screen.get().findViewById<ViewPager>(R.id.view_pager).setCurrentItem(tab, false)
                screen.recreate()
                // On every screen the check needs the expected text present and "Clair de lune"
                // absent at the same moment.
                waitFor(listed) { texts(screen.get().window.decorView).let { it.contains(listed) && !it.contains("Clair de lune") } }
            }
        } finally {
            // Runs even when a wait or assertion fails, since it sits in finally.
            listOf("r1", "r3").forEach { db.deleteDownloadByPid(it) } // the download list outlives the test
        }
    }

    @Test
    fun exchangeRecordsAndARefusedCode() {
        signIn("13800000043")
        val list = open("/base/MyExchangeActivity") as MyExchangeActivity
        // The list is indexed in fragment order, so records[0] backs the first tab and records[1]
        // the second (生效中); viewModel must already be set when this line runs.
        val records = list.fragments<MyExchangeListFragment>().map { it.viewModel!! }
        waitFor("all records") { records[0].observableList.size == 2 }
        waitFor("a record shown") { texts(list.window.decorView).contains("Weekly listening card") }
        list.viewDataBinding!!.vpMyExchange.setCurrentItem(1, false) // 生效中
        waitFor("the active record") { records[1].observableList.map { it.data.cardName } == listOf("Monthly listening card") }

        val screen = open("/base/ExchangeActivity") as ExchangeActivity
        assertTrue(texts(screen.window.decorView).contains("立即兑换"))
        // The code is typed into the field and then submitted by tapping the visible button text;
        // the refusal is looked for in a shown dialog, not in a toast.
        screen.viewDataBinding!!.etExchangeNumber.setText("NCPA20261217")
        tap(screen.window.decorView, "立即兑换")
        waitFor("the exchange answer") { shown().any { texts(it).contains("无效兑换码") } }
    }

    @Test
    fun unpaidOrderListedPayChoiceRefusedCardAndDelete() {
        signIn("13800000044")
        runBlocking { AppInjection.provideAppDataRepository().immediatelyBuy("2", "m1") }
        val screen = open("/base/MyOrderShowActivity") as MyOrderActivity
        screen.viewDataBinding!!.viewPager.setCurrentItem(1, false) // 待支付
        // Of the order fragments, the one whose type is "04" is the list behind the 待支付 tab.
        val unpaid = screen.fragments<OrderListFragment>().single { it.type == "04" }
        waitFor("the unpaid order") { unpaid.dataList.size == 1 }
        // orderStatus 0 is what this test and the later ones treat as unpaid.
        assertEquals(0, unpaid.dataList[0].orderStatus)
        waitFor("the order shown") { texts(screen.window.decorView).contains("订单ID：" + unpaid.dataList[0].orderId) }
        waitFor("no no-data message over the order") { !texts(screen.window.decorView).contains("暂无任何数据哦～") }

        // gotoPay is called on the view model rather than by tapping; the pay dialog is then
        // recognised by containing rg_choice_paystyle.
        unpaid.viewModel!!.gotoPay(unpaid.dataList[0])
        lateinit var choice: View
        // The lambda stores the dialog in choice through also, and a non-null result ends the
        // wait, so choice is set once waitFor returns.
        waitFor("the pay choice") { shown().firstOrNull { it.findViewById<View>(R.id.rg_choice_paystyle) != null }?.also { choice = it } != null }
        assertTrue(texts(choice).containsAll(listOf("支付宝支付", "微信支付", "古典卡支付", "立即支付")))
        tap(choice, "古典卡支付")
        choice.findViewById<EditText>(R.id.edit_cardnum).setText("C100")
        choice.findViewById<EditText>(R.id.edit_cardpwd).setText("123456")
        tap(choice, "立即支付")
        waitFor("the card refused") { ShadowToast.getTextOfLatestToast() == "发送失败" }
        // Reloads the list from the server answer, so the status checked next is not the one
        // cached before the pay attempt.
        unpaid.viewModel!!.getData(null)
        waitFor("the order still unpaid") { unpaid.dataList.singleOrNull()?.orderStatus == 0 }

        // The order is removed through the view model; the list becoming empty then brings the
        // no-data message back.
        unpaid.viewModel!!.deleteOrder(unpaid.dataList[0], true)
        waitFor("the order removed") { unpaid.dataList.isEmpty() }
        waitFor("the no-data message") { texts(screen.window.decorView).contains("暂无任何数据哦～") }
    }

    @Test
    fun aTrackAndAPackageAddedToTheCartAreListedAndCheckedOutAsAnOrderOfTheirSum() {
        signIn("13800000045")
        // a track as the stores add it (dataType 2), a package from its page's add-to-cart (dataType 1)
        runBlocking { AppInjection.provideAppDataRepository().addGoodsToShopCart("2", "m2") }
        val pkg = open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p2"); putString("cmsId", "") }) as MusicPackageDetailActivity
        waitFor("the package") { pkg.viewModel!!.musicPackageInfo.value != null }
        pkg.viewModel!!.addCarshopClick.execute()
        waitFor("the package added") { ShadowToast.getTextOfLatestToast() == "加入购物车成功" }
        val screen = open("/base/MyShopCarActivity") as ShopCarActivity
        val vm = screen.viewModel!!
        waitFor("the cart") { texts(screen.window.decorView).containsAll(listOf("Symphony No. 40 in G minor: I. Molto allegro", "Keyboard favourites")) }
        // Both steps are needed for each item: setting isChecked marks it, and handleItemOnClik
        // recomputes allPrice. With the track at 2.0 and the package at 3.0 (the amounts the
        // unpaid rows show in the Alipay test), the sum is "5.00".
        vm.observableList.forEach { it.isChecked.value = true; vm.handleItemOnClik(it) }
        assertEquals("5.00", vm.allPrice.value)
        vm.buyClick.execute()
        lateinit var order: Intent
        waitFor("the order screen") { started().firstOrNull { it.component?.className?.endsWith("SureOrderActivity") == true }?.also { order = it } != null }
        // contentList joins dataType-id pairs with commas in cart order: the track "2-m2", then
        // the package "1-p2".
        assertEquals("2-m2,1-p2", (order.getSerializableExtra("PayParagramBean") as PayParagramBean).contentList)
        // the order records list it with the amount it was made with
        val orders = open("/base/MyOrderShowActivity") as MyOrderActivity
        orders.viewDataBinding!!.viewPager.setCurrentItem(1, false) // 待支付
        waitFor("the order's amount") { texts(orders.window.decorView).contains("￥5.0待支付") }
    }

    /** WeChat on the phone, as its SDK finds it: the app that takes its pay requests. */
    private fun weChatInstalled() {
        // The SDK looks up this package and the pay-entry class name in its metadata; once the
        // package is installed in the shadow package manager, pay requests become intents
        // addressed to com.tencent.mm.
        val weChat = PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry") }
            }
        }
        // Must run before a pay request is made, so that the SDK finds WeChat and sends the
        // request instead of stopping early.
        shadowOf(app.packageManager).installPackage(weChat)
    }

    /**
     * Set by weChatPrepayId and copied by weChatAnswers, so the answer can only be sent after the
     * request has been captured.
     */
    private lateinit var weChatPay: Intent

    /** The prepay id of the pay request that the WeChat SDK hands to WeChat. */
    private fun weChatPrepayId(): String? {
        // Takes the first drained intent whose component is in WeChat's package; any other intents
        // drained by this call are lost.
        waitFor("the WeChat pay request") { started().firstOrNull { it.component?.packageName == "com.tencent.mm" }?.also { weChatPay = it } != null }
        return weChatPay.getStringExtra("_wxapi_payreq_prepayid")
    }

    /** WeChat's answer [errCode] to that request, handed back in its envelope to the app's pay entry, as WeChat does. */
    private fun weChatAnswers(errCode: Int) = build(WXPayEntryActivity::class.java, Intent(weChatPay).setClassName(app, WXPayEntryActivity::class.java.name)
        .putExtras(Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }).putExtra("wx_token_key", "com.tencent.mm.openapi.token")).get()

    /** The unpaid orders' rows under 我的订单 -> 待支付. */
    private fun unpaidOrders(): View {
        // Each call opens a new order screen; callers wait on the returned view, because the tab
        // loads after the switch.
        val orders = open("/base/MyOrderShowActivity") as MyOrderActivity
        orders.viewDataBinding!!.viewPager.setCurrentItem(1, false) // 待支付
        return orders.window.decorView
    }

    @Test
    fun membershipOpenedWithWeChatReachesWeChatFailsThereAndIsListedUnpaidByTheCardsName() {
        // Installed before the sale screen opens, so the pay request made from it goes to WeChat.
        weChatInstalled()
        signIn("13800000047")
        val sale = open("/base/MySaleActivity") as MySaleActivity
        waitFor("the open button") { texts(sale.window.decorView).containsAll(listOf("Full library", "确认协议并开通会员")) }
        tap(sale.window.decorView, "确认协议并开通会员")
        // The order id is set once the membership order exists, and the prepay id compared below
        // is built from it.
        waitFor("the order") { !sale.viewModel!!.orderId.value.isNullOrEmpty() }
        val orderId = sale.viewModel!!.orderId.value!!
        assertEquals("wxSO$orderId", weChatPrepayId()) // the stand-in's prepay id of this order
        // WeChat's send failed (-3): its answer closes the pay entry, and the sale screen, told of the failure, closes as on a cancel (-2)
        assertTrue("the pay entry closes on the answer", weChatAnswers(-3).isFinishing)
        waitFor("the sale screen to close") { sale.isFinishing }
        val rows = unpaidOrders()
        // One row must show the order id, the card's name and its price.
        waitFor("the card order's row with its name") { texts(rows).containsAll(listOf("订单ID：$orderId", "Full library", "￥99.0待支付")) }
    }

    @Test
    fun cartOrderPaidWithWeChatReachesWeChatAndStaysUnpaid() {
        weChatInstalled()
        signIn("13800000048")
        runBlocking { AppInjection.provideAppDataRepository().addGoodsToShopCart("2", "m2") }
        val cart = open("/base/MyShopCarActivity") as ShopCarActivity
        waitFor("the cart") { cart.viewModel!!.observableList.size == 1 }
        cart.viewModel!!.observableList.forEach { it.isChecked.value = true; cart.viewModel!!.handleItemOnClik(it) }
        cart.viewModel!!.buyClick.execute()
        lateinit var next: Intent
        waitFor("the order screen") { started().firstOrNull { it.component?.className?.endsWith("SureOrderActivity") == true }?.also { next = it } != null }
        // Built from the captured intent, because Robolectric only records the launch and does not
        // start the screen.
        val screen = build(SureOrderActivity::class.java, next).get()
        // The order bean is read before paying, so its orderNo and orderId can be compared with
        // the prepay id and the unpaid row.
        val order = screen.viewModel!!.mPayParagramBean!!
        waitFor("the pay button") { texts(screen.window.decorView).contains("立即支付") }
        tap(screen.window.decorView, "立即支付")
        // Paying first shows a notice with "确认购买"; the pay choice appears only after that notice
        // is confirmed.
        waitFor("the notice") { shown().any { texts(it).contains("确认购买") } }
        tap(shown().first { texts(it).contains("确认购买") }, "确认购买")
        lateinit var choice: View
        waitFor("the pay choice") { shown().firstOrNull { texts(it).contains("微信支付") }?.also { choice = it } != null }
        tap(choice, "微信支付")
        tap(choice, "立即支付")
        // Cart orders use "wx" plus the order number, while the membership order above used "wxSO"
        // plus its order id.
        assertEquals("wx" + order.orderNo, weChatPrepayId()) // the stand-in's prepay id of this order
        val rows = unpaidOrders()
        waitFor("the order unpaid") { texts(rows).containsAll(listOf("订单ID：" + order.orderId, "￥2.0待支付")) }
    }

    @Test
    fun cartPackageAndTrackOrdersPaidAgainFromUnpaidOrdersReachAlipayAndStayUnpaid() {
        signIn("13800000049")
        // The package (type 1) goes into the cart first, then the track (type 2).
        runBlocking { for ((type, id) in listOf("1" to "p2", "2" to "m2")) AppInjection.provideAppDataRepository().addGoodsToShopCart(type, id) }
        val cart = open("/base/MyShopCarActivity") as ShopCarActivity
        waitFor("the cart") { cart.viewModel!!.observableList.size == 2 }
        // each as an order of its own: the package, then the track
        for (title in listOf("Keyboard favourites", "Symphony No. 40 in G minor: I. Molto allegro")) {
            // Only the item with the loop's title is checked, but handleItemOnClik runs on every
            // item so totals follow the new choice; each pass makes an order of one item.
            cart.viewModel!!.observableList.forEach { it.isChecked.value = it.title == title; cart.viewModel!!.handleItemOnClik(it) }
            cart.viewModel!!.buyClick.execute()
            // started() drains the queue as it checks, so the second pass waits for a new launch
            // and not the first one.
            waitFor("the order screen") { started().any { it.component?.className?.endsWith("SureOrderActivity") == true } }
        }
        val orders = open("/base/MyOrderShowActivity") as MyOrderActivity
        orders.viewDataBinding!!.viewPager.setCurrentItem(1, false) // 待支付
        val unpaid = orders.fragments<OrderListFragment>().single { it.type == "04" }
        val vm = unpaid.viewModel!!
        // The index is the row to scroll to: the package's ￥3.0 row comes first, then the track's
        // ￥2.0 row.
        for ((row, pair) in listOf("￥3.0待支付" to "Keyboard favourites", "￥2.0待支付" to "Symphony No. 40 in G minor: I. Molto allegro").withIndex()) {
            val (sum, name) = pair
            unpaid.viewDataBinding!!.mSwipeRecyclerView.scrollToPosition(row)
            waitFor("the order's row") { texts(orders.window.decorView).contains(sum) }
            // Tapping the row's amount text opens that order's pay choice.
            tap(orders.window.decorView, sum)
            lateinit var choice: View
            waitFor("the pay choice") { shown().firstOrNull { it.findViewById<View>(R.id.rg_choice_paystyle) != null }?.also { choice = it } != null }
            tap(choice, "支付宝支付")
            tap(choice, "立即支付")
            // mPayBody is what the order answer returned for the pay request; each pass waits for
            // the goods name of that row.
            waitFor("the pay body of $name") { vm.mPayBody.value == name } // the stand-in's body: the goods sent
            assertFalse(vm.mOrderId.value.isNullOrEmpty())
        }
        vm.getData(null)
        // Reloaded after both attempts: at least two orders, and every one of them still has
        // status 0.
        waitFor("the orders unpaid") { vm.dataAllList.value.orEmpty().size >= 2 && vm.dataAllList.value!!.all { it.orderStatus == 0 } }
    }

    @Test
    fun cartItemsDeleted() {
        signIn("13800000046")
        runBlocking { for (m in listOf("m2", "m3")) AppInjection.provideAppDataRepository().addGoodsToShopCart("2", m) }
        val screen = open("/base/MyShopCarActivity") as ShopCarActivity
        val vm = screen.viewModel!!
        waitFor("the cart") { vm.observableList.size == 2 }
        // Each round checks and deletes the first item, so 1 item is left after the first round
        // and 0 after the second.
        for (left in listOf(1, 0)) {
            vm.observableList[0].isChecked.value = true
            vm.deleteClick.execute()
            shadowOf(Looper.getMainLooper()).idle()
            // Confirmed through tv_normalupdate on the latest dialog, once the idled looper has
            // shown it.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_normalupdate).performClick()
            waitFor("the delete") { vm.observableList.size == left }
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun downloadsListedByState() {
        val db = DownloadDBManager.getInstance(app)
        // d1 is expected in the finished list and d2, with progress 40 and no file name, in the
        // downloading list.
        db.insertDownload(DownloadEntity("d1", "Goldberg Variations", "m6", "2", 3, "", null, "03:00", 100, "d1.aac", "p", false, null))
        db.insertDownload(DownloadEntity("d2", "Moonlight Sonata", "m5", "2", 2, "", null, "05:00", 40, null, "p", false, null))
        // No sign-in is needed; the lists are read from the download database.
        val screen = open("/base/MyDownloadActivity") as FragmentActivity
        val vm = screen.fragments<DownloadListFragment>().first().viewModel!!
        waitFor("both lists") { vm.observableListDownloaded.size == 1 && vm.observableListDownloading.size == 1 }
        waitFor("the finished download shown") { texts(screen.window.decorView).contains("Goldberg Variations") }
        assertEquals("Moonlight Sonata", vm.observableListDownloading[0].data.name)
    }

    @Test
    fun payResultScreens() {
        val fail = open("/app/PayFailActivity", Bundle().apply { putString("paystr", "支付失败") })
        assertTrue(texts(fail.window.decorView).contains("支付失败"))

        val done = open("/app/PaySucessActivity", Bundle().apply { putBoolean("isSendPay", true) })
        assertTrue(texts(done.window.decorView).contains("5s后自动返回"))
        // Advances the main looper past the 5-second countdown the screen shows, after which it
        // finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(done.isFinishing)
        // a paid gift goes back to the gifts tab of my purchases
        assertEquals(4, started().single().getIntExtra("postion", 0))
    }

    @Test
    fun memberAndStaticScreensShowTheirTexts() {
        signIn("13800000046")
        // Shows the signed-in user's nickname together with the not-a-member texts.
        val noMember = open("/base/MyNoSaleActivity")
        waitFor("the member state") { texts(noMember.window.decorView).containsAll(listOf("listener0046", "您当前未开通会员", "开通会员")) }
        val sale = open("/base/MySaleActivity") as MySaleActivity
        waitFor("the member sale page") { texts(sale.window.decorView).containsAll(listOf("listener0046", "确认协议并开通会员")) }
        // the membership card of the app's product id: its rule a row with its prices, whose tap shows its description
        waitFor("the card's rule") { texts(sale.window.decorView).containsAll(listOf("Full library", "99.0", "¥99.0")) }
        assertEquals("Full library", sale.viewModel!!.mHuiYuanData.value?.name)
        sale.viewModel!!.isVisibity.value = false // the first rule's description shows at load; hidden, the tap shows it
        tap(sale.window.decorView, "Full library")
        waitFor("the rule's description") { texts(sale.window.decorView).contains("Every track of the store for a year.") }
        // covered lists the texts drawn over one another on the page; an empty list means none
        // overlap.
        assertEquals(listOf<String>(), ScreenTests.covered(sale.window.decorView))
        for ((route, text) in listOf("/base/AboutUsActivity" to "关于我们", "/base/ContactUsActivity" to "联系我们", "/app/DisclaimerActivity" to "免责声明")) {
            // The route is the assertion message, so a failure names the page that lacked its
            // title.
            assertTrue(route, texts(open(route).window.decorView).contains(text))
        }
    }
}
