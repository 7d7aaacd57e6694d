/*
 * Picks the player instance to use and can set an IJKPlayerConfig on a video. createCNMediaPlayer
 * builds a new CNMediaPlayer when no player is given or the given one is a DefaultMediaPlayer, and
 * otherwise returns the caller's player unchanged.
 */
package cntv.sdk.player.code;

import android.content.Context;
import android.view.ViewGroup;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.config.IJKPlayerConfig;

public class PlayerFactory {

    public static ICNMediaPlayer createCNMediaPlayer(ICNMediaPlayer player, CNVideoInfo video, Context context, ViewGroup container, ICNMediaPlayer.CallBack callBack) {
        if (player == null) {
            player = new cntv.sdk.player.code.CNMediaPlayer(context, container, callBack);
        } else if (player instanceof DefaultMediaPlayer) {
            // A placeholder player is replaced by a real one
            player = new cntv.sdk.player.code.CNMediaPlayer(context, container, callBack);
        }
        return player;
    }

    /**
     * Replaces the video's player config with a fresh IJKPlayerConfig and throws
     * NullPointerException when video is null.
     */
    public static void createPlaeyConfig(CNVideoInfo video) {
        video.setPlayerConfig(new IJKPlayerConfig());
    }
}
