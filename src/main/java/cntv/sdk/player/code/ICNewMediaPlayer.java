/*
 * Extends ICNMediaPlayer with subtitle switching through a PlayMode, and redeclares rate
 * switching, replay and retry only to document them.
 */
package cntv.sdk.player.code;

import cntv.sdk.player.bean.PlayMode;

public interface ICNewMediaPlayer extends ICNMediaPlayer {

    /**
     * 切换码率
     */
    void switchRate(PlayMode playMode);

    /**
     * 强制清晰度播放
     */
    void replay();

    /**
     * 强制重新走播放全流程
     */
    void retry();

    /**
     * 切换字幕
     *
     * @param playMode 字幕mode
     */
    void switchSubTitle(PlayMode playMode);
}
