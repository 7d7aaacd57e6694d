/*
 * Shows a swipeable list of orders of one type and runs the payment flow for them. initData
 * registers for EventBus, builds the list with a swipe-to-delete menu, mirrors the view model's
 * dataAllList into dataList and requests data. Tapping a row's price view calls gotoPay, and each
 * showPayDialog emission then opens a method picker. An Alipay choice comes back as mPayBody,
 * which a worker thread pays before posting the result to mHandler. Both that handler and EventBus
 * end in onOrderSuccessStatus, which stores the outcome and queries the order, and the orderChaXun
 * observer then routes to a success or failure screen.
 */
package com.garlenia.chncpa.ui.mine.fragment

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.garlenia.chncpa.R
import com.garlenia.chncpa.adapter.OrderListAdapter
import com.garlenia.chncpa.databinding.DialogPaychoiceBinding
import com.garlenia.chncpa.databinding.FmOrderListBinding
import com.garlenia.chncpa.ui.mine.viewmodel.OrderListViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.OrderNewData
import com.km.kmbaselib.business.bean.OrderSuccessStatus
import com.km.kmbaselib.business.bean.PayResult
import com.km.kmbaselib.business.bean.requset.StateOrder
import com.km.kmbaselib.ext.dp
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.Utils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * initBundle must set type before initData runs, because initData copies type into the view model
 * just before the first load.
 */
class OrderListFragment() :
    KmBaseLazyFragment<FmOrderListBinding, OrderListViewModel>() {

    /**
     * The type travels in the arguments, so the fragment the system re-creates through the
     * no-argument constructor reads it back in initBundle.
     */
    constructor(status: String) : this() {
        arguments = bundleOf("type" to status)
    }

    /**
     * This is the same list instance the adapter was built with, so it is cleared and refilled in
     * place rather than reassigned. Swipe-menu and child-click positions index into it.
     */
    var dataList = ArrayList<OrderNewData>()

    var mSwipeRecyclerViewAdapter = OrderListAdapter(R.layout.item_my_order, dataList)

    /**
     * Holds the last payment outcome. onOrderSuccessStatus sets it and the orderChaXun observer
     * reads it to choose the target screen, so it must be set before the query result arrives.
     */
    var mCurrentOrderSuccessStatus: OrderSuccessStatus? = null

    private val SDK_PAY_FLAG = 102
    /**
     * Bound to the main looper so the Alipay result, produced on a worker thread, reaches the UI
     * thread where toasts and view model calls run.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The object is the map that payV2 returns, posted from the mPayBody observer.
                    val result = msg.obj as Map<String, String>
                    val payResult = PayResult(result)
                    val resultStatus: String = payResult.resultStatus ?: ""
                    Log.e("--orderInfo--", "payResult:$payResult")
                    // Only the status string 9000 takes the SUCCESS path. Any other value,
                    // including the empty string that replaces a null status, builds a FAIL event.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功")
                        var status = StateOrder.SUCCESS.name
                        var isSendPay =
                            !viewModel?.showPayDialog?.value?.presentName.isNullOrBlank()
                        // onOrderSuccessStatus overwrites this orderId with the same view model
                        // value.
                        var orderId = viewModel!!.mOrderId!!.value ?: ""
                        var event =
                            OrderSuccessStatus(
                                "",
                                status,
                                isSendPay,
                                orderId
                            )
                        // Called directly rather than posted, so only this fragment reacts, and
                        // extData stays the empty string passed above.
                        onOrderSuccessStatus(event)
                    } else {
                        var status = StateOrder.FAIL.name
                        var isSendPay =
                            !viewModel?.showPayDialog?.value?.presentName.isNullOrBlank()
                        var orderId = viewModel!!.mOrderId!!.value ?: ""
                        var event =
                            OrderSuccessStatus(
                                "",
                                status,
                                isSendPay,
                                orderId
                            )
                        onOrderSuccessStatus(event)

                    }
                }
            }
        }
    }

    fun getData() {
        // Passes the same null argument that initData uses for the first load.
        viewModel?.getData(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData. The isRegistered check means nothing happens
        // if registration never took place.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Read from the "type" argument. It is null when the fragment was built without arguments.
     */
    var type: String? = null

    /**
     * Reached both from EventBus posts, which are delivered on the main thread, and from mHandler.
     * The event's orderId is always replaced with the view model's current mOrderId. SUCCESS first
     * prunes cached duplicates through getCheckHistoryData and then queries the order, FAIL only
     * queries, and any other status is stored without further action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderSuccessStatus(mOrderSuccessStatus: OrderSuccessStatus) {
        var mOrderId = viewModel?.mOrderId
        mOrderSuccessStatus.orderId = mOrderId!!.value ?: ""
        this.mCurrentOrderSuccessStatus = mOrderSuccessStatus
        if (mOrderSuccessStatus.status == StateOrder.SUCCESS.name) {
            mCurrentOrderSuccessStatus = mOrderSuccessStatus
            getCheckHistoryData()
            //查询订单
            (viewModel as OrderListViewModel).getQueryOrderData(
                StateOrder.SUCCESS.name,
                mCurrentOrderSuccessStatus!!.orderId
            )
        } else if (mOrderSuccessStatus.status == StateOrder.FAIL.name) {
            //查询订单
            (viewModel as OrderListViewModel).getQueryOrderData(
                StateOrder.FAIL.name,
                mCurrentOrderSuccessStatus!!.orderId
            )
        }
    }

    /**
     * Deletes each cached order that shares the pending order's bianliString but has a different
     * payType, passing false to deleteOrder, whereas a user-confirmed delete passes true. For
     * example, with cached A(x, payType 1) and B(x, payType 2) and A pending, only B is deleted. A
     * null or empty cache does nothing.
     */
    private fun getCheckHistoryData() {
        var orderItem = (viewModel as OrderListViewModel).showPayDialog.value
        var mCacheData = (viewModel as OrderListViewModel).dataAllList.value
        if (mCacheData != null && mCacheData.size > 0) {
            for (data in mCacheData) {
                if (data.bianliString == orderItem!!.bianliString && data.payType != orderItem!!.payType) {
                    viewModel?.deleteOrder(data, false)
                }
            }
        }
    }

    override fun initBundle() {
        type = arguments?.getString("type")
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        // Swipe menus must be enabled for the creator below to take effect.
        viewDataBinding?.mSwipeRecyclerView?.setSwipeItemMenuEnabled(true);

        // Adds one red, 70dp-wide delete item to the right menu of every row. The left menu and
        // the view type are ignored.
        val mSwipeMenuCreator = SwipeMenuCreator { _: SwipeMenu, rightMenu: SwipeMenu, _: Int ->
            val deleteItem = SwipeMenuItem(requireContext())
                .setText("删除")
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(70.dp)
                .setBackgroundColor(Color.parseColor("#EB4343"))
                .setTextSize(14)
                .setTextColor(Color.WHITE);
            rightMenu.addMenuItem(deleteItem);// 添加菜单。
        }
        viewDataBinding?.mSwipeRecyclerView?.setSwipeMenuCreator(mSwipeMenuCreator)

        val mItemMenuClickListener = OnItemMenuClickListener { menuBridge, position ->
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // position indexes dataList, which mirrors the adapter's data.
            var orderBean = dataList[position]
            showDeleteNotice(orderBean)
        }

        viewDataBinding?.mSwipeRecyclerView?.setOnItemMenuClickListener(mItemMenuClickListener)
        // Transparent 15dp dividers act as gaps between rows, including one after the last row.
        viewDataBinding?.mSwipeRecyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(ContextCompat.getColor(Utils.getContext(), R.color.color_trans))
                .size(DisplayUtil.dip2px(Utils.getContext(), 15f))
                .showLastDivider()
                .build()
        )
        viewDataBinding?.mSwipeRecyclerView?.layoutManager =
            LinearLayoutManager(requireContext())
        // Only tv_price_two is registered for child clicks, so the id check below matches just
        // that view, and a click starts gotoPay for that row's order.
        mSwipeRecyclerViewAdapter.addChildClickViewIds(R.id.tv_price_two)
        mSwipeRecyclerViewAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_price_two) {
                viewModel?.gotoPay(dataList[position])
            }
        }
        mSwipeRecyclerViewAdapter.setViewModel(viewModel)
        viewDataBinding?.mSwipeRecyclerView?.adapter = mSwipeRecyclerViewAdapter
        // Each emission replaces dataList wholesale and redraws every row.
        viewModel?.dataAllList?.observe(this) {
            dataList.clear()
            dataList.addAll(it)
            mSwipeRecyclerViewAdapter.notifyDataSetChanged()
        }

        // Set before getData so the type is already in the view model when the request runs.
        viewModel?.type?.value = type
        showDialog("加载中...")
        viewModel?.getData(null)
    }

    /**
     * The dialog is not cancelable, so the user must tap one of the two buttons. Cancel only
     * dismisses, while OK dismisses and then deletes with true.
     */
    private fun showDeleteNotice(orderBean: OrderNewData) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        val dialogView = View.inflate(requireContext(), R.layout.dialog_delete_notice, null)
        builder?.setView(dialogView)
        val tvOk =
            dialogView.findViewById<TextView>(R.id.tv_normalupdate)
        val tvCacle =
            dialogView.findViewById<TextView>(R.id.tv_quit)
        val tvContent =
            dialogView.findViewById<TextView>(R.id.tv_content)
        tvContent.setText("确定删除该订单记录吗？")
        val dialog = builder.create()

        tvCacle.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener {
            dialog.dismiss()
            viewModel?.deleteOrder(orderBean, true)
        }
        dialog.show()
        // Makes the window background transparent so only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }


    override fun initViewObservable() {
        // 订单查询结果
        (viewModel as OrderListViewModel).orderChaXun?.observe(this, Observer {
            // The query result itself is not inspected. The branch depends only on
            // mCurrentOrderSuccessStatus as set in onOrderSuccessStatus.
            if (mCurrentOrderSuccessStatus!!.status == StateOrder.SUCCESS.name) {
                // On success, SendPayEvent(1) is posted before navigation.
                EventBus.getDefault().post(SendPayEvent(1))
                if (mCurrentOrderSuccessStatus!!.isSendPay) {
                    // goType is 3 when the pending order has a blank or missing phone and 4
                    // otherwise. extData must be non-null here, or the !! throws.
                    ARouter.getInstance().build("/app/PaySucessActivity")
                        .withBoolean("isSendPay", true)
                        .withString("extData", mCurrentOrderSuccessStatus!!.extData!!)
                        .withInt(
                            "goType",
                            if (viewModel?.showPayDialog?.value?.phone.isNullOrBlank()) 3 else 4
                        )
                        .navigation()
                } else
                    ARouter.getInstance().build("/app/PaySucessActivity")
                        .navigation()
                // Only the success path finishes the host activity. On failure the list stays open
                // beneath PayFailActivity.
                requireActivity().finish()
            } else if (mCurrentOrderSuccessStatus!!.status == StateOrder.FAIL.name) {
                ARouter.getInstance().build("/app/PayFailActivity")
                    .withString("paystr", "支付失败")
                    .navigation()
            }
        })

        // 弹出支付方式选择框
        viewModel?.showPayDialog?.observe(this, Observer {
            // A non-blank phone passes isSend as true, which hides the card option in the picker.
            showPayDialog(!it.phone.isNullOrBlank())
        })

        // 支付宝支付
        viewModel?.mPayBody?.observe(this, Observer {
            // payV2 blocks, so it runs on a new thread. Its result returns to the UI thread
            // through mHandler, tagged with SDK_PAY_FLAG.
            Thread(Runnable {
                val alipay = PayTask(activity)
                val result: Map<String, String> = alipay.payV2(it, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }).start()
        })


    }

    /**
     * 选择支付方式的对话框
     */
    private fun showPayDialog(isSend: Boolean = false) {
        // A fresh picker with a new binding is built on every showPayDialog emission.
        val builder = AlertDialog.Builder(
            requireContext(), R.style.activity_ok_dialog
        )
        builder.setCancelable(false)
        var binding: DialogPaychoiceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_paychoice, null, false
        )
        builder.setView(binding.root)
        val dialog: AlertDialog = builder.create()
        // With isSend set, the card option is hidden, so only Alipay and WeChat remain.
        if (isSend) {
            binding.rbGudianpay.visibility = View.GONE
        }
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)
        binding.lyEmpty.setOnClickListener {
            dialog.dismiss()
        }
        //卡号，密码
        binding.rgChoicePaystyle.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Choosing the card option shows the card number and password fields and clears
                // any earlier input. Alipay and WeChat hide those fields.
                R.id.rb_gudianpay -> {
                    binding.lyCard.visibility = View.VISIBLE
                    binding.editCardnum.setText("")
                    binding.editCardpwd.setText("")
                }
                R.id.rb_alipay -> {
                    binding.lyCard.visibility = View.GONE
                }
                R.id.rb_weixinpay -> {
                    binding.lyCard.visibility = View.GONE
                }
            }
        }
        binding.tvPay.setOnClickListener {
            // Dispatches on the checked option. If none is checked, the else branch does nothing
            // and the picker stays open.
            when (binding.rgChoicePaystyle.checkedRadioButtonId) {
                R.id.rb_gudianpay -> {
                    var cardnum = binding.editCardnum.text.toString()
                    var cardpwd = binding.editCardpwd.text.toString()
                    // An empty card number or password shows a toast and returns before
                    // dismissing, so the picker stays open for correction.
                    if (TextUtils.isEmpty(cardnum)) {
                        showToast("卡号不能为空")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(cardpwd)) {
                        showToast("密码不能为空")
                        return@setOnClickListener
                    }
                    //调用支付api
                    dialog.dismiss()
                    // Only a non-empty card number and password reach getCardCancelCardData.
                    viewModel?.getCardCancelCardData(cardnum, cardpwd)
                }
                R.id.rb_alipay -> {
                    dialog.dismiss()
                    viewModel?.aliPay()
                }
                R.id.rb_weixinpay -> {
                    // The picker is dismissed before the WeChat install check, so when WeChat is
                    // missing the user sees only a toast and must reopen the picker.
                    dialog.dismiss()
                    var platform =
                        UMShareAPI.get(requireContext()).isInstall(requireActivity(), SHARE_MEDIA.WEIXIN)
                    if (!platform) {
                        showToast("尚未安装微信,安装后可支付")
                        return@setOnClickListener
                    }
                    viewModel?.weixinPay()
                }
                else -> {}
            }
        }

        // Releases the ImmersionBar state tied to this dialog, which pairs with the
        // with(...).init() call below.
        dialog.setOnDismissListener {
            ImmersionBar.destroy(requireActivity(), dialog)
        }

        // Colors the navigation bar while the picker is shown, scoped to this dialog.
        ImmersionBar.with(requireActivity(), dialog)
            .navigationBarColor(R.color.tou_black).init()

    }

    /**
     * 加载内容布局Id
     */
    override fun getLayoutId(): Int {
        return R.layout.fm_order_list
    }

    /**
     * ViewModel BR id
     */
    override fun getViewModelId(): Int {
        return 70
    }

}
