/*
 * Turns user and player actions into calls on LiveEventReporter or VodBehaviorReporter. Most
 * methods route the same way. If TrackerPlayerKeys.isLiveFlag holds and the info is a
 * LiveVideoInfo, the live reporter is called; otherwise a VodVideoInfo goes to the on-demand
 * reporter, and any other case does nothing. The target methods are named apart from the action,
 * so read the pairing per method. onEventFreeFlow sends a custom event directly, and the two
 * programme methods each serve one side only.
 */
package cntv.sdk.player.tracker.bigdata;

import androidx.collection.ArrayMap;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.tracker.TrackerPlayerKeys;

public class BigdataVideoActionTracker {

    /**
     * Passes adNum to reportAdCount for live items and to reportAdPosition for on-demand ones.
     */
    public static void onEventAd(CNVideoInfo info, int adNum) {
        if (TrackerPlayerKeys.isLiveFlag(info)
                && info instanceof LiveVideoInfo) LiveEventReporter.reportAdCount((LiveVideoInfo) info, adNum);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportAdPosition((VodVideoInfo) info, adNum);
    }
    /**
     * Live items go to reportExitState, on-demand items to reportEvent18; no extra data is passed.
     */
    public static void onEventAutoPlay(CNVideoInfo info) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportExitState((LiveVideoInfo) info);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportEvent18((VodVideoInfo) info);
    }
    /**
     * Live items go to reportInitState, on-demand items to reportStartup.
     */
    public static void onEventBackground(CNVideoInfo info) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportInitState((LiveVideoInfo) info);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportStartup((VodVideoInfo) info);
    }
    /**
     * isFavorite is passed unchanged to reportFavorite on whichever reporter is chosen.
     */
    public static void onEventCollect(CNVideoInfo info, boolean isFavorite) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportFavorite((LiveVideoInfo) info, isFavorite);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportFavorite((VodVideoInfo) info, isFavorite);
    }
    /**
     * data goes to reportAdEnd for live items and to reportAdImpression for on-demand ones.
     */
    public static void onEventCompletion(CNVideoInfo info, ArrayMap<String, String> data) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportAdEnd((LiveVideoInfo) info, data);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportAdImpression((VodVideoInfo) info, data);
    }
    /**
     * data goes to reportAdPlaying for live items and to reportAdClick for on-demand ones.
     */
    public static void onEventCreate(CNVideoInfo info, ArrayMap<String, String> data) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportAdPlaying((LiveVideoInfo) info, data);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportAdClick((VodVideoInfo) info, data);
    }
    /**
     * type is passed as-is to reportCustomEvent for live items and to reportNamedEvent for
     * on-demand ones.
     */
    public static void onEventCustom(CNVideoInfo info, String type) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportCustomEvent((LiveVideoInfo) info, type);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportNamedEvent((VodVideoInfo) info, type);
    }
    /**
     * The chosen Definition reaches reportBitrateSwitch for live items and reportBitrate for
     * on-demand ones.
     */
    public static void onEventDefinition(CNVideoInfo info, Definition definition) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportBitrateSwitch((LiveVideoInfo) info, definition);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportBitrate((VodVideoInfo) info, definition);
    }

    /**
     * Live items go to reportLoadEnd, on-demand items to reportEvent23.
     */
    public static void onEventDownload(CNVideoInfo info) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportLoadEnd((LiveVideoInfo) info);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportEvent23((VodVideoInfo) info);
    }
    /**
     * Live items go to reportDataUpdate, on-demand items to reportEvent17.
     */
    public static void onEventExitPlayPage(CNVideoInfo info) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportDataUpdate((LiveVideoInfo) info);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportEvent17((VodVideoInfo) info);
    }

    /**
     * Needs no video info: it builds the parameters itself and sends them as module 690009 at
     * level 0 through BigdataCustomEvent. channelName is stored under the key result and reason
     * under errocde, so receivers read those keys.
     */
    public static void onEventFreeFlow(String ip, String pip, String channelName, String reason) {
        BigdataEventParams params = BigdataEventParams.create();
        params.put("ip", ip);
        params.put("pip", pip);
        params.put("result", channelName);
        params.put("errocde", reason);
        BigdataCustomEvent.sendCustomEvent("690009", params);
    }

    /**
     * isFullscreen goes to reportFullScreen or reportFullscreen, depending on the side.
     */
    public static void onEventFullScreen(CNVideoInfo info, boolean isFullscreen) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportFullScreen((LiveVideoInfo) info, isFullscreen);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportFullscreen((VodVideoInfo) info, isFullscreen);
    }

    /**
     * isVoiceOnly goes to reportListen on whichever reporter the item routes to.
     */
    public static void onEventListenTv(CNVideoInfo info, boolean isVoiceOnly) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportListen((LiveVideoInfo) info, isVoiceOnly);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportListen((VodVideoInfo) info, isVoiceOnly);
    }
    /**
     * Live only: an on-demand item, or a LiveVideoInfo without a live flag, produces no call at
     * all.
     */
    public static void onEventLiveProgramme(CNVideoInfo info, int seconds) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportLiveProgress((LiveVideoInfo) info, seconds);
    }
    /**
     * data goes to reportAdStart for live items and to reportAdEvent for on-demand ones.
     */
    public static void onEventLoadAd(CNVideoInfo info, ArrayMap<String, String> data) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportAdStart((LiveVideoInfo) info, data);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportAdEvent((VodVideoInfo) info, data);
    }
    /**
     * isLocked goes to reportLock on whichever reporter the item routes to.
     */
    public static void onEventLockScreen(CNVideoInfo info, boolean isLocked) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportLock((LiveVideoInfo) info, isLocked);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportLock((VodVideoInfo) info, isLocked);
    }
    /**
     * Live items go to reportBufferState, on-demand items to reportEvent19.
     */
    public static void onEventNext(CNVideoInfo info) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportBufferState((LiveVideoInfo) info);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportEvent19((VodVideoInfo) info);
    }
    /**
     * isPaused goes to reportPlayPause for live items and to reportPlayState for on-demand ones.
     */
    public static void onEventPause(CNVideoInfo info, boolean isPaused) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportPlayPause((LiveVideoInfo) info, isPaused);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportPlayState((VodVideoInfo) info, isPaused);
    }
    /**
     * data goes to reportAdSkip on whichever reporter the item routes to.
     */
    public static void onEventPlayer(CNVideoInfo info, ArrayMap<String, String> data) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportAdSkip((LiveVideoInfo) info, data);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportAdSkip((VodVideoInfo) info, data);
    }
    /**
     * Both numbers are passed in the same order, count then duration, to reportProjection on
     * either side.
     */
    public static void onEventProjection(CNVideoInfo info, int projectionCount, int durationSeconds) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportProjection((LiveVideoInfo) info, projectionCount, durationSeconds);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportProjection((VodVideoInfo) info, projectionCount, durationSeconds);
    }

    /**
     * replayCount goes to reportReplay for live items and to reportRepeat for on-demand ones.
     */
    public static void onEventReport(CNVideoInfo info, int replayCount) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportReplay((LiveVideoInfo) info, replayCount);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportRepeat((VodVideoInfo) info, replayCount);
    }
    /**
     * scaleInfo is passed unchanged to reportScale on whichever reporter the item routes to.
     */
    public static void onEventScale(CNVideoInfo info, String scaleInfo) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportScale((LiveVideoInfo) info, scaleInfo);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportScale((VodVideoInfo) info, scaleInfo);
    }
    /**
     * isScreenshot goes to reportPictureMode for live items and to reportPictureInPicture for
     * on-demand ones.
     */
    public static void onEventScreenshot(CNVideoInfo info, boolean isScreenshot) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportPictureMode((LiveVideoInfo) info, isScreenshot);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportPictureInPicture((VodVideoInfo) info, isScreenshot);
    }

    /**
     * Live items go to reportLiveBeginTime, on-demand items to reportDrag; no seek position is
     * passed.
     */
    public static void onEventSeek(CNVideoInfo info) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportLiveBeginTime((LiveVideoInfo) info);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportDrag((VodVideoInfo) info);
    }

    /**
     * shareTarget goes to reportShare on whichever reporter the item routes to.
     */
    public static void onEventShare(CNVideoInfo info, int shareTarget) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportShare((LiveVideoInfo) info, shareTarget);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportShare((VodVideoInfo) info, shareTarget);
    }

    /**
     * speed stays a string and is passed to reportPlaySpeed or reportSpeed.
     */
    public static void onEventSpeed(CNVideoInfo info, String speed) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportPlaySpeed((LiveVideoInfo) info, speed);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportSpeed((VodVideoInfo) info, speed);
    }

    /**
     * timePosition goes to reportTimeSeek for live items and to reportTime for on-demand ones.
     */
    public static void onEventTime(CNVideoInfo info, String timePosition) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportTimeSeek((LiveVideoInfo) info, timePosition);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportTime((VodVideoInfo) info, timePosition);
    }

    /**
     * On-demand only, and the test is inverted: it fires when the live flag is absent and the info
     * is a VodVideoInfo, so a VodVideoInfo carrying a live flag is dropped.
     */
    public static void onEventVodProgramme(CNVideoInfo info, int durationSeconds) {
        if (!TrackerPlayerKeys.isLiveFlag(info) && info instanceof VodVideoInfo) VodBehaviorReporter.reportPlaylist((VodVideoInfo) info, durationSeconds);
    }
    /**
     * isMute goes to reportVolumeChange for live items and to reportVolume for on-demand ones.
     */
    public static void onEventVolume(CNVideoInfo info, boolean isMute) {
        if (TrackerPlayerKeys.isLiveFlag(info) && info instanceof LiveVideoInfo) LiveEventReporter.reportVolumeChange((LiveVideoInfo) info, isMute);
        else if (info instanceof VodVideoInfo) VodBehaviorReporter.reportVolume((VodVideoInfo) info, isMute);
    }

}
