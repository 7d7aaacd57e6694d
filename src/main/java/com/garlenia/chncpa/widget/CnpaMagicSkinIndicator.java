/*
 * Skinnable version of the bottom-line indicator. It draws the same horizontal line from the
 * indicator container's width to the right edge, but its thickness, color and shadow follow
 * SkinUiUtils. The constructor reads two attributes by index: index 0 is a line width in dp, used
 * only in skin model 1, and index 1 is a skin number passed to cnpaMagicIndicatorColor. Color and
 * shadow are reapplied on every draw, so a skin change shows on the next redraw without rebuilding
 * the view.
 */
package com.garlenia.chncpa.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.utils.SkinUiUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CnpaMagicSkinIndicator extends MagicIndicator {

    private Paint mPaint;
    private Context context;
    private int mTriangleHeight;
    private float lineHeight = 0;
    private int color;
    private Integer mSwitchSkinNumber = 0;

    public CnpaMagicSkinIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read by position in the styleable array, so reordering the declared
        // attributes changes which value lands in width and skin number.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CnpaMagicSkinIndicator);
        mSwitchSkinNumber = attributes.getInt(1, 0);
        if (SkinUiUtils.INSTANCE.getSkinModel()==1){
            // Outside skin model 1 the configured width is ignored and the line is 1 dp.
            lineHeight = UIUtil.dip2px(context, attributes.getFloat(0, 1f));
        }else {
            lineHeight = UIUtil.dip2px(context, 1);
        }

        // The TypedArray is recycled only after both indexes have been read; reading it afterwards
        // is not allowed.
        attributes.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        color = SkinUiUtils.INSTANCE.cnpaMagicIndicatorColor(context, mSwitchSkinNumber);
        if (SkinUiUtils.INSTANCE.getSkinModel()==1){
            // Adds a 1 px blurred shadow offset by 0.1 px in the resource's color.
            mPaint.setShadowLayer(1, 0.1f, 0.1f, ContextCompat.getColor(getContext(), R.color.color_990707));
        }
        mPaint.setColor(color);
        mTriangleHeight = UIUtil.dip2px(context, 10);
        mPaint.setStrokeWidth(lineHeight);
    }

    @Override
    public void setNavigator(IPagerNavigator navigator) {
        super.setNavigator(navigator);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Recomputing the color on every draw lets it track skin changes made after construction.
        color = SkinUiUtils.INSTANCE.cnpaMagicIndicatorColor(context, mSwitchSkinNumber);
        mPaint.setColor(color);
        // The shadow is only ever added here, never cleared, so it stays on the paint if the skin
        // model later changes.
        if (SkinUiUtils.INSTANCE.getSkinModel()==1){
            mPaint.setShadowLayer(1, 0.1f, 0.1f, ContextCompat.getColor(getContext(), R.color.color_990707));
        }
        float start = 0;
        if (getNavigator() instanceof CommonNavigator && ((CommonNavigator) getNavigator()).getChildCount() != 0) {
            ViewGroup t = (ViewGroup) ((CommonNavigator) getNavigator()).getChildAt(0);
            LinearLayout topTabContainer = t.findViewById(R.id.indicator_container);
            start = topTabContainer.getWidth();
        }
        // Same placement as the constructor setup: start is 0 without a populated CommonNavigator,
        // and the line sits half the triangle height above the bottom.
        canvas.drawLine(start, getHeight() - mTriangleHeight / 2, getWidth(), getHeight() - mTriangleHeight / 2, mPaint);
        super.dispatchDraw(canvas);
    }

}
