/*
 * Shows a vertical list of audio entries in a RecyclerView and lets the host push the rows and the
 * current content id into it. The view is inflated and the adapter created inside onCreateView, so
 * setListData and setGuid work only after that call.
 */
package com.daldemex.view.live;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilerio.R;
import com.daldemex.module.adapter.MusicListAdapter;
import com.daldemex.module.entity.ChargeAudioEntity;

import java.util.List;

public class MusicListFragment extends Fragment {
	private RecyclerView mRecyclerView;
	private MusicListAdapter mAdaper;
	private View line;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_music_list, null, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
		line = view.findViewById(R.id.line);
		line.setVisibility(View.VISIBLE);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		initdapter();
	}

	/**
	 * Hands the rows and the selected id to the adapter together, then redraws every row. mAdaper
	 * is null until onCreateView has run.
	 */
	public void setListData(List<ChargeAudioEntity.DataListBean> list,String guid) {
		mAdaper.setData(list,guid);
		mAdaper.notifyDataSetChanged();
	}
	
	/**
	 * Changes only the selected id, redrawing all rows so the adapter can mark the new one.
	 */
	public void setGuid(String contentguid) {
		mAdaper.setGuid(contentguid);
		mAdaper.notifyDataSetChanged();
	}
	

	private void initdapter() {
		mAdaper = new MusicListAdapter(getActivity());
		mRecyclerView.setAdapter(mAdaper);
	}
}
