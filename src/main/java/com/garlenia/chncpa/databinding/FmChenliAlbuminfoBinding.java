/*
 * Declares the binding for the fm_chenli_albuminfo layout: one RecyclerView plus a bindable
 * ChenliAlbuminfoViewModel. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fm_chenli_albuminfo. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Storing the view model and triggering a rebind is left to
 * the abstract setter's implementation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoViewModel;

public abstract class FmChenliAlbuminfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mScrollView;

  /**
   * The view model is null until the setter runs. The getter reads it back, and the
   * implementation's executeBindings reads it to find the list and item binding.
   */
  @Bindable
  protected ChenliAlbuminfoViewModel mMChenliAlbuminfoViewModel;

  protected FmChenliAlbuminfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mScrollView) {
    // _localFieldCount is the number of observable slots the implementation tracks.
    // FmChenliAlbuminfoBindingImpl passes 1, for its observable list.
    super(_bindingComponent, _root, _localFieldCount);
    this.mScrollView = mScrollView;
  }

  public abstract void setMChenliAlbuminfoViewModel(@Nullable ChenliAlbuminfoViewModel mChenliAlbuminfoViewModel);

  @Nullable
  public ChenliAlbuminfoViewModel getMChenliAlbuminfoViewModel() {
    return mMChenliAlbuminfoViewModel;
  }

  @NonNull
  public static FmChenliAlbuminfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmChenliAlbuminfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return ViewDataBinding.<FmChenliAlbuminfoBinding>inflateInternal(inflater, R.layout.fm_chenli_albuminfo, root, attachToRoot, component);
  }

  @NonNull
  public static FmChenliAlbuminfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmChenliAlbuminfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the view is inflated detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<FmChenliAlbuminfoBinding>inflateInternal(inflater, R.layout.fm_chenli_albuminfo, null, false, component);
  }

  public static FmChenliAlbuminfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmChenliAlbuminfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fm_chenli_albuminfo layout, because the result is
    // cast to this type.
    return (FmChenliAlbuminfoBinding)bind(component, view, R.layout.fm_chenli_albuminfo);
  }
}
