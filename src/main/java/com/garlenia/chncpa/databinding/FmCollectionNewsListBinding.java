/*
 * Provides typed access to the views of the fm_collection_news_list layout, a SmartRefreshLayout
 * and a SwipeRecyclerView, and holds the CollectionNewsListViewModel bound to that layout. Callers
 * get an instance from an inflate overload, which inflates the layout, or from bind, which wraps a
 * view that is already inflated. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. The view model lives in a protected bindable
 * field that the getter reads and that the abstract setter is declared to fill.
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
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionNewsListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FmCollectionNewsListBinding extends ViewDataBinding {

    /**
     * Final, so each view reference is fixed at construction and stays the same for the life of
     * the binding.
     */
    public final SmartRefreshLayout mSmartRefreshLayout;
    public final SwipeRecyclerView mSwipeRecyclerView;

    /**
     * Hands the binding component, root view and local field count to ViewDataBinding, then stores
     * the two views supplied by the caller.
     */
    protected FmCollectionNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout mSmartRefreshLayout, SwipeRecyclerView mSwipeRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.mSwipeRecyclerView = mSwipeRecyclerView;
    }

    /**
     * Accepts null, which leaves the binding without a view model.
     */
    public abstract void setMCollectionNewsListViewModel(@Nullable CollectionNewsListViewModel mCollectionNewsListViewModel);

    @Nullable
    public CollectionNewsListViewModel getMCollectionNewsListViewModel() {
        // Returns null until a view model has been stored in the field.
        return mMCollectionNewsListViewModel;
    }

    @NonNull
    public static FmCollectionNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FmCollectionNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; when it is false, root
        // is used only for layout parameters.
        return ViewDataBinding.<FmCollectionNewsListBinding>inflateInternal(inflater, R.layout.fm_collection_news_list, root, attachToRoot, component);
    }
    @NonNull
    public static FmCollectionNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FmCollectionNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attachToRoot, so the returned binding's root is
        // detached and the caller must add it to a parent.
        return ViewDataBinding.<FmCollectionNewsListBinding>inflateInternal(inflater, R.layout.fm_collection_news_list, null, false, component);
    }
    public static FmCollectionNewsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FmCollectionNewsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an fm_collection_news_list layout, since the result is cast
        // to this class.
        return (FmCollectionNewsListBinding)bind(component, view, R.layout.fm_collection_news_list);
    }

    @Bindable
    @Nullable
    protected CollectionNewsListViewModel mMCollectionNewsListViewModel;

}
