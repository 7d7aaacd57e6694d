/*
 * Shares a JSON item to WeChat as a webpage link with a title and a thumbnail. doShare checks that
 * the client is installed and builds the title from a template. It then picks a cached image file
 * under external storage, or else the item's image URL. share2weibo either builds the message at
 * once in initView or first downloads the image in ImgTask. Both paths shrink large thumbnails by
 * re-encoding them as JPEG, and both read the link from the url field that doShare sets, so
 * doShare must run first.
 */
package com.brilerio.share.weixin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.util.MD5;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 微信分享
 */
public class ShareForWeixin {
	private IWXAPI api;
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";//在微信开放平台注册应用的APP ID
	private static final int THUMB_SIZE = 150;
	private Context activity = null;
	/**
	 * Source item; doShare reads image_url, DetailURL, title, type and COLUMN with opt calls, so a
	 * missing key gives "" or 0 rather than an exception.
	 */
	private JSONObject item1 = null;
	/**
	 * Holds the last built title. It is only reassigned when type is 1 or 2, so other types reuse
	 * the previous value, which is empty on a new instance and then leads share2weibo to its
	 * default title.
	 */
	private String share = "";
	/**
	 * Title templates for type 1 and type 2; both hold only the title placeholder, so the built
	 * title is the item's title text.
	 */
	private String share1 = "<!TITLE>";
	private String share2 = "<!TITLE>";
	/**
	 * Link of the shared page, set by doShare and read later by initView and by ImgTask when it
	 * finishes, so a second doShare before a download completes changes the link of the first
	 * share.
	 */
	private String url;
	private static final String TAG = "ShareForWeixin";

	/**
	 * Leaves api, activity and item1 null; doShare dereferences all three, so shares go through
	 * the two-argument constructor.
	 */
	ShareForWeixin(){}
	public ShareForWeixin(Context activity, JSONObject item1){
		api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
		api.registerApp(APP_ID);
		this.activity = activity;
		this.item1 = item1;
	}

	/**
	 * 执行分享到微信
	 * @param i 微信分享的目标场景
	 */
	public void doShare(int i){
		// Without the client installed, only a toast is shown and nothing is sent.
		if(!isWeixinInstalled(activity)){
			Toast.makeText(activity, "请安装微信客户端后再分享", Toast.LENGTH_LONG).show();
			return;
		}
		int type = 0;
		String packgePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();

		//图片路径
		String picPath;
		String imgageurl = item1.optString("image_url");
		// The cache file is named by the MD5 of the image URL, so the same URL always maps to the
		// same file.
		String fileName = MD5.md5(imgageurl);
		//分享到微信的url
		url = item1.optString("DetailURL");             /*详情url，必须有*/
		if(url!=null){
			// Turns the .xml detail address into its .shtml page, e.g. ".../a.xml" becomes
			// ".../a.shtml"; every ".xml" occurrence is replaced.
			url=url.replace(".xml",".shtml");
		}
		String title = item1.optString("title");         /*title,必须有*/
		type = item1.optInt("type");                     /*列表类别,必须有*/
		String column = item1.optString("COLUMN");       /*节目栏目,必须有*/

		picPath = packgePath + "/BRILERIO/img/" +fileName;
		Log.i("picPath",picPath);
		File f = new File(picPath);
		// A missing cache file makes the share fall back to the image URL.
		if(!f.exists()){
			picPath = null;
		}

		if(type==1){
			share = share1;
		}else if(type==2){
			share = share2;
		}
		share = share.replace("<!COLUMN>", column);  /*节目栏目*/
		share = share.replace("<!TITLE>", title);    /*title*/

		if(picPath!=null){
			// 分享
			share2weibo(share, picPath, i);
		}else{
			share2weibo(share, imgageurl , i);
		}
	}

	/**
	 * 分享到微信
	 * @param content   分享的标题，为空时使用默认标题
	 * @param filePath_url   分享到微信所用图片的本地路径或网络地址
	 * @param i 微信分享到的目的地
	 */
	private void share2weibo(String content, String filePath_url, int i) {
		if (TextUtils.isEmpty(content)) {
			content = "大剧院·古典";
		}
		//根据filePath_url值，判断使用哪个方法
		if(filePath_url.contains("http")){
			// Any argument containing "http" is downloaded in ImgTask on a newly created cached
			// thread pool; anything else, an empty image_url included, goes straight to initView
			// as a local path.
			new ImgTask(activity, filePath_url, content, i).executeOnExecutor(Executors.newCachedThreadPool());
		}else{
			initView(filePath_url, content, i);
		}
	}

	private void initView(String filePath, String content, int type) {
		WXMediaMessage msg = new WXMediaMessage();
		activity.getResources();

		Bitmap bitmap = BitmapFactory.decodeFile(filePath);

		if (bitmap != null) {
			//对图片进行压缩
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG,  100, output);
			int options = 100;

			// Re-encodes at quality 100, 90, ... 0 until the JPEG is at most 15 KB in whole KB
			// (under 16384 bytes). E.g. 40 KB, then 22 KB at 90, then 12 KB at 80 stops at quality
			// 80. The options guard ends the loop after quality 0 even if the image is still too
			// big.
			while (output.toByteArray().length / 1024 > 15 && options >= 0) {
				output.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
				options -= 10;
			}
			ByteArrayInputStream isBm = new ByteArrayInputStream(output.toByteArray());
			// Decoding the compressed bytes yields the reduced-quality bitmap used as the
			// thumbnail.
			bitmap = BitmapFactory.decodeStream(isBm, null, null);

			msg.setThumbImage(bitmap);
		} else {
			msg.setThumbImage(BitmapFactory.decodeFile(filePath));
		}

		msg.title = content;
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		msg.mediaObject = webpage;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.scene = type;
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// sendReq's boolean is only logged; no result reaches the caller.
		boolean b = api.sendReq(req);
		Log.v(TAG, "调用微信:" + req.scene + ";是否成功:" + b);
	}

	/**
	 * 微信分享封装
	 * @param type
	 * @return
	 */
	private String buildTransaction(final String type) {
		// Appends the millisecond clock to the type, e.g. "webpage" followed by the current
		// millis; a null type gives the bare millis.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * 判断微信是否安装
	 * @param context
	 * @return
	 */
	public static boolean isWeixinInstalled(Context context) {
		// Scans every installed package for the client's package name, case-insensitively; a null
		// list gives false.
		List<PackageInfo> pinfo = context.getPackageManager()
				.getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.toLowerCase(Locale.ENGLISH).equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 由于需要填入bitmap作为缩略图，所以需要异步执行
	 */
	private class ImgTask extends AsyncTask<Void, Void, Bitmap>{
		/**
		 * Used only to load the fallback drawable when no bitmap was downloaded.
		 */
		private Context mContext;
		private String imgPath;
		private String content;
		private int type;
		public ImgTask(Context mContext, String imgPath, String content, int type) {
			this.mContext = mContext;
			this.imgPath = imgPath;
			this.content = content;
			this.type = type;
		}

		@Override
		protected Bitmap doInBackground(Void... voids) {
			Bitmap bmp = null;
			// An empty path skips the download and yields null. A malformed URL or an I/O error
			// also yields null, and in every such case onPostExecute falls back to the default
			// drawable.
			if(!"".equals(imgPath)){
				URL url = null;
				try {
					url = new URL(imgPath);
				} catch (MalformedURLException e) {
					e.printStackTrace();
					return bmp;
				}
				HttpURLConnection connection = null;
				InputStream in = null;
				try {
					connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("GET");
					// Only connecting is bounded, at 8 seconds.
					connection.setConnectTimeout(8000);
					connection.connect();
					in = connection.getInputStream();
					bmp = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// The stream is closed before disconnecting, in every outcome.
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (connection != null) {
						connection.disconnect();
					}
				}
			}
			return bmp;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			// Runs on the main thread with the downloaded bitmap or null.
			WXMediaMessage msg = new WXMediaMessage();
			if(null != bitmap){
				// Only images taller than 90 or wider than 160 pixels go through the same 15 KB
				// quality loop as initView; smaller ones are used as they are.
				if(bitmap.getHeight() > 90 || bitmap.getWidth() > 160){
					//对图片进行压缩
					ByteArrayOutputStream output = new ByteArrayOutputStream();  
					bitmap.compress(Bitmap.CompressFormat.JPEG,  100, output); 
					int options = 100;  
					while (output.toByteArray().length / 1024 > 15 && options >= 0) {  
						output.reset();  
						bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);  
						options -= 10;  
					}
					ByteArrayInputStream isBm = new ByteArrayInputStream(output.toByteArray());  
					bitmap = BitmapFactory.decodeStream(isBm, null, null); 
					msg.setThumbImage(bitmap);
				}else{
					msg.setThumbImage(bitmap);
				}
			}else{
				// A failed download uses a bundled default image; the cast needs that resource to
				// be a bitmap drawable.
				BitmapDrawable abmp = (BitmapDrawable)mContext.getResources().getDrawable(R.drawable.store_default_img);
				msg.setThumbImage(abmp.getBitmap());
			}
			msg.title = content;    
			
			WXWebpageObject webpage = new WXWebpageObject();    
			// url here is the outer class field, not doInBackground's local, and it is read at
			// completion time.
			webpage.webpageUrl = url;
			msg.mediaObject = webpage;
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.scene = type;
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			boolean b = api.sendReq(req);
			Log.v(TAG, "调用微信:" + req.scene + ";是否成功:"+b);
		}
	}    

}
