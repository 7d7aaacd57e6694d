/*
 * Binds the activity_main layout, exposing its bottom navigation bar, the bar's container, the
 * fragment host and a divider view as final fields, along with a MainViewModel slot. inflate
 * creates the tree from R.layout.activity_main, and bind adopts a tree already inflated from it.
 * Either way the work passes to ViewDataBinding, which returns the layout's concrete subclass. The
 * four views are captured once at construction. The view model is held in a protected field that
 * the subclass's setter fills and getMMainViewModel reads.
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

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bnvBottombar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cyBnvBottombar;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostFragment;

  @NonNull
  public final android.view.View viewLine;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.MainViewModel mMMainViewModel;

  /**
   * The subclass passes the four views in this parameter order. Reordering them here would swap
   * the fields they land in.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.bottomnavigation.BottomNavigationView bnvBottombar
      , androidx.constraintlayout.widget.ConstraintLayout cyBnvBottombar
      , androidx.fragment.app.FragmentContainerView navHostFragment
      , android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnvBottombar = bnvBottombar;
    this.cyBnvBottombar = cyBnvBottombar;
    this.navHostFragment = navHostFragment;
    this.viewLine = viewLine;
  }

  public abstract void setMMainViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MainViewModel mMainViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.MainViewModel getMMainViewModel() {
    return mMMainViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and otherwise keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root is returned unattached with attachToRoot false. The caller adds
    // it to a window or container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view tree must have been inflated from activity_main, or the cast to ActivityMainBinding
    // cannot succeed.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
