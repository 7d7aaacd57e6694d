/*
 * Pager indicator that draws a small emblem at an anchor x: a center vertical bar, two shorter
 * bars beside it, and a horizontal line across the full width that breaks around them with short
 * arcs. onPositionDataProvide supplies the tab bounds. onPageScrolled moves the anchor between the
 * centers of the current and next tab and requests a redraw. onDraw paints everything in
 * mLineColor, which stays 0 (transparent) until setLineColor is called. Size setters change only
 * fields and do not redraw.
 */
package com.garlenia.chncpa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

@NBSInstrumented
public class HomePagerIndicator extends View implements IPagerIndicator {
    /**
     * mArcPaint, 1 dp wide, draws the side lines and arcs; mPaint, 2 dp wide, draws the vertical
     * bars.
     */
    private Paint mArcPaint;
    private Paint mPaint;
    private List<PositionData> mPositionDataList;

    private int mLineColor;
    private int mTriangleHeight;
    private int mTriangleWidth;
    private int lineHeight;
    private int mArcHeight;

    private float mAnchorX;
    private float mYOffset;

    private boolean mReverse;

    // 动画
    private Interpolator mStartInterpolator = new LinearInterpolator();

    /**
     * Only a Context constructor exists, so init runs exactly once, here.
     */
    public HomePagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        lineHeight = UIUtil.dip2px(context, 2);
        mPaint.setStrokeWidth(lineHeight);

        mTriangleWidth = UIUtil.dip2px(context, 12);
        mTriangleHeight = UIUtil.dip2px(context, 10);

        mArcHeight = UIUtil.dip2px(context, 8);

        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(UIUtil.dip2px(context,1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Colors are applied on each draw, so setLineColor takes effect at the next invalidate,
        // which it does not trigger itself.
        mPaint.setColor(mLineColor);
        mArcPaint.setColor(mLineColor);

        // The center bar covers the full triangle height at the bottom. The side bars sit half of
        // mTriangleWidth away and span from a quarter to three quarters of it; with an anchor of
        // 100 and a width of 24 px they fall at x 88 and 112.
        mPaint.setStyle(Paint.Style.FILL);
        //中间
        canvas.drawLine(mAnchorX, getHeight() - mTriangleHeight, mAnchorX, getHeight(), mPaint);

        //中间圈1
        canvas.drawLine(mAnchorX - mTriangleWidth/2, getHeight() - mTriangleHeight/4, mAnchorX - mTriangleWidth/2, getHeight() - mTriangleHeight *3/4, mPaint);
        //中间圈2
        canvas.drawLine(mAnchorX + mTriangleWidth/2, getHeight() - mTriangleHeight/4, mAnchorX + mTriangleWidth/2, getHeight() - mTriangleHeight *3/4, mPaint);

        // The side lines sit at half the triangle height and stop mArcHeight short of the side
        // bars; with an mArcHeight of 16 the left line ends at 72 and the right one starts at 128.
        mArcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 左
        canvas.drawLine(0, getHeight() - mTriangleHeight/2, mAnchorX - mTriangleWidth/2 - mArcHeight, getHeight() - mTriangleHeight/2, mArcPaint);
        // 右
        canvas.drawLine(mAnchorX + mTriangleWidth/2 + mArcHeight, getHeight() - mTriangleHeight/2, getWidth(), getHeight() - mTriangleHeight/2, mArcPaint);

        mArcPaint.setStyle(Paint.Style.STROKE);

        //左弧线
        RectF r1 = new RectF(mAnchorX - mTriangleWidth/2 - mArcHeight - mArcHeight/2, getHeight() - mTriangleHeight/2 - mArcHeight, mAnchorX - mTriangleWidth/2 - mArcHeight/2, getHeight() - mTriangleHeight/2);
        // With those numbers the left arc's box spans x 64..80 and the sweep runs from 45 to 90
        // degrees, measured clockwise from the right.
        canvas.drawArc(r1, 45, 45, false, mArcPaint);

        //右弧线
        RectF r2 = new RectF(mAnchorX + mTriangleWidth/2 + mArcHeight/2, getHeight() - mTriangleHeight/2 - mArcHeight, mAnchorX + mTriangleWidth/2 + mArcHeight + mArcHeight/2, getHeight() - mTriangleHeight/2);
        // The right arc's box spans x 120..136 and the sweep runs from 90 to 135 degrees, the
        // mirror of the left arc.
        canvas.drawArc(r2, 90, 45, false, mArcPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without position data the anchor stays where it was and nothing is redrawn.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        // Example: a current center of 50, a next center of 150 and an offset of 0.25 with the
        // linear interpolator give an anchor of 75.
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        float leftX;
        float nextX;
        leftX = current.mLeft + (current.mRight - current.mLeft) / 2;
        nextX = next.mLeft + (next.mRight - next.mLeft) / 2;

        mAnchorX = leftX + (nextX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only the instrumentation hooks run; the anchor moves solely through onPageScrolled.
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept by reference and no redraw happens until the next scroll callback.
        mPositionDataList = dataList;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
    }

    public int getTriangleHeight() {
        return mTriangleHeight;
    }

    public void setTriangleHeight(int triangleHeight) {
        mTriangleHeight = triangleHeight;
    }

    public int getTriangleWidth() {
        return mTriangleWidth;
    }

    public void setTriangleWidth(int triangleWidth) {
        mTriangleWidth = triangleWidth;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    /**
     * Null falls back to a linear interpolator, so onPageScrolled always has one to call.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public boolean isReverse() {
        return mReverse;
    }

    public void setReverse(boolean reverse) {
        mReverse = reverse;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float mYOffset) {
        this.mYOffset = mYOffset;
    }
}
