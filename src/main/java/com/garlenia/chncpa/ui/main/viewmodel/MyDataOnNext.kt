/*
 * Copies an album info response into the view model's LiveData fields: guest line, description,
 * title, cover images, page id and set id. A null response or inner data clears guests and desc to
 * empty strings, while the other fields get null through the safe calls. If any step throws, the
 * dialog is dismissed and the data state is set to empty.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.km.kmbaselib.business.bean.AudioAlbumInfo
import com.km.kmbaselib.utils.ConstantUtils

class MyDataOnNext(private val data: AudioAlbumInfo?,
                   private val model: AudioDetailViewModel)
{
    operator fun invoke()
    {
        try
        {
            //嘉宾
            if(!TextUtils.isEmpty(data?.data?.guest) ) {
                model.guests.value = "嘉　　宾：" + data?.data?.guest
            }else{
                model.guests.value = ""
            }

            //描述
            if(!TextUtils.isEmpty(data?.data?.brief) ) {
                model.desc.value = data?.data?.brief.toString()
            }else{
                model.desc.value = ""
            }

            //标题
            model.title.value = data?.data?.title

            //封面图
            if(!TextUtils.isEmpty(data?.data?.image)) {
                model.imgurl.value = data?.data?.image
                model.bigurl.value = data?.data?.image2
            }else {
                model.imgurl.value = data?.data?.image
                model.bigurl.value = data?.data?.image2
            }
            model.vPageId.value = data?.data?.id
            model.vSetId.value = data?.data?.vsetid

        }catch (e: java.lang.Exception){
            e.printStackTrace()
            model.dismissDialog()
            model.dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        }
    }
}
