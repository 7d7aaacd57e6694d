/*
 * Shows one message as a web page. onCreate reads the item JSON that Const.G_Bundle holds for this
 * class and takes the page id and image from it, using one of two field layouts depending on the
 * intent action. It then appends the id to the base url and loads the result in the WebView. A
 * share click adds the image, column, type and final url to the same item before passing it to
 * setShareItem. After each page finishes, a script starts its video elements; downloads are handed
 * to other apps, and the WebView is destroyed along with the activity.
 */
package com.brilerio.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.daldemex.utils.GSCountUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends BaseActivity {
	private WebView wb;
	/**
	 * Base page address; onCreate appends the message id after the trailing "#", so url is
	 * complete only after onCreate.
	 */
	private String url = "http://m.ncpa-classic.com/app1/zx/ny/index.shtml?#";
	private JSONObject m_item;
	private String id;
	private String picurl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavBackButton(true);
		setNavRightButton(R.id.share_button);
		setShareButtonBg(R.drawable.share_bg);
		setContentTitle("");

		Intent intent = getIntent();
		String action = intent.getAction();

		// The item is looked up by this class and the key "item", so the caller must store it
		// there before starting the activity; without it, id stays unset.
		m_item = (JSONObject) Const.G_Bundle.getAttribute(getClass(), "item");
		if (m_item != null) {
			if ("seach".equals(action)) {
				picurl = m_item.optString("IMAGELINK");
				String PAGELINK = m_item.optString("PAGELINK");
				// For a PAGELINK ending in "/ARTI1234.shtml", the slice from "ARTI" up to ".shtml"
				// gives the id "ARTI1234"; substring needs both markers present, with "ARTI"
				// first.
				int arti = PAGELINK.indexOf("ARTI");
				int shtml = PAGELINK.indexOf(".shtml");
				id = PAGELINK.substring(arti, shtml);
			} else {
				try {
					picurl = m_item.optString("image");
					// getString throws when "id" is missing, and the catch then leaves id unset.
					id = m_item.getString("id");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		url += id;
		wb = (WebView) findViewById(R.id.ad_webview);
		initWebview();
	}

	@Override
	protected void onClickShareButton() {
		super.onClickShareButton();
		if (m_item == null) {
			return;
		}
		try {

			// The keys are written into the stored item itself, so repeated clicks overwrite the
			// same fields rather than adding new ones.
			m_item.put("image_url", picurl);
			m_item.put("COLUMN", "音乐资讯");
			m_item.put("type", 2);
			m_item.put("DetailURL", url);
			GSCountUtils.CountClick("分享", "音乐资讯",	m_item.optString("title"), this);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Reached even when a put failed, so whatever fields were set by then are shared.
		setShareItem(m_item);
	}

	private void initWebview() {

		if (TextUtils.isEmpty(url))
			return;
		WebSettings settings = wb.getSettings();

		settings.setBuiltInZoomControls(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUserAgentString(settings.getUserAgentString()
				+ ";ctvit_app_phone_ncpa");
		settings.setSavePassword(true);
		settings.setSaveFormData(true);// 保存表单数据
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(true);// 启用地理定位
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setAllowFileAccess(true);// 设置是否允许WebView使用File协议
		settings.setSupportZoom(false);// 设置是否支持缩放
		settings.setLoadWithOverviewMode(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
		settings.setUseWideViewPort(true);// 设置是否使用视窗
		settings.setLoadWithOverviewMode(true);// 设置是否使用概览模式加载页面
		// For each setter called more than once, the last call takes effect, so password saving
		// ends up off while wide viewport and overview mode stay on.
		settings.setSavePassword(false);// 不保存密码

		// Uses the inner WebViewClient class below, so links load inside this WebView and
		// onPageFinished runs the video script.
		wb.setWebViewClient(new WebViewClient());

		wb.setDownloadListener(new MyWebViewDownLoadListener());
		wb.loadUrl(this.url);
	}

	@Override
	protected void initializeAdapter() {}

	@Override
	protected void onserviceBinded() {}

	class WebViewClient extends android.webkit.WebViewClient {

		@Override
		public void onPageFinished(WebView webView, String url) {
			super.onPageFinished(webView, url);
			// Calls play() on every video element of the finished page; passing null as the
			// callback discards the script's return value.
			wb.evaluateJavascript("(function() { var videos = document.getElementsByTagName('video'); for(var i=0;i<videos.length;i++){videos[i].play();}})()", null);
		}
	}

	private class MyWebViewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			Uri uri = Uri.parse(url);
			// Downloads are handed to another app. If no app handles the URI, the download
			// is skipped.
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected View setContentView() {
		return inflater.inflate(R.layout.activity_message_detail, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (wb != null) {
			// Frees the WebView's resources once the activity is being destroyed.
			wb.destroy();
		}
	}

}
