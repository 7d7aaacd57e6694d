/*
 * Gives typed access to five views of the activity_userinfo layout: a header, an avatar image, two
 * row containers and a title. It also holds a UserinfoViewModel for the layout's expressions.
 * Instances come from the static inflate methods, which create a new tree from the layout, or from
 * bind, which wraps an existing tree; in both cases the library builds the concrete subclass and
 * passes the found views to the protected constructor. The view model goes in through the abstract
 * setter and comes back through the getter, null until set.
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

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.ImageView ivHeadImg;

  /**
   * Avatar row container; lyNickname is a second LinearLayout, so the two must not be confused
   * when wiring clicks.
   */
  @NonNull
  public final android.widget.LinearLayout lyHead;

  @NonNull
  public final android.widget.LinearLayout lyNickname;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.UserinfoViewModel mMUserinfoViewModel;

  /**
   * lyHead and lyNickname share a type, so their order here must match the subclass's call, or
   * each field would hold the other row.
   */
  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.ImageView ivHeadImg
      , android.widget.LinearLayout lyHead
      , android.widget.LinearLayout lyNickname
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivHeadImg = ivHeadImg;
    this.lyHead = lyHead;
    this.lyNickname = lyNickname;
    this.tvTitle = tvTitle;
  }

  public abstract void setMUserinfoViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.UserinfoViewModel mUserinfoViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.UserinfoViewModel getMUserinfoViewModel() {
    return mMUserinfoViewModel;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default DataBindingComponent is null unless the app registered one globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added as a child of root.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component, but inflated with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree whose root has no parent layout parameters.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from the activity_userinfo layout, since that id determines which binding the
    // library returns before the cast.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
