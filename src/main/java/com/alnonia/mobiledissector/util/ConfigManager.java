/*
 * Process-wide static configuration: manifest meta-data key names, session and page-view
 * thresholds, a property list, the debug flag that gates TrackerLog, and a custom server value,
 * plus checks on the active network. The threshold setters also clear isDefaultSetting, and
 * nothing here sets it back to true. Once either threshold is set, the configuration counts as
 * non-default for the rest of the process.
 */
package com.alnonia.mobiledissector.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.ArrayList;

public class ConfigManager {

    /**
     * These are the meta-data key names getMetaData looks up; FAILEDTIMES and TIMEOUT are read as
     * integers and the rest as strings.
     */
    public static String APPKEY = "GRIDSUMTRACKER_APPKEY";
    public static String CHANNEL = "GRIDSUMTRACKER_CHANNEL";
    public static String CAMPAIGN = "GRIDSUMTRACKER_PLATFORM";
    public static String MEDIUM = "GRIDSUMTRACKER_MEDIUM";
    public static String APPVERSION = "GRIDSUMTRACKER_APPVERSION";
    public static String FAILEDTIMES = "GRIDSUMTRACKER_FAILEDTIMES";
    public static String TIMEOUT = "GRIDSUMTRACKER_TIMEOUT";

    private static String customServer;

    public static boolean isDefaultSetting = true;
    /**
     * Both thresholds stay -1 until their setter runs.
     */
    private static int sessionDurationThreshold = -1;
    private static int pvNumberThreshold = -1;
    private static ArrayList<String> propertyList;
    private static boolean debug = false;


    public static boolean isDefaultSetting() {
        return isDefaultSetting;
    }

    public static int getSessionDurationThreshold() {
        return sessionDurationThreshold;
    }

    public static void setSessionDurationThreshold(int sessionDurationThreshold) {
        ConfigManager.sessionDurationThreshold = sessionDurationThreshold;
        isDefaultSetting = false;
    }

    public static int getPvNumberThreshold() {
        return pvNumberThreshold;
    }

    public static void setPvNumberThreshold(int pvNumberThreshold) {
        ConfigManager.pvNumberThreshold = pvNumberThreshold;
        isDefaultSetting = false;
    }

    public static ArrayList<String> getPropertyList() {
        return propertyList;
    }

    public static void setPropertyList(ArrayList<String> propertyList) {
        // Keeps the caller's list itself, so later changes to it show through getPropertyList.
        ConfigManager.propertyList = propertyList;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        ConfigManager.debug = debug;
    }

    /**
     * 获取LauncherAndroidManifest.xml <meta-data /> 节点的内容
     *
     * @param context
     * @param key
     * @return
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Integer keys default to 0, so a missing FAILEDTIMES or TIMEOUT entry returns "0",
            // while a missing string key returns null.
            if (key.equals(FAILEDTIMES) || key.equals(TIMEOUT))
                return String.valueOf(bundle.getInt(key, 0));
            return bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            TrackerLog.e("GSTracker", "packageName获取不到，原因：" + e.getStackTrace());
        } catch (NullPointerException e) {
            // A null meta-data bundle or a null key throws NullPointerException inside the try,
            // and the method then returns the empty string.
            TrackerLog.e("GSTracker", "NullPointer，原因：" + e.getStackTrace());
        }
        return "";
    }

    /**
     * 检查网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean networkIsAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getActiveNetworkInfo();
        // No active network means unavailable.
        if (info == null) return false;
        return info.isConnected();
    }

    /**
     * 检查网络是否可用且wifi是可用的
     *
     * @param context
     * @return
     */
    public static boolean networkIsFine(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getActiveNetworkInfo();
        // True only for a connected active network whose type name contains WIFI in any letter
        // case.
        return info != null && info.isConnected() && info.getTypeName().toUpperCase().contains("WIFI");

    }

    public static String getCustomServer() {
        return customServer;
    }

    public static void setCustomServer(String customServer) {
        ConfigManager.customServer = customServer;
    }
}
