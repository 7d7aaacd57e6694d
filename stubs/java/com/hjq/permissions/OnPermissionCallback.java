/* Stand-in for the XXPermissions library: checks the runtime permissions and asks for the missing ones through a headless fragment. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
