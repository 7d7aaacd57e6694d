/*
 * Declares the views and the bindable MyBuyMusicPackageListViewModel of the
 * fm_mybuy_musicpackage_list layout, and FmMybuyMusicpackageListBindingImpl extends it. That
 * subclass maps five views and hands the RecyclerView and SmartRefreshLayout to this constructor.
 * It registers three observed fields and implements the abstract setter: it stores the view model,
 * marks it dirty and notifies property id 60 before a rebind. The static inflate and bind methods
 * fill in the default component when none is given, and they always use
 * R.layout.fm_mybuy_musicpackage_list.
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

public abstract class FmMybuyMusicpackageListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mScrollView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListViewModel mMMyBuyMusicPackageListViewModel;

  /**
   * The subclass passes bindings[2] as the list and bindings[1] as the refresh layout, so its view
   * array order differs from this argument order.
   */
  protected FmMybuyMusicpackageListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView mScrollView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout) {
    // FmMybuyMusicpackageListBindingImpl passes 3 here, one slot for each LiveData or list it
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.mScrollView = mScrollView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  public abstract void setMMyBuyMusicPackageListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListViewModel mMyBuyMusicPackageListViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListViewModel getMMyBuyMusicPackageListViewModel() {
    return mMMyBuyMusicPackageListViewModel;
  }

  @NonNull
  public static FmMybuyMusicpackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmMybuyMusicpackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view takes root's layout parameters but stays
    // detached until the caller adds it.
    return ViewDataBinding.<FmMybuyMusicpackageListBinding>inflateInternal(inflater, R.layout.fm_mybuy_musicpackage_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmMybuyMusicpackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmMybuyMusicpackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmMybuyMusicpackageListBinding>inflateInternal(inflater, R.layout.fm_mybuy_musicpackage_list, null, false, component);
  }

  public static FmMybuyMusicpackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmMybuyMusicpackageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fm_mybuy_musicpackage_list, the layout whose id is
    // passed along.
    return (FmMybuyMusicpackageListBinding)bind(component, view, R.layout.fm_mybuy_musicpackage_list);
  }
}
