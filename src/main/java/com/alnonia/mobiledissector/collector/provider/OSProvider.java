/*
 * Collects operating system facts into an OSInfo: the release string, ROM name, language, timezone
 * offset, carrier, network access type and a root flag. Each value comes from its own helper, and
 * the helpers fall back to placeholders on failure, such as "-" for the carrier, "NOTAVAILABLE"
 * for the network and "08" for the timezone.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alnonia.mobiledissector.entity.OSInfo;
import com.alnonia.mobiledissector.util.RootTool;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.TimeZone;

public class OSProvider {
	public static OSInfo getOSInfo(Context context) {
		OSInfo os = new OSInfo();
		os = new OSInfo();
		// E.g. release 4.4 gives "android 4.4".
		String osver = "android " + Build.VERSION.RELEASE;

		os.setOSName(osver);
		os.setModName(getModName(context));
		os.setLanguage(Locale.getDefault().getLanguage());
		os.setTimezone(getTimezone());
		os.setCarrier(getCarrier(context));
		os.setAccessType(getNetwork(context));
		os.setIsRoot(isRoot());
		return os;
	}

	private static String getTimezone() {
		// Takes two characters from the short display name and falls back to "08" when it can't be
		// parsed. E.g. "GMT+05:30" gives "05", and "GMT-03:00" gives "-03" because the negative
		// branch keeps the sign. "UTC" has neither sign, so indexOf returns -1, substring throws
		// and "08" remains.
		String timezone = "08";
		TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getID());
		String tzString = tz.getDisplayName(false, TimeZone.SHORT);
		try {
			if (tzString.contains("+")) {
				int postion = tzString.indexOf('+');
				timezone = tzString.substring(postion + 1, postion + 3);
			} else {
				int postion = tzString.indexOf('-');
				timezone = tzString.substring(postion, postion + 3);
			}
		} catch (Exception e) {

		}

		return timezone;
	}

	private static String getModName(Context context) {
		BufferedReader reader = null;
		String modName = null;
		Process p = null;
		try {
			// Reads the ro.modversion system property by running the getprop command and taking
			// the first line of its output.
			p = Runtime.getRuntime().exec(
					"getprop ro.modversion");
			reader = new BufferedReader(new InputStreamReader(
					p.getInputStream()), 1024);
			modName = reader.readLine();
		} catch (IOException e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
			// On failure this returns null directly; the finally block still closes the reader and
			// destroys the process.
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					TrackerLog.e("GSTracker", e.getLocalizedMessage());
				}
			}
			if (p != null) {
				p.destroy();
			}
		}
		// A missing or empty property falls back to the build's display id.
		if (modName == null || modName.length() == 0) {
			modName = Build.DISPLAY;
		}
		return modName;
	}

	private static String getCarrier(Context context) {
		String carrier = "-";
		try {
			TelephonyManager telManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// CDMA phones keep "-" instead of the operator name, and an exception such as a
			// missing telephony service also leaves "-".
			if (telManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
				carrier = telManager.getNetworkOperatorName();
			}
			if (carrier.equals("")) {
				carrier = "-";
			}
		} catch (Exception e) {

		}
		return carrier;
	}

	private static String getNetwork(Context context) {
		// Returns NOTAVAILABLE when there is no active network. Mobile subtypes are mapped to
		// labels: GPRS and EDGE to GPRS; UMTS, HSUPA, HSPA and HSDPA to WCDMA; CDMA to CDMA; EVDO
		// and 1xRTT to CDMA2000; anything else to CELLNETWORK. Wi-Fi becomes WIFI, and any other
		// type, e.g. Ethernet, also becomes CELLNETWORK. An exception after the type name is read
		// leaves the raw type name.
		String NetworkType = "NOTAVAILABLE";
		try {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = conn.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()) {
				NetworkType = networkInfo.getTypeName();
			} else {
				return "NOTAVAILABLE";
			}
			TelephonyManager mTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (NetworkType.toLowerCase().trim().equals("mobile")) {
				int networkType = mTelephonyManager.getNetworkType();
				switch (networkType) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
					NetworkType = "GPRS";
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
					NetworkType = "WCDMA";
					break;
				case TelephonyManager.NETWORK_TYPE_CDMA:
					NetworkType = "CDMA";
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					NetworkType = "CDMA2000";
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					NetworkType = "WCDMA";
					break;
				default:
					NetworkType = "CELLNETWORK";
				}
			} else if (NetworkType.toLowerCase().trim().equals("wifi")) {
				NetworkType = "WIFI";
			} else{
				NetworkType = "CELLNETWORK";
			}
		} catch (Exception e) {

		}
		return NetworkType;
	}

	/**
	 * Turns RootTool's result into 1 for rooted and 0 otherwise, matching the 0/1 flags used by
	 * the hardware checks.
	 */
	private static int isRoot() {
		RootTool rt = new RootTool();
		if (rt.isDeviceRooted()) {
			return 1;
		} else {
			return 0;
		}
	}

}
