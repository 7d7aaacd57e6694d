/*
 * Treats the first child as a handle: a tap on it toggles the panel, and setOpen shows or hides
 * every later child and then tells the listener. The panel starts open.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A sliding panel: its first child is the handle, a tap on it opens or closes the rest.
 */
public class Panel extends LinearLayout {

	public interface OnPanelListener {
		void onPanelClosed(Panel panel);

		void onPanelOpened(Panel panel);
	}

	private OnPanelListener listener;
	private boolean open = true;

	public Panel(Context context) {
		super(context);
	}

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// With no children inflated there is no handle, so no tap can toggle the panel.
		if (getChildCount() > 0) {
			getChildAt(0).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setOpen(!open, true);
				}
			});
		}
	}

	public void setOnPanelListener(OnPanelListener listener) {
		this.listener = listener;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open, boolean animate) {
		this.open = open;
		// Starts at index 1 so the handle stays visible.
		for (int i = 1; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(open ? VISIBLE : GONE);
		}
		// Called on each setOpen, even when the state did not change.
		if (listener != null) {
			if (open) {
				listener.onPanelOpened(this);
			} else {
				listener.onPanelClosed(this);
			}
		}
	}
}
