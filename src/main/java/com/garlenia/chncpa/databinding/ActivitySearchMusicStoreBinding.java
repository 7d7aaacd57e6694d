/*
 * Holds typed references to the views of the activity_search_music_store layout and a bindable
 * SearchMusicStoreViewModel slot, and offers static factories that either inflate that layout or
 * wrap a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts, which hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Setting the view model is abstract, so
 * an implementation decides how a new model is applied to the views.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchMusicStoreViewModel;
import com.garlenia.chncpa.widget.CnpaMagicIndicator;

public abstract class ActivitySearchMusicStoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final CnpaMagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Starts null and is never assigned in this class, so getMSearchMusicStoreViewModel returns null
   * until an implementation stores a model here.
   */
  @Bindable
  protected SearchMusicStoreViewModel mMSearchMusicStoreViewModel;

  /**
   * Each view is stored once in a final field, so a binding keeps the same view instances for its
   * whole life; _localFieldCount goes to ViewDataBinding as the number of observed-field slots.
   */
  protected ActivitySearchMusicStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, EditText editQuery,
      CnpaMagicIndicator magicIndicator, TextView tvCancle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.editQuery = editQuery;
    this.magicIndicator = magicIndicator;
    this.tvCancle = tvCancle;
    this.viewPager = viewPager;
  }

  public abstract void setMSearchMusicStoreViewModel(
      @Nullable SearchMusicStoreViewModel mSearchMusicStoreViewModel);

  @Nullable
  public SearchMusicStoreViewModel getMSearchMusicStoreViewModel() {
    return mMSearchMusicStoreViewModel;
  }

  @NonNull
  public static ActivitySearchMusicStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMusicStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivitySearchMusicStoreBinding>inflateInternal(inflater, R.layout.activity_search_music_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMusicStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMusicStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must put the returned root view
    // into a hierarchy itself.
    return ViewDataBinding.<ActivitySearchMusicStoreBinding>inflateInternal(inflater, R.layout.activity_search_music_store, null, false, component);
  }

  public static ActivitySearchMusicStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMusicStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for a view inflated from
    // activity_search_music_store; the result is then cast to this type.
    return (ActivitySearchMusicStoreBinding)bind(component, view, R.layout.activity_search_music_store);
  }
}
