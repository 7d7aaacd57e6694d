/*
 * Wraps the native "udrm" library behind one lazily created shared instance, offering license path
 * setup, SDK initialisation, content-id deletion, cancelling and in-place buffer decryption. Each
 * public call forwards to a private native method and returns that method's int unchanged.
 * initDrmSdk sets the flag that needDecrypt reports, and cancel clears it.
 */
package cn.ixtato.drm;

import java.nio.ByteBuffer;

public class Drm {
    static {
        System.loadLibrary("udrm");
    }

    public static final int STATE_OK = 0;
    public static final int STATE_ERROR = -1;
    public static final int STATE_CANCEL = 1;
    private static Drm mInstance;

    private boolean mNeedDecrypt;
    public static final boolean DEBUG = true;
    public static String DUMP_CONTENT_ID = "";
    public static String DUMP_URL = "";

    private Drm() {
    }

    /**
     * Checks for null outside the lock and again inside it, so threads that race past the first
     * check still create only one instance.
     */
    public static Drm getInstance() {
        if (mInstance == null) {
            synchronized (Drm.class) {
                if (mInstance == null) {
                    mInstance = new Drm();
                }
            }
        }
        return mInstance;
    }

    public int setLicensePath(String dir, String file) {
        return nativeLicensePath(dir, file);
    }

    public int initDrmSdk(String url, String accId, String clientId, String userId,
                          boolean isAndroid) {
        mNeedDecrypt = true;
        // Keeps the initialisation url in the public static field, where other code can read it.
        DUMP_CONTENT_ID = url;
        // The native side takes the platform flag as an int, 1 for Android and 0 otherwise.
        return nativeInitSdk(url, accId, clientId, userId, isAndroid ? 1 : 0);
    }

    public int deleteContentId(String id) {
        return nativeDeleteContentId(id);
    }

    public void cancel() {
        nativeCancel();
        mNeedDecrypt = false;
    }

    /**
     * Returns the native method's int unchanged.
     */
    public int decrypt(ByteBuffer encrypted, int length) {
        int cost = nativeDecrypt(encrypted, length);
        return cost;
    }

    public boolean needDecrypt() {
        return mNeedDecrypt;
    }

    private native int nativeLicensePath(String dir, String file);

    private native int nativeInitSdk(String url, String accId, String clientId, String userId,
                                     int isAndroid);

    private native int nativeDeleteContentId(String contentId);

    private native void nativeCancel();

    private native int nativeDecrypt(ByteBuffer encrypted, int length);
}
