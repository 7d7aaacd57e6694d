/*
 * Shows the music player's play history as list rows and marks the row being played with a play or
 * pause icon instead of its number. The adapter keeps no list of its own: getCount, getItem and
 * getView each read mpm.getPlayerHistory() when called, so a change to the history shows only
 * after the list asks the adapter again. Each row's "more" button gets an OnClickMore listener.
 * That listener checks for a stored user first, then opens the more-options window for that entry
 * or plays it with an animation.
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
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.ParabolaAnimUtils;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.PlayerHistoryActivity;

public class PlayerHistoryAdapter extends BaseAdapter {
	private ParabolaAnimUtils parabolaAnimUtils;
	private Context context;
	private PlayerHistoryAdapter adapter;
	/**
	 * 当前播放器
	 */
	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	private BaseActivity baseActivity;
	private LayoutInflater layoutInflater;

	public PlayerHistoryAdapter(Context context) {
		this.layoutInflater = LayoutInflater.from(context);
		adapter = this;
		this.context = context;
		// The cast needs the context to be a BaseActivity, since the parabola animation and the
		// right-button target both come from it; any other context throws ClassCastException here.
		this.baseActivity = (BaseActivity) context;
		parabolaAnimUtils = new ParabolaAnimUtils(baseActivity, context);
	}

	@Override
	public int getCount() {
		return mpm.getPlayerHistory().size();
	}

	@Override
	public MusicSingleEntity getItem(int position) {

		return mpm.getPlayerHistory().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated once and its child views are kept in a ViewHolder tag, so a
		// recycled row skips the findViewById lookups.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.store_player_history_list_item, null);
			holder.numView = (TextView) convertView.findViewById(R.id.store_player_history_num);
			holder.curIcon  = (ImageView) convertView.findViewById(R.id.store_player_history_cur_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.store_player_history_title);
			holder.durationView = (TextView) convertView.findViewById(R.id.store_player_history_duration);
			holder.composerView = (TextView) convertView.findViewById(R.id.store_player_history_composer);
			holder.itemDelView = (RelativeLayout) convertView.findViewById(R.id.store_right_item_delete);
			holder.moreView = (RelativeLayout) convertView.findViewById(R.id.store_mph_single_more);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		MusicSingleEntity entity =getItem(position);
		// The row index is compared with the index the player reports as current. For example, if
		// it reports 2, the third row shows the icon and the others show 1, 2, 4 and so on. Both
		// branches set both visibilities because a recycled row keeps whatever state it had
		// before.
		if(position == mpm.getCurPlayerIndex(null)){
			// Playing and buffering both count as active and show the playing icon; any other
			// state shows the pause icon.
			if(mpm.isPlaying() || mpm.isBuffer()){
				holder.curIcon.setImageResource(R.drawable.store_music_cur_player);
			}else{
				holder.curIcon.setImageResource(R.drawable.store_music_cur_pause);
			}
			holder.numView.setVisibility(View.GONE);
			holder.curIcon.setVisibility(View.VISIBLE);
		}else{
			holder.numView.setVisibility(View.VISIBLE);
			holder.curIcon.setVisibility(View.GONE);
			// Row numbers are 1-based, so position 0 shows "1".
			holder.numView.setText((position + 1) + "");
		}
		holder.titleView.setText(entity.getMusicName());
		holder.durationView.setText(entity.getDuration());
		holder.composerView.setText(entity.getComposerName());
		// A new listener is attached on every bind, so a recycled row always carries its current
		// entity and position rather than those of the row it replaced.
		holder.moreView.setOnClickListener(new OnClickMore(entity, position));
		return convertView;
	}
	class ViewHolder {
		private TextView numView;
		private ImageView curIcon;
		private TextView titleView;
		private TextView durationView;
		private TextView composerView;
		private RelativeLayout itemDelView;
		private RelativeLayout moreView;

	}

	public class OnClickMore implements View.OnClickListener {
		private MusicSingleEntity entity;
		private int position;

		public OnClickMore(MusicSingleEntity entity, int position) {
			this.entity = entity;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The login check comes before either action. With no stored user, only the re-login
			// tips dialog is shown.
			if (SQLite.queryUser() == null) {
				ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again, 1);
			} else {
				if( v.getId() == R.id.store_mph_single_more){
					ShowDialogUtils.showMoreListWindow(context, entity, position);
				}else {
					// After the entry starts playing, the hosting activity is refreshed. The cast
					// on the next line needs the context to be a PlayerHistoryActivity.
					mpm.player(entity, position);
					((PlayerHistoryActivity) context).setInfo(false);
					// The target must be set before startAnim, which animates from the clicked
					// view toward the activity's first right button.
					parabolaAnimUtils.setTargetView(baseActivity.getRightButton1());
					parabolaAnimUtils.startAnim(v);
				}
			}
		}
	}

}
