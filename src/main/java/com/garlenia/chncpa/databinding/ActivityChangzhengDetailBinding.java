/*
 * Holds the views of the activity_changzheng_detail layout and a slot for a
 * ChangzhengDetailViewModel. The inflate and bind overloads that take no component fetch the
 * default binding component and pass it to the overloads that take one. Those overloads hand the
 * layout id to ViewDataBinding, which inflates or binds the layout, and cast the result to this
 * type. The view model is stored in a protected field that has a public getter. The setter is
 * abstract, so a subclass decides how a new model reaches the views.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.ChangzhengDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChangzhengDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final CheckBox expandCB;

    @NonNull
    public final TextView expandTV;

    @NonNull
    public final LinearLayout lyBottom;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * Read by getMChangzhengDetailViewModel. It stays null until a subclass's setter stores a
     * model.
     */
    @Bindable
    protected ChangzhengDetailViewModel mMChangzhengDetailViewModel;

    /**
     * Stores each view reference once; the final fields cannot be changed later. The binding
     * component, root view and local field count go to ViewDataBinding unchanged.
     */
    protected ActivityChangzhengDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clHeader, CheckBox expandCB, TextView expandTV, LinearLayout lyBottom,
            RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.expandCB = expandCB;
        this.expandTV = expandTV;
        this.lyBottom = lyBottom;
        this.mRecyclerView = mRecyclerView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract because storing the model alone would not update the views; an implementation must
     * also mark its bindings for refresh.
     */
    public abstract void setMChangzhengDetailViewModel(
            @Nullable ChangzhengDetailViewModel mChangzhengDetailViewModel);

    @Nullable
    public ChangzhengDetailViewModel getMChangzhengDetailViewModel() {
        return mMChangzhengDetailViewModel;
    }

    @NonNull
    public static ActivityChangzhengDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangzhengDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated layout is added to root. The cast assumes the
        // layout id inflates to this binding type.
        return (ActivityChangzhengDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_changzheng_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangzhengDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangzhengDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityChangzhengDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_changzheng_detail, null, false, component);
    }

    /**
     * Binds a view that already exists rather than inflating a new one, again through the default
     * component.
     */
    public static ActivityChangzhengDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangzhengDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes the layout id so ViewDataBinding can check that the view belongs to
        // activity_changzheng_detail before it returns a binding.
        return (ActivityChangzhengDetailBinding)bind(component, view, R.layout.activity_changzheng_detail);
    }
}
