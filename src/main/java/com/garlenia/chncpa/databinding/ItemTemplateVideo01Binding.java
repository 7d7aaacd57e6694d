/*
 * Gives typed access to the views of the item_template_video01 layout and holds the
 * TemplateItemChildChildViewModel bound to them. An instance comes from an inflate or bind
 * factory. Each factory takes a binding component, or DataBindingUtil's default one when none is
 * passed, and hands it with R.layout.item_template_video01 to ViewDataBinding. The view model is
 * set through the abstract setter, which a concrete subclass implements, and the getter reads it
 * back. Unlike ItemTemplateVideoBinding, it also exposes a CNVideoView.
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

import cntv.sdk.player.CNVideoView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;
import com.youth.banner.Banner;

public abstract class ItemTemplateVideo01Binding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CNVideoView cboxVideoView;

  @NonNull
  public final ImageView ivMaohao;

  @NonNull
  public final LinearLayout llBf;

  @NonNull
  public final TextView tvTitle;

  /**
   * This class's constructor never assigns this field, so it stays null until a setter writes it;
   * the getter can therefore return null.
   */
  @Bindable
  protected TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  protected ItemTemplateVideo01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, CNVideoView cboxVideoView, ImageView ivMaohao, LinearLayout llBf,
      TextView tvTitle) {
    // The root view, the binding component and _localFieldCount go to ViewDataBinding before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cboxVideoView = cboxVideoView;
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
  public static ItemTemplateVideo01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateVideo01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ItemTemplateVideo01Binding>inflateInternal(inflater, R.layout.item_template_video01, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateVideo01Binding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload inflates with a null parent and attachToRoot false, so the
    // returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateVideo01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateVideo01Binding>inflateInternal(inflater, R.layout.item_template_video01, null, false, component);
  }

  public static ItemTemplateVideo01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateVideo01Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one, and narrows the base
    // binding returned by ViewDataBinding to this type.
    return (ItemTemplateVideo01Binding)bind(component, view, R.layout.item_template_video01);
  }
}
