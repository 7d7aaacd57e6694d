/*
 * Holds the seven views of the dialog_music_package_more_action layout, two LinearLayouts and five
 * TextViews, and provides static factories to inflate the layout or bind an existing view.
 * Overloads that lack a component fall back to DataBindingUtil's default component and delegate to
 * the ones that take it. Those pass R.layout.dialog_music_package_more_action to ViewDataBinding
 * and cast the result to this type.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * The fields are public final views set once by the constructor; this class declares no bindable
 * variables.
 */
public abstract class DialogMusicPackageMoreActionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShopcar;

  /**
   * Five TextView parameters in a row share one type, so a subclass that passes them out of order
   * still compiles but binds tvBuy, tvDownload, tvLike, tvShare and tvShopcar to the wrong views.
   */
  protected DialogMusicPackageMoreActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyContent, LinearLayout lyEmpty, TextView tvBuy,
      TextView tvDownload, TextView tvLike, TextView tvShare, TextView tvShopcar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.lyEmpty = lyEmpty;
    this.tvBuy = tvBuy;
    this.tvDownload = tvDownload;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.tvShopcar = tvShopcar;
  }

  @NonNull
  public static DialogMusicPackageMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; as with LayoutInflater, attachToRoot decides whether the view is
    // added to root or whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_music_package_more_action, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static DialogMusicPackageMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMusicPackageMoreActionBinding>inflateInternal(inflater, R.layout.dialog_music_package_more_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMusicPackageMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_music_package_more_action, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static DialogMusicPackageMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMusicPackageMoreActionBinding>inflateInternal(inflater, R.layout.dialog_music_package_more_action, null, false, component);
  }

  @NonNull
  public static DialogMusicPackageMoreActionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)
   * DataBindingUtil.bind(component, view, R.layout.dialog_music_package_more_action)}
   */
  @NonNull
  @Deprecated
  public static DialogMusicPackageMoreActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding's bind returning the binding for this layout id.
    return (DialogMusicPackageMoreActionBinding)bind(component, view, R.layout.dialog_music_package_more_action);
  }
}
