/*
 * Holds the views of the dialog_common_permission_hint layout: a LinearLayout root with an inner
 * LinearLayout, a content text view and two more text views used as actions. bind resolves each
 * child by id in declaration order and builds the holder only when all four are found. inflate is
 * a thin wrapper that creates the tree first and then calls bind.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

public final class DialogCommonPermissionHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyNormalupdate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSure;

  private DialogCommonPermissionHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyNormalupdate, @NonNull TextView tvContent, @NonNull TextView tvQuit,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.lyNormalupdate = lyNormalupdate;
    this.tvContent = tvContent;
    this.tvQuit = tvQuit;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonPermissionHintBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root has no parent; the caller is left to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonPermissionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does that afterwards, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_permission_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonPermissionHintBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      id = R.id.ly_normalupdate;
      LinearLayout lyNormalupdate = rootView.findViewById(R.id.ly_normalupdate);
      if (lyNormalupdate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // Example: if tv_quit is absent, id still holds tv_quit when the block breaks, so the
      // message names it even though ly_normalupdate and tv_content were found.
      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(R.id.tv_quit);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogCommonPermissionHintBinding((LinearLayout) rootView, lyNormalupdate,
          tvContent, tvQuit, tvSure);
    }
    // An exception rather than a null result, so callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
