package com.drarano.allnetlogin.sdk;

/**
 * Result of an SDK request: success, and the result JSON (or message).
 */
public interface DraranoCallback {
    void onResult(boolean success, String result);
}
