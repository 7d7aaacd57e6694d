package com.garlenia.chncpa.widget.visualizer.renderer

import android.graphics.Canvas
import android.graphics.Rect

/**
 * 可视化绘制器：VisualizerView 每收到一帧频谱就交给它绘制。
 */
abstract class Renderer {
    abstract fun onRender(canvas: Canvas, fft: ByteArray, rect: Rect)
}
