/*
 * Declares the header, the two image views, the title and the WebView of the web-view layout, plus
 * the view-model slot. It also offers inflate and bind entry points keyed on
 * R.layout.activity_web_view. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.common.viewmodel.WebViewViewModel;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Holds whatever the subclass's setter stores; the getter returns it, or null before one is set.
   */
  @Bindable
  protected WebViewViewModel mMWebViewViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the five views are kept in the final fields.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView imageView2, ImageView ivShare, TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.imageView2 = imageView2;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setMWebViewViewModel(@Nullable WebViewViewModel mMWebViewViewModel);

  @Nullable
  public WebViewViewModel getMWebViewViewModel() {
    return mMWebViewViewModel;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_web_view, whose layout id selects
    // the binding class.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
