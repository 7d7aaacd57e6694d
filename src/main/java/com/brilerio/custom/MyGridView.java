/*
 * A GridView that can either scroll as usual or measure itself to the full height of its content,
 * so it can sit inside another scrolling container. A styleable boolean read in the constructor
 * picks the mode, and setScroll can change it later.
 */
package com.brilerio.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import com.brilerio.R;

/**
 * 自定义网格控件 实现不滑动自适应大小，方便嵌套
 */
public class MyGridView extends GridView {
	private boolean isScroll;

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.mygridview);
		// Index 0 of the styleable array is read, and when the attribute is absent it defaults to
		// true, so the grid scrolls normally.
		isScroll = a.getBoolean(0, true);
		a.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (isScroll)
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		else {
			// A MeasureSpec keeps its mode in the top two bits, so shifting MAX_VALUE right by two
			// gives the largest size it can hold; AT_MOST with that size lets the grid grow to its
			// content height.
			int expandSpec = MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		}
	}

	public boolean isScroll() {
		return isScroll;
	}

	public void setScroll(boolean isScroll) {
		this.isScroll = isScroll;
	}

}
