/*
 * Adds swipe menus to a list. wrap returns an adapter that puts each inner row beside a strip of
 * buttons filled by the creator. onTouch turns a left or right swipe into opening or closing one
 * row, and a button tap closes the menu and reports the row, the menu and the button index. The
 * open row is held in a single shared index, so at most one menu shows, and each change is drawn
 * by asking the wrapper to rebuild its rows.
 */
package com.daldemex.module.widget.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Swipe menu of a list: wraps each row with the buttons that the creator makes, shows them when a
 * row is swiped to the left, hides them on a swipe to the right and reports a button click.
 */
public class SwipeMenuHelper {

	public interface OnClick {
		void onClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator creator;
	private OnClick onClick;
	/**
	 * -1 means no row is open; otherwise it is a data position with the list's header count
	 * already subtracted.
	 */
	private int openPosition = -1;
	/**
	 * The touch start stored on ACTION_DOWN and read on ACTION_UP, both for the swipe distance and
	 * for finding the swiped row.
	 */
	private float downX, downY;
	private BaseAdapter wrapper;
	private ListAdapter wrapped;
	/**
	 * The adapter being wrapped and the observer on it, kept so that a later wrap can unregister
	 * the old observer before registering a new one.
	 */
	private DataSetObserver observer;

	public void setCreator(SwipeMenuCreator creator) {
		this.creator = creator;
	}

	public void setOnClick(OnClick onClick) {
		this.onClick = onClick;
	}

	/** The menu object handed to the creator for each row. */
	protected SwipeMenu newMenu(Context context) {
		return new SwipeMenu(context);
	}

	public boolean isOpen() {
		return openPosition >= 0;
	}

	public BaseAdapter wrap(final ListAdapter inner) {
		wrapper = new BaseAdapter() {
			@Override
			public int getCount() {
				return inner.getCount();
			}

			@Override
			public Object getItem(int position) {
				return inner.getItem(position);
			}

			@Override
			public long getItemId(int position) {
				return inner.getItemId(position);
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				// convertView is not reused: the inner view is requested fresh and a new row is
				// built on each call, so the buttons and their visibility follow the current
				// creator and openPosition.
				View content = inner.getView(position, null, parent);
				if (creator == null) {
					return content;
				}
				Context context = parent.getContext();
				LinearLayout row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				// Width 0 with weight 1 lets the content take whatever width the buttons leave.
				row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
				final SwipeMenu menu = newMenu(context);
				// A new menu is filled on each call, and the creator is not given the position, so
				// every row gets whatever buttons it adds for that call.
				creator.create(menu);
				LinearLayout buttons = new LinearLayout(context);
				for (int i = 0; i < menu.getMenuItems().size(); i++) {
					SwipeMenuItem item = menu.getMenuItems().get(i);
					TextView button = new TextView(context);
					button.setGravity(Gravity.CENTER);
					button.setText(item.getTitle());
					button.setTextColor(item.getTitleColor());
					button.setTextSize(item.getTitleSize());
					if (item.getIcon() != null) {
						button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
					}
					button.setBackground(item.getBackground());
					final int index = i;
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Closing before the callback means the callback sees isOpen() as
							// false; the refresh afterwards redraws the row without its buttons.
							openPosition = -1;
							if (onClick != null) {
								onClick.onClick(position, menu, index);
							}
							notifyDataSetChanged();
						}
					});
					// A positive item width is used as pixels; 0 or less lets the button wrap its
					// title and icon.
					buttons.addView(button, new LinearLayout.LayoutParams(item.getWidth() > 0 ? item.getWidth()
							: ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
				buttons.setVisibility(position == openPosition ? View.VISIBLE : View.GONE);
				row.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				return row;
			}
		};
		if (wrapped != null && observer != null) {
			wrapped.unregisterDataSetObserver(observer);
		}
		observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				wrapper.notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				wrapper.notifyDataSetInvalidated();
			}
		};
		// Change notices from the inner adapter are passed on to the wrapper, so the list redraws
		// when its data changes.
		inner.registerDataSetObserver(observer);
		wrapped = inner;
		return wrapper;
	}

	/** Follows a touch of the list; returns true when it was a horizontal swipe of a row. */
	public boolean onTouch(ListView list, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			return false;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			// Minimum horizontal travel is 40 dp, for example 120 px at density 3.0.
			float slop = 40 * list.getResources().getDisplayMetrics().density;
			// Short or mostly vertical moves are left to the list; at density 3.0, dx = -150 with
			// dy = 30 passes both checks.
			if (creator == null || Math.abs(dx) < slop || Math.abs(dx) < Math.abs(dy)) {
				return false;
			}
			int position = list.pointToPosition((int) downX, (int) downY) - list.getHeaderViewsCount();
			// A left swipe on a row opens it and closes any other. A right swipe, or a start point
			// on no row or on a header (which gives a negative position), closes them all.
			openPosition = dx < 0 && position >= 0 ? position : -1;
			if (wrapper != null) {
				wrapper.notifyDataSetChanged();
			}
			// Returning true tells the caller that this ACTION_UP was used as a swipe.
			return true;
		default:
			return false;
		}
	}
}
