/*
 * Draws a pager indicator: a baseline across the bottom of the view, a gap around a moving anchor,
 * two upturned arcs at the ends of the gap, and three short vertical strokes at the anchor. The
 * pager passes tab geometry through onPositionDataProvide and scroll progress through
 * onPageScrolled. onPageScrolled sets mAnchorX and invalidates. onDraw then picks colors from the
 * skin number and paints everything relative to that anchor and the bottom edge of the view.
 * onPageScrolled does nothing until position data has been provided.
 */
package com.garlenia.chncpa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.garlenia.chncpa.R;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.utils.SkinSelectorUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

@NBSInstrumented
public class HomePagerSkinIndicator extends View implements IPagerIndicator {
    /**
     * Stroke width of the anchor strokes, set in init to 2 dp converted to pixels.
     */
    private int lineHeight;
    private int mTriangleHeight;
    /**
     * Horizontal gap between each side stroke and the end of the baseline, and also the side of
     * the square each end arc is drawn in.
     */
    private int mArcHeight;
    private int mTriangleWidth;
    /**
     * Color of the baseline and end arcs, painted with mArcPaint. onDraw recomputes it on every
     * pass, so a value from setLineColor lasts only until the next draw.
     */
    private int mLineColor;
    /**
     * Color of the three anchor strokes, painted with mPaint.
     */
    private int mLineArcColor;
    /**
     * Horizontal pixel position of the indicator's center, interpolated between tab centers in
     * onPageScrolled.
     */
    private float mAnchorX;
    private float mYOffset;
    private Interpolator mStartInterpolator;
    private boolean mReverse;
    private Paint mPaint;
    private Paint mStorkeLinePaint;
    private Paint mArcPaint;
    private List<PositionData> mPositionDataList;
    /**
     * Chooses the coloring in onDraw: 0 uses the theme color, 1 uses white strokes with a shadow,
     * and any other value reads a configured color string.
     */
    private int mSwitchSkinNumber = 0;
    private double line_height = 1;
    /**
     * Read only when mSwitchSkinNumber is 1: 0 makes the baseline white and any other value makes
     * it the red resource color.
     */
    private int mSkinModel;

    public HomePagerSkinIndicator(Context context) {
        super(context);
        mStartInterpolator = new LinearInterpolator();
        init(context);

    }

    /**
     * The fields are assigned before init because init reads line_height to size the arc stroke;
     * the one-argument constructor leaves it at 1.
     */
    public HomePagerSkinIndicator(Context context, int switch_skin_number, int skinModel, double line_height) {
        super(context);
        mStartInterpolator = new LinearInterpolator();
        this.mSwitchSkinNumber = switch_skin_number;
        this.mSkinModel = skinModel;
        this.line_height = line_height;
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
        // line_height is in dp, so 1 dp on a density-3 screen gives a baseline and arcs 3 px
        // thick.
        mArcPaint.setStrokeWidth(UIUtil.dip2px(context, line_height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSwitchSkinNumber == 0) {
            int colorbule = ContextCompat.getColor(getContext(), R.color.color_theme);

            mLineArcColor = colorbule;
            mLineColor = colorbule;
        } else if (mSwitchSkinNumber == 1) {
            int colorWhite = ContextCompat.getColor(getContext(), R.color.color_white);
            int colorRed = ContextCompat.getColor(getContext(), R.color.color_990707);
            mLineArcColor = colorWhite;
            if (mSkinModel == 0) {
                mLineColor = colorWhite;
            } else {
                mLineColor = colorRed;
            }
            mPaint.setShadowLayer(1f, 0.1f, 0.1f, ContextCompat.getColor(getContext(), R.color.color_990707));
            mArcPaint.setShadowLayer(1f, 0.1f, 0.1f, ContextCompat.getColor(getContext(), R.color.color_990707));
        } else {
            String color1 = ConstantUtils.INSTANCE.getIndicatorLineColor();
            int titleStrColor1 = SkinSelectorUtil.INSTANCE.stringToColor(
                    getContext(),
                    R.color.color_theme,
                    color1);
            mLineArcColor = titleStrColor1;
            mLineColor = titleStrColor1;
        }

        // The paints cross over: mPaint, which draws the anchor strokes, takes mLineArcColor, and
        // mArcPaint, which draws the baseline and arcs, takes mLineColor.
        mPaint.setColor(mLineArcColor);
        mArcPaint.setColor(mLineColor);
        mPaint.setStyle(Paint.Style.FILL);

        // The center stroke runs from the triangle height above the bottom down to the bottom
        // edge. The two side strokes sit half the triangle width to either side and span from a
        // quarter to three quarters of that height. At density 2 the height is 20 px and the width
        // 24 px, so the side strokes are 12 px left and right of the anchor, from y = h-5 to y =
        // h-15.
        canvas.drawLine(mAnchorX, getHeight() - mTriangleHeight, mAnchorX, getHeight(), mPaint);
        canvas.drawLine(mAnchorX - mTriangleWidth / 2, getHeight() - mTriangleHeight / 4, mAnchorX - mTriangleWidth / 2, getHeight() - mTriangleHeight * 3 / 4, mPaint);
        canvas.drawLine(mAnchorX + mTriangleWidth / 2, getHeight() - mTriangleHeight / 4, mAnchorX + mTriangleWidth / 2, getHeight() - mTriangleHeight * 3 / 4, mPaint);

        mArcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The baseline sits half the triangle height above the bottom and stops mArcHeight short
        // of each side stroke, leaving room for the arcs. At density 2 with mAnchorX = 100, width
        // 24 and arc height 16, the left segment ends at x = 72 and the right one starts at x =
        // 128.
        canvas.drawLine(0, getHeight() - mTriangleHeight / 2, mAnchorX - mTriangleWidth / 2 - mArcHeight, getHeight() - mTriangleHeight / 2, mArcPaint);
        canvas.drawLine(mAnchorX + mTriangleWidth / 2 + mArcHeight, getHeight() - mTriangleHeight / 2, getWidth(), getHeight() - mTriangleHeight / 2, mArcPaint);

        mArcPaint.setStyle(Paint.Style.STROKE);
        // Each rectangle is an mArcHeight square whose bottom center lies on a baseline end. With
        // the numbers above, rectF1 spans x 64..80 and is centered on x 72. Angles run clockwise
        // from three o'clock, so 45..90 on the left and 90..135 on the right are the lower arcs
        // that leave the line ends and curl up toward the anchor.
        RectF rectF1 = new RectF(mAnchorX - mTriangleWidth / 2 - mArcHeight - (mArcHeight / 2), getHeight() - mTriangleHeight / 2 - mArcHeight, mAnchorX - mTriangleWidth / 2 - mArcHeight / 2, getHeight() - mTriangleHeight / 2);
        RectF rectF2 = new RectF(mAnchorX + mTriangleWidth / 2 + mArcHeight / 2, getHeight() - mTriangleHeight / 2 - mArcHeight, mAnchorX + mTriangleWidth / 2 + mArcHeight + mArcHeight / 2, getHeight() - mTriangleHeight / 2);
        canvas.drawArc(rectF1, 45, 45, false, mArcPaint);
        canvas.drawArc(rectF2, 90, 45, false, mArcPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no position data there is nothing to interpolate, so the anchor keeps its last
        // value and no redraw happens.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        // For the last tab, position+1 is out of range, so the helper produces imitated position
        // data instead of indexing the list.
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        float leftX = current.mLeft + (current.mRight - current.mLeft) / 2;
        float rightX = next.mLeft + (next.mRight - next.mLeft) / 2;
        // The anchor moves from the center of the current tab toward the center of the next one by
        // the interpolated offset. Centers 50 and 150 with offset 0.3 and the linear interpolator
        // give 80.
        mAnchorX = leftX + (rightX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        invalidate();


    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is stored by reference and read on every scroll event.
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
     * A null interpolator is replaced by a linear one, so onPageScrolled can always call
     * getInterpolation.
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

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }
}
