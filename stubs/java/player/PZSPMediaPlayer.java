// Stand-in for the native PZSP audio player (no artifact exists; native library): plain, it decodes nothing and
// only walks the states that its callers poll: a path set is prepared, then playing, paused or released.
package player;

import android.content.Context;

public class PZSPMediaPlayer {
    private static final int FREE = 0, INIT_END = 2, PLAYING = 3, PAUSED = 4;
    private int state = FREE;
    private long position;
    private String path;

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setPath(String path, Context context) {
        this.path = path;
        position = 0;
        state = INIT_END;
    }

    public long PZSPgetSTATE() {
        return state;
    }

    public int PZSPgetBufferState() {
        return 0;
    }

    public int PZSPgetBufferPercentage() {
        return path == null ? 0 : 100;
    }

    public void PZSPstart() {
        if (state == INIT_END || state == PAUSED) state = PLAYING;
    }

    public void PZSPpause() {
        if (state == PLAYING) state = PAUSED;
    }

    public void PZSPrelease() {
        state = FREE;
        path = null;
    }

    public void PZSPseekTo(long msec) {
        position = msec;
    }

    public long PZSPgetDuration() {
        return 0;
    }

    public long PZSPgetCurrentPosition() {
        return position;
    }
}
