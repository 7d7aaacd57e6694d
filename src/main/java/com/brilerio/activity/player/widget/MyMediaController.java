/*
 * Replaces the Vitamio MediaController's view with its own layout and wires up the exit and
 * display-mode buttons. When the base class builds its controller view through makeControllerView,
 * the chosen layout is inflated into this view. The default layout is used when none was given.
 * settings then looks up the buttons and the seek-bar container. settings copies
 * displayModeListener onto its button at that moment, so it must be set before the view is built.
 * The exit button instead goes through a wrapper that reads exitListener at each click.
 */
package com.brilerio.activity.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brilerio.R;

import io.vov.vitamio.widget.MediaController;

public class MyMediaController extends MediaController {

    private Context mContext;
    /**
     * When false, settings hides the seek container; read only when the controller view is built.
     */
    private boolean showSeek = true;
    /**
     * -1 means no layout was chosen; makeControllerView then replaces it with
     * R.layout.mymediacontroller, so after the first build the field holds the default id.
     */
    private int layout = -1;
    private LinearLayout seek_linearLayout;
    private Button mediacontroller_diaplay_mode;
    private ImageButton mediacontroller_btn_exit;

    private View.OnClickListener displayModeListener;
    private View.OnClickListener exitListener;

    public View.OnClickListener getDisplayModeListener() {
        return displayModeListener;
    }

    /**
     * Takes effect only for a controller view built after this call, since settings copies the
     * field onto the button then.
     */
    public void setDisplayModeListener(View.OnClickListener displayModeListener) {
        this.displayModeListener = displayModeListener;
    }

    public View.OnClickListener getExitListener() {
        return exitListener;
    }

    /**
     * Read on each exit click through mExitistener, so it can be set or replaced after the view is
     * built, but it must be non-null by the first click.
     */
    public void setExitListener(View.OnClickListener exitListener) {
        this.exitListener = exitListener;
    }

    public MyMediaController(Context context) {
        super(context);
        mContext = context;
    }

    public MyMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MyMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Chains to the one-argument constructor first so mContext is set, then records whether the
     * seek area stays visible.
     */
    public MyMediaController(Context context, boolean showSeekBar) {
        this(context);
        this.showSeek = showSeekBar;
    }

    /**
     * Same chaining as above; a layout id given here is kept by makeControllerView instead of the
     * default.
     */
    public MyMediaController(Context context, boolean showSeek, int layout) {
        this(context);
        this.showSeek = showSeek;
        this.layout = layout;
    }

    @Override
    protected View makeControllerView() {
        // The default is resolved here, not in the field initializer, so a layout passed to the
        // constructor wins.
        if (layout == -1)
            layout = R.layout.mymediacontroller;
        // Inflates with this as the root, so the controller's views are attached to this view and
        // the returned view is that root.
        View v = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, this);
        settings(v);
        return v;
    }

    /**
     * Installed on the exit button instead of exitListener itself, so the listener is looked up at
     * click time.
     */
    private OnClickListener mExitistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            exitListener.onClick(v);
        }
    };

    /**
     * Each lookup may return null when the chosen layout lacks that id; the exit and display-mode
     * buttons are checked for that, and the seek container is touched only when showSeek is false.
     */
    void settings(View view) {
        seek_linearLayout = (LinearLayout) view.findViewById(R.id.seek_linearLayout);
        mediacontroller_btn_exit = (ImageButton) view.findViewById(R.id.mediacontroller_btn_exit);
        mediacontroller_diaplay_mode = (Button) view.findViewById(R.id.mediacontroller_diaplay_mode);
        if (mediacontroller_btn_exit != null) {
            mediacontroller_btn_exit.requestFocus();
            mediacontroller_btn_exit.setOnClickListener(mExitistener);
        }
        if (!showSeek) {
            // INVISIBLE keeps the container's space in the layout, so the other controls do not
            // shift.
            seek_linearLayout.setVisibility(View.INVISIBLE);
        }

        if (mediacontroller_diaplay_mode != null) {
            mediacontroller_diaplay_mode.setOnClickListener(displayModeListener);
        }
    }
}
