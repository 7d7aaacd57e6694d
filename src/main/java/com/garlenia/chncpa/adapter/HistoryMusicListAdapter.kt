/*
 * Shows the player history and highlights the row whose musicId matches the track held by the
 * NcpaMusicPlayerManager singleton. A delete removes the same position from this adapter and from
 * the manager. Once the manager's history is empty, it clears and releases the player and closes
 * MusicPlayerActivity when that activity hosts the list.
 */
package com.garlenia.chncpa.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.activity.MusicPlayerActivity
import com.garlenia.chncpa.widget.VoisePlayingIcon
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils

class HistoryMusicListAdapter(layoutResId: Int, data: MutableList<MusicBean>?) : BaseQuickAdapter<MusicBean, BaseViewHolder>(
    layoutResId,
    data
) {
    override fun convert(holder: BaseViewHolder, item: MusicBean) {
        holder.setText(R.id.tv_title, item.musicName)

        if (!TextUtils.isEmpty(item.composerName)) {
            val musicDesc = "\u2000-\u2000" + item.composerName
            holder.setText(R.id.tv_desc, musicDesc)
        } else {
            // An empty composer name blanks the field, so a recycled row never keeps an older
            // description.
            holder.setText(R.id.tv_desc, "")
        }

        var currentId: String? = null
        val ncpaMusicPlayerManager = NcpaMusicPlayerManager.getInstance()
        if (ncpaMusicPlayerManager != null) {
            currentId = ncpaMusicPlayerManager.musicInfo?.musicId
        }

        // Without a manager, currentId stays null, and then only an item whose musicId is also
        // null matches.
        if (currentId == item.musicId) {
            holder.setGone(R.id.view_voiceplay,false)
            holder.getView<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(context, R.color.color_theme))
            holder.getView<TextView>(R.id.tv_desc)
                .setTextColor(ContextCompat.getColor(context, R.color.color_theme))

            if (NcpaMusicPlayerManager.getInstance().isPlaying()) {
                holder.getView<VoisePlayingIcon>(R.id.view_voiceplay).start()
            } else {
                // A paused current track keeps its highlight colors, but its playing icon is
                // stopped.
                holder.getView<VoisePlayingIcon>(R.id.view_voiceplay).stop()
            }

        } else {
            holder.getView<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(context, R.color.color_222222))
            holder.getView<TextView>(R.id.tv_desc)
                .setTextColor(ContextCompat.getColor(context, R.color.color_838383))
            // The icon is stopped before it is hidden, because a recycled row may still be
            // animating from an earlier current track.
            holder.getView<VoisePlayingIcon>(R.id.view_voiceplay).stop()
            holder.setGone(R.id.view_voiceplay, true)
        }

        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
            val position = holder.adapterPosition
            // While the row is being removed or laid out, there is no valid position, so the click
            // is ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            this.removeAt(position)
            // The manager is given the same index, which relies on this list being in the same
            // order as the player's history.
            NcpaMusicPlayerManager.getInstance().removeMusic(position)
            if (NcpaMusicPlayerManager.getInstance()!=null && NcpaMusicPlayerManager.getInstance().playerHistory!=null
                && NcpaMusicPlayerManager.getInstance().playerHistory.isEmpty()){
                NcpaMusicPlayerManager.getInstance().removeAllMusic(true, ConstantUtils.PALY_KEY)
                NcpaMusicPlayerManager.getInstance().release()
                if (context is MusicPlayerActivity){
                    (context as MusicPlayerActivity).finish()
                }
            }
        }
    }


}
