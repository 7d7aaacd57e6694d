/*
 * Wraps the expand_text_view layout, whose views are attached straight into a parent supplied by
 * the caller instead of having a root of their own. inflate requires a non-null parent, inflates
 * the layout into it and then binds against that parent, so rootView is the parent itself. bind
 * finds five children in a fixed order and throws on the first one that is missing, naming its
 * resource.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

import java.util.Objects;

public final class ExpandTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final RelativeLayout rlShowMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoreHint;

  @NonNull
  public final TextView tvTitle;

  private ExpandTextViewBinding(@NonNull View rootView, @NonNull ImageView ivArrowMore,
      @NonNull RelativeLayout rlShowMore, @NonNull TextView tvContent,
      @NonNull TextView tvMoreHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowMore = ivArrowMore;
    this.rlShowMore = rlShowMore;
    this.tvContent = tvContent;
    this.tvMoreHint = tvMoreHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming the parameter, because the inflate call below always
    // attaches to parent.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the views to parent; its return value is not used, since
    // bind searches from parent.
    inflater.inflate(R.layout.expand_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExpandTextViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Order of checks: arrow icon, show-more row, content, hint, title; the search stops at the
    // first id that is not found.
    missingId: {
      id = R.id.iv_arrow_more;
      ImageView ivArrowMore = rootView.findViewById(id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.rl_show_more;
      RelativeLayout rlShowMore = rootView.findViewById(id);
      if (rlShowMore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more_hint;
      TextView tvMoreHint = rootView.findViewById(id);
      if (tvMoreHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // There is no cast, so any View can act as the root as long as the five ids are found under
      // it.
      return new ExpandTextViewBinding(rootView, ivArrowMore, rlShowMore, tvContent, tvMoreHint,
          tvTitle);
    }
    // Example: if only tv_title is missing, all four earlier lookups pass, id holds R.id.tv_title,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
