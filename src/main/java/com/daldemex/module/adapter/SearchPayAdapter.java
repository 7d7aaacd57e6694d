/*
 * Shows paid video search results from a list of PayVideoEntity that the caller supplies. Each row
 * shows a cover image, a price, a purchased mark, a title and a status line. A row counts as a
 * live broadcast when its endTime is positive. Its status and its enabled state are then chosen by
 * comparing the current time with endTime and expireTime. A tap opens the live, audio or video
 * activity, with the entity passed as the "video" extra.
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

public class SearchPayAdapter extends BaseAdapter {

	private List<PayVideoEntity> mList = new ArrayList<PayVideoEntity>();
	private Context mContext;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	public SearchPayAdapter(Context mContext, List<PayVideoEntity> mList) {
		super();
		this.mContext = mContext;
		// The caller's list is kept by reference and replaces the empty list from the field
		// initializer; a null list makes getCount throw.
		this.mList = mList;
	}

	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged for the list view to
	 * redraw.
	 */
	public void setData(List<PayVideoEntity> mList) {
		this.mList = mList;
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
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_video, null);
			convertView.findViewById(R.id.old_search_video_row).setVisibility(View.VISIBLE);
			holder.itemImg = (ImageView) convertView.findViewById(R.id.item_img);
			holder.markImg = (ImageView) convertView.findViewById(R.id.mark_img);
			holder.priceTv = (TextView) convertView.findViewById(R.id.price_tv);
			holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
			holder.liveStyleTV = (TextView)convertView.findViewById(R.id.live_time_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		final PayVideoEntity entity = mList.get(position);
		String picUri = entity.getPicUri();
		imageLoader.displayImage(picUri, holder.itemImg, 5);
		double price = entity.getPrice();
		// The double is joined as text, so a price of 9.9 shows "￥9.9" and a price of 10 shows
		// "￥10.0".
		holder.priceTv.setText("￥" + price);
		int purchased = entity.getPurchased();
		// Values other than 0 or 1 leave the mark as it was, which on a recycled row is the
		// previous item's state.
		if(purchased == 0){
			holder.markImg.setVisibility(View.GONE);
		}else if(1 == purchased){
			holder.markImg.setVisibility(View.VISIBLE);
		}
		long endTime = entity.getEndTime() ;
		final String name = entity.getName() ;
		if( endTime > 0 ){
			final long curTime = System.currentTimeMillis();
			final long expireTime = entity.getExpireTime() ;
			holder.titleTv.setText("【直播】"+name);
			// Past expiry, the row is drawn in live_end_color and disabled. Every branch sets the
			// colors and the enabled state again, because recycled rows keep the old values.
			if( curTime > expireTime ){
				//有效期已过期
				holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.live_end_color));
				holder.liveStyleTV.setTextColor(mContext.getResources().getColor(R.color.live_end_color));
				convertView.setEnabled(false);
				// Chooses between "expired" and "live ended". For example, with endTime 100,
				// expireTime 200 and a current time of 250, the row shows "已到期". With expireTime
				// equal to endTime, it shows "直播已结束".
				if( expireTime > endTime ){
					holder.liveStyleTV.setText("已到期");
				}else{
					holder.liveStyleTV.setText("直播已结束");
				}
			}else{
				final long startTime = entity.getStartTime() ;
				//时间格式化
				SimpleDateFormat format= new SimpleDateFormat("yyyy.MM.dd HH:mm");
				String starttimeS = format.format(startTime) ;
				// Before the broadcast ends, the row shows its start time. After it ends but
				// before expiry, the row shows the expiry date instead.
				if( curTime < endTime ){
					holder.liveStyleTV.setText("直播时间："+starttimeS);
				}else{
					String expiretimeS = format.format(expireTime) ;
					holder.liveStyleTV.setText("收看有效期至："+ expiretimeS);
				}
				holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
				holder.liveStyleTV.setTextColor(mContext.getResources().getColor(R.color.white));
				convertView.setEnabled(true);
			}
			holder.liveStyleTV.setVisibility(View.VISIBLE);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					/**
					 * 防快速点击
					 */
					if(ExpandTimeRecorder.getInstance().isFastClick(v)){
						return;
					}
					// Live rows always open ChargeLiveVideoActivity, tagged with the "store"
					// action.
					Intent intent = new Intent(mContext , ChargeLiveVideoActivity.class);
					intent.setAction("store");
					intent.putExtra("video", entity);
					mContext.startActivity(intent);
				}
			});
		}else{
			holder.titleTv.setText(name);
			// Non-live rows depend only on expireTime. Once it has passed, the status line shows
			// "已到期" and the row is disabled.
			if( System.currentTimeMillis() > entity.getExpireTime() ){
				//非直播已过期
				holder.liveStyleTV.setVisibility(View.VISIBLE);
				holder.liveStyleTV.setText("已到期");
				holder.liveStyleTV.setTextColor(mContext.getResources().getColor(R.color.live_end_color));
				holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.live_end_color));
				convertView.setEnabled(false);
			}else{
				// Hides the status line and restores white text, because a recycled row may have
				// been an expired one.
				holder.liveStyleTV.setVisibility(View.GONE);
				holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
				convertView.setEnabled(true);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
                   if (ExpandTimeRecorder.getInstance().isFastClick(v)) {
					return;
				}
					// The play URL decides the target screen: one containing "/music", such as
					// ".../music/a.mp3", opens ChargeAudioActivity, and any other opens
					// PayVideoPlayerActivity. A null URL throws here.
					String vTitle = entity.getPlayUrl();
					//判断是音频还是视频
					if(vTitle.contains("/music")){
						Intent intent = new Intent(mContext , ChargeAudioActivity.class);
						intent.setAction("store");
						intent.putExtra("video", entity);
						mContext.startActivity(intent);
					}else{
						Intent intent = new Intent(mContext , PayVideoPlayerActivity.class);
						intent.setAction("store");
						intent.putExtra("video", entity);
						mContext.startActivity(intent);
					}
				}
			});
		}
	
		return convertView;
	}
	
	private class ViewHolder{
		private ImageView itemImg;
		private ImageView markImg;
		private  TextView titleTv;
		private TextView liveStyleTV;
		private TextView priceTv;
	}


}
