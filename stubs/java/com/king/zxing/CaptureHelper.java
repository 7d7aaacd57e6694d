/* Stand-in for the ZXingLite 1.x capture helper (the camera is a device): it keeps the scan settings that the screen sets; no camera is opened. */
package com.king.zxing;

import android.app.Activity;
import android.view.SurfaceView;

import com.king.zxing.camera.FrontLightMode;

public class CaptureHelper {
    private final Activity activity;
    private final SurfaceView surfaceView;
    private boolean playBeep;
    private boolean vibrate;
    private FrontLightMode frontLightMode = FrontLightMode.OFF;
    private boolean autoRestartPreviewAndDecode = true;
    private float tooDarkLux;
    private float brightEnoughLux;
    private boolean continuousScan;
    private boolean supportLuminanceInvert;

    public CaptureHelper(Activity activity, SurfaceView surfaceView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
    }

    public CaptureHelper playBeep(boolean playBeep) { this.playBeep = playBeep; return this; }
    public CaptureHelper vibrate(boolean vibrate) { this.vibrate = vibrate; return this; }
    public CaptureHelper frontLightMode(FrontLightMode mode) { this.frontLightMode = mode; return this; }
    public CaptureHelper autoRestartPreviewAndDecode(boolean auto) { this.autoRestartPreviewAndDecode = auto; return this; }
    public CaptureHelper tooDarkLux(float lux) { this.tooDarkLux = lux; return this; }
    public CaptureHelper brightEnoughLux(float lux) { this.brightEnoughLux = lux; return this; }
    public CaptureHelper continuousScan(boolean continuousScan) { this.continuousScan = continuousScan; return this; }
    public CaptureHelper supportLuminanceInvert(boolean invert) { this.supportLuminanceInvert = invert; return this; }

    /** No camera runs here, so there is no preview to restart. */
    public void restartPreviewAndDecode() {
    }
}
