/*
 * Extends the media controller to inflate a chosen layout, wire an exit button and a display-mode
 * button to caller-supplied listeners, and optionally hide the seek row. makeControllerView
 * inflates the layout and passes it to settings, which looks up the views and attaches listeners.
 * The display-mode listener is copied onto its button at that moment. The exit button instead goes
 * through mExitistener, which reads exitListener on each click.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.yixia.vitamio.bundle.R;

public class MyMediaController extends MediaController {
	private Context mContext;

	private LinearLayout seek_linearLayout;
	private ImageButton mediacontroller_btn_exit;
	private Button mediacontroller_diaplay_mode;
	private OnClickListener displayModeListener;
    private OnClickListener exitListener;
	private boolean showSeek = true;
	/**
	 * -1 means no layout was given; makeControllerView then falls back to the default layout.
	 */
	private int layout_2 = -1;
	public MyMediaController(Context context) {
		super(context);
		mContext = context;
	}
	
	public OnClickListener getDisplayModeListener() {
        return displayModeListener;
    }

    public void setDisplayModeListener(OnClickListener displayModeListener) {
        this.displayModeListener = displayModeListener;
    }

    public OnClickListener getExitListener() {
        return exitListener;
    }

    public void setExitListener(OnClickListener exitListener) {
        this.exitListener = exitListener;
    }

    public MyMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public MyMediaController(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}
	
	public MyMediaController(Context context,boolean showSeek) {
		this(context);
		this.showSeek = showSeek;
	}
	
	public MyMediaController(Context context,boolean showSeek,int layoutId) {
        this(context);
        this.showSeek = showSeek;
        this.layout_2 = layoutId;
    }

	@Override
	protected View makeControllerView() {
		if (layout_2 == -1)
		    layout_2 = R.layout.mymediacontroller;
		LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root and no attach flag, inflate attaches the layout to this controller
		// and returns the controller itself.
		View v = factory.inflate(layout_2, this);
		 settings(v);
		return v;
	} 

	void settings(View v) {
		seek_linearLayout = (LinearLayout)v.findViewById(R.id.seek_linearLayout);
		mediacontroller_btn_exit = (ImageButton)v.findViewById(R.id.mediacontroller_btn_exit);
		mediacontroller_diaplay_mode = (Button)v.findViewById(R.id.mediacontroller_diaplay_mode);
		if (mediacontroller_btn_exit != null) {
		    mediacontroller_btn_exit.requestFocus();
		    mediacontroller_btn_exit.setOnClickListener(mExitistener);
		}
		// INVISIBLE hides the seek row but keeps its space in the layout.
		if (!showSeek) {
		    seek_linearLayout.setVisibility(INVISIBLE);
		}
		if (mediacontroller_diaplay_mode!=null) {
		    // The current listener value is attached here, so a later setDisplayModeListener call
		    // does not reach an already inflated button.
		    mediacontroller_diaplay_mode.setOnClickListener(displayModeListener);
        }
	}

    private OnClickListener mExitistener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // exitListener is read at click time, so it can be set after the view is inflated.
                exitListener.onClick(v);
            }
    };
}
