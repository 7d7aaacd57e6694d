/*
 * A SeekBar whose touch handling can be switched off. After setScrollable(false), touch events are
 * refused, so the user cannot drag the thumb, while code can still set progress.
 */
package com.brilerio.activity.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class ScrollableSeekBar extends SeekBar {

    private boolean isScrollable = true;

    public ScrollableSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public ScrollableSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollableSeekBar(Context context) {
        super(context);
    }

    public void setScrollable(boolean scroll) {
        this.isScrollable = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super leaves the event unconsumed, so the rest of that
        // gesture is not delivered here.
        if (isScrollable) {
            return super.onTouchEvent(event);
        }
        return false;
    }
}
