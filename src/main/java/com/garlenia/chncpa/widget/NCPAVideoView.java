/*
 * Video view subclass that adds no behavior. Its constructors chain to the three-argument one,
 * passing null attributes and a zero default style.
 */
package com.garlenia.chncpa.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cntv.sdk.player.CNVideoView;

public class NCPAVideoView extends CNVideoView {
    public NCPAVideoView(Context context) {
        this(context, null);
    }

    public NCPAVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NCPAVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
