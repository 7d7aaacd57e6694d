/*
 * Declares the typed binding for the item_all_search_vip_single_music row. It has an image and two
 * text views, which the constructor sets once, and a bindable SearchAllTypeItemViewModel. Its
 * static inflate and bind factories all pass R.layout.item_all_search_vip_single_music to
 * ViewDataBinding, and the overloads without a component pass the default component from
 * DataBindingUtil. A concrete subclass supplies setMItemViewModel and does the actual view
 * updates.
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

public abstract class ItemAllSearchVipSingleMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeadImg;
    @NonNull
    public final TextView tvSinglePrice;
    @NonNull
    public final TextView tvSingleTitle;
    /**
     * Set only through the subclass setter; getMItemViewModel may return null before that.
     */
    @Bindable
    protected SearchAllTypeItemViewModel mMItemViewModel;

    /**
     * The three views are stored in the order given, and _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ItemAllSearchVipSingleMusicBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivHeadImg, TextView tvSinglePrice, TextView tvSingleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadImg = ivHeadImg;
        this.tvSinglePrice = tvSinglePrice;
        this.tvSingleTitle = tvSingleTitle;
    }

    public abstract void setMItemViewModel(@Nullable SearchAllTypeItemViewModel itemViewModel);

    @Nullable
    public SearchAllTypeItemViewModel getMItemViewModel() {
        return mMItemViewModel;
    }

    @NonNull
    public static ItemAllSearchVipSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllSearchVipSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root; with root null it is not
        // added.
        return (ItemAllSearchVipSingleMusicBinding) ViewDataBinding.<ItemAllSearchVipSingleMusicBinding>inflateInternal(inflater, R.layout.item_all_search_vip_single_music, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAllSearchVipSingleMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllSearchVipSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, so layout params from a parent are not
        // applied and the caller adds the view itself.
        return (ItemAllSearchVipSingleMusicBinding) ViewDataBinding.<ItemAllSearchVipSingleMusicBinding>inflateInternal(inflater, R.layout.item_all_search_vip_single_music, null, false, component);
    }

    @NonNull
    public static ItemAllSearchVipSingleMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAllSearchVipSingleMusicBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an item_all_search_vip_single_music layout, or the cast
        // fails.
        return (ItemAllSearchVipSingleMusicBinding)bind(component, view, R.layout.item_all_search_vip_single_music);
    }
}
