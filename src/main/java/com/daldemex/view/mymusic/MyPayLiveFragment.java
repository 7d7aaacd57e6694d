/*
 * Shows the user's paid live items in a paged GListView backed by one in-memory list that only
 * grows. The host, which must be a MyMusicActivity, does the fetching: a tap on the error layout
 * asks it for a fresh load and reaching the list end asks it for more. The JSON reply or failure
 * then comes back through loadLiveData or httpFailure. Both paths end the load-more state and
 * recompute the empty-state views from listItem.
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
 * @ClassName: MyPayLiveFragment
 * @Description: 已付费直播列表
 */
public class MyPayLiveFragment extends Fragment implements GListView.OnGListViewListener, View.OnClickListener {

	private GListView listView;
	private LinearLayout errorLayout, noDataView;
	private ImageView noNetworkView;
	private MyMusicPayAdapter adapter;
	private SharePersistent persistent = SharePersistent.getInstance();

	/**
	 * Every item received so far; this is the list handed to the adapter, so appending here and
	 * notifying is how rows appear, and nothing in this class removes items.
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

	/** 加载完成直播视频数据 */
	public void loadLiveData(String json) {
		String code = JsonAPI.getResultStatus(json);

		// Two result codes are handled before any parsing: both delete all stored UserEntity rows
		// and show a user-tips dialog, the second also sets the STORE_IS_FROM_DIALOG flag, and
		// neither appends items.
		if ("100009".equals(code)) {
			SQLite.deleteAll(UserEntity.class);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
			
		} else if ("100002".equals(code)) {
			SQLite.deleteAll(UserEntity.class);
			persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment, 11);

		} else {
			List<PayVideoEntity> items = JsonAPI.getColumnList(json);
			if (items == null) {
				showTips(R.string.store_load_data_failure);

			} else if (items.size() < 1) {
				if (listItem.size() < 1) {
					showTips(R.string.store_load_not_data);
				} else {
					listView.notData();
				}

			} else {
				// Pages hold 20 items, so a short page is the last: 13 items marks the end, while
				// exactly 20 keeps load-more on until a later empty page ends it.
				if (items.size() < 20) {
					listView.notData();
				}

				listItem.addAll(items);
				adapter.notifyDataSetChanged();
			}
		}

		// Runs after every branch, dialog ones included, so the list never stays in its loading
		// state.
		listView.onLoadMoreComplete(); // 加载更多数据完成
		setErrorLayout();// 设置错误提示
	}

	/** 设置错误视图 */
	private void setErrorLayout() {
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
				((MyMusicActivity) getActivity()).initLiveData();
				break;
		}
	}

	/**
	 * Leaves listItem untouched, so rows already shown stay and the error layout appears only if
	 * none were loaded.
	 */
	public void httpFailure() {
		listView.onLoadMoreComplete();// 加载更多数据完成
		setErrorLayout();  //设置错误提示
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
		((MyMusicActivity)getActivity()).loadMoreLiveData();
	}

}
