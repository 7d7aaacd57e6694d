// Stand-in for the baoyz SwipeMenuListView library (not served by Maven Central): the app's own swipe menu button.
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem extends com.daldemex.module.widget.swipemenu.SwipeMenuItem {
    public SwipeMenuItem(Context context) {
        super(context);
    }
}
