/*
 * Gives typed access to the four views of custom_config_layout under its FrameLayout root: two
 * image views and two text views. An inflate call builds the tree and hands it to bind, which
 * looks each view up by id and either returns a binding holding all of them or throws, naming the
 * first one it could not find.
 */
package com.km.kmbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.km.kmbaselib.R;

public final class CustomConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAuthLoginSwitch;

  @NonNull
  public final AppCompatImageView ivCLose;

  @NonNull
  public final AppCompatTextView tvAuthLoginPwd;

  @NonNull
  public final AppCompatTextView tvAuthLoginType;

  private CustomConfigLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAuthLoginSwitch, @NonNull AppCompatImageView ivCLose,
      @NonNull AppCompatTextView tvAuthLoginPwd, @NonNull AppCompatTextView tvAuthLoginType) {
    this.rootView = rootView;
    this.ivAuthLoginSwitch = ivAuthLoginSwitch;
    this.ivCLose = ivCLose;
    this.tvAuthLoginPwd = tvAuthLoginPwd;
    this.tvAuthLoginType = tvAuthLoginType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached by addView when attachToParent
    // is true, which calls parent directly and so needs it non-null.
    View root = inflater.inflate(R.layout.custom_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomConfigLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; only when
    // all four views are found does the return inside the block run.
    missingId: {
      id = R.id.ivAuthLoginSwitch;
      AppCompatImageView ivAuthLoginSwitch = rootView.findViewById(id);
      if (ivAuthLoginSwitch == null) {
        break missingId;
      }

      id = R.id.ivCLose;
      AppCompatImageView ivCLose = rootView.findViewById(id);
      if (ivCLose == null) {
        break missingId;
      }

      id = R.id.tvAuthLoginPwd;
      AppCompatTextView tvAuthLoginPwd = rootView.findViewById(id);
      if (tvAuthLoginPwd == null) {
        break missingId;
      }

      id = R.id.tvAuthLoginType;
      AppCompatTextView tvAuthLoginType = rootView.findViewById(id);
      if (tvAuthLoginType == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new CustomConfigLayoutBinding((FrameLayout) rootView, ivAuthLoginSwitch, ivCLose,
          tvAuthLoginPwd, tvAuthLoginType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so if tvAuthLoginPwd
    // is the first missing view the message ends with that id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
