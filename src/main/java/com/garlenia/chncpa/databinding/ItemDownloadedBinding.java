/*
 * Gives typed access to the image, time text and title text of the item_downloaded layout, and
 * holds the item view model those views show. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view that has already been
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts. The setter is abstract, so a concrete subclass decides how a new
 * view model reaches the views, while the getter only returns the stored field.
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
import com.garlenia.chncpa.ui.mine.viewmodel.DownloadedtemViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemDownloadedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the concrete subclass when it binds, and returned by getMItemViewModel. It is null
   * until a view model is set.
   */
  @Bindable
  protected DownloadedtemViewModel mMItemViewModel;

  /**
   * The view references are final and assigned only here. _localFieldCount is passed to the base
   * class, which uses it to size its slots for observed fields.
   */
  protected ItemDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setMItemViewModel(@Nullable DownloadedtemViewModel mItemViewModel);

  @Nullable
  public DownloadedtemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules. A non-null root supplies layout params, and attachToRoot
    // decides whether the inflated view is also added to that root.
    return ViewDataBinding.<ItemDownloadedBinding>inflateInternal(inflater, R.layout.item_downloaded, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the new view has no parent and gets no layout
    // params from a container.
    return ViewDataBinding.<ItemDownloadedBinding>inflateInternal(inflater, R.layout.item_downloaded, null, false, component);
  }

  @NonNull
  public static ItemDownloadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that came from item_downloaded and casts it to this type.
    return (ItemDownloadedBinding)bind(component, view, R.layout.item_downloaded);
  }
}
