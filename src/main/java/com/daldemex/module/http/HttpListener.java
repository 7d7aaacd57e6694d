package com.daldemex.module.http;

/**
 * http回调接口
 */
public interface HttpListener {

    /**
     * Both callbacks carry the request id, so one listener can serve several requests and branch
     * on it. A failure gives the HTTP status first, then the message, then the request id.
     */
    void success(String str, int id);

    void failure(int statusCode, String error, int id);
}
