/*
 * Renders the blocks of an audio detail page in a RecyclerView; each block has optional HTML text
 * and an optional image. onBindViewHolder shows or hides each part. For an image, it first loads
 * the bitmap with Glide to size the ImageView to the screen width at the image's aspect ratio,
 * then hands the URL to the shared ImageLoader for display. The holder's mImgUrl records the URL
 * last bound, so a late Glide result for a recycled holder is dropped.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.brilerio.R;
import com.brilerio.util.player.ScreenUtils;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.ChargeAudioEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐详情界面adapter
 */

public class MusicInfoAdapter extends RecyclerView.Adapter<MusicInfoAdapter.InfoViewHoder> {
    private List<ChargeAudioEntity.DatabriefBean> mList = new ArrayList<>();
    private Context context;
    private ImageLoader mLoader;

    public MusicInfoAdapter(Context context) {
        this.context = context;
        mLoader = ImageLoader.getInstance();
    }

    public void setData(List<ChargeAudioEntity.DatabriefBean> list) {
        // Replaces the list by reference without notifying. Callers need notifyDataSetChanged for
        // the rows to update.
        this.mList = list;
    }

    @Override
    public InfoViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params of the row's XML root are not applied.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_audio_info, null, false);
        InfoViewHoder viewHolder = new InfoViewHoder(convertView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final InfoViewHoder holder, int position) {
        ChargeAudioEntity.DatabriefBean databriefBean = mList.get(position);
        String titles = databriefBean.getTitles();
        if (TextUtils.isEmpty(titles)) {
            // GONE removes the text from layout, so an image-only block leaves no gap.
            holder.mItemTv.setVisibility(View.GONE);
        } else {
            holder.mItemTv.setVisibility(View.VISIBLE);
            holder.mItemTv.setText(Html.fromHtml(titles));
        }

        String img = databriefBean.getImg();
        if (TextUtils.isEmpty(img)) {
            // Clearing mImgUrl makes any Glide callback still pending for this holder fail its
            // check and do nothing.
            holder.mImgUrl = null;
            holder.mItemImg.setVisibility(View.GONE);
        } else {

            holder.mItemImg.setVisibility(View.VISIBLE);
            if (!img.startsWith("http:") && !img.startsWith("https:")) {
                img = "https:" + img;
            }
            final String finalImg = img;
            holder.mImgUrl = finalImg;
            Glide.with(context).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The holder may have been rebound to another URL before this bitmap arrived.
                    // Only the URL bound last may resize the view.
                    if (!finalImg.equals(holder.mImgUrl)) {
                        return;
                    }
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    int measuredWidth = ScreenUtils.getWidth();

                    // Height scales to the screen width. A 600x400 image on a 1080-pixel-wide
                    // screen gives 1080*400/600 = 720, and integer division truncates.
                    int height2 = measuredWidth * height / width;

                    ViewGroup.LayoutParams layoutParams = holder.mItemImg.getLayoutParams();
                    layoutParams.height = height2;
                    holder.mItemImg.setLayoutParams(layoutParams);

                    // The visible image comes from ImageLoader. The Glide bitmap is used only for
                    // its size.
                    mLoader.displayImage(finalImg, holder.mItemImg, 4);
                }
            });
        }
    }

    public class InfoViewHoder extends RecyclerView.ViewHolder {
        private TextView mItemTv;
        private ImageView mItemImg;
        /**
         * Holds the URL last bound to this holder, or null when the block has no image.
         */
        private String mImgUrl;

        public InfoViewHoder(View itemView) {
            super(itemView);
            mItemTv = (TextView) itemView.findViewById(R.id.item_tv);
            mItemImg = (ImageView) itemView.findViewById(R.id.item_img);
        }
    }
}
