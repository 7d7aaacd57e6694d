// Stand-in for PLDroidPlayer's PLVideoTextureView (not served by Maven Central; native player): plain, it keeps
// the source, position and play state that the screens set, and hands itself to the media controller, but
// decodes nothing.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private String path;
    private boolean playing;
    private long position;
    private IMediaController controller;
    private View coverView;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        this.path = path;
        position = 0;
    }

    public String getVideoPath() {
        return path;
    }

    /**
     * Options are dropped here, while PLDroidPlayer applies them.
     */
    public void setAVOptions(AVOptions options) {
    }

    /**
     * Ignored, so no info or completion event ever fires, unlike PLDroidPlayer.
     */
    public void setOnInfoListener(PLOnInfoListener l) {
    }

    public void setOnCompletionListener(PLOnCompletionListener l) {
    }

    public void setMediaController(IMediaController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
        }
    }

    public void setCoverView(View coverView) {
        this.coverView = coverView;
    }

    public void setLooping(boolean looping) {
    }

    public void setPlaySpeed(int speed) {
    }

    public void start() {
        playing = path != null;
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        position = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Always 0 here, while PLDroidPlayer gives the loaded stream's length.
     */
    public long getDuration() {
        return 0;
    }

    /**
     * Changes only through seekTo here, while in PLDroidPlayer it advances during playback.
     */
    public long getCurrentPosition() {
        return position;
    }

    public void seekTo(long pos) {
        position = pos;
    }

    public int getBufferPercentage() {
        return 0;
    }

    public boolean canPause() {
        return true;
    }

    public boolean canSeekBackward() {
        return true;
    }

    public boolean canSeekForward() {
        return true;
    }
}
