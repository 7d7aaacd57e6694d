package com.km.kmbaselib.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.km.kmbaselib.R
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.GlideCircleTransform

/**
 * 悬浮的迷你播放窗：当前音乐的封面和播放进度环（布局 window_audio）
 */
class AudioWindow(context: Context) : RelativeLayout(context) {
    var mMusicBean: MusicBean? = null
    private val ivPic: ImageView
    private val viewProgress: CircleProgressView

    /** 加到 decorView 时用的布局参数 */
    val decorLayoutParams: FrameLayout.LayoutParams by lazy {
        val size = (56 * resources.displayMetrics.density).toInt()
        FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.window_audio, this, true)
        ivPic = findViewById<ImageView>(R.id.iv_pic)!!
        viewProgress = findViewById<CircleProgressView>(R.id.view_progress)!!
        visibility = View.GONE
    }

    fun setMusicInfo(musicBean: MusicBean?) {
        mMusicBean = musicBean
        Glide.with(context).load(musicBean?.imageUrl)
            .transform(GlideCircleTransform(context))
            .into(ivPic)
    }

    fun setProgress(progress: Int, duration: Int) {
        viewProgress.setProgress(progress, duration)
    }

    fun showWindow() {
        visibility = View.VISIBLE
    }

    fun hideWindow() {
        visibility = View.GONE
    }
}
