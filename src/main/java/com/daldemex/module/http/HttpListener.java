package com.daldemex.module.http;

/**
 * http回调接口
 */
public interface HttpListener {

    /**
     * Both callbacks carry the request id, so one listener can serve several requests and branch
     * on it.
     */
    void success(String str, int id);

    void failure(int id, String error, int statusCode);
}
