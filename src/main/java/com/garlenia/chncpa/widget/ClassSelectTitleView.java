/*
 * Pager tab title for a MagicIndicator navigator. While swiping, it blends its text color between
 * the normal and selected colors, and on a selection change it swaps its background according to a
 * skin number. Skin 2 reads a color string from ConstantUtils and builds a drawable through
 * SkinSelectorUtil, falling back to a fixed drawable when the string is empty or has no '#'. Skin
 * 1 uses red drawables and any other value uses the default pair. Both selection callbacks fix the
 * text size at 12 sp.
 */
package com.garlenia.chncpa.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.garlenia.chncpa.R;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.utils.SkinSelectorUtil;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ClassSelectTitleView extends SimplePagerTitleView {

    /**
     * Skin selector compared to 1 and 2 by unboxing, so it must be non-null; the one-argument
     * constructor leaves it 0, the default look.
     */
    private Integer mSkin = 0;

    public ClassSelectTitleView(Context context) {
        super(context);
        int padding = UIUtil.dip2px(context, 6);
        padding = UIUtil.dip2px(context, 16);
        // Only the 16 dp value reaches setPadding, on the left and right with no vertical padding.
        setPadding(padding, 0, padding, 0);
    }

    public ClassSelectTitleView(Context context,Integer skin) {
        super(context);
        mSkin = skin;
        int padding = UIUtil.dip2px(context, 6);
        padding = UIUtil.dip2px(context, 16);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent runs from 0 to 1, so the text starts at the selected color and ends at the
        // normal one; at 0.5 it is halfway between.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        Log.e("----","onLeave");
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The mirror of onLeave: 0 gives the normal color and 1 the selected one.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        Log.e("----","onEnter");
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        if (mSkin ==2){
            String btnBgColor = ConstantUtils.INSTANCE.getTitleBtnBgColor();
            // A configured color string without '#' is treated like a missing one and the packaged
            // selected drawable is used.
            if (TextUtils.isEmpty(btnBgColor) || btnBgColor.contains("#") ==false) {
                setBackgroundResource(R.drawable.bg_class_select_true);
            } else {
                // The theme color is passed together with the configured string, and the result
                // fills a drawable built with the value 50.
                int bgColor = SkinSelectorUtil.INSTANCE.stringToColor(ContextCompat.getColor(getContext(),R.color.color_theme),btnBgColor);
                GradientDrawable gd = SkinSelectorUtil.INSTANCE.mGradientDrawable(getContext(), 50, bgColor);
                setBackground(gd);
            }
        }else if (mSkin ==1){
            setBackgroundResource(R.drawable.bg_red_class_select_true);
        }else {
            setBackgroundResource(R.drawable.bg_class_select_true);
        }
        Log.e("----","onSelected");
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        if (mSkin ==2) {
            String btnNormalBgColor = ConstantUtils.INSTANCE.getTitleBtnNormalBgColor();
            // Same fallback rule as onSelected, applied to the unselected color setting.
            if (TextUtils.isEmpty(btnNormalBgColor) || btnNormalBgColor.contains("#") ==false) {
                setBackgroundResource(R.drawable.bg_class_select_false);
            } else {
                // Same conversion as the selected case, but it passes the translucent white
                // resource instead of the theme color.
                int normalBgColor = SkinSelectorUtil.INSTANCE.stringToColor(ContextCompat.getColor(getContext(),R.color.color_white_tran30),btnNormalBgColor);
                GradientDrawable gd = SkinSelectorUtil.INSTANCE.mGradientDrawable(getContext(), 50, normalBgColor);
                setBackground(gd);
            }
        }else if (mSkin ==1){
            setBackgroundResource(R.drawable.bg_red_class_select_false);
        }else {
            setBackgroundResource(R.drawable.bg_class_select_false);
        }
        Log.e("----","onDeselected");
    }
}
