/*
 * Binds the activity_music_store layout. It holds final references to its banner, search field,
 * header, bottom bar, scroll container and refresh layout, plus a nullable MusicStoreViewModel for
 * data binding. The inflate overloads route to ViewDataBinding.inflateInternal with
 * activity_music_store, and the bind overloads to the base bind with the same id, taking
 * DataBindingUtil's default component when none is given. The view model is written through the
 * abstract setter and read back by the getter from the protected field.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.MusicStoreViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityMusicStoreBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lyBottom;

  /**
   * Here mScrollView is a NestedScrollView, unlike the field of the same name in the package
   * detail binding, which is a RecyclerView.
   */
  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MusicStoreViewModel mMMusicStoreViewModel;

  protected ActivityMusicStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout clHeader, EditText etSearch, LinearLayout lyBottom,
      NestedScrollView mScrollView, SmartRefreshLayout mSmartRefreshLayout, TextView tvTitle) {
    // The base constructor must run before the views are stored, so this call comes first.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clHeader = clHeader;
    this.etSearch = etSearch;
    this.lyBottom = lyBottom;
    this.mScrollView = mScrollView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * A concrete subclass must implement this to store the value.
   */
  public abstract void setMMusicStoreViewModel(@Nullable MusicStoreViewModel mMusicStoreViewModel);

  @Nullable
  public MusicStoreViewModel getMMusicStoreViewModel() {
    return mMMusicStoreViewModel;
  }

  @NonNull
  public static ActivityMusicStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component, so no parent is used and
    // the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMusicStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads name activity_music_store; this one passes the
    // caller's parent and attach flag through.
    return ViewDataBinding.<ActivityMusicStoreBinding>inflateInternal(inflater, R.layout.activity_music_store, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMusicStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMusicStoreBinding>inflateInternal(inflater, R.layout.activity_music_store, null, false, component);
  }

  public static ActivityMusicStoreBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding result back to this type, tied to the activity_music_store
    // layout id.
    return (ActivityMusicStoreBinding)bind(component, view, R.layout.activity_music_store);
  }
}
