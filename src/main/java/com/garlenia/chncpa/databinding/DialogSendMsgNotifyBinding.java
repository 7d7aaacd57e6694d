/*
 * Wraps the dialog_send_msg_notify layout with view binding: a close icon and a message text view
 * under a FrameLayout root. inflate creates the view tree without attaching it, adds the root to
 * the parent by hand when asked, and then hands the root to bind. bind looks up both children by
 * id and builds an instance only when both are found; otherwise it throws.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;

public final class DialogSendMsgNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivSendMsgClose;

  @NonNull
  public final AppCompatTextView tvGiveMsgContent;

  private DialogSendMsgNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivSendMsgClose, @NonNull AppCompatTextView tvGiveMsgContent) {
    this.rootView = rootView;
    this.ivSendMsgClose = ivSendMsgClose;
    this.tvGiveMsgContent = tvGiveMsgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards makes the returned view the layout's own root
    // rather than the parent, which bind needs; a true flag with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.dialog_send_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMsgNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivSendMsgClose;
      AppCompatImageView ivSendMsgClose = rootView.findViewById(id);
      if (ivSendMsgClose == null) {
        break missingId;
      }

      id = R.id.tvGiveMsgContent;
      AppCompatTextView tvGiveMsgContent = rootView.findViewById(id);
      if (tvGiveMsgContent == null) {
        break missingId;
      }

      // The cast needs the given view to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new DialogSendMsgNotifyBinding((FrameLayout) rootView, ivSendMsgClose,
          tvGiveMsgContent);
    }
    // Reached only through a break, so id still holds the lookup that came back null: if the close
    // icon is found but the text view is not, the message names tvGiveMsgContent's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
