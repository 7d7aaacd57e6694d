/*
 * Runs the order-confirmation and payment screen. initData copies the launching Intent's extras
 * into SureOrderViewModel, and the LiveData observers in initViewObservable open the confirm and
 * pay-method dialogs and start Alipay. Alipay runs on a worker thread, and its result map comes
 * back through mHandler on the main looper. mHandler builds an OrderSuccessStatus and calls
 * onOrderSuccessStatus, which is also an EventBus subscriber. That method stores the status in
 * mCurrentOrderSuccessStatus and asks the view model to query the order. The orderChaXun observer
 * then reads the stored status to pick the success or fail screen, so the status must be stored
 * before the query result arrives.
 */
package com.garlenia.chncpa.ui.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivitySureOrderBinding
import com.garlenia.chncpa.databinding.DialogPaychoiceBinding
import com.garlenia.chncpa.ui.main.viewmodel.SureOrderViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.OrderSuccessStatus
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.PayResult
import com.km.kmbaselib.business.bean.requset.StateOrder
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SureOrderActivity : KmBaseActivity<ActivitySureOrderBinding, SureOrderViewModel>(){

    /**
     * Last status passed to onOrderSuccessStatus, with its orderId already replaced. The
     * orderChaXun observer reads it to choose where to navigate.
     */
    private var mCurrentOrderSuccessStatus:OrderSuccessStatus? = null

    /**
     * Filled in initData from the "newPayParagramBean" extra. mHandler compares its title with
     * "转赠" to set the third OrderSuccessStatus argument; when the bean is null, the title falls
     * back to "" and the result is false.
     */
    private var mNewPayParagramBean: NewPayParagramBean? = null

    override fun getLayoutId(): Int = R.layout.activity_sure_order

    override fun getViewModelId(): Int = 84


    /**
     * what value that tags messages from the Alipay thread, so handleMessage can tell them apart
     * from other messages.
     */
    private val SDK_PAY_FLAG = 0x0066

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread even though the pay thread
     * sends the message.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // obj is the map that payV2 returned in the mPayBody observer.
                    val payResult = PayResult(msg.obj as MutableMap<String, String>)
                    val resultStatus = payResult.resultStatus

                    Log.e("--orderInfo--", "payResult:${payResult}")

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功")
                        // Built with the SUCCESS name, the "转赠" title flag and the current order
                        // id, or "" when that id is null. onOrderSuccessStatus overwrites the
                        // orderId again anyway.
                        val status = OrderSuccessStatus(
                            "",
                            StateOrder.SUCCESS.name,
                            if (mNewPayParagramBean?.title ?: "" == "转赠") true else false,
                            viewModel?.mOrderId?.value ?: ""
                        )
                        onOrderSuccessStatus(status)

                    } else {
                        // Any resultStatus other than the success value is reported as FAIL, but
                        // it still goes through the order query before the fail screen is shown.
                        val status = OrderSuccessStatus(
                            "",
                            StateOrder.FAIL.name,
                            if (mNewPayParagramBean?.title ?: "" == "转赠") true else false,
                            viewModel?.mOrderId?.value ?: ""
                        )
                        onOrderSuccessStatus(status)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun initData() {
        // Registered first so that onOrderSuccessStatus can receive posts while the screen is
        // open; onDestroy unregisters it.
        EventBus.getDefault().register(this)


        val height = ImmersionBar.getStatusBarHeight(this)
        // The status bar is transparent (initImmersionBar sets color_trans), so the header is
        // pushed down by the bar's height to keep clear of it.
        viewDataBinding?.clHeader?.setPadding(0, height, 0, 0)

        setHideAudioWindow()


        // The caller supplies newPayParagramBean (a new order) or PayParagramBean (an order already
        // created by the cart or a gift). bottomVipJumpBean below is optional and becomes null when absent.
        mNewPayParagramBean =
            intent?.getSerializableExtra("newPayParagramBean") as? NewPayParagramBean
        (intent?.getSerializableExtra("PayParagramBean") as? PayParagramBean)?.let { viewModel?.initData(it) }

        viewModel?.bottomVipJumpBean =
            intent?.getSerializableExtra("bottomVipJumpBean") as? BottomVipJumpBean

        intent?.getStringExtra("presentName")?.let {
            viewModel?.presentName?.value = it
        }
        intent?.getStringExtra("presentPhone")?.let {
            viewModel?.presentPhone?.value = it
        }

        // Nullable because intent is read with ?.; a null intent stores null rather than false.
        val isZaoNiao = intent?.getBooleanExtra("isZaoNiao", false)

        // Defaults to 4 when the extra is absent; the success navigation uses the same fallback.
        viewModel?.goType?.value = intent?.getIntExtra("goType", 4)

        viewModel?.isZaoNiao?.value = isZaoNiao


        viewModel?.choiceMemberPrice = intent?.getBooleanExtra("choiceMemberPrice", false) ?: false

        // If both bean extras are present, viewModel.initData runs twice: first with the
        // PayParagramBean, then here with the new-order bean.
        mNewPayParagramBean?.let { viewModel?.initData(it) }

    }

    override fun onDestroy() {
        super.onDestroy()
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
            .autoStatusBarDarkModeEnable(true, 1.0f)
            .init()
    }

    /**
     * EventBus delivers posts on the main thread; mHandler also calls this method directly, on the
     * same thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderSuccessStatus(mOrderSuccessStatus: OrderSuccessStatus){
        // The incoming order id is always replaced by the view model's current one, so the query
        // and the later navigation use the same id.
        mOrderSuccessStatus.orderId = viewModel?.mOrderId!!.value ?: ""
        mCurrentOrderSuccessStatus = mOrderSuccessStatus
        // A status that is neither SUCCESS nor FAIL is stored but starts no query, so the
        // orderChaXun observer never fires for it.
        when (mOrderSuccessStatus.status) {
            StateOrder.SUCCESS.name -> {
                mCurrentOrderSuccessStatus = mOrderSuccessStatus
                viewModel!!.getQueryOrderData(StateOrder.SUCCESS.name, mCurrentOrderSuccessStatus!!.orderId)
            }
            StateOrder.FAIL.name -> {
                //支付失败，调用查询接口
                viewModel!!.getQueryOrderData(StateOrder.FAIL.name, mCurrentOrderSuccessStatus!!.orderId)
            }
        }
    }

    override fun initViewObservable() {

        // The emitted value itself is ignored; only the stored status decides the outcome.
        viewModel?.orderChaXun?.observe(this, Observer {
            // This relies on onOrderSuccessStatus having run first; a null mCurrentOrderSuccessStatus
            // here matches no branch and the result is ignored.
            when(mCurrentOrderSuccessStatus?.status){
                StateOrder.SUCCESS.name-> {
                    // Other subscribers are notified with SendPayEvent(1) before this screen
                    // navigates away.
                    EventBus.getDefault().post(SendPayEvent(1))
                    // For the gift-transfer case, goType (fallback 4) and the status's extData are
                    // passed on to the success screen; otherwise it opens with no extras.
                    if(mCurrentOrderSuccessStatus!!.isSendPay){
                        ARouter.getInstance().build("/app/PaySucessActivity").withBoolean("isSendPay",true)
                            .withInt("goType",viewModel?.goType?.value ?: 4)
                            .withString("extData",mCurrentOrderSuccessStatus!!.extData)
                            .navigation()
                    }else{
                        ARouter.getInstance().build("/app/PaySucessActivity").navigation()
                    }
                    finish()
                }
                StateOrder.FAIL.name->{
                    ARouter.getInstance().build("/app/PayFailActivity").withString("paystr","支付失败").navigation()
                    finish()
                }
            }
        })

        // Every emission builds and shows a new dialog; a dialog that is already open is not
        // reused.
        viewModel?.showPayDialog?.observe(this, Observer {
            showPayDialog()
        })

        viewModel?.showConfirmDialog?.observe(this, Observer {
            showConfirmDialog()
        })

        // it is the order string handed to payV2. payV2 blocks until the payment flow ends, so it
        // runs on a new thread, and the result returns to the UI only through mHandler.
        viewModel?.mPayBody?.observe(this, Observer {
            val runnable = Runnable {
                // 构造PayTask 对象
                val alipay = PayTask(this)
                // 调用支付接口，获取支付结果
                val result = alipay.payV2(it, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }

            val payThread = Thread(runnable)
            payThread.start()
        })


    }


    /**
     * Cannot be dismissed by back or outside taps. Cancel only closes it; Sure closes it and calls
     * goPayAction. The book link opens the disclaimer page in WebviewActivity and leaves the
     * dialog open.
     */
    fun showConfirmDialog() {

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val view = View.inflate(this, R.layout.dialog_buy_notice, null)
        builder.setView(view)
        val tvSure: TextView = view.findViewById(R.id.tv_sure)
        val tvCancle: TextView = view.findViewById(R.id.tv_cancle)
        val tvBook: TextView = view.findViewById(R.id.tv_book)

        val dialog = builder.create()
        dialog.show()
        // The background is applied after show(), and it replaces the default dialog background
        // with a transparent color.
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)

        tvCancle.setOnClickListener {
            dialog.dismiss()
        }

        tvSure.setOnClickListener {
            dialog.dismiss()
            viewModel?.goPayAction()
        }

        tvBook.setOnClickListener {
            ARouter.getInstance()
                .build("/base/WebviewActivity")
                .withString(ConstantUtils.bundle_key_towebshow_withtitle, "免责声明")
                .withString(ConstantUtils.bundle_key_towebshow_withurl, ConstantUtils.DISCLAIMERS_H5_URL)
                .navigation()
        }


    }

    /**
     * 需要透明的全屏
     */
    private fun showPayDialog() {

        // The dialog is made to fill the window: MATCH_PARENT width and height, plus zero decor
        // padding set below before show().
        val builder = AlertDialog.Builder(this, R.style.MyDialog)
        builder.setCancelable(false)


        val viewDataBinding: DialogPaychoiceBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.dialog_paychoice,
                null,
                false
            )


        builder.setView(viewDataBinding.root)
        val dialog: AlertDialog = builder.create()


        val window = dialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = window?.attributes
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.attributes = attributes



        // The card option is hidden whenever presentPhone is non-blank, leaving only Alipay and
        // WeChat.
        if (!(viewModel?.presentPhone?.value).isNullOrBlank()) {
            viewDataBinding.rbGudianpay.visibility = View.GONE
        }


        dialog.show()
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)


        viewDataBinding.run {
            // The dialog is not cancelable, so tapping lyEmpty is the only way to close it without
            // paying.
            lyEmpty.setOnClickListener {
                dialog.dismiss()
            }


            rgChoicePaystyle.setOnCheckedChangeListener { _, checkId ->
                run {
                    when (checkId) {
                        R.id.rb_alipay -> {
                            lyCard.visibility = View.GONE
                        }
                        R.id.rb_weixinpay -> {
                            lyCard.visibility = View.GONE
                        }
                        // The card fields are cleared each time the card option is selected, so
                        // earlier input is not reused.
                        R.id.rb_gudianpay -> {
                            lyCard.visibility = View.VISIBLE
                            editCardnum.setText("")
                            editCardpwd.setText("")
                        }
                        else -> {

                        }
                    }
                }
            }


            tvPay.setOnClickListener {
                // If no option is checked, no branch matches and the dialog stays open.
                when (rgChoicePaystyle.checkedRadioButtonId) {
                    R.id.rb_weixinpay -> {
                        // The dialog is dismissed before the WeChat install check, so when WeChat
                        // is missing the user sees only the toast and must open the dialog again.
                        dialog.dismiss()
                        val isWeixin =
                            UMShareAPI.get(this@SureOrderActivity).isInstall(this@SureOrderActivity, SHARE_MEDIA.WEIXIN)
                        if (!isWeixin) {
                            showToast("尚未安装微信,安装后可支付")
                            return@setOnClickListener
                        }
                        viewModel?.weixinPay()
                    }
                    R.id.rb_alipay -> {
                        dialog.dismiss()
                        viewModel?.aliPay()
                    }
                    R.id.rb_gudianpay -> {
                        val cardnum = editCardnum.text.toString()
                        val cardpwd = editCardpwd.text.toString()
                        // The card number is checked before the password. Either one empty shows a
                        // toast and keeps the dialog open for correction.
                        when {
                            TextUtils.isEmpty(cardnum) -> {
                                showToast("卡号不能为空")
                                return@setOnClickListener
                            }
                            TextUtils.isEmpty(cardpwd) -> {
                                showToast("密码不能为空")
                                return@setOnClickListener
                            }
                            else -> {
                                dialog.dismiss()
                                // The card path depends on whether the view model holds a
                                // PayParagramBean: payByCard is called when it does,
                                // getCardCancelCardData otherwise.
                                if (viewModel?.mPayParagramBean != null) {
                                    viewModel?.payByCard(cardnum, cardpwd)
                                } else {
                                    viewModel?.getCardCancelCardData(cardnum, cardpwd)
                                }
                            }
                        }
                    }
                }
            }
        }



        // Releases the dialog-scoped ImmersionBar set up just below, once the dialog closes.
        dialog.setOnDismissListener {
            ImmersionBar.destroy(this, dialog)
        }

        ImmersionBar.with(this, dialog)
            .navigationBarColor(R.color.black)
            .init()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to UMShareAPI so Umeng-started flows, such as the WeChat
        // check, receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}
