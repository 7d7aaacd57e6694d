/*
 * Collects helpers for the auth SDK: device checks for mobile data and carrier, time parsing, a
 * shared single-thread executor, default AuthInfo values, AuthProxy loading and JSON result
 * strings. curOperator reads the SIM's MCC+MNC, and getType maps it to carrier code 1, 2 or 3, or
 * 0 when unknown; getColumnNameByOperator turns that code into a short label.
 * loadAuthProxyFromAuthInfo asks AuthHelperFactory for a proxy by channel and initializes it with
 * the context from getPluginContext. The two getTokenResult overloads build the result JSON by
 * hand, so a token that is already a JSON object is embedded unquoted.
 */
package com.drarano.allnetlogin.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.drarano.allnetlogin.FeatureFlags;
import com.drarano.allnetlogin.AuthHelperFactory;
import com.drarano.allnetlogin.AssetCopier;
import com.drarano.allnetlogin.PluginManager;
import com.drarano.allnetlogin.sdk.auth.AuthInfo;
import com.drarano.allnetlogin.sdk.auth.AuthProxy;
import com.drarano.allnetlogin.sdk.auth.Channel;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    public static final String TAG = "Util";
    /**
     * One shared worker thread, so tasks submitted here, including copyDat2Cache, run one at a
     * time in submission order.
     */
    public static final ExecutorService executorService =
            Executors.newSingleThreadExecutor();

    public static String getUuid() {
        UUID uuid = UUID.randomUUID();
        // Removing the four dashes leaves 32 hex characters.
        return uuid.toString().replaceAll("-", "");
    }

    public static boolean isMobileEnabled(Context context) {
        // Defaults to true, so any reflection failure reports mobile data as enabled.
        boolean mobileDataEnabled = true;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getMobileDataEnabled is looked up by reflection and made accessible because it is
            // not part of the public ConnectivityManager API.
            Method getMobileDataEnabledMethod =
                    ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabledMethod.setAccessible(true);
            return (Boolean) getMobileDataEnabledMethod.invoke(cm);
        } catch (Exception e) {
            LogUtil.e(TAG, "isMobileEnabled exception: " + e.getMessage());
        }
        return mobileDataEnabled;
    }


    //在后台线程把dat文件拷贝到缓存目录
    public static void copyDat2Cache(Context context) {
        // When the flag is off, no task is queued and nothing is copied.
        if (FeatureFlags.useSdkProxy) {
            executorService.execute(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    // The NBS pre and post hooks bracket the copies, so the whole task is traced
                    // as one unit.
                    NBSRunnableInspect handler = this.nbsHandler;
                    if (handler != null) {
                        handler.preRunMethod();
                    }
                    // The three assets are copied in this order on the executor thread, never on
                    // the caller's thread.
                    AssetCopier.copyAssetToCache(context, "600001.dat");
                    AssetCopier.copyAssetToCache(context, "600002.dat");
                    AssetCopier.copyAssetToCache(context, "600003.dat");
                    NBSRunnableInspect endHandler = this.nbsHandler;
                    if (endHandler != null) {
                        endHandler.sufRunMethod();
                    }
                }
            });
        }
    }


    public static int curOperator(Context context) {
        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // 0 is returned for a missing telephony service, an absent SIM, a failed fallback or
            // any exception.
            if (null == tel) {
                return 0;
            }
            if (TelephonyManager.SIM_STATE_ABSENT == tel.getSimState()) {
                return 0;
            }
            String operator = tel.getSimOperator();
            // The subscriber ID fallback is tried only when the SIM operator is empty,
            // READ_PHONE_STATE is granted and the SDK is Android 9 or lower. Otherwise an empty
            // operator reaches getType and yields 0, and a null one throws there and is caught,
            // also giving 0.
            if (TextUtils.isEmpty(operator) && checkSelfPermission(context) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                String subscriberId = tel.getSubscriberId();
                if (!TextUtils.isEmpty(subscriberId) && subscriberId.length() >= 5) {
                    // The first five digits of the subscriber ID are its MCC+MNC, for example
                    // 46000 followed by more digits maps to 1.
                    operator = subscriberId.substring(0, 5);
                    return getType(operator);
                }
                return 0;
            }
            return getType(operator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static boolean checkSelfPermission(Context context) {
        return context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 根据MCC+MNC返回运营商类型：1 移动，2 联通，3 电信，0 未知
     */
    public static int getType(String operator) {

        // Matching is exact string equality, so 46011 gives 3, while a longer code such as 460001
        // or one with spaces falls through to 0.
        if (operator.equals("46000") || operator.equals("46002") || operator.equals("46004") || operator.equals("46007")) {
            return 1;
        }

        if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
            return 2;
        }

        if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
            return 3;
        }

        return 0;
    }


    public static String getColumnNameByOperator(int opr) {
        // Codes other than 1, 2 or 3, including 0, return unknown.
        if (opr == 1) {
            return "mce";
        } else if (opr == 3) {
            return "tca";
        } else if (opr == 2) {
            return "ucb";
        }
        return "unknown";
    }


    /**
     * 将yyyy-MM-dd HH:mm:ss X 带有时区的时间戳转换long类型
     *
     * @param timestamp yyyy-MM-dd HH:mm:ss X格式
     * @return long 类型的时间戳，解析失败返回-1
     */
    public static long getTimeFromString(String timestamp) {
        SimpleDateFormat simpleDateFormat;
        // Above Android 6.0 the pattern also parses a trailing ISO zone offset. On 6.0 and below
        // the zone is left out, parsing stops after the seconds and the device's default zone
        // applies.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss X");
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        long time;
        try {
            Date date = simpleDateFormat.parse(timestamp);
            time = date.getTime();
        } catch (ParseException e) {
            LogUtil.e(TAG, "getTimeFromString exception: " + e.getMessage());
            // -1 marks a failed parse, so callers must check for it before using the value as a
            // time.
            time = -1;
        }
        return time;
    }

    public static AuthInfo getDefaultAuthInfo(int channelId) {

        AuthInfo authInfo = new AuthInfo();
        authInfo.setChannelId(channelId);

        // Both of these channels share one app id and key. CHANNEL_ALI sets only an app id with no
        // key, and any other channel gets neither.
        if (channelId == Channel.CHANNEL_BJ_CM.channelId || channelId == Channel.CHANNEL_CM_ALL.channelId) {
            authInfo.setAppId("YOUR_CM_ALL_APP_ID");
            authInfo.setAppKey("YOUR_CM_ALL_APP_KEY");
        } else if (channelId == Channel.CHANNEL_CM.channelId) {
            authInfo.setAppId("YOUR_CM_APP_ID");
            authInfo.setAppKey("YOUR_CM_APP_KEY");
        } else if (channelId == Channel.CHANNEL_ALI.channelId) {
            authInfo.setAppId("7+viQNo/0vuWqBxEIvdhzpabSevagHRH0cBhwE51oUkB+8FGmReyNDWKtzVvimo7ZFlQDDwn/VgGMBHVs3/O59MSmpDtfJC+9omiJ80yHEuVHtc/1ilWdk6t94btmzlI5m6XFM6Yg7RSLM+NR+acxoBgF4eLlIw6B4CO1Prs1Czwn8Oj2dzlXOpfwhSxSJ2hK9CliGjKu5WZoP4/lb9+hdYRtugqK7wf/cnDAXl67tWoCMGrLLkIgnfqiUZohNgCvcDgOcE1JahPcUS0Qefxmbo3SYS0ZR0XQFHLgGsmTtD=");
        }

        // All three carrier switches are set to 1 for every channel, whatever the branch above.
        authInfo.setCtEnabled(1);
        authInfo.setCuEnabled(1);
        authInfo.setCmEnabled(1);
        return authInfo;
    }

    public static AuthProxy loadAuthProxyFromAuthInfo(Context context, AuthInfo authInfo) {

        // Returns null both for a null AuthInfo and when the factory has no proxy for the channel,
        // so callers must handle null.
        if (authInfo == null) return null;
        int channelId = authInfo.getChannelId();

        AuthProxy authProxy = AuthHelperFactory.getAuthProxy(context, channelId);
        if (authProxy == null) {
            return null;
        }
        // init receives the plugin's context rather than the caller's when a plugin is current.
        authProxy.init(getPluginContext(context), authInfo);

        return authProxy;
    }

    public static ExecutorService getExecutorService() {
        return executorService;
    }

    public static Context getPluginContext(Context context) {
        // Falls back to the given context when no plugin is current; otherwise it returns the
        // current plugin's own context.
        if (PluginManager.getInstance(context).getCurrentPlugin() == null)
            return context;
        else
            return PluginManager.getInstance(context).getCurrentPlugin().getContext();
    }

    /**
     * For example, success true, message ok and token abc give
     * {"resultCode":80000,"resultMessage":"ok","token":"abc"}; a failure uses 40000 and the key
     * reason.
     */
    public static String getTokenResult(boolean success, String message, String token) {
        StringBuilder result = new StringBuilder();
        result.append("{");
        result.append("\"resultCode\":");
        result.append(success ? 80000 : 40000);
        result.append(",");
        result.append("\"resultMessage\":");
        // String.valueOf turns a null message into the text null, which quote then wraps in
        // quotes.
        result.append(JSONObject.quote(String.valueOf(message)));
        result.append(",");
        result.append(success ? "\"token\":" : "\"reason\":");
        boolean json = true;
        try {
            // The parse is only a test. A token that parses as a JSON object is appended raw as a
            // nested object, and anything else, including an array such as [1], is quoted as a
            // string.
            new JSONObject(token);
        } catch (JSONException ignored) {
            //不是json格式，加双引号
            json = false;
        }
        if (!json)
            result.append(JSONObject.quote(String.valueOf(token)));
        else
            result.append(token);
        result.append("}");
        return result.toString();
    }

    /**
     * Same layout as the boolean overload, but the caller chooses the code and the third value
     * always goes under the key reason.
     */
    public static String getTokenResult(int code, String message, String token) {
        StringBuilder result = new StringBuilder();
        result.append("{");
        result.append("\"resultCode\":");
        result.append(code);
        result.append(",");
        result.append("\"resultMessage\":");
        result.append(JSONObject.quote(String.valueOf(message)));
        result.append(",");
        result.append("\"reason\":");
        boolean json = true;
        try {
            new JSONObject(token);
        } catch (JSONException ignored) {
            //reason不是json格式，加双引号
            json = false;
        }
        if (!json)
            result.append(JSONObject.quote(String.valueOf(token)));
        else
            result.append(token);
        result.append("}");
        return result.toString();
    }
}
