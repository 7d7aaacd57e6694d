/*
 * Declares the binding type for the music store package search row. It holds the more-action and
 * head ImageViews from the layout and the list view model slot. The concrete subclass passes both
 * views to the constructor and implements setMItemViewModel, and getMItemViewModel returns the
 * stored model. The inflate overloads create the row from item_search_musicstore_package through
 * inflateInternal, optionally attaching it to a parent, and bind wraps a view already inflated
 * from that layout.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel;

public abstract class ItemSearchMusicstorePackageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivActionMore;
    @NonNull
    public final ImageView ivHeadImg;
    /**
     * Bindable so a change can be reported by property id; it stays null until a setter fills it.
     */
    @Bindable
    protected SearchItemListMusicStoreViewModel mMItemViewModel;

    protected ItemSearchMusicstorePackageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivActionMore, ImageView ivHeadImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivActionMore = ivActionMore;
        this.ivHeadImg = ivHeadImg;
    }

    public abstract void setMItemViewModel(
            @Nullable SearchItemListMusicStoreViewModel MItemViewModel);

    @Nullable
    public SearchItemListMusicStoreViewModel getMItemViewModel() {
        return mMItemViewModel;
    }

    @NonNull
    public static ItemSearchMusicstorePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default DataBindingComponent taken from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchMusicstorePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<ItemSearchMusicstorePackageBinding>inflateInternal(inflater, R.layout.item_search_musicstore_package, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchMusicstorePackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchMusicstorePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is detached and carries no parent layout
        // parameters.
        return ViewDataBinding.<ItemSearchMusicstorePackageBinding>inflateInternal(inflater, R.layout.item_search_musicstore_package, null, false, component);
    }

    public static ItemSearchMusicstorePackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchMusicstorePackageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view comes from item_search_musicstore_package.
        return (ItemSearchMusicstorePackageBinding)bind(component, view, R.layout.item_search_musicstore_package);
    }
}
