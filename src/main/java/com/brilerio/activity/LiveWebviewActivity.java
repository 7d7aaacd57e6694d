/*
 * Shows a web page whose address comes from a remote JSON index, and lets that page call back into
 * the app. onCreate wires the back and share buttons and configures the WebView. reqData then
 * fetches the index, stores the first entry's url in shareUrl and loads it. The page reaches the
 * activity through the "jsext" bridge, and getUser answers through loadJS, which runs script only
 * while the current page shares scheme, host and port with shareUrl. Payments run on a worker
 * thread and report to mHandler, and video full screen swaps the content view between the page's
 * custom view and rootView.
 */
package com.brilerio.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.daldemex.view.pay.Result;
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

import org.json.JSONException;
import org.json.JSONObject;

public class LiveWebviewActivity extends BaseActivity {
    private com.tencent.smtt.sdk.WebView wb;
    private LinearLayout rootView;
    /**
     * Assigned only in reqData's success callback, so until the index arrives isTrustedPage
     * returns false and every loadJS call is dropped.
     */
    private String shareUrl;
    private ImageView share_button;
    /**
     * Rebuilt from scratch on each share click, so it always reflects the page showing at that
     * moment.
     */
    private JSONObject m_item;

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Kept as a field because onHideCustomView must re-attach this same view after full-screen
        // video has replaced it as the content view.
        rootView = (LinearLayout) View.inflate(this, R.layout.activity_live_webview, null);

        setContentView(rootView);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through the page's own history first, and leaves the screen only when
                // there is nothing left to go back to.
                if (wb.canGoBack()) {
                    wb.goBack();
                }else {
                    finish();
                }
            }
        });
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a put throws, the exception is only printed and setShareItem still receives
                // whatever fields were stored before it.
                try {
                    m_item = new JSONObject();
                    m_item.put("image_url", "http://img.example/photoAlbum/templet/common/DEPA1532916385228918/icon.png");
                    m_item.put("COLUMN", "");
                    m_item.put("type", 2);
                    m_item.put("title", wb.getTitle());
                    m_item.put("DetailURL", wb.getUrl());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setShareItem(m_item);
            }
        });
        // wb must be assigned before initWebview and reqData, since both dereference it
        // immediately; the click listeners above only touch it later, when clicked.
        wb = (com.tencent.smtt.sdk.WebView) findViewById(R.id.wb);
        initWebview();
        // An exception thrown while starting the request is swallowed, so the screen stays open
        // with an empty page.
        try {
            reqData();
        }catch (Exception e){
        }

    }

    @Override
    protected void onserviceBinded() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling wb lets reqData's callback and loadJS see a null view and skip work that arrives
        // after destruction.
        if (wb != null) {
            wb.destroy();
            wb = null;
        }

    }

    @Override
    protected void initializeAdapter() {

    }

    @Override
    protected View setContentView() {
        // The layout is set directly in onCreate with rootView, so nothing is returned here.
        return null;
    }

    private void reqData() {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET, "https://data.example/phoneweb/fivey/index.json", new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(getApplicationContext(), "数据请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Expects a body shaped like {"data":[{"url":"..."}]}; only the first array
                // element's url is used.
                com.alibaba.fastjson.JSONObject JSONObject = com.alibaba.fastjson.JSONObject.parseObject(responseInfo.result);
                String url = JSONObject.getJSONArray("data").getJSONObject(0).getString("url");
                // Stored before the null check, so the origin that isTrustedPage compares against
                // is recorded even when the view is already gone.
                shareUrl = url;
                if (wb == null) return;
                wb.loadUrl(url);
            }
        });
    }

    private void initWebview() {
        final com.tencent.smtt.sdk.WebSettings settings = wb.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Several settings are applied more than once, and the last call wins: password saving
        // ends disabled, while wide viewport and overview mode stay enabled.
        settings.setSavePassword(true);
        String ua = settings.getUserAgentString();
        // Appends a marker to the default user agent, so requests from this screen can be told
        // apart from a plain browser's.
        settings.setUserAgentString(ua + ";sample_app_phone_client");
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);//支持javascript属性
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        // With LOAD_NO_CACHE every page load goes to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);

        wb.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops loading any page whose certificate fails
                // validation.
                handler.cancel();
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                // Turns automatic image loading back on after each page finishes, in case it was
                // off; nothing in this class turns it off.
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                // Returning false lets the WebView load every link in place rather than handing it
                // to another app.
                return false;
            }
        });
        wb.setDownloadListener(new MyWebViewDownLoadListener());
        // The bridge appears to page script as window.jsext, and its methods are called off the
        // main thread.
        wb.addJavascriptInterface(new JavaScriptInterface(), "jsext");
        // The wrapper forwards most callbacks to a plain WebChromeClient, and this anonymous
        // subclass overrides full-screen and file-chooser handling.
        wb.setWebChromeClient(new MyWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient()) {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }


            @Override
            public void onShowCustomView(View paramView, com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback paramCustomViewCallback) {
                super.onShowCustomView(paramView, paramCustomViewCallback);
                // Entering video full screen forces landscape and hides the status bar, then
                // installs the video view itself as the whole content view in place of rootView.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rootView.removeView(paramView);
                paramView.setKeepScreenOn(true);
                paramView.setBackgroundColor(getResources().getColor(android.R.color.black));
                setContentView(paramView);
            }

            @Override
            public void onHideCustomView() {
                rootView.setKeepScreenOn(false);
                // rootView is detached from any parent before setContentView, because adding a
                // view that already has a parent throws IllegalStateException.
                ViewGroup viewGroup = (ViewGroup) rootView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(rootView);
                }
                setContentView(rootView);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }

            // All three openFileChooser variants and onShowFileChooser leave the callback
            // uninvoked, so no file is picked for the page.
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback) {

            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s) {

            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {

            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }
        });
    }

    private class JavaScriptInterface {
        @JavascriptInterface
        public void getUser(String data) {
            if(TextUtils.isEmpty(data)) return;
            String callbackKey = null;
            com.alibaba.fastjson.JSONObject param;
            try {
                param = com.alibaba.fastjson.JSONObject.parseObject(data);
            } catch (Exception e) {
                return;
            }
            if (param != null) {
                callbackKey = param.getString("funcKey");
            }
            // Empty input, unparsable JSON, or a missing funcKey all return silently, and no
            // callback is made to the page.
            if (TextUtils.isEmpty(callbackKey)) return;
            UserEntity user = SQLite.queryUser();
            // A missing user record and one without a user id both answer the page with null.
            if (user == null) {
                loadJS(callbackKey + "(null)");
                return;
            }
            if (TextUtils.isEmpty(user.getUserId())) {
                loadJS(callbackKey + "(null)");
                return;
            }
            // The reply carries the session token and device identifiers, which is why loadJS
            // checks the page's origin before running it.
            com.alibaba.fastjson.JSONObject userJson = new com.alibaba.fastjson.JSONObject();
            userJson.put("nickName", user.getNickName());
            userJson.put("urlPhoto", user.getUrlPhoto());
            userJson.put("authDeviceId", user.getAuthDeviceId());
            userJson.put("userId", user.getUserId());
            userJson.put("token", user.getToken());
            userJson.put("deviceType", DeviceUtils.getDeviceType());
            userJson.put("deviceId", DeviceUtils.getDeviceId(getApplication()));
            String jsonData = userJson.toString();
            // Because JSON is valid JavaScript, the object is passed as a literal argument, e.g.
            // onUser({"userId":"7",...}).
            loadJS(callbackKey + "("+ jsonData +")");
        }

        @JavascriptInterface
        public void goLogin() {
            // LoginActivity opens on top of this screen, and the page stays loaded underneath.
            Intent intent = new Intent(LiveWebviewActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        @JavascriptInterface
        public void backToApp() {
            finish();
        }
        /**
         * 点击支付宝H5支付
         *
         * @param payInfo
         */
        @JavascriptInterface
        public void onClickH5Alipay(final String payInfo) {
            // pay blocks until the payment flow ends, so it runs on a new thread, and the result
            // travels as a message to mHandler on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(LiveWebviewActivity.this);
                    String result = alipay.pay(payInfo, true);//调用支付接口，获取支付结果
                    Message msg = new Message();
                    // SDK_PAY_FLAG tags the message so handleMessage can tell payment results from
                    // any other message.
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 在子线程中调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    private class MyWebViewDownLoadListener implements com.tencent.smtt.sdk.DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // Every download link is handed to whatever app handles ACTION_VIEW for that URL; if
            // none exists, the error is printed and nothing else happens.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadJS(final String js) {
        if (wb != null) {
            // Posting moves the work onto the view's UI thread, since bridge calls arrive on
            // another thread; the URL is checked when the runnable executes, so a page navigated
            // away in between gets nothing.
            wb.post(new Runnable() {
                @Override
                public void run() {
                    // The window. prefix means js must begin with a global name: "cb(null)"
                    // becomes "javascript:window.cb(null)".
                    String jsMath = "javascript:window." + js;
                    if (!isTrustedPage(wb.getUrl())) return;
                    wb.loadUrl(jsMath);
                }
            });
        }
    }

    private boolean isTrustedPage(String pageUrl) {
        if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(pageUrl)) return false;
        Uri page = Uri.parse(pageUrl);
        Uri trusted = Uri.parse(shareUrl);
        return TextUtils.equals(page.getScheme(), trusted.getScheme())
                && TextUtils.equals(page.getHost(), trusted.getHost())
                && page.getPort() == trusted.getPort();
    }

    /**
     * Abstract, so it is only ever used through the anonymous subclass in initWebview, which
     * overrides the file-chooser methods and the full-screen callbacks.
     */
    private abstract class MyWebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {

        private com.tencent.smtt.sdk.WebChromeClient webChromeClient;

        protected MyWebChromeClient(com.tencent.smtt.sdk.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
        }

        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
            webChromeClient.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
            webChromeClient.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(com.tencent.smtt.sdk.WebView view, Bitmap icon) {
            webChromeClient.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTouchIconUrl(com.tencent.smtt.sdk.WebView view, String url,
                                           boolean precomposed) {
            webChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void onShowCustomView(View view, com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback callback) {
            webChromeClient.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            webChromeClient.onHideCustomView();
        }

        @Override
        public boolean onCreateWindow(com.tencent.smtt.sdk.WebView view, boolean isDialog, boolean isUserGesture,
                                      Message resultMsg) {
            return webChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onRequestFocus(com.tencent.smtt.sdk.WebView view) {
            webChromeClient.onRequestFocus(view);
        }

        @Override
        public void onCloseWindow(com.tencent.smtt.sdk.WebView window) {
            webChromeClient.onCloseWindow(window);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            webChromeClient.onGeolocationPermissionsHidePrompt();
        }
        @Override
        public boolean onJsTimeout() {
            return webChromeClient.onJsTimeout();
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return webChromeClient.getDefaultVideoPoster();
        }


        @Override
        public View getVideoLoadingProgressView() {
            return webChromeClient.getVideoLoadingProgressView();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            ((MyWebChromeClient) webChromeClient).openFileChooser(valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            ((MyWebChromeClient) webChromeClient).openFileChooser(valueCallback, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            ((MyWebChromeClient) webChromeClient).openFileChooser(valueCallback, acceptType, capture);
        }

        @Override
        public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
            return true;
        }
    }

    /**
     * 处理支付宝处理完成的回调
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during construction on the main thread, so handleMessage runs there, and the payment
     * thread can report results without touching the UI itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Result extracts resultStatus from the raw payment string; any status other
                    // than the three checked below, including null, shows the failure toast.
                    Result payResult = new Result((String) msg.obj);
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(LiveWebviewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(LiveWebviewActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 取消支付
                            if (TextUtils.equals(resultStatus, "6001")) {
                                Toast.makeText(LiveWebviewActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(LiveWebviewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // The hardware back key behaves like the on-screen back button while page history remains,
        // and otherwise falls through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && wb.canGoBack()){
            wb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
