/*
 * Shows a list of ChartDownloadedEntity items with one row per list element, and each row shows
 * only the item's title. getView inflates item_chart_downloaded for a new row and attaches a
 * ViewHolder through the view tag, so a recycled row skips the findViewById lookups. getCount and
 * getItem read the stored list on every call, so whatever the list holds when the widget asks is
 * what gets shown.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.entity.ChartDownloadedEntity;
import com.daldemex.view.mine.ChatRoomDownloadedFragment;

import java.util.List;

public class ChartDownloadedAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<ChartDownloadedEntity> listItem;
    private Context context;
    private ChatRoomDownloadedFragment fragment;
    private ChartDownloadedAdapter adapter;

    public ChartDownloadedAdapter(Context context, List<ChartDownloadedEntity> listItem, ChatRoomDownloadedFragment fragment) {
        layoutInflater = LayoutInflater.from(context);
        this.listItem = listItem;
        adapter = this;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.listItem.size();
    }

    @Override
    public ChartDownloadedEntity getItem(int position) {
        return this.listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row needs a ViewHolder, because the holder's constructor stores
        // itself as the row's tag and a recycled convertView already carries one.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_chart_downloaded, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ChartDownloadedEntity item = this.getItem(position);

        // The title goes into the composer text view; the holder's other two views are looked up
        // but not filled here.
        holder.composerView.setText(item.getTitle());

        return convertView;
    }

    /**
     * Caches a row's child views; constructing it is what sets the tag that getView casts back, so
     * the two must stay paired.
     */
    class ViewHolder {
        private TextView composerView;

        private ImageView playerView;

        private RelativeLayout itemDelView;

        public ViewHolder(View convertView) {
            composerView = (TextView) convertView.findViewById(R.id.store_single_composer);
            playerView = (ImageView) convertView.findViewById(R.id.store_download_player);
            itemDelView = (RelativeLayout) convertView.findViewById(R.id.store_right_item_delete);
            convertView.setTag(this);
        }
    }
}
