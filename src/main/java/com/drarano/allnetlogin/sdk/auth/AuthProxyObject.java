/*
 * Static helpers for reaching the channel proxy. getProxy returns the proxy AuthProxyManager
 * currently holds without requesting one, and getProxyContext maps a caller's context to the
 * plugin context that proxy calls are made with.
 */
package com.drarano.allnetlogin.sdk.auth;

import android.content.Context;

import com.drarano.allnetlogin.AuthProxyManager;
import com.drarano.allnetlogin.sdk.util.Util;

/**
 * <pre>
 *     desc   : 请求代理对象
 *              用于使用不同的上下文调用
 * </pre>
 */
public class AuthProxyObject {

    public static AuthProxy getProxy(Context context) {
        AuthProxyManager instance = AuthProxyManager.getInstance(context);
        return instance.getAuthProxy();
    }

    public static Context getProxyContext(Context context) {
        return Util.getPluginContext(context);
    }
}
