/*
 * Looks up and holds the views of the item_banner_musicstroe layout, whose root is a ScaleLayout,
 * with no data binding expressions. inflate creates the hierarchy and hands it to bind. bind finds
 * each child by id and throws with the missing id's resource name if any child is absent.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;
import com.km.kmbaselib.widget.ScaleLayout;

public final class ItemBannerMusicstroeBinding implements ViewBinding {
  @NonNull
  private final ScaleLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ScaleLayout slRoot;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemBannerMusicstroeBinding(@NonNull ScaleLayout rootView, @NonNull ImageView ivImg,
      @NonNull ScaleLayout slRoot, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.slRoot = slRoot;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScaleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerMusicstroeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerMusicstroeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root gets the parent's layout params but
    // is added only by the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_musicstroe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerMusicstroeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of the labelled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // slRoot is the root view itself, cast rather than looked up, so it needs no null check.
      ScaleLayout slRoot = (ScaleLayout) rootView;

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBannerMusicstroeBinding((ScaleLayout) rootView, ivImg, slRoot, tvPrice,
          tvTitle);
    }
    // getResourceName turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
