/*
 * Runs the shopping cart. getData loads tracks, music packages and columns into one list of
 * unchecked items, and every selection change goes through updateChecked, which recomputes the
 * select-all flag and the total. Delete and buy both start from selectedContent. Delete only posts
 * callSureDelete, while delShopCar does the removal and then reloads. Buy submits the selected ids
 * and posts gotoSureOrder with a snapshot of the selected goods.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlenia.chncpa.R
import com.garlenia.chncpa.adapter.ShopCarListAdapter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.ShopCarBean
import com.km.kmbaselib.business.bean.SubmitShopCartBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import java.math.BigDecimal

/**
 * 购物车：列出单曲、音乐包、专栏，勾选计价，删除选中的商品，提交选中的商品去支付
 */
class ShopCarViewModel(application: Application) : KmBaseViewModel(application) {

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    val observableList = ObservableArrayList<ShopCarItemViewModel>()
    /**
     * The adapter is built on the same list object, so getData has to notify it after rebuilding
     * the list.
     */
    val mSwipeRecyclerViewAdapter = ShopCarListAdapter(R.layout.item_shopcar, observableList)

    //全选
    val isChecked = MutableLiveData<Boolean>(false)

    //选中商品的总价
    val allPrice = MutableLiveData<String>("0")

    //确认删除选中的商品（内容为商品 id 串）
    val callSureDelete = SingleLiveEvent<String>()

    //去确认订单
    val gotoSureOrder = SingleLiveEvent<PayParagramBean?>()

    var finishClick = BindingCommand<Boolean>(BindingAction { finish() })

    var checkAllClick = BindingCommand<Boolean>(BindingAction {
        // Toggles against the select-all flag: with some but not all items checked, the flag is
        // false, so a click checks them all.
        val check = isChecked.value != true
        observableList.forEach { it.isChecked.value = check }
        updateChecked()
    })

    var deleteClick = BindingCommand<Boolean>(BindingAction {
        val contentList = selectedContent()
        if (contentList.isEmpty()) {
            showToast("请选择要删除的商品")
        } else {
            // Only asks the view to confirm; nothing is removed until delShopCar is called with
            // this string.
            callSureDelete.value = contentList
        }
    })

    var buyClick = BindingCommand<Boolean>(BindingAction {
        val contentList = selectedContent()
        if (contentList.isEmpty()) {
            showToast("请选择要购买的商品")
        } else {
            // submitShopCart runs inside the callback given to judgeIsBindPhone.
            judgeIsBindPhone { submitShopCart(contentList) }
        }
    })

    override fun dataRefresh() {
        super.dataRefresh()
        getData()
    }

    fun getData() {
        viewModelScope.callForApiRequestGuoTai<ShopCarBean>(true) {
            sendRequestApiGuoTai { homeRepository.queryShopCart() }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                netIsError.value = false
                // Each reload rebuilds the items unchecked, so any selection is dropped and
                // updateChecked below brings the total back to 0.
                observableList.clear()
                data?.musicList?.forEach {
                    // The type argument is 1 for tracks, 2 for music packages and 3 for columns;
                    // selectedContent maps these to its own prefixes.
                    observableList.add(ShopCarItemViewModel(this@ShopCarViewModel, it, null, null, 1, it.musicName, it.imageUrl, MutableLiveData(false), it.price))
                }
                data?.musicPackageList?.forEach {
                    observableList.add(ShopCarItemViewModel(this@ShopCarViewModel, null, it, null, 2, it.musicPackageName, it.imgUrl, MutableLiveData(false), it.price))
                }
                data?.musicServiceList?.forEach {
                    observableList.add(ShopCarItemViewModel(this@ShopCarViewModel, null, null, it, 3, it.serviceName, it.urlPic, MutableLiveData(false), it.price))
                }
                dataIsEmpty.value = observableList.isEmpty()
                updateChecked()
                mSwipeRecyclerViewAdapter.notifyDataSetChanged()
            }
            loadDataFailure { _, _, _ -> }
            loadNetErrorFailure { _, _, _ -> netIsError.value = true }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 点击一项后重算全选和总价
     */
    fun handleItemOnClik(item: ShopCarItemViewModel) {
        // The total is recomputed from all items rather than adjusted by the clicked one, so it
        // always matches the checked set.
        updateChecked()
        mSwipeRecyclerViewAdapter.notifyItemChanged(observableList.indexOf(item))
    }

    private fun updateChecked() {
        val checked = observableList.filter { it.isChecked.value == true }
        // An empty cart never counts as all selected.
        isChecked.value = observableList.isNotEmpty() && checked.size == observableList.size
        // Summed as BigDecimal so decimal prices add exactly: "9.90" and "0.10" give "10.00". A
        // price that does not parse adds zero.
        allPrice.value = checked.fold(BigDecimal.ZERO) { sum, it ->
            sum + (it.price.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        }.toPlainString()
    }

    /**
     * 选中商品的 id 串："2-单曲id,1-音乐包id,3-专栏id"
     */
    fun selectedContent(): String = observableList.filter { it.isChecked.value == true }.joinToString(",") {
        // Item type 1 takes the prefix 2- and type 2 takes 1-, so a checked track followed by a
        // checked package joins as 2-<musicId>,1-<musicPackageId>. Any other type goes to the 3-
        // branch.
        when (it.type) {
            1 -> "2-" + it.data1?.musicId
            2 -> "1-" + it.data2?.musicPackageId
            else -> "3-" + it.data3?.serviceId
        }
    }

    fun delShopCar(contentList: String) {
        viewModelScope.callForApiRequestGuoTai<Any>(true) {
            sendRequestApiGuoTai { homeRepository.delGoodsFormShopCart(contentList) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _, _ ->
                showToast("删除成功")
                // Reloading after a delete also clears the selection and the total.
                getData()
            }
            loadDataFailure { _, _, msg -> showToast(msg) }
            endNetworkRequest { dismissDialog() }
        }
    }

    private fun submitShopCart(contentList: String) {
        val goods = ArrayList<PayGoodsBean>()
        // The goods and the total are captured before the request, so the order page gets the
        // selection as it stood at click time.
        observableList.filter { it.isChecked.value == true }.forEach {
            goods.add(PayGoodsBean(it.price, it.title, it.imgurl))
        }
        val price = allPrice.value ?: "0"
        viewModelScope.callForApiRequestGuoTai<SubmitShopCartBean>(true) {
            sendRequestApiGuoTai { homeRepository.submitShopCart(contentList) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                data ?: return@loadDataSuccess
                gotoSureOrder.value = PayParagramBean(
                    price, data.orderId, data.orderNo, SPUtils.getString(ConstantUtils.SP_USER_PHONE) ?: "",
                    "", 0, goods, contentList, "", ""
                )
            }
            loadDataFailure { _, _, msg -> showToast(msg) }
            endNetworkRequest { dismissDialog() }
        }
    }
}
