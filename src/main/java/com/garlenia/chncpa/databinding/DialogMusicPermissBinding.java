/*
 * Holds the three views of the dialog_music_permiss layout, two LinearLayouts and a TextView
 * tvShare, and offers static factories that inflate the layout or bind an existing view. The
 * component-free overloads pass DataBindingUtil's default component on, and the others give
 * R.layout.dialog_music_permiss to ViewDataBinding. A subclass fills the fields through the
 * protected constructor.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * Declares no bindable variables; the three fields are final and set once.
 */
public abstract class DialogMusicPermissBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final TextView tvShare;

  /**
   * lyContent and lyEmpty share a type, so passing them in swapped order would compile but cross
   * the fields.
   */
  protected DialogMusicPermissBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContent, LinearLayout lyEmpty, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.lyEmpty = lyEmpty;
    this.tvShare = tvShare;
  }

  @NonNull
  public static DialogMusicPermissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot true adds the view to it, while false only borrows its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_music_permiss, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static DialogMusicPermissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMusicPermissBinding>inflateInternal(inflater, R.layout.dialog_music_permiss, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMusicPermissBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_music_permiss, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static DialogMusicPermissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMusicPermissBinding>inflateInternal(inflater, R.layout.dialog_music_permiss, null, false, component);
  }

  @NonNull
  public static DialogMusicPermissBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)
   * DataBindingUtil.bind(component, view, R.layout.dialog_music_permiss)}
   */
  @NonNull
  @Deprecated
  public static DialogMusicPermissBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's static bind for this layout id.
    return (DialogMusicPermissBinding)bind(component, view, R.layout.dialog_music_permiss);
  }
}
