/*
 * Drives the buy bar under a detail page. getPayCardInfoData signs a request with the current time
 * and asks for the content's membership card. With no ids, or no card or rule in the answer,
 * free() marks the content as purchased and hides the bar. Otherwise it records the original price
 * and expiry and builds the bean used for checkout. queryPriceById then fetches the purchase
 * status, and applyPrice turns it into price strings, flags and the hint type. The buy commands
 * open SureOrderActivity through judgeIsBindPhone.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.utils.TimeUtils
import com.garlenia.chncpa.widget.VideoHintType
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.ParamsQueryPayData
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.bean.requset.PayQueryTypeCommon
import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.Serializable

/**
 * 详情页底部的会员/购买条：查询商品的会员卡与价格、是否已购买，给出提示类型，并发起购买
 */
class BottomVipViewModel(application: Application) : KmBaseViewModel(application) {

    //请求结束：true 时已得到提示类型、原价和购买状态
    val endRequest = MutableLiveData<Boolean>()

    //是否显示底部条
    val isShowCallBack = MutableLiveData<Boolean>(false)

    /**
     * Stays DefaultVip until applyPrice or free() sets it.
     */
    var mVideoHintType: VideoHintType = VideoHintType.DefaultVip
    var originalPrice: String = ""
    var memberPrice: String = ""
    /**
     * free() also sets this to true, so free content reads as owned.
     */
    var purchasedState: Boolean = false

    var mColumnBean = MutableLiveData<ColumnBean?>()
    var mChenLi: Boolean = false
    private var jumpBean: BottomVipJumpBean? = null

    //1、2 需开通会员，3 会员价购买，4 原价购买
    val paymentMode = MutableLiveData<Int>(0)
    val goodsExpireState = MutableLiveData<Boolean>(false)
    val isCanBuy = MutableLiveData<Boolean>(false)
    val originalPriceStr = MutableLiveData<String>()
    val memberPriceStr = MutableLiveData<String>()
    val showOriginalPriceTV = MutableLiveData<Boolean>(false)
    val showMemberPriceTV = MutableLiveData<Boolean>(false)
    val showExclusiveIcon = MutableLiveData<Boolean>(false)
    val timeStr = MutableLiveData<String>()

    /**
     * Null until a card with a rule is found; buy does nothing while it is null.
     */
    internal var mPayParagramBean: NewPayParagramBean? = null

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    val goSaleClick = BindingCommand<Boolean>(GoSaleClickAction())

    val originBuyClick = BindingCommand<Boolean>(BindingAction { buy(originalPrice, false) })

    val memberBuyClick = BindingCommand<Boolean>(BindingAction {
        // The member price is used only when ConstantUtils.IS_MAIN_HUIYUAN is true; otherwise this
        // runs goSaleClick instead.
        if (ConstantUtils.IS_MAIN_HUIYUAN) buy(memberPrice, true) else goSaleClick.execute()
    })

    fun setJumpBean(jumpBean: BottomVipJumpBean) {
        this.jumpBean = jumpBean
    }

    /**
     * 查询商品的会员卡信息：vmsId 为内容 id，payCardId 为卡 id；都为空时视为免费
     */
    fun getPayCardInfoData(vmsId: String, payCardId: String, productId: String = "") {
        // Example: all three blank gives free() with no request; a single non-blank id is enough
        // to query.
        if (vmsId.isBlank() && payCardId.isBlank() && productId.isBlank()) {
            free()
            return
        }
        // The same millisecond value is signed and sent in the header, so the two always match.
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        val params = ParamsPayVmsData(
            ConstantUtils.HUIYUAN_PRODUCTID, SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "",
            vmsId, productId, payCardId
        )
        val body = Gson().toJson(PayCardInfoTypeCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>>(false) {
            sendRequestApi { homeRepository.getPayCardInfoData(body) }
            startNetworkRequest { }
            loadDataSuccess { data, _ ->
                val card = data?.firstOrNull()
                val rule = card?.ruleList?.firstOrNull()
                if (card == null || rule == null) {
                    free()
                    return@loadDataSuccess
                }
                originalPrice = "" + rule.price
                originalPriceStr.value = "¥$originalPrice"
                // Expiry is worked out once and passed on, so applyPrice uses the same flag as
                // goodsExpireState.
                val expired = TimeUtils.getExpiredState(rule.periodExTime)
                goodsExpireState.value = expired
                // A periodExTime of 0 or less shows no date.
                timeStr.value = if (rule.periodExTime > 0) {
                    "有效期至" + TimeUtils.format(rule.periodExTime, "yyyy.MM.dd")
                } else {
                    ""
                }
                val column = mColumnBean.value
                // Uses the column's name and image when a ColumnBean is set, otherwise the card
                // name and "". allPrice starts as the original price, and buy later replaces it
                // with the chosen price.
                mPayParagramBean = NewPayParagramBean(
                    originalPrice, 1, "" + SPUtils.getString(ConstantUtils.SP_USER_PHONE), "购买账号",
                    card, rule,
                    arrayListOf(PayGoodsBean(originalPrice, column?.columnName ?: card.name, column?.imgUrl ?: ""))
                )
                queryPriceById(card, expired)
            }
            // A failed request does not call free(), so isShowCallBack and mVideoHintType keep
            // their earlier values.
            loadDataFailure { _, _, _ -> endRequest.value = false }
            endNetworkRequest { }
        }
    }

    /**
     * 查询价格与是否已购买
     */
    private fun queryPriceById(card: HuiYuanData, expired: Boolean) {
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        val params = ParamsQueryPayData(
            "" + card.id, SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "",
            card.equityPackageType ?: 0, ConstantUtils.HUIYUAN_PRODUCTID, NewCommonUtil.getIPAddress(true)
        )
        val body = Gson().toJson(PayQueryTypeCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<QueryOrderStatus>(false) {
            sendRequestApi { homeRepository.getQueryPriceData(body) }
            startNetworkRequest { }
            loadDataSuccess { result, _ ->
                applyPrice(result, expired)
                // Set after applyPrice, so observers read fields that are already filled in.
                endRequest.value = true
            }
            loadDataFailure { _, _, _ -> endRequest.value = false }
            endNetworkRequest { }
        }
    }

    /**
     * 按购买状态和支付方式给出底部条与提示类型
     */
    fun applyPrice(result: QueryOrderStatus?, expired: Boolean) {
        // A null result gives mode 0: no icons or price views, the bar shown, and buying allowed
        // unless the content has expired.
        val mode = result?.status ?: 0
        purchasedState = result?.isBuy ?: false
        paymentMode.value = mode
        // The member price comes from the first discount entry, and is "" when there is none.
        memberPrice = result?.discountInfo?.getOrNull(0)?.price?.toString() ?: ""
        memberPriceStr.value = if (memberPrice.isEmpty()) "" else "会员价¥$memberPrice"
        // Example: mode 3 with a member price shows both price views, mode 4 only the original
        // price, and modes 1 or 2 the exclusive icon.
        showExclusiveIcon.value = mode == 1 || mode == 2
        showMemberPriceTV.value = mode == 3 && memberPrice.isNotEmpty()
        showOriginalPriceTV.value = mode == 3 || mode == 4
        isCanBuy.value = !purchasedState && !expired
        isShowCallBack.value = !purchasedState
        // The branches are checked in order: purchased beats expired, which beats logged out. So
        // content that is purchased and also expired gets PURCHASED.
        mVideoHintType = when {
            purchasedState -> VideoHintType.PURCHASED
            expired -> VideoHintType.EXPIRED
            TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID)) -> VideoHintType.WLogin
            mode == 1 -> VideoHintType.LoginVVip
            mode == 2 -> VideoHintType.LoginVip
            else -> VideoHintType.LoginPay
        }
    }

    //免费内容：不显示底部条
    private fun free() {
        purchasedState = true
        mVideoHintType = VideoHintType.DefaultVip
        // Hiding the bar and reporting true lets the screen treat free content like a finished
        // query.
        isShowCallBack.value = false
        // Posted like a request's answer: the screens register their callbacks right after asking.
        endRequest.postValue(true)
    }

    private fun buy(price: String, choiceMemberPrice: Boolean) {
        // Returns quietly when no card was found, for example for free content.
        val bean = mPayParagramBean ?: return
        judgeIsBindPhone {
            // The price is set on the shared bean only inside the judgeIsBindPhone block, right
            // before the order page opens.
            bean.allPrice = price
            ARouter.getInstance().build("/base/SureOrderActivity")
                .withSerializable("newPayParagramBean", bean as Serializable)
                .withBoolean("choiceMemberPrice", choiceMemberPrice)
                .withSerializable("bottomVipJumpBean", jumpBean)
                .navigation()
        }
    }
}
