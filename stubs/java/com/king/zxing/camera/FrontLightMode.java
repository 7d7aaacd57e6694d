/* Stand-in for the ZXingLite 1.x torch modes (the camera is a device). */
package com.king.zxing.camera;

public enum FrontLightMode {
    ON, AUTO, OFF
}
