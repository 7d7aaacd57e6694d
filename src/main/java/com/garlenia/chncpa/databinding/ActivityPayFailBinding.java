/*
 * Exposes six views of the activity_pay_fail layout as fields and carries a PayFailViewModel for
 * the layout's expressions. Views come either from the static inflate methods, which build a new
 * tree, or from bind, which wraps a tree already on screen. In both cases the library builds the
 * concrete subclass, and that subclass passes the views it found to the protected constructor. The
 * view model is set through the abstract setter implemented there and read back through the
 * getter, which returns null until a value has been set.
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

public abstract class ActivityPayFailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.ImageView ivTopWord;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvWord1;

  @NonNull
  public final android.widget.TextView tvWord2;

  @NonNull
  public final android.widget.TextView tvWord3;

  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.PayFailViewModel mMPayFailViewModel;

  /**
   * Views must arrive in parameter order; tvTitle and the three tvWord views share a type, so
   * swapping two would compile yet fill the wrong fields.
   */
  protected ActivityPayFailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.ImageView ivTopWord
      , android.widget.TextView tvTitle
      , android.widget.TextView tvWord1
      , android.widget.TextView tvWord2
      , android.widget.TextView tvWord3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivTopWord = ivTopWord;
    this.tvTitle = tvTitle;
    this.tvWord1 = tvWord1;
    this.tvWord2 = tvWord2;
    this.tvWord3 = tvWord3;
  }

  public abstract void setMPayFailViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.PayFailViewModel mPayFailViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.PayFailViewModel getMPayFailViewModel() {
    return mMPayFailViewModel;
  }

  @NonNull
  public static ActivityPayFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPayFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters when root is not null.
    return ViewDataBinding.<ActivityPayFailBinding>inflateInternal(inflater, R.layout.activity_pay_fail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the three-argument form but with no parent, so the result is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPayFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the new root without parent layout parameters.
    return ViewDataBinding.<ActivityPayFailBinding>inflateInternal(inflater, R.layout.activity_pay_fail, null, false, component);
  }

  public static ActivityPayFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPayFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds or builds the binding for this view under the activity_pay_fail layout id
    // and the result is cast to this type.
    return (ActivityPayFailBinding)bind(component, view, R.layout.activity_pay_fail);
  }
}
