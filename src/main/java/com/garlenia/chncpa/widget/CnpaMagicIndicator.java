/*
 * MagicIndicator that draws a 1 dp theme-colored horizontal line under its contents before they
 * draw. The line starts at the width of the navigator's indicator container and runs to the right
 * edge. It sits half the triangle height above the bottom. Both constructors set up the same
 * paint, so either inflation path draws the same line.
 */
package com.garlenia.chncpa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garlenia.chncpa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CnpaMagicIndicator  extends MagicIndicator {

    private Paint mPaint;
    private Context context;
    private int mTriangleHeight;
    private int lineHeight;
    private int color;

    public CnpaMagicIndicator(Context context) {
        super(context);
        this.context = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        color = ContextCompat.getColor(context, R.color.color_theme);
        mPaint.setColor(color);
        lineHeight = UIUtil.dip2px(context, 1);
        mTriangleHeight = UIUtil.dip2px(context, 10);
        mPaint.setStrokeWidth(lineHeight);
    }

    public CnpaMagicIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        color = ContextCompat.getColor(context, R.color.color_theme);
        mPaint.setColor(color);
        lineHeight = UIUtil.dip2px(context, 1);
        mTriangleHeight = UIUtil.dip2px(context, 10);
        mPaint.setStrokeWidth(lineHeight);
    }

    @Override
    public void setNavigator(IPagerNavigator navigator) {
        super.setNavigator(navigator);
        // Redraws so dispatchDraw measures the new navigator's container instead of keeping the
        // old start position.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float start = 0;
        // The start stays 0 for a navigator that is not a CommonNavigator or has no children.
        // Otherwise the first child must contain R.id.indicator_container, because its width is
        // read without a null check.
        if (getNavigator() instanceof CommonNavigator && ((CommonNavigator) getNavigator()).getChildCount() != 0) {
            ViewGroup t = (ViewGroup) ((CommonNavigator) getNavigator()).getChildAt(0);
            LinearLayout topTabContainer = t.findViewById(R.id.indicator_container);
            start = topTabContainer.getWidth();
        }
        // The y value uses integer division; for example, a 40 px view and a 20 px triangle height
        // give a line at y 30.
        canvas.drawLine(start, getHeight() - mTriangleHeight / 2, getWidth(), getHeight() - mTriangleHeight / 2, mPaint);
        // Drawing the line before super puts the navigator's children on top of it.
        super.dispatchDraw(canvas);
    }

}
