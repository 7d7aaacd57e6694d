/*
 * Feeds a carousel with TemplateContentBean items: onCreateHolder inflates one of two card layouts
 * depending on the type fixed at construction, and onBindView fills each card. Binding looks up
 * the image, title and corner label views by id and styles the corner label from the item's
 * optional text and colour strings. When the global gray mode is on, it desaturates the image and
 * whitens the title. It then loads the first image through Glide with rounded corners and routes
 * taps on the card root to the shared template click handler.
 */
package com.garlenia.chncpa.banner;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlenia.chncpa.R;
import com.km.kmbaselib.business.bean.TemplateContentBean;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.utils.CornerTransform;
import com.km.kmbaselib.utils.DisplayUtil;
import com.km.kmbaselib.utils.OnItemClickUtils;
import com.km.kmbaselib.utils.SkinSelectorUtil;
import com.km.kmbaselib.vmadapter.banner.MyBannerHolder;
import com.km.kmbaselib.widget.ScaleLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.youth.banner.adapter.BannerAdapter;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MyBannerAdapter extends BannerAdapter<TemplateContentBean, MyBannerHolder> {
    /**
     * Selects the card layout: 1 picks item_banner and any other value picks item_banner_outside;
     * the constructor always overwrites this default.
     */
    int type =1;

    public MyBannerAdapter(List<TemplateContentBean> datas, int type) {
        super(datas);
        this.type=type;
    }

    @Override
    public MyBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view;
        if(type==1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_outside, parent, false);
        }
        return new MyBannerHolder(view);
    }

    @Override
    public void onBindView(MyBannerHolder holder, TemplateContentBean data, int position, int size) {
        ImageView title = holder.itemView.findViewById(R.id.iv_img);
        ScaleLayout sl_root = holder.itemView.findViewById(R.id.sl_root);
        TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
        TextView tv_tishi = holder.itemView.findViewById(R.id.tv_tishi);
        // A null or empty corner string hides the label with GONE so it takes no space; otherwise
        // the label shows the text exactly as given.
        if(data.getCornerStr() != null && !TextUtils.isEmpty(data.getCornerStr())){
            tv_tishi.setVisibility(View.VISIBLE);
            tv_tishi.setText(data.getCornerStr());
        }else {
            tv_tishi.setVisibility(View.GONE);
        }
        if(data.getCornerColour() != null && !TextUtils.isEmpty(data.getCornerColour())){
            tv_tishi.setTextColor(SkinSelectorUtil.INSTANCE.stringToColor(tv_tishi.getContext(),R.color.white,data.getCornerColour()));
        }else {
            tv_tishi.setTextColor(Color.WHITE);
        }
        // Both branches build the rounded background the same way, with 6 as the radius argument.
        // When the item gives no background string, an empty string is passed to stringToColor
        // together with the theme colour resource.
        if(data.getCornerBackground() != null && !TextUtils.isEmpty(data.getCornerBackground())){
            int color = SkinSelectorUtil.INSTANCE.stringToColor(holder.itemView.getContext(),R.color.color_theme, data.getCornerBackground());
            tv_tishi.setBackground(SkinSelectorUtil.INSTANCE.mGradientDrawable(holder.itemView.getContext(), 6,color));
        }else {
            int color = SkinSelectorUtil.INSTANCE.stringToColor(holder.itemView.getContext(),R.color.color_theme, "");
            tv_tishi.setBackground(SkinSelectorUtil.INSTANCE.mGradientDrawable(holder.itemView.getContext(), 6,color));
        }
        // Setting saturation to 0 in the colour matrix renders the image in grayscale; because the
        // filter sits on the ImageView, it also covers the placeholder and error drawables.
        if(ConstantUtils.INSTANCE.isGrayImage()){
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            title.setColorFilter(new ColorMatrixColorFilter(cm));
        }
        // In gray mode the title is forced to white instead of the item's skin colour, so no
        // tinted text is left on a gray card.
        if(ConstantUtils.INSTANCE.isGrayImage()) {
            tv_title.setTextColor(ContextCompat.getColor(tv_title.getContext(), R.color.white));
        }else {
            tv_title.setTextColor(SkinSelectorUtil.INSTANCE.stringToColor(tv_title.getContext(),R.color.white, data.getSkinColor()));
        }
        // The catch compiles only because a call inside this block declares
        // UnsupportedEncodingException. If it is thrown, the image is not loaded and the trace is
        // printed, but binding still goes on to set the title and the click listener.
        try{
            RequestOptions requestOptions = new RequestOptions();
            // The corner radius is 3dp converted to pixels for the current display; placeholder
            // and error share one default image, so a failed load looks the same as a pending one.
            requestOptions.transform(new CornerTransform(holder.itemView.getContext(), DisplayUtil.INSTANCE.dip2px(holder.itemView.getContext(),3)));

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
        // The listener captures this position's data, and each rebind replaces the previous
        // listener, so a tap reports the item currently bound; the enter and exit calls bracket
        // the handler for the monitoring agent.
        sl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                OnItemClickUtils.INSTANCE.templateOnclick(data,"");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
