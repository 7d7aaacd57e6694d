/*
 * A success callback for a ColumnBean request. It sets purchased to "1" when isBuy is true and to
 * "2" otherwise, then stores the bean in the view model's mColumnBean. It then overwrites the
 * bean's price with the view model's price, or "" if that is unset, and copies productId. A null
 * bean changes nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.ColumnBean

internal class ColumndetailPurchaseHandler(private  val isBuy: Boolean, private val viewModel: LiveDetailViewModel) :
    (ColumnBean?, String) -> Unit {
    override fun invoke(bean: ColumnBean?, msg: String) {
        bean?.let {
            if (isBuy) {
                bean.purchased = "1"
            } else {
                bean.purchased = "2"
            }
            viewModel.mColumnBean.value = bean
            viewModel.mColumnBean.value!!.price = viewModel.price.value?:""
            viewModel.productId.value = bean.productId
        }
    }
}
