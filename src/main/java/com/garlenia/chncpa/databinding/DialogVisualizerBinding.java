/*
 * Binds the visualizer dialog layout. It keeps final references to a RelativeLayout, a head image
 * and a VisualizerView, and holds one bindable MusicPlayerMusicInfoShowViewModel variable. The
 * setter for that variable is abstract, so a concrete subclass has to provide it, while the getter
 * here only reads the protected field. The inflate and bind overloads target
 * R.layout.dialog_visualizer. Without an explicit component, they pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerMusicInfoShowViewModel;
import com.garlenia.chncpa.widget.visualizer.VisualizerView;

public abstract class DialogVisualizerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final VisualizerView visualizerView;

  @Bindable
  protected MusicPlayerMusicInfoShowViewModel mMMusicPlayerMusicInfoShowViewModel;

  /**
   * This parameter order dictates the argument order that subclasses use. clRoot, ivHeadImg and
   * visualizerView are each assigned here once and cannot change afterwards.
   */
  protected DialogVisualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clRoot, ImageView ivHeadImg, VisualizerView visualizerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivHeadImg = ivHeadImg;
    this.visualizerView = visualizerView;
  }

  public abstract void setMMusicPlayerMusicInfoShowViewModel(
      @Nullable MusicPlayerMusicInfoShowViewModel viewModel);

  @Nullable
  public MusicPlayerMusicInfoShowViewModel getMMusicPlayerMusicInfoShowViewModel() {
    return mMMusicPlayerMusicInfoShowViewModel;
  }

  @NonNull
  public static DialogVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree joins root. Otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<DialogVisualizerBinding>inflateInternal(inflater, R.layout.dialog_visualizer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root to whatever
    // container it chooses.
    return ViewDataBinding.<DialogVisualizerBinding>inflateInternal(inflater, R.layout.dialog_visualizer, null, false, component);
  }

  public static DialogVisualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVisualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree. The cast assumes the view came from dialog_visualizer.
    return (DialogVisualizerBinding)bind(component, view, R.layout.dialog_visualizer);
  }
}
