package com.drarano.allnetlogin.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.drarano.allnetlogin.R;
import com.drarano.allnetlogin.sdk.AuthManager;
import com.drarano.allnetlogin.sdk.util.ScreenUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
public class MnWebActivity extends Activity
{
  public NBSTraceUnit _nbs_trace;
  public String title; //web页面标题名称
  public String url; //web页面地址
  public WebView webView;
  public ProgressBar progressBar;

  /**
   * These static accessors let the anonymous listeners in onCreate reach instance state through
   * MnWebActivity.this.
   */
  public static WebView getWebView(MnWebActivity activity){
    return activity.webView;
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as a view's context, start
   * this screen. Only the URL extra is put here.
   */
  public static void launch(Context context,String url){
    Intent intent = new Intent(context,MnWebActivity.class);
    intent.putExtra("BUNDLE_KEY_URL", url);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Returns true only when handleCustomScheme started another app, so the WebView must not try to
   * load that URL itself.
   */
  public static boolean shouldOverrideUrl(MnWebActivity activity, WebView view, String url){
    return activity.handleCustomScheme(view, url);
  }

  public static String getPageTitle(MnWebActivity activity){
    return activity.title;
  }

  public static ProgressBar getProgressBar(MnWebActivity activity){
    return activity.progressBar;
  }

  public static String getUrl(MnWebActivity activity){
    return activity.url;
  }
  
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    NBSGestureInstrument.dispatchTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
	  // Tracing starts before super.onCreate so it covers all of creation; activityCreateEndIns at
	  // the end of this method closes it.
	  NBSTraceEngine.startTracing(getClass().getName());
	  super.onCreate(savedInstanceState);

    // The window feature has to be requested before setContentView, or the platform throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.mn_auth_webview_activity);

    this.url = getIntent().getStringExtra("BUNDLE_KEY_URL");
    this.title = getIntent().getStringExtra("BUNDLE_KEY_TITLE");

    progressBar = findViewById(R.id.progressbar);
    webView = findViewById(R.id.webview);

    webView.clearHistory();

    if(AuthManager.getOperatorType(this) != 3){
      //运营商类型不为3时设置webview的margin top
      FrameLayout.LayoutParams framelayoutparams =
              new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
      // A 45 dp top margin is added unless the operator type is 3; otherwise the layout's own
      // params are kept.
      framelayoutparams.topMargin = ScreenUtils.dp2px(this, 45f);
      webView.setLayoutParams(framelayoutparams);
    }

    ImageView closeBtn = findViewById(R.id.title_close_iv);
    closeBtn.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The close button takes one step back while there is history and closes the screen only
        // from the first page.
        if (!getWebView(MnWebActivity.this).canGoBack())
        {
          finish();
        }else{
          getWebView(MnWebActivity.this).goBack();
        }
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    // All WebView setup and loading happen only for a non-empty URL; with no URL the screen stays
    // blank.
    if (!TextUtils.isEmpty(this.url))
    {
      WebSettings webSettings = webView.getSettings();
      webSettings.setJavaScriptEnabled(true); // 支持js
      webSettings.setUseWideViewPort(true);
      webSettings.setSupportZoom(true); // 设置可以支持缩放
      webSettings.setDisplayZoomControls(true);
      webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
      webSettings.setLoadWithOverviewMode(true);
      // 开启 Application Caches 功能
      webSettings.setAppCacheEnabled(true);
      webSettings.setDatabaseEnabled(true);
      webSettings.setDomStorageEnabled(true);
      // setInitialScale takes a percentage, so the converted pixel value of 72 dp is used as the
      // zoom percent.
      webView.setInitialScale(ScreenUtils.dp2px(this, 72f));

      webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      webSettings.setBlockNetworkImage(false);
      // setMixedContentMode exists only from API 21; older releases keep their default.
      if (Build.VERSION.SDK_INT >= 21){
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      }
      // A cached copy is used even when expired; the network is used only when no copy exists.
      webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

      webView.setWebChromeClient(new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int progress){
          // The bar is made visible on every progress update and hidden again in onPageFinished.
          getProgressBar(MnWebActivity.this).setVisibility(View.VISIBLE);
          getProgressBar(MnWebActivity.this).setProgress(progress);
          }

          @Override
          public void onReceivedTitle(WebView view, String title){
            getPageTitle(MnWebActivity.this);
          }
      });

      NBSWebLoadInstrument.setWebViewClient(webView, new NBSWebViewClient(0){
        @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      getProgressBar(MnWebActivity.this).setVisibility(View.GONE);
    }

      // handler.proceed is never called, so a page whose certificate fails checks does not load.
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
        //证书校验失败时挂起连接
        handler.cancel();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning true stops the WebView from loading a URL that was handed to another app.
      if ( shouldOverrideUrl(MnWebActivity.this,view, url) )
          return true;

      return super.shouldOverrideUrlLoading(view, url);
      }
     });

     //设置WebView下载监听
    webView.setDownloadListener(new DownloadListener()
    {
      // A download is passed as an ACTION_VIEW browsable intent; if no app can take it, the
      // exception is logged and nothing else happens.
      @Override
      public void onDownloadStart(String url, String agent, String contentDisposition, String mimetype, long size){
      // 引入外部浏览器下载文件
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.addCategory(Intent.CATEGORY_BROWSABLE);
      intent.setData(Uri.parse(url));
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        e.printStackTrace();
      }
      }
    });

    if (!isHttpUrl(this.url))
    {
      this.url = "http://" + this.url;
    }
    // The load is posted 150 ms later on the thread that created this Handler and reads webView
    // and url when it runs.
    new Handler().postDelayed(new Runnable(){
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    @Override
    public void run(){
      // The NBS pre and post hooks surround the load call.
      NBSRunnableInspect preHandler = this.nbsHandler;
      if (preHandler != null)
        preHandler.preRunMethod();
      WebView webView = getWebView(MnWebActivity.this);
      String url = getUrl(MnWebActivity.this);
      NBSWebLoadInstrument.loadUrl(webView,url);
      NBSRunnableInspect sufHandler = this.nbsHandler;
      if (sufHandler != null)
        sufHandler.sufRunMethod();
    }
    }, 150);
    }
    NBSAppInstrumentation.activityCreateEndIns();
  }

  /**
   * http, https and ftp URLs return false so the WebView loads them. Other URLs are parsed as
   * intent URIs. The component and selector are cleared so that Android picks the target by
   * action, data and category only. Any failure, such as a parse error or no app to handle the
   * URL, is logged and returns false, which lets the WebView try to load it.
   */
  public final boolean handleCustomScheme(WebView view, String url){
    boolean isHttpUrl =  url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://");
    if(!isHttpUrl){
      try{
        //打开自定义Scheme的第三方app，需要注册对应的android scheme
        Intent intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        startActivity(intent);
        return true;
      } catch (Exception e){
        e.printStackTrace();
      }
    }

    return  false;
  }

  /**
   * 判断url是否是http或https地址
   */
  public boolean isHttpUrl(String url){
    if (TextUtils.isEmpty(url))
      return false;

    if ( url.startsWith("http://")||url.startsWith("https://") )
      return true;

    return false;
  }

  @Override
  public void onDestroy()
  {
    if (webView != null)
    {
      // The WebView is stopped and detached from its parent before destroy, and all of this
      // happens before super.onDestroy.
      webView.stopLoading();
      ((ViewGroup) webView.getParent()).removeView(webView);
      webView.removeAllViews();
      webView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    // Back is handled on key-up. With history it goes back and consumes the key; otherwise it
    // finishes and still passes the event to super.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView != null)
    {
      if (webView.canGoBack())
      {
        // 使WebView支持回退
        webView.goBack();
        return true;
      }else
          MnWebActivity.this.finish();
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The WebView is paused after the activity, and onResume resumes it to match.
    if (webView != null)
      webView.onPause();
  }

  @Override
  public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
    super.onResume();

    if (webView != null)
      webView.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void onStart() {
    // onStart and onStop report the activity to the NBS state monitor before calling super.
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }

}
