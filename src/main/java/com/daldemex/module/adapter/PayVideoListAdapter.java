/*
 * Backs a ListView of paid videos, each showing a cover, a title, a price and a purchased mark.
 * Tapping a row opens PayVideoPlayerActivity with the action "store" and the row's PayVideoEntity
 * under the extra "video". setData swaps the list without notifying, so the caller refreshes the
 * view.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.PayVideoEntity;
import com.daldemex.view.live.PayVideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class PayVideoListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced by the constructor and by setData, which keep the given list rather than copying
     * it.
     */
    private List<PayVideoEntity> mList = new ArrayList<>();
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public PayVideoListAdapter(Context context, List<PayVideoEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<PayVideoEntity> list){
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PayVideoEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row already carries its ViewHolder as its tag; only a new row inflates the
        // layout and looks up its views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_video_list, null);
            holder.itemImg = (ImageView) convertView.findViewById(R.id.item_img);
            holder.markImg = (ImageView) convertView.findViewById(R.id.mark_img);
            holder.priceTv = (TextView) convertView.findViewById(R.id.price_tv);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();
        final PayVideoEntity entity = mList.get(position);
        String picUri = entity.getPicUri();
        imageLoader.displayImage(picUri, holder.itemImg, 5);
        String name = entity.getName();
        holder.titleTv.setText(name);
        double price = entity.getPrice();
        // The double is appended as it is, e.g. 9.9 shows "￥9.9" and 10 shows "￥10.0".
        holder.priceTv.setText("￥" + price);
        //0:没有购买/1：已经购买
        int purchased = entity.getPurchased();
        // Values other than 0 and 1 leave the mark as the reused row had it.
        if (purchased == 0) {
            holder.markImg.setVisibility(View.GONE);
        } else if (1 == purchased) {
            holder.markImg.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind so that a reused row opens the entity now at this
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PayVideoPlayerActivity.class);
                intent.setAction("store");
                intent.putExtra("video", entity);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private ImageView itemImg, markImg;
        private TextView priceTv, titleTv;
    }
}
