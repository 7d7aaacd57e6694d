package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;

import com.alnonia.mobiledissector.json.PVCommand;
import com.alnonia.mobiledissector.util.TrackerLog;

import org.json.JSONException;

/**
 * Builds the page-view command of the page (the Context) being closed.
 */
public class PVProvider {
	private Context _context;

	public PVProvider(Context context) {
		_context = context;
	}

	/**
	 * With no title given, the page is named by its class. Returns null if the command cannot be
	 * built.
	 */
	public PVCommand getComplatePV(String title, int duration) {
		PVCommand pv = new PVCommand();
		try {
			pv.setTitle(title != null ? title : _context.getClass().getName());
			pv.setPageDuration(duration);
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
			return null;
		}
		return pv;
	}
}
