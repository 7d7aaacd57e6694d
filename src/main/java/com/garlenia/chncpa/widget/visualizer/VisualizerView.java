/*
 * setEnabled(true) creates the Visualizer once, or re-enables the one that exists. Its FFT
 * callback stores the latest frame and asks for a redraw. onDraw then passes that frame and the
 * full view bounds to each renderer, in the order they were added. setEnabled(false) only pauses
 * capture and keeps the object for reuse; release frees it and clears the frame, so nothing is
 * drawn until capture runs again.
 */
package com.garlenia.chncpa.widget.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

import com.garlenia.chncpa.widget.visualizer.renderer.BarGraphRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the spectrum of the sound the device is playing (the output mix, audio session 0) with the
 * renderers added to it. It captures while enabled; release() frees the capture.
 */
public class VisualizerView extends View {
    private final List<BarGraphRenderer> renderers = new ArrayList<>();
    private final Rect rect = new Rect();
    private Visualizer visualizer;
    private byte[] fft;

    public VisualizerView(Context context) {
        this(context, null);
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addRenderer(BarGraphRenderer renderer) {
        if (renderer != null) {
            renderers.add(renderer);
        }
    }

    public void clearRenderers() {
        renderers.clear();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            link();
        } else if (visualizer != null) {
            visualizer.setEnabled(false);
        }
    }

    private void link() {
        if (visualizer != null) {
            visualizer.setEnabled(true);
            return;
        }
        try {
            visualizer = new Visualizer(0);
            // Uses the largest capture size allowed, which gives the most frequency bins per
            // frame.
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                }

                @Override
                public void onFftDataCapture(Visualizer v, byte[] data, int samplingRate) {
                    // Only the newest frame is kept; postInvalidate can request the redraw from
                    // any thread.
                    fft = data;
                    postInvalidate();
                }
            }, Visualizer.getMaxCaptureRate() / 2, false, true);
            visualizer.setEnabled(true);
        } catch (RuntimeException e) {
            // No capture on this device (no audio effect or no permission): the view stays empty.
            visualizer = null;
        }
    }

    public void release() {
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
        }
        // With fft cleared, onDraw skips the renderers until a new frame arrives.
        fft = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fft == null) {
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        for (BarGraphRenderer r : renderers) {
            r.render(canvas, fft, rect);
        }
    }
}
