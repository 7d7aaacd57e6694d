package com.brilerio.base;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the open activities of the old version so that they can all be finished at once.
 */
public class ActivityHolder {

	private static final ActivityHolder INSTANCE = new ActivityHolder();

	private final List<Activity> activities = new LinkedList<Activity>();

	private ActivityHolder() {
	}

	public static ActivityHolder getInstance() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		if (activity != null && !activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public void finishAllActivity() {
		for (Activity activity : activities) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
