/*
 * Resolves a numeric channel id to an AuthProxy and caches one active proxy in static state.
 * getAuthProxy maps the channel to a plugin file name and a class name. loadProxy reuses the
 * cached proxy when the id matches. Otherwise it builds a new proxy through PluginManager, or by
 * reflection through loadProxyInstance when the feature flag is off. currentChannelId and
 * currentProxy are shared by every caller and are written without locking.
 */
package com.drarano.allnetlogin;

import android.content.Context;

import com.drarano.allnetlogin.sdk.auth.AuthProxy;
import com.drarano.allnetlogin.sdk.auth.Channel;
import com.drarano.allnetlogin.sdk.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AuthHelperFactory {

    /**
     * Id of the channel whose proxy is cached; 0 means nothing is cached.
     */
    public static int currentChannelId;

    /**
     * Proxy cached for currentChannelId, or null after a failed load.
     */
    public static AuthProxy currentProxy;

    static {
        int channelId = Channel.CHANNEL_ALI.channelId;
        // Starting at 0 means the first loadProxy call with any nonzero id builds a proxy.
        currentChannelId = 0;
        currentProxy = null;
    }

    public static AuthProxy getAuthProxy(Context context, int channelId) {
        Channel channel = Channel.parse(channelId);
        // Unknown ids return null and leave the cached proxy and channel id untouched.
        if (channel == null) {
            return null;
        }
        // Some channels share a plugin file and differ only by class name; CHANNEL_BJ_CM and
        // CHANNEL_CM_ALL both load 600001.dat.
        switch (channel) {
            case CHANNEL_BJ_CM:
                currentProxy = loadProxy(context, channelId, "600001.dat", "com.drarano.authcmcc.auth.BjCmAuthHelper");
                break;
            case CHANNEL_CM:
                currentProxy = loadProxy(context, channelId, "600002.dat", "com.drarano.authcmic.auth.CmAuthHelper");
                break;
            case CHANNEL_ALI:
                currentProxy = loadProxy(context, channelId, "600003.dat", "com.drarano.authali.auth.ALiAuthHelper");
                break;
            case CHANNEL_CM_ALL:
                currentProxy = loadProxy(context, channelId, "600001.dat", "com.drarano.authcmcc.auth.CmAllAuthHelper");
                break;
            case CHANNEL_HB_CM:
                currentProxy = loadProxy(context, channelId, "600002.dat", "com.drarano.authcmic.auth.HbCmAuthHelper");
                break;
            case CHANNEL_SH_CM:
                currentProxy = loadProxy(context, channelId, "600002.dat", "com.drarano.authcmic.auth.ShCmAuthHelper");
                break;
            // A parsed channel with no case here keeps the previous proxy, and that proxy is
            // returned as is.
            default:
                break;
        }
        return currentProxy;
    }

    /**
     * 加载认证代理类
     *
     * @param context    上下文
     * @param channelId  渠道ID
     * @param pluginName 动态库名字
     * @param className  认证类名字
     * @return 认证代理类
     */
    public static AuthProxy loadProxy(Context context, int channelId, String pluginName, String className) {
        // A matching id returns the cache without reloading. An id of 0 therefore also returns
        // whatever is cached.
        if (channelId == currentChannelId) {
            return currentProxy;
        }
        try {
            // A nonzero current id means another channel's proxy was loaded before, so this call
            // is a switch rather than a first load.
            if (currentChannelId != 0) {
                LogUtil.i("AuthHelperFactory", "切换渠道changeId = " + channelId);
            }
            Object proxy;
            // selectPlugin has to run before getCurrentPlugin so that the instance is created from
            // the chosen plugin file.
            if (FeatureFlags.useSdkProxy) {
                //获取PluginManager实例，调用selectPlugin方法选择动态库
                PluginManager.getInstance(context).selectPlugin(pluginName);
                //  通过createPlugin来产生对应的类实例，需要传入对应的类名
                proxy = PluginManager.getInstance(context).getCurrentPlugin().createPlugin(className);
            } else {
                proxy = loadProxyInstance(className);
            }
            // The channel id is only kept after a non-null proxy is cast. Any exception clears the
            // proxy and channel id and returns null.
            currentProxy = (AuthProxy) proxy;
            currentChannelId = proxy != null ? channelId : 0;
        } catch (Exception error) {
            currentProxy = null;
            currentChannelId = 0;
            error.printStackTrace();
        }
        return currentProxy;
    }

    /**
     * Calls the class's public static no-argument getInstance by reflection, passing null as the
     * receiver because the method is static. Each failure is printed, logged and turned into null,
     * which loadProxy then stores as an empty cache.
     */
    public static Object loadProxyInstance(String className) {
        try {
            LogUtil.d("AuthHelperFactory", "load class " + className);
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getMethod("getInstance");
            return method.invoke(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            LogUtil.e("AuthHelperFactory", e.getMessage());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtil.e("AuthHelperFactory", e.getMessage());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogUtil.e("AuthHelperFactory", e.getMessage());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            LogUtil.e("AuthHelperFactory", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("AuthHelperFactory", e.getMessage());
        }
        return null;
    }
}
