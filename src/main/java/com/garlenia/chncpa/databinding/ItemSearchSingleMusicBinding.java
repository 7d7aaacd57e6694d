/*
 * Binds the item_search_single_music layout to a SearchVideoItemViewModel and exposes its
 * ImageView as ivHeadImg. The static factories either inflate this layout through
 * ViewDataBinding.inflateInternal or attach to an existing view through ViewDataBinding.bind,
 * using the default component unless one is given. The model setter is left abstract for a
 * subclass, which stores the model in mMItemViewModel.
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

public abstract class ItemSearchSingleMusicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  /**
   * Bindable slot for the video item model. It is null until setMItemViewModel runs in a subclass.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mMItemViewModel;

  protected ItemSearchSingleMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemSearchSingleMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSearchSingleMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the root-less overload below, always with the
    // item_search_single_music resource id.
    return ViewDataBinding.<ItemSearchSingleMusicBinding>inflateInternal(inflater, R.layout.item_search_single_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSingleMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the result is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSearchSingleMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attach flag leave the caller to add the root view to a container.
    return ViewDataBinding.<ItemSearchSingleMusicBinding>inflateInternal(inflater, R.layout.item_search_single_music, null, false, component);
  }

  public static ItemSearchSingleMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemSearchSingleMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view. The cast assumes that view came from
    // item_search_single_music.
    return (ItemSearchSingleMusicBinding)bind(component, view, R.layout.item_search_single_music);
  }
}
