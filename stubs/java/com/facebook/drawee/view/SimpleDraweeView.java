/* Stand-in for Fresco's drawee (its image pipeline is not served here): the view shows the controller's image URI, loaded with Glide. */
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(DraweeController controller) {
        if (controller != null && controller.getUri() != null) {
            Glide.with(getContext()).load(controller.getUri()).into(this);
        } else {
            setImageDrawable(null);
        }
    }
}
