package com.garlenia.chncpa.widget.visualizer.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import kotlin.math.log10

/**
 * 频谱柱状图：每 divisions 个频点取一个，按分贝画一根竖线；top 为 true 时从顶部向下画。
 */
class BarGraphRenderer(private val divisions: Int, private val paint: Paint, private val top: Boolean) : Renderer() {

    override fun onRender(canvas: Canvas, fft: ByteArray, rect: Rect) {
        val bars = fft.size / divisions / 2
        if (bars == 0) return
        for (i in 0 until bars) {
            val real = fft[divisions * i * 2].toFloat()
            val imaginary = fft[divisions * i * 2 + 1].toFloat()
            val magnitude = real * real + imaginary * imaginary
            val db = if (magnitude > 0) 10 * log10(magnitude) else 0f
            val x = rect.width() * i / bars.toFloat()
            val height = db * 2 - 10
            if (top) {
                canvas.drawLine(x, 0f, x, height, paint)
            } else {
                canvas.drawLine(x, rect.height().toFloat(), x, rect.height() - height, paint)
            }
        }
    }
}
