/*
 * Shows the music singles list as a paged list view whose items build up in one list that the
 * adapter shares. The host MyMusicActivity sends each request and then either passes the JSON to
 * loadMusicSingle or calls httpFailure. Reaching the end of the list and tapping the error layout
 * both call back into the activity, which the fragment gets by casting its host to
 * MyMusicActivity.
 */
package com.daldemex.view.mymusic;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.adapter.MusicSingleListAdapter;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMusicLeftFragment extends Fragment implements GListView.OnGListViewListener, View.OnClickListener {

	private GListView listView;

	private MusicSingleListAdapter adapter;

	private List<MusicSingleEntity> listItem;

	private LinearLayout errorLayout;

	private ImageView noNetworkView;

	private LinearLayout noDataView;

	private SharePersistent persistent;

	/**
	 * The item list is created once here, so the adapter built in onCreateView and every later
	 * page use the same list.
	 */
	public MyMusicLeftFragment() {
		persistent = SharePersistent.getInstance();
		listItem = new ArrayList<MusicSingleEntity>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.store_list_fragment, container, false);
		findViews(rootView);
		setListeners();
		initListView();
		return rootView;
	}

	private void initListView() {
		adapter = new MusicSingleListAdapter(getActivity(), listItem);
		listView.setAdapter(adapter);
		listView.setEndViewEnabled(false);
		listView.hasData();
	}

	private void findViews(View rootView) {
		listView = (GListView) rootView.findViewById(R.id.store_list);
		errorLayout = (LinearLayout) rootView.findViewById(R.id.store_error_layout);
		noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
	}

	private void setListeners() {
		errorLayout.setOnClickListener(this);
		listView.setOnLoadMoreListener(this);
	}

	/**
	 * For result code "100009", stored users are cleared and the login-again dialog is shown. For
	 * "100002", users are also cleared, STORE_IS_FROM_DIALOG is set, and a different dialog is
	 * shown. Any other code is parsed as a page.
	 */
	public void loadMusicSingle(String responseJson) {
		// 处理返回值
		String resultCode = JsonAPI.getResultStatus(responseJson);
		if ("100009".equals(resultCode)) {
			SQLite.deleteAll(UserEntity.class);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again,
					1);
		} else if ("100002".equals(resultCode)) {
			SQLite.deleteAll(UserEntity.class);
			persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment,
					11);
		} else {
			List<MusicSingleEntity> getMusicSingleList = JsonAPI.getMusicSingleList(responseJson);
			if (getMusicSingleList == null) {
				showTips(R.string.store_load_data_failure);
			} else {
				if (0 < getMusicSingleList.size()) {
					// A page shorter than lPageNo is the last one: 13 of 20 items marks the list
					// finished, but those 13 are still added.
					if (getMusicSingleList.size() < MyMusicActivity.lPageNo)
						listView.notData();

					listItem.addAll(getMusicSingleList);
					adapter.notifyDataSetChanged();
				} else {
					// An empty page when nothing is shown yet gives a no-data toast. After earlier
					// pages, it just marks the list finished.
					if (listItem.size() < 1) {
						showTips(R.string.store_load_not_data);
					} else {
						listView.notData();
					}
				}
			}
		}

		// Both steps run after every branch, including the two dialog branches, so the load-more
		// state is ended each time.
		listView.onLoadMoreComplete();
		setErrorLayout();
	}

	private void setErrorLayout() {
		// The error layout appears only while the list is empty. Current connectivity decides
		// whether the no-network view or the no-data view is shown.
		if (listItem.size() < 1) {
			errorLayout.setVisibility(View.VISIBLE);
			// 网络诊断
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

	private void showTips(int strId) {
		Toast.makeText(getActivity(), strId, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.store_error_layout:
			((MyMusicActivity) getActivity()).initLeftData();
			break;
		default:
			break;
		}
	}

	/**
	 * Called by the activity after a failed request, once the activity has rolled the window back.
	 * The toast text depends on connectivity at that moment.
	 */
	public void httpFailure() {
		listView.onLoadMoreComplete();
		setErrorLayout();
		// 网络诊断
		if (!DeviceUtils.isNetworkAvailable(getActivity())) {
			showTips(R.string.store_no_network_tips);
		} else {
			showTips(R.string.store_load_data_failure);
		}
	}

	@Override
	public void onLoadMore() {
		((MyMusicActivity) getActivity()).loadMoreLeftData();
	}
}
