/*
 * Activity with no layout that sends one web-page link to WeChat and then finishes. It reads
 * content, url, image and type from the starting Intent, uses type as the request scene, and falls
 * back to a fixed title when content is empty. An image value containing "http" is downloaded by
 * ImgTask, whose onPostExecute builds and sends the request; any other value is read as a local
 * file by initView. Both paths shrink the thumbnail by JPEG quality toward 15 KB and send a
 * SendMessageToWX.Req with a WXWebpageObject. Each then logs whether sendReq returned true and
 * finishes.
 */
package com.brilerio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.brilerio.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executors;

public class ShareToWeixinActivity extends Activity {
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	private static final int THUMB_SIZE = 150;
	private IWXAPI api;
	private String content, image, url;
	private int type;
	private final static String TAG = "ShareToWeiXin";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// registerApp must run before sendReq; the false argument turns off signature checking in
		// createWXAPI.
		api = WXAPIFactory.createWXAPI(this, APP_ID, false);
		api.registerApp(APP_ID);
		Intent intent = getIntent();
		content = intent.getStringExtra("content");
		url = intent.getStringExtra("url");
		image = intent.getStringExtra("image");
		if (TextUtils.isEmpty(content)) {
			content = "大剧院·古典";
		}
		// Defaults to 0 when the extra is missing; passed unchanged as req.scene.
		type = intent.getIntExtra("type", 0);
		if (image.contains("http")) {
			new ImgTask(this, image, content, type).executeOnExecutor(Executors.newCachedThreadPool());
		} else {
			initView();
		}

	}

	private void initView() {
		WXMediaMessage msg = new WXMediaMessage();
		Resources res = getResources();
		Bitmap b = BitmapFactory.decodeFile(image);
		if (b != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int options = 100;
			b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// Integer division means the loop keeps going while the JPEG is 16384 bytes or more.
			// The qualities tried are 100, then 100 again in the first pass, then 90, 80 and so on
			// down to 0. After quality 0, options becomes -10 and the loop stops even if the data
			// is still larger.
			while (baos.toByteArray().length / 1024 > 15 && options >= 0) { // 循环判断如果压缩后图片是否大于15kb,大于继续压缩
				baos.reset();// 重置baos即清空baos
				b.compress(Bitmap.CompressFormat.JPEG, options, baos);
				options -= 10;// 每次都减少10
			}
			ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
			// Only quality changes; the decoded thumbnail keeps the source pixel size.
			Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
			msg.setThumbImage(bitmap);
		} else {
			Bitmap normalBm = BitmapFactory.decodeFile(image);
			msg.setThumbImage(normalBm);
		}

		msg.title = content;

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		msg.mediaObject = webpage;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.scene = type;
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// The result is only logged; the activity finishes whether or not the request was
		// accepted.
		boolean bb = api.sendReq(req);
		Log.v(TAG,"调用微信:"+req.scene+";是否成功:"+bb);
		finish();
	}

	private String buildTransaction(final String type) {
		// Gives "webpage" followed by the current milliseconds; a null type gives the milliseconds
		// alone.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	private class ImgTask extends AsyncTask<Void, Void, Bitmap> {
		private String imgPath;
		private String content;
		private Context mContext;
		private int type;

		public ImgTask(Context mContext, String image, String content, int type) {
			this.mContext = mContext;
			imgPath = image;
			this.content = content;
			this.type = type;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			// An empty path skips the network and yields null, which onPostExecute turns into the
			// default image.
			if (!"".equals(imgPath)) {
				URL aURL = null;
				try {
					aURL = new URL(imgPath);
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
					return null;
				}
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					conn = (HttpURLConnection) aURL.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(8000);
					conn.connect();
					is = conn.getInputStream();
					// decodeStream gives null for data that is not an image, which also leads to
					// the default thumbnail.
					Bitmap b2 = BitmapFactory.decodeStream(is);
					return b2;
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap bm) {
			super.onPostExecute(bm);
			WXMediaMessage msg = new WXMediaMessage();
			if (bm != null) {
				// The bitmap is used only when taller than 90 or wider than 160 pixels. A 100x80
				// image passes neither test, so the message goes out with no thumbnail.
				if (bm.getHeight() > 90 || bm.getWidth() > 160) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int options = 100;
					bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					while (baos.toByteArray().length / 1024 > 15 && options >= 0) { // 循环判断如果压缩后图片是否大于15kb,大于继续压缩
						baos.reset();// 重置baos即清空baos
						bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
						options -= 10;// 每次都减少10
					}
					ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
					Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
					msg.setThumbImage(bitmap);
				}
			} else {
				Resources res = mContext.getResources();
				Bitmap normalBm = ((BitmapDrawable) res.getDrawable(R.drawable.store_default_img)).getBitmap();
				msg.setThumbImage(normalBm);
			}
			msg.title = content;
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;
			msg.mediaObject = webpage;
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.scene = type;
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			// Runs on the UI thread and uses the activity's url and api fields, since ImgTask
			// keeps only content and type.
			boolean bb = api.sendReq(req);
			Log.v(TAG,"调用微信:"+req.scene+";是否成功:"+bb);
			finish();
		}

	}

}
