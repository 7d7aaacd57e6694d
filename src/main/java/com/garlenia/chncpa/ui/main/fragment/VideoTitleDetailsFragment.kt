/*
 * Shows a title and description with a close button, and asks the hosting activity to dismiss it
 * when that button is tapped. Values enter through newInstance arguments, are reread from saved
 * state when it exists, and are written back under the same keys in onSaveInstanceState so they
 * survive recreation. The listener is held only between attach and detach.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garlenia.chncpa.databinding.FragmentVideoTitleDetailsBinding
import com.garlenia.chncpa.ui.main.VideoTitleDetailsListener

class VideoTitleDetailsFragment : Fragment() {

    private var mTitle = ""
    private var mDesc = ""

    private var mListener: VideoTitleDetailsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement VideoTitleDetailsListener, or this cast throws
        // ClassCastException.
        mListener = context as VideoTitleDetailsListener
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    private var _binding: FragmentVideoTitleDetailsBinding? = null
    /**
     * Valid only after onCreateView has inflated the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Restored state takes precedence over the initial arguments
        savedInstanceState?.let { getDataFromBundle(it) }
            ?: arguments?.let {
                getDataFromBundle(it)
            }

        _binding = FragmentVideoTitleDetailsBinding.inflate(inflater, container, false)

        initView()

        return binding.root
    }

    private fun initView() {
        _binding?.tvDetailsTitle?.text = mTitle
        // Indent the first line of the description
        _binding?.tvDetailsDesc?.text = "\t\t${mDesc}"

        _binding?.ivDetailsClose?.setOnClickListener {
            // After onDetach the listener is null, so a tap then does nothing.
            mListener?.dismissBottomFragment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(P_DESC, mDesc)
        outState.putString(P_TITLE, mTitle)
    }

    private fun getDataFromBundle(bundle: Bundle) {
        // The empty default means a missing key shows blank text instead of null.
        mTitle = bundle.getString(P_TITLE, "")
        mDesc = bundle.getString(P_DESC, "")
    }

    companion object {
        private const val P_TITLE = "title"
        private const val P_DESC = "desc"

        fun newInstance(title: String, desc: String): VideoTitleDetailsFragment {
            val fragment = VideoTitleDetailsFragment()
            val args = Bundle().apply {
                putString(P_TITLE, title)
                putString(P_DESC, desc)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
