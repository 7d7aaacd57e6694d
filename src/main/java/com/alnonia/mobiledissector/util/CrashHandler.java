/*
 * Singleton uncaught-exception handler. init stores a context, remembers the previous process
 * default and installs this instance in its place. On a crash it records the error through
 * ErrorHandler while holding CacheLock, then passes the crash to the remembered handler.
 */
package com.alnonia.mobiledissector.util;

import android.content.Context;

import com.alnonia.mobiledissector.collector.ErrorHandler;

/**
 * Records exceptions that the app does not catch as uncaught errors, then hands them on to the
 * handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;
	private Context _context;
	private Thread.UncaughtExceptionHandler defaultHandler;

	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public void init(Context context) {
		// The application context is preferred so that the singleton does not hold an activity.
		// The given context is used when getApplicationContext returns null.
		_context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Calling init again does not store this instance as defaultHandler, which would make
		// uncaughtException call itself without end.
		if (current != this) {
			defaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			CacheLock.lock();
			ErrorHandler handler = new ErrorHandler();
			handler.handleError(ex.getLocalizedMessage(), ex, 0, _context);
		} catch (Exception e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		} finally {
			// The unlock sits in finally so that the lock is released even when recording the
			// error throws.
			CacheLock.unlock();
		}
		// With no earlier handler, the crash is recorded and the method simply returns.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
