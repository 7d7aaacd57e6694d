/*
 * Background worker for setLocation. While holding CacheLock, it passes the coordinates to
 * LocationHandler and then applies that handler's policy. It reports exceptions through
 * ExceptionSender and releases the lock in finally.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

public class LocationThread implements Runnable {

	private float lat;
	private float lng;
	private Context _context;

	public LocationThread(Context context, float lat, float lng) {
		_context = context;
		this.lat = lat;
		this.lng = lng;
	}

	public void run() {
		try {
			CacheLock.lock();
			LocationHandler collector = new LocationHandler();
			collector.handleLocation(_context, lat, lng);
			collector.processPolicy(_context);
		} catch (Exception e) {
            new ExceptionSender(_context).handleError(e.getLocalizedMessage(), "ERROR", e, _context);
		} finally {
			CacheLock.unlock();
		}
	}
}
