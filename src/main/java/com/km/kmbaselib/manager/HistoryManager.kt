/*
 * Records media visits as HistorNormalBean entries through VisitHistoryManager, with
 * "VisitHistoryMusiclist" for tracks and "VisitHistoryAudioDetaillist" for audio details and
 * packages. addMusicHistory may pack three ids into one comma-joined uid, and formatAudioMusicUid
 * splits such a uid back apart.
 */
package com.km.kmbaselib.manager

import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.player.MusicBean

object HistoryManager {
    fun addMusicHistory(mMusicBean: MusicBean) {
        // True when isBuy is null, empty or whitespace; it picks the uid below and sets the flag
        // argument to 1 instead of 0.
        val isOnLyFreeGetUrl = mMusicBean.isBuy.isNullOrBlank()

        val uid = when {
            // Source type 12 is tested first, so it wins over the isBuy test; e.g. musicId "a",
            // pageid "p" and origialVideoId "v" give uid "a,p,v".
            mMusicBean.sourceType == 12 -> {
                "${mMusicBean.musicId},${mMusicBean.pageid},${mMusicBean.origialVideoId}"
            }
            isOnLyFreeGetUrl -> {
                "${mMusicBean.pageid}"
            }
            else -> {
                mMusicBean.musicId
            }
        }
        val mNormalBean=HistorNormalBean(

            uid,
            mMusicBean.musicName,
            mMusicBean.imageUrl,
            "",
            if (isOnLyFreeGetUrl) {
                1
            } else {
                0
            },
            mMusicBean.shareurl,
            mMusicBean.musicDesc,
            mMusicBean.sourceType
        )
        VisitHistoryManager.addVisitHistoryBean("VisitHistoryMusiclist", mNormalBean)
    }

    /**
     * 获取音频 musicId pageId origialVideoId
     */
    fun formatAudioMusicUid(uid: String): kotlin.Array<String> {
        // Only exactly three parts are unpacked: "a,p,v" gives [a, p, v], while "p" or a uid with
        // some other number of commas returns the whole uid in all three slots.
        val uids = uid.split(",")
        if (uids.size == 3) {
            return arrayOf(uids[0], uids[1], uids[2])
        }
        return arrayOf(uid, uid, uid)
    }

    /**
     * 音频历史记录
     */
    fun addAudioHistory(
        pageId: String,
        mMusicBean: MusicBean
    ) {
        val mNormalBean=HistorNormalBean(
            pageId,
            mMusicBean.musicName,
            mMusicBean.imageUrl,
            "",
            0,
            mMusicBean.shareurl,
            mMusicBean.musicDesc,
            mMusicBean.sourceType
        )
        VisitHistoryManager.addVisitHistoryBean("VisitHistoryAudioDetaillist", mNormalBean)
    }

    fun addAudioPackageHistory(
        musicpackId: String,
        title: String,
        imageurl: String,
        desc: String
    ) {
        // Packages share the audio detail list, with an empty share URL, flag 0 and a fixed source
        // type of 13.
        val mNormalBean=HistorNormalBean(
            musicpackId,
            title,
            imageurl,
            "",
            0,
            "",
            desc,
            13
        )
        VisitHistoryManager.addVisitHistoryBean("VisitHistoryAudioDetaillist", mNormalBean)
    }
}
