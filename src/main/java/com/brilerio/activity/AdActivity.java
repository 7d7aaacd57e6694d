/*
 * Shows a web page in a com.tencent.smtt WebView. onCreate reads adUrl, title, imageurl and the
 * action from the Intent, sets the title bar by action and calls initWebview, which configures the
 * view and loads adUrl. Under action privacy there is no share button; otherwise sharing sends the
 * title, image url and current page address. Page scripts use the jsext bridge to fetch the stored
 * user through a named callback, open login or close the screen, and loadJS delivers replies only
 * while the page is on adUrl's host. Custom video views swap the content view and orientation
 * until hidden.
 */
package com.brilerio.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.view.login.LoginActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告页
 */
public class AdActivity extends BaseActivity {
	
	/**
	 * Holds the address from the adUrl extra; initWebview loads it once, and it stays the host
	 * reference for loadJS.
	 */
	private String url;
	private WebView wb ;
	private String imageurl;
	private RelativeLayout rootView;
	/**
	 * Intent action, which becomes null when the launching Intent has none; the "literal".equals
	 * checks below accept null.
	 */
	private String action="";
	private String title;
	/**
	 * Share payload, rebuilt on each share tap.
	 */
	private JSONObject m_item;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavBackButton(true);
		wb = (WebView) findViewById(R.id.ad_webview);
		Intent intent = getIntent();
		// Missing extras leave these fields null, and a null or empty url makes initWebview return
		// before configuring or loading anything.
		url = intent.getStringExtra("adUrl");
		title = intent.getStringExtra("title");
		imageurl = intent.getStringExtra("imageurl");
		action =intent.getAction();
		// Privacy pages get a resource title and no share button; any other action, including
		// none, gets an empty title and the share button.
		if("privacy".equals(action)){
			this.setContentTitle(R.string.about_privacy);
		}else {
			this.setContentTitle("");
			this.setNavRightButton(R.id.share_button);
		}

		// Runs last because it needs the url read above.
		initWebview();
	}
	@Override
	protected void onClickShareButton() {
		super.onClickShareButton();
		//设置分享内容json格式，COLUMN属性用于标识页面中区块
		m_item = new JSONObject();
		try {
			m_item.put("image_url",imageurl);
			m_item.put("COLUMN", "");
			m_item.put("type", 2);
			m_item.put("title",title);
			m_item.put("DetailURL", wb.getUrl());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//设置分享内容
		super.setShareItem(m_item);
	}
	@Override
	protected void initializeAdapter() {
		
	}

	@Override
	protected void onserviceBinded() {
		
	}

	@Override
	protected View setContentView() {

		rootView = (RelativeLayout) inflater.inflate(R.layout.ad_activity,null);
		return rootView;
	}

	@Override
	protected void onClickBackButton() {
		super.onClickBackButton();
		// Only action startAd opens TabBarActivityGroup with action ncpa on the way back; other
		// actions just go back.
		if ("startAd".equals(action)) {
			Intent intent = new Intent(this, TabBarActivityGroup.class);
			intent.setAction("ncpa");
			startActivity(intent);
			overridePendingTransition(R.anim.fade,R.anim.hold);
		}
		super.onClickBackButton();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back goes through onClickBackButton instead of the default handling, so the
		// startAd redirect applies to it as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onClickBackButton();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initWebview() {
		// With no address the WebView is left unconfigured, with no client, bridge or page.
		if (TextUtils.isEmpty(this.url)) {
			return;
		}
		final WebSettings settings = wb.getSettings();

		settings.setBuiltInZoomControls(true);// 显示放大缩小
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setUseWideViewPort(true);// 可任意比例缩放
		settings.setLoadWithOverviewMode(true);

		settings.setSavePassword(true);
		// Appends a fixed suffix to the default user agent string.
		settings.setUserAgentString(settings.getUserAgentString()+";ctvit_app_phone_ncpa");
		// 保存表单数据
		settings.setSaveFormData(true);
		settings.setJavaScriptEnabled(true);
		// 启用地理定位
		settings.setGeolocationEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setSupportMultipleWindows(false);
		settings.setUseWideViewPort(true);
		settings.setAllowFileAccess(true);
		settings.setSupportZoom(false);
		settings.setLoadWithOverviewMode(true);
		// Every load goes to the network and skips the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		// Comes after the earlier setSavePassword(true), so password saving ends up off.
		settings.setSavePassword(false);
		wb.setWebViewClient(new WebViewClient() {
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any certificate error cancels the load rather than proceeding.
				handler.cancel();
			}

			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if(url != null && url.startsWith("weixin://wap/pay?")){
					if (!isWeixinInstalled(AdActivity.this)) {
						Toast.makeText(AdActivity.this, "请安装微信客户端后再支付", Toast.LENGTH_LONG).show();
						return false;
					}
					Intent i = new Intent();
					i.setAction(android.content.Intent.ACTION_VIEW);
					// ACTION_VIEW with the pay URI hands it to whichever installed app handles
					// that scheme, and returning true stops the WebView from loading it.
					i.setData(Uri.parse(url));
					startActivity(i);
					return true;
				}
				return false;
			}

			public void onPageFinished(WebView view, String url) {
				// Turns automatic image loading on after each page if it is off.
				if (!settings.getLoadsImagesAutomatically()) {
					settings.setLoadsImagesAutomatically(true);
				}
			}

		});
		// Downloads are not saved here; the URL is handed to another app.
		wb.setDownloadListener(new MyWebViewDownLoadListener());
		// Exposed to page scripts as window.jsext, so a page calls jsext.getUser(...),
		// jsext.goLogin() or jsext.backToApp().
		wb.addJavascriptInterface(new JavaScriptInterface(),"jsext");
		// Wraps a plain WebChromeClient so that callbacks not overridden here are forwarded to it.
		wb.setWebChromeClient(new MyWebChromeClient(new WebChromeClient()) {
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// 0~100
			}

			// 放大视频播放窗口
			public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
				// Entering the custom view locks landscape, hides the status bar and makes the
				// view the whole content.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				AdActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				// 实现横屏
				rootView.removeView(view);
				view.setKeepScreenOn(true);
				view.setBackgroundColor(AdActivity.this.getResources().getColor(android.R.color.black));
				AdActivity.this.setContentView(view);
			}


			// 隐藏监听
			@SuppressLint("NewApi")
			@Override
			public void onHideCustomView() {
				rootView.setKeepScreenOn(false);
				// rootView must be free of any parent before it is set as content again, otherwise
				// adding it throws.
				ViewGroup parent = (ViewGroup) rootView.getParent();
				if (parent != null) parent.removeView(rootView);
				AdActivity.this.setContentView(rootView);
				AdActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				// Restores the content, status bar and portrait orientation that onShowCustomView
				// changed.
				AdActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			}

			public boolean onShowFileChooser(WebView arg0, ValueCallback<Uri[]> arg1, FileChooserParams arg2) {
				return true;
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> arg0) {

			}

			@Override
			public void openFileChooser(ValueCallback<Uri> arg0, String arg1) {

			}

			@Override
			public void openFileChooser(ValueCallback<Uri> arg0, String arg1, String arg2) {

			}

		});

		wb.loadUrl(this.url);
	}
	
	/**
	 * 判断安装微信客户端方法
	 * @param context
	 * @return
	 */
	private boolean isWeixinInstalled(Context context) {
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		// Scans every installed package for com.tencent.mm, comparing in lower case.
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.toLowerCase(Locale.ENGLISH).equals("com.tencent.mm")) return true;
			}
		}
		return false;
	}
	 /**
     * 在网页中执行window下的js方法
     */
	private void loadJS(final String js){
		// Scripts are dropped if the WebView was never found.
		if (null != wb) {
			// Posting runs the load on the WebView's own thread, which the bridge methods that
			// call this may not be on.
			wb.post(new Runnable() {
				public void run() {
					String current = wb.getUrl();
					// Drops the call when no page is shown or the page's host differs from that of
					// url, so callbacks reach only pages on the starting host; url is non-empty
					// here because the bridge is added only after initWebview's empty check.
					if (current == null || !TextUtils.equals(Uri.parse(current).getHost(), Uri.parse(AdActivity.this.url).getHost())) {
						return;
					}
					// With js set to cb({...}), this becomes javascript:window.cb({...}).
					String url = "javascript:window."+js;
					wb.loadUrl(url);
				}
			});
		}
	}
	private class MyWebViewDownLoadListener implements DownloadListener{

		@Override
		public void onDownloadStart(String url, String arg1, String arg2,
				String arg3, long arg4) {
			// Asks another app to open the download URL; if no app can open it, the exception is
			// caught and nothing happens.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}

	}
	private class JavaScriptInterface{
		JavaScriptInterface(){
			
		}
		@JavascriptInterface
		public void getUser(String parameter){
			// Expects JSON such as {"funcKey":"cb"}; empty input, invalid JSON or a missing
			// funcKey ends without any reply.
			if(TextUtils.isEmpty(parameter)){
				return;
			}
			try {
				JSONObject json = new JSONObject(parameter);
				String callBackName = json.optString("funcKey");
				if(TextUtils.isEmpty(callBackName)){
					return;
				}
				//获取本地存储的用户信息
				UserEntity userEntity = SQLite.queryUser();
				// When there is no stored user, or the user has no userId, the page gets cb(null).
				if(userEntity==null){
					//用户信息为空，直接返回null字符串
					loadJS(callBackName+"(null)");
					return;
				}
				if(TextUtils.isEmpty(userEntity.getUserId())){
					loadJS(callBackName+"(null)");
					return;
				}
				//保存用户信息存入json串，
				JSONObject jsonObject = new JSONObject();
				// For a logged-in user the page gets cb({...}) with these seven keys, and any key
				// whose getter returns null is left out.
				jsonObject.put("nickName", userEntity.getNickName());
				jsonObject.put("urlPhoto", userEntity.getUrlPhoto());
				jsonObject.put("authDeviceId", userEntity.getAuthDeviceId());
				jsonObject.put("userId", userEntity.getUserId());
				jsonObject.put("token", userEntity.getToken());
				jsonObject.put("deviceType", DeviceUtils.getDeviceType());
				jsonObject.put("deviceId", DeviceUtils.getDeviceId(getApplication()));
				//返回json字符串
				String userStr = jsonObject.toString();
				loadJS(callBackName+"("+userStr+")");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		@JavascriptInterface
		public void goLogin(){
			//登录接口
			Intent intent = new Intent(AdActivity.this, LoginActivity.class);
			startActivity(intent);
		}
		@JavascriptInterface
		public void backToApp(){
			finish();
		}
	}
	    /**
	     * Abstract forwarding base in which each overridden callback calls the same callback on
	     * the wrapped client, except onShowFileChooser, which returns true itself.
	     */
	    private abstract class MyWebChromeClient extends WebChromeClient{
			private WebChromeClient webChromeClient;

			protected MyWebChromeClient(WebChromeClient webChromeClient) {
				this.webChromeClient = webChromeClient;
			}
			@Override
			public void onProgressChanged(WebView webView, int newProgress) {
				webChromeClient.onProgressChanged(webView, newProgress);
			}
			@Override
			public void onReceivedTitle(WebView webView, String title) {
				webChromeClient.onReceivedTitle(webView, title);
			}
			@Override
			public void onReceivedIcon(WebView webView, Bitmap icon) {
				webChromeClient.onReceivedIcon(webView, icon);
			}
			@Override
			public void onReceivedTouchIconUrl(WebView webView, String iconUrl, boolean precomposed) {
				webChromeClient.onReceivedTouchIconUrl(webView, iconUrl, precomposed);
			}
			@Override
			public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
				webChromeClient.onShowCustomView(view, callback);
			}

			@Override
			public View getVideoLoadingProgressView() {
				return webChromeClient.getVideoLoadingProgressView();
			}
			@Override
			public Bitmap getDefaultVideoPoster() {
				return webChromeClient.getDefaultVideoPoster();
			}
			@Override
			public boolean onJsTimeout() {
				return webChromeClient.onJsTimeout();
			}
			@Override
			public void onGeolocationPermissionsHidePrompt() {
				webChromeClient.onGeolocationPermissionsHidePrompt();
			}
			@Override
			public void onHideCustomView() {
				webChromeClient.onHideCustomView();
			}
			@Override
			public void onCloseWindow(WebView webView) {
				webChromeClient.onCloseWindow(webView);
			}
			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
				return webChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
			}
			@Override
			public void onRequestFocus(WebView webView) {
				webChromeClient.onRequestFocus(webView);
			}
		    public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
				((MyWebChromeClient)webChromeClient).openFileChooser(uploadMsgs);
			}
		    public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType) {
				((MyWebChromeClient)webChromeClient).openFileChooser(uploadMsgs, acceptType);
			}
			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
				((MyWebChromeClient)webChromeClient).openFileChooser(uploadMsgs, acceptType,capture);
			}
			@Override
			public boolean onShowFileChooser(WebView arg0, ValueCallback<Uri[]> arg1, FileChooserParams arg2) {
				return true;
			}
		}
	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	if(wb!=null){
	    		// Releases the WebView when the activity is destroyed.
	    		wb.destroy();
	    	}
	    }
	
}
