/*
 * Draws a centred horizontal row of page dots. setTotalPage builds one ImageView per page and
 * selects page 0. setCurrentPage repaints each dot. setChangeIcon swaps both drawables and
 * repaints at the remembered page.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilerio.R;

/**
 * Page dots under a gallery: one dot a page, the current one marked.
 */
public class YeMa extends LinearLayout {

	private int normalRes = R.drawable.dots;
	private int selectedRes = R.drawable.active_dot;
	/**
	 * The last page passed to setCurrentPage, kept so setChangeIcon can repaint without being told
	 * the page again.
	 */
	private int current;

	public YeMa(Context context) {
		this(context, null);
	}

	public YeMa(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	public void setChangeIcon(int normalRes, int selectedRes) {
		this.normalRes = normalRes;
		this.selectedRes = selectedRes;
		setCurrentPage(current);
	}

	public void setTotalPage(int total) {
		removeAllViews();
		// 3 dp converted to pixels and truncated; at density 2.0 each dot gets 6 px on its left
		// and right.
		int margin = (int) (3 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < total; i++) {
			ImageView dot = new ImageView(getContext());
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(margin, 0, margin, 0);
			addView(dot, lp);
		}
		setCurrentPage(0);
	}

	public void setCurrentPage(int page) {
		current = page;
		// A page outside 0 to count-1 matches no dot, so every dot shows the normal drawable.
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(i == page ? selectedRes : normalRes);
		}
	}
}
