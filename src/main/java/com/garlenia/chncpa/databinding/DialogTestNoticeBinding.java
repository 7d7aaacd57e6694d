/*
 * Wraps the dialog_test_notice layout: a LinearLayout root with a row container, two SwitchCompat
 * toggles and six text views, all exposed as public final fields. inflate builds the view tree
 * without attaching it, optionally adds it to the given parent, and then calls bind. bind checks
 * eight ids in a fixed order and stops at the first one that is absent, naming it in a
 * NullPointerException. The constructor is private and is reached only after all eight views are
 * found, so each field of an instance refers to a real view.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

public final class DialogTestNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyNormalupdate;

  @NonNull
  public final SwitchCompat swConsle;

  @NonNull
  public final SwitchCompat swDev;

  @NonNull
  public final TextView tvConsle;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final TextView tvNormalupdate;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvUserProtocol;

  private DialogTestNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyNormalupdate, @NonNull SwitchCompat swConsle,
      @NonNull SwitchCompat swDev, @NonNull TextView tvConsle, @NonNull TextView tvDev,
      @NonNull TextView tvNormalupdate, @NonNull TextView tvQuit,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.lyNormalupdate = lyNormalupdate;
    this.swConsle = swConsle;
    this.swDev = swDev;
    this.tvConsle = tvConsle;
    this.tvDev = tvDev;
    this.tvNormalupdate = tvNormalupdate;
    this.tvQuit = tvQuit;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that the returned view is its own root; attaching
    // is done separately below, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_test_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Order of checks: row container, the two switches, then the text views; a later view is never
    // looked up once an earlier one is missing.
    missingId: {
      id = R.id.ly_normalupdate;
      LinearLayout lyNormalupdate = rootView.findViewById(id);
      if (lyNormalupdate == null) {
        break missingId;
      }

      id = R.id.sw_consle;
      SwitchCompat swConsle = rootView.findViewById(id);
      if (swConsle == null) {
        break missingId;
      }

      id = R.id.sw_dev;
      SwitchCompat swDev = rootView.findViewById(id);
      if (swDev == null) {
        break missingId;
      }

      id = R.id.tv_consle;
      TextView tvConsle = rootView.findViewById(id);
      if (tvConsle == null) {
        break missingId;
      }

      id = R.id.tv_dev;
      TextView tvDev = rootView.findViewById(id);
      if (tvDev == null) {
        break missingId;
      }

      id = R.id.tv_normalupdate;
      TextView tvNormalupdate = rootView.findViewById(id);
      if (tvNormalupdate == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; the eight children are passed in the same
      // order as the constructor's parameters.
      return new DialogTestNoticeBinding((LinearLayout) rootView, lyNormalupdate, swConsle, swDev,
          tvConsle, tvDev, tvNormalupdate, tvQuit, tvUserProtocol);
    }
    // Example: with every view present except tv_quit, id holds R.id.tv_quit here, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
