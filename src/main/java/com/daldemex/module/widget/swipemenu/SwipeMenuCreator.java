/*
 * Callback that fills a SwipeMenu with its items.
 */
package com.daldemex.module.widget.swipemenu;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
