/*
 * Backs the account screen. It reads the stored user id, nickname and head photo from SPUtils,
 * asks the member service for the user's pay cards, asks the order service for a count, and
 * publishes the results through LiveData fields the layout binds to. Construction runs init, which
 * seeds defaults and then calls getUserInfo, getMemberInfoData and updateUserinfo, so several
 * requests start together. Pay-card lists go through handleUserInfo, which sets the member flags
 * and then calls getDataXianshi; that method starts getQianQuKuData as a further request. Member
 * state is also copied into ConstantUtils flags and MMKV, and the BindingCommand fields route taps
 * to pages by ARouter path.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.graphics.Color
import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.utils.DateUtlis
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NewOrderBean
import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MemberPayCardsRelationResp
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.OrderTypeCommon
import com.km.kmbaselib.business.bean.requset.ParamsOrderData
import com.km.kmbaselib.business.bean.requset.ParamsPayCardInfoData
import com.km.kmbaselib.business.bean.requset.PayCardInfoCommon
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.mode.NewResponseModel
import com.km.kmbaselib.business.network.newa.FunctionUtils
import com.km.kmbaselib.business.network.newa.HandlerListener
import com.km.kmbaselib.business.network.newa.HandlerMessage
import com.km.kmbaselib.business.network.newa.NewApiRequests
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mmkv.MMKV

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Most requests here are bracketed by showDialog and dismissDialog from KmBaseViewModel, and
 * mApplication from the same base supplies resource colors.
 */
class MineViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Only getMemberInfoData writes this flag. It is false after a successful member request and
     * true after a failure, when the cached copy is shown instead.
     */
    var postInfoError = false

    /**
     * Holds the stored nickname. If no nickname is stored it holds the masked phone number, and if
     * no user id is stored it holds a fixed logged-out text.
     */
    var nickname: MutableLiveData<String> = MutableLiveData()

    // Hint text shown under the nickname
    var nickNameTishi: MutableLiveData<String> = MutableLiveData()

    // true: logged in, false: not logged in
    var isLoginExit: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts at 0 and is reset to 0 when no user id is stored; otherwise it takes the count from
     * getOrderState, which becomes null when the response body is null.
     */
    var totalNoPay: MutableLiveData<Int> = MutableLiveData(0)

    // Member badge icon
    var huiyuanImg: MutableLiveData<Int> = MutableLiveData()
    /**
     * getDataXianshi sets vip_huizhang for members and then starts getQianQuKuData; if that
     * request finds the configured card, its success sets vip_zuanshi afterwards.
     */
    var huiyuanTextImg: MutableLiveData<Int> = MutableLiveData()

    /**
     * Although this is a SingleLiveEvent, getDataXianshi reads its current value to choose texts
     * and icons, so handleUserInfo must set it before calling getDataXianshi.
     */
    var isHuiYuan: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    // Color of the hint text above the user area
    var color: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

    /**
     * The repository is built on first use; the requests started from init trigger that first use.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * getDataXianshi copies this into nickNameTishi for members only; handleUserInfo sets it to
     * one of two fixed literals.
     */
    var huiyuanString: MutableLiveData<String> = MutableLiveData()

    // Membership expiry date
    var huiyuanDate: MutableLiveData<String> = MutableLiveData()

    /**
     * A locally picked image path is used first, then the stored photo URL, then an empty string.
     */
    var headurl: SingleLiveEvent<String> = SingleLiveEvent<String>()

    /**
     * Holds the auto-renew flag of the selected card; the huiyuan commands pass it as the
     * isAutoPlay extra.
     */
    var isAutoPlay: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * Chooses the hint color. Gray mode or skin 0 gives white, and skin 1 on API 23 or later gives
     * a resource color, since Context.getColor needs M. Any other skin value, or skin 1 on an
     * older API, leaves color unchanged.
     */
    fun getColorOperation() {
        if (ConstantUtils.isGrayImage) {
            color.value = Color.WHITE
        } else {
            when (ConstantUtils.SWITCHSKIN) {
                0 -> color.value = Color.WHITE
                1 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        color.value = mApplication?.getColor(R.color.color_55222222)
                    }

                }
            }
        }
    }

    /**
     * The request is built only when a user id is stored; otherwise nothing is sent and no
     * LiveData changes. The signature comes from the current time in milliseconds, and the same
     * timestamp goes into CommandHeader.
     */
    fun getMemberInfoData(){
        val loc_member = SPUtils.getString(ConstantUtils.SP_USER_UUID)

        var currentTimeMillis = System.currentTimeMillis()
        val data = getSignString(currentTimeMillis.toString(), ConstantUtils.HUIYUAN_SERCET)
        // A null signature is sent as an empty string; the request is not skipped.
        val commandHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID, data ?: "", currentTimeMillis)
        if (!loc_member.isNullOrEmpty()) {
            val paramsdata =
                ParamsPayCardInfoData(ConstantUtils.HUIYUAN_PRODUCTID, loc_member)
            val payCardInfoCommon = PayCardInfoCommon(commandHeader, paramsdata, ConstantUtils.HUIYUAN_TOKEN)
            val Json: String = Gson().toJson(payCardInfoCommon)

            val type1 = "application/json; charset=UTF-8".toMediaTypeOrNull()
            val body =
                okhttp3.RequestBody.create(type1, Json)
            viewModelScope.callAuthForApiRequest<MemeberInfoDto>(false) {
                sendRequestApi {
                    homeRepository.getMemberInfoData(
                        body
                    )
                }
                startNetworkRequest { showDialog() }
                loadDataSuccess { info, _ ->
                    postInfoError = false
                    handleUserInfo(info)
                    // The fresh response is cached in MMKV under SP_USER_INFO so that the failure
                    // branch below has something to fall back on.
                    MMKV.defaultMMKV()?.encode(ConstantUtils.SP_USER_INFO, Gson().toJson(info))
                }
                // Fall back to the member info cached by the last successful request
                loadDataFailure { _, _, msg ->
                    postInfoError = true
                    val json: String? = MMKV.defaultMMKV()?.decodeString(ConstantUtils.SP_USER_INFO)
                    // If nothing was cached, json is null and Gson returns null, so handleUserInfo
                    // takes its empty-list branch and shows the non-member state.
                    val localuserinfo: MemeberInfoDto? = Gson().fromJson(json, MemeberInfoDto::class.java)
                    handleUserInfo(localuserinfo)
                    msg?.let { showToast(it) }
                }
                endNetworkRequest { dismissDialog() }
            }
        }
    }

    /**
     * Null data, a null list and an empty list all count as not a member and clear both
     * ConstantUtils flags. Otherwise the auto-pay and member flags are derived from the cards. A
     * member gets the gold color and a formatted expiry date; a non-member gets the skin color
     * from getColorOperation. Both paths end in getDataXianshi, which reads the flags set here.
     */
    fun handleUserInfo(data: MemeberInfoDto?){
        data?.memberPayCardsRelationRespList.let { pyList->
            if (pyList.isNullOrEmpty()){
                isHuiYuan.value =false
                ConstantUtils.IS_MAIN_HUIYUAN =false
                ConstantUtils.IS_AUTO_PLAY =false
                // The same literal appears in the non-member branch below and in getDataXianshi;
                // keep all three in step.
                huiyuanString.value="\u60a8\u5f53\u524d\u672a\u5f00\u901a\u4f1a\u5458"
                getDataXianshi()
            } else{
                // Example: a card with status 2, type 2, autoPay true and expiry tomorrow, plus a
                // type-1 card, gives true for both isAutoPlay and isHuiYuan; the type-1 card plays
                // no part.
                val isAutoDataValue = isAutoPlay(pyList)
                isAutoPlay.value = isAutoDataValue
                ConstantUtils.IS_AUTO_PLAY =isAutoDataValue
                val huiYuanDataValue = isHuiyuanData(pyList)
                isHuiYuan.value = huiYuanDataValue
                ConstantUtils.IS_MAIN_HUIYUAN= huiYuanDataValue
                if (isHuiYuan.value == true) {
                    // For members this replaces whatever color getColorOperation or init set
                    // earlier.
                    color.value = Color.parseColor("#F4CB5F")
                    val huiYuanDate = isHuiyuanDataDate(pyList)
                    huiyuanDate.value = huiYuanDate
                    huiyuanString.value = "\u4f1a\u5458\u5230\u671f\u65e5:"
                } else {
                    isHuiYuan.value = false
                    getColorOperation()
                    huiyuanString.value = "\u60a8\u5f53\u524d\u672a\u5f00\u901a\u4f1a\u5458"
                }
                getDataXianshi()
            }
        }
    }

    /**
     * Calls the same member endpoint, adding device fields. For each card whose id matches
     * ConstantUtils.HUIYUAN_QUANKU, it stores a QuanQuKuData in MMKV and switches the text badge.
     * Nothing is sent when no user id is stored, and a failure changes nothing.
     */
    fun getQianQuKuData() {
        var loc_member = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        var currentTimeMillis = System.currentTimeMillis()
        val data = getSignString(currentTimeMillis.toString(), ConstantUtils.HUIYUAN_SERCET)

        val commandHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID,data?:"", currentTimeMillis)
        if (!loc_member.isNullOrEmpty()) {

            val paramsdata = ParamsPayCardInfoData(
                ConstantUtils.HUIYUAN_PRODUCTID,
                loc_member,
                Build.MANUFACTURER,
                "1",
                2
            )

            val payCardInfoCommon = PayCardInfoCommon(commandHeader, paramsdata, ConstantUtils.HUIYUAN_TOKEN)


            val json: String = Gson().toJson(payCardInfoCommon)

            val type1= "application/json; charset=UTF-8".toMediaTypeOrNull()
            val body =
                RequestBody.create(type1, json)

            viewModelScope.callAuthForApiRequest<MemeberInfoDto>(false) {
                sendRequestApi {
                    homeRepository.getMemberInfoData(
                        body
                    )
                }
                startNetworkRequest { showDialog() }
                loadDataSuccess { info, _ ->
                    val list = info?.memberPayCardsRelationRespList
                    if (!list.isNullOrEmpty()) {
                        list.forEach { item ->
                            // Cache the state of the configured card
                            if (ConstantUtils.HUIYUAN_QUANKU == "" + item.payCardInfoId) {
                                // The card counts as valid when its expiry in milliseconds is
                                // later than now; for example, an expiry 1000 ms ahead gives true,
                                // and one 1000 ms behind gives false.
                                val quKuData: QuanQuKuData = QuanQuKuData(
                                    item.payCardInfoId, item.expiredTime > System.currentTimeMillis(),
                                    item.expiredTime
                                )
                                huiyuanTextImg.value = R.mipmap.vip_zuanshi
                                val ss = Gson().toJson(quKuData)
                                // SP_USERINFO is a different key from the SP_USER_INFO used for
                                // the full member response, so the two caches do not overwrite
                                // each other.
                                MMKV.defaultMMKV()?.encode(ConstantUtils.SP_USERINFO, ss)
                            }
                        }
                    }
                }
                // On failure, the previous MMKV entry and badge stay as they were.
                loadDataFailure { _, _, _ -> }
                endNetworkRequest { dismissDialog() }
            }
        }

    }

    // Uses the last card with orderStatus 2 and type 2
    fun isHuiyuanDataDate(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>):String{
        // Returns an empty string when no card qualifies or when DateUtlis.formatDate returns
        // null. The run block only wraps the check and does not change the result.
        var cancelledTime =""
        for(i in memberPayCardsRelationRespList){
            run {
                if (2 == i.orderStatus && 2 == i.type) {

                    cancelledTime= DateUtlis.formatDate("yyyy-MM-dd", i.expiredTime) ?: ""

                }
            }
        }
        return cancelledTime
    }

    /**
     * Uses the same selection as isHuiyuanDataDate, the last card with status 2 and type 2, but
     * returns its payCardName; the result is an empty string when no card qualifies.
     */
    fun isHuiyuanDataName(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>):String{
        var cancelledTime =""
        for(i in memberPayCardsRelationRespList){
            run {
                if (2 == i.orderStatus && 2 == i.type) {

                    cancelledTime=i.payCardName
                }
            }
        }
        return cancelledTime
    }

    /**
     * Only the last qualifying card decides the result. For example, an active card followed by an
     * expired one, both with status 2 and type 2, gives false. Expiry is compared with the clock
     * at the time of the call.
     */
    fun isHuiyuanData(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>):Boolean{
        var cancelledTime = false
        for(i in memberPayCardsRelationRespList){
            run {
                if (2 == i.orderStatus && 2 == i.type) {
                    cancelledTime = i.expiredTime > System.currentTimeMillis()
                }
            }
        }
        return cancelledTime
    }

    // Auto renewal
    fun isAutoPlay(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>):Boolean{
        // Keeps the isAutoPay of the last card with status 2 and type 2, the same card
        // isHuiyuanData uses; the result is false when no card qualifies.
        var cancelledTime = false
        memberPayCardsRelationRespList.filter {
            2 == it.orderStatus && 2 == it.type
        }.forEach {
            cancelledTime =it.isAutoPay
        }
        return cancelledTime
    }

    /**
     * With a stored user id, it first refreshes the profile from the server, and updateUserinfo
     * runs on success. Without one, it goes straight to updateUserinfo, which shows the logged-out
     * state.
     */
    fun getUserInfo() {
        val loc_member = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (!loc_member.isNullOrEmpty()) {
            newNewUserInfo()
        }else{
            updateUserinfo()
        }

    }


    /**
     * Saves nickName and faceUrl into SPUtils before updateUserinfo, which reads them back from
     * there. A null model or a failure leaves both the stored values and the LiveData unchanged.
     */
    private fun newNewUserInfo() {
        viewModelScope.callForApiRequestGuoTai<NewUserInfoModel> {
            sendRequestApiGuoTai {
                homeRepository.getUserInfoData(
                )
            }
            startNetworkRequest { showDialog() }
            loadDataSuccess { model, _ ->
                if (model != null) {
                    SPUtils.save(ConstantUtils.SP_USER_NICKNAME, model.nickName)
                    SPUtils.save(ConstantUtils.SP_USER_HEADPHOTO, model.faceUrl)
                    updateUserinfo()
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    // what 1017: user info, what 1018: token refresh
    private val mNewApiRequests: NewApiRequests = NewApiRequests(object : HandlerListener {
        // Every message first dismisses the dialog. An arg1 of -1 shows obj as a toast and stops.
        // For 1017 it starts a token refresh and, on code "0" with data, saves nickname and photo
        // and then calls updateUserinfo. For 1018 with code "0" it saves the current time under
        // SP_TIMESTAMP_KEY. Any exception, including a failed cast of obj, shows a generic toast.
        override fun handlerMessage(msg: HandlerMessage?) {
            dismissDialog()
            try {
                if (msg?.arg1 == -1) {
                    showToast(msg?.obj.toString())
                    return
                }
                if (msg?.what == 1017) {
                    // The refresh is started before this response's code is checked, so it runs
                    // even when the code is not "0".
                    newRefreshToken()
                    val responseModel: NewResponseModel<NewUserInfoModel> =
                        msg?.obj as NewResponseModel<NewUserInfoModel>
                    if (responseModel.code == "0" && responseModel.data != null) {
                        responseModel.data?.let {
                            SPUtils.save(ConstantUtils.SP_USER_NICKNAME, it.nickName)
                            SPUtils.save(ConstantUtils.SP_USER_HEADPHOTO, it.faceUrl)
                        }
                        updateUserinfo()
                    }
                } else if (msg?.what == 1018) {
                    val responseModel: NewResponseModel<Void> = msg?.obj as NewResponseModel<Void>
                    if (responseModel.code == "0") {
                        SPUtils.save(
                            ConstantUtils.SP_TIMESTAMP_KEY,
                            System.currentTimeMillis()
                        )
                    }

                }
            } catch (e: Exception) {
                showToast("error")
            }
        }

    })

    /**
     * Returns with a toast when FunctionUtils reports no network. The timestamp is in whole
     * seconds, so 12345 ms becomes 12. The TypeToken keeps the generic type, so the response can
     * be parsed into NewResponseModel<NewUserInfoModel>.
     */
    private fun newUserInfo() {
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528!")
            return
        }
        val currentTimum = System.currentTimeMillis() / 1000
        val type = object : TypeToken<NewResponseModel<NewUserInfoModel>>() {}.type
        mNewApiRequests.getSuccessRequest(
            type,
            "openapi/v2/user/info?timestamp=$currentTimum&appid=${ConstantUtils.ANDROID_APP_ID}",
            1017
        )

    }

    /**
     * Follows the same pattern as newUserInfo for message 1018. The response has no data, so
     * handlerMessage only reads its code.
     */
    private fun newRefreshToken() {
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528!")
            return
        }
        val currentTimum = System.currentTimeMillis() / 1000
        val type = object : TypeToken<NewResponseModel<Void>>() {}.type
        mNewApiRequests.getSuccessRequest(
            type,
            "openapi/v2/user/refreshToken?timestamp=$currentTimum&appid=${ConstantUtils.ANDROID_APP_ID}",
            1018
        )

    }

    /**
     * Pushes the stored id, phone, nickname and photo into LiveData. Without an id, it shows the
     * logged-out name and zeroes the unpaid count. With an id, it shows the nickname or, when that
     * is empty, the phone passed through AppUtils.hidePhoneNumber, and then requests the order
     * count.
     */
    fun updateUserinfo() {
        var loc_member = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        var loc_phone = SPUtils.getString(ConstantUtils.SP_USER_PHONE)
        var loc_name = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)
        var loc_img = SPUtils.getString(ConstantUtils.SP_USER_HEADPHOTO)
        // A locally picked head image takes precedence
        if (!TextUtils.isEmpty(ConstantUtils.headurllocal)) {
            headurl.value = ConstantUtils.headurllocal
        } else {
            headurl.value = loc_img ?: ""
        }

        if (TextUtils.isEmpty(loc_member)) {
            // getDataXianshi, called below, sets the same logged-out literal again.
            nickname.value = "\u672a\u767b\u5f55"
            isLoginExit.value = false

            getColorOperation()
        } else {
            isLoginExit.value = true
            if (TextUtils.isEmpty(loc_name)) {
                nickname.value = AppUtils.hidePhoneNumber(loc_phone)
            } else {
                nickname.value = loc_name ?: ""
            }

        }
        // Recomputes the hint, icons and isLoginExit from the current isHuiYuan, overwriting the
        // login flag set just above; it also starts getQianQuKuData.
        getDataXianshi()


        if (!TextUtils.isEmpty(loc_member)) {


            getOrderState()
        } else {
            totalNoPay.value = 0
        }


    }

    /**
     * Without a user id, it forces the non-member state and the skin color. With one, the hint is
     * huiyuanString for members and a fixed literal otherwise. The icon follows isHuiYuan in both
     * cases. It ends by calling getQianQuKuData, which sends nothing when no id is stored.
     */
    fun getDataXianshi() {
        val loc_member = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        val empty = TextUtils.isEmpty(loc_member)
        if (empty) {
            nickname.value = "\u672a\u767b\u5f55"
            isLoginExit.value = false
            nickNameTishi.value = "\u767b\u5f55\u66f4\u591a\u4eab\u53d7\u6743\u76ca"
            isHuiYuan.value = false
            getColorOperation()
        } else {
            isLoginExit.value = true
            if (isHuiYuan.value == true) {
                nickNameTishi.value = huiyuanString.value
            } else {
                nickNameTishi.value = "\u60a8\u5f53\u524d\u672a\u5f00\u901a\u4f1a\u5458"
            }
        }
        if (isHuiYuan.value == true) {
            huiyuanImg.value = R.mipmap.my_vip_yes
            huiyuanTextImg.value = R.mipmap.vip_huizhang
        } else {
            huiyuanImg.value = R.mipmap.my_vip_no
        }
        // This block fixes the final isLoginExit: true only when an id is stored and isHuiYuan is
        // true. For example, a stored id with isHuiYuan false is set true above and then false
        // here.
        if (TextUtils.isEmpty(loc_member)) {
            isLoginExit.value = false
        } else {
            isLoginExit.value = true
            if (isHuiYuan.value == true) {
                isLoginExit.value = true
            } else {
                isLoginExit.value = false
            }
        }
        getQianQuKuData()
    }

    /**
     * Sends the user id, the device IP from NewCommonUtil.getIPAddress(true), the product id, the
     * literal "04" and the values 1 and 100, then stores the response count in totalNoPay. A
     * missing id is sent as an empty string; updateUserinfo calls this only when an id is stored.
     */
    fun getOrderState() {
        var loc_member = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        var currentTimeMillis = System.currentTimeMillis()
        val data = getSignString(currentTimeMillis.toString(), ConstantUtils.HUIYUAN_SERCET)
        val commandHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID,data?:"", currentTimeMillis)
        val paramsdata = ParamsOrderData(
            loc_member ?: "",
            NewCommonUtil.getIPAddress(true),
            ConstantUtils.HUIYUAN_PRODUCTID,
            "04",
            1,
            100
        )

        val payCardInfoCommon = OrderTypeCommon(commandHeader, paramsdata, ConstantUtils.HUIYUAN_TOKEN)

        val json: String = Gson().toJson(payCardInfoCommon)
        val type1= "application/json; charset=UTF-8".toMediaTypeOrNull()
        val body =
            RequestBody.create(type1, json)

        viewModelScope.callAuthForApiRequest<NewOrderBean>(false) {
            sendRequestApi {
                homeRepository.getBuyGoodsRecordList(
                    body
                )
            }
            // The start, end and both failure callbacks are empty, so no dialog is shown and a
            // failure keeps the last count.
            startNetworkRequest { }
            loadDataSuccess { bean, _ ->
                totalNoPay.value = bean?.count
            }
            loadDataFailure { _, _, _ -> }
            loadNetErrorFailure { _, _, _ -> }
            endNetworkRequest { }
        }
    }

    /**
     * Like every guarded command below, this opens the login page when no user id is stored and
     * the target page otherwise. The check reads SPUtils at tap time rather than isLoginExit.
     */
    var mydownloadClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            ARouter.getInstance().build("/base/MyDownloadActivity").navigation()
        }
    })

    var mybuyClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            ARouter.getInstance().build("/base/MypurcheaseActivity").navigation()
        }
    })

    val callMyExchange = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            ARouter.getInstance().build("/base/MyExchangeActivity").navigation()
        }
    })

    val callExchange = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            // Requires a bound phone number first
            judgeIsBindPhone {
                ARouter.getInstance().build("/base/ExchangeActivity").navigation()
            }
        }

    })

    var shopcarClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            ARouter.getInstance().build("/base/MyShopCarActivity").navigation()
        }
    })

    var myorderClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            ARouter.getInstance().build("/base/MyOrderShowActivity").navigation()
        }
    })

    var visithistoryClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            ARouter.getInstance().build("/base/MyVisitRecordActivity").navigation()
        }
    })

    var collactionClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            ARouter.getInstance().build("/base/MyCollectionActivity").navigation()
        }
    })


    var headImgClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            ARouter.getInstance().build("/base/UserInfoActivity").navigation()
        }
    })

    var huiyuanClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            // When isAutoPlay is unset, false is passed as the extra.
            ARouter.getInstance().build("/base/MySaleActivity").withBoolean("isAutoPlay",isAutoPlay.value?:false)
                .navigation()
        }
    })

    /**
     * Opens the same sale page as huiyuanClick, with the same extra, but without the login check.
     */
    var huiyuanClick00 = BindingCommand<Boolean>(BindingAction {
        ARouter.getInstance().build("/base/MySaleActivity")
            .withBoolean("isAutoPlay",isAutoPlay.value?:false)
            .navigation()
    })

    /**
     * The settings and help commands open without a login check.
     */
    var gotoSettingClick = BindingCommand<Boolean>(BindingAction {
        ARouter.getInstance().build("/base/SettingActivity").navigation()
    })

    var gotoHelpClick = BindingCommand<Boolean>(BindingAction {
        ARouter.getInstance().build("/base/GuidanceFeedbackActivity").navigation()
    })

    // Runs after all properties are initialized
    init {
        // These defaults are set before any request, so getDataXianshi, reached through
        // updateUserinfo, reads false rather than null for isHuiYuan. getColorOperation may then
        // replace the white color.
        isAutoPlay.value = false
        isHuiYuan.value = false
        color.value = Color.WHITE
        getColorOperation()
        // With a stored id, the three calls below start the profile, member, card and order
        // requests together. updateUserinfo can therefore run before the member info arrives, and
        // handleUserInfo later refreshes the view through getDataXianshi.
        getUserInfo()
        getMemberInfoData()
        updateUserinfo()
    }


}
