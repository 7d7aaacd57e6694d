/*
 * Declares the binding for the fm_search_all layout. A subclass constructor passes in the view
 * references, and the bindable SearchAllTypeModel slot has a setter left to the subclass. Static
 * factories create instances: each inflate overload ends in inflateInternal with the same layout
 * id, and uses the default binding component when the caller gives none. bind wraps a view already
 * inflated from that layout.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeModel;
import com.garlenia.chncpa.widget.LabelsView;

public abstract class FmSearchAllBinding extends ViewDataBinding {
  @NonNull
  public final LabelsView btnLabels;

  @NonNull
  public final LinearLayout lySearchHistory;

  @NonNull
  public final RecyclerView mScrollView;

  /**
   * Only the subclass setter writes this field, and the getter returns it unchanged, so it reads
   * null until a model is set.
   */
  @Bindable
  protected SearchAllTypeModel mMSearchListViewModel;

  /**
   * _localFieldCount sizes the observer slots in which the subclass registers its list and
   * LiveData listeners.
   */
  protected FmSearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsView btnLabels, LinearLayout lySearchHistory, RecyclerView mScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLabels = btnLabels;
    this.lySearchHistory = lySearchHistory;
    this.mScrollView = mScrollView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views update on
   * the next binding pass, not at once.
   */
  public abstract void setMSearchListViewModel(@Nullable SearchAllTypeModel mSearchListViewModel);

  @Nullable
  public SearchAllTypeModel getMSearchListViewModel() {
    return mMSearchListViewModel;
  }

  @NonNull
  public static FmSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component the app installed, or null if
    // none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmSearchAllBinding>inflateInternal(inflater, R.layout.fm_search_all, root, attachToRoot, component);
  }

  @NonNull
  public static FmSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached and the caller must
    // add it to a container.
    return ViewDataBinding.<FmSearchAllBinding>inflateInternal(inflater, R.layout.fm_search_all, null, false, component);
  }

  public static FmSearchAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmSearchAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fm_search_all.
    return (FmSearchAllBinding)bind(component, view, R.layout.fm_search_all);
  }
}
