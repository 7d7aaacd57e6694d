/*
 * Shows the collected MusicSingleEntity rows in a swipeable GListView and relies on
 * MyCollectActivity for every network step. The activity passes response strings to
 * loadMusicSingle, which appends the parsed rows, marks the end when a page is short and updates
 * the empty or no-network layout; httpFailure does the same cleanup with no data. Pull-up loads,
 * retries from the error layout and deletions all call into the activity, which owns the paging
 * window. onItemDelete is reached from the swipe menu and is also registered as the adapter's
 * delete listener. It sends a MyCollect request, and a success result removes the row at the
 * position captured when the delete began.
 */
package com.daldemex.view.mycollect;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.adapter.MusicSingleListAdapter;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.listener.OnCollectListener;
import com.daldemex.module.listener.OnItemDelListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.module.widget.swipemenu.SwipeMenu;
import com.daldemex.module.widget.swipemenu.SwipeMenuCreator;
import com.daldemex.module.widget.swipemenu.SwipeMenuItem;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ParabolaAnimUtils;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.common.MyCollect;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐商店-我的收藏-单曲
 */
public class MyCollectLeftFragment extends Fragment implements
		GListView.OnGListViewListener, View.OnClickListener,
		OnItemDelListener {

	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	/**
	 * Passed to the adapter in initListView; loadMusicSingle appends to it and collectDelSuccess
	 * removes from it, each followed by notifyDataSetChanged.
	 */
	private List<MusicSingleEntity> listItem = new ArrayList<MusicSingleEntity>();
	private GListView listView;
	private MusicSingleListAdapter adapter;
	private LinearLayout errorLayout;
	private ImageView noNetworkView;
	private LinearLayout noDataView;
	private ParabolaAnimUtils parabolaAnimUtils;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.store_list_fragment,
				container, false);

		findViews(rootView);
		setListeners();

		initListView();

		// Created after the views; on item click it animates the tapped row toward the activity's
		// top-right button, so the host must be a BaseActivity.
		parabolaAnimUtils = new ParabolaAnimUtils(
				(BaseActivity) getActivity(), getActivity());

		return rootView;
	}

	/**
	 * 初始化列表
	 */
	private void initListView() {
		adapter = new MusicSingleListAdapter(getActivity(), listItem);
		adapter.setOnItemDelListener(this);
		adapter.showRight();
		listView.setAdapter(adapter);

		// The list starts with its end view off and hasData set; notData later marks the list as
		// finished.
		listView.setEndViewEnabled(false);
		listView.hasData();
		listView.showRightView();
	}

	/**
	 * 实例化组件
	 */
	private void findViews(View rootView) {
		listView = (GListView) rootView.findViewById(R.id.store_list);
		errorLayout = (LinearLayout) rootView
				.findViewById(R.id.store_error_layout);
		noNetworkView = (ImageView) errorLayout
				.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
	}

	/**
	 * 注册监听事件
	 */
	private void setListeners() {
		// 错误布局点击加载
		errorLayout.setOnClickListener(this);
		listView.setOnLoadMoreListener(this);
		// 滑动监听
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// A single red delete item, 52dp converted to pixels; onMenuItemClick acts on its
				// index 0.
				SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
				deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
						37)));
				deleteItem.setWidth(DensityUtils.dip2px(getActivity(), 52.0F));
				deleteItem.setIcon(R.drawable.store_delete_white);
				menu.addMenuItem(deleteItem);
			}
		};

		listView.setMenuCreator(creator);
		// 滑动点击监听
		listView.setOnMenuItemClickListener(new GListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
				case 0:
					// Here position is used directly as the listItem index, with no offset.
					MusicSingleEntity musicSig = listItem.get(position);
					onItemDelete(musicSig, position);
					break;
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Click positions are offset by one from listItem: position 1 reads listItem[0].
				MusicSingleEntity item = listItem.get(position - 1);

				// An isBuy value of "1" checks for a login, then adds the track to the player and
				// plays it; any other value, including null, goes to audition.
				if ("1".equals(item.getIsBuy())) {
					UserEntity lUser = SQLite.queryUser();
					if (lUser == null) {
						ShowDialogUtils.showUserTipsDialog(getActivity(),
								R.string.store_please_login_again, 1);
						return;
					}
					mpm.addMusic(item);
					mpm.player(item, -2);
					GSCountUtils.CountClick("播放", "音乐商店",
							item.getMusicName(), getActivity());
				} else {
					mpm.audition(item);
					GSCountUtils.CountClick("试听", "音乐商店",
							item.getMusicName(), getActivity());
				}

				// Runs after either branch, but not when the login check returns early.
				parabolaAnimUtils.setTargetView(((BaseActivity) getActivity())
						.getRightButton1());
				parabolaAnimUtils.startAnim(view);
			}
		});
	}

	/**
	 * 加载音乐单曲数据
	 */
	public void loadMusicSingle(String result) {
		// Status 100009 clears the stored users and asks for a new login, leaving the list
		// untouched.
		String resultStatus = JsonAPI.getResultStatus(result);
		if ("100009".equals(resultStatus)) {
			SQLite.deleteAll(UserEntity.class);
			ShowDialogUtils.showUserTipsDialog(getActivity(),
					R.string.store_usertips_login_again, 1);
		} else {
			List<MusicSingleEntity> listData = JsonAPI
					.getMusicSingleList(result);
			if (listData == null) {
				showTips(R.string.store_load_data_failure);
			} else {
				// An empty page shows the no-data toast if nothing is listed yet; otherwise it
				// marks the list as finished.
				if (listData.size() < 1) {
					if (listItem.size() < 1) { // 显示提示-没有数据
						showTips(R.string.store_load_not_data);
					} else {
						listView.notData();
					}
				} else {
					// A page with fewer than 20 rows is treated as the last one, and 20 matches
					// lPageNo. For example, 7 rows are appended and no further load-more is
					// offered.
					if (listData.size() < 20) {
						listView.notData();
					}
					listItem.addAll(listData);
					adapter.notifyDataSetChanged(); // 刷新页面
				}
			}
		}
		// Runs on every branch, so the load-more spinner stops and the error layout matches
		// listItem.
		listView.onLoadMoreComplete();
		setErrorLayout();
	}

	private void setErrorLayout() {
		// The error layout appears only for an empty list: the no-network image when offline,
		// otherwise the no-data view.
		if (listItem.size() < 1) {
			errorLayout.setVisibility(View.VISIBLE);
			if (!DeviceUtils.isNetworkAvailable(getActivity())) {
				noNetworkView.setVisibility(View.VISIBLE);
				noDataView.setVisibility(View.GONE);
			} else {
				noDataView.setVisibility(View.VISIBLE);
				noNetworkView.setVisibility(View.GONE);
			}
		} else {
			errorLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示提示信息
	 */
	private void showTips(int resId) {
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Tapping the error layout asks for the data again through the activity, using its current
		// window.
		case R.id.store_error_layout:
			((MyCollectActivity) getActivity()).initLeftData();
			break;
		}
	}

	public void httpFailure() {
		// Same cleanup as a finished load, plus a failure toast; the activity rolls back its
		// window before calling this.
		listView.onLoadMoreComplete();
		setErrorLayout();
		showTips(R.string.store_load_data_failure);
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		((MyCollectActivity) getActivity()).loadMoreLeftData();
	}

	/**
	 * Pull-to-refresh does nothing; only load-more is handled.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onItemDelete(Object object, int position) {
		MusicSingleEntity item = (MusicSingleEntity) object;
		MyCollect myCollect = new MyCollect(getActivity());
		myCollect.setOnCollectListener(new MyCollectClick(position));
		// The id sent is "2-" plus the music id, so music id 57 gives "2-57".
		myCollect.delCollect("2-" + item.getMusicId());
	}

	/**
	 * 删除收藏成功
	 */
	public void collectDelSuccess(int position) {
		// Removes the row at the captured position, then moves the activity's window end back by
		// one so the next page starts one row earlier.
		showTips(R.string.store_del_collection_success_tips);
		listItem.remove(position);
		((MyCollectActivity) getActivity()).leftDataDeleted();
		adapter.notifyDataSetChanged();
		this.setErrorLayout();
	}

	public class MyCollectClick implements OnCollectListener {
		private int position;

		public MyCollectClick(int position) {
			this.position = position;
		}

		@Override
		public void onCallBack(int collectStatus) {
			switch (collectStatus) {
			// Only statuses 3 and 4 are handled; any other status is ignored.
			case 3: // 收藏状态：3-删除成功
				collectDelSuccess(position);
				break;
			case 4: // 收藏状态：4-删除失败
				showTips(R.string.store_del_collection_failure_tips);
				break;
			}
		}
	}
}
