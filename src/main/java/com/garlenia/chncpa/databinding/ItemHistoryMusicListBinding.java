/*
 * Wraps the item_history_music_list layout, whose root must be a LinearLayout, exposing a delete
 * icon, description and title texts and a VoisePlayingIcon. The inflate overloads inflate the
 * layout, optionally attach it, and pass it to bind. bind resolves every child before building the
 * binding.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.widget.VoisePlayingIcon;

public final class ItemHistoryMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoisePlayingIcon viewVoiceplay;

  private ItemHistoryMusicListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull VoisePlayingIcon viewVoiceplay) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewVoiceplay = viewVoiceplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand, so passing true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_history_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryMusicListBinding bind(@NonNull View rootView) {
    // Views are looked up in declaration order, and id always holds the last one tried. The first
    // null lookup leaves the labelled block, and the exception names that id. Example: if tv_desc
    // is absent, iv_delete is found, id becomes R.id.tv_desc, and the message names that resource.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_voiceplay;
      VoisePlayingIcon viewVoiceplay = rootView.findViewById(id);
      if (viewVoiceplay == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemHistoryMusicListBinding((LinearLayout) rootView, ivDelete, tvDesc, tvTitle,
          viewVoiceplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
