/*
 * Binds a list of template items to a Banner carousel through data binding. The list is wrapped in
 * a MyLauncherBannerAdapter, a rectangle indicator is attached, and each item click goes to an
 * optional BindingCommand. A null or empty list hides the banner instead.
 */
package com.km.kmbaselib.vmadapter.banner

import android.view.View
import androidx.databinding.BindingAdapter
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.utils.MyLogger
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

object BannerViewAdapter {
    @JvmStatic
    @BindingAdapter(
        value = ["bannerLauncherData", "onBannerOnclikCommand"],
        requireAll = false)
    fun setBannerData(
        banner: Banner<TemplateContentBean, MyLauncherBannerAdapter>,
        data: ArrayList<TemplateContentBean>?,
        onclick: BindingCommand<TemplateContentBean>?
    ) {
        MyLogger.e("--ccc--", "" + data?.size)
        // A null or empty list sets the banner to GONE and returns before any adapter or listener
        // is created.
        if (data == null || data.isEmpty()) {
            banner.visibility = View.GONE
            return
        }
        var bannerAdapter = MyLauncherBannerAdapter(data)
        bannerAdapter.setOnBannerListener { data, position ->
            onclick?.execute(data as TemplateContentBean)
        }
        banner.run {
            // Visibility is set back to VISIBLE because an earlier empty list may have left the
            // banner GONE.
            visibility = View.VISIBLE
            setAdapter(bannerAdapter)
                .setIndicator(RectangleIndicator(this.context))
        }

    }
}
