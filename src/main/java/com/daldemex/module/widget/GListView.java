/*
 * Extends ScrollListView with a swipe menu: setAdapter hands the adapter to a SwipeMenuHelper's
 * wrap and sets the result, and the same helper gets the menu creator, the click callback and
 * first look at every touch. The head and footer colour setters recolour ScrollListView's tips,
 * last-updated and end-load text views when they exist.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.BaseAdapter;

import com.daldemex.module.widget.swipemenu.SwipeMenu;
import com.daldemex.module.widget.swipemenu.SwipeMenuCreator;
import com.daldemex.module.widget.swipemenu.SwipeMenuHelper;
import com.daldemex.utils.ScrollListView;

/**
 * The store's list: ScrollListView's pull-to-refresh and load-more, with a swipe menu on its rows
 * and its own head and footer text colours.
 */
public class GListView extends ScrollListView {

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/**
	 * One helper per list; the creator and click callback set on it serve both the adapter it
	 * wraps and the touches it handles.
	 */
	private final SwipeMenuHelper helper = new SwipeMenuHelper();

	public GListView(Context context) {
		super(context);
	}

	public GListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(BaseAdapter adapter) {
		// A null adapter is passed on as null without going through helper.wrap.
		super.setAdapter(adapter == null ? null : helper.wrap(adapter));
	}

	public void setMenuCreator(SwipeMenuCreator creator) {
		helper.setCreator(creator);
	}

	/**
	 * Adapts the list's own listener type to the helper's OnClick, forwarding position, menu and
	 * index unchanged.
	 */
	public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
		helper.setOnClick(new SwipeMenuHelper.OnClick() {
			@Override
			public void onClick(int position, SwipeMenu menu, int index) {
				listener.onMenuItemClick(position, menu, index);
			}
		});
	}

	public void setHeadTextColor(int color) {
		// Either text view may be null, so each is checked on its own.
		if (tipsTextView != null) {
			tipsTextView.setTextColor(color);
		}
		if (lastUpdatedTextView != null) {
			lastUpdatedTextView.setTextColor(color);
		}
	}

	public void setFooterTextColor(int color) {
		if (endLoadTipsTextView != null) {
			endLoadTipsTextView.setTextColor(color);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When the helper consumes the touch, the list's own scroll and pull handling is skipped
		// for that event.
		if (helper.onTouch(this, ev)) {
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
