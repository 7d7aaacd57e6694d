/*
 * Builds the Header for an outgoing record. It combines session duration, the current policy type,
 * the cached session id and send number, the app key from manifest meta-data, and a "valuable"
 * flag. Any exception is reported and the header is returned with whatever was set before it.
 * isEnd is set to 0 here; LaunchProvider sets it to 1 for the final record.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alnonia.mobiledissector.collector.SessionManager;
import com.alnonia.mobiledissector.json.Header;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.ConfigManager;

/**
 * this class is used to generate the header info of a JSON
 */
public class HeaderProvider {
	public static Header getHeader(Context context) {

		WrapCache wc = new WrapCache(context);
		Header header = new Header();
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo ai = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			SessionManager sm = SessionManager.getInstance();
			header.setDuration(sm.getSessionDuration());
			header.setIsEnd(0);
			header.setPolicy(PolicyManager.getCurrentPolicy(context)
					.getPolicyType());
			header.setSessionId(wc.readSessionID());
			header.setSN(wc.getSendNumber());

			String appid = bundle.getString(ConfigManager.APPKEY);
			// A missing app key makes trim throw; the catch then reports it and the valuable flag
			// stays unset.
			header.setAppKey(appid.trim());

			int result = isSessionValuable(context);
			header.setValuable(result);
		} catch (Exception e) {
			ExceptionSender es = new ExceptionSender(context);
			es.handleError(
					"JSONException in HeaderProvider"
							+ e.getLocalizedMessage(), "ERROR", e, context);
		}
		return header;
	}

	// check if the session valuable
	private static int isSessionValuable(Context context) {
		// Returns 1 once the session has been marked valuable, and saves the mark in WrapCache so
		// later calls skip the checks. The defaults are 5 page views or a session duration of 180
		// as returned by SessionManager. Custom thresholds come from ConfigManager, where -1 turns
		// a check off. With the defaults, e.g., 4 page views and a duration of 200 give 1 through
		// the duration test.
		WrapCache wc = new WrapCache(context);
		SessionManager sm = SessionManager.getInstance();
		if (!wc.readIsValuable()) {
			if (ConfigManager.isDefaultSetting()) {
				if (wc.readPVNumber() >= 5) {
					wc.writeIsValuable(true);
					return 1;
				}
				if (sm.getSessionDuration() >= 180) {
					wc.writeIsValuable(true);
					return 1;
				}
			} else {
				// Either threshold alone can mark the session; if both are -1 the result stays 0.
				if (ConfigManager.getPvNumberThreshold() != -1) {
					if (wc.readPVNumber() >= ConfigManager
							.getPvNumberThreshold()) {
						wc.writeIsValuable(true);
						return 1;
					}
				}
				if (ConfigManager.getSessionDurationThreshold() != -1) {
					if (sm.getSessionDuration() >= ConfigManager
							.getSessionDurationThreshold()) {
						wc.writeIsValuable(true);
						return 1;
					}
				}
			}
		} else {
			return 1;
		}
		return 0;
	}

}
