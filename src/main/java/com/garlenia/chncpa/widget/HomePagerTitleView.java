/*
 * A tab title that blends its text color between normal and selected as the pager scrolls and
 * switches size and weight at once: an entering tab gets the larger bold size, a leaving tab the
 * normal regular size.
 */
package com.garlenia.chncpa.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomePagerTitleView extends SimplePagerTitleView {
    /**
     * Sizes are in sp: txt is the unselected size and txtN the selected one.
     */
    float txt = 15;
    float txtN = 19;

    public HomePagerTitleView(Context context) {
        super(context);
    }

    public HomePagerTitleView(Context context, float txtNormal, float txtSelected) {
        super(context);
        txt = txtNormal;
        txtN = txtSelected;
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 keeps the selected color and 1 reaches the normal color, while size and
        // typeface change immediately rather than gradually.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, txt);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, txtN);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }
}
