package com.brilerio.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Values shared by the screens of the old version: the bundle that hands data from one screen to
 * the next, the home screen's column numbers, the server time and the favourite ids.
 */
public class Const {

	public static MyBundle G_Bundle = new MyBundle();

	public static int G_LANMU_ONE;
	public static int G_LANMU_TWO;
	public static int G_LANMU_THREE;
	public static int G_LANMU_FOUR;
	public static int G_LANMU_SUM;

	public static String G_SERVER_TIME;

	public static boolean G_flag = true;

	public static Map<String, String> G_FavoriteIds = new HashMap<String, String>();
}
