/*
 * Shows a list of cards as rows with card number, balance and expiry date. Each row is inflated
 * once and then reused through a ViewHolder stored as the view's tag, and every bind only rewrites
 * the three texts.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.entity.MyAcountRightEntity;

import java.util.List;

public class MyAccountRightAdapter extends BaseAdapter {

    /**
     * The caller's list is stored by reference, so changes the caller makes show up after
     * notifyDataSetChanged is called.
     */
    private List<MyAcountRightEntity> ListItem;
    private LayoutInflater layoutInflater;

    public MyAccountRightAdapter(Context context, List<MyAcountRightEntity> listItem) {
        this.layoutInflater = LayoutInflater.from(context);
        this.ListItem=listItem;
    }

    @Override
    public int getCount() {
        return ListItem.size();
    }

    @Override
    public MyAcountRightEntity getItem(int position) {
        return ListItem.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the slot rather than the card when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent the layout root's own layout parameters are not applied; the
            // ListView gives the row default ones.
            convertView = layoutInflater.inflate(R.layout.store_right_card_item, null);
            holder.noView = (TextView) convertView.findViewById(R.id.store_my_account_right_no);
            holder.timeView = (TextView) convertView.findViewById(R.id.store_my_account_right_time);
            holder.money = (TextView) convertView.findViewById(R.id.store_right_card_item_money);
            convertView.setTag(holder);

        } else {
            // A recycled row already holds its ViewHolder in the tag, so no lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        MyAcountRightEntity entity=getItem(position);
        holder.noView.setText(entity.getCardNo());
        holder.money.setText(entity.getCardBalance());
        holder.timeView.setText(entity.getExpireDate());
        return convertView;
    }

    /**
     * Caches the row's views for reuse; only the three text views are assigned in getView.
     */
    class ViewHolder {

        private Button sendPhoneBtn;
        private TextView noView;
        private TextView money;
        private TextView timeView;
    }
}
