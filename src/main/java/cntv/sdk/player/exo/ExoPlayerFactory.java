package cntv.sdk.player.exo;

import android.content.Context;

import cntv.sdk.player.base.IBaseMediaPlayer;
import cntv.sdk.player.base.IPlayerFactory;
import cntv.sdk.player.base.PlayerEventListener;

/**
 * Builds the EXO kernel; the application hands it to CNPlayerConfig.Builder.setExoFactory.
 */
public class ExoPlayerFactory implements IPlayerFactory {
    @Override
    public IBaseMediaPlayer creatPlayer(Context context, boolean isDrm, String path, PlayerEventListener listener) {
        return ExoKernel.create(context, listener);
    }
}
