/*
 * Binds the item_music_package layout to a MusicPackageClassItemViewModel and offers static
 * factories that create that binding. The inflate overloads build the view tree from the layout,
 * and the bind overloads wrap an existing view. Overloads without a component argument pass
 * DataBindingUtil's default component on to their siblings. The abstract setter is implemented by
 * the concrete binding, which records the model and schedules a rebind.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel;

public abstract class ItemMusicPackageBinding extends ViewDataBinding {
  /**
   * Current model returned by the getter; null until the setter runs.
   */
  @Bindable
  protected MusicPackageClassItemViewModel mMItemViewModel;

  protected ItemMusicPackageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMItemViewModel(@Nullable MusicPackageClassItemViewModel mItemViewModel);

  @Nullable
  public MusicPackageClassItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemMusicPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root or whether root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicPackageBinding>inflateInternal(inflater, R.layout.item_music_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result stands alone.
    return ViewDataBinding.<ItemMusicPackageBinding>inflateInternal(inflater, R.layout.item_music_package, null, false, component);
  }

  public static ItemMusicPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicPackageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMusicPackageBinding)bind(component, view, R.layout.item_music_package);
  }
}
