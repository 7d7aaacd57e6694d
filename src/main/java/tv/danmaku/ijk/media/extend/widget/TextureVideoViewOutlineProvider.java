package tv.danmaku.ijk.media.extend.widget;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips the video view to a rounded rectangle of the given corner radius.
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
    private final float mRadius;

    public TextureVideoViewOutlineProvider(float radius) {
        this.mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        rect.set(0, 0, view.getWidth(), view.getHeight());
        int left = rect.left - rect.left;
        int top = rect.top - rect.top;
        int right = rect.right - rect.left;
        int bottom = rect.bottom - rect.top;
        outline.setRoundRect(new Rect(left, top, right, bottom), mRadius);
    }
}
