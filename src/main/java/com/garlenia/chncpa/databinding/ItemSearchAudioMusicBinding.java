/*
 * Declares the view fields and view-model holder for the audio/music search row, plus the factory
 * methods that create it. The inflate overloads all end in inflateInternal with the
 * item_search_audio_music layout, and bind attaches to a view already inflated from that layout.
 * The concrete subclass hands the view references to the constructor and implements
 * setMItemViewModel, which fills mMItemViewModel; getMItemViewModel only returns what the last
 * setter stored.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel;

public abstract class ItemSearchAudioMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeadImg;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvVipFlag;
    @NonNull
    public final TextView tvVipPrice;
    /**
     * Marked Bindable so a change can be announced with notifyPropertyChanged; it is null until
     * setMItemViewModel runs.
     */
    @Bindable
    protected SearchVideoItemViewModel mMItemViewModel;

    protected ItemSearchAudioMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivHeadImg, TextView tvDesc, TextView tvPrice, TextView tvVipFlag,
        TextView tvVipPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadImg = ivHeadImg;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvVipFlag = tvVipFlag;
        this.tvVipPrice = tvVipPrice;
    }

    public abstract void setMItemViewModel(@Nullable SearchVideoItemViewModel MItemViewModel);

    @Nullable
    public SearchVideoItemViewModel getMItemViewModel() {
        return mMItemViewModel;
    }

    @NonNull
    public static ItemSearchAudioMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil and forwards to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchAudioMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding created for that layout.
        return ViewDataBinding.<ItemSearchAudioMusicBinding>inflateInternal(inflater, R.layout.item_search_audio_music, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchAudioMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchAudioMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ItemSearchAudioMusicBinding>inflateInternal(inflater, R.layout.item_search_audio_music, null, false, component);
    }

    public static ItemSearchAudioMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchAudioMusicBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view was inflated from item_search_audio_music; a binding for any other
        // layout fails the cast.
        return (ItemSearchAudioMusicBinding)bind(component, view, R.layout.item_search_audio_music);
    }
}
