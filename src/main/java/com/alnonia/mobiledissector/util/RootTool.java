package com.alnonia.mobiledissector.util;

import android.os.Build;

import java.io.File;

public class RootTool {
	public RootTool() {
	}

	/**
	 * Rooted when the build is signed with test keys or an su binary is found in one of the usual
	 * places.
	 */
	public boolean isDeviceRooted() {
		String tags = Build.TAGS;
		if (tags != null && tags.contains("test-keys")) {
			return true;
		}
		String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
				"/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/data/local/su"};
		for (String path : paths) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}
}
