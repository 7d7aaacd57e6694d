// Stand-in for Vitamio's MediaController (not served by Maven Central): a frame holding the controller view
// that makeControllerView() builds, shown and hidden with its listeners told.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    private OnShownListener shownListener;
    private OnHiddenListener hiddenListener;
    private View controllerView;

    public MediaController(Context context) {
        super(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected View makeControllerView() {
        return null;
    }

    public void setOnShownListener(OnShownListener l) {
        shownListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        hiddenListener = l;
    }

    public void show() {
        // The built view is kept but never added to this frame, and nothing hides it after a
        // timeout as Vitamio's controller does.
        if (controllerView == null) controllerView = makeControllerView();
        setVisibility(VISIBLE);
        if (shownListener != null) shownListener.onShown();
    }

    public void hide() {
        setVisibility(GONE);
        if (hiddenListener != null) hiddenListener.onHidden();
    }
}
