/*
 * Builds horizontal TranslateAnimations measured in the view's own width, with no vertical move.
 */
package com.brilerio.util.player;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide-in and slide-out of the players' side panels.
 */
public class AnimationUtils {

	public static Animation showRightToLeft(long duration) {
		// Starts one full width to the right (1f) and ends at its place (0f), so the view slides
		// in from the right.
		Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		a.setDuration(duration);
		return a;
	}

	public static Animation hiddenLeftToRight(long duration) {
		// The reverse move. fillAfter is not set, so once the animation ends the view is drawn
		// back at its place unless the caller hides it.
		Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		a.setDuration(duration);
		return a;
	}
}
