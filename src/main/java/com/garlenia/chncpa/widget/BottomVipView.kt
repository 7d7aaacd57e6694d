/*
 * Shows a bottom purchase bar driven by a BottomVipViewModel and passes the model's results to
 * host callbacks. A host calls bind first, which attaches the model and lifecycle to the inflated
 * layout and starts observing the model's LiveData. The setters, queryProductId and setVideoClick
 * then reach the model through the binding. When the model's request-finished flag arrives, the
 * view reads hint type, original price and purchase state from the model for the registered
 * lambdas, while a second flag toggles the bar's visibility.
 */
package com.garlenia.chncpa.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.BottomVipViewBinding
import com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.ColumnBean

class BottomVipView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null) : LinearLayout(mContext, attrs) {

    /**
     * Each callback starts as a no-op, so events that arrive before a host registers one are
     * dropped rather than failing.
     */
    private var onVideoHintType: (VideoHintType) -> Unit = { }

    private var onNetWorkPrice: (String) -> Unit = { }

    private var onEndNetWorkRequest: (Boolean) -> Unit = { }

    private var onIsBuy: (Boolean) -> Unit = { }

    /**
     * Inflated with attachToParent true, so the layout becomes this LinearLayout's child during
     * construction.
     */
    private var binding: BottomVipViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.bottom_vip_view,
        this,
        true
    )

    /**
     * Must run before the setters below: until it sets mBottomVipViewModel, they call through a
     * null model and do nothing.
     */
    fun bind(viewModel: BottomVipViewModel, lifecycleOwner: LifecycleOwner) {
        binding.mBottomVipViewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
        viewModelListener(viewModel, lifecycleOwner)
    }

    private fun viewModelListener(mViewModel: BottomVipViewModel, lifecycleOwner: LifecycleOwner) {
        // The three data callbacks fire only when the flag is true, while onEndNetWorkRequest
        // fires on every emission and receives the flag itself.
        mViewModel.endRequest.observe(lifecycleOwner, Observer {
            // 结束网络请求之后才回调出 视频类型，原价，是否购买过
            if (it) {
                onVideoHintType.invoke(mViewModel.mVideoHintType)
                onNetWorkPrice.invoke(mViewModel.originalPrice)
                onIsBuy.invoke(mViewModel.purchasedState)
            }
            onEndNetWorkRequest.invoke(it)
        })

        mViewModel.isShowCallBack.observe(lifecycleOwner, Observer {
            binding.lyBottom.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    fun onIsBuy(onIsBuy: (Boolean) -> Unit) {
        this.onIsBuy = onIsBuy
    }

    fun onNetWorkPrice(onNetWorkPrice: (String) -> Unit) {
        this.onNetWorkPrice = onNetWorkPrice
    }

    fun onVideoHintType(onVideoHintType: (VideoHintType) -> Unit) {
        this.onVideoHintType = onVideoHintType
    }

    fun onEndNetWorkRequest(onEndNetWorkRequest: (Boolean) -> Unit) {
        this.onEndNetWorkRequest = onEndNetWorkRequest
    }

    fun setJumpBean(jumpBean: BottomVipJumpBean) {
        binding.mBottomVipViewModel?.setJumpBean(jumpBean)
    }

    fun setColumnBean(columnBean: ColumnBean?) {
        binding.mBottomVipViewModel?.mColumnBean?.value = columnBean
    }

    fun setChenLi(isChenLi: Boolean) {
        binding.mBottomVipViewModel?.mChenLi = isChenLi
    }

    fun queryProductId(vmsId: String = "", payCardId: String = "", productId: String = "") {
        binding.mBottomVipViewModel?.getPayCardInfoData(vmsId, payCardId, productId)
    }

    /**
     * 按 paymentMode 触发对应的点击：1、2 去购买，3 会员购买，4 原价购买
     */
    fun setVideoClick() {
        // A null model, a null paymentMode or any value outside 1 to 4 triggers no click.
        when (binding.mBottomVipViewModel?.paymentMode?.value) {
            1, 2 -> binding.mBottomVipViewModel
                ?.goSaleClick?.execute()
            3 -> binding.mBottomVipViewModel?.memberBuyClick?.execute()
            4 -> binding.mBottomVipViewModel?.originBuyClick?.execute()
        }
    }
}
