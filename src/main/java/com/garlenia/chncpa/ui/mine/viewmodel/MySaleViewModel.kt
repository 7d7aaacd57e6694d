/*
 * Runs a membership purchase screen. It loads the card package and its price rules, turns them
 * into item view models and a pay-button label, and places a WeChat or Alipay order for the
 * selected rule. getData starts two requests that complete independently: the first fills
 * mHuiYuanData, observableList and the member-status values, and the second picks templateBean and
 * then calls getTempData to fill observableList1. Signed request bodies are built one way
 * throughout: a header from the current time and its signature, a params object and the token,
 * serialized by Gson into a JSON RequestBody. The order builders read mHuiYuanData, so they need a
 * successful getData first.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemSaleViewModel
import com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel
import com.garlenia.chncpa.utils.TimeUtils
import com.google.gson.Gson
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.bean.TemplateBean
import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.GoodsInfo
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.OrderHeader
import com.km.kmbaselib.business.bean.requset.OrderPayInfo
import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData
import com.km.kmbaselib.business.bean.requset.ParamQueryOrderIdData
import com.km.kmbaselib.business.bean.requset.ParamsOrder
import com.km.kmbaselib.business.bean.requset.ParamsPayCardInfoData
import com.km.kmbaselib.business.bean.requset.PayCardInfoCommon
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.business.bean.requset.QueryOrderIdCommon
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.bean.requset.UserOrderBean
import com.km.kmbaselib.business.bean.requset.VipTempColumnBean
import com.km.kmbaselib.business.bean.requset.WeChatPayBean
import com.km.kmbaselib.business.bean.requset.ZfbGoodsInfo
import com.km.kmbaselib.business.bean.requset.ZfbOrderBean
import com.km.kmbaselib.business.bean.requset.ZfbOrderHeader
import com.km.kmbaselib.business.bean.requset.ZfbOrderPayInfo
import com.km.kmbaselib.business.bean.requset.ZfbParamsOrder
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.newa.FunctionUtils
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MySaleViewModel(application: Application) :
    KmBaseViewModel(application) {

    /**
     * Rule picked by singletonMode; kaitongClick checks its type to choose the Alipay path and
     * passes it to getPayZfbData. It stays null until singletonMode finds a match.
     */
    var selectItem: Rule? = null
    var index: Int = 0
    /**
     * Set by the template request to the entry with id 10425 and handed to every
     * VipTempItemChildViewModel in getTempData; it stays null when no entry matches.
     */
    var templateBean: TemplateBean? = null

    // 等级 ，黄色金色钻石金色
    var itemBindingLive: ItemBinding<TemplateItemSaleViewModel> =
        ItemBinding.of(
            77,
            R.layout.item_my_huiyuan_view
        )
    /**
     * Holds one TemplateItemSaleViewModel per price rule and is rebuilt by getData; weixinPay and
     * aliPay scan it for rules whose mXuanze flag is set.
     */
    var observableList = ObservableArrayList<TemplateItemSaleViewModel>()

    val showShareDialog = SingleLiveEvent<Boolean>()

    var headurl = MutableLiveData<String>()
    var showHuiName = MutableLiveData<String>()
    var mHuiYuanData = MutableLiveData<HuiYuanData>()
    var modifyTimeDate = MutableLiveData<String>()
    val showPayDialog = SingleLiveEvent<Boolean>()
    /**
     * Carries the payParam body from an Alipay order response; this class only posts it and does
     * not start the payment itself.
     */
    val mPayBody = SingleLiveEvent<String>()
    /**
     * True when the loaded card package has a nonzero expiredTime; getData also uses it to pick
     * the badge images.
     */
    var isHuiYuan = SingleLiveEvent<Boolean>()
    var orderId: SingleLiveEvent<String>
    /**
     * Pay-button label; singletonMode reads its current value and prepends price text to it.
     */
    lateinit var xianshiString: SingleLiveEvent<String>
    lateinit var xianshiString00: SingleLiveEvent<SpannableString>
    lateinit var orderChaXun: SingleLiveEvent<Boolean>
    lateinit var color: SingleLiveEvent<Int>
    var packageIntroDuct = SingleLiveEvent<String>()
    var isVisibity = SingleLiveEvent<Boolean>()
    /**
     * Starts true and is set to false once singletonMode selects a rule.
     */
    lateinit var isSingeMode: SingleLiveEvent<Boolean>
    var huiyuanImg = SingleLiveEvent<Int>()
    var huiyuanTextImg = MutableLiveData<Int>()
    var isAutoPlay = SingleLiveEvent<Boolean>()

    /**
     * getData maps the codes 414, 417, 418 and 419 to validType/validRange pairs; any other value
     * leaves the first rule selected.
     */
    var vType: String? = ""
    /**
     * When true at pay time, the order builders send "1" with sendPhone and sendName; otherwise
     * they send "0" and empty strings.
     */
    val showSend = MutableLiveData<Boolean>()
    val sendPhone = MutableLiveData<String>()
    val sendName = MutableLiveData<String>()


    /**
     * Seeds the labels and colours shown before any request returns; the user name falls back to
     * the logged-out label when the stored nickname is empty.
     */
    init {

        orderId = SingleLiveEvent<String>()
        xianshiString = SingleLiveEvent<String>()
        xianshiString00 = SingleLiveEvent<SpannableString>()
        orderChaXun = SingleLiveEvent<Boolean>()
        color = SingleLiveEvent<Int>()

        isSingeMode = SingleLiveEvent<Boolean>()
        isSingeMode.value = true
        xianshiString.value = "会员到期日:"

        xianshiString00.value = SpannableString("确认协议并开通会员" ?: "确认协议并开通会员")
        color.value = Color.WHITE
        if (SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)!!.isNotEmpty()) {
            showHuiName.value = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)
        } else {
            showHuiName.value = "未登录"
        }

        headurl.value = SPUtils.getString(ConstantUtils.SP_USER_HEADPHOTO)

    }


    var isShow = SingleLiveEvent<Boolean>()
    /**
     * singletonMode sets this to the saving, price minus discountPrice; for price 30.0 and
     * discountPrice 10.0 the text ends in 20.0.
     */
    var topRightText = SingleLiveEvent<String>()

    // 发送
    val sendClick = BindingCommand<Boolean>(BindingAction {
        // The send panel opens only when judgeIsBindPhone runs this block.
        judgeIsBindPhone {
            showSend.value = true
        }
    })

    var tiaoClick = BindingCommand<Boolean>(BindingAction {
    })
    var kaitongClick = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone {
            // A rule of type 3 chosen through selectItem goes to Alipay, and every other case goes
            // to weixinPay, which finds the rule by its mXuanze flag instead. The dialog opens
            // before getPayZfbData because that method's no-network branch dismisses it.
            if (selectItem?.type == 3) {
                showDialog("订单生成中...")
                getPayZfbData(selectItem, showSend.value == true)
            } else {
                weixinPay(showSend.value == true)
            }
        }
    })

    var kaitongClickH5 = BindingCommand<Boolean>(BindingAction {
    })

    var finishClick = BindingCommand<Boolean>(BindingAction {
        finish()
    })

    /**
     * Marks the rule whose validType and validRange match, selects it and rebuilds the action
     * label. The new label is the price text followed by whatever label is current, so it must run
     * after getData has set that label. Other rules have their mXuanze flag cleared.
     */
    fun singletonMode(vt: Int, vr: Int) {
        // 如果是单例模式
        mHuiYuanData.value?.ruleList?.forEach {
            // The inner loop clears every rule before flagging this one. If several rules match,
            // the last one ends up flagged and in selectItem.
            if (it != null && it.validType == vt && it.validRange == vr) {
                mHuiYuanData.value?.ruleList?.forEach { r -> r?.mXuanze = false }
                it.mXuanze = true
                if (it.discountPrice > 0) {
                    // Example: discountPrice 10.0, price 30.0 and packageIntroDuct "X" give
                    // discountText "¥10.0X " (7 chars) and originalPriceText "¥30.0" (5 chars), so
                    // both spans cover offsets 7 to 12.
                    val discountText = "¥" + it.discountPrice + it.packageIntroDuct + " "
                    val originalPriceText = "¥" + it.price
                    val labelText = "${xianshiString00.value}"

                    val string = SpannableString(discountText + originalPriceText + " " + labelText)
                    val strikethroughSpan = StrikethroughSpan()
                    // The span covers only originalPriceText, so the offsets run from
                    // discountText.length to discountText.length + originalPriceText.length.
                    // Changing the prefix text moves them automatically.
                    string.setSpan(
                        strikethroughSpan,
                        discountText.length,
                        discountText.length + originalPriceText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Shrinks the struck-out original price to 70% of the text size over the same
                    // range.
                    val sizeSpan = RelativeSizeSpan(0.7f)
                    string.setSpan(
                        sizeSpan,
                        discountText.length,
                        discountText.length + originalPriceText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    topRightText.value = "立减¥" + (it.price - it.discountPrice)
                    xianshiString00.value = string
                } else {
                    // Without a discount, the label is just the price, the intro text and the
                    // current label, with no spans.
                    val priceText = "¥" + it.price + it.packageIntroDuct
                    val labelText = "${xianshiString00.value}"

                    val string = SpannableString(priceText + " " + labelText)
                    xianshiString00.value = string
                }
                isSingeMode.value = false
                selectItem = it
            }
        }
    }


    /**
     * Starts the card-package request and the template request together; neither waits for the
     * other.
     */
    fun getData() {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)

        //生成签名
        val time = System.currentTimeMillis()
        // The signature and the header share one millisecond reading, so both must come from the
        // same time value.
        val signString = getSignString(
            time.toString(),
            ConstantUtils.HUIYUAN_SERCET
        )
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            signString ?: "", time
        )
        // A missing user uuid is sent as an empty string, not null.
        val rebody = ParamsPayCardInfoData(
            ConstantUtils.HUIYUAN_PRODUCTID,
            if (uuid.isNullOrEmpty()) "" else uuid
        )
        val common = PayCardInfoCommon(
            header,
            rebody,
            ConstantUtils.HUIYUAN_TOKEN
        )
        val gson = Gson().toJson(common)
        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(), gson
        )

        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>> {
            sendRequestApi { homeRepository.getPayCardInfoData(requestBody) }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { list, msg ->
                if (!list.isNullOrEmpty() && list.size > 0) {
                    // Only the first card package in the list is used.
                    val data = list[0]
                    mHuiYuanData.value = data
                    // An expiredTime of 0 means not a member and resets the label and colour. Any
                    // other value counts as a member, and the time is shown as a yyyy-MM-dd date.
                    if (data.expiredTime == 0L) {
                        xianshiString.value = "您当前未开通会员"
                        xianshiString00.value = SpannableString("确认协议并开通会员")
                        color.value = Color.WHITE
                        isHuiYuan.value = false
                    } else {
                        isHuiYuan.value = true
                        xianshiString.value = "会员到期日:"
                        xianshiString00.value = SpannableString("续费会员" ?: "续费会员")
                        color.value = Color.parseColor("#F4CB5F")
                        modifyTimeDate.value = TimeUtils.format(
                            data.expiredTime,
                            "yyyy-MM-dd"
                        )
                    }

                    // Badge images follow isHuiYuan; a non-member gets 0 for the text badge.
                    if (isHuiYuan.value == true) {
                        huiyuanImg.value = com.garlenia.chncpa.R.mipmap.my_vip_yes
                        huiyuanTextImg.value = com.garlenia.chncpa.R.mipmap.vip_huizhang
                    } else {
                        huiyuanImg.value =
                            R.mipmap.my_vip_no
                        huiyuanTextImg.value = 0
                    }
                    // Runs after the member check, so a valid stored user record shows the diamond
                    // text badge even for a non-member.
                    if (getIsQuanQuku()) {
                        huiyuanTextImg.value = com.garlenia.chncpa.R.mipmap.vip_zuanshi
                    }

                    if (data.ruleList.isNotEmpty() && data.ruleList.size > 0) {
                        // The first rule is pre-selected both by its flag and by the index == 0
                        // argument. The list is cleared first, so repeated getData calls do not
                        // duplicate items.
                        data.ruleList[0].mXuanze = true
                        observableList.clear()
                        data.ruleList.forEachIndexed { index, rule ->
                            observableList.add(
                                TemplateItemSaleViewModel(
                                    this@MySaleViewModel,
                                    rule,
                                    data.ruleList,
                                    MutableLiveData<Boolean>(true),
                                    MutableLiveData<Boolean?>(false), index == 0
                                )
                            )
                        }

                        // Runs after the label reset above, so singletonMode prefixes price text
                        // to a fresh label; for example "418" selects the rule with validType 3
                        // and validRange 1.
                        if (vType != null) {
                            when (vType) {
                                "414" -> singletonMode(2, 1)
                                "417" -> singletonMode(2, 3)
                                "418" -> singletonMode(3, 1)
                                "419" -> singletonMode(3, 2)
                            }
                        }
                    }
                }
            }
            // Failures are ignored here; endNetworkRequest still closes the dialog opened by
            // startNetworkRequest.
            loadDataFailure { _, _, _ -> }
            loadNetErrorFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }

        // 模板
        viewModelScope.callForApiRequest<PageBean> {
            sendRequestApi { homeRepository.getTemplateById2() }
            startNetworkRequest { }
            loadDataSuccess { page, msg ->
                val templates = page?.templates
                if (!templates.isNullOrEmpty()) {
                    for (temp in templates) {
                        // If several templates share this id, the last one wins. getTempData runs
                        // whether or not one matched.
                        if (temp.id == 10425) {
                            templateBean = temp
                        }
                    }
                }
                getTempData()
            }
            loadNetErrorFailure { _, _, _ -> }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { }
        }

    }

    /**
     * Reads the stored user JSON from the default MMKV store and returns true only when its
     * expiredTime is later than now. Any exception during the read or parse leaves the result
     * false.
     */
    fun getIsQuanQuku(): Boolean {
        var isExpired: Boolean = false
        try {
            val userDMMkv = MMKV.defaultMMKV()
            val userAccountDate: String? = userDMMkv?.decodeString(ConstantUtils.SP_USERINFO)
            val gson = Gson()
            val userModel: QuanQuKuData? =
                gson.fromJson(userAccountDate, QuanQuKuData::class.java)
            if (userModel != null && userModel.expiredTime > System.currentTimeMillis()) {
                isExpired = true
            }
        } catch (e: Exception) {

        }
        return isExpired
    }


    /**
     * Rebuilds observableList1 from the column's dataList, giving each item the current
     * templateBean. itemBinding then picks each row's layout from that template's type.
     */
    fun getTempData() {

        //用户 - 模板 - 数据请求
        viewModelScope.callForApiRequest<VipTempColumnBean> {
            sendRequestApi { homeRepository.getColumn() }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { column, msg ->
                Log.d("MySaleViewModel", "data:" + column)
                if (column != null) {
                    observableList1.clear()
                    for (temp in column.dataList) {
                        observableList1.add(VipTempItemChildViewModel(this@MySaleViewModel, temp, templateBean))
                    }
                }
            }
            loadDataFailure { _, _, _ -> }
            loadNetErrorFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * Builds and sends a WeChat order for one rule. When the response has pay parameters, the
     * order id is posted and the WeChat SDK is launched.
     */
    fun getPayOrderTypeData(mRules: Rule?, isSend: Boolean = false) {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        //生成签名
        val time = System.currentTimeMillis()
        val signString = getSignString(
            time.toString(),
            ConstantUtils.HUIYUAN_SERCET
        )
        val huiyuanOrderHeaderA = OrderHeader(
            ConstantUtils.HUIYUAN_APPID,
            signString!!, time
        )

        //自动续费取首次扣费金额，不是自动续费取售价
        var totalPrice = 0.0
        var payPrice = 0.0
        var paySchemeType = 1
        // Auto-renewal wins over a discount: it charges firstSubscribePrice for both totals with
        // scheme 1. Only the discount branch sends scheme 4.
        if (mRules!!.isAutoPay) {
            totalPrice = mRules.firstSubscribePrice
            payPrice = mRules.firstSubscribePrice
            paySchemeType = 1
        } else if (1 == mRules.isDiscount) {
            totalPrice = mRules.price // 会员价格 --  售价（index:价格）
            // Example: price 30.0, discountPrice 10.0 sends totalPrice 30.0 and payPrice 10.0.
            payPrice = mRules.discountPrice // 优惠价
            paySchemeType = 4
        } else {
            totalPrice = mRules.price
            payPrice = mRules.price
            paySchemeType = 1
        }

        // Goods info combines the loaded card package's name and id with the rule id, so
        // mHuiYuanData must already hold a result from getData.
        val huiyuanOrderGoodsInfo: GoodsInfo =
            GoodsInfo(
                mHuiYuanData.value!!.name,  // 商品名称 --（index:用户卡包）
                "",
                1,
                mHuiYuanData.value!!.id, //用户卡包 ID（index:账户有效期ID）
                mRules.id // 会员卡ID --  售价（index:价格ID）对应id :ruleList[x].id
            )
        // Sent with default pay info; the Alipay builder fills its pay info explicitly instead.
        val huiyuanOrderPayInfo: OrderPayInfo =
            OrderPayInfo()

        val huiyuanOrderParamsOrder = ParamsOrder(
            payPrice,  // 实际支付金额
            totalPrice,  // 原始总金额- 价格
            paySchemeType,  // 支付类型
            huiyuanOrderGoodsInfo,
            NewCommonUtil.getIPAddress(true),
            false,
            huiyuanOrderPayInfo,
            ConstantUtils.HUIYUAN_PRODUCTID,
            "1",
            uuid!!,  //用户uuid
            "APP_CUSTOMIZE",
            if (isSend) "1" else "0",
            if (isSend) sendPhone.value ?: "" else "",
            if (isSend) sendName.value ?: "" else "",
        )
        val huiyuanOrderBean =
            UserOrderBean(
                huiyuanOrderHeaderA,
                huiyuanOrderParamsOrder,
                ConstantUtils.HUIYUAN_TOKEN
            ) // 请求服务器－ 内容

        // 序列化请求体
        val gson = Gson().toJson(huiyuanOrderBean)
        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(), gson
        )

        viewModelScope.callAuthForApiRequest<PayOrderData> {
            sendRequestApi { homeRepository.getPayOrderTypeData(requestBody) }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { t, msg ->
                if (t!!.payParam != null) {

                    orderId.value = t.orderId
                    val jsonObject =
                        Gson().fromJson(t.payParam!!.body!!, WeChatPayBean::class.java)
                    // 微信支付
                    var req = PayReq()
                    req.appId = jsonObject!!.appid
                    req.partnerId = jsonObject!!.partnerid
                    req.prepayId = jsonObject!!.prepayid
                    req.packageValue = jsonObject!!.`package`
                    req.nonceStr = jsonObject!!.noncestr
                    req.timeStamp = jsonObject!!.timestamp
                    req.sign = jsonObject!!.sign
                    // The API object uses the app id returned in the order response, with
                    // signature checking set to false.
                    val msgApi: IWXAPI = WXAPIFactory.createWXAPI(
                        BaseApplication.baseApplication,
                        req.appId,
                        false
                    )
                    msgApi.sendReq(req)
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }


    }

    /**
     * Alipay counterpart of getPayOrderTypeData, using the same pricing rules and order fields. It
     * differs in the pay info it sends and in posting the response body to mPayBody rather than
     * launching a payment.
     */
    fun getPayZfbData(mRules: Rule?, isSend: Boolean = false) {

        // Without a network connection it shows a toast and closes the dialog the caller opened,
        // without sending the order.
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用！")
            dismissDialog()
            return
        }

        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        //生成签名
        val time = System.currentTimeMillis()
        val signString = getSignString(
            time.toString(),
            ConstantUtils.HUIYUAN_SERCET
        )
        val huiyuanOrderHeaderAL = ZfbOrderHeader(
            ConstantUtils.HUIYUAN_APPID,
            signString!!, time
        )

        //自动续费取首次扣费金额，不是自动续费取售价
        var totalPrice = 0.0
        var payPrice = 0.0
        var paySchemeType = 1
        // Same precedence as the WeChat path: auto-renewal, then discount with scheme 4, then the
        // plain price.
        if (mRules!!.isAutoPay) {
            totalPrice = mRules.firstSubscribePrice
            payPrice = mRules.firstSubscribePrice
            paySchemeType = 1
        } else if (1 == mRules.isDiscount) {
            totalPrice = mRules.price // 会员价格 --  售价（index:价格）
            payPrice = mRules.discountPrice // 优惠价
            paySchemeType = 4
        } else {
            totalPrice = mRules.price
            payPrice = mRules.price
            paySchemeType = 1
        }

        val huiyuanOrderGoodsInfo: ZfbGoodsInfo =
            ZfbGoodsInfo(
                mHuiYuanData.value!!.name,  // 商品名称 --（index:用户卡包）
                "",
                1,
                mHuiYuanData.value!!.id, //用户卡包 ID（index:账户有效期ID）
                mRules.id // 会员卡ID --  售价（index:价格ID）对应id :ruleList[x].id
            )
        // Fixed channel values for this payment path.
        val huiyuanOrderPayInfo: ZfbOrderPayInfo =
            ZfbOrderPayInfo("ALIPAY", 0, "ALI-APP")

        val huiyuanOrderParamsOrder = ZfbParamsOrder(
            payPrice,  // 实际支付金额
            totalPrice,  // 原始总金额- 价格
            paySchemeType,  // 支付类型
            huiyuanOrderGoodsInfo,
            NewCommonUtil.getIPAddress(true),
            0,
            huiyuanOrderPayInfo,
            ConstantUtils.HUIYUAN_PRODUCTID,
            "1",
            uuid!!,  //用户uuid
            "APP_CUSTOMIZE",
            if (isSend) "1" else "0",
            if (isSend) sendPhone.value ?: "" else "",
            if (isSend) sendName.value ?: "" else "",
        )
        val huiyuanOrderBean =
            ZfbOrderBean(
                huiyuanOrderHeaderAL,
                huiyuanOrderParamsOrder,
                ConstantUtils.HUIYUAN_TOKEN
            ) // 请求服务器－ 内容

        // 序列化请求体
        val gson = Gson().toJson(huiyuanOrderBean)
        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(), gson
        )

        viewModelScope.callAuthForApiRequest<PayOrderData> {
            sendRequestApi { homeRepository.getPayOrderTypeData(requestBody) }
            startNetworkRequest {
                showDialog()
            }
            // Without payParam nothing is posted, so no payment starts.
            loadDataSuccess { t, msg ->
                if (t!!.payParam != null) {
                    mPayBody.value = t.payParam!!.body
                    orderId.value = t.orderId
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }


    // 接口请求
    fun weixinPay(isSend: Boolean = false) {
        // Places one WeChat order for each rule whose mXuanze flag is set. getData flags only the
        // first rule, and singletonMode clears the others.
        observableList.forEach {
            if (it.mRulesData != null && it.mRulesData!!.mXuanze) {
                getPayOrderTypeData(it.mRulesData, isSend)
            }
        }
    }

    // 接口请求
    fun aliPay(isSend: Boolean = false) {
        // Same scan as weixinPay, routed to the Alipay builder.
        observableList.forEach {
            if (it.mRulesData != null && it.mRulesData!!.mXuanze) {
                getPayZfbData(it.mRulesData!!, isSend)
            }
        }
    }


    //获取查询结果接口
    fun getQueryOrderData(mStatus: String?, mOrderId: String) {

        val time = System.currentTimeMillis()
        ///生成签名
        val signString = getSignString(
            time.toString(),
            ConstantUtils.HUIYUAN_SERCET
        )
        val huiyuanOrderHeaderF = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            signString!!, time
        )
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        val queryOrderIdData = ParamQueryOrderIdData(
            mStatus!!,
            mOrderId,
            if (TextUtils.isEmpty(uuid)) "" else uuid!!
        )
        val queryOrderIdF: QueryOrderIdCommon =
            QueryOrderIdCommon(
                huiyuanOrderHeaderF,
                queryOrderIdData,
                ConstantUtils.HUIYUAN_TOKEN
            ) // 请求服务器－ 内容

        // 序列化请求体
        val gson = Gson().toJson(queryOrderIdF)
        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(), gson
        )

        viewModelScope.callAuthForApiRequest<OrderQueryStatusData> {
            sendRequestApi { homeRepository.getApiPayQueryTrade(requestBody) }
            startNetworkRequest {
                showDialog()
            }
            // Only a "SUCCESS" status sets orderChaXun; any other status closes the screen.
            loadDataSuccess { t, msg ->
                if (t!!.status == "SUCCESS") {
                    orderChaXun.value = true
                } else {
                    finish()
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }

    }


    /**
     * Fetches the profile only when a user uuid is stored.
     */
    fun getUserInfo() {

        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (uuid!!.length > 0) {
            newNewUserInfo()
        }
    }

    /**
     * Saves the fetched nickname and face URL, then reads them back to refresh the name and
     * avatar, using the same empty-name fallback as init.
     */
    private fun newNewUserInfo() {

        viewModelScope.callForApiRequestGuoTai<NewUserInfoModel> {
            sendRequestApiGuoTai { homeRepository.getUserInfoData() }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { t, msg ->
                if (t != null) {

                    SPUtils.save(ConstantUtils.SP_USER_NICKNAME, t.nickName)
                    SPUtils.save(ConstantUtils.SP_USER_HEADPHOTO, t.faceUrl)

                    if (SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)!!.isNotEmpty()) {
                        showHuiName.value = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)
                    } else {
                        showHuiName.value = "未登录"
                    }
                    headurl.value = SPUtils.getString(ConstantUtils.SP_USER_HEADPHOTO)
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    // 分享
    var shareClick = BindingCommand<Boolean>(BindingAction {
    })

    /**
     * Resolved on first use, so it is ready by the time the first request builder runs.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }


    val observableList1 = ObservableArrayList<VipTempItemChildViewModel>()
    /**
     * Defaults to the banner_2 layout; types 1001, 1002 and 1003 pick their own layouts, and other
     * or null types keep the default.
     */
    val itemBinding: OnItemBind<VipTempItemChildViewModel> =
        OnItemBind<VipTempItemChildViewModel> { itemBinding, position, item ->
            var layoutId = R.layout.item_template_banner_2
            when (item.templateBean?.templateType) {
                "1001" -> layoutId = R.layout.item_template_banner_3
                "1002" -> layoutId = R.layout.item_template_horscroll_audio2
                "1003" -> layoutId = R.layout.item_template_banner_2
            }
            itemBinding.set(97, layoutId)
        }

    /**
     * Both refresh and load-more commands take the layout and do nothing with it.
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand<SmartRefreshLayout>(
        BindingConsumer<SmartRefreshLayout> { }
    )
    var onLoadMore: BindingCommand<SmartRefreshLayout> = BindingCommand<SmartRefreshLayout>(
        BindingConsumer<SmartRefreshLayout> { }
    )

    /**
     * Runs the base refresh first, then shows the refresh dialog.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        showDialog("刷新中...")
    }
}
