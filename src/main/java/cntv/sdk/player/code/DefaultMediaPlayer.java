/*
 * Implements every ICNMediaPlayer method as a no-op, so code can hold a player reference that does
 * nothing. Commands return at once and change nothing, since the class has no fields. Queries
 * report an idle player with zero times and rates and false flags. Methods that return objects
 * give null, so callers still need null checks on them. Strings and the array come back empty
 * rather than null.
 */
package cntv.sdk.player.code;

import android.graphics.Bitmap;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.base.IBaseMediaPlayer;
import cntv.sdk.player.bean.PlayMode;

import java.util.Map;

/**
 * 空播放器，用于某些情况下无法创建出新的播放器
 */

public class DefaultMediaPlayer implements ICNMediaPlayer {
    @Override
    public long getBeginPosition() {
        return 0;
    }

    @Override
    public long getBitRate() {
        return 0;
    }

    @Override
    public Map<String, String> getExtra() {
        // Returns null, not an empty map, so iterating the result without a check throws.
        return null;
    }

    @Override
    public IBaseMediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public String getDataSource() {
        return null;
    }

    @Override
    public boolean isInPlaybackState() {
        return false;
    }

    @Override
    public void justStopPlayer() {

    }

    @Override
    public void prepare() {

    }

    @Override
    public void replay() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void retry() {

    }

    @Override
    public void seekTo(long msec) {

    }

    @Override
    public void seekToAndStart(long msec, boolean isPlay) {

    }

    @Override
    public void start() {

    }

    @Override
    public String[] getSipCip() {
        // Returns a new zero-length array on each call, so callers can read its length without a
        // null check.
        return new String[0];
    }

    @Override
    public void stopPlayback() {

    }

    @Override
    public void switchMusic(PlayMode playMode) {

    }

    @Override
    public void switchRate(PlayMode playMode) {

    }

    @Override
    public void release() {

    }


    @Override
    public void suspend() {

    }

    @Override
    public void setAspectRatio(int aspectRatio) {

    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {

    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public int getCurrentVideoState() {
        // Minus one, unlike the zero returned by the other numeric getters, so a caller comparing
        // states sees a value distinct from zero.
        return -1;
    }


    @Override
    public boolean setSpeed(float speed) {
        // False tells the caller the speed was not applied.
        return false;
    }



    @Override
    public void setVideoInfo(CNVideoInfo videoInfo) {

    }

    @Override
    public void startPollingLiveTimeShiftProgramAndCopyright() {

    }

    @Override
    public void stopPollingLiveTimeShiftProgramAndCopyright() {

    }

    @Override
    public Bitmap getBitmap() {
        // All three bitmap overloads return null whatever arguments they get.
        return null;
    }

    @Override
    public Bitmap getBitmap(int playerViewWidth, int offsetHeight) {
        return null;
    }

    @Override
    public Bitmap getBitmap(Bitmap bmpSurface) {
        return null;
    }

    @Override
    public String getPlayerVersion() {
        // An empty string rather than null, so string operations on the version or the type need
        // no guard.
        return "";
    }

    @Override
    public String getPlayerType() {
        return "";
    }

    @Override
    public void updateStamp() {
    }
}
