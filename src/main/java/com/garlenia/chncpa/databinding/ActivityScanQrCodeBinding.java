/*
 * Holds direct references to the nine views of the scan-QR-code layout under a ConstraintLayout
 * root, so callers read them as fields instead of searching the view tree. The inflate methods
 * inflate R.layout.activity_scan_qr_code and pass the root to bind. bind looks up each view by id
 * and returns a filled binding, or throws naming the first id it could not find.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlenia.chncpa.R;
import com.king.zxing.ViewfinderView;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fakeStatusbarView;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final LinearLayout llDescribe;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final FrameLayout qrFrameLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fakeStatusbarView, @NonNull ImageView ivTorch, @NonNull LinearLayout llDescribe,
      @NonNull TextView messageTV, @NonNull FrameLayout qrFrameLayout,
      @NonNull SurfaceView surfaceView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.fakeStatusbarView = fakeStatusbarView;
    this.ivTorch = ivTorch;
    this.llDescribe = llDescribe;
    this.messageTV = messageTV;
    this.qrFrameLayout = qrFrameLayout;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds root itself, so bind
    // always receives the layout's own root rather than the parent. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of the labelled block therefore
    // leaves id naming the missing view. Checks run in a fixed order and stop at the first null.
    missingId: {
      id = R.id.fake_statusbar_view;
      View fakeStatusbarView = rootView.findViewById(id);
      if (fakeStatusbarView == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = (ImageView) rootView.findViewById(id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.llDescribe;
      LinearLayout llDescribe = (LinearLayout) rootView.findViewById(id);
      if (llDescribe == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = (TextView) rootView.findViewById(id);
      if (messageTV == null) {
        break missingId;
      }

      id = R.id.qrFrameLayout;
      FrameLayout qrFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (qrFrameLayout == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, fakeStatusbarView, ivTorch,
          llDescribe, messageTV, qrFrameLayout, surfaceView, toolbar, toolbarTitle, viewfinderView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
