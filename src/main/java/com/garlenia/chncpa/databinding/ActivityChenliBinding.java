/*
 * Holds typed references to the views of the activity_chenli layout, together with a bindable
 * ChenliViewModel that a concrete subclass receives through setMChenliViewModel. The static
 * inflate overloads build the layout and return its binding, and the bind overloads attach a
 * binding to a view that is already inflated. The overloads without a component argument fall
 * through to the component-taking overloads with DataBindingUtil's default component, so both
 * paths end in the same ViewDataBinding call.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.ChenliViewModel;
import com.garlenia.chncpa.widget.BottomVipView;
import com.garlenia.chncpa.widget.CnpaMagicIndicator;
import com.km.kmbaselib.widget.ScaleLayout;

public abstract class ActivityChenliBinding extends ViewDataBinding {
    @NonNull
    public final BottomVipView bottomVip;
    @NonNull
    public final ConstraintLayout clEmptyHeader;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ConstraintLayout clHeaderTop;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivHeadImg;
    @NonNull
    public final LinearLayout lyAction;
    @NonNull
    public final LinearLayout lyLoading;
    @NonNull
    public final LinearLayout lyPlay;
    @NonNull
    public final ConstraintLayout mConstraintLayout;
    @NonNull
    public final CnpaMagicIndicator magicIndicator;
    @NonNull
    public final ScaleLayout slImg;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAudioDesc;
    @NonNull
    public final TextView tvAudioNums;
    @NonNull
    public final TextView tvAudioTitle;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleEmpty;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected ChenliViewModel mMChenliViewModel;

    /**
     * The subclass passes each view out of its bindings array in this parameter order, and
     * _localFieldCount sets how many observable slots the base class tracks.
     */
    protected ActivityChenliBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomVipView bottomVip
        , ConstraintLayout clEmptyHeader
        , ConstraintLayout clHeader
        , ConstraintLayout clHeaderTop
        , ImageView imgBack
        , ImageView ivBackground
        , ImageView ivHeadImg
        , LinearLayout lyAction
        , LinearLayout lyLoading
        , LinearLayout lyPlay
        , ConstraintLayout mConstraintLayout
        , CnpaMagicIndicator magicIndicator
        , ScaleLayout slImg
        , Toolbar toolbar
        , TextView tvAudioDesc
        , TextView tvAudioNums
        , TextView tvAudioTitle
        , TextView tvPrice
        , TextView tvTitle
        , TextView tvTitleEmpty
        , ViewPager viewPager
    ) {
        // The base constructor runs first, and the view fields are final, so they can be assigned
        // only once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomVip = bottomVip;
        this.clEmptyHeader = clEmptyHeader;
        this.clHeader = clHeader;
        this.clHeaderTop = clHeaderTop;
        this.imgBack = imgBack;
        this.ivBackground = ivBackground;
        this.ivHeadImg = ivHeadImg;
        this.lyAction = lyAction;
        this.lyLoading = lyLoading;
        this.lyPlay = lyPlay;
        this.mConstraintLayout = mConstraintLayout;
        this.magicIndicator = magicIndicator;
        this.slImg = slImg;
        this.toolbar = toolbar;
        this.tvAudioDesc = tvAudioDesc;
        this.tvAudioNums = tvAudioNums;
        this.tvAudioTitle = tvAudioTitle;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvTitleEmpty = tvTitleEmpty;
        this.viewPager = viewPager;
    }

    /**
     * Abstract so that the concrete binding stores the view model, marks its dirty bits and
     * schedules a rebind.
     */
    public abstract void setMChenliViewModel(@Nullable ChenliViewModel mChenliViewModel);
    /**
     * Returns whatever the setter last stored, which is null until a view model is set.
     */
    @Nullable
    public ChenliViewModel getMChenliViewModel() {
        return mMChenliViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned root view is
     * not added to it.
     */
    @NonNull
    public static ActivityChenliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChenliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_chenli and returns its binding.
        return ViewDataBinding.<ActivityChenliBinding>inflateInternal(inflater, R.layout.activity_chenli, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChenliBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChenliBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChenliBinding>inflateInternal(inflater, R.layout.activity_chenli, null, false, component);
    }
    /**
     * Use this form when the layout was already inflated, for example by setContentView, and only
     * the binding is needed.
     */
    @NonNull
    public static ActivityChenliBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChenliBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view should come from R.layout.activity_chenli.
        return (ActivityChenliBinding)bind(component, view, R.layout.activity_chenli);
    }
}
