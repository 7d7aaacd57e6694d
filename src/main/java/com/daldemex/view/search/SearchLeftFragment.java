/*
 * Shows single-track search results in a paged list, with an error panel that shows either a
 * no-network image or a no-data panel. onCreateView inflates the layout, finds the views,
 * registers this fragment as the list's load-more listener and the panel's click listener, then
 * binds an adapter to listItem. The hosting SearchActivity passes response text to loadLeftData or
 * reports a failed request through httpFailure. Both end by completing the load-more state and
 * recomputing the error panel. Reaching the list bottom and tapping the panel both call back into
 * SearchActivity, so the fragment must be hosted by that activity.
 */
package com.daldemex.view.search;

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
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;

import java.util.ArrayList;
import java.util.List;

public class SearchLeftFragment extends Fragment implements GListView.OnGListViewListener, View.OnClickListener{
	
	/**
	 * The adapter holds this same list instance, so clearing or appending here changes what it
	 * shows once notifyDataSetChanged runs.
	 */
	public List<MusicSingleEntity> listItem = new ArrayList<MusicSingleEntity>();
	private GListView listView;
	public LinearLayout errorLayout;
	private ImageView noNetworkView;
	private LinearLayout noDataView;
	private MusicSingleListAdapter adapter;
	
	/**
	 * 音乐单曲列表frament
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_list_fragment, container, false);
		findViews(view);
		setListeners();
		initListView();
		return view;
	}

	private void findViews(View view){
		listView = (GListView)view.findViewById(R.id.store_list);
		errorLayout = (LinearLayout)view.findViewById(R.id.store_error_layout);
		// Both error children are looked up inside errorLayout, so they only exist when the
		// inflated layout nests them there.
		noNetworkView = (ImageView)errorLayout.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout)errorLayout.findViewById(R.id.store_no_data);
	}

	private void setListeners(){
		listView.setOnLoadMoreListener(this);
		errorLayout.setOnClickListener(this);
	}

	/**
	 * 初始音乐单曲列表listview
	 */
	private void initListView(){
		adapter = new MusicSingleListAdapter(getActivity(), listItem);
		listView.setAdapter(adapter);
		listView.setEndViewEnabled(false);
		listView.hasData();
	}

	/**
	 * 清空数据
	 */
	public void clearData(){
		// The end view is hidden before emptying so an empty list does not show it; setErrorLayout
		// makes it visible again once items exist.
		listView.setChangeEndView(View.GONE);
		listItem.clear();
		adapter.notifyDataSetChanged();
	}

	/**
	 * 设置listview错误信息布局
	 */
	private void setErrorLayout(){
		// With no items the panel's content depends on network state at call time: zero items and
		// no network shows the image and hides the no-data panel.
		if (listItem.size() < 1) {
			errorLayout.setVisibility(View.VISIBLE);
			if(!DeviceUtils.isNetworkAvailable(getActivity())){
				noNetworkView.setVisibility(View.VISIBLE);
				noDataView.setVisibility(View.GONE);
			}else{
				noDataView.setVisibility(View.VISIBLE);
				noNetworkView.setVisibility(View.GONE);
			}
		} else {
			listView.setChangeEndView(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载音乐单曲数据
	 * @param text
	 * @param isBottom=true,没有数据提示只有加载更多,false提醒没有数据
	 */
	public void loadLeftData(String text, boolean isBottom){
		// New items are always appended to listItem; clearData is the way to start a fresh list.
		List<MusicSingleEntity> moreList = JsonAPI.getMusicSingleList(text);
		// A null result has two tips: isBottom true shows the no-data tip, false shows the
		// load-failure tip.
		if (moreList == null) {
			if (isBottom) {
				showTips(R.string.store_load_not_data);
			} else {
				showTips(R.string.store_load_data_failure);
			}
		} else {
			if (moreList.size() < 1) {
				// An empty page on an empty list shows a tip; on a non-empty list, notData only
				// marks the end of the list.
				if (listItem.size() < 1) {
					showTips(R.string.store_load_not_data);
				} else {
					listView.notData();
				}
			} else {
				// A short page, e.g. 7 items, still gets appended but also calls notData; a page
				// of 20 or more leaves load-more active.
				if (moreList.size() < 20) {
					listView.notData();
				}
				listItem.addAll(moreList);
				adapter.setData(listItem);
				adapter.notifyDataSetChanged();
			}
		}
		// This runs on every branch so the list leaves its loading state, and then the panel
		// reflects the final item count.
		listView.onLoadMoreComplete();
		setErrorLayout();
	}

	/**
	 * 网络请求失败
	 */
	public void httpFailure(){
		listView.onLoadMoreComplete();
		setErrorLayout();
		showTips(R.string.store_load_data_failure);
	}
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		((SearchActivity)SearchLeftFragment.this.getActivity()).leftLoadMore();
	}

	@Override
	public void onClick(View v) {
		SearchActivity activity = (SearchActivity) getActivity();
		if (v.getId() == R.id.store_error_layout) {
			activity.initLeftData();
		}
	}

	private void showTips(int sourceId) {
		Toast.makeText(this.getActivity(), sourceId, Toast.LENGTH_SHORT).show();
	}

}
