package com.brilerio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;

/**
 * The web page of a classical album ("古典音乐赏析"): the address comes as the extra "playUrl",
 * else from Const.G_Bundle under "item"; the title as the extra "title".
 */
public class ClassWebActivity extends BaseActivity {

	private WebView wb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavBackButton(true);
		Intent intent = getIntent();
		setContentTitle(intent.getStringExtra("title"));
		String url = intent.getStringExtra("playUrl");
		if (TextUtils.isEmpty(url)) {
			url = (String) Const.G_Bundle.getAttribute(ClassWebActivity.class, "item");
		}
		wb = (WebView) findViewById(R.id.ad_webview);
		wb.getSettings().setJavaScriptEnabled(true);
		wb.setWebViewClient(new WebViewClient());
		if (!TextUtils.isEmpty(url)) {
			wb.loadUrl(url);
		}
	}

	@Override
	protected View setContentView() {
		return inflater.inflate(R.layout.activity_message_detail, null);
	}

	@Override
	protected void onserviceBinded() {
	}

	@Override
	protected void initializeAdapter() {
	}
}
