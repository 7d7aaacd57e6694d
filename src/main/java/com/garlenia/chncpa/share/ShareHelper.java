/*
 * Shares a ShareModel to QQ, Sina Weibo, WeChat or WeChat Moments through the Umeng share SDK. A
 * showPopupWindow overload stores the context and model, fills in a default title and description,
 * and then either shows a bottom popup whose buttons call the shareTo methods or calls one of them
 * directly. Each shareTo method uploads an analytics event, checks the content and that the app is
 * installed, and then hands off to share or shareSina. Those build the Umeng payload, and the
 * outcome reaches mShareListener, which shows a toast and reports to the optional IShareListener.
 */
package com.garlenia.chncpa.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.atm.analytics.ATMEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.zhouwei.library.CustomPopWindow;
import com.garlenia.chncpa.R;
import com.km.kmbaselib.atm.AtmManager;
import com.km.kmbaselib.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The instance fields carry the context, model and popup from showPopupWindow to the share methods
 * and to the async callbacks. Every share therefore uses the model stored by the most recent
 * showPopupWindow call.
 */
@NBSInstrumented
public class ShareHelper {
    /**
     * Values accepted by the three-argument showPopupWindow overload; any other value makes it do
     * nothing after setting the defaults.
     */
    public static final int ShareQQ = 0x01;
    public static final int ShareSINA = 0x02;
    public static final int ShareWECHAT = 0x03;
    public static final int ShareWECHATCIRCLE = 0x04;

    /**
     * Ends with the musicId query parameter, so a music id is appended to form a share link.
     */
    public static String singleShareUrl = "http://music.example/musicstore/musicinfo/index.shtml?musicId=";

    private Context mContext;
    private Activity mActivity;
    private ShareModel mShareModel;
    /**
     * Set only by the one-argument showPopupWindow; it stays null when sharing starts from the
     * three-argument overload, which is why every dismiss is null-checked.
     */
    private CustomPopWindow mCustomPopWindow;
    private String share = "";
    /**
     * Weibo text template; shareSina replaces the TITLE and URL placeholders, using share1 for
     * share type 2 and share2 for share type 1.
     */
    private String share1 = "我刚刚在@国家大剧院古典音乐频道 看了 <!TITLE> <!URL> 你也来看看吧!";
    private String share2 = "我刚刚在@国家大剧院古典音乐频道 听了 <!TITLE> <!URL> 你也来欣赏下吧！！";
    /**
     * Set by each shareTo method before sharing: 1 WeChat, 2 QQ, 3 Sina, 4 Moments, numbers that
     * differ from the ShareQQ-style constants above.
     */
    private int mShareTo;

    private IShareListener mListener;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The defaults are
     * written into the caller's model, so they also make the title check in
     * isShareContentCompleted pass when the title was empty.
     */
    public void showPopupWindow(Context context, ShareModel shareModel) {
        mContext = context;
        mActivity = (Activity) context;
        this.mShareModel = shareModel;
        if (TextUtils.isEmpty(this.mShareModel.getDesc())) {
            this.mShareModel.setDesc("大剧院·古典");
        }
        if (TextUtils.isEmpty(this.mShareModel.getTitle())) {
            this.mShareModel.setTitle("大剧院·古典");
        }
        // The listeners are wired before the popup is built, so the buttons work as soon as it
        // appears.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_action, null);
        handleLogic(contentView);
        // The popup is anchored to the bottom of the activity's decor view and kept in
        // mCustomPopWindow so that later share paths can dismiss it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(contentView)
                .setAnimationStyle(R.style.PopupAnim)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.2f)
                .enableOutsideTouchableDissmiss(true)
                .create()
                .showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same setup as the popup variant, but it shares immediately to the platform chosen by
     * shareTo, with no user choice.
     */
    public void showPopupWindow(Context context, ShareModel shareModel, int shareTo) {
        mContext = context;
        mActivity = (Activity) context;
        this.mShareModel = shareModel;
        if (TextUtils.isEmpty(this.mShareModel.getDesc())) {
            this.mShareModel.setDesc("大剧院·古典");
        }
        if (TextUtils.isEmpty(this.mShareModel.getTitle())) {
            this.mShareModel.setTitle("大剧院·古典");
        }
        switch (shareTo) {
            case ShareQQ:
                this.shareToQQ();
                break;
            case ShareSINA:
                this.shareToSina();
                break;
            case ShareWECHAT:
                this.shareToWeixin();
                break;
            case ShareWECHATCIRCLE:
                this.shareToWeixinCircle();
                break;
        }
    }

    /**
     * One of the showPopupWindow overloads must have run first, because the model, context and
     * activity come from those fields.
     */
    public void shareToQQ() {
        // The analytics event is uploaded before validation, so it is recorded even if the share
        // then stops on empty content or a missing app.
        if (!TextUtils.isEmpty(mShareModel.getUuid())) {
            Map<String, String> arg = new HashMap<>();//键值对
            arg.put("v_n", mShareModel.getTitle());//1.视频名称
            arg.put("v_id", mShareModel.getUuid());//2.视频id
            arg.put("bt_shr", "4");//3.视频分享方式：1、微信；2、朋友圈；3、微博；4、qq(int)，
            //上传自定义事件
            ATMEvent atmEvent = new ATMEvent();//自定义事件数据结构类
            atmEvent.setEventArgs(arg);
            atmEvent.setEventCode("910002");
            AtmManager.Companion.getInstance().uploadCommonEvent(atmEvent);
        }
        if (!isShareContentCompleted()) {
            ToastUtils.Companion.showShort("分享内容不能为空");
            return;
        }
        if (!UMShareAPI.get(mContext).isInstall(mActivity, SHARE_MEDIA.QQ)) {
            ToastUtils.Companion.showShort("尙未安装QQ,安装后可分享");
            return;
        }
        // Reached only when the content is complete and QQ is installed.
        mShareTo = 2;
        share(SHARE_MEDIA.QQ);
    }

    public void shareToSina() {
        if (!TextUtils.isEmpty(mShareModel.getUuid())) {
            Map<String, String> arg = new HashMap<>();//键值对
            arg.put("v_n", mShareModel.getTitle());//1.视频名称
            arg.put("v_id", mShareModel.getUuid());//2.视频id
            arg.put("bt_shr", "3");//3.视频分享方式：1、微信；2、朋友圈；3、微博；4、qq(int)，
            //上传自定义事件
            ATMEvent atmEvent = new ATMEvent();//自定义事件数据结构类
            atmEvent.setEventArgs(arg);
            atmEvent.setEventCode("910002");
            AtmManager.Companion.getInstance().uploadCommonEvent(atmEvent);
        }
        if (!isShareContentCompleted()) {
            ToastUtils.Companion.showShort("分享内容不能为空");
            return;
        }
        if (!UMShareAPI.get(mContext).isInstall(mActivity, SHARE_MEDIA.SINA)) {
            ToastUtils.Companion.showShort("尙未安装微博,安装后可分享");
            return;
        }
        mShareTo = 3;
        // Share type 2 goes through shareSina, which posts templated text with an image; other
        // types post a web link like the other platforms.
        if (mShareModel.getShareType() == 2) {
            shareSina(SHARE_MEDIA.SINA);
        } else {
            share(SHARE_MEDIA.SINA);
        }
    }

    private Bitmap returnBitmap(String url) {
        URL imageUrl = null;
        Bitmap bitmap = null;
        try {
            imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(imageUrl
                    .openConnection());
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = NBSBitmapFactoryInstrumentation.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Same order of steps as shareToQQ, with the WeChat event value and install check.
     */
    public void shareToWeixin() {
        if (!TextUtils.isEmpty(mShareModel.getUuid())) {
            Map<String, String> arg = new HashMap<>();//键值对
            arg.put("v_n", mShareModel.getTitle());//1.视频名称
            arg.put("v_id", mShareModel.getUuid());//2.视频id
            arg.put("bt_shr", "1");//3.视频分享方式：1、微信；2、朋友圈；3、微博；4、qq(int)，
            //上传自定义事件
            ATMEvent atmEvent = new ATMEvent();//自定义事件数据结构类
            atmEvent.setEventArgs(arg);
            atmEvent.setEventCode("910002");
            AtmManager.Companion.getInstance().uploadCommonEvent(atmEvent);
        }
        if (!isShareContentCompleted()) {
            ToastUtils.Companion.showShort("分享内容不能为空");
            return;
        }
        if (!UMShareAPI.get(mContext).isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.Companion.showShort("尙未安装微信,安装后可分享");
            return;
        }
        mShareTo = 1;
        share(SHARE_MEDIA.WEIXIN);
    }

    /**
     * Installation is checked against WEIXIN rather than WEIXIN_CIRCLE, while the share itself
     * targets WEIXIN_CIRCLE.
     */
    public void shareToWeixinCircle() {
        if (!TextUtils.isEmpty(mShareModel.getUuid())) {
            Map<String, String> arg = new HashMap<>();//键值对
            arg.put("v_n", mShareModel.getTitle());//1.视频名称
            arg.put("v_id", mShareModel.getUuid());//2.视频id
            arg.put("bt_shr", "2");//3.视频分享方式：1、微信；2、朋友圈；3、微博；4、qq(int)，
            //上传自定义事件
            ATMEvent atmEvent = new ATMEvent();//自定义事件数据结构类
            atmEvent.setEventArgs(arg);
            atmEvent.setEventCode("910002");
            AtmManager.Companion.getInstance().uploadCommonEvent(atmEvent);
        }
        if (!isShareContentCompleted()) {
            ToastUtils.Companion.showShort("分享内容不能为空");
            return;
        }
        if (!UMShareAPI.get(mContext).isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.Companion.showShort("尙未安装微信,安装后可分享");
            return;
        }
        mShareTo = 4;
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }


    /**
     * One listener serves all five views and switches on the view id; the NBS enter and exit calls
     * bracket the handling so each click is measured as one action.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            switch (v.getId()) {
                case R.id.tv_share_qq:
                    shareToQQ();
                    break;
                case R.id.tv_share_sina:
                    shareToSina();
                    break;
                case R.id.tv_share_wechat:
                    shareToWeixin();
                    break;
                case R.id.tv_share_wechat_circle:
                    shareToWeixinCircle();
                    break;
                // Tapping the empty area closes the popup without sharing.
                case R.id.ly_empty:
                    if (mCustomPopWindow != null) {
                        mCustomPopWindow.dissmiss();
                    }
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        };
        contentView.findViewById(R.id.tv_share_qq).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_share_sina).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_share_wechat).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_share_wechat_circle).setOnClickListener(listener);
        contentView.findViewById(R.id.ly_empty).setOnClickListener(listener);
    }

    /**
     * Only the URL and title are required; an empty description was already defaulted, and a
     * missing image falls back to the app icon in createImgThumb.
     */
    private boolean isShareContentCompleted() {
        if (mShareModel == null) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getUrl())) {
            return false;
        }
        if (TextUtils.isEmpty(mShareModel.getTitle())) {
            return false;
        }
        return true;
    }

    /**
     * The popup is dismissed before the thumbnail is prepared, so for QQ it closes while Glide is
     * still loading.
     */
    private void share(SHARE_MEDIA media) {
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
        // For QQ this lambda runs later from Glide's callback; for other platforms it runs before
        // createImgThumb returns.
        createImgThumb(media, image -> {
            UMWeb umWeb = new UMWeb(mShareModel.getUrl());
            umWeb.setTitle(mShareModel.getTitle()); //标题
            umWeb.setThumb(image);  //缩略图
            umWeb.setDescription(mShareModel.getDesc());//描述
            new ShareAction(mActivity)
                    .setPlatform(media)//传入平台
                    .setCallback(mShareListener)//设置分享监听器
                    .withMedia(umWeb)
                    .share();
        });
    }

    /**
     * Only onResult reports true to mListener; error and cancel both report false, so a listener
     * cannot tell them apart.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.Companion.showShort("分享成功");
            if (mCustomPopWindow != null) {
                mCustomPopWindow.dissmiss();
            }
            // Share types 1 and 2 skip this branch; for any other type the call only reads the
            // value.
            if (mShareModel.getShareType() != 1 && mShareModel.getShareType() != 2) {
                mShareModel.getShareType();
            }
            if (mListener != null) {
                mListener.share(true);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.Companion.showShort("分享失败!");
            if (mListener != null) {
                mListener.share(false);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.Companion.showShort("分享取消");
            if (mListener != null) {
                mListener.share(false);
            }
        }
    };


    /**
     * Calls callThumbBack exactly once on each path: with the remote image, with a loaded bitmap,
     * or with the icon.
     */
    private void createImgThumb(SHARE_MEDIA media, CallThumbBack callThumbBack) {
        if (!TextUtils.isEmpty(mShareModel.getImage())) {
            // Platforms other than QQ get the image URL directly; QQ first gets a bitmap decoded
            // by Glide.
            if (media != SHARE_MEDIA.QQ) {
                UMImage image = new UMImage(mContext, mShareModel.getImage());
                callThumbBack.call(image);
            } else { //QQ 先加载为位图
                Glide.with(mContext).asBitmap().load(mShareModel.getImage()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // If the download fails, QQ still shares, using the app icon as the
                        // thumbnail.
                        UMImage image = new UMImage(mContext, R.drawable.icon);//失败默认图片
                        callThumbBack.call(image);
                        // Returning false lets Glide carry on with its normal handling after this
                        // listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        UMImage image = new UMImage(mContext, resource);
                        callThumbBack.call(image);
                        return false;
                    }
                }).preload();
            }
        } else {
            UMImage image = new UMImage(mContext, R.drawable.icon);//默认图片
            callThumbBack.call(image);
        }
    }

    /**
     * Receives the finished thumbnail so that share can build its UMWeb payload after an async
     * load.
     */
    interface CallThumbBack {
        void call(UMImage image);
    }

    /**
     * Title and URL are non-empty here because shareToSina checked isShareContentCompleted first.
     * The share field is reset from a template before the placeholders are replaced, so one call's
     * text does not carry into the next.
     */
    private void shareSina(SHARE_MEDIA media) {
        if (mShareModel.getShareType() == 2) {
            share = share1;
        } else if (mShareModel.getShareType() == 1) {
            share = share2;
        }
        // For example, the title "Symphony" with the URL u gives the share1 text with "Symphony"
        // and u in place of the two placeholders.
        share = share.replace("<!TITLE>", mShareModel.getTitle());
        share = share.replace("<!URL>", mShareModel.getUrl());
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
        UMImage image;
        if (!TextUtils.isEmpty(mShareModel.getImage())) {
            image = new UMImage(mContext, mShareModel.getImage());
        } else {
            image = new UMImage(mContext, R.drawable.icon);
        }
        // Unlike share, this sends plain text plus an image instead of a web link, and it loads no
        // bitmap for any platform.
        new ShareAction(mActivity).withText(share).setPlatform(media).setCallback(mShareListener).withMedia(image).share();
    }

    /**
     * Optional: while it is null, share results are shown only as toasts.
     */
    public void setListener(IShareListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Gets true after a successful share, and false after an error or cancel.
     */
    public interface IShareListener {
        void share(boolean isShared);
    }

}
