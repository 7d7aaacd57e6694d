/* Stand-in for the ZXingLite 1.x scan frame view: it draws the label text that the screen sets; no laser or frame animation. */
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelText;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    public void setLabelTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLabelTextSize(float textSize) {
        paint.setTextSize(textSize);
        invalidate();
    }

    public String getLabelText() {
        return labelText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labelText != null) {
            // Only the label is drawn here, centred in the view, with no scan frame, mask or laser
            // line as in ZXingLite.
            canvas.drawText(labelText, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
