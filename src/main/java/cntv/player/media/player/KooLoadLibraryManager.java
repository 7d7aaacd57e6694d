/*
 * Loads the native libraries at most once per process and chooses where the player library comes
 * from. A caller first runs loadUpdateLibrariesOnce, directly or through KooMediaLibarayInit,
 * which records the app files directory and loads cntvlive2. loadPlayerLibrariesOnce then prefers
 * a libkooplayer.so in that recorded directory over the bundled one, unless debug mode is on. Both
 * steps lock on the class and set their flag only after a load returns.
 */
package cntv.player.media.player;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.LinkedList;

public class KooLoadLibraryManager {
    private static final String TAG = "KooLoadLibraryManager";

    /**
     * Set only by loadUpdateLibrariesOnce with a non-null context and empty otherwise;
     * loadPlayerLibrariesOnce builds its lookup path from it.
     */
    private static String mFilesPath = "";
    private static String mDefaultFilesPath = "/data/data/com.pelvania.udrm.yumi.drmdemo/files";
    /**
     * Set by the debug overloads, so it must be set before loadPlayerLibrariesOnce runs to have
     * any effect.
     */
    private static boolean isDebug = false;
    public static boolean mIsUpdateLibLoaded = false;
    public static volatile boolean mIsLibLoaded = false;

    /// 工具类
    public static String getSystemFilePath(Context context) {
        String path = "";
        if (context != null) {
            path = context.getFilesDir().getAbsolutePath();
        }
        // With no context the path stays empty, so the fixed default path is returned instead.
        if (path == "" || path == null) {
            return mDefaultFilesPath;
        }
        return path;
    }

    ///库加载管理
    public static void loadUpdateLibrariesOnce(Context context) {
        synchronized (KooLoadLibraryManager.class) {
            if (!mIsUpdateLibLoaded) {
                if (context != null) {
                    mFilesPath = getSystemFilePath(context);
                }
                sLocalLibLoader.loadLibrary("cntvlive2");
                // If loadLibrary throws, this line is skipped, the flag stays false and a later
                // call tries again.
                mIsUpdateLibLoaded = true;
            }
        }
    }

    public static void loadUpdateLibrariesOnce(Context context, boolean isDeBug) {
        isDebug = isDeBug;
        loadUpdateLibrariesOnce(context);
    }

    public static void KooMediaLibarayInit(Context context, KooMediaPlayer.OnLibarayInitStateListener library_state_listener) {
        // The update library is loaded and the listener registered before mAutoStart is called.
        loadUpdateLibrariesOnce(context);
        KooMediaPlayer.setOnLibarayInitStateListener(library_state_listener);
        KooMediaPlayer.mAutoStart(context);
    }

    public static void KooMediaLibarayInit(Context context, KooMediaPlayer.OnLibarayInitStateListener library_state_listener, boolean isDebug) {
        KooLoadLibraryManager.isDebug = isDebug;
        KooMediaLibarayInit(context, library_state_listener);
    }

    public static void loadPlayerLibrariesOnce() {
        synchronized (KooLoadLibraryManager.class) {
            if (!mIsLibLoaded) {
                String mPlayerFilePath = mFilesPath;
                if (isDebug) {
                    String format = "";
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(" \n");
                    stringBuffer.append("***********************************************************\n");
                    stringBuffer.append("***********************************************************\n");
                    stringBuffer.append("**                                                       **\n");
                    stringBuffer.append("*           现在启用的是Debug模式,正式发布请务必关闭.          *\n");
                    stringBuffer.append("**                                                       **\n");
                    stringBuffer.append("***********************************************************\n");
                    stringBuffer.append("***********************************************************\n");
                    format = stringBuffer.toString();
                    android.util.Log.e("Debug", format);
                    // Debug mode ignores the files directory and loads the kooplayer library
                    // packaged with the app.
                    sLocalLibLoader.loadLibrary("kooplayer");
                    mIsLibLoaded = true;
                } else {
                    getFileList(mFilesPath);
                    // A copy in the recorded files directory wins and is loaded by absolute path;
                    // with files path /x the check is for /x/libkooplayer.so.
                    if (fileIsExists(mPlayerFilePath + "/libkooplayer.so")) {
                        try {
                            sLocalLibLoader.loadCustomLibrary(mPlayerFilePath + "/libkooplayer.so");
                        } catch (Throwable th) {
                            sLocalLibLoader.loadLibrary("kooplayer");
                        }
                        mIsLibLoaded = true;
                    } else {
                        sLocalLibLoader.loadLibrary("kooplayer");
                        mIsLibLoaded = true;
                    }
                }
            }
        }
    }

    /**
     * Exceptions while checking are reported as the file not existing.
     */
    private static boolean fileIsExists(String pathName) {
        try {
            File f = new File(pathName);
            return f.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Walks the tree breadth-first from path, queueing only subdirectories; listFiles returns null
     * for entries that are not readable directories, and those are skipped.
     */
    private static void getFileList(String path) {
        LinkedList<File> list = new LinkedList<>();
        File dir = new File(path);
        list.add(dir);

        while (!list.isEmpty()) {
            File file = list.removeFirst();
            File[] files = file.listFiles();
            if (files == null) {
                continue;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    list.add(files[i]);
                }
            }
        }
    }

    /**
     * loadLibrary takes a bare name that the platform maps to lib<name>.so in the app's native
     * library directory, while loadCustomLibrary takes a full file path.
     */
    public interface KooLibLoader {
        void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;

        void loadCustomLibrary(String libPath) throws UnsatisfiedLinkError, SecurityException;
    }

    private static final KooLibLoader sLocalLibLoader = new KooLibLoader() {
        public void loadLibrary(String pLibName) throws UnsatisfiedLinkError, SecurityException {
            System.loadLibrary(pLibName);
        }

        public void loadCustomLibrary(String pLibName) throws UnsatisfiedLinkError, SecurityException {
            System.load(pLibName);
        }
    };
}
