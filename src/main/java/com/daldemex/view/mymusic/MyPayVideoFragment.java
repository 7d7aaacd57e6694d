/*
 * Shows the user's paid on-demand videos in a paged GListView over a single list that is only ever
 * appended to. Loading is done by the host MyMusicActivity: the error layout's click requests a
 * fresh load and onLoadMore requests the next page. Results return through loadVideoData, failures
 * through httpFailure. Either way the list's load-more state is closed and the error layout is
 * shown or hidden from whether listItem is empty.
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
import com.daldemex.module.adapter.MyMusicPayAdapter;
import com.daldemex.module.entity.PayVideoEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyPayVideoFragment
 * @Description: 已付费点播列表
 */
public class MyPayVideoFragment extends Fragment implements GListView.OnGListViewListener, View.OnClickListener {

	private GListView listView;
	private LinearLayout errorLayout, noDataView;
	private ImageView noNetworkView;
	private MyMusicPayAdapter adapter;
	private SharePersistent persistent = SharePersistent.getInstance();

	/**
	 * Shared with the adapter built in initListView; items are only added here, never removed, so
	 * later pages stack onto earlier ones.
	 */
	private List<PayVideoEntity> listItem = new ArrayList<PayVideoEntity>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_list_fragment, container, false);

		findViews(view);
		setListeners();
		initListView();

		return view;
	}

	/** 初始化列表视图 */
	private void initListView() {
		adapter = new MyMusicPayAdapter(getActivity(), listItem);
		listView.setAdapter(adapter);

		listView.setEndViewEnabled(false); // 设置列表已经加载完成
		listView.hasData(); // 设置还有数据，以便点击能够重新加载
	}

	/** 查找控件 */
	private void findViews(View view) {
		listView = (GListView) view.findViewById(R.id.store_list);
		errorLayout = (LinearLayout) view.findViewById(R.id.store_error_layout);
		noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
	}

	/** 设置点击事件 */
	private void setListeners() {
		errorLayout.setOnClickListener(this);
		listView.setOnLoadMoreListener(this);
	}

	/** 加载完成点播视频数据 */
	public void loadVideoData(String json) {
		String code = JsonAPI.getResultStatus(json);

		// Both special result codes clear every stored UserEntity row and open a user-tips dialog
		// without touching the list; the second one also stores STORE_IS_FROM_DIALOG as true
		// first.
		if ("100009".equals(code)) {
			SQLite.deleteAll(UserEntity.class);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
			
		} else if ("100002".equals(code)) {
			
			SQLite.deleteAll(UserEntity.class);
			persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment, 11);

		} else {
			List<PayVideoEntity> items = JsonAPI.getColumnList(json);
			// null means the reply yielded no list, which toasts a load failure and changes
			// nothing else.
			if (items == null) {
				showTips(R.string.store_load_data_failure);

			} else if (items.size() < 1) {
				if (listItem.size() < 1) {
					showTips(R.string.store_load_not_data);
				} else {
					listView.notData();
				}

			} else {
				// A page of fewer than 20 items is taken as the last: 7 items ends loading, 20
				// items leaves more to fetch.
				if (items.size() < 20) {
					listView.notData();
				}

				listItem.addAll(items);
				adapter.notifyDataSetChanged();
			}
		}

		listView.onLoadMoreComplete(); // 加载更多数据完成
		setErrorLayout();// 设置错误提示
	}

	/** 设置错误视图 */
	private void setErrorLayout() {
		// With no items the error layout shows, picking the no-network image when offline and the
		// no-data view otherwise; any item hides it.
		if (listItem.size() < 1) {
			errorLayout.setVisibility(View.VISIBLE);

			if (DeviceUtils.isNetworkAvailable(getActivity()) == false) {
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

	/** 显示提示消息 */
	private void showTips(int resId) {
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.store_error_layout: // 错误提示，刷新数据
				((MyMusicActivity) getActivity()).initVideoData();
				break;
		}
	}

	public void httpFailure() {
		listView.onLoadMoreComplete();// 加载更多数据完成
		setErrorLayout();  //设置错误提示
		// Connectivity is checked at failure time to choose between the no-network and
		// load-failure toasts.
		if (DeviceUtils.isNetworkAvailable(getActivity()) == false) {
			showTips(R.string.store_no_network_tips);
		}else {
			showTips(R.string.store_load_data_failure);
		}
	}

	@Override
	public void onRefresh() {
		// 刷新数据，此处不用
	}

	@Override
	public void onLoadMore() {
		((MyMusicActivity)getActivity()).loadMoreVideoData();
	}

}
