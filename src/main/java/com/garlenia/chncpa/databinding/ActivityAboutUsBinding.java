/*
 * Data-binding class for the about-us screen layout. It exposes the layout's views as fields,
 * holds the bindable about-us view model, and offers static inflate and bind factories. The
 * factories that take no component use the default binding component, and each path ends in the
 * base class's inflateInternal or bind with the activity_about_us layout id.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.AboutUsViewModel;

/**
 * Abstract: a concrete subclass supplies the view-model setter and the binding logic behind it.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivAboutUsHeader;

  @NonNull
  public final ImageView ivHeadbgDown;

  @NonNull
  public final ImageView ivHeadbgUp;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIntrdoce;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vLine;

  /**
   * Backs getMAboutUsViewModel and is marked bindable, so layout expressions can refer to it. Only
   * the subclass's setter assigns it.
   */
  @Bindable
  protected AboutUsViewModel mMAboutUsViewModel;

  /**
   * The views arrive already resolved from the inflated layout, and _localFieldCount goes to the
   * base class unchanged.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView ivAboutUsHeader, ImageView ivHeadbgDown,
      ImageView ivHeadbgUp, TextView tvAddress, TextView tvIntrdoce, TextView tvTitle,
      TextView tvUserProtocol, TextView tvVersion, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivAboutUsHeader = ivAboutUsHeader;
    this.ivHeadbgDown = ivHeadbgDown;
    this.ivHeadbgUp = ivHeadbgUp;
    this.tvAddress = tvAddress;
    this.tvIntrdoce = tvIntrdoce;
    this.tvTitle = tvTitle;
    this.tvUserProtocol = tvUserProtocol;
    this.tvVersion = tvVersion;
    this.vLine = vLine;
  }

  public abstract void setMAboutUsViewModel(@Nullable AboutUsViewModel mAboutUsViewModel);

  @Nullable
  public AboutUsViewModel getMAboutUsViewModel() {
    return mMAboutUsViewModel;
  }

  /**
   * Passes the default binding component to the four-argument overload.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the root-less variant, each with the about-us layout id.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_about_us layout for the cast to this type to hold.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
