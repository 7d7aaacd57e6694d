/*
 * Gives typed access to the title TextView of the item_music_class layout and holds the
 * MusicClassItemViewModel it displays. Static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap an already inflated view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass implements
 * the abstract setter, and the getter returns the stored field.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemMusicClassBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setter and read when bindings execute. It is null until a view model
   * is set.
   */
  @Bindable
  protected MusicClassItemViewModel mMItemViewModel;

  /**
   * Only title is exposed here. The other views of the layout are held privately by the concrete
   * subclass.
   */
  protected ItemMusicClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setMItemViewModel(@Nullable MusicClassItemViewModel mItemViewModel);

  @Nullable
  public MusicClassItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemMusicClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root only supplies layout params unless attachToRoot is true, in which case the
    // view is also added to it.
    return ViewDataBinding.<ItemMusicClassBinding>inflateInternal(inflater, R.layout.item_music_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusicClassBinding>inflateInternal(inflater, R.layout.item_music_class, null, false, component);
  }

  @NonNull
  public static ItemMusicClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicClassBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_music_class, cast to this type.
    return (ItemMusicClassBinding)bind(component, view, R.layout.item_music_class);
  }
}
