/*
 * Pages through music packages in a ScrollListView that supports load-more, appending each fetched
 * batch to one list. The host calls loadMusicPackage for each page, and onLoadMore asks
 * MPDetailActivity for the next one. The size of each batch decides whether the list is told that
 * no more data exists. After every load or failure, setErrorLayout switches between the error
 * panel and the list's end view. A tap on the error panel calls initRightData on the activity.
 */
package com.daldemex.view.mpdetail;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.adapter.MusicPackageListAdapter;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ScrollListView;
import com.tsz.afinal.core.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class MPDetailRightFragment extends Fragment implements ScrollListView.OnGListViewListener, View.OnClickListener {

	private LinearLayout errorLayout;
	
	private ScrollListView listView;
	private MusicPackageListAdapter adapter;

	/**
	 * Collects every loaded page; the adapter reads this same list, so notifyDataSetChanged is
	 * enough after an append.
	 */
	private List<MusicPackageEntity> listItem = new ArrayList<MusicPackageEntity>();

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_mp_detail_list_fragment, container, false);
		findViews(view);
		setListeners();
		initListView();
		return view;
	}
	
	private void findViews(View view) {
		errorLayout = (LinearLayout) view.findViewById(R.id.store_error_layout);
		listView = (ScrollListView) view.findViewById(R.id.store_list);
	}
	
	private void setListeners() {
		errorLayout.setOnClickListener(this);
		listView.setOnLoadMoreListener(this);
	}

	private void initListView() {
		adapter = new MusicPackageListAdapter(getActivity(), listItem);
		listView.setAdapter(adapter);
		listView.setEndViewEnabled(false);
		listView.hasData();
	}

	public void loadMusicPackage(String musicPackageClassId) {
		new SetData().execute(musicPackageClassId);
	}
	
	/**
	 * The result is typed Object and cast back to a list of packages in onPostExecute.
	 */
	private class SetData extends AsyncTask<String, Object, Object> {

		@Override
		protected Object doInBackground(String... params) {
			return JsonAPI.getMusicPackageList(params[0]);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Object result) {
			// Toasts, list views and the adapter's data must only be touched on the UI thread
			List<MusicPackageEntity> list = (List<MusicPackageEntity>) result;
			if(list == null) {
				showTips(R.string.store_load_data_failure);
			} else {
				// An empty batch with nothing loaded yet means the category has no packages; an
				// empty batch after earlier pages marks the end of the list.
				if(list.size() < 1) { // 数据加载完毕
					if(listItem.size() < 1) {
						showTips(R.string.store_load_not_data);
					} else {
						listView.notData();
					}
				} else {
					// A batch of 120 is below 300, so it is treated as the last page and its items
					// are still appended; a batch of exactly 300 leaves load-more enabled.
					if(list.size() < 300) { // 数据加载完毕
						listView.notData();
					}
					listItem.addAll(list);
				}
			}
			// Runs for every result, null included, so the list is always told that the pending
			// load has finished.
			adapter.notifyDataSetChanged();
			listView.onLoadMoreComplete();
			setErrorLayout();
		}
	}
	
	/**
	 * Ends the pending load the same way onPostExecute does before the error panel and the message
	 * are chosen.
	 */
	public void httpFailure() {
		listView.onLoadMoreComplete();
		setErrorLayout();
		boolean isNetworkAvailable = DeviceUtils.isNetworkAvailable(getActivity());
		if(!isNetworkAvailable) {
			showTips(R.string.store_no_network_tips);
		} else {
			showTips(R.string.store_request_data_failure);
		}
	}

	private void setErrorLayout() {
		if(listItem.size() < 1) {
			// With no items, the list's end view is hidden and the error panel takes its place.
			listView.setChangeEndView(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		} else {
			listView.setChangeEndView(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
		}
	}

	private void showTips(int resId) {
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Pull-to-refresh does nothing here; only load-more is handled.
	 */
	public void onRefresh() {
	}

	public void onLoadMore() {
		((MPDetailActivity)getActivity()).loadMoreRightData();
	}

	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.store_error_layout) {
			((MPDetailActivity)getActivity()).initRightData();
		}
	}

	public void refreshAdapter() {

	}
}
