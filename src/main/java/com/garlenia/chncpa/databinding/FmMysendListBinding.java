/*
 * Holds typed references to the views of the fm_mysend_list layout and one bindable view-model
 * slot, and offers static factories that inflate or bind that layout. The factory overloads
 * without a component fill in DataBindingUtil's default component and forward to the overloads
 * that take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fm_mysend_list. The setter is abstract, so a subclass decides how assigning the view
 * model schedules a rebind.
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

public abstract class FmMysendListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; final, so a caller may keep this reference for as long as
   * the binding lives.
   */
  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView rvSend;

  @NonNull
  public final android.widget.TextView tvSendState;

  /**
   * No initializer here, so it stays null until a setter assigns it; the getter returns whatever
   * was last assigned, null included.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.MySendListViewModel mMMySendListViewModel;

  protected FmMysendListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.yanzhenjie.recyclerview.SwipeRecyclerView rvSend
      , android.widget.TextView tvSendState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSend = rvSend;
    this.tvSendState = tvSendState;
  }

  /**
   * Null is accepted. Implementations are expected to store the value in the field above so the
   * getter returns it.
   */
  public abstract void setMMySendListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MySendListViewModel mMySendListViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.MySendListViewModel getMMySendListViewModel() {
    return mMMySendListViewModel;
  }

  @NonNull
  public static FmMysendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmMysendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmMysendListBinding>inflateInternal(inflater, R.layout.fm_mysend_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmMysendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmMysendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FmMysendListBinding>inflateInternal(inflater, R.layout.fm_mysend_list, null, false, component);
  }

  public static FmMysendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmMysendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build, and the cast succeeds only when the view is
    // the root of fm_mysend_list.
    return (FmMysendListBinding)bind(component, view, R.layout.fm_mysend_list);
  }
}
