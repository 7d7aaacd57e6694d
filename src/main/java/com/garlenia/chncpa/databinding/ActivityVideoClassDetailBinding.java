/*
 * Holds the views of the activity_video_class_detail layout and a slot for a
 * VideoClassDetailViewModel. The concrete binding in ActivityVideoClassDetailBindingImpl fills
 * these fields from its mapped view array and implements the setter. The inflate and bind
 * overloads first fetch the default binding component where none is given. They then let
 * ViewDataBinding inflate or bind the layout id, and cast the result to this type.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailViewModel;
import com.garlenia.chncpa.widget.BottomVipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityVideoClassDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;

    /**
     * Declared as BottomVipView rather than a plain layout. In the Impl it comes from an id lookup
     * slot, not from a binding expression.
     */
    @NonNull
    public final BottomVipView lyBottom;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final TextView tvDesc;

    /**
     * In the Impl this view is found by id and receives no bound values, unlike tvDesc above it.
     */
    @NonNull
    public final TextView tvDescExpand;

    @NonNull
    public final TextView tvTitle;

    /**
     * Read by executeBindings in the Impl as a local copy. A null value there leaves every
     * model-derived view value null.
     */
    @Bindable
    protected VideoClassDetailViewModel mMVideoClassDetailViewModel;

    /**
     * Only sets fields. The Impl calls this with a local field count of 5, one slot for each
     * observed value of the view model.
     */
    protected ActivityVideoClassDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clHeader, BottomVipView lyBottom,
            RecyclerView mRecyclerView, SmartRefreshLayout mSmartRefreshLayout, TextView tvDesc,
            TextView tvDescExpand, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.lyBottom = lyBottom;
        this.mRecyclerView = mRecyclerView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.tvDesc = tvDesc;
        this.tvDescExpand = tvDescExpand;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented in the Impl. It stores the model, sets a dirty bit and requests a rebind.
     */
    public abstract void setMVideoClassDetailViewModel(
            @Nullable VideoClassDetailViewModel mVideoClassDetailViewModel);

    @Nullable
    public VideoClassDetailViewModel getMVideoClassDetailViewModel() {
        return mMVideoClassDetailViewModel;
    }

    @NonNull
    public static ActivityVideoClassDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and then uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoClassDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout inflates to this binding type. attachToRoot decides whether
        // the new view is added to root.
        return (ActivityVideoClassDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_class_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoClassDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityVideoClassDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_class_detail, null, false, component);
    }

    /**
     * Binds a view that is already inflated rather than creating one.
     */
    public static ActivityVideoClassDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoClassDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes the layout id so the view can be matched to activity_video_class_detail.
        return (ActivityVideoClassDetailBinding)bind(component, view, R.layout.activity_video_class_detail);
    }
}
