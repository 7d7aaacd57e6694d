/* Stand-in for Fresco's drawee (its image pipeline is not served here): the view shows the controller's image URI, loaded with Glide. */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    public static void initialize(Context context) {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
