/*
 * Shows a list of NewsDetailByIDBean items as two kinds of rows, video clips and related
 * collections, picked by each item's isRelated flag. The adapter keeps playGuid, the guid of the
 * clip marked as playing. Video rows whose guid matches it swap their play icons and colour the
 * title. A tap on any row first reports the position through onClickCallback, then updates
 * playGuid and rebinds the whole list so the highlight moves.
 */
package com.garlenia.chncpa.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ItemRelateExcitingClipsBinding
import com.garlenia.chncpa.databinding.ItemVideoExcitingClipsBinding
import com.garlenia.chncpa.utils.TimeUtils
import com.km.kmbaselib.business.bean.NewsDetailByIDBean

class VideoDetailAdapter(
    val mData: List<NewsDetailByIDBean>,
    private var playGuid: String = "",
    private var onClickCallback: (position: Int) -> Unit
) : RecyclerView.Adapter<VideoDetailAdapter.BaseViewHolder>() {
    companion object {
        const val VIEW_TYPE_VIDEO = 10
        const val VIEW_TYPE_RELATED = 11
    }

    /**
     * Each item's isRelated flag alone picks the row type, and onCreateViewHolder and
     * onBindViewHolder branch on the same split.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mData[position].isRelated) VIEW_TYPE_RELATED else VIEW_TYPE_VIDEO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_RELATED) {
            RelatedHolder(
                ItemRelateExcitingClipsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            VideoHolder(
                ItemVideoExcitingClipsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The playing state is set here and not in setData, because a recycled holder must be reset
     * from the current playGuid on every bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is VideoHolder) {
            holder.setData(mData[position])
            holder.ivExcitingClipsNowPlay.visibility =
                if (playGuid == mData[position].guid) View.VISIBLE else View.GONE
            holder.ivExcitingClipsNoPlay.visibility =
                if (playGuid == mData[position].guid) View.GONE else View.VISIBLE
            holder.tvExcitingClipsTitle.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (playGuid == mData[position].guid) R.color.color_2F7DE2 else R.color.white
                )
            )
            // The listener keeps the position from this bind. Each click calls
            // notifyDataSetChanged, so every listener is set again with fresh positions.
            holder.itemView.setOnClickListener {
                onClickCallback.invoke(position)
                // playGuid cannot be null, so a null guid is stored as an empty string.
                playGuid = mData[position].guid ?: ""
                notifyDataSetChanged()
            }
        } else if (holder is RelatedHolder) {
            holder.setData(mData[position])
            holder.itemView.setOnClickListener {
                onClickCallback.invoke(position)
                // Clearing playGuid takes the playing highlight off the video row that had it.
                playGuid = ""
                notifyDataSetChanged()
            }
        }

    }

    /**
     * The holder is given rootView.rootView, the top of rootView's hierarchy. For a newly inflated
     * binding root that is not attached, this is the root itself.
     */
    open class BaseViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView.rootView)
    class VideoHolder(holder: ItemVideoExcitingClipsBinding) :
        BaseViewHolder(holder.root) {
        private val mIvExcitingClips = holder.ivExcitingClips
        val tvExcitingClipsTitle: TextView = holder.tvExcitingClipsTitle
        private val mTvExcitingClipsTime = holder.tvExcitingClipsTime
        val ivExcitingClipsNowPlay: ImageView = holder.ivExcitingClipsNowPlay
        val ivExcitingClipsNoPlay: ImageView = holder.ivExcitingClipsNoPlay
        /**
         * The same default image is shown while loading and on failure, and the image request
         * times out after 10000 ms. The duration is formatted by TimeUtils.handleTimeShow.
         */
        fun setData(data: NewsDetailByIDBean) {
            Glide.with(itemView.context)
                .load(data.image)
                .placeholder(R.mipmap.ic_defult_img169)
                .error(R.mipmap.ic_defult_img169)
                .timeout(10000)
                .into(mIvExcitingClips)
            tvExcitingClipsTitle.text = data.title

            // 视频时长
            mTvExcitingClipsTime.text = TimeUtils.handleTimeShow(data.length)
        }
    }

    class RelatedHolder(holder: ItemRelateExcitingClipsBinding) :
        BaseViewHolder(holder.root) {
        private val mIvRelate=holder.ivRelate
        private val mTvRelateNum=holder.tvRelateNum
        private val mTvRelateTitle=holder.tvRelateTitle
        fun setData(data: NewsDetailByIDBean) {
            Glide.with(itemView.context)
                .load(data.image)
                .placeholder(R.mipmap.ic_defult_img169)
                .error(R.mipmap.ic_defult_img169)
                .timeout(10000)
                .into(mIvRelate)
            // The count label is built from totalNum, so a null totalNum would show as "null"
            // inside the text.
            mTvRelateNum.text = "共${data.totalNum}个视频"
            mTvRelateTitle.text = data.title
        }
    }
}
