/*
 * Fills each banner page for a music package with its price, a rounded cover image and its title.
 * The page's click opens the package detail route with the item's id. Price and title are set on
 * every bind, including the fallback cases, so a reused page shows only the current item's values.
 */
package com.garlenia.chncpa.banner;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlenia.chncpa.R;
import com.km.kmbaselib.business.bean.RecommendHeadBean;
import com.km.kmbaselib.utils.CornerTransform;
import com.km.kmbaselib.utils.DisplayUtil;
import com.km.kmbaselib.utils.ToastUtils;
import com.km.kmbaselib.vmadapter.banner.MyBannerHolder;
import com.km.kmbaselib.widget.ScaleLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.youth.banner.adapter.BannerAdapter;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MyBannerMusicStoreAdapter extends BannerAdapter<RecommendHeadBean, MyBannerHolder> {

    public MyBannerMusicStoreAdapter(List<RecommendHeadBean> datas) {
        super(datas);
    }

    @Override
    public MyBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view;
        view= LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_banner_musicstroe, parent,false);

        return new MyBannerHolder(view);
    }

    @Override
    public void onBindView(MyBannerHolder holder, RecommendHeadBean data, int position, int size) {
        ImageView imgview = holder.itemView.findViewById(R.id.iv_img);
        ScaleLayout slroot = holder.itemView.findViewById(R.id.sl_root);
        TextView tvtitle = holder.itemView.findViewById(R.id.tv_title);
        TextView tvTishi = holder.itemView.findViewById(R.id.tv_price);
        // The price shows only when the package model and a non-empty price are present. It gets a
        // yuan sign in front, so "12.00" displays as "￥12.00", and otherwise the view is hidden.
        if(data!=null && data.getMusicPackageModel()!=null && !TextUtils.isEmpty(data.getMusicPackageModel().getPrice())) {
            tvTishi.setText("￥"+data.getMusicPackageModel().getPrice());
            tvTishi.setVisibility(View.VISIBLE);
        }else {
            tvTishi.setVisibility(View.GONE);
        }

        try {
            RequestOptions options = new RequestOptions();
            // The corner radius is 3dp converted to pixels for the current screen density.
            options.transform(new CornerTransform(holder.itemView.getContext(), DisplayUtil.INSTANCE.dip2px(holder.itemView.getContext(), 3)));
            // The same default image shows while the image loads and when loading fails.
            options.placeholder(R.mipmap.ic_defult_img169);
            options.error(R.mipmap.ic_defult_img169);
            Glide.with(holder.itemView.getContext()).load(data.getImageUrl())
                    .apply(options)
                    .into(imgview);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        // A missing name sets an empty title rather than leaving the text from an earlier bind.
        if(data!=null && data.getMusicPackageModel()!=null &&  !TextUtils.isEmpty(data.getMusicPackageModel().getMusicPackageName())) {
            tvtitle.setText(data.getMusicPackageModel().getMusicPackageName());
        }else {
            tvtitle.setText("");
        }

        // The listener is replaced on every bind, so it captures this position's data.
        slroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the whole click handling,
                // including the toast branch.
                NBSActionInstrumentation.onClickEventEnter(v);
                // It navigates only with a non-empty id passed as "musicpackId"; otherwise a short
                // toast says the music package id is missing.
                if(!TextUtils.isEmpty(data.getDataId())) {
                    ARouter.getInstance()
                            .build("/app/MusicPackageDetailActivity")
                            .withString("musicpackId", data.getDataId())
                            .navigation();
                }else {
                    ToastUtils.Companion.showShort("缺少音乐包Id");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
