/*
 * Shows album search results in a paged list, with an error panel that shows either a no-network
 * image or a no-data panel. onCreateView inflates the layout, finds the views, registers this
 * fragment as the load-more and error-click listener, and binds an adapter to listItem.
 * SearchActivity passes response text and a page index to loadRightData, or reports failure
 * through httpFailure. Each ends by finishing the load-more state and recomputing the panel.
 * Scrolling to the end calls rightLoadMore and tapping the panel calls initRightData on the host
 * activity.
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
import com.daldemex.module.adapter.MusicPackageListAdapter;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.widget.GListView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;

import java.util.ArrayList;
import java.util.List;

public class SearchRightFragment extends Fragment implements GListView.OnGListViewListener, View.OnClickListener{
	
	private GListView listView;
	private LinearLayout errorLayout;
	private ImageView noNetworkView;
	private LinearLayout noDataView;
	private MusicPackageListAdapter adapter;
	
	/**
	 * The adapter gets this same list instance, so changes here appear after notifyDataSetChanged.
	 */
	private List<MusicPackageEntity> listItem = new ArrayList<MusicPackageEntity>();
	
	/**
	 * 专辑列表frament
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

	/**
	 * initListView must run after findViews, because it uses the listView that findViews assigns.
	 */
	private void initListView(){
		adapter = new MusicPackageListAdapter(getActivity(), listItem);
		listView.setAdapter(adapter);
		listView.setEndViewEnabled(false);
		listView.hasData();
	}

	private void findViews(View view){
		listView = (GListView)view.findViewById(R.id.store_list);
		errorLayout = (LinearLayout)view.findViewById(R.id.store_error_layout);
		noNetworkView = (ImageView)errorLayout.findViewById(R.id.store_no_network);
		noDataView = (LinearLayout)errorLayout.findViewById(R.id.store_no_data);
	}

	private void setListeners(){
		listView.setOnLoadMoreListener(this);
		errorLayout.setOnClickListener(this);
	}

	/**
	 * Existing items stay on failure; the panel only appears when the list is empty, and the tip
	 * always shows.
	 */
	public void httpFailure(){
		listView.onLoadMoreComplete();
		setErrorLayout();
		showTips(R.string.store_load_data_failure);
	}

	private void setErrorLayout(){
		// Zero items shows the panel, picking its child from network availability at call time;
		// otherwise the end view is shown and the panel hidden.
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
	 * A lastIndex of 0 starts a new result set; any other value appends to the current list.
	 */
	public void loadRightData(String text, boolean isBottom, int lastIndex){
		List<MusicPackageEntity> moreList = JsonAPI.getMusicPackageList(text);
		
		// Clearing comes after parsing, so a first page empties the list even when the result is
		// null.
		if (lastIndex == 0) {
			clearData();
		}
		
		if (moreList == null) {
			// A null result has two tips: isBottom true shows the no-data tip, false shows the
			// load-failure tip.
			if (isBottom) {
				showTips(R.string.store_load_not_data);
			} else {
				showTips(R.string.store_load_data_failure);
			}
		} else {
			if (moreList.size() < 1) {
				if (listItem.size() < 1) {
					showTips(R.string.store_load_not_data);
				} else {
					listView.notData();
				}
			}else {
				// A page under 20 items, e.g. 5, is appended and marks the end via notData; 20 or
				// more leaves load-more on.
				if (moreList.size() < 20) {
					listView.notData();
				}
				
				listItem.addAll(moreList);
				adapter.setData(listItem);
				adapter.notifyDataSetChanged();
			}
		}
		// Runs on every branch so the list always exits its loading state before the panel
		// updates.
		listView.onLoadMoreComplete();
		setErrorLayout();
	}

	/**
	 * 清空数据
	 */
	public void clearData(){
		listView.setChangeEndView(View.GONE);
		listItem.clear();
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		((SearchActivity)SearchRightFragment.this.getActivity()).rightLoadMore();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		SearchActivity activity = (SearchActivity) getActivity();
		if (id == R.id.store_error_layout) {
			activity.initRightData();
		}
	}
	
	private void showTips(int sourceId) {
		Toast.makeText(this.getActivity(), sourceId, Toast.LENGTH_SHORT).show();
	}
	
}
