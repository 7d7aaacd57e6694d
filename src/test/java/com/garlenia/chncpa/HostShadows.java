package com.garlenia.chncpa;

import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host settings (robolectric.properties): the older version's tab shell (TabBarActivityGroup) hosts its screens
 * as embedded activities, which Robolectric's own TabHost shadow never starts. These shadows let the framework's
 * TabHost run and let ActivityThread start an embedded activity, as a device does.
 */
public class HostShadows {

    /** The framework's own TabHost code runs (Robolectric's shadow only records the tabs). */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /** The framework's own TabSpec code runs, so an intent tab starts its activity. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** No SDK sandbox on this host: Robolectric's package manager does not answer the sandbox's package name. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
