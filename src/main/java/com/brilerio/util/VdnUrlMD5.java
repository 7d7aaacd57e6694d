package com.brilerio.util;

/**
 * Check value sent with the VDN play-address requests: the MD5 of the time stamp, the version
 * number and the user id.
 */
public class VdnUrlMD5 {

	public static String getVc(long tsp, int vn, String uid) {
		return MD5.md5(tsp + "" + vn + uid);
	}
}
