/*
 * Shows the user's welfare package list for the host activity, which sends every request and
 * passes each response back into this fragment. A first-page response replaces listItem and builds
 * a new adapter over it; a load-more response is appended to that same list. An error layout
 * covers the list when there is no data or a request failed. It picks a no-network or no-data
 * image from the current connectivity, and tapping it asks the activity to reload. Sending a
 * package only reports its result in a toast.
 */
package com.daldemex.view.myaccount;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.adapter.MyAccountLeftAdapter;
import com.daldemex.module.entity.MyAcountLeftEntity;
import com.daldemex.module.entity.MyAcountLeftdataEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.ShowDialogUtils;

import java.util.List;

/**
 * 类名：我的 账户界面
 */
public class MyAccountLeftFragment extends Fragment implements View.OnClickListener, GListView.OnGListViewListener {

	/** 错误时显示的界面，点击刷新数据 */
	private LinearLayout errorLayout;
	/** 没有网络的显示 */
	private ImageView noNetworkView;
	/** 没有数据的显示 */
	private LinearLayout noDataView;
	/** listview控件 */
	private GListView listView;
	/** 用来装载数据的 */
	private List<MyAcountLeftdataEntity> listItem, more;
	/**
	 * Set only by a successful first load; getListSize reads its count, so paging needs loadData
	 * to have built it.
	 */
	private MyAccountLeftAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_my_welfare, null);
		findView(view);
		setListener();
		return view;
	}

	private void findView(View view) {
		listView = (GListView) view.findViewById(R.id.store_my_account_list);
		errorLayout = (LinearLayout) view.findViewById(R.id.store_error_layout);
		// Both images are looked up inside errorLayout, so they only show while that layout is
		// visible.
		noNetworkView = (ImageView) errorLayout.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout) errorLayout.findViewById(R.id.store_no_data);
	}

	private void setListener() {
		errorLayout.setOnClickListener(this);
		// Reaching the list's end calls onLoadMore, which sends the request through the activity.
		listView.setOnLoadMoreListener(this);
	}

	public void loadData(String data) {
		Logger.e("TAG", data);
		String status = JsonAPI.getResultStatus(data);
		// Any status other than the two checked here is ignored, and the view stays as it was.
		if (status.equals("000000")) {
			MyAcountLeftEntity leftobj = JsonAPI.getAcountLeftInfo(data);
			
			// On a zero total, listItem keeps whatever it held before, so setErrorLayout decides
			// from that older list whether to show the error layout.
			if(leftobj.getTotal().equals("0")){
				Toast.makeText(getActivity(), "您没有福包", Toast.LENGTH_SHORT).show();
				setErrorLayout();
			}else {
				listItem = leftobj.getDataList();
				if (listItem == null) {
					return;
				}
				// The adapter wraps listItem itself, so a later addAll on listItem shows up after
				// notifyDataSetChanged.
				adapter = new MyAccountLeftAdapter(getActivity(), listItem);
				listView.setAdapter(adapter);
				listView.setEndViewEnabled(false);
				listView.hasData();
				setErrorLayout();
			}
			
		} else if (status.equals("100009")) {
			ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_usertips_login_again, 1);
			// Stored user records are deleted after the relogin dialog is shown.
			SQLite.deleteAll(UserEntity.class);
		}
	}

	private void setErrorLayout() {
		// This part only picks which image shows inside the error layout; whether the layout
		// itself shows is decided from listItem below.
		if (!DeviceUtils.isNetworkAvailable(getActivity())) { // 设置无网络的时候显示
			noNetworkView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
		} else {
			noDataView.setVisibility(View.VISIBLE);
			noNetworkView.setVisibility(View.GONE);
		}
		// A null or empty list shows the layout; for example, an empty data list with a nonzero
		// total still shows it.
		if (listItem == null) {
			errorLayout.setVisibility(View.VISIBLE);
		} else {
			if (listItem.size() < 1) {
				errorLayout.setVisibility(View.VISIBLE);
			} else {
				errorLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The cast expects the host to be MyAccountActivity.
		MyAccountActivity activity = (MyAccountActivity) getActivity();
		switch (view.getId()) {
		case R.id.store_error_layout:
			activity.initLeftData();
			break;
		}

	}

	/**
	 * Nothing happens on refresh; reloading is only possible by tapping the error layout.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		((MyAccountActivity) getActivity()).loadLeftMore();
	}

	public void loadFailure() {
		if (!DeviceUtils.isNetworkAvailable(getActivity())) { // 设置无网络的时候显示
			noNetworkView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
		} else {
			noDataView.setVisibility(View.VISIBLE);
			noNetworkView.setVisibility(View.GONE);
		}
		// Unlike setErrorLayout, this always shows the error layout, even over a list that already
		// has rows.
		errorLayout.setVisibility(View.VISIBLE);

	}

	public void loadSendData(String response) {
		String resultStatus = JsonAPI.getResultStatus(response);
		// Any status other than these two shows the failure toast.
		if (resultStatus.equals("000000")) {
			Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
		} else if (resultStatus.equals("100009")) {
			Toast.makeText(getActivity(), R.string.store_please_login_again, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "发送 失败", Toast.LENGTH_SHORT).show();
		}
	}

	public String getListSize() {
		// Returned as a string because the activity puts it straight into the request params and
		// parses it to build endNo.
		return adapter.getCount() + "";
	}

	public void onLeftLoadMoreFinish(String response) {
		MyAcountLeftEntity moreObj = JsonAPI.getAcountLeftInfo(response);
		// Every path ends with onLoadMoreComplete, so the list always leaves its loading state.
		if(moreObj == null){
			listView.onLoadMoreComplete();
			return;
		}
		// A zero total or an empty page calls notData before completing, while a null list
		// completes without it.
		if(moreObj.getTotal().equals("0")){
			listView.notData();
			listView.onLoadMoreComplete();
		}else{
			more = moreObj.getDataList();
			if(more == null){
				listView.onLoadMoreComplete();
				return;
			}
			if(more.size()<1){
				listView.notData();
				listView.onLoadMoreComplete();
			}else{
				// Appending to the adapter's own list keeps the older rows first and raises
				// getListSize for the next page.
				listItem.addAll(more);
				adapter.notifyDataSetChanged();
				listView.onLoadMoreComplete();
			}
		}
	}

	public void onloadFailure() {
		// Only ends the load-more state; listItem is not changed.
		listView.onLoadMoreComplete();
	}

}
