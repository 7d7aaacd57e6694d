package cntv.sdk.player.base;

import android.content.Context;

/**
 * Builds one player kernel. The application hands a factory to CNPlayerConfig (exoFactory or
 * kooFactory); MediaPlayer calls it for every new stream.
 */
public interface IPlayerFactory {
    IBaseMediaPlayer creatPlayer(Context context, boolean isDrm, String path, PlayerEventListener listener);
}
