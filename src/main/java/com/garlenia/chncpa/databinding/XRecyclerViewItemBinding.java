/*
 * Declares the typed binding for x_recycler_view_item: it exposes a content FrameLayout and left
 * and right SwipeMenuView containers, and holds a bindable DownloadingtemViewModel that a
 * subclass's setter fills. The static inflate and bind methods create or attach an instance, with
 * the overloads lacking a component argument forwarding the default binding component to the
 * deprecated ones.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel;
import com.yanzhenjie.recyclerview.SwipeMenuView;

public abstract class XRecyclerViewItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout swipeContent;
    @NonNull
    public final SwipeMenuView swipeLeft;
    @NonNull
    public final SwipeMenuView swipeRight;

    /**
     * Written by the subclass's setter and returned by the getter; null until a model is set.
     */
    @Bindable
    protected DownloadingtemViewModel mMDownloadingtemViewModel;

    /**
     * The three views arrive already looked up, so this base class only stores them.
     */
    protected XRecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout swipeContent, SwipeMenuView swipeLeft, SwipeMenuView swipeRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeContent = swipeContent;
        this.swipeLeft = swipeLeft;
        this.swipeRight = swipeRight;
    }

    public abstract void setMDownloadingtemViewModel(@Nullable DownloadingtemViewModel MDownloadingtemViewModel);

    @Nullable
    public DownloadingtemViewModel getMDownloadingtemViewModel() {
        return mMDownloadingtemViewModel;
    }

    @NonNull
    public static XRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component to the four-argument overload, which inflates under the
        // given parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static XRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding created for
        // its root.
        return ViewDataBinding.<XRecyclerViewItemBinding>inflateInternal(inflater, R.layout.x_recycler_view_item, root, attachToRoot, component);
    }
    @NonNull
    public static XRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static XRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.<XRecyclerViewItemBinding>inflateInternal(inflater, R.layout.x_recycler_view_item, null, false, component);
    }
    @NonNull
    public static XRecyclerViewItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static XRecyclerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view is the root of x_recycler_view_item, so the base
        // lookup yields this type.
        return (XRecyclerViewItemBinding)bind(component, view, R.layout.x_recycler_view_item);
    }
}
