/*
 * Draws a stroked arc that grows clockwise from the top as setMainProgress goes from 0 to 100,
 * redrawing after each progress or colour change.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download's progress (0..100) as an arc.
 */
public class CircleProgress extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int progress;

	public CircleProgress(Context context) {
		this(context, null);
	}

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		// Stroke width is 4dp in pixels, e.g. 8 px at density 2.
		paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
		paint.setColor(0xFF2F7DE2);
	}

	public void setMainProgress(int progress) {
		// Clamps into 0..100, so 150 becomes 100 and -5 becomes 0.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	public void setPaintColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Insets by half the stroke so the arc's outer edge stays inside the view.
		float inset = paint.getStrokeWidth() / 2;
		oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
		// Starts at -90 degrees (the top) and sweeps progress*3.6, so 25 gives 90 degrees, a
		// quarter circle.
		canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
	}
}
