/*
 * A ListView that routes its adapter and touches through a SwipeMenuHelper. setAdapter wraps the
 * given adapter, onTouchEvent lets the helper claim finished swipes first, and the creator and
 * click listener are handed to the helper.
 */
package com.daldemex.module.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose rows show a menu of buttons when swiped to the left.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private final SwipeMenuHelper helper = new SwipeMenuHelper();

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter is passed through unwrapped, which clears the list.
		super.setAdapter(adapter == null ? null : helper.wrap(adapter));
	}

	/**
	 * The helper reads the creator each time it builds a row, so the creator can be set before or
	 * after the adapter; rows already shown change on the next refresh.
	 */
	public void setMenuCreator(SwipeMenuCreator creator) {
		helper.setCreator(creator);
	}

	public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
		helper.setOnClick(new SwipeMenuHelper.OnClick() {
			@Override
			public void onClick(int position, SwipeMenu menu, int index) {
				listener.onMenuItemClick(position, menu, index);
			}
		});
	}

	public boolean isOpen() {
		return helper.isOpen();
	}

	/** Scrolls so that the row at position is shown. */
	public void setDispayItem(int position) {
		setSelection(position);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A claimed swipe ends here, so the ListView's own handling of that ACTION_UP does not
		// run.
		if (helper.onTouch(this, ev)) {
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
