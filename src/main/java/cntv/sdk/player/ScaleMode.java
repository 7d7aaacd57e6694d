/*
 * Int constants for setScaleMode; with SOURCE retention the annotation is dropped at compile time,
 * leaving plain ints at runtime.
 */
package cntv.sdk.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScaleMode {
    public static final int SCALE_ASPECT_FIT = 0;//等比例布局，图像尽可能的大，直到某一维度匹配屏幕
    public static final int SCALE_ASPECT_FILL = 1;//图像等比例缩放，中心截图
    public static final int SCALE_TO_FILL = 3;//非等比例
}
