/*
 * Builds one rounded grey TextView for each string in setLabels and places them by the same wrap
 * rule in onMeasure and onLayout. Each child follows the previous one after an 8dp gap, and starts
 * a new row, 8dp below the tallest child of the row above, when it would pass the inner width.
 * onMeasure and onLayout must walk the children in the same way, or the measured height will not
 * match the laid-out rows. The listener is read at tap time, so it may be set before or after
 * setLabels.
 */
package com.garlenia.chncpa.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A wrapping row of text labels (the search history): setLabels shows one label per string, left to
 * right, continuing on a new line when a row is full; a tap on a label reports the label, its string
 * and its position.
 */
public class LabelsView extends ViewGroup {

    /**
     * data is the label's string from the list, and position is its index in the list passed to
     * setLabels.
     */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Pixel space between labels in a row and between rows.
     */
    private final int gap;
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setLabels(List<String> labels) {
        // Drops the old labels, so each call replaces the whole set; a null list leaves the view
        // empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final String data = labels.get(i);
            // Final copies let each click handler keep its own string and index.
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setText(data);
            label.setTextColor(Color.parseColor("#333333"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F2F2F2"));
            bg.setCornerRadius(dp(14));
            label.setBackground(bg);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, data, position);
                    }
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives no wrapping limit, so every label stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
        int inner = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The x > 0 test keeps the first child on its row even when it is wider than inner, so
            // no empty row is made. Example: inner 300, one 252px label leaves x at 260; a 50px
            // label gives 310 > 300, so it starts row two.
            if (x > 0 && x + cw > inner) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += cw + gap;
            // x includes a trailing gap, which is taken off to get the row's real right edge.
            usedWidth = Math.max(usedWidth, x - gap);
            rowHeight = Math.max(rowHeight, ch);
        }
        // Earlier rows were added at each break, so only the last row's height is added here.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // AT_MOST and UNSPECIFIED shrink to the widest row plus padding, capped at the offered
        // size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxWidth, usedWidth + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The inner width comes from the final bounds, not from the measure spec.
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (x > 0 && x + cw > inner) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            // Each child gets its measured size, offset by the padding.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + cw, getPaddingTop() + y + ch);
            x += cw + gap;
            rowHeight = Math.max(rowHeight, ch);
        }
    }
}
