/*
 * Holds direct references to the close icon, title and description views of the
 * fragment_video_title_details layout. It gets them either by inflating that layout or by looking
 * them up in an existing view tree. Both inflate overloads end in bind, the single place where the
 * views are resolved. bind fails with a NullPointerException naming the first required view it
 * cannot find.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

public final class FragmentVideoTitleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetailsClose;

  @NonNull
  public final TextView tvDetailsDesc;

  @NonNull
  public final TextView tvDetailsTitle;

  /**
   * Only bind calls this, and only after all three lookups succeed, so none of the fields is null.
   */
  private FragmentVideoTitleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetailsClose, @NonNull TextView tvDetailsDesc,
      @NonNull TextView tvDetailsTitle) {
    this.rootView = rootView;
    this.ivDetailsClose = ivDetailsClose;
    this.tvDetailsDesc = tvDetailsDesc;
    this.tvDetailsTitle = tvDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTitleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root is never attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTitleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is inflated unattached so that root is the layout's own root view. It is then
    // added by hand, which means parent must be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.fragment_video_title_details, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTitleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, the error names the view that
    // failed. Lookups run close icon, then description, then title.
    missingId: {
      id = R.id.ivDetailsClose;
      ImageView ivDetailsClose = rootView.findViewById(R.id.ivDetailsClose);
      if (ivDetailsClose == null) {
        break missingId;
      }

      id = R.id.tvDetailsDesc;
      TextView tvDetailsDesc = rootView.findViewById(R.id.tvDetailsDesc);
      if (tvDetailsDesc == null) {
        break missingId;
      }

      id = R.id.tvDetailsTitle;
      TextView tvDetailsTitle = rootView.findViewById(R.id.tvDetailsTitle);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown.
      return new FragmentVideoTitleDetailsBinding((ConstraintLayout) rootView, ivDetailsClose,
          tvDetailsDesc, tvDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
