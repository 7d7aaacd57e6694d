/*
 * Static entry point for the carrier number-login SDK. init stores the app id and key through
 * SpUtil, then starts the channel request task in the background. getLoginToken, getCheckCode and
 * getLoginAccessCode first reject a device whose operator is unknown or whose mobile data is off.
 * They then ask AuthProxyManager for a channel proxy asynchronously and hand the work and the
 * caller's callback to it; delScrip and finishAuthActivity skip those checks. State shared across
 * calls lives in static fields, including the application context, the UI style, HttpUtil.baseUrl
 * and ABI_FILTER, and init should run first because getChannel and delScrip read mContext, which
 * only init sets.
 */
package com.drarano.allnetlogin.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.drarano.allnetlogin.AuthProxyListener;
import com.drarano.allnetlogin.AuthProxyManager;
import com.drarano.allnetlogin.ChannelRequestFutureTask;
import com.drarano.allnetlogin.EncryptManager;
import com.drarano.allnetlogin.FileUtil;
import com.drarano.allnetlogin.HttpUtil;
import com.drarano.allnetlogin.SpUtil;
import com.drarano.allnetlogin.sdk.auth.AuthProxy;
import com.drarano.allnetlogin.sdk.auth.AuthProxyObject;
import com.drarano.allnetlogin.sdk.auth.AuthUiConfig;
import com.drarano.allnetlogin.sdk.util.LogUtil;
import com.drarano.allnetlogin.sdk.util.Util;

/**
 * 取号（GetLogin）sdk
 */
public class AuthManager {

    public static final String TAG = "AuthManager";

    /**
     * sdk使用生产环境
     */
    public static final int ENVIRONMENT_PRODUCT = 1;
    /**
     * sdk使用开发环境
     */
    public static final int ENVIRONMENT_DEVELOP = 2;
    /**
     * sdk使用测试环境
     */
    public static final int ENVIRONMENT_TEST = 3;
    /**
     * CMCC：中国移动
     */
    public static final int OP_CMCC = 1;
    /**
     * CUCC：中国联通
     */
    public static final int OP_CUCC = 2;
    /**
     * CTCC：中国电信
     */
    public static final int OP_CTCC = 3;
    /**
     * 未知运营商
     */
    public static final int OP_UNKNOWN = 0;

    /**
     * Application context saved by init; it stays null until an init call gets past its argument
     * check, and getChannel and delScrip rely on it.
     */
    public static Context mContext;
    /**
     * Auth page style from setAuthUiConfig; only getLoginToken hands it to the proxy, so a change
     * takes effect on the next token request.
     */
    public static AuthUiConfig mAuthUiConfig;

    /**
     * 初始化
     *
     * @param context 上下文
     * @param appId   appId
     * @param appKey  appKey
     * @return 是否初始化成功
     */
    public static boolean init(Context context, int appId, String appKey) {
        LogUtil.i(TAG, "init start, mw-appId = " + appId);
        // A null context or a null or zero-length key fails at once, before any field or stored
        // value is touched.
        if (context == null || TextUtils.isEmpty(appKey)) {
            LogUtil.i(TAG, "init fail, context is null or app key is empty");
            return false;
        }
        // The application context is kept instead of the caller's, so this static field does not
        // hold an Activity past its lifetime.
        mContext = context.getApplicationContext();
        FileUtil.init(mContext);
        // The id is written first; if that write fails, nothing else is stored and init returns
        // false.
        if (!SpUtil.getInstance().putInt2(context, "apid", appId)) {
            return false;
        }
        // The same app key is written under two keys, and both writes run before the check below,
        // so a failure of the first does not skip the second.
        boolean enableKeySaved = SpUtil.getInstance().putString2(context, "enablekey", appKey);
        boolean appKeySaved = SpUtil.getInstance().putString2(context, "apky", appKey);
        // Success needs both key writes. Only then is the channel request task queued on the
        // shared executor, so init returns true before that request has finished.
        if (enableKeySaved & appKeySaved) {
            Util.getExecutorService().execute(ChannelRequestFutureTask.getInstance(context));
            return true;
        } else {
            // Removing the stored id means a failed key save leaves no app id behind; a key string
            // that did save is left as it is.
            SpUtil.getInstance().remove2(context, "apid");
            return false;
        }
    }

    /**
     * 获取业务实例所在模块名
     *
     * @return "auth"
     */
    public static String getModule() {
        return "auth";
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param appId   appId
     * @param appKey  appKey
     * @param initUrl 初始化接口地址
     * @return 是否初始化成功
     */
    public static boolean init(Context context, int appId, String appKey, String initUrl) {
        // A null or empty URL keeps the current HttpUtil.baseUrl. A non-empty one replaces it for
        // every later request, because the field is static.
        if (!TextUtils.isEmpty(initUrl)) {
            HttpUtil.baseUrl = initUrl;
        }
        LogUtil.i(TAG, "init start initUrl = " + initUrl);
        return init(context, appId, appKey);
    }

    /**
     * Null unless the five-argument init has run.
     */
    public static String ABI_FILTER;

    /**
     * 初始化
     *
     * @param context   上下文
     * @param appId     appId
     * @param appKey    appKey
     * @param initUrl   初始化接口地址
     * @param abiFilter 不同abi的过滤参数
     * @return 是否初始化成功
     */
    public static boolean init(Context context, int appId, String appKey, String initUrl, String abiFilter) {
        if (!TextUtils.isEmpty(initUrl)) {
            HttpUtil.baseUrl = initUrl;
        }
        // Assigned even when abiFilter is null, so a later call with null clears an earlier
        // filter.
        ABI_FILTER = abiFilter;
        LogUtil.i(TAG, "init start initUrl = " + initUrl);
        return init(context, appId, appKey);
    }

    /**
     * 获取当前 SDK 的渠道信息
     *
     * @return 渠道信息，没有可用通道时返回 -1
     */
    public static int getChannel() {
        // Reads the proxy the manager holds now instead of requesting one, so before a channel is
        // ready this returns -1 instead of waiting.
        AuthProxyManager instance = AuthProxyManager.getInstance(mContext);
        AuthProxy authProxy = instance.getAuthProxy();
        if (authProxy == null) {
            return -1;
        }
        return authProxy.getChannel();
    }

    /**
     * 获取当前网络可用的 SIM 卡运营商类型
     * <p/>
     * {@link #OP_UNKNOWN}, {@link #OP_CMCC}, {@link #OP_CUCC}, {@link #OP_CTCC}
     *
     * @param context 上下文
     * @return 返回网络对应运营商类型
     */
    public static int getOperatorType(Context context) {
        return Util.curOperator(context);
    }

    /**
     * 判断当前是否满足登录
     *
     * @param context     上下文
     * @return 满足条件返回true，否则false
     */
    public static boolean isAvailable(Context context) {
        // 运营商类型
        if (getOperatorType(context) == AuthManager.OP_UNKNOWN) {
            // The checks run in order: known operator, then API level 19 (KitKat) or above, then
            // mobile data enabled; the first one that fails decides the result.
            return false;
        }
        // 当前系统版本
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // sdk低于4.4 取号时就不登录了
        if (currentapiVersion < Build.VERSION_CODES.KITKAT)
            return false;
        // 手机网络是否可用(禁用了手机网络下一点的取号都不用再操作了)
        return Util.isMobileEnabled(context);
    }

    /**
     * 设置自定义授权界面样式
     *
     * @param context        上下文
     * @param authUiConfig   自定义授权界面样式
     */
    public static void setAuthUiConfig(Context context, AuthUiConfig authUiConfig) {
        LogUtil.i(TAG, "setAuthUiConfig");
        // Only stored here; the style reaches a proxy on the next getLoginToken call.
        mAuthUiConfig = authUiConfig;
    }

    /**
     * 检查数据完整性，防串改
     *
     * @param str String 需验证的字符串
     * @return 校验结果
     */
    public static String checkNum(String str) {
        return EncryptManager.getInstance().checksum(str);
    }

    /**
     * 设置当前 SDK 的环境类型
     *
     * @param environmentType 环境类型，1：生产环境；2：开发环境；3：测试环境
     */
    public static void setEnvironmentType(int environmentType) {
        // Expected values are ENVIRONMENT_PRODUCT, ENVIRONMENT_DEVELOP and ENVIRONMENT_TEST (1, 2,
        // 3); the switch itself happens in HttpUtil.
        HttpUtil.switchEnvironment(environmentType);
    }

    /**
     * 设置是否打印日志
     *
     * @param enabled {@code true} : 是, {@code false} : 否
     */
    public static void setLogEnabled(Context context, boolean enabled) {
        LogUtil.i(TAG, "setLogEnabled: " + enabled);
        LogUtil.setLogEnabled(context, enabled);
        // The SDK-side log flag is set first. The proxy the manager holds right now, if any, then
        // gets the same flag through the plugin context; a proxy obtained later is not updated by
        // this call.
        AuthProxyManager instance = AuthProxyManager.getInstance(context.getApplicationContext());
        AuthProxy authProxy = instance.getAuthProxy();
        if (authProxy != null) {
            Context proxyContext = AuthProxyObject.getProxyContext(context);
            authProxy.setLogEnabled(proxyContext, enabled);
        }
    }

    /**
     * 获取取号 token
     *
     * @param context  上下文
     * @param callback 异步请求回调
     */
    public static void getLoginToken(Context context, DraranoCallback callback) {
        LogUtil.i(TAG, "getLoginToken start");

        // 运营商类型(移动、联通、电信、未知--不支持--直接为登录)
        if (getOperatorType(context) == AuthManager.OP_UNKNOWN) {
            // Fails fast without any proxy request. Every failure in this method uses code 40000,
            // so only the message string tells the three cases apart.
            callback.onResult(false,Util.getTokenResult(40000,
                    context.getString(R.string.get_login_token_fail),
                    context.getString(R.string.can_not_get_operator_type)));
            return;
        }

        // 手机网络是否可用(禁用了手机网络下一点的取号都不用再操作了)
        if (!Util.isMobileEnabled(context)) {
            callback.onResult(false,Util.getTokenResult(40000,
                    context.getString(R.string.get_login_token_fail),
                    context.getString(R.string.mobile_network_not_enabled)));
            return;
        }

        // The proxy arrives later through onProxyChanged, so the callback is never invoked by the
        // time this method returns, except for the two early failures above.
        AuthProxyManager.getInstance(context.getApplicationContext())
                .requestAuthProxy(new AuthProxyListener() {
                    @Override
                    public void onProxyChanged(AuthProxy authProxy) {
                        // SDK 没有可用的通道
                        if (authProxy == null) {
                            callback.onResult(false, Util.getTokenResult(40000,
                                    context.getString(R.string.get_login_token_fail),
                                    context.getString(R.string.no_available_channel)));
                            return;
                        }
                        // 传入自定义授权界面样式
                        if (mAuthUiConfig != null){
                            // A set style is pushed before getLoginToken so the auth page opened
                            // by that call uses it; with none set, nothing is pushed.
                            Context proxyContext = AuthProxyObject.getProxyContext(context);
                            authProxy.setAuthUiConfig(proxyContext, mAuthUiConfig);
                        }
                        // The proxy is always called with the plugin context from
                        // Util.getPluginContext, not the caller's context.
                        Context proxyContext = AuthProxyObject.getProxyContext(context);
                        authProxy.getLoginToken(proxyContext, callback);
                    }
                });
    }

    /**
     * 获取校验码(用于本机校验)
     *
     * @param context  上下文
     * @param callback 异步请求回调
     */
    public static void getCheckCode(Context context, DraranoCallback callback) {
        LogUtil.i(TAG, "getCheckCode start");

        // 运营商类型(移动、联通、电信、未知--不支持--直接为登录)
        if (getOperatorType(context) == AuthManager.OP_UNKNOWN) {
            // Same checks and code 40000 as getLoginToken, but with the check-code failure
            // message.
            callback.onResult(false, Util.getTokenResult(40000,
                    context.getString(R.string.get_check_code_token_fail),
                    context.getString(R.string.can_not_get_operator_type)));
            return;
        }

        // 手机网络是否可用(禁用了手机网络下一点的取号都不用再操作了)
        if (!Util.isMobileEnabled(context)) {
            callback.onResult(false, Util.getTokenResult(40000,
                    context.getString(R.string.get_check_code_token_fail),
                    context.getString(R.string.mobile_network_not_enabled)));
            return;
        }

        AuthProxyManager.getInstance(context.getApplicationContext())
                .requestAuthProxy(new AuthProxyListener() {
                    @Override
                    public void onProxyChanged(AuthProxy authProxy) {
                        // SDK 没有可用的通道
                        if (authProxy == null) {
                            callback.onResult(false, Util.getTokenResult(40000,
                                    context.getString(R.string.get_check_code_token_fail),
                                    context.getString(R.string.no_available_channel)));
                            return;
                        }
                        // Unlike getLoginToken, no UI style is passed to the proxy here.
                        Context proxyContext = AuthProxyObject.getProxyContext(context);
                        authProxy.getCheckCode(proxyContext, callback);
                    }
                });
    }

    /**
     * 删除当前通道的 scrip
     */
    public static void delScrip() {
        // Before init, mContext is null and this does nothing. With no available proxy it also
        // does nothing, and no callback reports either case.
        if (mContext != null) {
            AuthProxyManager.getInstance(mContext.getApplicationContext()).requestAuthProxy(new AuthProxyListener() {
                @Override
                public void onProxyChanged(AuthProxy authProxy) {
                    if (authProxy != null) {
                        authProxy.delScrip();
                    }
                }
            });
        }
    }

    /**
     * 获取登录授权码
     *
     * @param context  上下文
     * @param callback 异步请求回调
     */
    public static void getLoginAccessCode(Context context, DraranoCallback callback) {
        LogUtil.i(TAG, "getLoginAccessCode start");
        // 运营商类型(移动、联通、电信、未知--不支持--直接为登录)
        if (getOperatorType(context) == AuthManager.OP_UNKNOWN) {
            // Failures here send a plain string, the fail message joined directly to the reason,
            // instead of a Util.getTokenResult value as the other two token methods do, so callers
            // must handle both shapes.
            callback.onResult(false, context.getString(R.string.get_login_access_code_fail) +
                    context.getString(R.string.can_not_get_operator_type));
            return;
        }

        // 手机网络是否可用(禁用了手机网络下一点的取号都不用再操作了)
            if (!Util.isMobileEnabled(context)) {
                callback.onResult(false, context.getString(R.string.get_login_access_code_fail) +
                        context.getString(R.string.mobile_network_not_enabled));
                return;
            }

        AuthProxyManager.getInstance(context.getApplicationContext())
                .requestAuthProxy(new AuthProxyListener() {
                    @Override
                    public void onProxyChanged(AuthProxy authProxy) {
                        // SDK 没有可用的通道
                        if (authProxy == null) {
                            // No proxy is reported with the same concatenated-string shape as the
                            // two checks above.
                            callback.onResult(false, context.getString(R.string.get_login_access_code_fail) +
                                    context.getString(R.string.no_available_channel));
                            return;
                        }
                        Context proxyContext = AuthProxyObject.getProxyContext(context);
                        authProxy.getLoginAccessCode(proxyContext, callback);
                    }
                });
    }

    /**
     * 结束授权页
     *
     * @param context 上下文
     */
    public static void finishAuthActivity(Context context) {
        LogUtil.i(TAG, "finishAuthActivity");
        AuthProxyManager.getInstance(context.getApplicationContext())
                .requestAuthProxy(new AuthProxyListener() {
                    @Override
                    public void onProxyChanged(AuthProxy authProxy) {
                        // With no proxy the request to close the page is dropped silently.
                        if (authProxy == null) {
                            return;
                        }
                        Context proxyContext = AuthProxyObject.getProxyContext(context);
                        authProxy.quitLoginPage(proxyContext);
                    }
                });
    }

    /**
     * 获取自定义授权界面样式
     */
    public static AuthUiConfig getAuthUiConfig() {
        // Returns the style last set, or null if setAuthUiConfig was never called or was given
        // null.
        return mAuthUiConfig;
    }
}
