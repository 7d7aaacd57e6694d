/* Stand-in for the ZXingLite 1.x scan screen (the camera is a device): it shows the screen's layout and hands a scanned text to onResultCallback; no camera frames are read. */
package com.king.zxing;

import android.os.Bundle;
import android.view.SurfaceView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    private CaptureHelper mCaptureHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mCaptureHelper = new CaptureHelper(this, findViewById(getSurfaceViewId()));
    }

    public int getLayoutId() {
        return 0;
    }

    public int getSurfaceViewId() {
        return getResources().getIdentifier("surfaceView", "id", getPackageName());
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    /** Called with each decoded text; true when the screen has handled it. */
    public boolean onResultCallback(String result) {
        return false;
    }
}
