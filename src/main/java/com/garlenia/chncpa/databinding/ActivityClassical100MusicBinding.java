/*
 * Holds typed references to the views of the activity_classical_100_music layout, including a
 * music list RecyclerView and the views of a brief section, plus a bindable
 * Classical100MusicViewModel that a concrete subclass sets. Callers obtain an instance through the
 * static inflate or bind methods. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call into
 * ViewDataBinding with this layout's resource id.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel;

public abstract class ActivityClassical100MusicBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clEmptyHeader;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView ivBrief;
    @NonNull
    public final ImageView ivBriefClose;
    @NonNull
    public final ImageView ivBriefOpen;
    @NonNull
    public final ImageView ivHeadImg;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final LinearLayout lyAction;
    @NonNull
    public final LinearLayout lyLoading;
    @NonNull
    public final LinearLayout lyPlay;
    @NonNull
    public final ConstraintLayout mConstraintLayout;
    @NonNull
    public final RelativeLayout rlBrief;
    @NonNull
    public final RecyclerView rvMusicList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAudioTitle;
    @NonNull
    public final TextView tvBrief;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleEmpty;
    @Bindable
    protected Classical100MusicViewModel mMClassical100MusicViewModel;

    /**
     * Each argument is a view taken from the subclass's bindings array, and _localFieldCount tells
     * the base class how many observables the subclass registers.
     */
    protected ActivityClassical100MusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clEmptyHeader
        , ConstraintLayout clHeader
        , ImageView imgBack
        , ImageView ivBrief
        , ImageView ivBriefClose
        , ImageView ivBriefOpen
        , ImageView ivHeadImg
        , LinearLayout llTitle
        , LinearLayout lyAction
        , LinearLayout lyLoading
        , LinearLayout lyPlay
        , ConstraintLayout mConstraintLayout
        , RelativeLayout rlBrief
        , RecyclerView rvMusicList
        , Toolbar toolbar
        , TextView tvAudioTitle
        , TextView tvBrief
        , TextView tvTitle
        , TextView tvTitleEmpty
    ) {
        // Must run before the field assignments, as a Java constructor's first statement; the
        // final fields can only be set once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.clEmptyHeader = clEmptyHeader;
        this.clHeader = clHeader;
        this.imgBack = imgBack;
        this.ivBrief = ivBrief;
        this.ivBriefClose = ivBriefClose;
        this.ivBriefOpen = ivBriefOpen;
        this.ivHeadImg = ivHeadImg;
        this.llTitle = llTitle;
        this.lyAction = lyAction;
        this.lyLoading = lyLoading;
        this.lyPlay = lyPlay;
        this.mConstraintLayout = mConstraintLayout;
        this.rlBrief = rlBrief;
        this.rvMusicList = rvMusicList;
        this.toolbar = toolbar;
        this.tvAudioTitle = tvAudioTitle;
        this.tvBrief = tvBrief;
        this.tvTitle = tvTitle;
        this.tvTitleEmpty = tvTitleEmpty;
    }

    /**
     * The concrete binding implements this to store the view model and schedule a rebind of the
     * views that depend on it.
     */
    public abstract void setMClassical100MusicViewModel(@Nullable Classical100MusicViewModel mClassical100MusicViewModel);
    /**
     * Null until setMClassical100MusicViewModel has been called with a view model.
     */
    @Nullable
    public Classical100MusicViewModel getMClassical100MusicViewModel() {
        return mMClassical100MusicViewModel;
    }

    /**
     * Passing attachToRoot true adds the inflated layout to root right away; false uses root only
     * for layout parameters.
     */
    @NonNull
    public static ActivityClassical100MusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassical100MusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_classical_100_music and returns the binding for that layout.
        return ViewDataBinding.<ActivityClassical100MusicBinding>inflateInternal(inflater, R.layout.activity_classical_100_music, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityClassical100MusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, leaving the caller to attach the
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassical100MusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassical100MusicBinding>inflateInternal(inflater, R.layout.activity_classical_100_music, null, false, component);
    }
    /**
     * For a view already inflated elsewhere; it returns a binding instead of inflating again.
     */
    @NonNull
    public static ActivityClassical100MusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassical100MusicBinding bind(@NonNull View view, @Nullable Object component) {
        // The base method's result is cast to this class, so the view must come from
        // R.layout.activity_classical_100_music.
        return (ActivityClassical100MusicBinding)bind(component, view, R.layout.activity_classical_100_music);
    }
}
