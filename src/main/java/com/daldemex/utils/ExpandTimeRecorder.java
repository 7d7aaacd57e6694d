package com.daldemex.utils;

import android.view.View;

/**
 * Guards against double taps: a second click on the same view within half a second is fast.
 */
public class ExpandTimeRecorder {

	private static final long INTERVAL = 500;
	private static final ExpandTimeRecorder INSTANCE = new ExpandTimeRecorder();

	private long lastTime;
	private int lastId = View.NO_ID;

	public static ExpandTimeRecorder getInstance() {
		return INSTANCE;
	}

	public synchronized boolean isFastClick(View view) {
		long now = System.currentTimeMillis();
		int id = view == null ? View.NO_ID : System.identityHashCode(view);
		boolean fast = id == lastId && now - lastTime < INTERVAL;
		lastTime = now;
		lastId = id;
		return fast;
	}
}
