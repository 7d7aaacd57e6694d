/*
 * Shows the registration agreement page in a WebView. findViews sets up the view first, and
 * setListeners then loads the fixed page URL.
 */
package com.daldemex.view.login;

import android.os.Bundle;
import android.webkit.WebView;

import com.brilerio.R;
import com.daldemex.view.BaseActivity;

public class RegistReadActivity extends BaseActivity
{
	private WebView wb;
	private String url = "http://music-portal.example/khd/zcxy/index.shtml";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_regist_read);
		findViews();
		setListeners();
		setTopNavTitle(R.string.store_read_title);
	}

	@Override
	protected void findViews()
	{
		super.findViews();
		wb = (WebView) findViewById(R.id.read_wb);
		// 0 is a fully transparent color, so the layout background shows through.
		wb.setBackgroundColor(0); //背景透明
	}

	@Override
	protected void setListeners()
	{
		super.setListeners();
		// Relies on onCreate calling findViews before setListeners, since wb is null until then.
		wb.loadUrl(url);
	}
}
