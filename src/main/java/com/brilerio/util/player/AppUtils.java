package com.brilerio.util.player;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtils {

	/** Whether the activity of this class name is the top one of the app's task. */
	public static boolean isActivityTop(String className, Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return false;
		}
		return className.equals(tasks.get(0).topActivity.getClassName());
	}
}
