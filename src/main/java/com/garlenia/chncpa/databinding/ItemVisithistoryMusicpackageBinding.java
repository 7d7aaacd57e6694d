/*
 * Declares the binding for the item_visithistory_musicpackage layout. It has the same shape as the
 * audio-list binding: a head ImageView and two TextViews as final fields, and one bindable list
 * item view model whose setter the subclass implements. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap an existing view of
 * that layout. The overloads without a component argument use DataBindingUtil's default component.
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

public abstract class ItemVisithistoryMusicpackageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Last value passed to setMItemViewModel. It is null until the first call, and the getter
   * returns it as is.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListItemViewModel mMItemViewModel;

  /**
   * Only stores the views the subclass found, then passes the binding component, root and local
   * field count to ViewDataBinding.
   */
  protected ItemVisithistoryMusicpackageBinding(Object _bindingComponent, View _root, int _localFieldCount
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
  public static ItemVisithistoryMusicpackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaching to root requires root to be non-null, as LayoutInflater adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemVisithistoryMusicpackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisithistoryMusicpackageBinding>inflateInternal(inflater, R.layout.item_visithistory_musicpackage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisithistoryMusicpackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemVisithistoryMusicpackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return ViewDataBinding.<ItemVisithistoryMusicpackageBinding>inflateInternal(inflater, R.layout.item_visithistory_musicpackage, null, false, component);
  }

  public static ItemVisithistoryMusicpackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemVisithistoryMusicpackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_visithistory_musicpackage.
    return (ItemVisithistoryMusicpackageBinding)bind(component, view, R.layout.item_visithistory_musicpackage);
  }
}
