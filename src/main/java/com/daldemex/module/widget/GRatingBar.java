/*
 * Wraps RatingBar's change listener so that only changes made by the user reach the given
 * OnRatingBarChanging callback.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The player's volume stars: reports each change of the rating while it is dragged.
 */
public class GRatingBar extends RatingBar {

	public interface OnRatingBarChanging {
		void onRatingChanging(float rating);
	}

	public GRatingBar(Context context) {
		super(context);
	}

	public GRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRatingBarChange(final OnRatingBarChanging listener) {
		// Replaces any change listener set earlier, as a RatingBar holds one.
		setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// Changes set from code (fromUser false) are dropped, as are all changes when the
				// listener is null.
				if (fromUser && listener != null) {
					listener.onRatingChanging(rating);
				}
			}
		});
	}
}
