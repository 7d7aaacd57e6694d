/*
 * Declares the binding for the item_visithistory_audiolist layout. It exposes three views as final
 * fields, a head ImageView and two TextViews, plus one bindable variable, the list item view
 * model, whose setter the subclass provides. All the static inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view already
 * inflated from it. The overloads that take no component pass DataBindingUtil's default component.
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

public abstract class ItemVisithistoryAudiolistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListItemViewModel mMItemViewModel;

  /**
   * Stores the views the subclass located in the layout and forwards _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected ItemVisithistoryAudiolistBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHeadImg
      , android.widget.TextView tvDesc
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemVisithistoryAudiolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemVisithistoryAudiolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisithistoryAudiolistBinding>inflateInternal(inflater, R.layout.item_visithistory_audiolist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisithistoryAudiolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemVisithistoryAudiolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemVisithistoryAudiolistBinding>inflateInternal(inflater, R.layout.item_visithistory_audiolist, null, false, component);
  }

  public static ItemVisithistoryAudiolistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemVisithistoryAudiolistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_visithistory_audiolist.
    return (ItemVisithistoryAudiolistBinding)bind(component, view, R.layout.item_visithistory_audiolist);
  }
}
