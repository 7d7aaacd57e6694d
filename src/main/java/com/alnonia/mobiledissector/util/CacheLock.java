/*
 * One static ReentrantLock shared by all callers guards an in-memory cache, and because it is
 * reentrant a thread must call unlock() once for each lock() it made.
 */
package com.alnonia.mobiledissector.util;

import java.util.concurrent.locks.ReentrantLock;

public class CacheLock {

    private static ReentrantLock _lock = new ReentrantLock();

    /**
     * 锁定内存缓存区
     */
    public static void lock() {
        if (_lock == null) {
            _lock = new ReentrantLock();
        }
        while (true) {
            _lock.lock();
            if (_lock.isHeldByCurrentThread()) {
                break;
            }
        }
    }

    /**
     * 解锁内存缓存区
     */
    public static void unlock() {
        try {
            if (_lock != null) {
                _lock.unlock();
            }
        } catch (Exception e) {
            // Unlocking from a thread that does not hold the lock throws
            // IllegalMonitorStateException, which is logged here instead.
            TrackerLog.e("GSTracker", "CacheLock:IllegalMonitorStateException");
        }
    }
}
