/*
 * Keeps a map from page position to the object a caller registers for it, and finds that page's
 * child view again, also when it sits inside a JazzyOutlineContainer. setTransitionEffect stores
 * the chosen effect but installs a transformer only for CubeOut; any other value clears it.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * A ViewPager with a page-turn effect; keeps the page view of each position.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown, Accordion
	}

	/**
	 * A position keeps its last registered object; entries are overwritten, not removed, here.
	 */
	private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();
	private TransitionEffect effect = TransitionEffect.Standard;

	public JazzyViewPager(Context context) {
		super(context);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		this.effect = effect;
		if (effect == TransitionEffect.CubeOut) {
			setPageTransformer(true, new PageTransformer() {
				@Override
				public void transformPage(View page, float position) {
					// Pivots on the edge shared with the neighbour: right edge for pages left of
					// centre, left edge otherwise.
					page.setPivotX(position < 0 ? page.getWidth() : 0);
					page.setPivotY(page.getHeight() * 0.5f);
					// Position -1..1 maps to -90..90 degrees, so a page at 0.5 is turned 45
					// degrees.
					page.setRotationY(90f * position);
				}
			});
		} else {
			setPageTransformer(false, null);
		}
	}

	public void setObjectForPosition(Object obj, int position) {
		objects.put(position, obj);
	}

	public View findViewFromObject(int position) {
		Object o = objects.get(position);
		if (o == null) {
			return null;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			// Matches the child itself or the first child of an outline frame, compared by
			// identity.
			if (v == o || (v instanceof JazzyOutlineContainer && ((JazzyOutlineContainer) v).getChildAt(0) == o)) {
				return v;
			}
		}
		return null;
	}
}
