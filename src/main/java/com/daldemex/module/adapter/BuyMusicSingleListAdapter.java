/*
 * Binds MusicSingleEntity rows and turns taps into playing, previewing, the more window or a
 * delete request. Each bind attaches an OnClickMore to the more button and to the row body, which
 * tells them apart by view id. It also attaches an OnClickItemDelete that hands the entity and
 * position to the registered OnItemDelListener. showRight detaches the row and delete listeners.
 * setIsService and the host activity decide whether the more window may open.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.listener.OnItemDelListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.ParabolaAnimUtils;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.index.StoreActivity;
import com.daldemex.view.musicplayer.PlayerHistoryActivity;

import java.util.List;

public class BuyMusicSingleListAdapter extends BaseAdapter {
	private static Toast clickItemPlayerToast;
	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	/**
	 * "1" lets the more window open everywhere; with the default "2" it is blocked only in
	 * StoreActivity when RIGHT_DATA_TYPE is 2.
	 */
	private String isService = "2";
	/**
	 * One-way flag: nothing resets it to false. Once set, getView binds no row or delete listener
	 * and clears those that a recycled row was bound with earlier.
	 */
	private boolean showRight;
	private Context context;
	private LayoutInflater inflater;
	private List<MusicSingleEntity> listItem;
	private BaseActivity baseActivity;
	
	private ParabolaAnimUtils parabolaAnimUtils;
	
	public BuyMusicSingleListAdapter(Context context,
			List<MusicSingleEntity> listItem) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.listItem = listItem;
		
		// The context must be a BaseActivity, otherwise this cast throws when the adapter is
		// created.
		baseActivity = (BaseActivity) context;
		parabolaAnimUtils = new ParabolaAnimUtils(baseActivity, context);
	}

	/**
	 * Replaces the list without notifying; call notifyDataSetChanged after it.
	 */
	public void setData(List<MusicSingleEntity> listItem){
		this.listItem = listItem;
	}
	
	@Override
	public int getCount() {
		return listItem.size();
	}

	@Override
	public MusicSingleEntity getItem(int position) {
		return listItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.new_store_music_single_list_item, null);
			// The ViewHolder constructor stores itself as the view's tag, so the getTag below
			// works for new and recycled rows alike.
			new ViewHolder(convertView);
		}
		ViewHolder vh = (ViewHolder) convertView.getTag();
		MusicSingleEntity entity = getItem(position);
		
		//作曲家
		vh.composerView.setText(entity.getComposerName());

		//名字
		vh.nameView.setText(entity.getMusicName());
		
		//时长
		vh.durationView.setText(entity.getDuration());

		//更多
		vh.moreView.setOnClickListener(new OnClickMore(entity));
		// The position travels in the tag so OnClickMore can pass it to the more window.
		vh.moreView.setTag(position);
		
		if(!showRight){
			vh.itemDeleteView.setOnClickListener(new OnClickItemDelete(entity , position));
			vh.store_single_item.setOnClickListener(new OnClickMore(entity));
		}else{
			vh.itemDeleteView.setOnClickListener(null);
			vh.store_single_item.setOnClickListener(null);
			vh.store_single_item.setClickable(false);
		}
		
		// In StoreActivity rows also show the audio number and get 3dp left and 12dp top and
		// bottom padding, converted to pixels for the screen density.
		if(context instanceof StoreActivity){
			vh.numberView.setText(entity.getAudioNumber());
			vh.numberView.setVisibility(View.VISIBLE);
			RelativeLayout store_single_item = (RelativeLayout) convertView.findViewById(R.id.store_single_item);
			int padding = DensityUtils.dip2px(context, 12);
			store_single_item.setPadding(DensityUtils.dip2px(context, 3), padding, 0, padding);
		}
		return convertView;
	}

	class ViewHolder {
		public ViewHolder(View convertView) {
			composerView = (TextView) convertView.findViewById(R.id.store_single_composer);
			numberView = (TextView) convertView.findViewById(R.id.store_single_number);
			nameView = (TextView) convertView.findViewById(R.id.store_single_music_name);
			
			durationView = (TextView) convertView.findViewById(R.id.store_single_music_duration);
			
			itemDeleteView= (RelativeLayout) convertView.findViewById(R.id.store_right_item_delete);
			store_single_item = (RelativeLayout) convertView.findViewById(R.id.store_single_item);
			moreView = (RelativeLayout) convertView.findViewById(R.id.store_single_more);
			convertView.setTag(this);
		}
		
		private RelativeLayout store_single_item;
		private TextView composerView;
		private TextView numberView;
		private TextView nameView;
		
		private TextView durationView;//时长
		private RelativeLayout moreView;//更多
		private RelativeLayout itemDeleteView;//向右移动以后的删除
	}

	
	class OnClickMore implements View.OnClickListener {
		private MusicSingleEntity entity;

		public OnClickMore(MusicSingleEntity entity) {
			this.entity = entity;
		}

		@Override
		public void onClick(View view) {
			// One class serves both the more button and the row body, so the view id picks the
			// action.
			switch (view.getId()) {
			case R.id.store_single_more:
				view.setEnabled(false);
				//非服务单曲在StoreActivity且RIGHT_DATA_TYPE为2时只提示先购买,否则显示更多窗口
				if("1".equals(isService) || (!(context instanceof StoreActivity) || StoreActivity.RIGHT_DATA_TYPE != 2)  ){
					ShowDialogUtils.showNewMoreListWindow(context,
							entity, view.getTag());
				}else{
					showTips(R.string.store_buy_now_tips);
				}
				view.setEnabled(true);
				break;
			case R.id.store_single_item:
				view.setEnabled(false);
				// Bought tracks need a logged-in user and are then added to the player and played
				// at once; unbought ones are only previewed. Both paths log a click with
				// GSCountUtils.
				if("1".equals(entity.getIsBuy())){
					if(SQLite.queryUser() == null){
						// Re-enabled before the login dialog so the row can be tapped again
						// afterwards.
						view.setEnabled(true);
						ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
						return;
					}
					//从已购音乐列表中直接点击播放「添加歌曲至歌曲播放器并播放此歌曲」
					mpm.addMusic(entity);
					mpm.player(entity, -2);
					if(context instanceof PlayerHistoryActivity){
						((PlayerHistoryActivity)context).setInfo(false);
					}
					//统计播放
					GSCountUtils.CountClick("播放", "音乐商店", entity.getMusicName(), context);
				}else{
					//试听并统计
					mpm.audition(entity);
					GSCountUtils.CountClick("试听", "音乐商店", entity.getMusicName(), context);
				}
				view.setEnabled(true);
				break;
			}
		}
		
	}

	class OnClickItemDelete implements View.OnClickListener {
		private MusicSingleEntity entity;
		private int position;
		public OnClickItemDelete(MusicSingleEntity entity , int position) {
			this.entity = entity;
			this.position = position;
		}
		@Override
		public void onClick(View view) {
			// The delete control hides before the listener runs; with no listener set nothing else
			// happens and the row keeps its item.
			view.setVisibility(View.GONE);
			//执行接口的删除
			if(onItemDelListener != null){
				onItemDelListener.onItemDelete(entity,position);
			}
		}
		
	}
	
	private OnItemDelListener onItemDelListener;
	public void setOnItemDelListener(OnItemDelListener onItemDelListener) {
		this.onItemDelListener = onItemDelListener;
	}
	
	public void setIsService(String isService){
		this.isService = isService;
	}
	
	private void showTips(int messgae){
		Toast.makeText(context, messgae, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Rows already on screen keep their listeners until they are rebound.
	 */
	public void showRight(){
		showRight = true;
	}
}
