package com.brilerio.util.player;

/**
 * Height of a w:h box as wide as the screen.
 */
public class ScaleUtils {

	public static int countScale(int w, int h) {
		return ScreenUtils.getWidth() * h / w;
	}
}
