/*
 * Hosts the sent-gift and received-gift fragments in one container, switching between them with
 * the inherited left and right tabs. The top-right button opens the music player. The sent
 * fragment is added in onCreate; the received one is created on the first right-tab click, after
 * which the tabs hide one fragment and show the other.
 */
package com.daldemex.view.zengsong;

import android.content.Intent;
import android.os.Bundle;

import com.brilerio.R;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

/**
 * 赠送音乐
 * 
 */
public class ZengsongActivity extends BaseActivity {

	private ZhuanzengFragment zhuanzengFragment;
	private ShouzengFragment shouzengFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_myzengsong_activity);
		findViews();
		setListeners();
		setTopNavTitle(R.string.store_myzengsong_title);
		setTopRightBtn1(R.drawable.store_music_icon_btn);
		initZhuanzengFragment();
	}

	private void initZhuanzengFragment() {
		// The null check keeps the fragment from being added to the container a second time.
		if (zhuanzengFragment != null) {
			return;
		}
		zhuanzengFragment = new ZhuanzengFragment();
		addFragment(zhuanzengFragment, R.id.store_zengsong_fragment);
	}

	private void initShouzengFragment() {
		if (shouzengFragment != null) {
			return;
		}
		shouzengFragment = new ShouzengFragment();
		addFragment(shouzengFragment, R.id.store_zengsong_fragment);
	}

	@Override
	protected void onClickLeftTag() {
		super.onClickLeftTag();
		hideFragment(shouzengFragment);
		showFragment(zhuanzengFragment);
	}

	@Override
	protected void onClickRightTag() {
		super.onClickRightTag();
		// This must run before showFragment, because shouzengFragment is null until the right tab
		// is first clicked.
		initShouzengFragment();
		hideFragment(zhuanzengFragment);
		showFragment(shouzengFragment);
	}

	@Override
	protected void onClickTopRightBtn1() {
		startActivity(new Intent(this, MusicPlayerActivity.class));
	}

	@Override
	protected void setListeners() {
		super.setListeners();
	}

	@Override
	protected void findViews() {
		super.findViews();
	}

}
