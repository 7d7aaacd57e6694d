/*
 * Shows one help article in a WebView, taking the page address and title from the launching
 * Intent's "url" and "title" extras. A text view reports the loading percentage and is hidden at
 * 100, or shows a no-network message when loading fails. The top right button opens the music
 * player. findViews must run before setWebView, because both WebView clients write into
 * progressView.
 */
package com.daldemex.view.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * 帮助中心内容详情
 */
public class HelpCenterDetailsActivity extends BaseActivity {

	private WebView webView;
	private TextView progressView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_help_center_details);
		findViews();
		setListeners();
		setTopTitle();
		setTopRightBtn1(R.drawable.store_music_icon_btn);
		setTopTitle();
		setWebView();
	}

	/**
	 * Falls back to the default help-center title when the "title" extra is missing or blank;
	 * StringUtils.isBlank also treats whitespace-only text as blank.
	 */
	private void setTopTitle() {
		String title = getIntent().getStringExtra("title");
		if (StringUtils.isBlank(title)) {
			setTopNavTitle(R.string.store_help_center_title);
		} else {
			setTopNavTitle(title);
		}
	}


	/**
	 * Both clients are installed before loadUrl, so the first progress and error callbacks already
	 * reach progressView.
	 */
	private void setWebView() {

		String url = getIntent().getStringExtra("url");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				progressView.setText(getResources().getString(R.string.store_no_network_tips));
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Maps the WebView's 0–100 value onto the activity's 0–10000 window progress
				// scale, e.g. 45 becomes 4500.
				HelpCenterDetailsActivity.this.setProgress(newProgress * 100);
				progressView.setText(newProgress + "%");
				// Once hidden, progressView is not made visible again anywhere in this class, so
				// later page loads show no percentage.
				if (newProgress >= 100) {
					progressView.setVisibility(View.GONE);
				}
			}
		});
		webView.loadUrl(url);
	}

	@Override
	protected void onClickTopRightBtn1() {
		startActivity(new Intent(this, MusicPlayerActivity.class));
	}

	@Override
	protected void findViews() {
		super.findViews();
		webView = (WebView) findViewById(R.id.store_help_center_details);
		progressView = (TextView) findViewById(R.id.webview_progress);
	}

	@Override
	protected void setListeners() {
		super.setListeners();
	}


}
