/*
 * RecyclerView adapter over a JSONArray of items. Each row is a plain TextView built in code that
 * shows the item's title. A tap passes the item, its pid and its title to NCPAPlayer.requestItem.
 */
package com.brilerio.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.activity.player.NCPAPlayer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The related videos beside the NCPA player; a tap plays that video in the same player.
 */
public class NCPAPlayerAdapter extends RecyclerView.Adapter<NCPAPlayerAdapter.Holder> {

	private final NCPAPlayer player;
	private final JSONArray list;

	public NCPAPlayerAdapter(NCPAPlayer player, JSONArray list) {
		this.player = player;
		this.list = list;
	}

	static class Holder extends RecyclerView.ViewHolder {
		final TextView title;

		Holder(TextView view) {
			super(view);
			title = view;
		}
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView view = new TextView(parent.getContext());
		// Converts 12 dp to pixels, truncating; for example, density 2.0 gives 24 px of padding on
		// each side.
		int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		view.setGravity(Gravity.CENTER_VERTICAL);
		// Opaque white text, written as ARGB 0xFFFFFFFF.
		view.setTextColor(0xFFFFFFFF);
		view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		final JSONObject item = list.optJSONObject(position);
		// optString returns an empty string for a missing key, so a row without a title shows
		// blank text.
		holder.title.setText(item.optString("title"));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener captures the item of this binding. A recycled holder gets a new
				// listener on its next bind, so a tap always plays the row's current item.
				player.requestItem(item, item.optString("pid"), item.optString("title"));
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null array counts as empty, so no rows are created.
		return list == null ? 0 : list.length();
	}
}
