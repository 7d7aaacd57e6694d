/*
 * Gives typed access to the views of the item_template_video layout: a banner, an image, a linear
 * layout and a title. It also holds the TemplateItemChildChildViewModel bound to them. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_template_video, and
 * every bind overload ends in ViewDataBinding's bind with that layout id. Overloads that take no
 * component use DataBindingUtil's default one. A concrete subclass implements the abstract
 * view-model setter, and the getter reads the protected field back.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;
import com.youth.banner.Banner;

public abstract class ItemTemplateVideoBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivMaohao;

  @NonNull
  public final LinearLayout llBf;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor leaves this field unset, so the getter returns null until a setter has written
   * it.
   */
  @Bindable
  protected TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  protected ItemTemplateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivMaohao, LinearLayout llBf, TextView tvTitle) {
    // The superclass receives the root view, component and local field count; the four view
    // references are then kept in public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivMaohao = ivMaohao;
    this.llBf = llBf;
    this.tvTitle = tvTitle;
  }

  public abstract void setMTemplateItemChildChildViewModel(
      @Nullable TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel);

  @Nullable
  public TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemTemplateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateVideoBinding>inflateInternal(inflater, R.layout.item_template_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload inflates with no parent and attachToRoot false, leaving the root
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateVideoBinding>inflateInternal(inflater, R.layout.item_template_video, null, false, component);
  }

  public static ItemTemplateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses an existing view hierarchy rather than inflating a new one, and casts the result to
    // this binding type.
    return (ItemTemplateVideoBinding)bind(component, view, R.layout.item_template_video);
  }
}
