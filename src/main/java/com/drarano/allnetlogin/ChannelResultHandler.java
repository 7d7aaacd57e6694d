/*
 * Turns a channel-request result code into a listener callback on the main thread. On 80000 it
 * rebuilds the proxy from the first database row enabled for the operator type captured when the
 * request started, and stores it on the manager. Any other code, or no matching row, gives a
 * failure callback.
 */
package com.drarano.allnetlogin;

import com.drarano.allnetlogin.sdk.auth.AuthInfo;
import com.drarano.allnetlogin.sdk.util.LogUtil;
import com.drarano.allnetlogin.sdk.util.Util;

import java.util.List;

public class ChannelResultHandler implements ChannelResultListener {

    public final AuthProxyManager manager;
    public final int operatorType;
    public final AuthProxyListener listener;

    public ChannelResultHandler(AuthProxyManager manager, int operatorType,AuthProxyListener listener) {
        this.manager = manager;
        this.operatorType = operatorType;
        this.listener = listener;
    }

    @Override
    public void onResult(int rs) {
        // The row is looked up again instead of using the proxy the callable installed, so the
        // database order (oldest insert first) decides which channel is used.
        if (rs == 80000) {
            List<AuthInfo> authInfos = DBManager.getInstance(AuthProxyManager.getAppContext(manager)).queryAuthInfos(operatorType);
            if (authInfos.size() <= 0) {
                // Nothing is posted for a null listener, because both runnables call it without a
                // check.
                if (listener != null) {
                    AuthProxyManager.getMainHandler(manager).post(new AuthFailureRunnable(this));//主线程回调监听
                }
                return;
            }
            final AuthInfo authInfo = authInfos.get(0);
            LogUtil.i("AuthProxyManager", "request channel success, get local auth info:"+ authInfos);
            AuthProxyManager.storeAuthProxy(manager, Util.loadAuthProxyFromAuthInfo( AuthProxyManager.getAppContext(manager),authInfo));
            if(listener == null) {
                return;
            }
            AuthProxyManager.getMainHandler(manager).post(new AuthSuccessRunnable(this));//主线程回调监听
        } else {
            if(listener == null) {
                return;
            }
            AuthProxyManager.getMainHandler(manager).post(new AuthFailureRunnable(this));//主线程回调监听
        }
    }

}
