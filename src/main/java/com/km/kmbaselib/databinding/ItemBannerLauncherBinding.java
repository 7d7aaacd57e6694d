/*
 * Binds item_banner_launcher, whose whole layout is one ImageView, exposed both as getRoot() and
 * as ivImg. Inflate creates it, and bind checks it is non-null and casts it, with no child
 * lookups.
 */
package com.km.kmbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.km.kmbaselib.R;

public final class ItemBannerLauncherBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImg;

  private ItemBannerLauncherBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built without attaching; when attachToParent is true the addView below attaches
    // it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_banner_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLauncherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivImg and the root are the same object; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView ivImg = (ImageView) rootView;

    return new ItemBannerLauncherBinding((ImageView) rootView, ivImg);
  }
}
