/*
 * Builds an AppInfo holding the app version and channel, read from the application's manifest
 * meta-data. A version given in meta-data is used unless it is missing or "-", in which case the
 * package's versionName is used. On failure the error is reported through ExceptionSender and the
 * partly filled AppInfo is still returned.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

import com.alnonia.mobiledissector.entity.AppInfo;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.ConfigManager;

public class AppProvider {
	public static AppInfo GetAppInfo(Context context) {
		AppInfo info = new AppInfo();
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo ai = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			String appversion;
			Bundle bundle = ai.metaData;
			// The assignment inside the condition reads the meta-data value as text; the fallback
			// applies when the key is absent or its value is "-".
			if (null == bundle.get(ConfigManager.APPVERSION)
					|| (appversion = bundle.get(ConfigManager.APPVERSION)
							.toString()) == null
					|| appversion.equalsIgnoreCase("-")) {
				info.setAppVersion(getAppVersionName(context));
			} else {
				info.setAppVersion(appversion);
			}

			// getString gives null when the key is absent or its value is not a string, e.g. a
			// numeric meta-data value; the channel then becomes "-".
			String channel = bundle.getString(ConfigManager.CHANNEL );
			if (channel != null) {
				info.setChannel(channel);
			} else {
				info.setChannel("-");
			}
		} catch (NameNotFoundException e) {
			ExceptionSender es = new ExceptionSender(context);
			es.handleError("Failed to get AppInfo, NameNotFound: "
					+ e.getLocalizedMessage(), "ERROR", e, context);
		} catch (NullPointerException e) {
			ExceptionSender es = new ExceptionSender(context);
			es.handleError("Failed to get AppInfo, NullPointer: "
					+ e.getLocalizedMessage(), "ERROR", e, context);
		}
		return info;
	}

	/**
	 * Returns "-" when the version name is null or empty or the package lookup fails, so the
	 * result is never null.
	 */
	public static String getAppVersionName(Context context) {
		String appversion = "-";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			appversion = packageInfo.versionName;
			if (appversion != null && appversion.length() > 0) {
				return appversion;
			} else {
				return "-";
			}
		} catch (Exception e) {
			return appversion;
		}

	}
}
