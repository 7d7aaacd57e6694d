/*
 * An animated row of four thin white bars that looks like an audio level meter. createLayout adds
 * the bars with random heights. While running, a self-reposting Runnable re-rolls every bar's
 * height every 500 ms on the Handler of the constructing thread. start and stop toggle visibility
 * and the running flag. Window attach and detach pause the loop without clearing that flag, so the
 * animation resumes when the view is reattached.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilerio.R;
import com.daldemex.utils.DensityUtils;

public class SoundSpectrumView extends LinearLayout {

	private Context context;
	
	private static final int num = 4;
	
	private static final long rate = 500;
	
	/**
	 * The no-argument Handler uses the looper of the thread that builds the view, so the view must
	 * be created on a looper thread such as the UI thread.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Remembers the requested state so onAttachedToWindow can restart the loop after a detach.
	 */
	private boolean running;
	
	public SoundSpectrumView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		createLayout(context);
	}

	public SoundSpectrumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		createLayout(context);
	}

	public SoundSpectrumView(Context context) {
		super(context);
		this.context = context;
		createLayout(context);
	}

	private Runnable run=new Runnable() {
		
		@Override
		public void run() {
	
			int count=getChildCount();
			for(int i=0;i<count;i++){
				// The cast assumes every child is one of the ImageViews from createLayout.
				ImageView iv=(ImageView)getChildAt(i);			
				setImageView(iv);
				
			}

			handler.postDelayed(this, rate);
		}
	};
	
	private void createLayout(Context context){

	
		for(int i = 0; i < num; i++){
			ImageView imageView = new ImageView(context);
			imageView.setBackgroundColor(getResources().getColor(R.color.white));
			addView(setImageView(imageView));
		}
		
	}
	
	/**
	 * Bars are 2dp wide, 2 to 15dp tall, and bottom-aligned with a 2dp gap. Replacing the layout
	 * params triggers the relayout that animates the bars.
	 */
	private ImageView setImageView(ImageView iv) {
		int width=DensityUtils.dip2px(context, 2);
		int height=DensityUtils.dip2px(context, getRandomInt(2,15));
		LinearLayout.LayoutParams lp;
		lp = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(width, height));
		lp.gravity=Gravity.BOTTOM;
		lp.rightMargin=DensityUtils.dip2px(context, 2);
		iv.setLayoutParams(lp);
		return iv;
	}

	public void start(){
		setVisibility(View.VISIBLE);
		running = true;
		// Removing first prevents a second loop when start is called twice.
		handler.removeCallbacks(run);
		handler.post(run);
	}
	
	public void stop(){
		setVisibility(GONE);
		running = false;
		handler.removeCallbacks(run);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (running) {
			handler.removeCallbacks(run);
			handler.post(run);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(run);
		super.onDetachedFromWindow();
	}

    /**
     * For (2, 15) the range is 15 - 2 + 1 = 14. So Math.random() * 14 truncates to 0 through 13,
     * giving 2 through 15 inclusive.
     */
    private int getRandomInt(int min, int max) {
        if ((min > max) || (min < 0)) // 规定区间范围不合理
            return -1;
        return min + ((int) (Math.random() * (max - min + 1)));
    }

}
