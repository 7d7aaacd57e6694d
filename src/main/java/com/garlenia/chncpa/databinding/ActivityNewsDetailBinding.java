/*
 * Gives typed access to four views of the activity_news_detail layout and holds the
 * NewsDetailViewModel that the layout's bindings read. The static inflate methods build a new view
 * tree from that layout, while bind wraps a tree that already exists. In both cases the library
 * creates the concrete subclass, which finds the views and hands them to the protected
 * constructor. A view model goes in through the abstract setter, and the getter returns the last
 * value set, or null before any call.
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

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout lyEmpty;

  @NonNull
  public final android.widget.TextView tvLike;

  @NonNull
  public final android.widget.TextView tvShare;

  @NonNull
  public final android.webkit.WebView wbContent;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.NewsDetailViewModel mMNewsDetailViewModel;

  /**
   * The library calls this with the views already located in the inflated tree, and
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout lyEmpty
      , android.widget.TextView tvLike
      , android.widget.TextView tvShare
      , android.webkit.WebView wbContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyEmpty = lyEmpty;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.wbContent = wbContent;
  }

  public abstract void setMNewsDetailViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.NewsDetailViewModel mNewsDetailViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.NewsDetailViewModel getMNewsDetailViewModel() {
    return mMNewsDetailViewModel;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which stays null unless the app
    // has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root view has no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
  }

  public static ActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library looks for, so the view should be the root of
    // a tree inflated from activity_news_detail.
    return (ActivityNewsDetailBinding)bind(component, view, R.layout.activity_news_detail);
  }
}
