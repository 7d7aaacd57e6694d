package com.daldemex.view.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.R;
import com.daldemex.module.adapter.MusicInfoAdapter;
import com.daldemex.module.entity.ChargeAudioEntity;

import java.util.List;

/**
 * The info tab of a paid audio column: its brief texts and pictures.
 */
public class MusicInfoFragment extends Fragment {
	private RecyclerView mRecyclerView;
	private MusicInfoAdapter mAdapter;
	private List<ChargeAudioEntity.DatabriefBean> pending;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_music_list, null, false);
		mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new MusicInfoAdapter(getActivity());
		mRecyclerView.setAdapter(mAdapter);
		if (pending != null) {
			setInfoData(pending);
		}
		return view;
	}

	/** Shows the brief; kept until the view exists when it comes earlier. */
	public void setInfoData(List<ChargeAudioEntity.DatabriefBean> list) {
		pending = list;
		if (mAdapter != null) {
			mAdapter.setData(list);
			mAdapter.notifyDataSetChanged();
		}
	}
}
