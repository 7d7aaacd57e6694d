/*
 * Declares the typed binding for the item_all_search_vip_music_service row. It has four public
 * views, which the constructor sets once, a bindable SearchAllTypeItemViewModel slot, and static
 * factories that either inflate the layout or bind an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the cast narrows the result to
 * this type. A concrete subclass supplies setMItemViewModel.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel;

public abstract class ItemAllSearchVipMusicServiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeadImg;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvVipFlag;
    @NonNull
    public final TextView tvVipPrice;
    /**
     * Written by the subclass setter and returned as is by getMItemViewModel, so it can be null.
     */
    @Bindable
    protected SearchAllTypeItemViewModel mMItemViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The view
     * arguments are stored in the same order they are passed.
     */
    protected ItemAllSearchVipMusicServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivHeadImg, TextView tvPrice, TextView tvVipFlag, TextView tvVipPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadImg = ivHeadImg;
        this.tvPrice = tvPrice;
        this.tvVipFlag = tvVipFlag;
        this.tvVipPrice = tvVipPrice;
    }

    public abstract void setMItemViewModel(@Nullable SearchAllTypeItemViewModel itemViewModel);

    @Nullable
    public SearchAllTypeItemViewModel getMItemViewModel() {
        return mMItemViewModel;
    }

    @NonNull
    public static ItemAllSearchVipMusicServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllSearchVipMusicServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAllSearchVipMusicServiceBinding) ViewDataBinding.<ItemAllSearchVipMusicServiceBinding>inflateInternal(inflater, R.layout.item_all_search_vip_music_service, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAllSearchVipMusicServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add the returned root view to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllSearchVipMusicServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemAllSearchVipMusicServiceBinding) ViewDataBinding.<ItemAllSearchVipMusicServiceBinding>inflateInternal(inflater, R.layout.item_all_search_vip_music_service, null, false, component);
    }

    @NonNull
    public static ItemAllSearchVipMusicServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllSearchVipMusicServiceBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an item_all_search_vip_music_service layout for the cast to
        // hold.
        return (ItemAllSearchVipMusicServiceBinding)bind(component, view, R.layout.item_all_search_vip_music_service);
    }
}
