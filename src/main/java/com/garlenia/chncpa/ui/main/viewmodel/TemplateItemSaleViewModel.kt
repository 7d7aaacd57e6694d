/*
 * Presents one sale package rule as a selectable item. init fills the price LiveData from the
 * rule, picks one of three pricing cases and stores the matching drawable id in myStatus. The
 * cases are auto-pay, discount (isDiscount == 1) and plain price, checked in that order, so
 * auto-pay wins over a discount. When the item is created checked, or when mybuyClick fires, the
 * rule's priceDescription is pushed to the parent, which must be a MySaleViewModel.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.mine.viewmodel.MySaleViewModel
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.requset.Rule

class TemplateItemSaleViewModel(
    parent: KmBaseViewModel,
    val mRulesData:Rule?,
    var allData:ArrayList<Rule>,
    val isWifi: MutableLiveData<Boolean>,
    var skin: MutableLiveData<Boolean?>? = MutableLiveData(false),
    var isCheck:Boolean?=false)
    :KmItemViewModel<KmBaseViewModel>(parent) {
    /**
     * These fields are filled by getOperationData from the rule; myStatus holds a drawable
     * resource id.
     */
    var dazhePrice =MutableLiveData<String>()
    var yuanlaiPrice =MutableLiveData<String>()
    var lijianPrice =MutableLiveData<String>()
    var isXianshi=MutableLiveData<Boolean>()
    var myStatus=MutableLiveData<Int>()

    init {
        getOperationData()

        // mRulesData must be non-null; status 0 is auto-pay, 1 is discount and 2 is plain price,
        // and it is passed to aaaaaa with isCheck as the selected flag.
        val status=if(mRulesData!!.isAutoPay){
            0
        }
        else if(1 == mRulesData.isDiscount){ // 是否打折活动
            1
        }
        else{
            2
        }
        myStatus.value = aaaaaa(status,isCheck?:false)
        // isCheck must be non-null here, and the cast below requires parent to be a
        // MySaleViewModel.
        if(isCheck!!){
            var viewModel=(parent as MySaleViewModel)
            viewModel.packageIntroDuct.value=mRulesData.priceDescription
            viewModel.isVisibity.value= mRulesData.priceDescription !="" //套餐描述
        }
    }

    /**
     * Uses the same drawable mapping as aaaaaa, but takes the selected flag from the rule's own
     * mXuanze; auto-pay and plain prices share one icon pair.
     */
    fun getVipStatus(mRulesData:Rule):Int{
        if(mRulesData.isAutoPay){
            return  if(mRulesData.mXuanze) R.mipmap.item_my_vip_one_choose else R.mipmap.my_vip_noraml
        }
        else if(1 == mRulesData.isDiscount){ // 是否打折活动
            return  if(mRulesData.mXuanze) R.mipmap.item_my_vip_choose else R.mipmap.item_my_vip_nor_jian
        }
        else{
            return  if(mRulesData.mXuanze) R.mipmap.item_my_vip_one_choose else R.mipmap.my_vip_noraml
        }
    }
    fun getOperationData(){
       if(mRulesData!!.isAutoPay){
           // Auto-pay shows firstSubscribePrice in both price fields and leaves lijianPrice unset.
           dazhePrice.value ="${mRulesData.firstSubscribePrice}"
           yuanlaiPrice.value ="¥"+"${mRulesData.firstSubscribePrice}"
           isXianshi.value =false
       }else if(1 == mRulesData.isDiscount){ // 是否打折活动
           dazhePrice.value ="${mRulesData.discountPrice}"
           // For example, price 30 and discountPrice 25 put a difference of 5 into lijianPrice;
           // only this case sets lijianPrice and makes isXianshi true.
           var lijian =mRulesData.price - mRulesData.discountPrice
           lijianPrice.value ="立减¥${lijian}元"
           yuanlaiPrice.value ="¥"+"${mRulesData.price}"
           isXianshi.value =true
       }else{
           dazhePrice.value ="${mRulesData.price}"
           isXianshi.value =false
           yuanlaiPrice.value ="¥"+"${mRulesData.price}"
       }
    }

    /**
     * Maps a status from init to an icon; any status other than 0 or 1 falls to the same pair as
     * status 0.
     */
    fun aaaaaa(status:Int,mustCheck:Boolean): Int {
        return when(status){
            0 ->{
                if(mustCheck){
                    R.mipmap.item_my_vip_one_choose
                }else{
                    R.mipmap.my_vip_noraml
                }
            }
            1 ->{
                if(mustCheck){
                    R.mipmap.item_my_vip_choose
                }else{
                    R.mipmap.item_my_vip_nor_jian
                }
            }
            else ->{
                if(mustCheck){
                    R.mipmap.item_my_vip_one_choose
                }else{
                    R.mipmap.my_vip_noraml
                }
            }

        }
    }
    var mybuyClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // Show this package's description on the parent screen
            val model = parent as MySaleViewModel
            model.packageIntroDuct.value = mRulesData?.priceDescription
            // isVisibity is true for any description other than the empty string.
            model.isVisibity.value = mRulesData?.priceDescription != ""
        }
    })

}
