/*
 * Holds references to the views of the video-class layout (header, tab indicator, title and
 * ViewPager) and to the view model bound to it. It builds the binding either by inflating
 * R.layout.activity_video_class or by wrapping a view already inflated from it. The subclass
 * supplies the setter that stores the view model. The getter only reads back the stored value.
 * Each inflate or bind overload without a component argument passes DataBindingUtil's default
 * component to the overload that takes one.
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
import androidx.viewpager.widget.ViewPager;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.VideoClassViewModel;
import com.garlenia.chncpa.widget.CnpaMagicSkinIndicator;

@SuppressWarnings("unchecked")
public abstract class ActivityVideoClassBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final CnpaMagicSkinIndicator magicIndicator;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Written by the subclass's setter and read by the getter. It is null until a view model is
     * set.
     */
    @Bindable
    protected VideoClassViewModel mMVideoClassViewModel;

    /**
     * Receives views the subclass has already located. _localFieldCount sets how many observable
     * sources the base class may track.
     */
    protected ActivityVideoClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clHeader, CnpaMagicSkinIndicator magicIndicator, TextView tvTitle,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.magicIndicator = magicIndicator;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Implementations must store the argument in mMVideoClassViewModel so that the getter returns
     * it.
     */
    public abstract void setMVideoClassViewModel(@Nullable VideoClassViewModel MVideoClassViewModel);

    @Nullable
    public VideoClassViewModel getMVideoClassViewModel() {
        return mMVideoClassViewModel;
    }

    @NonNull
    public static ActivityVideoClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated views
        // are not added to it.
        return ViewDataBinding.<ActivityVideoClassBinding>inflateInternal(inflater, R.layout.activity_video_class, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent-derived layout parameters until
        // a container adds it.
        return ViewDataBinding.<ActivityVideoClassBinding>inflateInternal(inflater, R.layout.activity_video_class, null, false, component);
    }

    public static ActivityVideoClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoClassBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.activity_video_class, since the
        // layout id selects the binding class.
        return (ActivityVideoClassBinding)bind(component, view, R.layout.activity_video_class);
    }
}
