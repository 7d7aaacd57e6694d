// Stand-in for the baoyz SwipeMenuListView library (not served by Maven Central): makes the buttons of a row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
