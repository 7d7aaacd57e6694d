/*
 * Gives typed access to five views of the activity_search layout: a header, a search input, a tab
 * indicator, a cancel text and a ViewPager. It also holds a SearchViewModel for the layout's
 * expressions. The static inflate methods create a fresh tree from the layout, while bind wraps an
 * existing one; both let the library build the concrete subclass, which hands the found views to
 * the protected constructor. The view model is stored through the abstract setter and read back
 * through the getter, which returns null until something has been set.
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

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.EditText edSearch;

  /**
   * The app's own indicator widget, typed as that class so callers can reach its methods without a
   * cast.
   */
  @NonNull
  public final com.garlenia.chncpa.widget.CnpaMagicIndicator magicIndicator;

  @NonNull
  public final android.widget.TextView tvCancle;

  /**
   * Paging container for the search results; its adapter is supplied by code outside this binding.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.SearchViewModel mMSearchViewModel;

  /**
   * Each view parameter is already found in the tree and must match its declared type, or the
   * subclass's cast fails before this runs.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.EditText edSearch
      , com.garlenia.chncpa.widget.CnpaMagicIndicator magicIndicator
      , android.widget.TextView tvCancle
      , androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.edSearch = edSearch;
    this.magicIndicator = magicIndicator;
    this.tvCancle = tvCancle;
    this.viewPager = viewPager;
  }

  public abstract void setMSearchViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchViewModel mSearchViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.SearchViewModel getMSearchViewModel() {
    return mMSearchViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true and a non-null root the tree is added to it.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no attaching.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library finds or makes for this view under the activity_search id,
    // cast to this class.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
