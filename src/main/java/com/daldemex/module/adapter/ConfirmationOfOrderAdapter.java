/*
 * Lists the goods on an order confirmation, one row per GoodsEntity with its name, price and
 * image. getView reuses rows through a ViewHolder stored in the view tag, and loads the image
 * through the shared ImageLoader or falls back to a default drawable when no image URL is set.
 * Only goods whose type is "1" get an image click that opens MPDetailActivity.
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
import com.daldemex.module.entity.GoodsEntity;
import com.daldemex.view.mpdetail.MPDetailActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ConfirmationOfOrderAdapter extends BaseAdapter {
    private ImageLoader imageLoader = ImageLoader.getInstance();

    private Context context;

    private List<GoodsEntity> listItem;

    public ConfirmationOfOrderAdapter(Context context, List<GoodsEntity> listItem) {
        this.context = context;
        this.listItem = listItem;
    }

    @Override
    public int getCount() {
        return this.listItem.size();
    }

    @Override
    public GoodsEntity getItem(int position) {
        return this.listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.store_confirmation_of_order_item, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        GoodsEntity item = this.getItem(position);
        holder.nameView.setText(item.getName());
        holder.priceView.setText(item.getPrice());
        // A blank image URL sets the default drawable explicitly, so a recycled row never keeps
        // the previous item's picture.
        if (!StringUtils.isBlank(item.getImg())) {
            imageLoader.displayImage(item.getImg(), holder.imgView, 1);
        } else {
            holder.imgView.setImageResource(R.drawable.store_default_img);
        }
        // Type "1" goods get a click handler and other rows clear theirs, because a recycled row
        // would otherwise keep the listener from an earlier type-1 item.
        if("1".equals(item.getType())) {
            holder.imgView.setOnClickListener(new OnClickDetails(position));
        }else {
            holder.imgView.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Holds only the position and looks the item up when clicked, so it reads whatever the list
     * holds at that position at click time; the goods id is sent as the musicpackId extra.
     */
    class OnClickDetails implements View.OnClickListener {

        private int position;

        public OnClickDetails(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            GoodsEntity item = ConfirmationOfOrderAdapter.this.getItem(position);
            Intent mpDetailIntent = new Intent(context, MPDetailActivity.class);
            mpDetailIntent.putExtra("musicpackId", item.getId());
            context.startActivity(mpDetailIntent);
        }
    }

    /**
     * Constructing it stores the holder as the row tag, which getView reads back for both new and
     * recycled rows.
     */
    class ViewHolder {
        private TextView nameView;

        private TextView priceView;

        private ImageView imgView;

        public ViewHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.store_confirmation_of_order_name);
            priceView = (TextView) convertView.findViewById(R.id.store_confirmation_of_order_price);
            imgView = (ImageView) convertView.findViewById(R.id.store_confirmation_of_order_img);
            convertView.setTag(this);
        }
    }
}
