/*
 * Shows the user's purchased music packages in a paged GListView and, when a stored preference is
 * "1", an extra entry above the list that opens StoreActivity. The host BuyMusicActivity passes
 * each response to loadMusicPackage, or calls httpFailure when a request fails. Load-more and taps
 * on the error layout go back to that activity. Each response either clears the stored user on
 * certain status codes or appends a page to listItem, which the adapter shares. Every response
 * then ends the load-more state and updates the error layout from errorFlg and listItem.
 */
package com.daldemex.view.mine;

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
import com.daldemex.module.adapter.BuyMusicPackageListAdapter;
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

/**
 * @ClassName: BuyMusicRightFragment
 * @Description: TODO(购买的音乐包)
 */
public class BuyMusicRightFragment extends Fragment implements GListView.OnGListViewListener, View.OnClickListener {

	private GListView listView;
	private BuyMusicPackageListAdapter adapter;
	/**
	 * Allows the error layout only while listItem is empty; loads that show the library entry
	 * leave it false.
	 */
	private boolean errorFlg;
	private LinearLayout errorLayout,noDataView;
	private ImageView noNetworkView;
	private View rootView;
	/**
	 * The inserted library entry, kept so later loads can tell it is already attached to rootView.
	 */
	private View libraryView;
	
	private SharePersistent persistent = SharePersistent.getInstance();
	
	/**
	 * Backing list shared with the adapter; pages are appended to it and nothing here clears it.
	 */
	private List<MusicPackageEntity> listItem = new ArrayList<MusicPackageEntity>();

	/**
	 * Order matters: setListeners and initListView both use views that findViews looks up first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mine_list, container, false);
		findViews(rootView);
		setListeners();
		initListView();

		return rootView;
	}

	/**
	 * @Title: addAllMusicLibrary
	 * @Description: TODO(添加全部曲库入口)
	 * @throws
	 */
	private boolean addAllMusicLibrary() {
		// Any value other than "1", including the default "2" when nothing is stored, skips the
		// entry and returns false.
		String library = persistent.getString(getActivity(), "STORE_ALL_MUSIC_SERVICE", "2");
		if ("1".equals(library)) {
			// Every successful load reaches this point, and this check keeps the entry from being
			// inserted twice.
			if (libraryView != null && libraryView.getParent() == rootView) {
				return true;
			}
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.new_store_all_music_library_package, null);
			((LinearLayout) rootView).addView(view, 0);
			libraryView = view;
			view.setOnClickListener(new View.OnClickListener() {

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
		adapter = new BuyMusicPackageListAdapter(getActivity(), listItem);
		adapter.setType(1);
		listView.setAdapter(adapter);
		listView.setEndViewEnabled(false);
		listView.hasData();
	}

	private void findViews(View view) {
		listView = (GListView) view.findViewById(R.id.store_list);
		errorLayout = (LinearLayout) view.findViewById(R.id.store_error_layout);
		noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
	}

	private void setListeners() {
		errorLayout.setOnClickListener(this);
		listView.setOnLoadMoreListener(this);
		listView.setHeadTextColor(getActivity().getResources().getColor(R.color.PagerSlidingTab_color));
		listView.setFooterTextColor(getActivity().getResources().getColor(R.color.PagerSlidingTab_color));
	}

	public void loadMusicPackage(String responseStr) {
		String status = JsonAPI.getResultStatus(responseStr);
		// For these two status codes every UserEntity row is deleted and a user tips dialog is
		// shown instead of list data; 100002 also stores STORE_IS_FROM_DIALOG as true.
		if ("100009".equals(status)) {
			SQLite.deleteAll(UserEntity.class);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
		} else if ("100002".equals(status)) {
			SQLite.deleteAll(UserEntity.class);
			persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment, 11);
		} else {
			List<MusicPackageEntity> itemList = JsonAPI.getMusicPackageList(responseStr);
			// A null list means the response could not be read as packages, which counts as an
			// error.
			if (itemList == null) {
				errorFlg = true;
				showTips(R.string.store_load_data_failure);
			} else {
				boolean isAdd = addAllMusicLibrary();
				// With the library entry shown, errorFlg is false, so an empty first load shows no
				// error layout and only calls notData. Without the entry, the same load shows a
				// tip and the error layout.
				errorFlg = !isAdd;
				if (itemList.size() < 1) {
					if (listItem.size() < 1) {
						if (isAdd) {
							listView.notData();
						} else {
							showTips(R.string.store_load_not_data);
						}
					} else {
						listView.notData();
					}
				} else {
					// A batch under 20 items calls notData before being appended: 19 items does,
					// 20 does not.
					if(itemList.size() <20){
						listView.notData();
					}
					listItem.addAll(itemList);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// Runs after every branch, including the status-code dialogs, so the list's load-more
		// state always ends.
		listView.onLoadMoreComplete();
		setErrorLayout();
	}

	/**
	 * @Title: setErrorLayout
	 * @Description: TODO(无数据时，显示错误布局)
	 * @throws
	 */
	private void setErrorLayout() {
		if (listItem.size() < 1 && errorFlg) {
			errorLayout.setVisibility(View.VISIBLE);
			// The network check only picks which child is shown: the no-network image or the
			// no-data layout.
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
	 * @Title: showTips
	 * @Description: TODO(显示提示信息)
	 * @throws
	 */
	private void showTips(int tips) {
		Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRefresh() {
	}

	/**
	 * The host must be BuyMusicActivity, or this cast throws.
	 */
	@Override
	public void onLoadMore() {
		((BuyMusicActivity) getActivity()).loadMoreRightData();
	}

	/**
	 * Tapping the error layout asks the host activity to load the first data again.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.store_error_layout) {
			((BuyMusicActivity) getActivity()).initRightData();
		}
	}

	/**
	 * Sets the error flag so an empty list shows the error layout, then picks the tip text from
	 * the current network state.
	 */
	public void httpFailure() {
		errorFlg = true;
		listView.onLoadMoreComplete();
		setErrorLayout();
		if (!DeviceUtils.isNetworkAvailable(getActivity())) {
			showTips(R.string.store_no_network_tips);
		} else {
			showTips(R.string.store_load_data_failure);
		}
	}

}
