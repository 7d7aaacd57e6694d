/*
 * Declares the binding type for the empty search row layout, which exposes no view fields and only
 * a holder for the search view model. The inflate overloads end in inflateInternal with
 * item_search_empty, and bind attaches to an existing view of that layout. The concrete subclass
 * decides what setMItemViewModel does, and getMItemViewModel returns whatever mMItemViewModel
 * currently holds.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchAllItemViewModel;

public abstract class ItemSearchEmptyBinding extends ViewDataBinding {
    @Bindable
    protected SearchAllItemViewModel mMItemViewModel;

    protected ItemSearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // No view references are passed, since this type declares no view fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMItemViewModel(@Nullable SearchAllItemViewModel MItemViewModel);

    @Nullable
    public SearchAllItemViewModel getMItemViewModel() {
        return mMItemViewModel;
    }

    @NonNull
    public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated root to root only when attachToRoot is true.
        return ViewDataBinding.<ItemSearchEmptyBinding>inflateInternal(inflater, R.layout.item_search_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, leaving the caller to attach the returned root.
        return ViewDataBinding.<ItemSearchEmptyBinding>inflateInternal(inflater, R.layout.item_search_empty, null, false, component);
    }

    public static ItemSearchEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to come from item_search_empty.
        return (ItemSearchEmptyBinding)bind(component, view, R.layout.item_search_empty);
    }
}
