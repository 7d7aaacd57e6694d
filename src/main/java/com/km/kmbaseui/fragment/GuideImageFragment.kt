package com.km.kmbaseui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.km.kmbaseui.R

/**
 * 引导页的一页：整页显示一张图（布局 fragment_guide）
 */
class GuideImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_guide, container, false)
        view.findViewById<ImageView>(R.id.preview_image)!!.setImageResource(requireArguments().getInt(KEY_IMAGE))
        return view
    }

    companion object {
        private const val KEY_IMAGE = "image"

        fun newInstance(imageRes: Int) = GuideImageFragment().apply {
            arguments = Bundle().apply { putInt(KEY_IMAGE, imageRes) }
        }
    }
}
