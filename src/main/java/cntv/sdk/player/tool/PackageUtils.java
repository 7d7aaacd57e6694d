package cntv.sdk.player.tool;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtils {
    /**
     * The app's own package info, or null when the package manager does not know it.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
