/*
 * Holds final references to a ProgressBar, a header ConstraintLayout and five text views of the
 * activity_projection layout, together with the ProjectionViewModel field. The static factories
 * produce the binding. Each inflate overload without a component forwards to its deprecated twin
 * using DataBindingUtil's default component, which inflates R.layout.activity_projection through
 * inflateInternal. The bind overloads wrap a view that already exists and cast the result to this
 * type.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.ProjectionViewModel;

public abstract class ActivityProjectionBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar animationView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeader;
    @NonNull
    public final TextView tvHintWord;
    @NonNull
    public final TextView tvNetHint;
    @NonNull
    public final TextView tvProjectionGuide;
    @NonNull
    public final TextView tvSearching;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected ProjectionViewModel mMProjectionViewModel;
    protected ActivityProjectionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ProgressBar animationView
        , androidx.constraintlayout.widget.ConstraintLayout clHeader
        , TextView tvHintWord
        , TextView tvNetHint
        , TextView tvProjectionGuide
        , TextView tvSearching
        , TextView tvTitle
    ) {
        // _localFieldCount goes to the superclass as the number of observable slots, and the seven
        // view references supplied by the caller are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.clHeader = clHeader;
        this.tvHintWord = tvHintWord;
        this.tvNetHint = tvNetHint;
        this.tvProjectionGuide = tvProjectionGuide;
        this.tvSearching = tvSearching;
        this.tvTitle = tvTitle;
    }
    /**
     * A concrete subclass must supply this setter.
     */
    public abstract void setMProjectionViewModel(@Nullable ProjectionViewModel MProjectionViewModel);
    @Nullable
    public ProjectionViewModel getMProjectionViewModel() {
        return mMProjectionViewModel;
    }
    @NonNull
    public static ActivityProjectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated view to root, while false uses root only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProjectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProjectionBinding>inflateInternal(inflater, R.layout.activity_projection, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProjectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProjectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the view is inflated detached, since attachToRoot is false.
        return ViewDataBinding.<ActivityProjectionBinding>inflateInternal(inflater, R.layout.activity_projection, null, false, component);
    }
    public static ActivityProjectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProjectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here ties the binding to activity_projection, so the view should
        // come from that layout.
        return (ActivityProjectionBinding)bind(component, view, R.layout.activity_projection);
    }
}
