/* Stand-in for the Koo native player kernel (libkooplayer, not available): only the library-init
 * hooks that KooLoadLibraryManager calls. Starting it reports that the kernel library is missing. */
package cntv.player.media.player;

import android.content.Context;

public class KooMediaPlayer {
    public static final int LIBRARY_INIT_FAILED = -1;

    public interface OnLibarayInitStateListener {
        void onLibarayInitState(int state);
    }

    private static OnLibarayInitStateListener sListener;

    public static void setOnLibarayInitStateListener(OnLibarayInitStateListener listener) {
        sListener = listener;
    }

    public static void mAutoStart(Context context) {
        if (sListener != null) {
            sListener.onLibarayInitState(LIBRARY_INIT_FAILED);
        }
    }
}
