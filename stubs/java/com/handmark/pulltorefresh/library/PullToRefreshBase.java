// Stand-in for Android-PullToRefresh (not served by Maven Central): a container whose XML children go into the
// refreshable view; reaching the end (PULL_FROM_END) or the start (PULL_FROM_START) of it asks for a refresh
// once, until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView label;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private CharSequence refreshingLabel = "";

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setVisibility(GONE);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(label, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Children added from XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, params);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /** Called by the subclass when its view has been scrolled to an end. */
    protected void onReachedEnd(boolean atStart) {
        // A refresh starts as soon as the view reaches the wanted end; the library asks for one
        // only after a drag past the edge is released.
        boolean wanted = mode == Mode.BOTH || (atStart ? mode == Mode.PULL_FROM_START : mode == Mode.PULL_FROM_END);
        if (!wanted || refreshing || listener == null) return;
        refreshing = true;
        label.setText(refreshingLabel);
        label.setVisibility(VISIBLE);
        listener.onRefresh(this);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
        label.setVisibility(GONE);
    }

    /**
     * Only the refreshing label is kept. The pull, release and last-updated labels, which the
     * library shows in its header and footer, are ignored.
     */
    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            public void setPullLabel(CharSequence l) {
            }

            public void setRefreshingLabel(CharSequence l) {
                refreshingLabel = l;
            }

            public void setReleaseLabel(CharSequence l) {
            }

            public void setLastUpdatedLabel(CharSequence l) {
            }
        };
    }
}
