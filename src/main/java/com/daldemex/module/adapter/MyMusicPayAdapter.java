/*
 * Lists paid media items with a cover image and a title, labelling live broadcasts apart from
 * plain audio or video. For each row getView works out from the current time, the item's end time
 * and its expiry time whether it is upcoming, watchable, ended or expired. It then sets colors,
 * the enabled state and a status line to match. A row click, filtered by a fast-click check, opens
 * either the live, audio or video screen with the entity passed as the "video" extra and the
 * action "store".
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
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.view.live.ChargeAudioActivity;
import com.daldemex.view.live.ChargeLiveVideoActivity;
import com.daldemex.view.live.PayVideoPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyMusicPayAdapter extends BaseAdapter{
	
	/**
	 * Replaced by the constructor's list, so the adapter works on the caller's list object.
	 */
	private List<PayVideoEntity> mList=new ArrayList<PayVideoEntity>();
	private Context mContext;
	private ImageLoader imageLoader;
	
	public MyMusicPayAdapter(Context mContext,List<PayVideoEntity> list){
		this.imageLoader=ImageLoader.getInstance();
		this.mContext=mContext;
		this.mList=list;
	}

	/**
	 * Only swaps the list; the view refreshes when notifyDataSetChanged is called afterwards.
	 */
	public void setData(List<PayVideoEntity> list){
		this.mList=list;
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
		ViewHolder holder=null;
		// A new row is inflated only when there is no view to reuse; otherwise the ViewHolder is
		// read back from the tag.
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_my_music_pay, null);
			holder.itemImg=(ImageView)convertView.findViewById(R.id.item_img);
			holder.titleTv=(TextView)convertView.findViewById(R.id.title_tv);
			holder.liveStyleTV=(TextView)convertView.findViewById(R.id.live_time_tv);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		final PayVideoEntity entity=mList.get(position);
		
		String imgUrl=entity.getPicUri();
		imageLoader.displayImage(imgUrl,holder.itemImg, 5);
		long endTime =entity.getEndTime();
		String name=entity.getName();
		// A positive end time marks the item as a live broadcast; zero or a negative value sends
		// it to the plain media branch below.
		if(endTime>0){
			long nowTime=System.currentTimeMillis();
			long expireTime=entity.getExpireTime();
//			判断直播是否结束
			holder.titleTv.setText("【直播】"+name);
			
			// Past the expiry time the row is greyed out and disabled; the status text tells which
			// limit was passed, for example endTime 1000 and expireTime 5000 with now 6000 gives
			// the expired text because expireTime is later than endTime.
			if(nowTime>expireTime){
				holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.live_end_color));
				holder.liveStyleTV.setTextColor(mContext.getResources().getColor(R.color.live_end_color));
				convertView.setEnabled(false);
				if(expireTime>endTime){
					holder.liveStyleTV.setText("已到期");
				}else{
					holder.liveStyleTV.setText("直播已结束");
				}
			}else{

				// Colors and enabled state are set again because a recycled view may still hold
				// the greyed-out look of an expired row.
				holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
				holder.liveStyleTV.setTextColor(mContext.getResources().getColor(R.color.white));
				convertView.setEnabled(true);
				
				long startTime=entity.getStartTime();
				SimpleDateFormat livePayFormat=new SimpleDateFormat("yyyy.MM.dd HH:mm");
				String startTimeText=livePayFormat.format(startTime);
				// Before the broadcast ends the start time is shown; after it ends but before
				// expiry the viewing deadline is shown, for example endTime 1000, expireTime 5000
				// and now 3000 shows the formatted expireTime.
				if(nowTime<endTime){
					holder.liveStyleTV.setText("直播时间："+startTimeText);
				}else{
					String endTimeText=livePayFormat.format(expireTime);
					holder.liveStyleTV.setText("收看有效期至："+endTimeText);
				}
				
			}
			// The status line is always visible for live items because a recycled view may have
			// been hidden by the plain media branch.
			holder.liveStyleTV.setVisibility(View.VISIBLE);
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Clicks that come too soon after the previous one are dropped, so repeated
					// taps do not start the activity twice.
					if(ExpandTimeRecorder.getInstance().isFastClick(v)){
						return;
					}
					Intent it = new Intent(mContext,ChargeLiveVideoActivity.class);
					it.setAction("store");
					it.putExtra("video", entity);
					mContext.startActivity(it);
					
				}
			});
			
		}else{
//			此视频非直播
			holder.titleTv.setText(name);
			long now=System.currentTimeMillis();
			long expireTime=entity.getExpireTime();
			// Expired plain items show the expired label and are greyed out; otherwise the status
			// line is hidden and only the title is shown.
			if(now>expireTime){
				holder.liveStyleTV.setVisibility(View.VISIBLE);
				holder.liveStyleTV.setText("已到期");
				holder.liveStyleTV.setTextColor(mContext.getResources().getColor(R.color.live_end_color));
				holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.live_end_color));
				convertView.setEnabled(false);
			}else{
				holder.liveStyleTV.setVisibility(View.GONE);
				holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
				convertView.setEnabled(true);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(ExpandTimeRecorder.getInstance().isFastClick(v)){
						return;
					}
					// A play URL containing "/music" opens the audio screen; any other URL opens
					// the video player.
					if(entity.getPlayUrl().contains("/music")){
						Intent it = new Intent(mContext,ChargeAudioActivity.class);
						it.setAction("store");
						it.putExtra("video", entity);
						mContext.startActivity(it);
					}else{
						Intent it = new Intent(mContext,PayVideoPlayerActivity.class);
						it.setAction("store");
						it.putExtra("video", entity);
						mContext.startActivity(it);
					}
				}
			});
			
		}

		
		return convertView;
	}
	
	private class ViewHolder{
		private ImageView itemImg;
		private TextView titleTv;
		private TextView liveStyleTV;
	}
	

}
