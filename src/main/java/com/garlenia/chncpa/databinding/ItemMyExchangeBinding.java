/*
 * Declares the binding type for the item_my_exchange layout: three public text views, the bound
 * MyExchangeListItemViewModel, and static factories that inflate or bind the layout. A subclass
 * does the concrete work by implementing setMExchangeItemVM, and the factories return that
 * instance typed as this class.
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

import com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListItemViewModel;

public abstract class ItemMyExchangeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView expiredTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExchangeItemName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExchangeItemTime;
    @Bindable
    protected MyExchangeListItemViewModel mMExchangeItemVM;

    /**
     * _localFieldCount is passed through to the base class, which sizes its table of observed
     * fields from it.
     */
    protected ItemMyExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView expiredTime
        , androidx.appcompat.widget.AppCompatTextView tvExchangeItemName
        , androidx.appcompat.widget.AppCompatTextView tvExchangeItemTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expiredTime = expiredTime;
        this.tvExchangeItemName = tvExchangeItemName;
        this.tvExchangeItemTime = tvExchangeItemTime;
    }

    /**
     * An implementation stores the value, marks the binding dirty and schedules a rebind; null is
     * allowed.
     */
    public abstract void setMExchangeItemVM(@Nullable MyExchangeListItemViewModel MExchangeItemVM);

    @Nullable
    public MyExchangeListItemViewModel getMExchangeItemVM() {
        return mMExchangeItemVM;
    }

    @NonNull
    public static ItemMyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_my_exchange into root and returns the binding
        // created for it, passing the component through.
        return ViewDataBinding.<ItemMyExchangeBinding>inflateInternal(inflater, com.garlenia.chncpa.R.layout.item_my_exchange, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return ViewDataBinding.<ItemMyExchangeBinding>inflateInternal(inflater, com.garlenia.chncpa.R.layout.item_my_exchange, null, false, component);
    }
    public static ItemMyExchangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_my_exchange layout; the base bind result is cast to
        // this type.
        return (ItemMyExchangeBinding)bind(component, view, com.garlenia.chncpa.R.layout.item_my_exchange);
    }
}
