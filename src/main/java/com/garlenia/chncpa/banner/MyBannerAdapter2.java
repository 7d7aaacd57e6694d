/*
 * Feeds a carousel with SubDataListBean items in the same way as the template banner adapter: the
 * constructor's type chooses between two card layouts, and onBindView loads the first image with
 * rounded corners, sets the title and hands taps to templateOnclick1. Unlike that adapter it
 * applies no corner-label styling. The title colour is set only in gray mode, where the title
 * turns white and the image is desaturated.
 */
package com.garlenia.chncpa.banner;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlenia.chncpa.R;
import com.km.kmbaselib.business.bean.requset.SubDataListBean;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.utils.CornerTransform;
import com.km.kmbaselib.utils.DisplayUtil;
import com.km.kmbaselib.utils.OnItemClickUtils;
import com.km.kmbaselib.vmadapter.banner.MyBannerHolder;
import com.km.kmbaselib.widget.ScaleLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.youth.banner.adapter.BannerAdapter;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MyBannerAdapter2 extends BannerAdapter<SubDataListBean, MyBannerHolder> {
    /**
     * 1 inflates item_banner; any other value inflates item_banner_outside.
     */
    int type = 1;

    public MyBannerAdapter2(List<SubDataListBean> datas, int type) {
        super(datas);
        this.type = type;
    }

    @Override
    public MyBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view;
        if (type == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_outside, parent, false);
        }
        return new MyBannerHolder(view);
    }

    @Override
    public void onBindView(MyBannerHolder holder, SubDataListBean data, int position, int size) {
        ImageView title = holder.itemView.findViewById(R.id.iv_img);
        ScaleLayout sl_root = holder.itemView.findViewById(R.id.sl_root);
        TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
        TextView tv_tishi = holder.itemView.findViewById(R.id.tv_tishi);
        // Saturation 0 makes the image grayscale; outside gray mode neither the filter nor the
        // title colour is set by this method.
        if(ConstantUtils.INSTANCE.isGrayImage()){
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            title.setColorFilter(new ColorMatrixColorFilter(cm));
        }
        if (ConstantUtils.INSTANCE.isGrayImage()) {
            tv_title.setTextColor(ContextCompat.getColor(tv_title.getContext(), R.color.white));
        }
        // If a call here throws UnsupportedEncodingException, the image is left as it is and the
        // trace is printed. The title and the click listener below are still bound.
        try {
            RequestOptions requestOptions = new RequestOptions();
            // The radius is 3dp in pixels, and the shared default image serves as both placeholder
            // and error image.
            requestOptions.transform(new CornerTransform(holder.itemView.getContext(), DisplayUtil.INSTANCE.dip2px(holder.itemView.getContext(), 3)));
            requestOptions.placeholder(R.mipmap.ic_defult_img169);
            requestOptions.error(R.mipmap.ic_defult_img169);

            Glide.with(holder.itemView.getContext())
                    .load(data.getImg1())
                    .apply(requestOptions)
                    .into(title);
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
        }
        tv_title.setText(data.getTitle());
        // Each bind installs a fresh listener capturing this item, and the monitoring agent's
        // enter and exit calls wrap the click handler.
        sl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                OnItemClickUtils.INSTANCE.templateOnclick1(data,"");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
