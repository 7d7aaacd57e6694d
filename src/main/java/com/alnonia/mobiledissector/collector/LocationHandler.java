/*
 * Builds a location command as a JSON object and appends it to the local cache through WrapCache.
 * processPolicy then hands CommandType.LOCATION to whichever send policy PolicyManager holds at
 * that moment. handleLocation does not call processPolicy itself, so caching and letting the
 * policy act are two separate calls.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.TrackerLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * Queues one coordinate pair, with the time it was set, in the local cache.
 */
public class LocationHandler extends CommandHandler {
	@Override
	public void processPolicy(Context context) {
		PolicyManager.getCurrentPolicy(context).execute(CommandType.LOCATION, context);
	}

	public void handleLocation(Context context, float lat, float lng) {
		JSONObject locationCommand = new JSONObject();
		try {
			locationCommand.put("__type", "location:entity");
			locationCommand.put("lda", BasicHelper.dateTimeFormat(new Date()));
			// JSONObject has no float put, so each float is widened to double. The JSON then holds
			// the float's exact double value; for example, 39.9f is stored as 39.900001525878906.
			locationCommand.put("lat", (double) lat);
			locationCommand.put("lng", (double) lng);
			new WrapCache(context).addCommandInfo(locationCommand);
		} catch (JSONException e) {
			// A JSONException from building or caching is only logged, and that location is then
			// not queued.
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
	}
}
