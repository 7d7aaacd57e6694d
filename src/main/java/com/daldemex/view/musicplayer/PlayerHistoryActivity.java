/*
 * Shows the player's play queue, which MyPlayerManager holds, in a swipe-to-delete list. The title
 * shows the current position as "n/total". Tapping a row plays that track and runs an animation
 * toward the top-right player button. The first swipe action removes a single track. A button
 * clears the whole queue after the user confirms. A second button cycles the play mode. Each
 * change to the queue is followed by adapter.notifyDataSetChanged, setInfo(false) and
 * showNotDataTips, so the rows, title and empty view stay in line with the manager.
 */
package com.daldemex.view.musicplayer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.AppPath;
import com.daldemex.module.adapter.PlayerHistoryAdapter;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.swipemenu.SwipeMenu;
import com.daldemex.module.widget.swipemenu.SwipeMenuCreator;
import com.daldemex.module.widget.swipemenu.SwipeMenuItem;
import com.daldemex.module.widget.swipemenu.SwipeMenuListView;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.ParabolaAnimUtils;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.usercenter.UserCenterActivity;

public class PlayerHistoryActivity extends BaseActivity {

	private final static String TAG = PlayerHistoryActivity.class.getSimpleName();
	private SwipeMenuListView listView;

	private RelativeLayout allDeleteLayout;

	private TextView notDataView;

	private Button changeBtn;

	private PlayerHistoryAdapter adapter;

	/**
	 * A single shared player manager; the queue, the current index and the play mode are all read
	 * from it and written to it.
	 */
	private MyPlayerManager mpm = MyPlayerManager.getInstance();

	private ParabolaAnimUtils parabolaAnimUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_player_history_activity);
		findViews();
		setListeners();
		initListView();
		showNotDataTips();
		setTopRightBtn1(R.drawable.store_music_icon_btn_high);

		setTopRightBtn2(R.drawable.store_top_acount);
		parabolaAnimUtils = new ParabolaAnimUtils(this, this);
		// Sets the mode button's icon to match the player's current mode when the screen opens.
		getPlayStatus();
	}

	private void getPlayStatus() {
		if (mpm.getPlayerMode() == 2) {// 列表循环
			changeBtn.setBackgroundResource(R.drawable.enjoy_icon_allcirculate);
		} else if (mpm.getPlayerMode() == 1) {// 随机播放
			changeBtn.setBackgroundResource(R.drawable.enjoy_icon_random);
		} else if (mpm.getPlayerMode() == 3) {// 单曲播放
			changeBtn.setBackgroundResource(R.drawable.enjoy_icon_singlecirculate);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		setInfo(true);
	}

	/**
	 * Updates the title with the 1-based current index. When isInit is true, it passes the current
	 * index to setDispayItem and redraws. Otherwise it passes an index only when the current track
	 * is at or past a visible edge of the list. At the bottom edge it passes first+1: with rows
	 * 3–8 visible and current 8, it passes 4. At the top edge it passes first-1: with rows 5–10
	 * visible and current 5, it passes 4.
	 */
	public void setInfo(boolean isInit) {
		int maxLen = mpm.getPlayerHistory().size();
		int curIndex = 0;
		if (mpm.getPlayerHistory().size() > 0) {
			// With an empty queue, curIndex stays 0 and the title reads 0/0.
			curIndex = mpm.getCurPlayerIndex(null);
			setTopNavTitle("播放队列（" + (curIndex + 1) + "/" + maxLen + "）");
		} else {
			setTopNavTitle("播放队列（0/0）");
		}

		if (isInit) {
			listView.setDispayItem(curIndex);
			adapter.notifyDataSetChanged();
			return;
		}

		int firstItemIndex = listView.getFirstVisiblePosition();
		int lastItemIndex = listView.getLastVisiblePosition();

		// Here gap is at least 1, so gap <= 1 holds only when the current row is exactly the last
		// visible one.
		if (curIndex >= lastItemIndex) {
			int gap = (curIndex + 1) - lastItemIndex;
			if (gap <= 1) {
				curIndex = firstItemIndex + 1;
			}

			listView.setDispayItem(curIndex);
			adapter.notifyDataSetChanged();
		} else if (curIndex <= firstItemIndex) {
			// Here gap is 0 or 1 only when the current row is the first visible row or the one
			// just above it.
			int gap = (curIndex + 1) - firstItemIndex;
			if (gap >= 0) {
				curIndex = firstItemIndex - 1;
			}

			listView.setDispayItem(curIndex);
			adapter.notifyDataSetChanged();
		} else if (curIndex == 0 || (curIndex + 1) == maxLen) {
			listView.setDispayItem(curIndex);
			adapter.notifyDataSetChanged();
		}
	}

	public void refurbishList() {
		adapter.notifyDataSetChanged();
	}

	private void initListView() {
		adapter = new PlayerHistoryAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onClickTopRightBtn1() {
		startActivity(new Intent(this, MusicPlayerActivity.class));
	}

	@Override
	protected void onClickTopRightBtn2() {
		startActivity(new Intent(this, UserCenterActivity.class));
	}

	@Override
	protected void findViews() {
		super.findViews();
		listView = (SwipeMenuListView) findViewById(R.id.store_play_history_list);
		allDeleteLayout = (RelativeLayout) findViewById(R.id.store_player_history_all_delete);
		notDataView = (TextView) findViewById(R.id.store_play_history_not_data);
		changeBtn = (Button) findViewById(R.id.store_music_play_way_btn);// 切换按钮
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		allDeleteLayout.setOnClickListener(this);
		changeBtn.setOnClickListener(this);
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// Each row gets one red delete item, 52dp wide, which becomes menu index 0 in the
				// click listener below.
				SwipeMenuItem item = new SwipeMenuItem(PlayerHistoryActivity.this);

				item.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				item.setWidth(DensityUtils.dip2px(PlayerHistoryActivity.this, 52));
				item.setIcon(R.drawable.store_delete_white);
				menu.addMenuItem(item);
			}
		};

		listView.setMenuCreator(creator);

		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
					case 0:
						UserEntity user = SQLite.queryUser();
						// Keeps the removed entry so its cached audio file can be deleted after it
						// has left the queue.
						MusicSingleEntity msEntity = mpm.getPlayerHistory().get(position);
						mpm.removeMusic(position);
						adapter.notifyDataSetChanged();
						// If the removed row was the last one, the queue is fully cleared and the
						// current index is set to -1. If the removed row was the current track and
						// it was playing, playback moves to the entry that now sits at that
						// position.
						if (mpm.getPlayerHistory().size() < 1) {
							String userId = user != null ? user.getUserId() : "";
							mpm.removeAllMusic(true, userId);
							mpm.setCurPlayerIndex(-1, userId);
						} else {
							if (mpm.getCurPlayerIndex(user != null ? user.getUserId() : null) == position && mpm.isPlaying())
								mpm.player(mpm.getPlayerHistory().get(position), -1);
						}
						setInfo(false);
						showNotDataTips();
						if (user != null)
							mpm.removeMusicFile(msEntity, user.getUserId(), AppPath.CACHE_AUDIO_PATH);
						break;
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int index, long arg3) {
				UserEntity user = SQLite.queryUser();
				// Playback needs a stored user; without one, a dialog asks the user to log in
				// again.
				if (user == null) {
					ShowDialogUtils.showUserTipsDialog(PlayerHistoryActivity.this, R.string.store_please_login_again, 1);
					return;
				}
				mpm.player(mpm.getPlayerHistory().get(index), index);
				setInfo(false);
				parabolaAnimUtils.setTargetView(getRightButton1());
				parabolaAnimUtils.startAnim(view);
			}
		});

	}

	@Override
	public void onClick(android.view.View view) {
		super.onClick(view);
		int id = view.getId();
		if (id == R.id.store_player_history_all_delete) {
			// An empty queue only shows a tip and never opens the confirm dialog.
			if (mpm.getPlayerHistory().size() < 1) {
				showTips("列表为空");
				return;
			}
			ShowDialogUtils.showYesOrNoWindow(this, "您确定要删除全部播放记录吗？", new OnCallBackListener() {

				@Override
				public void onCallBack(int flag, Object object) {
					// Only flag 1 from the yes/no window clears the queue; any other flag does
					// nothing.
					if (flag == 1) {
						UserEntity user = SQLite.queryUser();
						if (user == null) {
							ShowDialogUtils.showUserTipsDialog(PlayerHistoryActivity.this, R.string.store_please_login_again, 1);
							return;
						}

						mpm.removeAllMusic(true, user.getUserId());
						adapter.notifyDataSetChanged();
						setInfo(false);
						showNotDataTips();
						mpm.resetAllMusic();
					}
				}
			});
		} else if (id == R.id.store_music_play_way_btn) {
			// Each tap moves one step through the cycle 2 → 1 → 3 → 2, updating the icon, showing
			// a tip and storing the new mode.
			if (mpm.getPlayerMode() == 2) {// 2:列表循环-->1:随机播放
				changeBtn.setBackgroundResource(R.drawable.enjoy_icon_random);//	下一状态
				showTips("切换至随机播放");
				mpm.setPlayerMode(1);
			} else if (mpm.getPlayerMode() == 1) {// 1：随机播放-->3:单曲循环
				changeBtn.setBackgroundResource(R.drawable.enjoy_icon_singlecirculate);
				showTips("切换至单曲播放");
				mpm.setPlayerMode(3);
			} else if (mpm.getPlayerMode() == 3) {// 3:单曲循环-->2:列表循环
				changeBtn.setBackgroundResource(R.drawable.enjoy_icon_allcirculate);
				showTips("切换至列表循环");
				mpm.setPlayerMode(2);
			}
		}
	}

	/**
	 * 显示空数据提示
	 */
	public void showNotDataTips() {
		// Only shows the empty view; nothing in this class hides it again once tracks are added.
		if (mpm.getPlayerHistory().size() < 1) {
			notDataView.setVisibility(View.VISIBLE);
		}
	}

}
