/* Stand-in for the XXPermissions library: checks the runtime permissions and asks for the missing ones through a headless fragment. */
package com.hjq.permissions;

public final class Permission {
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
}
