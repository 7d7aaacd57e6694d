/*
 * Gives typed access to the three id-mapped views of the activity_frist_enter layout and holds the
 * FristEnterViewModel that a concrete subclass binds to them. An instance comes from inflate,
 * which builds the view tree from that layout, or from bind, which wraps a tree already inflated
 * from it. Both routes reach ViewDataBinding with the same layout id. The view fields are fixed in
 * the constructor, while the view model is supplied later through the abstract setter and read
 * back through the getter.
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

public abstract class ActivityFristEnterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.TextView tvVisitor;

  /**
   * Stays null until a subclass setter assigns it, and the getter returns it unchanged, so readers
   * must cope with null.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.common.viewmodel.FristEnterViewModel mMFristEnterViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields the subclass watches.
   */
  protected ActivityFristEnterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivLogo
      , android.widget.TextView tvLogin
      , android.widget.TextView tvVisitor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvLogin = tvLogin;
    this.tvVisitor = tvVisitor;
  }

  public abstract void setMFristEnterViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.FristEnterViewModel mFristEnterViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.common.viewmodel.FristEnterViewModel getMFristEnterViewModel() {
    return mMFristEnterViewModel;
  }

  @NonNull
  public static ActivityFristEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityFristEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFristEnterBinding>inflateInternal(inflater, R.layout.activity_frist_enter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFristEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityFristEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must place it in a hierarchy.
    return ViewDataBinding.<ActivityFristEnterBinding>inflateInternal(inflater, R.layout.activity_frist_enter, null, false, component);
  }

  public static ActivityFristEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityFristEnterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id. The view must come from activity_frist_enter for the cast
    // to this type to hold.
    return (ActivityFristEnterBinding)bind(component, view, R.layout.activity_frist_enter);
  }
}
