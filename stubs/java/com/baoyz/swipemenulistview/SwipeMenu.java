// Stand-in for the baoyz SwipeMenuListView library (not served by Maven Central): the app's own swipe menu.
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenu extends com.daldemex.module.widget.swipemenu.SwipeMenu {
    public SwipeMenu(Context context) {
        super(context);
    }
}
