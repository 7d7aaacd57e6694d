/*
 * Base type for the video search row binding. It exposes six named views and holds a
 * SearchVideoItemViewModel as the bindable variable, which a concrete subclass stores and applies
 * through setMItemViewModel. The static inflate and bind methods resolve to the item_search_video
 * layout through ViewDataBinding and use the default component unless one is passed.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHeadImg;
    @NonNull
    public final android.widget.TextView tvLine;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvSearchAllVideoTime;
    @NonNull
    public final TextView tvVipFlag;

    public final TextView tvVipPrice;

    // variables
    @Bindable
    protected com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mMItemViewModel;


    /**
     * The views must arrive in the declared order: image, line, price, time, VIP flag and VIP
     * price.
     */
    protected ItemSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHeadImg
        , android.widget.TextView tvLine
        ,TextView tvPrice
        , android.widget.TextView tvSearchAllVideoTime

        ,TextView tvVipFlag
        ,TextView tvVipPrice
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadImg = ivHeadImg;
        this.tvLine = tvLine;
        this.tvPrice = tvPrice;
        this.tvSearchAllVideoTime = tvSearchAllVideoTime;
        this.tvVipFlag = tvVipFlag;
        this.tvVipPrice = tvVipPrice;
    }

    //getter
    public com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel getMItemViewModel() {
        return mMItemViewModel;
    }
    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel itemViewmodel);
    @NonNull
    public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the overload that takes a component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_search_video with the caller's parent and attach choice.
        return ViewDataBinding.<ItemSearchVideoBinding>inflateInternal(inflater, com.garlenia.chncpa.R.layout.item_search_video, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and the view is not attached, so the caller places the returned root.
        return ViewDataBinding.<ItemSearchVideoBinding>inflateInternal(inflater, com.garlenia.chncpa.R.layout.item_search_video, null, false, component);
    }
    public static ItemSearchVideoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view comes from the item_search_video layout.
        return (ItemSearchVideoBinding)bind(component, view, com.garlenia.chncpa.R.layout.item_search_video);
    }
}
