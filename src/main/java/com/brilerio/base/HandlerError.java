/*
 * Process-wide uncaught-exception handler kept as a single eagerly created instance. init records
 * the context and the previously installed default handler, then installs itself. On a non-null
 * throwable it calls ActivityHolder's finishAllActivity. Because handleException returns false in
 * every case, the throwable then goes to the earlier handler if one existed; otherwise the thread
 * sleeps five seconds.
 */
package com.brilerio.base;

import android.content.Context;

/**
 * 捕获异常处理类
 * 
 */
public class HandlerError implements Thread.UncaughtExceptionHandler {

	public static final boolean DEBUG = true;

	public static final String LOG_PATH = "BRILERIO/log/cntvhdlog/uncaught";

	private static final String TAG = "HandlerError";

	private static final HandlerError INSTANCE = new HandlerError();

	private Context mContext;

	private Thread.UncaughtExceptionHandler mDefaultHandler;// 系统默认的UncaughtException处理类

	private HandlerError() {
	}

	public static HandlerError getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		mContext = context;
		// The current default is read before this instance replaces it, so it can still be chained
		// to.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (!handleException(ex) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private boolean handleException(Throwable ex) {
		// A null throwable skips finishing activities. The caller then delegates or sleeps exactly
		// as in the non-null case.
		if (ex == null) {
			return false;
		}

		ActivityHolder.getInstance().finishAllActivity();

		return false;
	}

}
