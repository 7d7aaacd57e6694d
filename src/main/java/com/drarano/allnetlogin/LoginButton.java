/*
 * Text view used as the one-tap login button, styled once at construction from a Params whose
 * fallbacks fill in unset values. Params.fromConfig copies the login-button settings out of an
 * AuthUiConfig. AuthLayout reads width, height, margins and offsets from the same Params when it
 * measures and places the button.
 */
package com.drarano.allnetlogin;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.drarano.allnetlogin.sdk.auth.AuthUiConfig;

/**
 * 一键登录按钮
 */
public final class LoginButton extends TextView {

    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#ffffff");

    public Params params;

    /**
     * Drawable id resolved from backgroundPath; 0 means the default background is used.
     */
    public int backgroundResId = 0;

    public LoginButton(Context context, Params params) {
        super(context);
        this.params = params;
        applyParams();
    }

    public Params getParams() {
        return params;
    }

    /**
     * 设置一键登录按钮TextView属性
     * 1、一键登录按钮文案
     * 2、一键登录按钮文案颜色
     * 3、一键登录按钮文案大小字符串
     */
    public final void applyParams() {
        String keyText = params.text;
        setText(TextUtils.isEmpty(keyText) ? getResources().getString(R.string.mn_auth_login_button_text) : keyText);
        int textColor = params.textColor;
        // A color of 0 is treated as unset and becomes white, so fully transparent black cannot be
        // configured.
        setTextColor(textColor == 0 ? DEFAULT_TEXT_COLOR : textColor);
        int textSize = params.textSize;
        // setTextSize with a bare number uses sp, so the fallback is 16sp.
        setTextSize(textSize <= 0 ? 16 : textSize);
        // 居中对齐
        setGravity(Gravity.CENTER);
        // 背景

        if (!TextUtils.isEmpty(params.backgroundPath)) {
            // getIdentifier returns 0 when the app package has no drawable with that name, and the
            // default background is then used below. If applyParams runs again with an empty path,
            // the earlier id is kept.
            backgroundResId = getResources().getIdentifier(params.backgroundPath,
                    "drawable",
                    getContext().getPackageName());
        }
        setBackgroundResource(backgroundResId == 0 ? R.drawable.mn_auth_login_bg : backgroundResId);
        // 状态
        setClickableAndEnabled(params.privacyState);

    }

    /**
     * 设置一键登录按钮是否可点击、可用
     */
    public void setClickableAndEnabled(boolean state) {
        // Clickable and enabled always change together. AuthLayout calls this whenever the privacy
        // checkbox changes.
        setClickable(state);
        setEnabled(state);
    }

    /**
     * Button settings in dp and sp. Zero or negative values count as unset and are replaced by
     * defaults in applyParams or AuthLayout.
     */
    public static final class Params {

        public String text;
        public int textColor;
        public int textSize;
        public int width;
        public int height;

        /**
         * 一键登录按钮背景图
         */
        public String backgroundPath;

        public int marginLeft;
        public int marginRight;

        public int offsetY;
        public int offsetYBottom;

        /**
         * Enabled state the button starts with, before the checkbox is touched.
         */
        public boolean privacyState;

        public static Params fromConfig(AuthUiConfig uiConfig) {
            Params params = new Params();
            params.text = uiConfig.getLogBtnText();
            params.textColor = uiConfig.getLogBtnTextColor();
            params.textSize = uiConfig.getLogBtnTextSize();
            params.width = uiConfig.getLogBtnWidth();
            params.height = uiConfig.getLogBtnHeight();
            params.backgroundPath = uiConfig.getLogBtnBackgroundPath();
            params.marginLeft = uiConfig.getLogBtnMarginLeft();
            params.marginRight = uiConfig.getLogBtnMarginRight();
            params.offsetY = uiConfig.getLogBtnOffsetY();
            params.offsetYBottom = uiConfig.getLogBtnOffsetY_B();
            params.privacyState = uiConfig.isPrivacyState();
            return params;
        }

        public int getHeight() {
            return height;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getWidth() {
            return width;
        }
    }
}
