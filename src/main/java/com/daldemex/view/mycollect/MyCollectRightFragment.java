/*
 * Lists the collected MusicPackageEntity rows, with the same paging and error-layout flow as the
 * single-song list and driven by MyCollectActivity's right-side window. Responses arrive through
 * loadMusicPackage and failures through httpFailure. Pull-up loads and taps on the error layout
 * call back into the activity. This fragment builds no delete request of its own; the adapter runs
 * with setDelCollectRefresh(true) and reports back through onCallBackListener, which shrinks the
 * activity's window end and checks again whether the list is empty.
 */
package com.daldemex.view.mycollect;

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
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐商店-我的收藏-音乐包
 */
public class MyCollectRightFragment extends Fragment implements
		GListView.OnGListViewListener, View.OnClickListener {

	/**
	 * Passed to the adapter in initListView; in this fragment, loadMusicPackage only ever appends
	 * to it.
	 */
	private List<MusicPackageEntity> listItem = new ArrayList<MusicPackageEntity>();
	private GListView listView;
	private MusicPackageListAdapter adapter;
	private LinearLayout errorLayout;
	private ImageView noNetworkView;
	private LinearLayout noDataView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.store_list_fragment,
				container, false);

		findViews(rootView);
		setListeners();

		initListView();
		return rootView;
	}

	/**
	 * 初始化列表
	 */
	private void initListView() {
		adapter = new MusicPackageListAdapter(getActivity(), listItem);
		// Enables the adapter's delete-refresh mode; the listener registered next is this
		// fragment's only hook for rows the adapter removes.
		adapter.setDelCollectRefresh(true);
		adapter.setOnCallBackListener(onCallBackListener);
		listView.setAdapter(adapter);

		listView.setEndViewEnabled(false);
		// Unlike the single-song list, there is no showRightView call and no swipe menu here.
		listView.hasData();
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
	}

	/**
	 * 加载音乐包数据
	 */
	public void loadMusicPackage(String result) {
		String resultStatus = JsonAPI.getResultStatus(result);
		// Status 100009 clears the stored users and prompts for a new login; 000003 only shows the
		// no-data toast, without calling notData or changing rows.
		if ("100009".equals(resultStatus)) {
			SQLite.deleteAll(UserEntity.class);
			ShowDialogUtils.showUserTipsDialog(getActivity(),
					R.string.store_usertips_login_again, 1);
		} else if ("000003".equals(resultStatus)) {// 没有数据
			showTips(R.string.store_load_not_data);
		} else {
			List<MusicPackageEntity> listData = JsonAPI
					.getMusicPackageList(result);
			if (listData == null) {
				showTips(R.string.store_load_data_failure);
			} else {
				if (listData.size() < 1) {
					if (listItem.size() < 1) { // 显示提示-没有数据
						showTips(R.string.store_load_not_data);
					} else {
						listView.notData();
					}
				} else {
					// Fewer than 20 rows (rPageNo) marks the last page; for example, 20 rows and
					// then 5 rows means two loads in all.
					if (listData.size() < 20) {
						listView.notData();
					}
					listItem.addAll(listData);
					adapter.notifyDataSetChanged(); // 刷新页面
				}
			}
		}
		// Runs on every branch, so the spinner stops and the error layout is worked out again.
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
		// Retrying from the error layout asks again with the activity's current right-side window.
		case R.id.store_error_layout:
			((MyCollectActivity) getActivity()).initRightData();
			break;
		}
	}

	public void httpFailure() {
		// The activity has already rolled back its window before calling this.
		listView.onLoadMoreComplete();
		setErrorLayout();
		showTips(R.string.store_load_data_failure);
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		((MyCollectActivity) getActivity()).loadMoreRightData();
	}

	/**
	 * Pull-to-refresh does nothing; only load-more is handled.
	 */
	@Override
	public void onRefresh() {
	}

	/**
	 * A field initializer; the cast in the callback expects the fragment to be attached to
	 * MyCollectActivity when the adapter calls back.
	 */
	private OnCallBackListener onCallBackListener = new OnCallBackListener() {
		@Override
		public void onCallBack(int status, Object object) {
			// Status and object are ignored. The adapter calls back only when it has removed a row,
			// so the next page starts one earlier; the list is re-checked for being empty.
			((MyCollectActivity) getActivity()).rightDataDeleted();
			MyCollectRightFragment.this.setErrorLayout();
		}
	};
}
