/*
 * Shows the music package list in the same way as the singles list, but can also insert an entry
 * view above the list. It tracks errorFlg so that the error layout appears only for an empty list
 * whose last outcome was a failure, or a parsed page with no entry. Whether the entry appears
 * depends on the STORE_ALL_MUSIC_SERVICE preference, which is checked on each parsed page. When
 * the entry is present, an empty first page becomes a finished list instead of a no-data toast.
 */
package com.daldemex.view.mymusic;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.adapter.MusicPackageListAdapter;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.index.StoreActivity;

import java.util.ArrayList;
import java.util.List;

public class MyMusicRightFragment extends Fragment implements GListView.OnGListViewListener, View.OnClickListener {

	private GListView listView;

	private MusicPackageListAdapter adapter;

	private List<MusicPackageEntity> listItem;

	private LinearLayout errorLayout;

	private ImageView noNetworkView;

	private LinearLayout noDataView;

	private SharePersistent persistent;

	/**
	 * Set true after a parse failure or an HTTP failure, and after a parsed page when the entry is
	 * not enabled. Set false when the entry is present. Only setErrorLayout reads it.
	 */
	private boolean errorFlg;
	
	/**
	 * Kept so that addAllMusicLibrary can insert into it later. It must be a LinearLayout for the
	 * cast there to work.
	 */
	private View rootView;

	private View allMusicLibraryView;

	public MyMusicRightFragment() {
		persistent = SharePersistent.getInstance();
		listItem = new ArrayList<MusicPackageEntity>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.store_list_fragment, container, false);
		findViews(rootView);
		setListeners();
		initListView();
		return rootView;
	}
	
	/** 全集数字图书馆 **/
	private boolean addAllMusicLibrary() {
		// Only the value "1" enables the entry, and a missing value reads as "2". While enabled,
		// the method returns true whether the entry is added now or was added earlier.
		if ("1".equals(persistent.getString(getActivity(), "STORE_ALL_MUSIC_SERVICE", "2"))) {
			// 入口只添加一次
			if (allMusicLibraryView != null)
				return true;
			// 全集数字图书馆入口
			allMusicLibraryView = LayoutInflater.from(getActivity()).inflate(R.layout.store_all_music_library_package, null);
			((LinearLayout) rootView).addView(allMusicLibraryView, 0);
			// 全集数字图书馆事件
			allMusicLibraryView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), StoreActivity.class);
					intent.setAction("mymusic");
					startActivity(intent);
				}
			});
			
			return true;
		}
		
		return false;
	}

	private void initListView() {
		adapter = new MusicPackageListAdapter(getActivity(), listItem);
		adapter.setType(1);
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

	public void loadMusicPackage(String responseJson) {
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
			List<MusicPackageEntity> getMusicPackageList = JsonAPI.getMusicPackageList(responseJson);
			if (getMusicPackageList == null) {
				errorFlg = true;
				showTips(R.string.store_load_data_failure);
			} else {
				// The entry is checked before the page is handled, so even an empty page can add
				// it, and errorFlg then follows whether it exists.
				boolean flg = addAllMusicLibrary();
				errorFlg = !flg;
				
				if (0 < getMusicPackageList.size()) {
					if (getMusicPackageList.size() < MyMusicActivity.rPageNo)
						listView.notData();

					listItem.addAll(getMusicPackageList);
					adapter.notifyDataSetChanged();
				} else {
					// When nothing is shown yet, an empty page marks the list finished quietly if
					// the entry exists, and otherwise shows a no-data toast.
					if (listItem.size() < 1) {
						if (flg)
							listView.notData();
						else
							showTips(R.string.store_load_not_data);
					} else {
						listView.notData();
					}
				}
			}
		}

		listView.onLoadMoreComplete();
		setErrorLayout();
	}

	private void setErrorLayout() {
		// Both conditions are needed: an empty list with the entry present keeps the error layout
		// hidden unless a failure has set errorFlg.
		if (listItem.size() < 1 && errorFlg) {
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
			((MyMusicActivity) getActivity()).initRightData();
			break;
		default:
			break;
		}
	}

	public void httpFailure() {
		// Makes the empty-list error layout eligible even when the entry is present.
		errorFlg = true;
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
		((MyMusicActivity) getActivity()).loadMoreRightData();
	}
}
