package com.garlenia.chncpa.widget.visualizer.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws FFT data as vertical bars, one bar for every `divisions` frequency bins, with the given
 * paint; the bars hang from the top edge when `top` is true, else they rise from the bottom.
 */
public class BarGraphRenderer {
    private final int divisions;
    private final Paint paint;
    private final boolean top;
    private float[] points;

    public BarGraphRenderer(int divisions, Paint paint, boolean top) {
        this.divisions = divisions;
        this.paint = paint;
        this.top = top;
    }

    public void render(Canvas canvas, byte[] fft, Rect rect) {
        int bars = fft.length / divisions / 2;
        if (bars == 0) {
            return;
        }
        if (points == null || points.length < bars * 4) {
            points = new float[bars * 4];
        }
        float step = rect.width() / (float) bars;
        for (int i = 0; i < bars; i++) {
            byte re = fft[divisions * i * 2];
            byte im = fft[divisions * i * 2 + 1];
            float magnitude = re * re + im * im;
            int db = magnitude > 0 ? (int) (10 * Math.log10(magnitude)) : 0;
            float length = Math.max(0, db * 2 - 10) * rect.height() / 100f;
            float x = rect.left + i * step + step / 2;
            points[i * 4] = x;
            points[i * 4 + 2] = x;
            if (top) {
                points[i * 4 + 1] = rect.top;
                points[i * 4 + 3] = rect.top + length;
            } else {
                points[i * 4 + 1] = rect.bottom;
                points[i * 4 + 3] = rect.bottom - length;
            }
        }
        canvas.drawLines(points, 0, bars * 4, paint);
    }
}
