/*
 * Declares the typed binding for layout_title_layout_normal: it exposes the header
 * ConstraintLayout and title TextView and holds the bindable title view model that a subclass's
 * setter fills. The static inflate and bind methods create or attach an instance, with the
 * overloads lacking a component argument passing the default binding component to the deprecated
 * ones.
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

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.common.viewmodel.TitleLayoutViewModel;

public abstract class LayoutTitleLayoutNormalBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeader;
    @NonNull
    public final TextView tvTitle;

    /**
     * Written by the subclass's setter and returned by the getter; null until a model is set.
     */
    @Bindable
    protected TitleLayoutViewModel mMTitleLayoutViewModel;

    /**
     * The local field count tells the base class how many observables the subclass may register;
     * the implementation passes 1.
     */
    protected LayoutTitleLayoutNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clHeader, TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.tvTitle = tvTitle;
    }

    public abstract void setMTitleLayoutViewModel(@Nullable TitleLayoutViewModel MTitleLayoutViewModel);

    @Nullable
    public TitleLayoutViewModel getMTitleLayoutViewModel() {
        return mMTitleLayoutViewModel;
    }

    @NonNull
    public static LayoutTitleLayoutNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload, which inflates the layout
        // under the given parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleLayoutNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding created for
        // its root.
        return ViewDataBinding.<LayoutTitleLayoutNormalBinding>inflateInternal(inflater, R.layout.layout_title_layout_normal, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTitleLayoutNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleLayoutNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach mean the returned root view is not added to any parent.
        return ViewDataBinding.<LayoutTitleLayoutNormalBinding>inflateInternal(inflater, R.layout.layout_title_layout_normal, null, false, component);
    }
    @NonNull
    public static LayoutTitleLayoutNormalBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleLayoutNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the base lookup to return a binding of this
        // type and the cast to succeed.
        return (LayoutTitleLayoutNormalBinding)bind(component, view, R.layout.layout_title_layout_normal);
    }
}
