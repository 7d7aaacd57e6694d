/*
 * Holds typed references to views of the fm_vipzone_list layout and the view model bound to it,
 * and offers static factories that either inflate that layout or bind a view already inflated from
 * it. The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. The concrete subclass fills the view
 * fields through the protected constructor, and setting the view model goes through the abstract
 * setter so that subclass can schedule a rebind.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.VipZoneListViewModel;
import com.garlenia.chncpa.widget.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FmVipzoneListBinding extends ViewDataBinding {
  @NonNull
    public final LabelsView btnLabels;

  @NonNull
    public final LinearLayout lySearchHistory;

  @NonNull
    public final RecyclerView mScrollView;

  @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Only the subclass setter writes this field, and that setter also marks the bindings dirty;
   * assigning the field directly would leave the views stale.
   */
  @Bindable
  protected VipZoneListViewModel mMVipZoneListViewModel;

  /**
   * The subclass supplies the observed-field count and the views it located in the inflated
   * hierarchy; the fields are final, so these references never change.
   */
  protected FmVipzoneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsView btnLabels, LinearLayout lySearchHistory, RecyclerView mScrollView,
      SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLabels = btnLabels;
    this.lySearchHistory = lySearchHistory;
    this.mScrollView = mScrollView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  public abstract void setMVipZoneListViewModel(@Nullable VipZoneListViewModel mVipZoneListViewModel);

  @Nullable
  public VipZoneListViewModel getMVipZoneListViewModel() {
    return mMVipZoneListViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, so root must not be null in
   * that case.
   */
  @NonNull
  public static FmVipzoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmVipzoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmVipzoneListBinding>inflateInternal(inflater, R.layout.fm_vipzone_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmVipzoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent the inflated root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  @Deprecated
  public static FmVipzoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmVipzoneListBinding>inflateInternal(inflater, R.layout.fm_vipzone_list, null, false, component);
  }

  /**
   * Creates a binding for a view already inflated from fm_vipzone_list instead of inflating a new
   * hierarchy.
   */
  public static FmVipzoneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmVipzoneListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FmVipzoneListBinding)bind(component, view, R.layout.fm_vipzone_list);
  }
}
