/*
 * Builds a popup in which the user edits a share message and may attach a locally cached picture,
 * then hands the text and picture path to a ShareMessageListener. The constructor inflates the
 * given layout, and initPopupWindow wires the widgets through setListeners, so the view fields are
 * set before show is called. The picture is found by the MD5 of the item's picurl under
 * BRILERIO/img on external storage. A text watcher keeps a remaining-character counter, disables
 * sending past WEIBO_MAX_LENGTH and trims overflowing input. Callbacks reach a listener only after
 * setShareListener has been called.
 */
package com.brilerio.share;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.util.MD5;

import java.io.File;

import org.json.JSONObject;

/**
 * <p>概述：分享选择视图。</p>
 */
public class ShareMessageView {
	private Context mContext;

	private View contentView;

	private PopupWindow popupWindow;

	/**
	 * Layout resource inflated as the popup content; it must contain every id looked up in
	 * setListeners.
	 */
	private int mLayout;

	private Button share_close, share_submit;

	private EditText share_content;

	private TextView share_title, limit_text;

	/**
	 * Initial message, taken from shareItem's "content" and written into the editor on build and
	 * again on each show; setShareContent changes only what the next show writes.
	 */
	private String shareContent;

	/**
	 * Character limit checked on every edit; a new value set through setWEIBO_MAX_LENGTH takes
	 * effect at the next text change.
	 */
	private int WEIBO_MAX_LENGTH = 140;

	/**
	 * Popup size; both values stay WRAP_CONTENT when the three-argument constructor is used.
	 */
	private int mWidth = LayoutParams.WRAP_CONTENT;

	private int mHeight = LayoutParams.WRAP_CONTENT;

	private ShareMessageListener shareMessageListener;

	/** 微博图片 */
	private FrameLayout mPiclayout;
	/**
	 * Path of the attached picture, or null when the cached file is missing or the user removed
	 * it; passed to doShare as it is.
	 */
	String picPath = "";
	private ImageView ivDelPic;
	private JSONObject shareItem;

	public ShareMessageView(Context cxt, int id, int width, int height,
			JSONObject shareItem) {
		this.mContext = cxt;
		this.mLayout = id;
		this.mWidth = width;
		this.mHeight = height;
		this.shareItem = shareItem;
		initPopupWindow();
	}

	public ShareMessageView(Context cxt, int id, JSONObject shareItem) {
		this.mContext = cxt;
		this.mLayout = id;
		this.shareItem = shareItem;
		initPopupWindow();
	}

	protected void initPopupWindow() {
		// With no parent given, the root layout_* attributes of the layout are not applied, so the
		// popup size comes from mWidth and mHeight.
		contentView = LayoutInflater.from(mContext).inflate(mLayout, null,
				false);

		// The true argument makes the popup focusable so the EditText can take keyboard input; the
		// background set below lets touches outside dismiss it.
		popupWindow = new PopupWindow(contentView, mWidth, mHeight, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.AnimationSlideLeft);
		// 设置透明背景色，消除popupwindow背景留下的边框
		ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.clearColor));//透明
		popupWindow.setBackgroundDrawable(dw);

		setListeners(contentView);

	}

	public void show(View parent) {
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		// Resets the editor to shareContent each time, so edits from an earlier showing are lost.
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

	private void setListeners(View view) {
		String uri = Environment.getExternalStorageDirectory().getAbsolutePath();
		share_close = (Button) view.findViewById(R.id.btnClose);
		share_submit = (Button) view.findViewById(R.id.btnSend);
		share_content = (EditText) view.findViewById(R.id.etEdit);
		limit_text = (TextView) view.findViewById(R.id.tv_text_limit);
		ivDelPic = (ImageView) view.findViewById(R.id.ivDelPic);

		share_title = (TextView) view.findViewById(R.id.share_dialog_title);
		shareContent = shareItem.optString("content");
		// 图片设置
		picPath = uri + "/BRILERIO/img/" + MD5.md5(shareItem.optString("picurl"));
		File pic = new File(picPath);
		if (!pic.exists()) {
			picPath = null;
		}
		
		mPiclayout = (FrameLayout) view.findViewById(R.id.flPic);
		if (TextUtils.isEmpty(picPath)) {
		    mPiclayout.setVisibility(View.GONE);
        } else {
            mPiclayout.setVisibility(View.VISIBLE);
            if (pic.exists()) {
                // decodeFile returns null if the file cannot be decoded, leaving the image view
                // empty.
                Bitmap bm = BitmapFactory.decodeFile(picPath);
                ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
                ivImage.setImageBitmap(bm);
            } else {
                mPiclayout.setVisibility(View.GONE);
            }
        }

		share_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				if (shareMessageListener != null) {
					shareMessageListener.onClose();
				}
			}
		});

		share_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is dismissed before the callback; picPath may be null if no picture is
				// attached.
				popupWindow.dismiss();
				if (shareMessageListener != null) {
					shareMessageListener.doShare(share_content.getText().toString(), picPath);
				}
			}
		});

		share_content.setText(shareContent);
		share_content.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			private int selectionStart;

			private int selectionEnd;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Remembers the new text so afterTextChanged can test its length.
				temp = s;
				// With a limit of 140, 100 characters show 40 in black; 150 characters show 10 in
				// red and disable send.
				int number = share_content.getText().toString().length();
				if (number <= WEIBO_MAX_LENGTH) {
					number = WEIBO_MAX_LENGTH - number;
					limit_text.setTextColor(Color.BLACK);

					if (share_submit.isEnabled() == false) {
						share_submit.setEnabled(true);
					}
				} else {
					number = number - WEIBO_MAX_LENGTH;
					limit_text.setTextColor(Color.RED);

					if (share_submit.isEnabled() == true) {
						share_submit.setEnabled(false);
					}

				}
				limit_text.setText(String.valueOf(number));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = share_content.getSelectionStart();
				selectionEnd = share_content.getSelectionEnd();
				// Over the limit, the text from one character before the selection start to the
				// selection end is removed; with the cursor at the start, the text past
				// WEIBO_MAX_LENGTH is removed instead. The text is then set again, which re-enters this
				// watcher, and the cursor moves to WEIBO_MAX_LENGTH.
				if (temp.length() > WEIBO_MAX_LENGTH) {
					if (selectionStart > 0) {
						s.delete(selectionStart - 1, selectionEnd);
					} else {
						s.delete(WEIBO_MAX_LENGTH, s.length());
					}
					share_content.setText(s);
					share_content.setSelection(WEIBO_MAX_LENGTH);
				}

			}
		});

		ivDelPic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(mContext).setTitle(R.string.attention)
				.setMessage(R.string.del_pic).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only detaches the picture from this share; the cached file stays on
						// disk.
						mPiclayout.setVisibility(View.GONE);
						picPath = null;
					}
				}).setNegativeButton(R.string.cancel, null).create().show();
			}
		});
	}

	public interface ShareMessageListener {
		public void onClose();

		public void doShare(String sinaNote, String pic);
	}

	/**
	 * Without a listener, both buttons still dismiss the popup but nothing else happens.
	 */
	public void setShareListener(ShareMessageListener l) {
		this.shareMessageListener = l;
	}

	/**
	 * @return the share_content
	 */
	public EditText getShare_content() {
		return share_content;
	}

	/**
	 * @return the wEIBO_MAX_LENGTH
	 */
	public int getWEIBO_MAX_LENGTH() {
		return WEIBO_MAX_LENGTH;
	}

	/**
	 * @param wEIBO_MAX_LENGTH the wEIBO_MAX_LENGTH to set
	 */
	public void setWEIBO_MAX_LENGTH(int wEIBO_MAX_LENGTH) {
		WEIBO_MAX_LENGTH = wEIBO_MAX_LENGTH;
	}

	/**
	 * @param shareContent
	 *            the shareContent to set
	 */
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void showlimitText(int val) {
		// val is a View visibility constant such as View.GONE or View.VISIBLE.
		limit_text.setVisibility(val);
	}

}
