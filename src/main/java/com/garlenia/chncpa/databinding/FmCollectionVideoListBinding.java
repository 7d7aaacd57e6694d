/*
 * Provides typed access to the views of the fm_collection_video_list layout, a SmartRefreshLayout
 * and a SwipeRecyclerView, and holds the CollectionVideoListViewModel bound to that layout. An
 * instance comes from an inflate overload, which inflates the layout, or from bind, which wraps an
 * already inflated view. The overloads that take no component delegate to the deprecated ones with
 * DataBindingUtil's default component. The view model is kept in a protected bindable field read
 * by the getter and targeted by the abstract setter.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionVideoListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FmCollectionVideoListBinding extends ViewDataBinding {

    /**
     * Both view references are final and assigned once in the constructor.
     */
    public final SmartRefreshLayout mSmartRefreshLayout;
    public final SwipeRecyclerView mSwipeRecyclerView;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding before keeping
     * the two supplied views.
     */
    protected FmCollectionVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout mSmartRefreshLayout, SwipeRecyclerView mSwipeRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.mSwipeRecyclerView = mSwipeRecyclerView;
    }

    /**
     * Null is allowed and clears the view model.
     */
    public abstract void setMCollectionVideoListViewModel(@Nullable CollectionVideoListViewModel mCollectionVideoListViewModel);

    @Nullable
    public CollectionVideoListViewModel getMCollectionVideoListViewModel() {
        // Yields null when no view model has been set.
        return mMCollectionVideoListViewModel;
    }

    @NonNull
    public static FmCollectionVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FmCollectionVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new layout is attached to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FmCollectionVideoListBinding>inflateInternal(inflater, R.layout.fm_collection_video_list, root, attachToRoot, component);
    }
    @NonNull
    public static FmCollectionVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FmCollectionVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller owns placing the returned
        // root in the view hierarchy.
        return ViewDataBinding.<FmCollectionVideoListBinding>inflateInternal(inflater, R.layout.fm_collection_video_list, null, false, component);
    }
    public static FmCollectionVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FmCollectionVideoListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of an fm_collection_video_list layout.
        return (FmCollectionVideoListBinding)bind(component, view, R.layout.fm_collection_video_list);
    }

    @Bindable
    @Nullable
    protected CollectionVideoListViewModel mMCollectionVideoListViewModel;

}
