/*
 * Declares the typed handle for layout fm_accept_list: two view fields, a view-model slot and
 * static factories. The inflate and bind overloads without a component supply DataBindingUtil's
 * default component and forward to the deprecated ones. Those call the ViewDataBinding helpers
 * with the layout id, and a concrete subclass fills the fields and implements the setter.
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

public abstract class FmAcceptListBinding extends ViewDataBinding {
  /**
   * Final and assigned once, by the constructor.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAccept;

  @NonNull
  public final android.widget.TextView tvAcceptState;

  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListViewModel mMMyAcceptListViewModel;

  /**
   * View arguments arrive from the subclass in the order of its slot mapping.
   */
  protected FmAcceptListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView rvAccept
      , android.widget.TextView tvAcceptState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAccept = rvAccept;
    this.tvAcceptState = tvAcceptState;
  }

  public abstract void setMMyAcceptListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListViewModel mMyAcceptListViewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListViewModel getMMyAcceptListViewModel() {
    return mMMyAcceptListViewModel;
  }

  @NonNull
  public static FmAcceptListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the caller's parent and attach choice together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmAcceptListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmAcceptListBinding>inflateInternal(inflater, R.layout.fm_accept_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmAcceptListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmAcceptListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached.
    return ViewDataBinding.<FmAcceptListBinding>inflateInternal(inflater, R.layout.fm_accept_list, null, false, component);
  }

  /**
   * For a view already inflated from fm_accept_list.
   */
  public static FmAcceptListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmAcceptListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout.
    return (FmAcceptListBinding)bind(component, view, R.layout.fm_accept_list);
  }
}
