/*
 * Shows a popup for editing and sending a share message, with an optional picture and a live
 * character counter. Construction inflates the given layout, wraps it in a focusable PopupWindow
 * and wires the buttons, text watcher and picture-delete dialog. show() places the window at the
 * center of the parent and reloads the stored text, so changes made through setShareContent take
 * effect on the next show. Close and send both dismiss the window before calling the registered
 * ShareMessageListener, and send passes the edited text and the current picture URL.
 */
package com.daldemex.module.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.cache.ImageLoader;

/**
 * 分享消息的对话框类
 */
public class ShareMessageView {
    private Context mContext;
    private PopupWindow popupWindow;
    private View contentView;
    private int mLayout;
    private int mWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int mHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private Button share_close;
    private Button share_submit;
    private TextView limit_text;
    private FrameLayout mPiclayout;
    private EditText share_content;
    /**
     * Optional; when null, closing and sending only dismiss the window.
     */
    private ShareMessageListener shareMessageListener;
    private ImageView ivDelPic;
    /**
     * Cleared to null when the user confirms deleting the picture, so doShare then receives a null
     * path.
     */
    private String picUrl;
    /**
     * Counter limit read by the text watcher on each edit; changing it does not refresh the
     * counter until the next text change.
     */
    private int WEIBO_MAX_LENGTH = 140;
    private TextView share_title;
    private String type;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private String shareContent;

    /**
     * 自定义组件长宽、layout
     */
    public ShareMessageView(Context context, int layout, int width, int height, String picUrl, String shareContent) {
        mContext = context;
        mLayout = layout;
        mWidth = width;
        mHeight = height;
        this.picUrl = picUrl;
        this.shareContent = shareContent;
        initPopupWindow();
    }

    /**
     * 默认包裹内容大小
     */
    public ShareMessageView(Context context, int layout, String picUrl, String shareContent) {
        mContext = context;
        mLayout = layout;
        this.picUrl = picUrl;
        this.shareContent = shareContent;
        initPopupWindow();
    }

    protected void initPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(mLayout, null, false);
        contentView = view;
        // The last argument makes the window focusable at creation, which the EditText needs to
        // receive keyboard input.
        popupWindow = new PopupWindow(view, mWidth, mHeight, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimationSlideLeft);
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.clearColor));
        popupWindow.setBackgroundDrawable(dw);
        setListeners(view);
    }

    /**
     * Text is set after the window is shown and after the watcher is attached, so the counter and
     * send button reflect shareContent here.
     */
    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        if (share_content != null) {
            share_content.setText(shareContent);
        }
    }

    public void hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setTitle(int id) {
        if (share_title != null) {
            share_title.setText(id);
        }
    }

    private void setListeners(View contentView) {
        Environment.getExternalStorageDirectory().getAbsolutePath();
        share_close = (Button) contentView.findViewById(R.id.btnClose);
        share_submit = (Button) contentView.findViewById(R.id.btnSend);
        share_content = (EditText) contentView.findViewById(R.id.etEdit);
        limit_text = (TextView) contentView.findViewById(R.id.tv_text_limit);
        ivDelPic = (ImageView) contentView.findViewById(R.id.ivDelPic);
        share_title = (TextView) contentView.findViewById(R.id.share_dialog_title);
        mPiclayout = (FrameLayout) contentView.findViewById(R.id.flPic);
        // A null or empty URL hides the picture frame; otherwise a cached file on disk is decoded
        // directly, and if there is none the ImageLoader fetches it into the ImageView.
        if (TextUtils.isEmpty(picUrl)) {
            mPiclayout.setVisibility(View.GONE);
        } else {
            mPiclayout.setVisibility(View.VISIBLE);
            final ImageView ivImage = (ImageView) contentView.findViewById(R.id.ivImage);
            String imagePath = imageLoader.getDiskImgPath(picUrl);
            if (imagePath == null) {
                imageLoader.displayImage(picUrl, ivImage, -1);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                ivImage.setImageBitmap(bitmap);
            }

        }
        share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (shareMessageListener != null) {
                    shareMessageListener.onClose();
                }
            }
        });
        share_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (shareMessageListener != null) {
                    shareMessageListener.doShare(share_content.getText().toString(), picUrl);
                }
            }
        });
        // 文本框的文字
        share_content.setText(shareContent);
        share_content.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                int number = share_content.getText().toString().length();
                if (number <= WEIBO_MAX_LENGTH) {
                    number = WEIBO_MAX_LENGTH - number;
                    limit_text.setTextColor(Color.BLACK);
                    if (!share_submit.isEnabled()) {
                        share_submit.setEnabled(true);
                    }
                } else {
                    number = number - WEIBO_MAX_LENGTH;
                    limit_text.setTextColor(Color.RED);
                    if (share_submit.isEnabled()) {
                        share_submit.setEnabled(false);
                    }
                }
                limit_text.setText(number + "");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = share_content.getSelectionStart();
                selectionEnd = share_content.getSelectionEnd();
                if (temp.length() > WEIBO_MAX_LENGTH) {
                    int excess = s.length() - WEIBO_MAX_LENGTH;
                    int start = selectionEnd >= excess ? selectionEnd - excess : WEIBO_MAX_LENGTH;
                    s.delete(start, start + excess);
                    share_content.setText(s);
                    share_content.setSelection(WEIBO_MAX_LENGTH);
                }
            }

        });
        ivDelPic.setOnClickListener(new View.OnClickListener() {
            /**
             * 删除图片
             */
            public void onClick(View v) {
                // Asks for confirmation first; cancelling leaves the picture and picUrl unchanged.
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.attention)
                        .setMessage(R.string.del_pic)
                        .setPositiveButton(R.string.ok, new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPiclayout.setVisibility(View.GONE);
                                picUrl = null;
                            }
                        }).setNegativeButton(R.string.cancel, null).create().show();

            }
        });
    }

    /**
     * 弹出窗口的监听器
     */
    public interface ShareMessageListener {
        public void onClose();

        public void doShare(String message, String path);
    }

    public void setShareListener(ShareMessageListener shareListener) {
        this.shareMessageListener = shareListener;
    }

    public EditText getShare_content() {
        return share_content;
    }

    public int getWEIBO_MAX_LENGTH() {
        return WEIBO_MAX_LENGTH;
    }

    public void setWEIBO_MAX_LENGTH(int weiboMaxLength) {
        WEIBO_MAX_LENGTH = weiboMaxLength;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void showlimitText(int visibility) {
        limit_text.setVisibility(visibility);
    }
}
