package com.drarano.allnetlogin.sdk;

import android.view.View;

/**
 * Set up by the app on the custom view of the auth page (AuthUiConfig.UiConfigBuilder.setAuthLayoutResID),
 * once the view has been inflated.
 */
public abstract class AbstractViewDelegate {
    public abstract void onViewCreated(View view);
}
