/*
 * Carries the auth page's look as values that the page reads through getters. UiConfigBuilder
 * writes straight into the one AuthUiConfig it creates up front, and build returns that same
 * object, so setters called after build still change it. The builder sets only some fields; the
 * rest keep Java's defaults of 0, null or false. getContentView is the only getter that does more
 * than return a field: it inflates the app's layout lazily with AuthManager's shared context and
 * caches the result.
 */
package com.drarano.allnetlogin.sdk.auth;

import android.view.LayoutInflater;
import android.view.View;

import com.drarano.allnetlogin.sdk.AbstractViewDelegate;
import com.drarano.allnetlogin.sdk.AuthManager;

/**
 * Style of the auth page (LoginAuthActivity): login button, number, privacy line, window and an
 * optional custom view of the app. Sizes and offsets are in dp, 0 meaning the page's default. Built
 * with {@link UiConfigBuilder}.
 */
public class AuthUiConfig {
    /**
     * A field ending in _B holds a separate value from its plain counterpart. The builder sets
     * privacyOffsetY_B but sets neither logBtnOffsetY_B nor numFieldOffsetY_B.
     */
    private String logBtnText;
    private int logBtnTextColor;
    private int logBtnTextSize;
    private int logBtnWidth;
    private int logBtnHeight;
    private int logBtnMarginLeft;
    private int logBtnMarginRight;
    private int logBtnOffsetY;
    private int logBtnOffsetY_B;
    private String logBtnBackgroundPath;
    private int numberColor;
    private int numberSize;
    private int numFieldOffsetY;
    private int numFieldOffsetY_B;
    private String privacyBefore;
    private String privacyEnd;
    private int privacyMarginLeft;
    private int privacyMarginRight;
    private int privacyOffsetY;
    private int privacyOffsetY_B;
    private int privacyTextSize;
    private boolean privacyState;
    private String clauseName;
    private String clauseName2;
    private String clauseUrl;
    private String clauseUrl2;
    private int clauseColor;
    private int clauseBaseColor;
    private String checkedImgPath;
    private String uncheckedImgPath;
    private int checkBoxImgWidth;
    private int checkBoxImgHeight;
    private int windowWidth;
    private int windowHeight;
    private int windowX;
    private int windowY;
    private boolean windowBottom;
    private int statusBarColor;
    private boolean lightColor;
    private String authPageActIn;
    private String activityOut;
    private int navBottomColor;
    /**
     * A value of 0 means there is no custom layout, and getContentView checks for 0 before
     * inflating.
     */
    private int authLayoutResId;
    private AbstractViewDelegate authLayoutDelegate;
    /**
     * Cache of the inflated custom view. Once it is set, every later call returns it and it is
     * never rebuilt, so the delegate only ever sees this first instance.
     */
    private View contentView;

    /**
     * Private so that instances can only come from UiConfigBuilder.
     */
    private AuthUiConfig() {
    }

    public String getLogBtnText() {
        return logBtnText;
    }

    public int getLogBtnTextColor() {
        return logBtnTextColor;
    }

    public int getLogBtnTextSize() {
        return logBtnTextSize;
    }

    public int getLogBtnWidth() {
        return logBtnWidth;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    public int getLogBtnMarginLeft() {
        return logBtnMarginLeft;
    }

    public int getLogBtnMarginRight() {
        return logBtnMarginRight;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public int getLogBtnOffsetY_B() {
        return logBtnOffsetY_B;
    }

    public String getLogBtnBackgroundPath() {
        return logBtnBackgroundPath;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }

    public int getNumFieldOffsetY_B() {
        return numFieldOffsetY_B;
    }

    public String getPrivacyBefore() {
        return privacyBefore;
    }

    public String getPrivacyEnd() {
        return privacyEnd;
    }

    public int getPrivacyMarginLeft() {
        return privacyMarginLeft;
    }

    public int getPrivacyMarginRight() {
        return privacyMarginRight;
    }

    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    public int getPrivacyOffsetY_B() {
        return privacyOffsetY_B;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    public String getClauseName() {
        return clauseName;
    }

    public String getClauseName2() {
        return clauseName2;
    }

    public String getClauseUrl() {
        return clauseUrl;
    }

    public String getClauseUrl2() {
        return clauseUrl2;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public int getClauseBaseColor() {
        return clauseBaseColor;
    }

    public String getCheckedImgPath() {
        return checkedImgPath;
    }

    public String getUncheckedImgPath() {
        return uncheckedImgPath;
    }

    public int getCheckBoxImgWidth() {
        return checkBoxImgWidth;
    }

    public int getCheckBoxImgHeight() {
        return checkBoxImgHeight;
    }

    public int getWindowWidth() {
        return windowWidth;
    }

    public int getWindowHeight() {
        return windowHeight;
    }

    public int getWindowX() {
        return windowX;
    }

    public int getWindowY() {
        return windowY;
    }

    public boolean isWindowBottom() {
        return windowBottom;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isLightColor() {
        return lightColor;
    }

    public String getAuthPageActIn() {
        return authPageActIn;
    }

    public String getActivityOut() {
        return activityOut;
    }

    /**
     * The app's custom view, inflated from the layout given to setAuthLayoutResID and handed to its
     * delegate the first time it is asked for; null when none was set.
     */
    public View getContentView() {
        // Inflation needs all three conditions: no cached view, a layout id other than 0, and
        // AuthManager.mContext already set. If the context is still null, the method returns null
        // now and tries again on the next call, because nothing has been cached.
        if (contentView == null && authLayoutResId != 0 && AuthManager.mContext != null) {
            // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's
            // root element, so any size given there must be applied again wherever the view is
            // attached.
            contentView = LayoutInflater.from(AuthManager.mContext).inflate(authLayoutResId, null);
            // The delegate runs once, right after inflation. It is skipped when only a layout id
            // was given.
            if (authLayoutDelegate != null) {
                authLayoutDelegate.onViewCreated(contentView);
            }
        }
        return contentView;
    }

    public static class UiConfigBuilder {
        /**
         * The single instance that every setter writes to and that build returns. The builder does
         * no copying and no validation.
         */
        private final AuthUiConfig config = new AuthUiConfig();

        public UiConfigBuilder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public UiConfigBuilder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public UiConfigBuilder setLogBtnTextSize(int size) {
            config.logBtnTextSize = size;
            return this;
        }

        public UiConfigBuilder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public UiConfigBuilder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public UiConfigBuilder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        /** The same margin on both sides of the privacy line. */
        public UiConfigBuilder setPrivacyMargin(int margin) {
            config.privacyMarginLeft = margin;
            config.privacyMarginRight = margin;
            return this;
        }

        public UiConfigBuilder setAppPrivacySize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public UiConfigBuilder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        /** Colour of the privacy text, then of the clause links. */
        public UiConfigBuilder setAppPrivacyColor(int baseColor, int clauseColor) {
            config.clauseBaseColor = baseColor;
            config.clauseColor = clauseColor;
            return this;
        }

        public UiConfigBuilder setPrivacyBefore(String text) {
            config.privacyBefore = text;
            return this;
        }

        public UiConfigBuilder setPrivacyEnd(String text) {
            config.privacyEnd = text;
            return this;
        }

        /**
         * Stores the first clause's name and URL together, so a second call replaces both.
         */
        public UiConfigBuilder setAppPrivacyOne(String name, String url) {
            config.clauseName = name;
            config.clauseUrl = url;
            return this;
        }

        /**
         * Works like setAppPrivacyOne but for the second clause's fields. Either clause can be
         * left unset, in which case its fields stay null.
         */
        public UiConfigBuilder setAppPrivacyTwo(String name, String url) {
            config.clauseName2 = name;
            config.clauseUrl2 = url;
            return this;
        }

        /**
         * Only the _B offset of the privacy line has a setter, so privacyOffsetY always stays 0.
         */
        public UiConfigBuilder setPrivacyOffsetY_B(int offsetY) {
            config.privacyOffsetY_B = offsetY;
            return this;
        }

        public UiConfigBuilder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public UiConfigBuilder setNavBottomColor(int color) {
            config.navBottomColor = color;
            return this;
        }

        public UiConfigBuilder setAuthLayoutResID(int layoutResId, AbstractViewDelegate delegate) {
            // A layout id of 0 turns off the custom view. The delegate is stored next to the id
            // and is called only from getContentView.
            config.authLayoutResId = layoutResId;
            config.authLayoutDelegate = delegate;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy. Two calls to build give the same object,
         * and reusing the builder changes configs that were already handed out.
         */
        public AuthUiConfig build() {
            return config;
        }
    }
}
