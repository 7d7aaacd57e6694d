// Stand-in for Vitamio's VideoView (not served by Maven Central; native decoders): plain, keeps the source and
// the play state the screen sets but decodes nothing.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends SurfaceView {
    private Uri uri;
    private boolean playing;
    private MediaController controller;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
    }

    public Uri getVideoURI() {
        return uri;
    }

    public void setVideoQuality(int quality) {
    }

    public void setVideoLayout(int layout, float aspectRatio) {
    }

    /**
     * Listeners are dropped here, so prepared, info and completion callbacks never fire, unlike
     * Vitamio, which calls them during playback.
     */
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
    }

    public void setMediaController(MediaController controller) {
        this.controller = controller;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        playing = false;
    }
}
