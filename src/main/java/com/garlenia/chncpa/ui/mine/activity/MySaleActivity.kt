/*
 * Shows a web page inside a web view and runs the purchase flow that starts from it. The view
 * model's LiveData opens a payment dialog (Alipay, card or WeChat), or first collects a recipient
 * for a gift. An Alipay payment runs on a worker thread, and its result returns through mHandler
 * on the main thread. onOrderSuccessStatus keeps the outcome in mCurrentOrderSuccessStatus and
 * asks the view model to query the order; the orderChaXun observer then opens the success or
 * failure screen. EventBus is registered in initData and unregistered in onDestroy.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityAppMySaleBinding
import com.garlenia.chncpa.databinding.DialogPaychoiceBinding
import com.garlenia.chncpa.ui.mine.viewmodel.MySaleViewModel
import com.garlenia.chncpa.utils.GiveManager
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.OrderSuccessStatus
import com.km.kmbaselib.business.bean.PayResult
import com.km.kmbaselib.business.bean.requset.StateOrder
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySaleActivity : KmBaseActivity<ActivityAppMySaleBinding, MySaleViewModel>() {

    /**
     * The latest payment outcome, written only by onOrderSuccessStatus. The orderChaXun observer
     * dereferences it with !!, so it must be set before that LiveData emits.
     */
    private var mCurrentOrderSuccessStatus: OrderSuccessStatus? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_app_my_sale

    }

    override fun getViewModelId(): Int {
        return 65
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

    override fun initData() {

        viewDataBinding?.webView?.clearCache(true)
        viewDataBinding?.webView?.setBackgroundResource(R.color.color_222222)
        viewDataBinding?.webView?.settings?.javaScriptEnabled = true
        viewDataBinding?.webView?.settings?.useWideViewPort = true
        viewDataBinding?.webView?.settings?.loadWithOverviewMode = true
        viewDataBinding?.webView?.settings?.displayZoomControls = false
        viewDataBinding?.webView?.settings?.setSupportZoom(false)
        viewDataBinding?.webView?.settings?.builtInZoomControls = true
        viewDataBinding?.webView?.loadUrl(ConstantUtils.H5_VIP_INFO)
        viewDataBinding!!.tvTest.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        viewDataBinding!!.tvTest1.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        viewDataBinding!!.tvTest1.paint.isAntiAlias = true
        viewDataBinding!!.tvTest.paint.isAntiAlias = true

        // Registers onLoginEvent and onOrderSuccessStatus as subscribers; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this)

        //使内容页面顶部与状态栏对齐
        val height: Int = ImmersionBar.getStatusBarHeight(this)
        // The status bar is transparent, so the header is padded down by the bar's height to keep
        // its content below it.
        viewDataBinding?.clHeader?.setPadding(0, height, 0, 0);
        // If the intent has no extras, both values are null and are passed to the view model as
        // null.
        var mIsAutoPlay: Boolean? = intent.extras?.getBoolean("isAutoPlay")
        var mVType: String? = intent.extras?.getString("vType")
        viewModel?.isAutoPlay?.value = mIsAutoPlay
        viewModel?.vType = mVType
        setHideAudioWindow()
        viewModel?.getData()

        viewDataBinding?.scrollView?.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The comparison is strict. With rlBtn.bottom at 600, scrollY 650 sets isShow to
                // true, while scrollY 600 sets it to false.
                if (scrollY > viewDataBinding!!.rlBtn.bottom) {
                    viewModel?.isShow?.value = true
                } else {
                    viewModel?.isShow?.value = false
                }
            }
        })

    }


    /**
     * Only type 1 reloads the data and the user info. The LoginEvent(3) that this activity posts
     * after a successful payment is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLoginEvent(mLoginEvent: LoginEvent) {
        if (mLoginEvent.type == 1) {
            viewModel?.getData()
            viewModel?.getUserInfo()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The check makes this safe to run even if initData never reached the register call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initViewObservable() {
        viewModel?.showPayDialog?.observe(this,
            Observer {

                showPayDialog()

            })

        viewModel?.mPayBody?.observe(this,
            Observer {

                // PayTask.payV2 blocks until the Alipay flow finishes, so it runs on its own
                // thread. Its result map is handed to mHandler, which processes it on the main
                // looper.
                val payRunnable = Runnable {
                    val alipay = PayTask(this)
                    val result = alipay.payV2(it, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }

                // 必须异步调用
                val payThread = Thread(payRunnable)
                payThread.start()

            })

        viewModel?.orderChaXun?.observe(this,
            Observer {
                // Statuses are compared as StateOrder names, so the status string must match the
                // enum name exactly.
                if (mCurrentOrderSuccessStatus!!.status == StateOrder.SUCCESS.name) {

                    // Other screens are told that a payment finished before this activity leaves.
                    EventBus.getDefault().post(SendPayEvent(1))

                    // For a gift order, the success screen gets isSendPay = true plus extData.
                    // extData must be non-null here.
                    if (mCurrentOrderSuccessStatus!!.isSendPay == true) {
                        ARouter.getInstance()
                            .build("/app/PaySucessActivity")
                            .withBoolean("isSendPay", true)
                            .withString("extData", mCurrentOrderSuccessStatus!!.extData!!)
                            .navigation()
                        finish()
                    } else {
                        ARouter.getInstance().build("/app/PaySucessActivity").navigation()
                        finish()
                    }
                } else if (mCurrentOrderSuccessStatus!!.status == StateOrder.FAIL.name) {
                    ARouter.getInstance()
                        .build("/app/PayFailActivity")
                        .withString("paystr", "支付失败")
                        .navigation()
                    finish()
                }

            })

        viewModel?.showSend?.observe(this,
            Observer {
                // Gift flow: the callback stores the recipient's phone and name in the view model.
                // It then opens the dialog with isSend = true, so the card option is hidden.
                GiveManager.showHintAndSend(
                    this
                ) { phone: String, name: String ->
                    viewModel?.sendPhone?.value = phone
                    viewModel?.sendName?.value = name
                    showPayDialog(true)
                }

            })



    }

    /**
     * Called both by EventBus posts and directly by mHandler. Before the status is stored, its
     * orderId is replaced with the view model's current order id, or "" if that is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onOrderSuccessStatus(mOrderSuccessStatus: OrderSuccessStatus) {      //接受状态信息

        mOrderSuccessStatus.orderId = viewModel?.orderId!!.value ?: ""
        mCurrentOrderSuccessStatus = mOrderSuccessStatus
        if (mOrderSuccessStatus.status == StateOrder.SUCCESS.name) {
            viewModel!!.getQueryOrderData(
                StateOrder.SUCCESS.name,
                mCurrentOrderSuccessStatus!!.orderId
            )
            // The LoginEvent is posted only on success; the FAIL branch just queries the order.
            EventBus.getDefault().post(LoginEvent(3))
        } else if (mOrderSuccessStatus.status == StateOrder.FAIL.name) {
            viewModel!!.getQueryOrderData(
                StateOrder.FAIL.name,
                mCurrentOrderSuccessStatus!!.orderId
            )
        }


    }


    /**
     * Tag that lets handleMessage tell Alipay results apart from other messages.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread even though the message is
     * sent from the payment thread.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // msg.obj holds the map returned by payV2, which PayResult wraps to read the
                    // result status.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultStatus = payResult.resultStatus

                    Log.e("--orderInfo--", "payResult:$payResult")

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功")
                        // Both branches build the status the same way, from "", the state name,
                        // showSend's value (false if unset) and the order id. They then go through
                        // the same path as an EventBus-delivered status.
                        onOrderSuccessStatus(
                            OrderSuccessStatus(
                                "",
                                StateOrder.SUCCESS.name,
                                viewModel?.showSend?.value ?: false,
                                viewModel?.orderId?.value ?: ""
                            )
                        )
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误

                        onOrderSuccessStatus(
                            OrderSuccessStatus(
                                "",
                                StateOrder.FAIL.name,
                                viewModel?.showSend?.value ?: false,
                                viewModel?.orderId?.value ?: ""
                            )
                        )


                    }
                }


                else -> {
                }
            }
        }
    }


    /**
     * isSend marks a gift purchase. It hides the card option and is passed on to whichever payment
     * call the user picks.
     */
    private fun showPayDialog(isSend: Boolean = false) {
        val builder =
            androidx.appcompat.app.AlertDialog.Builder(
                this,
                R.style.activity_ok_dialog
            )
        // Back and outside taps cannot close the dialog; only lyEmpty, a successful payment choice
        // or a failed WeChat check dismiss it.
        builder.setCancelable(false)
        val binding: DialogPaychoiceBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_paychoice, null, false
            )
        builder.setView(binding.root)
        val dialog = builder.create()
        val window = dialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        // The window fills the screen. Setting lp only takes effect when it is written back to
        // window.attributes below.
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        if (isSend)
            binding.rbGudianpay.visibility = View.GONE
        window?.attributes = lp
        dialog.show()
        binding.lyEmpty.setOnClickListener {
            dialog.dismiss()
        }

        // Choosing the card option again clears any card number and password typed earlier.
        binding.rgChoicePaystyle.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_alipay -> {
                    binding.lyCard.visibility = View.GONE
                }
                R.id.rb_gudianpay -> {
                    binding.lyCard.visibility = View.VISIBLE
                    binding.editCardnum.setText("")
                    binding.editCardpwd.setText("")
                }
                R.id.rb_weixinpay -> {
                    binding.lyCard.visibility = View.GONE
                }
            }
        }

        binding.tvPay.setOnClickListener {
            // If no radio button is checked, the id matches no branch and the tap does nothing.
            when (binding.rgChoicePaystyle.checkedRadioButtonId) {
                R.id.rb_alipay -> {

                    dialog.dismiss()
                    viewModel?.aliPay(isSend)


                }
                R.id.rb_gudianpay -> {
                    val cardnum = binding.editCardnum.text.toString()
                    val cardpwd = binding.editCardpwd.text.toString()
                    // An empty field shows a toast and returns without dismissing, so the user can
                    // correct it in place.
                    if (TextUtils.isEmpty(cardnum)) {
                        showToast("卡号不能为空")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(cardpwd)) {
                        showToast("密码不能为空")
                        return@setOnClickListener
                    }
                    dialog.dismiss()

                    // The recipient phone and name are only set by the gift flow. Otherwise they
                    // fall back to "".
                    viewModel?.getCardCancelCardData(
                        cardnum, cardpwd, isSend
                        , viewModel?.sendPhone?.value ?: ""
                        , viewModel?.sendName?.value ?: ""
                    )


                }
                R.id.rb_weixinpay -> {
                    // The dialog is dismissed before the install check, so a missing WeChat closes
                    // it and shows only the toast.
                    dialog.dismiss()
                    if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        showToast("尚未安装微信,安装后可支付")
                        return@setOnClickListener
                    }
                    viewModel?.weixinPay(isSend)

                }

            }
        }

        // Releases the ImmersionBar state that is set up for this dialog just below.
        dialog.setOnDismissListener {
            ImmersionBar.destroy(this, dialog)
        }
        //修改底部导航栏颜色
        ImmersionBar.with(this, dialog)
            .navigationBarColor(R.color.black)
            .init()

    }
}
