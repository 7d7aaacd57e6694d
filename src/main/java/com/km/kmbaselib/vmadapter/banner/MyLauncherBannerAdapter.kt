/*
 * Shows launch-page ads in a Banner, one image per page, loaded from each TemplateContentBean's
 * img1 with Glide. The Banner creates a holder from item_banner_launcher and then binds each
 * page's data into it.
 */
package com.km.kmbaselib.vmadapter.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.km.kmbaselib.R
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.youth.banner.adapter.BannerAdapter

/**
 * 启动页广告轮播：每页一张图（布局 item_banner_launcher）
 */
class MyLauncherBannerAdapter(data: ArrayList<TemplateContentBean>) :
    BannerAdapter<TemplateContentBean, MyBannerHolder>(data) {

    /**
     * Inflates with attachToRoot false because the Banner adds the view to its page itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MyBannerHolder =
        MyBannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner_launcher, parent, false))

    override fun onBindView(holder: MyBannerHolder, data: TemplateContentBean, position: Int, size: Int) {
        // The root view of item_banner_launcher must be an ImageView, because itemView is cast to
        // one here.
        Glide.with(holder.itemView).load(data.img1).into(holder.itemView as ImageView)
    }
}
