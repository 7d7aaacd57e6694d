// Stand-in for Android-PullToRefresh (not served by Maven Central): the ScrollView flavour.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // Reaching the bottom or the top counts as the pull, whereas the library waits for
                // a drag past that edge.
                if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
                    onReachedEnd(false);
                } else if (t == 0 && oldt > 0) {
                    onReachedEnd(true);
                }
            }
        };
    }
}
