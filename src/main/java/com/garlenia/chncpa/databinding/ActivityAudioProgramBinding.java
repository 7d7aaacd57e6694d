/*
 * Data binding class for the audio program screen's layout. It holds typed references to the
 * header, tab indicator, title text and view pager, plus the bound AudioProgramViewModel. The
 * static inflate and bind factories all hand the layout resource to ViewDataBinding. Because the
 * setter is abstract, a concrete subclass must supply it.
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
import com.garlenia.chncpa.ui.main.viewmodel.AudioProgramViewModel;
import com.garlenia.chncpa.widget.CnpaMagicSkinIndicator;

public abstract class ActivityAudioProgramBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final CnpaMagicSkinIndicator indicatorAudio;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vpAudio;
    @Bindable
    protected AudioProgramViewModel mMAudioProgramViewModel;

    protected ActivityAudioProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clHeader, CnpaMagicSkinIndicator indicatorAudio, TextView tvTitle,
        ViewPager vpAudio) {
        // The root view and local field count go to ViewDataBinding before the view references are
        // assigned here.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.indicatorAudio = indicatorAudio;
        this.tvTitle = tvTitle;
        this.vpAudio = vpAudio;
    }

    public abstract void setMAudioProgramViewModel(@Nullable AudioProgramViewModel mMAudioProgramViewModel);

    @Nullable
    public AudioProgramViewModel getMAudioProgramViewModel() {
        return mMAudioProgramViewModel;
    }

    @NonNull
    public static ActivityAudioProgramBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; for example, inflate(inflater, parent, false) builds
        // the tree but leaves it unattached to parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAudioProgramBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_audio_program under root and returns its binding; when
        // attachToRoot is true the inflated tree is also added to root.
        return ViewDataBinding.<ActivityAudioProgramBinding>inflateInternal(inflater, R.layout.activity_audio_program, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAudioProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAudioProgramBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attaching, so the layout root gets no layout params from
        // a parent.
        return ViewDataBinding.<ActivityAudioProgramBinding>inflateInternal(inflater, R.layout.activity_audio_program, null, false, component);
    }

    public static ActivityAudioProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAudioProgramBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated activity_audio_program layout.
        return (ActivityAudioProgramBinding)bind(component, view, R.layout.activity_audio_program);
    }
}
