/*
 * Wraps the dialog_share_action layout with view binding: a RelativeLayout root that holds a
 * content container, an empty-state container and four share text views. inflate builds the view
 * tree detached, adds it to a parent if asked, and passes it to bind. bind resolves all six
 * children in a fixed order and stops at the first one that is absent. The constructor runs only
 * after all six are found, so an instance never holds a null child view.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

public final class DialogShareActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareSina;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvShareWechatCircle;

  private DialogShareActionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyEmpty, @NonNull TextView tvShareQq,
      @NonNull TextView tvShareSina, @NonNull TextView tvShareWechat,
      @NonNull TextView tvShareWechatCircle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyEmpty = lyEmpty;
    this.tvShareQq = tvShareQq;
    this.tvShareSina = tvShareSina;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWechatCircle = tvShareWechatCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root as the returned view; if attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_share_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order content, empty, qq, sina, wechat, wechat_circle, and only the first
    // missing id is reported, even when several are absent.
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_empty;
      LinearLayout lyEmpty = rootView.findViewById(id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = rootView.findViewById(id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_sina;
      TextView tvShareSina = rootView.findViewById(id);
      if (tvShareSina == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat_circle;
      TextView tvShareWechatCircle = rootView.findViewById(id);
      if (tvShareWechatCircle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; a view of another type fails here after
      // all six lookups have succeeded.
      return new DialogShareActionBinding((RelativeLayout) rootView, lyContent, lyEmpty, tvShareQq,
          tvShareSina, tvShareWechat, tvShareWechatCircle);
    }
    // Example: if ly_content and ly_empty are found but tv_share_qq is not, id still holds
    // R.id.tv_share_qq and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
