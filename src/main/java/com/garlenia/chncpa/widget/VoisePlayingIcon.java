/*
 * Animates four bars by reposting a Runnable every 80ms while playing is true. Each frame moves
 * every bar's height fraction by that bar's own step and then redraws. start posts the first
 * frame; stop cancels pending frames and resets fixed heights. The attach and detach hooks cancel
 * or restart the loop, so no frame runs while the view is off the window.
 */
package com.garlenia.chncpa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The small "now playing" icon of the music lists: a few bars that rise and fall while the row's
 * piece plays (start) and stand still at a low height when it does not (stop).
 */
public class VoisePlayingIcon extends View {
    private static final int BAR_COUNT = 4;
    private static final long FRAME_MS = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] heights = new float[BAR_COUNT];
    /**
     * Per-bar steps that change sign at either bound, so each bar bounces between 0.2 and 1 at its
     * own pace.
     */
    private final float[] steps = {0.17f, 0.23f, 0.13f, 0.19f};
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < BAR_COUNT; i++) {
                heights[i] += steps[i];
                // Example: 0.9 + 0.17 = 1.07 is clamped to 1, and the step becomes -0.17.
                if (heights[i] > 1f || heights[i] < 0.2f) {
                    steps[i] = -steps[i];
                    heights[i] = Math.max(0.2f, Math.min(1f, heights[i]));
                }
            }
            invalidate();
            // The loop goes on only while playing is true.
            if (playing) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#C8161E"));
        // The view starts still; visibility is left as the layout set it.
        stop();
    }

    public void start() {
        // Keeps a second start from posting a second, parallel loop.
        if (playing) {
            return;
        }
        playing = true;
        setVisibility(VISIBLE);
        post(tick);
    }

    public void stop() {
        playing = false;
        removeCallbacks(tick);
        for (int i = 0; i < BAR_COUNT; i++) {
            // The still heights are 0.3, 0.4, 0.5 and 0.6 of the inner height.
            heights[i] = 0.3f + 0.1f * i;
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            // Removing first means a frame still in the queue cannot double the loop.
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float slot = w / (float) BAR_COUNT;
        float bar = slot * 0.6f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Each bar fills 60% of its slot and is centred in it. Example: a 40px inner width
            // gives 10px slots and 6px bars that start 2px in.
            float left = getPaddingLeft() + i * slot + (slot - bar) / 2;
            // A height fraction is measured up from the bottom edge, so a bar's top is that far
            // above the bottom.
            float top = getPaddingTop() + h * (1f - heights[i]);
            canvas.drawRect(left, top, left + bar, getPaddingTop() + h, paint);
        }
    }
}
