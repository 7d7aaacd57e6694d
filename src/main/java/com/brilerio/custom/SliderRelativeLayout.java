package com.brilerio.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.brilerio.activity.LockScreenActivity;

/**
 * The lock screen's slider: a drag to the right over more than half its width unlocks, which it
 * tells the screen's handler with LockScreenActivity.MSG_LOCK_SUCESS.
 */
public class SliderRelativeLayout extends RelativeLayout {

	private Handler mainHandler;
	private float downX;

	public SliderRelativeLayout(Context context) {
		super(context);
	}

	public SliderRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMainHandler(Handler handler) {
		mainHandler = handler;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			return true;
		case MotionEvent.ACTION_UP:
			if (event.getX() - downX > getWidth() / 2f && mainHandler != null) {
				mainHandler.sendEmptyMessage(LockScreenActivity.MSG_LOCK_SUCESS);
			}
			return true;
		default:
			return true;
		}
	}
}
