/*
 * Data binding adapters that push bound values into custom views. Banner adapters fill a Banner
 * with a matching item adapter and a rectangle indicator, or hide it when there is no data.
 * Boolean adapters start or stop animations, or switch a TextView between bold and default
 * typeface. A margin adapter rewrites only the top margin. Each is a static function on a
 * singleton so generated binding code can call it directly.
 */
package com.garlenia.chncpa.widget

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.garlenia.chncpa.banner.MyBannerAdapter
import com.garlenia.chncpa.banner.MyBannerAdapter2
import com.garlenia.chncpa.banner.MyBannerMusicStoreAdapter
import com.km.kmbaselib.business.bean.RecommendHeadBean
import com.km.kmbaselib.business.bean.TemplateBean
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.business.bean.requset.SubDataListBean
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.widget.MusicImageAnimationView
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

object MyViewAdapter {

    /**
     * Reads its list from TemplateBean.items. A null or empty list sets the banner to GONE so it
     * takes no layout space; otherwise the banner is shown with a fresh adapter.
     */
    @BindingAdapter(requireAll = false, value = ["bannerDataOther", "type"])
    @JvmStatic
    fun setBannerDataOther(
        banner: Banner<TemplateContentBean, MyBannerAdapter>,
        data: TemplateBean,
        type: Int
    ) {
        if (data.items != null && data.items!!.isNotEmpty() && data.items?.size != 0) {
            banner.visibility = View.VISIBLE
            // setAdapter returns the banner, so the indicator is attached to the same banner that
            // just received the new adapter.
            banner.setAdapter(
                MyBannerAdapter(
                    data.items!!,
                    type
                )
            ).indicator = RectangleIndicator(banner.context)
        } else {
            banner.visibility = View.GONE
        }
    }

    /**
     * Unlike the TemplateBean variant, data here is non-null, so an empty list is the only case
     * that hides the banner.
     */
    @BindingAdapter(requireAll = false, value = ["bannerData", "type"])
    @JvmStatic
    fun setBannerData(
        banner: Banner<TemplateContentBean, MyBannerAdapter>,
        data: ArrayList<TemplateContentBean>,
        type: Int
    ) {
        MyLogger.e("--ddd--", "" + data.size)
        if (data.isNotEmpty()) {
            banner.visibility = View.VISIBLE
            banner.setAdapter(
                MyBannerAdapter(
                    data,
                    type
                )
            ).indicator = RectangleIndicator(banner.context)
        } else {
            banner.visibility = View.GONE
        }
    }

    /**
     * Follows the same show-or-hide flow as setBannerData, but for SubDataListBean items and
     * MyBannerAdapter2.
     */
    @BindingAdapter(requireAll = false, value = ["bannerData2", "type"])
    @JvmStatic
    fun setBannerData2(
        banner: Banner<SubDataListBean, MyBannerAdapter2>,
        data: ArrayList<SubDataListBean>,
        type: Int
    ) {
        MyLogger.e("--ddd--", "" + data.size)
        if (data.isNotEmpty()) {
            banner.visibility = View.VISIBLE
            banner.setAdapter(
                MyBannerAdapter2(
                    data,
                    type
                )
            ).indicator = RectangleIndicator(banner.context)
        } else {
            banner.visibility = View.GONE
        }
    }

    /**
     * Overloads setBannerData under a separate attribute name and takes no type. A null list is
     * treated like an empty one and hides the banner.
     */
    @BindingAdapter(requireAll = false, value = ["bannerMusicStoreData"])
    @JvmStatic
    fun setBannerData(
        banner: Banner<RecommendHeadBean, MyBannerMusicStoreAdapter>,
        data: ArrayList<RecommendHeadBean>?
    ) {
        MyLogger.e("--ccc--", "" + data?.size)
        if (data != null && data.isNotEmpty()) {
            banner.visibility = View.VISIBLE
            banner.setAdapter(
                MyBannerMusicStoreAdapter(
                    data
                )
            ).indicator = RectangleIndicator(banner.context)
        } else {
            banner.visibility = View.GONE
        }
    }


    /**
     * true starts the rotation, while false pauses it instead of stopping it.
     */
    @BindingAdapter(requireAll = false, value = ["isRotateing"])
    @JvmStatic
    fun setMusicImageAnimation(
        imageView: MusicImageAnimationView,
        isRotateing: Boolean
    ) {
        if (isRotateing)
            imageView.start()
        else
            imageView.pause()
    }

    @BindingAdapter(requireAll = false, value = ["isPlaying"])
    @JvmStatic
    fun setVoisePlayingIconData(
        view: VoisePlayingIcon,
        isPlaying: Boolean
    ) {
        if (isPlaying)
            view.start()
        else
            view.stop()
    }


    /**
     * false sets Typeface.DEFAULT and does not restore any earlier custom typeface.
     */
    @BindingAdapter(requireAll = false, value = ["isBold"])
    @JvmStatic
    fun setTextViewBold(
        view: TextView,
        isBold: Boolean
    ) {
        if (isBold)
            view.typeface = Typeface.DEFAULT_BOLD
        else
            view.typeface = Typeface.DEFAULT
    }

    /**
     * Binds android:layout_marginTop so a bound integer is applied as pixels. The view's layout
     * params must be MarginLayoutParams, or the cast throws ClassCastException.
     */
    @BindingAdapter("android:layout_marginTop")
    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) {
        val layoutParams = view.layoutParams
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(
            marginLayoutParams.leftMargin, topMargin,
            marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin
        )
        // Reassigning layoutParams makes the view request a new layout, so the changed margin
        // takes effect.
        view.layoutParams = marginLayoutParams
    }
}
