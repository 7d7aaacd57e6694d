// Stand-in for the zxing scanner module's CaptureActivity (not served by any registry; needs the camera):
// plain, it has no camera to scan with and closes.
package com.zijunlin.Zxing.main;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
