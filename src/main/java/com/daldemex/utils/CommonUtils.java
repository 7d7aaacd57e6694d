package com.daldemex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.daldemex.Config;
import com.daldemex.InterfaceURL;
import com.daldemex.module.cache.Cache;
import com.daldemex.module.entity.EditorEntity;
import com.daldemex.module.widget.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The store's helpers: toasts, numbers, sizes, keyboard (as in the app's
 * com.garlenia.chncpa.utils.CommonUtils), the store's own checks, its loading dialog and the
 * editor list.
 */
public class CommonUtils {

	private static final String CACHE_EDITOR = "editor_list";

	/** f rounded half up to decimal places. */
	public static float floatDecimal(float f, int decimal) {
		return new BigDecimal(String.valueOf(f)).setScale(decimal, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/** Whether str is a mainland mobile number (11 digits, optional leading 0). */
	public static boolean isPhoneNumber(String str) {
		return str.matches("^0?(13[0-9]|14[56789]|15[012356789]|16[6]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$");
	}

	/** The bytes of a local file, or null when it cannot be read. */
	public static byte[] getBytes(String path) {
		try (FileInputStream fis = new FileInputStream(new File(path))) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
			byte[] b = new byte[1024];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			return bos.toByteArray();
		} catch (Exception e) {
			return null;
		}
	}

	/** A size in bytes as KB below 1 MB, else MB, with at most two decimals. */
	public static String fileSize(long size) {
		DecimalFormat df = new DecimalFormat("###.##");
		if (size < 1024 * 1024) {
			return df.format((float) size / 1024) + "KB";
		}
		return df.format((float) size / (1024 * 1024)) + "MB";
	}

	public static Bitmap readBitMap(Context context, int resId) {
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, new BitmapFactory.Options());
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}

	/** Whether text is longer than max characters, a non-ASCII character counting as two. */
	public static boolean checkCharNum(String text, int max) {
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			n += text.charAt(i) < 128 ? 1 : 2;
		}
		return n > max;
	}

	public static LoadingDialog initDialog(Context context) {
		return new LoadingDialog(context, "加载中...");
	}

	/** Loads the stored editor list into Config.editorEMap. */
	public static void saveEditor() {
		String json = Cache.read(CACHE_EDITOR);
		if (json == null || json.length() == 0) {
			return;
		}
		try {
			List<EditorEntity> editors = JsonAPI.getEditorList(json);
			if (editors != null) {
				for (EditorEntity e : editors) {
					Config.editorEMap.put(e.getEditorId(), e);
				}
			}
		} catch (Exception e) {
			Logger.e("CommonUtils", "saveEditor", e);
		}
	}

	/** Fetches the editor list, stores it and loads it into Config.editorEMap. */
	public static void downloadEditorFile() {
		new HttpUtils().send(HttpRequest.HttpMethod.GET, InterfaceURL.EDITOR_URL, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.result != null && responseInfo.result.length() > 0) {
					Cache.add(CACHE_EDITOR, responseInfo.result, false);
					saveEditor();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}
}
