/*
 * Covers everything a player kernel does: data source and display, transport controls, position
 * queries, speed and volume, plus hooks for DRM checks, CDN addresses, P2P URL rewriting and Wanos
 * audio. Events come back through the PlayerEventListener given to the factory, not through this
 * interface. With the EXO kernel, prepareAsync leaves playback paused until start.
 */
package cntv.sdk.player.base;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

/**
 * One player kernel instance, built by an IPlayerFactory and driven by MediaPlayer.
 */
public interface IBaseMediaPlayer {
    String FullServerInfo();

    void checkDrm(String contentId, String url, boolean isLocal);

    long getBitRate();

    long getCurrentPosition();

    long getDuration();

    String getErrorMessage();

    KernelType getKernelType();

    String getPlayerVersion();

    /**
     * Server address first, client address second; the EXO kernel answers "0" for either until a
     * response header supplies it.
     */
    String[] getSipCip();

    boolean isPlaying();

    String p2pUrl(String url, boolean isHls);

    void pause();

    void prepareAsync();

    void release();

    void reset();

    void seekTo(long msec);

    void setAudioStreamType(int streamType);

    void setDataSource(String path) throws IOException;

    void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException;

    void setDisplay(SurfaceHolder holder);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setSpeed(float speed, int pitch);

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    void setWanosEnable(boolean wanosStream, boolean wanosRender);

    void setWanosType(int type);

    void start();

    void stop();

    void xp2pResume();
}
