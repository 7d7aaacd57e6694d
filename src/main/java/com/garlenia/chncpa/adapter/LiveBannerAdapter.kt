/*
 * Fills banner pages from template items. Each page is inflated from banner_live_detail and
 * desaturated when the global ConstantUtils.isGrayImage flag is set. Its image is loaded with
 * Glide from img1, and a tap on it is handed to OnItemClickUtils.
 */
package com.garlenia.chncpa.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.garlenia.chncpa.R
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.OnItemClickUtils
import com.km.kmbaselib.vmadapter.banner.MyBannerHolder
import com.youth.banner.adapter.BannerAdapter

class LiveBannerAdapter(data: MutableList<TemplateContentBean>):
    BannerAdapter<TemplateContentBean, MyBannerHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyBannerHolder {
        // attachToRoot is false because the banner adds the page to its parent itself.
        val myBannerHolder = MyBannerHolder(LayoutInflater.from(parent?.context).inflate(R.layout.banner_live_detail, parent, false))
        return myBannerHolder
    }

    override fun onBindView(holder: MyBannerHolder?, data: TemplateContentBean?, position: Int, size: Int) {

        // If the holder or its image view is missing, the page is left unbound.
        val item = holder?.view?.findViewById<AppCompatImageView>(R.id.ivLiveBanner)?:return
        if (ConstantUtils.isGrayImage) {
            /* 去色*/
            val cm = ColorMatrix()
            // Saturation 0 renders every pixel in gray. This method only sets the filter and never
            // clears it.
            cm.setSaturation(0f)
            item.colorFilter = ColorMatrixColorFilter(cm)
        }
        Glide.with(item.context).load(data?.img1).into(item)
        item.setOnClickListener {
            OnItemClickUtils.templateOnclick(data, "")
        }
    }
}
