/*
 * Typed holder for the activity_download layout. It keeps four views, including a
 * CnpaMagicIndicator and a NoScrollViewPager, plus a nullable DownloadViewModel slot set only
 * through the abstract setMDownloadViewModel. Building goes through the static inflate and bind
 * methods. The component-less overloads supply DataBindingUtil's default component and defer to
 * the deprecated overloads, which pass R.layout.activity_download to ViewDataBinding.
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

public abstract class ActivityDownloadBinding extends ViewDataBinding {
  /**
   * All four view fields are final and come straight from the constructor, so they always refer to
   * the views of the tree this binding was built on.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final com.garlenia.chncpa.widget.CnpaMagicIndicator magicIndicator;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final com.km.kmbaselib.widget.NoScrollViewPager viewPager;

  /**
   * Starts out null and changes only through the subclass setter. The getter returns whatever was
   * last stored, null included.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.DownloadViewModel mMDownloadViewModel;

  /**
   * The four views are positional and must match the order clHeader, magicIndicator, tvTitle,
   * viewPager.
   */
  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , com.garlenia.chncpa.widget.CnpaMagicIndicator magicIndicator
      , android.widget.TextView tvTitle
      , com.km.kmbaselib.widget.NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The concrete binding implements this so that storing the model also marks the binding for a
   * rebind.
   */
  public abstract void setMDownloadViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.DownloadViewModel mDownloadViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.DownloadViewModel getMDownloadViewModel() {
    return mMDownloadViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated root is added to root.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Single funnel for inflation. R.layout.activity_download determines which view tree and
    // binding class result.
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root is detached and the caller must place it.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false leave attaching to the caller.
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_download, using the default component.
   */
  public static ActivityDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding resolves the binding by layout id, and the cast narrows it to
    // ActivityDownloadBinding.
    return (ActivityDownloadBinding)bind(component, view, R.layout.activity_download);
  }
}
