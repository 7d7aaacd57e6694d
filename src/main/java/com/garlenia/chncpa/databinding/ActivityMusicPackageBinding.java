/*
 * Holds the music package screen's view handles and its viewmodel slot, and provides static ways
 * to create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_music_package. Each bind overload ends in the base bind with the same layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the views to the protected constructor and must implement
 * setMMusicPackageViewModel.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageViewModel;

public abstract class ActivityMusicPackageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout lyBottom;

    @NonNull
    public final RecyclerView mScrollView;

    @NonNull
    public final RelativeLayout slBanner;

    @NonNull
    public final TextView tvAction1;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected MusicPackageViewModel mMMusicPackageViewModel;

    /**
     * Receives views already located by the subclass. _localFieldCount is handed to
     * ViewDataBinding for its observable-field tracking.
     */
    protected ActivityMusicPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clHeader, EditText etSearch, LinearLayout lyBottom, RecyclerView mScrollView,
        RelativeLayout slBanner, TextView tvAction1, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.etSearch = etSearch;
        this.lyBottom = lyBottom;
        this.mScrollView = mScrollView;
        this.slBanner = slBanner;
        this.tvAction1 = tvAction1;
        this.tvTitle = tvTitle;
    }

    public abstract void setMMusicPackageViewModel(@Nullable MusicPackageViewModel MMusicPackageViewModel);

    @Nullable
    public MusicPackageViewModel getMMusicPackageViewModel() {
        return mMMusicPackageViewModel;
    }

    @NonNull
    public static ActivityMusicPackageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The root argument supplies layout parameters and, when attachToRoot is true, also
        // receives the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMusicPackageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMusicPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_music_package, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMusicPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMusicPackageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false inflates the tree detached, with no container layout
        // parameters.
        return (ActivityMusicPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_music_package, null, false, component);
    }

    public static ActivityMusicPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMusicPackageBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view hierarchy expected to come from activity_music_package, then
        // casts the base result to this type.
        return (ActivityMusicPackageBinding)bind(component, view, R.layout.activity_music_package);
    }
}
