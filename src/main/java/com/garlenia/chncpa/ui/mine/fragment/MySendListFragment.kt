/*
 * Shows the user's paged order list, with a dropdown type filter, swipe-to-delete and a payment
 * flow that ends on a result screen. initData registers with EventBus, wires the RecyclerView and
 * asks the view model for data, and the updateData observer either replaces or appends rows. A pay
 * tap opens showPayDialog, which hands the order to the view model. An Alipay body from mPayBody
 * is paid on a worker thread, and the result returns through mHandler to onOrderSuccessStatus.
 * That method stores mCurrentOrderSuccessStatus before it queries the order, so the orderChaXun
 * observer can read the stored status and navigate.
 */
package com.garlenia.chncpa.ui.mine.fragment

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.garlenia.chncpa.R
import com.garlenia.chncpa.adapter.MySendAdapter
import com.garlenia.chncpa.databinding.DialogPaychoiceBinding
import com.garlenia.chncpa.databinding.FmMysendListBinding
import com.garlenia.chncpa.ui.mine.viewmodel.MySendListViewModel
import com.garlenia.chncpa.widget.SendTypePopWindow
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.OrderNewData
import com.km.kmbaselib.business.bean.OrderSuccessStatus
import com.km.kmbaselib.business.bean.PayResult
import com.km.kmbaselib.business.bean.requset.StateOrder
import com.km.kmbaselib.ext.getDp
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.DisplayUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yanzhenjie.recyclerview.SwipeMenuItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySendListFragment :
    KmBaseLazyFragment<FmMysendListBinding, MySendListViewModel>() {


    override fun getLayoutId(): Int = layoutId

    override fun getViewModelId(): Int = viewModelId

    /**
     * Every SendPayEvent reloads the list, including the one this fragment posts itself after a
     * confirmed payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        viewModel?.getData(null)
    }

    override fun initBundle() {

    }

    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded here
        // and undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initRecyclerView()
        viewModel?.getData(null)
        // A null typeState counts as closed, so the first tap opens the popup; postValue delivers
        // the new value to the typeState observer asynchronously.
        viewDataBinding?.tvSendState?.setOnClickListener {
            viewModel?.typeState?.let {
                val value = it.value
                if (value != null) {
                    viewModel?.typeState?.postValue(!value)
                } else {
                    viewModel?.typeState?.postValue(true)
                }
            }
        }
    }

    private var popType: PopupWindow? = null

    override fun initViewObservable() {
        viewModel?.updateData?.observe(this) {
            // Page 1 means a fresh query, such as after a filter change, so the rows are replaced;
            // later pages are appended to the existing rows.
            if (viewModel?.pagenum == 1) {
                mAdapter.setNewInstance(it)
            } else {
                mAdapter.addData(it)
            }
        }
        viewModel?.typeState?.observe(this) {
            viewDataBinding?.tvSendState?.apply {
                // The popup is created once and reused; it is anchored below the label, shifted
                // 24dp left and aligned to the end, and setSelect marks the option matching the
                // label's current text. setBounds is required because setCompoundDrawables draws a
                // drawable only at the bounds already set on it.
                val drawableRight = if (it == true) {
                    if (popType == null) {
                        popType = SendTypePopWindow.createWindow(context)
                    }
                    popType?.showAsDropDown(
                        this,
                        -DisplayUtil.dip2px(context, 24f),
                        0,
                        Gravity.END
                    )
                    SendTypePopWindow.setSelect(this.text.toString(), popType)
                    ContextCompat.getDrawable(context, R.mipmap.icon_arrow_up)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                } else {
                    // A false or null state hides the popup, which does nothing if it was never
                    // created, and restores the down arrow.
                    popType?.dismiss()
                    ContextCompat.getDrawable(context, R.mipmap.icon_arrow_down)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                }
                setCompoundDrawables(null, null, drawableRight, null)
            }
        }
        viewModel?.orderChaXun?.observe(this) {
            // Reads the status that onOrderSuccessStatus stored before it started this query. On
            // SUCCESS it first broadcasts SendPayEvent so subscribed lists reload, then opens the
            // success screen (with extData and goType 4 when isSendPay is set) and closes the host
            // activity. On FAIL it opens the failure screen and leaves this screen in place.
            if (mCurrentOrderSuccessStatus!!.status == StateOrder.SUCCESS.name) {
                EventBus.getDefault().post(SendPayEvent(1))
                if (mCurrentOrderSuccessStatus!!.isSendPay) {
                    ARouter.getInstance().build("/app/PaySucessActivity")
                        .withBoolean("isSendPay", true)
                        .withString("extData", mCurrentOrderSuccessStatus!!.extData!!)
                        .withInt("goType", 4)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/app/PaySucessActivity").navigation()
                }
                requireActivity().finish()
            } else if (mCurrentOrderSuccessStatus!!.status == StateOrder.FAIL.name) {
                ARouter.getInstance().build("/app/PayFailActivity").withString("paystr", "支付失败")
                    .navigation()
            }
        }
    }

    private val layoutId = R.layout.fm_mysend_list
    private val viewModelId = 66

    internal val mAdapter = MySendAdapter()


    private fun initRecyclerView() {
        // The dialog opens only from the view model's callback after it checks that a phone number
        // is bound.
        mAdapter.setPayClickListener { it ->
            viewModel?.judgeIsBindPhone {
                showPayDialog(it)
            }
        }
        viewDataBinding?.also {
            it.rvSend.also {
                // The swipe menu creator and the item-menu listener are set before the adapter is
                // attached; the null check keeps them from being set again on a later call.
                if (it.adapter == null) {
                    it.setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
                        val deleteItem = SwipeMenuItem(requireContext())
                        deleteItem.text = "删除"
                        // -1 is MATCH_PARENT, so the delete button fills the row's height.
                        deleteItem.height = -1
                        deleteItem.width = getDp(70)
                        deleteItem.setBackgroundColor(Color.parseColor("#EB4343"))
                        deleteItem.textSize = 14
                        deleteItem.setTextColor(Color.WHITE)
                        swipeRightMenu.addMenuItem(deleteItem)// 添加菜单到右侧。
                    }
                    it.setOnItemMenuClickListener { menuBridge, adapterPosition ->
                        menuBridge.closeMenu()
                        // The swipe position indexes the view model's observableList rather than
                        // the adapter. The row leaves the adapter only after deleteOrder calls
                        // back, so both lists must stay in the same order.
                        viewModel?.observableList?.get(adapterPosition)?.orderNewData?.let {
                            viewModel?.deleteOrder(it) {
                                mAdapter.removeAt(adapterPosition)
                            }
                        }
                    }
                    it.adapter = mAdapter
                }
            }
        }



        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // goes back to the main looper as a message tagged SDK_PAY_FLAG.
        viewModel?.mPayBody?.observe(this) {
            Thread {
                val payTask = PayTask(activity)
                val result = payTask.payV2(it, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }.start()
        }
    }

    /**
     * Tags pay-result messages so mHandler can tell them apart from other messages.
     */
    private val SDK_PAY_FLAG: Int = 102

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // Both branches pass the same kind of status object to onOrderSuccessStatus, with
                // isSendPay true and the view model's current order id. The two branches differ
                // only in SUCCESS versus FAIL.
                val payResult = PayResult(msg.obj as Map<String, String>)
                val resultStatus: String = payResult.resultStatus ?: ""
                Log.e("--orderInfo--", "payResult:$payResult")
                // "9000" is the Alipay SDK code for a successful payment
                if (TextUtils.equals(resultStatus, "9000")) {
                    showToast("支付成功")
                    onOrderSuccessStatus(
                        OrderSuccessStatus(
                            "",
                            StateOrder.SUCCESS.name,
                            true,
                            viewModel!!.mOrderId!!.value ?: ""
                        )
                    )
                } else {
                    onOrderSuccessStatus(
                        OrderSuccessStatus(
                            "",
                            StateOrder.FAIL.name,
                            true,
                            viewModel!!.mOrderId!!.value ?: ""
                        )
                    )
                }
            }
        }
    }

    private var mCurrentOrderSuccessStatus: OrderSuccessStatus? = null


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderSuccessStatus(mOrderSuccessStatus: OrderSuccessStatus) {
        // The order id is always replaced with the view model's current one, whatever the event
        // carried. The status is stored before any query so the orderChaXun observer can read it.
        // Statuses other than SUCCESS or FAIL are stored, but no query is started for them.
        mOrderSuccessStatus.orderId = viewModel?.mOrderId!!.value ?: ""
        mCurrentOrderSuccessStatus = mOrderSuccessStatus
        if (mOrderSuccessStatus.status == StateOrder.SUCCESS.name) {
            mCurrentOrderSuccessStatus = mOrderSuccessStatus
            viewModel!!.getQueryOrderData(
                StateOrder.SUCCESS.name, mCurrentOrderSuccessStatus!!.orderId
            )
        } else if (mOrderSuccessStatus.status == StateOrder.FAIL.name) {
            viewModel!!.getQueryOrderData(
                StateOrder.FAIL.name, mCurrentOrderSuccessStatus!!.orderId
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // The listener is set again on each resume. A chosen type updates the label and the
        // filter, closes the popup and reloads from page 1, so the updateData observer replaces
        // the list.
        SendTypePopWindow.setListener {
            viewDataBinding?.tvSendState?.text = it
            viewModel?.setTypeStatus(it)
            viewModel?.typeState?.postValue(false)
            viewModel?.pagenum = 1
            viewModel?.getData(null)
        }
    }

    override fun onPause() {
        // Posting false lets the typeState observer dismiss the popup, so it does not stay open
        // while the fragment is paused.
        viewModel?.typeState?.postValue(false)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    internal fun showPayDialog(mBean: OrderNewData) {
        // The dialog cannot be cancelled, so it closes only through the empty area (lyEmpty) or
        // the pay button; the rbGudianpay option is hidden.
        val builder = AlertDialog.Builder(requireContext(), R.style.activity_ok_dialog)
        builder.setCancelable(false)
        val binding = DataBindingUtil.inflate<DialogPaychoiceBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_paychoice,
            null,
            false
        )
        binding.let {
            builder.setView(it.root)
            binding.rbGudianpay.visibility = View.GONE
        }
        val dialog = builder.create()
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)
        binding.lyEmpty.setOnClickListener { dialog.dismiss() }
        // Both remaining choices hide the card section.
        binding.rgChoicePaystyle.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rb_alipay -> {
                    binding.lyCard.visibility = View.GONE
                }
                R.id.rb_weixinpay -> {
                    binding.lyCard.visibility = View.GONE
                }
            }
        }
        binding.tvPay.setOnClickListener {
            // If no method is checked, the tap does nothing and the dialog stays open. For WeChat
            // the dialog is dismissed first, so a missing app leaves only the toast.
            when (binding.rgChoicePaystyle.checkedRadioButtonId) {
                R.id.rb_alipay -> {
                    dialog.dismiss()
                    viewModel?.aliPay(mBean)
                }
                R.id.rb_weixinpay -> {
                    dialog.dismiss()

                    if (!UMShareAPI.get(requireContext()).isInstall(requireActivity(), SHARE_MEDIA.WEIXIN)) {
                        showToast("尚未安装微信,安装后可支付")
                        return@setOnClickListener
                    }
                    viewModel?.weixinPay(mBean)
                }
            }
        }
        // The ImmersionBar bound to the dialog is released when the dialog closes; the next call
        // binds it and sets the navigation bar color.
        dialog.setOnDismissListener {
            ImmersionBar.destroy(requireActivity(), dialog)
        }
        ImmersionBar.with(requireActivity(), dialog)
            .navigationBarColor(R.color.tou_black)
            .init()
    }
}
