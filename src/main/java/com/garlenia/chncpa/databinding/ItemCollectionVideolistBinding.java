/*
 * Declares the typed binding for item_collection_videolist: a head image and two text views
 * resolved by id, plus a bindable slot holding a CollectionVideoListItemViewModel. The concrete
 * subclass hands in the views through the protected constructor and implements setMItemViewModel
 * to fill mMItemViewModel, which the getter returns. Every inflate and bind overload reaches
 * ViewDataBinding with this layout id; those without a component use
 * DataBindingUtil.getDefaultComponent, which may be null.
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

public abstract class ItemCollectionVideolistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.CollectionVideoListItemViewModel mMItemViewModel;

  /**
   * Stores the views passed in by the subclass in final fields, so callers always see the same
   * three views.
   */
  protected ItemCollectionVideolistBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHeadImg
      , android.widget.TextView tvDesc
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted. The implementing class records the model and requests a rebind.
   */
  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.CollectionVideoListItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.CollectionVideoListItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemCollectionVideolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root. False only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionVideolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionVideolistBinding>inflateInternal(inflater, R.layout.item_collection_videolist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionVideolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionVideolistBinding>inflateInternal(inflater, R.layout.item_collection_videolist, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_collection_videolist.
   */
  public static ItemCollectionVideolistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCollectionVideolistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollectionVideolistBinding)bind(component, view, R.layout.item_collection_videolist);
  }
}
