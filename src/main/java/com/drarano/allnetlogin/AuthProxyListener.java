/*
 * Single-method callback that receives an AuthProxy through onProxyChanged.
 */
package com.drarano.allnetlogin;

import com.drarano.allnetlogin.sdk.auth.AuthProxy;

public interface AuthProxyListener {
    void onProxyChanged(AuthProxy proxy);
}
