/*
 * Holds direct references to sixteen views of the item_template_video02 layout, found by id and
 * with no data binding involved. inflate creates the layout and hands its root to bind. bind looks
 * up each required view in a fixed order and builds the holder through the private constructor.
 * bind stops at the first absent view and throws with that view's resource name, so a returned
 * instance has every field set to a view that was found.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cntv.sdk.player.CNVideoView;

import com.garlenia.chncpa.R;
import com.km.kmbaselib.widget.ScaleLayout;
import com.youth.banner.Banner;

public final class ItemTemplateVideo02Binding implements ViewBinding {
    /**
     * This is the view that was passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banner02;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ScaleLayout bannerScaleLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivMaohao;

    @NonNull
    public final LinearLayout llBf;

    @NonNull
    public final RelativeLayout titleView;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FrameLayout videoFull;

    @NonNull
    public final ImageView videoPlay00;

    @NonNull
    public final CNVideoView videoView;

    @NonNull
    public final ScaleLayout videoviewNo;

    @NonNull
    public final ScaleLayout videoviewSacle;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a view.
     */
    private ItemTemplateVideo02Binding(@NonNull LinearLayout rootView, @NonNull Banner banner02,
            @NonNull ImageView bannerImage, @NonNull ScaleLayout bannerScaleLayout,
            @NonNull ImageView imageView, @NonNull ImageView ivMaohao, @NonNull LinearLayout llBf,
            @NonNull RelativeLayout titleView, @NonNull TextView tv01, @NonNull TextView tvDate,
            @NonNull TextView tvTitle, @NonNull FrameLayout videoFull,
            @NonNull ImageView videoPlay00, @NonNull CNVideoView videoView,
            @NonNull ScaleLayout videoviewNo, @NonNull ScaleLayout videoviewSacle) {
        this.rootView = rootView;
        this.banner02 = banner02;
        this.bannerImage = bannerImage;
        this.bannerScaleLayout = bannerScaleLayout;
        this.imageView = imageView;
        this.ivMaohao = ivMaohao;
        this.llBf = llBf;
        this.titleView = titleView;
        this.tv01 = tv01;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.videoFull = videoFull;
        this.videoPlay00 = videoPlay00;
        this.videoView = videoView;
        this.videoviewNo = videoviewNo;
        this.videoviewSacle = videoviewSacle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateVideo02Binding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so the root gets no layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTemplateVideo02Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout always inflates unattached, using parent only for layout params, and is
        // attached afterwards when requested. If attachToParent is true, parent must be non-null,
        // or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.item_template_video02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateVideo02Binding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so after a break it names the view that was
        // missing.
        int id;
        // The labeled block gives every null check the same exit. A break skips the constructor
        // call and falls through to the exception below.
        missingId: {
            id = R.id.banner02;
            Banner banner02 = rootView.findViewById(id);
            if (banner02 == null) {
                break missingId;
            }

            id = R.id.banner_image;
            ImageView bannerImage = rootView.findViewById(id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.banner_scaleLayout;
            ScaleLayout bannerScaleLayout = rootView.findViewById(id);
            if (bannerScaleLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_maohao;
            ImageView ivMaohao = rootView.findViewById(id);
            if (ivMaohao == null) {
                break missingId;
            }

            id = R.id.ll_bf;
            LinearLayout llBf = rootView.findViewById(id);
            if (llBf == null) {
                break missingId;
            }

            id = R.id.titleView;
            RelativeLayout titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv01;
            TextView tv01 = rootView.findViewById(id);
            if (tv01 == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_full;
            FrameLayout videoFull = rootView.findViewById(id);
            if (videoFull == null) {
                break missingId;
            }

            id = R.id.video_play00;
            ImageView videoPlay00 = rootView.findViewById(id);
            if (videoPlay00 == null) {
                break missingId;
            }

            id = R.id.video_view;
            CNVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.videoview_no;
            ScaleLayout videoviewNo = rootView.findViewById(id);
            if (videoviewNo == null) {
                break missingId;
            }

            id = R.id.videoview_sacle;
            ScaleLayout videoviewSacle = rootView.findViewById(id);
            if (videoviewSacle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new ItemTemplateVideo02Binding((LinearLayout) rootView, banner02, bannerImage,
                    bannerScaleLayout, imageView, ivMaohao, llBf, titleView, tv01, tvDate, tvTitle,
                    videoFull, videoPlay00, videoView, videoviewNo, videoviewSacle);
        }
        // getResourceName turns the failing id into its full resource name, so the message
        // identifies the first absent view, not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
