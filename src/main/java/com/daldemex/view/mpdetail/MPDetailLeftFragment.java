/*
 * Shows the tracks of one music package in a list, with an error panel that replaces the list
 * whenever the list is empty. After onCreateView has built the views, the host calls
 * loadMusicSingle; a background task fetches the package detail, and onPostExecute hands the
 * package info to the hosting MPDetailActivity, replaces the list contents and toggles the error
 * panel. The host must be an MPDetailActivity, because several methods cast getActivity() to it.
 * Tapping the error panel asks the activity to reload through initLeftData.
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
import com.daldemex.module.adapter.MusicSingleListAdapter;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ScrollListView;
import com.tsz.afinal.core.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class MPDetailLeftFragment extends Fragment implements View.OnClickListener {

	/**
	 * Shown in place of the list while listItem is empty; a tap on it triggers a reload.
	 */
	public LinearLayout errorLayout;
	
	private ScrollListView listView;
	private MusicSingleListAdapter adapter;
	 
	/**
	 * The same list object is given to the adapter, and each successful load replaces its
	 * contents, so it holds only the latest package's tracks.
	 */
	private List<MusicSingleEntity> listItem = new ArrayList<MusicSingleEntity>();

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_mp_detail_list_fragment, container, false);
		findViews(view);
		setListeners();
		initListView();
		return view;
	}
	
	private void findViews(View view) {
		listView = (ScrollListView) view.findViewById(R.id.store_list);
		errorLayout = (LinearLayout) view.findViewById(R.id.store_error_layout);
	}
	
	private void setListeners() {
		errorLayout.setOnClickListener(this);
	}

	private void initListView() {
		adapter = new MusicSingleListAdapter(getActivity(), listItem);
		listView.setAdapter(adapter);
	}

	/**
	 * Call only after onCreateView, because the result handler uses the adapter and the views.
	 */
	public void loadMusicSingle(String musicPackageId) {
		new SetData().execute(musicPackageId);
	}

	private class SetData extends AsyncTask<String, Object, MusicPackageEntity> {

		@Override
		protected MusicPackageEntity doInBackground(String... params) {
			return JsonAPI.getMusicPackageDetail(params[0]);
		}

		@Override
		protected void onPostExecute(MusicPackageEntity musicPackageEntity) {
			// The fragment may have been detached before the result arrives; returning here avoids
			// the activity cast and a Toast with a null context.
			if(getActivity() == null) {
				return;
			}
			if(musicPackageEntity == null) {
				showTips(R.string.store_load_data_failure);
			} else {
				((MPDetailActivity)getActivity()).setMusicPackageInfo(musicPackageEntity);
				List<MusicSingleEntity> list = musicPackageEntity.getMusicList();
				if(list == null) {
					showTips(R.string.store_load_data_failure);
				} else {
					// An empty list still clears the old items, so setErrorLayout then shows the
					// error panel.
					if(list.size() < 1) {
						showTips(R.string.store_load_not_data);
					}
					listItem.clear();
					listItem.addAll(list);
					adapter.setData(listItem);
					adapter.notifyDataSetChanged();
				}
			}
			// Runs on every outcome; after a null result the previous items stay, so a list loaded
			// earlier remains visible.
			setErrorLayout();
		}
	}
	
	public void httpFailure() {
		setErrorLayout();
		boolean isNetworkAvailable = DeviceUtils.isNetworkAvailable(getActivity());
		if(!isNetworkAvailable) {
			showTips(R.string.store_no_network_tips);
		} else {
			showTips(R.string.store_request_data_failure);
		}
		((MPDetailActivity)getActivity()).noNetView();
	}

	private void setErrorLayout() {
		// For example, 0 items shows the error panel and hides the list, while 3 items does the
		// reverse.
		if(listItem.size() < 1) {
			errorLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			errorLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	public void onClick(View v) {
		int id = v.getId();
		MPDetailActivity activity = (MPDetailActivity) getActivity();
		if(id == R.id.store_error_layout) {
			activity.initLeftData();
		}
	}
	
	private void showTips(int resId) {
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}
}
