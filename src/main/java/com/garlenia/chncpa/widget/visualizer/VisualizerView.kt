package com.garlenia.chncpa.widget.visualizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View
import com.garlenia.chncpa.widget.visualizer.renderer.Renderer

/**
 * 音乐可视化：启用时采集正在播放的声音（混音输出）的频谱，交给各 Renderer 绘制。
 */
class VisualizerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val renderers = ArrayList<Renderer>()
    private val rect = Rect()
    private var fft: ByteArray? = null
    private var visualizer: Visualizer? = null

    fun addRenderer(renderer: Renderer) {
        renderers.add(renderer)
    }

    fun clearRenderers() {
        renderers.clear()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled && visualizer == null) {
            visualizer = Visualizer(0).apply {
                captureSize = Visualizer.getCaptureSizeRange()[1]
                setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                    override fun onWaveFormDataCapture(v: Visualizer?, waveform: ByteArray?, samplingRate: Int) {}

                    override fun onFftDataCapture(v: Visualizer?, data: ByteArray?, samplingRate: Int) {
                        fft = data
                        postInvalidate()
                    }
                }, Visualizer.getMaxCaptureRate() / 2, false, true)
            }
        }
        visualizer?.enabled = enabled
    }

    fun release() {
        visualizer?.release()
        visualizer = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0, 0, width, height)
        val data = fft ?: return
        renderers.forEach { it.onRender(canvas, data, rect) }
    }
}
