package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.utils.TimeUtils
import com.google.gson.Gson
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.ParamsQueryPayData
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.bean.requset.PayQueryTypeCommon
import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Loads member-card and price data for the current music item, then optionally starts playback
 * once the purchase state is known.
 */
class MusicPlayerViewModel : KmBaseViewModel() {

    private var originalPrice: String? = null
    private var isBuy: MutableLiveData<Boolean>? = null
    private var isFree: MutableLiveData<Boolean>? = null

    /**
     * 查询会员卡信息
     */
    fun getPayCardInfoData(mData: MusicBean?, needPlay: Boolean) {
        // Only items whose vip_flag is non-blank and not "0" go on to query card info.
        val isVip = mData?.vip_flag
        //有vip标识的才需要调
        if (isVip.isNullOrBlank() || (isVip == "0")) {
            return
        }

        //vmsId 为空时取productId
        var vmsId = ""
        var pID = ""
        // vmsId wins when present; productId is sent only if vmsId is blank, and both stay empty
        // when neither is set.
        if (mData?.vmsId.isNullOrBlank()) {
            if (!mData?.productId.isNullOrBlank()) {
                pID = mData?.productId ?: ""
            }
        } else {
            vmsId = mData?.vmsId ?: ""
        }
        // Clears the expired flag and pay-hint state before the request, so the previous item's
        // state is not shown while this one loads.
        launchOnUI {
            getTiShiIsExpired().value = false
            getHintTextNeedPayState().value = 0
        }
        var uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)

        // The same millisecond timestamp goes into both the signature and the header.
        val time = System.currentTimeMillis()
        var by = ConstantUtils.HUIYUAN_SERCET
        var sing = getSignString(time.toString(), by)
        var appId = ConstantUtils.HUIYUAN_APPID
        var comh = CommandHeader(appId, sing!!, time)

        var dt = ParamsPayVmsData(ConstantUtils.HUIYUAN_PRODUCTID, uuid ?: "", vmsId, "", pID)

        var payType = ConstantUtils.HUIYUAN_TOKEN

        var payTypeData = PayCardInfoTypeCommon(comh, dt, payType)

        var gs = Gson()
        var gsValue = gs.toJson(payTypeData).toString()
        val body: RequestBody =
                RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), gsValue)

        callAuthForApiRequest<ArrayList<HuiYuanData>> {
            sendRequestApi {
                getHomeRepository().getPayCardInfoData(body)
            }
            startNetworkRequest { }
            loadDataSuccess { result, msg ->
                if (result != null && result.size > 0) {
                    var data = result[0]

                    // Only the first card and its first rule are used; that rule's price becomes
                    // the original price.
                    if (data.ruleList != null && data.ruleList.size > 0) {
                        if (data.ruleList.size > 0) {
                            setOriginalPrice("" + data.ruleList[0].price)

                            var mCheckedGoodsBeanList = ArrayList<PayGoodsBean>()
                            var localPhone = SPUtils.getString(ConstantUtils.SP_USER_PHONE)

                            mCheckedGoodsBeanList.add(
                                    PayGoodsBean(
                                            getOriginalPrice(),
                                            data.name,
                                            getImgurl().value ?: ""
                                    )
                            )
                            val param = NewPayParagramBean(
                                    getOriginalPrice(),
                                    1,
                                    localPhone ?: "",
                                    "购买账号",
                                    data,
                                    data.ruleList[0],
                                    mCheckedGoodsBeanList
                            )
                            // The order parameters are posted before the price query runs, using
                            // the original price rather than the member price.
                            getGotoNewSureOrder().value = param
                        }

                        val parama_id = data.id
                        val parama_type = data.equityPackageType ?: 0
                        // Expiry is judged from the first rule's periodExTime and shown only after
                        // the price query succeeds.
                        val goodsExpireState =
                                TimeUtils.getExpiredState(data.ruleList[0].periodExTime)

                        // needPlay is passed on, so playback waits for this second request.
                        queryPriceById(
                            parama_id,
                            parama_type,
                            goodsExpireState,
                            needPlay
                        );
                    }
                }

            }
            // Failures are ignored, so the price query and any requested playback never happen.
            loadDataFailure { _, _, _ -> }
            loadNetErrorFailure { _, _, _ -> }
            endNetworkRequest { }
        }

    }

    /**
     * 查询价格列表
     */
    fun queryPriceById(id: Int, type: Int, goodsExpireState: Boolean, needPlay: Boolean) {
        val time = System.currentTimeMillis()

        var by = ConstantUtils.HUIYUAN_SERCET
        var sing = getSignString(time.toString(), by)

        var appId = ConstantUtils.HUIYUAN_APPID


        var comh = CommandHeader(appId, sing!!, time)

        var uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // The id is sent as a string along with the device IP address.
        var dt =
                ParamsQueryPayData(
                        "" + id,
                        uuid ?: "",
                        type,
                        ConstantUtils.HUIYUAN_PRODUCTID,
                        NewCommonUtil.getIPAddress(true)
                )

        var payType = ConstantUtils.HUIYUAN_TOKEN

        var payTypeData = PayQueryTypeCommon(comh, dt, payType)

        var gs = Gson()
        var gsValue = gs.toJson(payTypeData).toString()
        val body: RequestBody =
                RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), gsValue)

        callAuthForApiRequest<QueryOrderStatus> {
            sendRequestApi {
                getHomeRepository().getQueryPriceData(body)
            }
            startNetworkRequest { }
            loadDataSuccess { result, msg ->
                isBuy().value = result?.isBuy ?: false

                getTiShiIsExpired().value = goodsExpireState

                // The member price is the first discount entry's price, or empty if there are no
                // discounts.
                setMemberPrice(
                        result?.discountInfo?.getOrNull(0)?.price?.toString() ?: ""
                )

                getHintTextNeedPayState().value = result?.status ?: 0

                // Statuses 1–4 set the prompt text; any other status keeps whatever text was there
                // before.
                when (result?.status) {
                    1 -> {
                        getTiShiString().value = "购买VIP会员"
                    }
                    2 -> {
                        getTiShiString().value = "购买会员"
                    }
                    3, 4 -> {
                        getTiShiString().value = "购买"
                    }
                    else -> {
                    }
                }

                // The current bean is marked "1" when bought and "2" otherwise.
                if ((result?.isBuy ?: false)) {
                    isFree().value = false
                    getMMusicBean().value?.buy = "1"
                } else {
                    getMMusicBean().value?.buy = "2"
                    isFree().value = false
                }

                // The bean is recorded as the last track and added to the player before playing
                // it.
                if (needPlay) {
                    setMLastMusicBean(getMMusicBean().value)
                    NcpaMusicPlayerManager.getInstance().addMusic(getMMusicBean().value)
                    NcpaMusicPlayerManager.getInstance()
                            .player(
                                    getMMusicBean().value,
                                    -2
                            )
                }
            }
            loadDataFailure { _, _, _ -> }
            loadNetErrorFailure { _, _, _ -> }
            endNetworkRequest { }
        }

    }
}
