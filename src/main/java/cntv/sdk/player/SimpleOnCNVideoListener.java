/*
 * Gives every OnCNVideoListener callback an empty body except onVideoStatusUpdate, so a subclass
 * must implement that one and override only the other events it needs.
 */
package cntv.sdk.player;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.NoCopyrightInfo;
import cntv.sdk.player.Info.VideoErrorInfo;

public abstract class SimpleOnCNVideoListener implements OnCNVideoListener {

    /**
     * Each default below does nothing, so any event left un-overridden is ignored without error.
     */
    @Override
    public void onNoCopyright(NoCopyrightInfo info) {

    }

    @Override
    public void onError(VideoErrorInfo info) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onRenderingStart() {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onSubtitleShow(long time, String text) {

    }

    @Override
    public void onSubtitleHide(long time) {

    }

    @Override
    public void onBufferingUpdate(CNVideoInfo item, int percent) {

    }

    @Override
    public void onBufferingUpdateComplete(CNVideoInfo item) {

    }

    /**
     * Loading begin and end default separately, so overriding only one of them delivers just that
     * half of the pair.
     */
    @Override
    public void onLoadingBegin() {

    }

    @Override
    public void onLoadingEnd() {

    }
}
