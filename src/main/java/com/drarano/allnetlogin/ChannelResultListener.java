/*
 * Receives the result code from a finished channel request.
 */
package com.drarano.allnetlogin;

public interface ChannelResultListener {
    void onResult(int resultCode);
}
