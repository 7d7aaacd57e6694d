package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData
import com.km.kmbaselib.business.bean.requset.ParamQueryOrderIdData
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.business.bean.requset.QueryOrderIdCommon
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.bean.requset.ZfbGoodsInfo
import com.km.kmbaselib.business.bean.requset.ZfbOrderBean
import com.km.kmbaselib.business.bean.requset.ZfbOrderHeader
import com.km.kmbaselib.business.bean.requset.ZfbOrderPayInfo
import com.km.kmbaselib.business.bean.requset.ZfbParamsOrder
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

// This file holds part of the MusicPlayerViewModel class. This part covers the
// order query and Alipay payment requests, the command properties and the
// music download handling. The members it relies on from other parts are:
//   fun getMOrderId(): SingleLiveEvent<String>
//   fun getMPayBody(): SingleLiveEvent<String>
//   private fun getHomeRepository(): AppDataRepository
//   fun getOrderChaXun(): SingleLiveEvent<Boolean>
class MusicPlayerViewModel : KmBaseViewModel() {

    private var mMusicBean = SingleLiveEvent<MusicBean>()
    private val mpm: NcpaMusicPlayerManager
    private val mPayBody = SingleLiveEvent<String>()

    private var mHuiYuanData: MutableLiveData<HuiYuanData>? = null

    var historyClick: BindingCommand<Boolean>
    var playClick: BindingCommand<Boolean>
    var playLastClick: BindingCommand<Boolean>
    var playNextClick: BindingCommand<Boolean>
    var addDownloadClick: BindingCommand<Boolean>

    /**
     * 查询订单支付状态
     */
    fun getQueryOrderData(
        mStatus: String?, mOrderId: String
    ) {
        val timestamp = System.currentTimeMillis()
        // The same timestamp goes into the sign and the header, so both are built from one value.
        val sign = getSignString(timestamp.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID, sign, timestamp)
        // TextUtils.isEmpty is true for null too, so uuid is never null here and the uuid!! below
        // cannot throw.
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID).let {
            if (TextUtils.isEmpty(it)) {
                ""
            } else it
        }

        val requestQuery = QueryOrderIdCommon(
            header, ParamQueryOrderIdData(mStatus!!, mOrderId, uuid!!), ConstantUtils.HUIYUAN_TOKEN
        )
        val gson = Gson()
        val json = gson.toJson(requestQuery)
        val requestBody: RequestBody =
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), json)
        callAuthForApiRequest<OrderQueryStatusData> {
            sendRequestApi {
                getHomeRepository().getApiPayQueryTrade(requestBody)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                if ("SUCCESS" == data!!.status) {
                    getOrderChaXun().value = true
                } else {
                    finish()
                }
            }
            // Failures are ignored here, but endNetworkRequest still dismisses the dialog.
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 支付宝支付
     */
    fun getPayZfbData (
        mRules: Rule?
    ) {
        // This uuid is not normalised as in getQueryOrderData, so a null value makes uuid!! in the
        // order throw.
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)

        val timestamp = System.currentTimeMillis()
        val sign = getSignString(timestamp.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = ZfbOrderHeader(ConstantUtils.HUIYUAN_APPID, sign, timestamp)

        var totalFee: Double = 0.00
        var price: Double = 0.00
        var discountType: Int = 1
        // Auto-pay is checked before isDiscount, so an auto-pay rule always charges
        // firstSubscribePrice even when it also has a discount. A null mRules throws here.
        if (mRules!!.isAutoPay) {
            totalFee = mRules.firstSubscribePrice
            price = mRules.firstSubscribePrice
            discountType = 1
        } else if (1 == mRules.isDiscount) {
            // A discounted rule charges price minus discountPrice but still sends the full price,
            // e.g. price 30.0 and discountPrice 5.0 give totalFee 25.0 with discountType 4.
            totalFee = mRules.price - mRules.discountPrice
            price = mRules.price
            discountType = 4

        } else {
            totalFee = mRules.price
            price = mRules.price
            discountType = 1
        }
        val productName = ZfbParamsOrder(
            totalFee,
            price,
            discountType,
            ZfbGoodsInfo(
                mHuiYuanData?.value!!.name,
                "",
                1,
                mHuiYuanData!!.value!!.id,
                mRules.id
            ),
            NewCommonUtil.getIPAddress(true),
            0,
            ZfbOrderPayInfo("ALIPAY", 0, "ALI-APP"),
            ConstantUtils.HUIYUAN_PRODUCTID,
            "1",
            uuid!!, "APP_CUSTOMIZE"
        )
        val newData = ZfbOrderBean(header, productName, ConstantUtils.HUIYUAN_TOKEN)

        val gson = Gson()
        val json = gson.toJson(newData)

        val requestBody: RequestBody =
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), json)
        callAuthForApiRequest<PayOrderData> {
            sendRequestApi {
                getHomeRepository().getPayOrderTypeData(requestBody)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                if (data!!.payParam != null) {
                    getMPayBody().value = data.payParam?.body
                    getMOrderId().value = data.orderId
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    fun start() {
        mpm.start()
    }

    private fun downMusicHandle() {
        mpm.getMusicPlayUrl(mMusicBean.value) { }
    }
}
