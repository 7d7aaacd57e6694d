/*
 * Gives typed access to the views of the layout item_video_exciting_clips: a root LinearLayout,
 * three images and two text views. inflate creates the layout and passes its root to bind, which
 * looks up each child by id in a fixed order and builds the binding only when all five are found.
 * If one is absent, bind throws a NullPointerException naming that view's resource, so a layout
 * change that drops or renames an id fails at bind time.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

public final class ItemVideoExcitingClipsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivExcitingClips;

  @NonNull
  public final android.widget.ImageView ivExcitingClipsNoPlay;

  @NonNull
  public final android.widget.ImageView ivExcitingClipsNowPlay;

  @NonNull
  public final android.widget.TextView tvExcitingClipsTime;

  @NonNull
  public final android.widget.TextView tvExcitingClipsTitle;

  /**
   * Private, so instances come only from bind after every child view was found.
   */
  private ItemVideoExcitingClipsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivExcitingClips, @NonNull android.widget.ImageView ivExcitingClipsNoPlay, @NonNull android.widget.ImageView ivExcitingClipsNowPlay, @NonNull android.widget.TextView tvExcitingClipsTime, @NonNull android.widget.TextView tvExcitingClipsTitle) {
    this.rootView = rootView;
    this.ivExcitingClips = ivExcitingClips;
    this.ivExcitingClipsNoPlay = ivExcitingClipsNoPlay;
    this.ivExcitingClipsNowPlay = ivExcitingClipsNowPlay;
    this.tvExcitingClipsTime = tvExcitingClipsTime;
    this.tvExcitingClipsTitle = tvExcitingClipsTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoExcitingClipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoExcitingClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_video_exciting_clips, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoExcitingClipsBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup, so after a break it names the view that was not found.
    int id;
    // A labeled block: any break skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.iv_exciting_clips;
      android.widget.ImageView ivExcitingClips = rootView.findViewById(id);
      if (ivExcitingClips == null) {
        break missingId;
      }

      id = R.id.iv_exciting_clips_no_play;
      android.widget.ImageView ivExcitingClipsNoPlay = rootView.findViewById(id);
      if (ivExcitingClipsNoPlay == null) {
        break missingId;
      }

      id = R.id.iv_exciting_clips_now_play;
      android.widget.ImageView ivExcitingClipsNowPlay = rootView.findViewById(id);
      if (ivExcitingClipsNowPlay == null) {
        break missingId;
      }

      id = R.id.tv_exciting_clips_time;
      android.widget.TextView tvExcitingClipsTime = rootView.findViewById(id);
      if (tvExcitingClipsTime == null) {
        break missingId;
      }

      id = R.id.tv_exciting_clips_title;
      android.widget.TextView tvExcitingClipsTitle = rootView.findViewById(id);
      if (tvExcitingClipsTitle == null) {
        break missingId;
      }

      // All five views were found; the cast requires the root view to be a LinearLayout.
      return new ItemVideoExcitingClipsBinding((android.widget.LinearLayout) rootView, ivExcitingClips, ivExcitingClipsNoPlay, ivExcitingClipsNowPlay, tvExcitingClipsTime, tvExcitingClipsTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
