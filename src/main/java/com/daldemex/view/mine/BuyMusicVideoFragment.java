/*
 * Shows paid videos in a paged GListView fed by the host BuyMusicActivity, which passes each
 * response to loadVideoData or calls httpFailure when a request fails. Parsed PayVideoEntity pages
 * are appended to listItem, which MyMusicPayAdapter shares. The error layout is shown whenever
 * that list is empty. Load-more requests and taps on the error layout are forwarded to the host
 * activity.
 */
package com.daldemex.view.mine;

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
 * @ClassName: BuyMusicVideoFragment
 * @Description: TODO(可观看的视频)
 */
public class BuyMusicVideoFragment extends Fragment implements GListView.OnGListViewListener, View.OnClickListener {

	private GListView listView;
	private MyMusicPayAdapter adapter;
	private LinearLayout errorLayout,noDataView;
	private ImageView noNetworkView;

	private SharePersistent persistent = SharePersistent.getInstance();

	/**
	 * Shared with the adapter and only ever appended to, so pages accumulate across load-more
	 * calls.
	 */
	private List<PayVideoEntity> listItem = new ArrayList<PayVideoEntity>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine_list, container, false);
		findViews(view);
		setListeners();
		initListView();

		return view;
	}

	private void initListView() {
		adapter = new MyMusicPayAdapter(getActivity(), listItem);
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

	public void loadVideoData(String responseStr) {
		String status = JsonAPI.getResultStatus(responseStr);
		// These status codes delete every UserEntity row and show a user tips dialog in place of
		// data; 100002 also stores STORE_IS_FROM_DIALOG as true.
		if ("100009".equals(status)) {
			SQLite.deleteAll(UserEntity.class);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
		} else if ("100002".equals(status)) {
			SQLite.deleteAll(UserEntity.class);
			persistent.putBoolean(getActivity(), "STORE_IS_FROM_DIALOG", true);
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_other_equipment, 11);
		} else {
			List<PayVideoEntity> itemList = JsonAPI.getColumnList(responseStr);
			// Null from getColumnList means the response could not be parsed; only a tip is shown
			// and listItem is left as it was.
			if (itemList == null) {
				showTips(R.string.store_load_data_failure);
			} else {
				if (itemList.size() < 1) {
					// An empty batch on an empty list only shows a tip; on a list that already has
					// items it calls notData instead.
					if (listItem.size() < 1) {
						showTips(R.string.store_load_not_data);
					} else {
						listView.notData();
					}
				} else {
					// Batches under 20 items call notData before they are appended: 19 does, 20
					// does not.
					if(itemList.size() <20){
						listView.notData();
					}
					listItem.addAll(itemList);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// Reached after every branch, including the dialogs, so load-more always ends and the
		// error layout matches the list.
		listView.onLoadMoreComplete();
		setErrorLayout();
	}

	/**
	 * @Title: setErrorLayout
	 * @Description: TODO(无数据时，显示错误布局)
	 * @throws
	 */
	private void setErrorLayout() {
		// Here no flag is checked: an empty list shows the error layout even after a successful
		// but empty response.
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
	 * The cast requires the host to be BuyMusicActivity.
	 */
	@Override
	public void onLoadMore() {
		((BuyMusicActivity) getActivity()).loadMoreVideoData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.store_error_layout) {
			((BuyMusicActivity) getActivity()).initVideoData();
		}
	}

	/**
	 * The error layout appears only if no video has been loaded yet; the tip reports either no
	 * network or a load failure.
	 */
	public void httpFailure() {
		listView.onLoadMoreComplete();
		setErrorLayout();
		if (!DeviceUtils.isNetworkAvailable(getActivity())) {
			showTips(R.string.store_no_network_tips);
		} else {
			showTips(R.string.store_load_data_failure);
		}
	}

}
