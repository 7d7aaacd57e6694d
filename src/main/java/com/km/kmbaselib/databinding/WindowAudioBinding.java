/*
 * Binds window_audio, a RelativeLayout root holding an image, a CNVideoView and a
 * CircleProgressView. Inflate builds the tree, and bind finds those three by id, exposes the root
 * itself as rlParent, and returns a binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.km.kmbaselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cntv.sdk.player.CNVideoView;

import com.km.kmbaselib.R;
import com.km.kmbaselib.widget.CircleProgressView;

public final class WindowAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final CNVideoView videoView;

  @NonNull
  public final CircleProgressView viewProgress;

  private WindowAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull RelativeLayout rlParent, @NonNull CNVideoView videoView,
      @NonNull CircleProgressView viewProgress) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.rlParent = rlParent;
    this.videoView = videoView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only gives layout params; the addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.window_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowAudioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // rlParent is the root itself, so it needs no lookup; if the root is not a RelativeLayout
      // this cast throws ClassCastException before video_view is checked.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.video_view;
      // findViewById searches the root and its descendants and is generic, so the result is cast
      // to CNVideoView at assignment; a view with this id but another type throws
      // ClassCastException.
      CNVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_progress;
      CircleProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      return new WindowAudioBinding((RelativeLayout) rootView, ivPic, rlParent, videoView,
          viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
