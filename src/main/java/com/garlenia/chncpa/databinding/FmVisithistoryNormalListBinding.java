/*
 * Holds the single typed view handle and the view-model slot for the fm_visithistory_normal_list
 * layout, with static factories that inflate that layout or bind a view already inflated from it.
 * The short overloads supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which pass the layout id to ViewDataBinding. The concrete subclass sets the view model
 * through the abstract setter so the views can be rebound.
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
import com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FmVisithistoryNormalListBinding extends ViewDataBinding {
  @NonNull
    public final SwipeRecyclerView mSwipeRecyclerView;

  /**
   * Only the subclass setter should change this field, since that setter also schedules the
   * rebind; the getter just returns the current value.
   */
  @Bindable
  protected VisitHistoryNormalListViewModel mMVisitHistoryNormalListViewModel;

  /**
   * The subclass passes the observed-field count and the SwipeRecyclerView it located in the
   * inflated hierarchy; the reference is final.
   */
  protected FmVisithistoryNormalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRecyclerView mSwipeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSwipeRecyclerView = mSwipeRecyclerView;
  }

  public abstract void setMVisitHistoryNormalListViewModel(@Nullable VisitHistoryNormalListViewModel mVisitHistoryNormalListViewModel);

  @Nullable
  public VisitHistoryNormalListViewModel getMVisitHistoryNormalListViewModel() {
    return mMVisitHistoryNormalListViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, so root must be non-null in
   * that case.
   */
  @NonNull
  public static FmVisithistoryNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmVisithistoryNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmVisithistoryNormalListBinding>inflateInternal(inflater, R.layout.fm_visithistory_normal_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmVisithistoryNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmVisithistoryNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<FmVisithistoryNormalListBinding>inflateInternal(inflater, R.layout.fm_visithistory_normal_list, null, false, component);
  }

  /**
   * Creates a binding for an existing view from this layout instead of inflating a new hierarchy.
   */
  public static FmVisithistoryNormalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmVisithistoryNormalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FmVisithistoryNormalListBinding)bind(component, view, R.layout.fm_visithistory_normal_list);
  }
}
