/*
 * Combines all of ICNVideoView's event listener interfaces into one type, so one object passed to
 * addVideoListener receives every event, plus three callbacks naming the video item.
 */
package cntv.sdk.player;

import cntv.sdk.player.Info.CNVideoInfo;

public interface OnCNVideoListener extends ICNVideoView.OnNoCopyrightListener, ICNVideoView.OnErrorListener,
        ICNVideoView.OnCompletionListener, ICNVideoView.OnPreparedListener, ICNVideoView.OnRenderingStartListener,
        ICNVideoView.OnSeekCompleteListener, ICNVideoView.OnLoadingStatusListener, ICNVideoView.OnSubtitleDisplayListener {
    void onVideoStatusUpdate(CNVideoInfo item, int percent);
    void onBufferingUpdate(CNVideoInfo item, int percent);
    void onBufferingUpdateComplete(CNVideoInfo item);
}
