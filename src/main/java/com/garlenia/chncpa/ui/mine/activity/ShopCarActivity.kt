/*
 * Shows the shopping cart as a swipeable list in which every row has a red delete button, and
 * leads on to order confirmation. initData pads the header, then sets up the swipe menu, the menu
 * click listener, dividers, the layout manager and the view model's adapter, and only then calls
 * getData. A swipe deletion and the view model's callSureDelete event both go through
 * showDeleteNotice, which calls delShopCar only when the user confirms. When gotoSureOrder emits a
 * PayParagramBean, it is sent to SureOrderActivity through ARouter and this activity finishes.
 * Each lifecycle override wraps its superclass call in NBS instrumentation calls.
 */
package com.garlenia.chncpa.ui.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityShopCarBinding
import com.garlenia.chncpa.ui.mine.viewmodel.ShopCarViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.ext.getDp
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.Utils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

@NBSInstrumented
class ShopCarActivity : KmBaseActivity<ActivityShopCarBinding, ShopCarViewModel>() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1f)
            .init()
    }

    override fun initData() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e("-mActionBarHeight--", "" + statusBarHeight)
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        // The creator ignores position, so every row gets the same single full-height, 70 dp wide
        // delete item with white 14-size text.
        viewDataBinding?.mSwipeRecyclerView?.setSwipeItemMenuEnabled(true)
        // 设置菜单创建器。
        val swipeMenuCreator: SwipeMenuCreator =
            SwipeMenuCreator { topMenu, bottomMenu, position ->
                val menuItem = SwipeMenuItem(this).setText("删除")
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(70.getDp())
                    .setBackgroundColor(Color.parseColor("#EB4343"))
                    .setTextSize(14)
                    .setTextColor(Color.WHITE)
               bottomMenu.addMenuItem(menuItem)
            }

        viewDataBinding?.mSwipeRecyclerView?.setSwipeMenuCreator(swipeMenuCreator)

        val mOnItemMenuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
            // 先关闭菜单
            menuBridge.closeMenu()
            // 删除编号前缀：音乐包为1，音乐为2，服务为3
            val type = viewModel?.observableList?.get(adapterPosition)?.type
            // Builds the id for delShopCar as prefix, dash, item id. A type 2 row whose
            // musicPackageId is 15 gives "1-15". Type 1 uses musicId with "2-", and type 3 uses
            // serviceId with "3-". A null or any other type leaves the id empty, and the dialog
            // still opens with it.
            var shopCarId = ""
            if (type != null && type == 2) {
                shopCarId = "1-" + viewModel?.observableList?.get(adapterPosition)?.data2?.musicPackageId
            } else if (type != null && type == 1) {
                shopCarId = "2-" + viewModel?.observableList?.get(adapterPosition)?.data1?.musicId
            } else if (type != null && type == 3) {
                shopCarId = "3-" + viewModel?.observableList?.get(adapterPosition)?.data3?.serviceId
            }
            showDeleteNotice(
                shopCarId,
                "确定删除该商品记录吗？"
            )
        }
        viewDataBinding?.mSwipeRecyclerView?.setOnItemMenuClickListener(mOnItemMenuClickListener)


        // 配置swipeRecyclerView
        viewDataBinding?.mSwipeRecyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(Utils.getContext(), R.color.color_222222))
                .size(DisplayUtil.dip2px(Utils.getContext(), 10f)).showLastDivider().build()
        )

        viewDataBinding?.mSwipeRecyclerView?.layoutManager = LinearLayoutManager(this)
        // The view model owns the adapter, so the rows come from it. getData is called only after
        // the layout manager and adapter are attached.
        viewDataBinding?.mSwipeRecyclerView?.adapter = viewModel?.mSwipeRecyclerViewAdapter

        viewModel?.getData()

    }

    /**
     * Shows a confirmation dialog with a custom layout. setCancelable(false) stops the back key
     * from closing it. Only a click on tv_normalupdate passes contentList to delShopCar; tv_quit
     * just dismisses the dialog. The same dialog serves both single and selected-item deletions.
     */
    private fun showDeleteNotice(contentList: String, msg: String) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val convertView = View.inflate(this, R.layout.dialog_delete_notice, null)
        builder.setView(convertView)
        val quit = convertView.findViewById<TextView>(R.id.tv_normalupdate)
        val cancel = convertView.findViewById<TextView>(R.id.tv_quit)
        val textViewContent = convertView.findViewById<TextView>(R.id.tv_content)
        textViewContent.text = msg
        val dialog = builder.create()
        cancel.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            dialog?.dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        quit.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            dialog?.dismiss()
            // 删除
            viewModel?.delShopCar(contentList)
            NBSActionInstrumentation.onClickEventExit()
        }
        dialog?.show()
        // Clearing the window background leaves only the inflated layout's own background visible.
        if (dialog?.window != null) {
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun initViewObservable() {
        //去确认订单
        viewModel?.gotoSureOrder?.observe(this, Observer<PayParagramBean?> {
            if(it != null){
                ARouter.getInstance().build("/base/SureOrderActivity")
                    .withSerializable("PayParagramBean",it)
                    .navigation()
                finish()
            }
        })
        //确认删除选中的商品
        viewModel?.callSureDelete?.observe(this, Observer {
            if(it != null){
                showDeleteNotice(
                    it,
                    "确定删除选中的商品记录吗？"
                )
            }
        })
    }

    /**
     * Each touch event goes to the NBS gesture instrument before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_car
    }

    override fun getViewModelId(): Int {
        return 82
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the list setup in initData falls inside the
        // trace.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The state monitor hears of the start before super.onStart runs, as onStop does for the
        // stop.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
