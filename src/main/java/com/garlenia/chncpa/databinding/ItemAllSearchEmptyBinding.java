/*
 * Binding base for the item_all_search_empty layout; it holds no view references and only carries
 * a bindable SearchAllTypeItemViewModel. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one, and those resolve
 * the layout by its resource id. The concrete setter for the view model is left to a subclass.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel;

public abstract class ItemAllSearchEmptyBinding extends ViewDataBinding {
  @Bindable
  protected SearchAllTypeItemViewModel mMItemViewModel;

  /**
   * Only the base-class arguments are passed, because this layout exposes no views here.
   */
  protected ItemAllSearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMItemViewModel(@Nullable SearchAllTypeItemViewModel mItemViewModel);

  @Nullable
  public SearchAllTypeItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemAllSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so the caller decides whether the new view is
    // attached to the parent.
    return ViewDataBinding.<ItemAllSearchEmptyBinding>inflateInternal(inflater, R.layout.item_all_search_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching.
    return ViewDataBinding.<ItemAllSearchEmptyBinding>inflateInternal(inflater, R.layout.item_all_search_empty, null, false, component);
  }

  public static ItemAllSearchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllSearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the item_all_search_empty layout id and casts the
    // result to this type.
    return (ItemAllSearchEmptyBinding)bind(component, view, R.layout.item_all_search_empty);
  }
}
