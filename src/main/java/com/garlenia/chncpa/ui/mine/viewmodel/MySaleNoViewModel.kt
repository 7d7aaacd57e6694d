/*
 * Backs a membership screen: it loads the user's nickname and avatar, asks the membership service
 * for the user's pay-card records and turns them into status text, colour and icon LiveData, and
 * fills a bound list of template items. getMemberInfoData starts a signed member query and,
 * separately, a template-page query whose success stores the template with id 10425 in
 * templateBean and only then calls getTempData, so every list item built there receives that
 * template. The isHuiyuan* helpers and isAutoPlay scan the same record list with the same
 * orderStatus and type test. Click commands open the purchase page or close the screen.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.graphics.Color
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel
import com.garlenia.chncpa.utils.DateUtlis
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.bean.TemplateBean
import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MemberPayCardsRelationResp
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.ParamsPayCardInfoData
import com.km.kmbaselib.business.bean.requset.PayCardInfoCommon
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.business.bean.requset.VipTempColumnBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mmkv.MMKV
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class MySaleNoViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * The profile is requested only when a UUID is stored locally; with an empty stored UUID
     * nothing is fetched.
     */
    fun getUserInfo() {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (uuid!!.isNotEmpty()) {
            newNewUserInfo()
        }
    }


    /**
     * Display state bound by the layout; init seeds defaults, so the screen shows the not-opened
     * state before any response arrives.
     */
    var namespace = MutableLiveData<String>()
    var huiyuanString = MutableLiveData<String>()
    var huiyuanDate = MutableLiveData<String>()
    var isKaitong = MutableLiveData<Boolean>()
    var huiyuanTextImg = MutableLiveData<Int>()
    var xianshiString00 = SingleLiveEvent<String>()

    var headurl = SingleLiveEvent<String>()

    //自动续费开关
    var isAutoPlay = SingleLiveEvent<Boolean>()

    /**
     * Created on first use, the first time a request needs it.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }


    /**
     * On success the nickname and face URL are first written to SPUtils and then read back, so the
     * LiveData always mirror the stored values. A null payload or a failure leaves everything
     * unchanged. The dialog is closed in endNetworkRequest whether the call succeeds or fails.
     */
    private fun newNewUserInfo() {
        viewModelScope.callForApiRequestGuoTai<NewUserInfoModel> {
            sendRequestApiGuoTai {
                homeRepository.getUserInfoData()
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                data?.let {
                    SPUtils.save(ConstantUtils.SP_USER_NICKNAME, data.nickName)
                    SPUtils.save(ConstantUtils.SP_USER_HEADPHOTO, data.faceUrl)

                    val nickName = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)

                    // An empty stored nickname shows the placeholder label instead of a blank
                    // name.
                    if (nickName!!.isNotEmpty()) {
                        namespace.value = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)
                    } else {
                        namespace.value = "未登录"
                    }
                    headurl.value = SPUtils.getString(ConstantUtils.SP_USER_HEADPHOTO)
                }
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }

    }

    /**
     * Both requests start here without waiting for each other, so neither can rely on the other's
     * result.
     */
    fun getMemberInfoData() {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // The same millisecond timestamp goes into the signature and the header, so the two stay
        // consistent.
        val time = System.currentTimeMillis()
        val sign = getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET)
        Log.e("data--之后", sign!!)
        val paramsHeader = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            sign,
            time
        )

        // Only the member query depends on the UUID; the template query below runs even when it is
        // empty.
        if (uuid!!.isNotEmpty()) {
            val paramsData = ParamsPayCardInfoData(
                ConstantUtils.HUIYUAN_PRODUCTID!!,
                uuid
            )
            val requestBody =
                PayCardInfoCommon(
                    paramsHeader,
                    paramsData,
                    ConstantUtils.HUIYUAN_TOKEN
                )
            // The header, the product and user data, and the token are serialised into one JSON
            // object and sent as a UTF-8 JSON body.
            val json = Gson().toJson(requestBody)

            val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
            val body = json.toRequestBody(mediaType)

            viewModelScope.callAuthForApiRequest<MemeberInfoDto> {
                sendRequestApi {
                    homeRepository.getMemberInfoData(body)
                }
                startNetworkRequest {
                    showDialog()
                }
                loadDataSuccess { data, msg ->
                    val memberPayCardsRelationRespList = data!!.memberPayCardsRelationRespList

                    // An empty record list skips every update, so the defaults from init stay on
                    // screen.
                    if (memberPayCardsRelationRespList.isNotEmpty()) {
                        isAutoPlay.value = isAutoPlay(memberPayCardsRelationRespList)


                        isKaitong.value = isHuiyuanData(memberPayCardsRelationRespList)
                        // The expiry date and the badge icon are set only for an active
                        // membership; otherwise huiyuanDate and huiyuanTextImg keep their earlier
                        // values.
                        if (isKaitong.value == true) {
                            huiyuanDate.value = isHuiyuanDataDate(memberPayCardsRelationRespList)
                            huiyuanString.value = "会员到期日:"
                            color.value = Color.parseColor("#F4CB5F")
                            xianshiString00.value = "续费会员"
                            huiyuanTextImg.value = R.mipmap.vip_huizhang
                        } else {
                            huiyuanString.value = "您当前未开通会员"
                            // -0x1 is the ARGB int with all bits set, which is opaque white.
                            color.value = -0x1
                            xianshiString00.value = "开通会员"
                        }
                    }
                }
                loadDataFailure { _, _, _ ->
                }
                // This runs after the success handler, so while the cached data has not expired,
                // vip_zuanshi replaces the vip_huizhang icon set just before.
                endNetworkRequest {
                    dismissDialog()
                    if (getIsQuanQuku()) {
                        huiyuanTextImg.value = R.mipmap.vip_zuanshi
                    }
                }
            }
        }

        viewModelScope.callForApiRequest<PageBean> {
            sendRequestApi {
                homeRepository.getTemplateById2()
            }
            startNetworkRequest {
            }
            loadDataSuccess { data, msg ->
                if (data?.templates?.isNotEmpty() == true) {
                    // There is no break, so the last template with id 10425 wins. getTempData is
                    // called even when none match, and templateBean then keeps its previous value,
                    // null at first.
                    for (record in data.templates) {
                        if (record.id == 10425) {
                            templateBean = record
                        }
                    }
                }
                getTempData()
            }
            loadNetErrorFailure { _, _, _ ->
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest {
            }
        }
    }


    /**
     * Set only by the template query and handed to each child view model built in getTempData.
     */
    var templateBean: TemplateBean? = null
    /**
     * Each record in dataList becomes one VipTempItemChildViewModel appended to observableList1;
     * the list is not cleared first, so each successful call adds items after any already present.
     */
    fun getTempData() {
        viewModelScope.callForApiRequest<VipTempColumnBean> {
            sendRequestApi {
                homeRepository.getColumn()
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                Log.d("MySaleViewModel", "data:$data")
                data?.let {
                    for (record in it.dataList) {
                        observableList1.add(VipTempItemChildViewModel(this@MySaleNoViewModel, record, templateBean))
                    }
                }
            }
            loadDataFailure { _, _, _ ->
            }
            loadNetErrorFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     *  本地缓存的 QuanQuKuData 是否未过期
     */
    fun getIsQuanQuku(): Boolean {
        // A missing MMKV instance or missing stored string leads Gson to return null and the
        // result stays false; any parse exception is swallowed and also yields false. For example,
        // an expiredTime 1000 ms in the future returns true.
        var isQuanQuku = false
        try {
            val mmkv = MMKV.defaultMMKV()
            val userInfo = mmkv?.decodeString(ConstantUtils.SP_USERINFO)
            val authenticationData = Gson().fromJson<QuanQuKuData>(userInfo, QuanQuKuData::class.java)
            if (authenticationData?.expiredTime != null && authenticationData.expiredTime > System.currentTimeMillis()) {
                isQuanQuku = true
            }
        } catch (e: Exception) {
        }
        return isQuanQuku
    }

    /**
     * Only records with orderStatus 2 and type 2 count, and the last one wins. With no match the
     * result is an empty string, which becomes the shown date.
     */
    fun isHuiyuanDataDate(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>): String {
        var result = ""
        for (record in memberPayCardsRelationRespList) {
            if (2 == record.orderStatus && 2 == record.type) {
                result = DateUtlis.formatDate("yyyy-MM-dd", record.expiredTime)!!
            }
        }
        return result
    }

    fun isHuiyuanDataName(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>): String {
        var result = ""
        for (record in memberPayCardsRelationRespList) {
            if (2 == record.orderStatus && 2 == record.type) {
                result = record.payCardName
            }
        }
        return result
    }

    fun isHuiyuanDataImageUrl(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>): String {
        var result = ""
        for (record in memberPayCardsRelationRespList) {
            if (2 == record.orderStatus && 2 == record.type) {
                result = record.payCardLogo
            }
        }
        return result
    }

    /**
     * The flag comes from the last matching record only. If an unexpired card is followed by an
     * expired one, say expiredTime now+1000 and then now−1000, the result is false.
     */
    fun isHuiyuanData(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>): Boolean {
        var result = false
        for (record in memberPayCardsRelationRespList) {
            if (2 == record.orderStatus && 2 == record.type) {
                result = record.expiredTime > System.currentTimeMillis()
                Log.e("effortBefore", "effortBefore===$result")
            }
        }
        return result
    }

    /**
     * Same last-match rule; with no matching record auto-pay reads false.
     */
    fun isAutoPlay(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>): Boolean {
        var result = false
        for (record in memberPayCardsRelationRespList) {
            if (2 == record.orderStatus && 2 == record.type) {
                result = record.isAutoPay
            }
        }
        return result
    }


    //跳转购买会员--跳转自动续费页面，是否打开开关
    var tiaozhuanClick: BindingCommand<Boolean> =
        BindingCommand(BindingAction {
            // init seeds isAutoPlay with false, and the member query only ever sets it to a
            // Boolean, so the value passed to the purchase page is its current state.
            val isAutoPlay = isAutoPlay.value
            ARouter.getInstance().build("/base/MySaleActivity")
                .withBoolean("isAutoPlay", isAutoPlay!!).navigation()
        })


    var tiaoClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
    })

    /**
     * Kotlin runs property initialisers and the init block in file order, and init comes last, so
     * this field already exists when init writes to it.
     */
    var color = SingleLiveEvent<Int>()

    //关闭页面
    var finishClick = BindingCommand<Boolean>(BindingAction {
        finish()
    })


    val observableList1 = ObservableArrayList<VipTempItemChildViewModel>()
    /**
     * Each list item picks its layout through bindItemTemplate when the adapter binds it.
     */
    val itemBinding: OnItemBind<VipTempItemChildViewModel> =
        OnItemBind { itemBinding, position, item2 ->
            bindItemTemplate(
                itemBinding,
                position,
                item2
            )
        }

    /**
     * Seeds the not-opened defaults, then the name and avatar from SPUtils, so cached profile data
     * shows before newNewUserInfo refreshes it.
     */
    init {
        isAutoPlay.value = false
        huiyuanString.value = "您当前未开通会员"
        xianshiString00.value = "开通会员"
        color.value = -0x1
        namespace.value = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)
        headurl.value = SPUtils.getString(ConstantUtils.SP_USER_HEADPHOTO)

        val nickName = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)

        if (nickName!!.isNotEmpty()) {
            namespace.value = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)
        } else {
            namespace.value = "未登录"
        }
    }

    private fun bindItemTemplate(
        itemBinding: ItemBinding<*>,
        position: Int,
        item2: VipTempItemChildViewModel
    ) {
        // Template types "1001" and "1002" select their own layouts; any other type, or a null
        // templateBean, falls back to banner_2.
        var layout = R.layout.item_template_banner_2
        when (item2.templateBean?.templateType) {
            "1001" -> layout = R.layout.item_template_banner_3
            "1002" -> layout = R.layout.item_template_horscroll_audio2
        }
        // ItemBinding.set takes the binding variable id first and the layout second, so the item
        // model is bound to variable 97 in whichever layout was chosen.
        itemBinding.set(
            97,
            layout
        )
    }
}
