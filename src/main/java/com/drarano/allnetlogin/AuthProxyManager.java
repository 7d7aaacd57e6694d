/*
 * Keeps one process-wide auth proxy and gives it to requestAuthProxy callers. The proxy is built
 * from a stored channel row or, when there is none, from a background channel request. The
 * listener is called at once for a cached proxy, a database hit or an already finished request.
 * Otherwise it is called later on the main thread through ChannelResultHandler, which reaches this
 * object through the static accessors. A null proxy means failure.
 */
package com.drarano.allnetlogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drarano.allnetlogin.sdk.AuthManager;
import com.drarano.allnetlogin.sdk.auth.AuthInfo;
import com.drarano.allnetlogin.sdk.auth.AuthProxy;
import com.drarano.allnetlogin.sdk.util.LogUtil;
import com.drarano.allnetlogin.sdk.util.Util;

import java.util.List;

public class AuthProxyManager {
    /**
     * Holds the application context, so the long-lived singleton does not keep the caller's
     * Activity or Service alive.
     */
    public Context appContext;
    public static AuthProxyManager instance;

    public AuthProxy authProxy;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public AuthProxyManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static Context getAppContext(AuthProxyManager manager) {
        return manager.appContext;
    }

    public static synchronized AuthProxyManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthProxyManager(context);
        }
        return instance;
    }

    public static AuthProxy storeAuthProxy(AuthProxyManager manager, AuthProxy authProxy) {
        manager.authProxy = authProxy;
        return authProxy;
    }

    public static AuthProxy fetchAuthProxy(AuthProxyManager manager) {
        return manager.authProxy;
    }

    public static Handler getMainHandler(AuthProxyManager manager) {
        return manager.mainHandler;
    }

    public void setAuthProxy(AuthProxy authProxy) {
        this.authProxy = authProxy;
    }

    public AuthProxy getAuthProxy() {
        return authProxy;
    }

    /**
     * @param listener, 代理切换监听
     */
    public synchronized void requestAuthProxy(final AuthProxyListener listener) {
        // A cached proxy skips everything else, including the database lookup, and stays until
        // something replaces the field.
        if (authProxy != null) {
            if(listener != null) {
                listener.onProxyChanged(authProxy);
            }
            return;
        }
        int operatorType = AuthManager.getOperatorType(appContext);
        // An operator type of 0 makes queryAuthInfos return an empty list, which sends the call
        // down the network path.
        List<AuthInfo> authInfoList = DBManager.getInstance(appContext).queryAuthInfos(operatorType);
        if (authInfoList.size() > 0) {
            final AuthInfo authInfo = authInfoList.get(0);
            LogUtil.i("AuthProxyManager", "get local auth info:"+ authInfoList);
            authProxy = Util.loadAuthProxyFromAuthInfo(appContext, authInfo);
            if (listener != null) {
                listener.onProxyChanged(authProxy);
            }
        } else {
            // Clearing first means getInstance normally builds a fresh task in STATE_NONE, so a
            // stale finished result is not reused and the new task goes to the shared executor.
            ChannelRequestFutureTask.clearInstance();//清除渠道权限请求任务实例
            ChannelRequestFutureTask futureTask = ChannelRequestFutureTask.getInstance(appContext);
            if (futureTask.getState() == ChannelRequestCallable.STATE_NONE) {
                Util.getExecutorService().execute(futureTask);
            }
            LogUtil.i("AuthProxyManager", "futureTask.isDone() = " + futureTask.isDone());
            if (!futureTask.isDone()) {
                futureTask.addListener(new ChannelResultHandler(this, operatorType,listener));
            } else {
                try {
                    // isDone is true here, so get returns the stored code without blocking; a task
                    // that threw reaches the catch below.
                    Integer rs = futureTask.get();
                    // 80000 is the code performRequest returns on its success path; the proxy is
                    // still rebuilt from the first matching database row for this operator.
                    if (rs == 80000){
                        List<AuthInfo> authInfos = DBManager.getInstance(appContext).queryAuthInfos(operatorType);
                        if (authInfos.size() > 0) {
                            final AuthInfo authInfo = authInfos.get(0);
                            LogUtil.i("AuthProxyManager", "request channel success, get local auth info:"+ authInfos);
                            authProxy = Util.loadAuthProxyFromAuthInfo(appContext, authInfo);
                            if (listener != null) {
                                listener.onProxyChanged(authProxy);
                            }
                        } else if (listener != null) {
                            listener.onProxyChanged(null);
                        }
                    }else {
                        // Dropping the failed task lets the next request start a new one instead
                        // of reading the same failure again.
                        ChannelRequestFutureTask.clearInstance();
                        if (listener != null){
                            listener.onProxyChanged(null);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("AuthProxyManager", "future task get() exception: " + e.getMessage());
                    ChannelRequestFutureTask.clearInstance();
                    if (listener != null){
                        listener.onProxyChanged(null);
                    }
                }
            }
        }
    }

}
