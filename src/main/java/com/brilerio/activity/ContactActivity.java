/*
 * Shows contact information: it reuses the live_introduce layout and puts the contact_content
 * string into its about_words_detail TextView, under a titled bar with a back button.
 */
package com.brilerio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;

/**
 * "联系我们" of the settings: how to reach the service.
 */
public class ContactActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavBackButton(true);
		setContentTitle(getString(R.string.contact_title));
		((TextView) findViewById(R.id.about_words_detail)).setText(R.string.contact_content);
	}

	@Override
	protected View setContentView() {
		return inflater.inflate(R.layout.live_introduce, null);
	}

	/**
	 * BaseActivity requires these hooks; this screen binds no service and has no list, so they are
	 * empty.
	 */
	@Override
	protected void onserviceBinded() {
	}

	@Override
	protected void initializeAdapter() {
	}
}
