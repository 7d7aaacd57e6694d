// Stand-in for Fresco's DraweeController (Fresco's image pipeline is not in this build): the address of the
// image that a SimpleDraweeView shows.
package com.facebook.drawee.interfaces;

import android.net.Uri;

public class DraweeController {
    private final Uri uri;

    public DraweeController(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
