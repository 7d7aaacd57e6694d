/*
 * Wraps a PopupWindow that holds a ListView backed by an ArrayAdapter over the items list. Callers
 * add strings, set the click listener, then show the window under an anchor view and dismiss it
 * when done.
 */
package com.brilerio.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of choices (the search type of the search bars).
 */
public class PopMenu {

	private final Context context;
	private final List<String> items = new ArrayList<String>();
	private final ArrayAdapter<String> adapter;
	private final ListView listView;
	private final PopupWindow popupWindow;

	public PopMenu(Context context) {
		this.context = context;
		// The adapter is given the items list itself, so addItems changes that list and then
		// notifies the adapter.
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
		listView = new ListView(context);
		listView.setAdapter(adapter);
		listView.setBackgroundColor(0xFFFFFFFF);
		// The width is 120 dp in pixels, for example 360 px at density 3. The height wraps the
		// list, and the final true makes the window focusable.
		popupWindow = new PopupWindow(listView, (int) (120 * context.getResources().getDisplayMetrics().density),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The window gets a transparent background (colour 0), so only the white list is visible.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
	}

	/**
	 * Names are appended after the existing ones, so calling this twice with the same array lists
	 * every name twice.
	 */
	public void addItems(String[] names) {
		for (String name : names) {
			items.add(name);
		}
		adapter.notifyDataSetChanged();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void showAsDropDown(View parent) {
		popupWindow.showAsDropDown(parent);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
