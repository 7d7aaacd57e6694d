/*
 * Text view showing the phone number, styled from a Params with fallbacks for color and size.
 * AuthLayout reads the same Params' offsets to place it vertically.
 */
package com.drarano.allnetlogin;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.drarano.allnetlogin.sdk.auth.AuthUiConfig;

/**
 * 用户号码
 */
public final class NumberView extends TextView {

    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#222222");

    public Params params;

    public NumberView(Context context, Params params) {
        super(context);
        this.params = params;
        applyParams();
    }

    public Params getParams() {
        return params;
    }

    public final void applyParams() {
        setText(params.number);
        int textColor = params.color;
        // A color of 0 counts as unset and becomes the dark gray default.
        setTextColor(textColor == 0 ? DEFAULT_TEXT_COLOR : textColor);
        int textSize = params.size;
        // Size is in sp; an unset or negative size becomes 18sp.
        setTextSize(textSize > 0 ? textSize : 18.0F);
    }

    public static final class Params {

        public String number;

        public int color;

        public int size;

        public int offsetY;
        public int offsetYBottom;

        /**
         * Copies only color, size and offsets. number stays null, so the view shows no text until
         * number is assigned and applyParams runs again.
         */
        public static Params fromConfig(AuthUiConfig uiConfig) {
            Params params = new Params();
            params.color = uiConfig.getNumberColor();
            params.size = uiConfig.getNumberSize();
            params.offsetY = uiConfig.getNumFieldOffsetY();
            params.offsetYBottom = uiConfig.getNumFieldOffsetY_B();
            return params;
        }
    }
}
