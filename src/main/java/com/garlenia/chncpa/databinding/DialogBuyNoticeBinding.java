/*
 * Holds the views of the dialog_buy_notice layout: a LinearLayout root containing an inner
 * LinearLayout and four text views. inflate creates the view tree and hands it to bind, which
 * looks up each child by id and fails fast with the name of the first one it cannot find. The
 * constructor is private and reached only after all five lookups succeed, so every field of an
 * instance is non-null.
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

public final class DialogBuyNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyNormalupdate;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogBuyNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyNormalupdate, @NonNull TextView tvBook, @NonNull TextView tvCancle,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyNormalupdate = lyNormalupdate;
    this.tvBook = tvBook;
    this.tvCancle = tvCancle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by inflate only for layout parameters; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buy_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyNoticeBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      id = R.id.ly_normalupdate;
      LinearLayout lyNormalupdate = rootView.findViewById(R.id.ly_normalupdate);
      if (lyNormalupdate == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = rootView.findViewById(R.id.tv_book);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      // The title is checked last; a layout missing both tv_book and tv_title is reported as
      // missing tv_book.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DialogBuyNoticeBinding((LinearLayout) rootView, lyNormalupdate, tvBook, tvCancle,
          tvSure, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
