/*
 * Saves, as JSON in default MMKV under SP_USERINFO, the member pay card whose id matches
 * ConstantUtils.HUIYUAN_QUANKU.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.google.gson.Gson
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.utils.ConstantUtils
import com.tencent.mmkv.MMKV

private object QianQuKuSaveCallback : (MemeberInfoDto?, String) -> Unit {
    override fun invoke(dto: MemeberInfoDto?, msg: String) {
        //各种卡会员的卡号
        val memberPayCardsRelationRespList = dto?.memberPayCardsRelationRespList
        if (memberPayCardsRelationRespList!!.isNotEmpty()) {

            for (card in memberPayCardsRelationRespList) {
                // The id is turned into a string for comparison, and every match overwrites the
                // same key, so the last matching card wins.
                if (ConstantUtils.HUIYUAN_QUANKU == "${card.payCardInfoId}") {
                    // 保存该卡数据
                    val quanData =
                        QuanQuKuData(card.payCardInfoId, card.expiredTime > System.currentTimeMillis(), card.expiredTime)
                    // The saved flag is true only while expiredTime is later than now in
                    // milliseconds.
                    MMKV.defaultMMKV()?.encode(ConstantUtils.SP_USERINFO, Gson().toJson(quanData))
                }

            }


        }
    }

}
