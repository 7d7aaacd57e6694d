package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;
import java.util.HashMap;

/**
 * Tracks the open pages per Context and the accumulated visible time of the current session. The
 * fields are not synchronized, and the worker threads in this package reach them while holding
 * CacheLock.
 */
public final class SessionManager {
    private class PVInfo {
        public Date time;
    }

    private static SessionManager _sessionManager;
    private int pageCount = 0;
    /**
     * Keyed by the Context instance, so one Activity counts as one page until it is closed.
     */
    private HashMap<Object, PVInfo> pageList = null;
    // the app is visible while at least one of its pages is open
    public boolean isAppVisible() {
		return pageCount > 0;
    }

    private Date appCloseTime = null;
    private Date appOpenTime = null;
    private int sessionDuration = 0;
    private boolean sessionInit = false;

    public boolean onPageOpen(Context pageInstance) {
        PVInfo pagePVInfo = pageList.get(pageInstance);
        // A second open for the same Context neither counts a page nor starts a session.
        if (pagePVInfo != null) {
            return false;// page is already open
        }

        boolean isSessionStart = false;
        if (!isAppVisible()) {
            // first page open
            appOpenTime = new Date();
            // This is set once per process, so the very first page open always reports a session
            // start.
            if (!sessionInit) {
                sessionInit = true;
                // this line add for init the App Start session
                isSessionStart = true;
                TrackerLog.d("GSTracker", "App Start");
            }

            Date date = new Date();
            // a new session starts after 30 minutes in the background
            if (appCloseTime != null
                    && (date.getTime() - appCloseTime.getTime() > 1800000L)) {
                // Visible time from the previous session is discarded.
                sessionDuration = 0;
                isSessionStart = true;
                TrackerLog.d("GSTracker", "Start a new session");
            }
        }

        PVInfo pvInfo = new PVInfo();
        pvInfo.time = new Date();
        pageList.put(pageInstance, pvInfo);
        pageCount++;

        // Current page becomes visible
        return isSessionStart;
    }

    public int onPageClose(Context pageInstance) {
        int pageDuration = 0;

        PVInfo pagePVInfo = pageList.get(pageInstance);
        if (pagePVInfo == null) {
            return -1;// page was not opened
        }

        pageList.remove(pageInstance);

        Date startTime = pagePVInfo.time;
        if (startTime != null) {
            Date finishTime = new Date();
            // This is in milliseconds and is returned in whole seconds, so 4500 ms gives 4.
            pageDuration = (int) (finishTime.getTime() - startTime.getTime());
        }
        // Closing the last open page adds the visible stretch since appOpenTime to the session and
        // records when the app went to the background.
        if (pageCount == 1 && appOpenTime != null) {
            sessionDuration += (int) (new Date().getTime() - appOpenTime.getTime());
            appCloseTime = new Date();
        }
        if (pageCount > 0) {
            pageCount--;
        }
        // Current page becomes invisible
        return pageDuration / 1000;
    }

    // session duration in seconds, including the time since the app became visible
    public int getSessionDuration() {
        // sessionDuration is kept in milliseconds, so 90000 ms stored plus 30000 ms visible now
        // returns 120.
        int currentSessionDuration = sessionDuration;
        if (isAppVisible() && appOpenTime != null) {
            Date currentTime = new Date();
            currentSessionDuration += (int) (currentTime.getTime() - appOpenTime.getTime());
        }
        return currentSessionDuration / 1000;
    }

    /**
     * The instance is created lazily, and pageList is only set here, so the instance must come
     * from getInstance.
     */
    public static SessionManager getInstance() {
        if (_sessionManager == null) {
            _sessionManager = new SessionManager();
            _sessionManager.pageList = new HashMap<Object, PVInfo>();
        }
        return _sessionManager;
    }
}
