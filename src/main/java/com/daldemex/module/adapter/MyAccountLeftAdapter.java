/*
 * Shows welfare entries as rows with exchange code, name, end time, price, a used or unused state
 * and a send button. getView reuses each inflated row through a ViewHolder kept in the view's tag.
 * It compares today's date with the entry's end date and either disables the send button or wires
 * it to call sendWelfare on the hosting MyAccountActivity with the entry's package id.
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
import com.daldemex.module.entity.MyAcountLeftdataEntity;
import com.daldemex.view.myaccount.MyAccountActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyAccountLeftAdapter extends BaseAdapter {
    /**
     * The click handler casts this to MyAccountActivity, so the adapter must be built with that
     * activity as its context or a click throws ClassCastException.
     */
    private Context context;					
    private List<MyAcountLeftdataEntity> ListItem;
    private LayoutInflater layoutInflater;
    private String welfarePackageId;

    public MyAccountLeftAdapter(Context context, List<MyAcountLeftdataEntity> listItem) {
        this.layoutInflater = LayoutInflater.from(context);
        this.ListItem=listItem;
        this.context=context;
    }

    @Override
    public int getCount() {
        return ListItem.size();
    }

    @Override
    public MyAcountLeftdataEntity getItem(int position) {
        return ListItem.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.store_my_welfare_item, null);
            holder.noView = (TextView) convertView.findViewById(R.id.store_card_item_number);
            holder.giveView = (TextView) convertView.findViewById(R.id.store_my_card_item_privilege);
            holder.timeView = (TextView) convertView.findViewById(R.id.store_my_card_item_time);
            holder.money = (TextView) convertView.findViewById(R.id.store_my_card_item_money);
            holder.state = (TextView) convertView.findViewById(R.id.store_my_card_item_state);
            holder.welfare_send = (Button) convertView.findViewById(R.id.welfare_send);
            // The button's text from the layout is kept here so that a recycled row that last
            // showed the expired text can be given its original label back.
            holder.sendLabel = holder.welfare_send.getText();
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyAcountLeftdataEntity entity=getItem(position);
        holder.noView.setText(entity.getExchangeCode());
        holder.giveView.setText(entity.getWelfareName());
        holder.timeView.setText(entity.getEndTime());
        holder.money.setText(entity.getWelfareprice());
        welfarePackageId=entity.getWelfarePackageId();
        // Only the value "2" shows the unused label; every other value, including unknown codes,
        // shows used, and a null value throws NullPointerException.
        if(entity.getIsUse().equals("2")){
            holder.state.setText("未使用");
        }else {
            holder.state.setText("已使用");
        }
        //判断是否过期
    	SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
    	String sysTime=sdf.format(new Date());
    	// Dashes are stripped so an end time written as yyyy-MM-dd becomes the same eight-digit
    	// yyyyMMdd form as today; equal-length digit strings compare in date order, so the result
    	// is positive only once today is past the end day, while on the end day itself it is zero
    	// and the entry stays usable.
    	String endTime=entity.getEndTime().replace("-", "");
    	int result=sysTime.compareTo(endTime);
    	if(result>0){
    		holder.welfare_send.setText("失效");
    		// Disabling the button keeps a listener left over from the row this view showed before
    		// from firing on an expired entry.
    		holder.welfare_send.setEnabled(false);
    	}else{
    		// The label and enabled state are set again because a recycled view may still carry
    		// the expired text and the disabled state.
    		holder.welfare_send.setText(holder.sendLabel);
    		holder.welfare_send.setEnabled(true);
    		// The listener captures this row's final entity, so a click sends the package id of
    		// the row that owns the button, whatever row getView bound last.
    		holder.welfare_send.setOnClickListener(new View.OnClickListener(){
    			
    			@Override
    			public void onClick(View v){
    				((MyAccountActivity) context).sendWelfare(entity.getWelfarePackageId());
    			 }
    		});
    	}
    	   	
        return convertView;
    }

    /**
     * Holds the row's views, looked up once at inflation, so later binds skip findViewById.
     */
    class ViewHolder {

        private Button welfare_send;
        private CharSequence sendLabel;
        private TextView noView;
        private TextView giveView;
        private TextView money;
        private TextView timeView;
        private TextView state;
    }
}
