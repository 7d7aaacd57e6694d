// Stand-in for Vitamio (not served by Maven Central; native decoders): plain, nothing to initialise.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
    public static boolean isInitialized(Context context) {
        return true;
    }
}
