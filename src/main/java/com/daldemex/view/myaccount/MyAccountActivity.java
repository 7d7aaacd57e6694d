/*
 * Hosts two fragments in one container and runs every HTTP exchange for them. The left fragment
 * lists welfare packages, pages in more, and can send one to a mobile number. The right fragment
 * looks up a card by number and password. Fragments call public methods here, which keep any input
 * in fields and call onHttpRequest with a callback type; that same type comes back to
 * onHttpSuccess or onHttpFailure, which hands the result to the fragment that asked. The left
 * fragment and its first page are set up in onCreate, while the right one is made on the first
 * right-tab click.
 */
package com.daldemex.view.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brilerio.R;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.utils.SharePersistent;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

/**
 * 类名：我的账户【我的福包】里面
 */
public class MyAccountActivity extends BaseActivity {
	/**
	 * 左面的fragment
	 */
	private MyAccountLeftFragment leftFragment;

	/**
	 * 右面的fragment
	 */
	private MyAccountRightFragment rightFragment;

	// 左面的福包列表
	private static final int CALLBACK_TYPE_WELFARE = 0;

	// 查询古典卡信息的
	public  static final int CALLBACK_TYPE_CARDINFO = 1;
	
	// 转赠
	private final static int CALLBACK_TYPE_SEND = 2;

	// 左面加载更多
	private final static int CALLBACK_TYPE_WELFARE_MORE = 3;

	// 转赠 的福包id
	public String welfarePackageId;

	// 古典卡的卡号 密码
	public String number, pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_my_account_activity);
		findViews();
		setListeners();
		setTopNavTitle(R.string.store_my_account_title);
		setTopRightBtn1(R.drawable.store_music_icon_btn);
		// Only the left fragment exists after creation, so responses and failures for the two list
		// types have a fragment to reach.
		initLeftFragment();
	}

	private void initLeftFragment() {
		// Makes repeat calls no-ops, so the fragment is added and its first page is requested
		// once.
		if (leftFragment != null) {
			return;
		}
		leftFragment = new MyAccountLeftFragment();
		addFragment(leftFragment, R.id.store_my_account_content);
		onHttpRequest(true, CALLBACK_TYPE_WELFARE);
	}

	private void initRightFragment() {
		// Made on the first right-tab click and then kept, so the typed card fields and the last
		// result stay across tab switches.
		if (rightFragment != null) {
			return;
		}
		rightFragment = new MyAccountRightFragment();
		addFragment(rightFragment, R.id.store_my_account_content);
	}

	@Override
	protected void onClickTopRightBtn1() {
		startActivity(new Intent(this, MusicPlayerActivity.class));
	}

	@Override
	protected void findViews() {
		super.findViews();
	}

	@Override
	protected void setListeners() {
		super.setListeners();
	}

	/**
	 * 点击查询按钮
	 * 
	 * @param number
	 *            卡号
	 * @param pwd
	 *            密码
	 */
	public void onRightClick(String number, String pwd) {
		// Kept in fields because onHttpRequest takes only a type; the CARDINFO branch reads them
		// back from here.
		this.number = number;
		this.pwd = pwd;
		onHttpRequest(true, CALLBACK_TYPE_CARDINFO);
	}

	@Override
	protected void onClickLeftTag() {
		super.onClickLeftTag();
		hideFragment(rightFragment);
		showFragment(leftFragment);
	}

	@Override
	protected void onClickRightTag() {
		super.onClickRightTag();
		// Must run before showFragment so that rightFragment is not null when it is shown.
		initRightFragment();
		hideFragment(leftFragment);
		showFragment(rightFragment);
	}

	@Override
	protected void onHttpRequest(boolean show, int type) {
		// The show flag is used only by this base call; loadLeftMore is the one caller that passes
		// false.
		super.onHttpRequest(show, type);
		switch (type) {
		case CALLBACK_TYPE_WELFARE:
			HttpParams params = new HttpParams(this);
			params.put("callback", "");
			// The first page asks for items 0 to 20, and load-more continues from the current
			// count.
			params.put("startNo", "0");
			params.put("endNo", "20");
			HttpTask.getWaleFareList(params, CALLBACK_TYPE_WELFARE);
			break;
		case CALLBACK_TYPE_CARDINFO:
			HttpParams cardparams = new HttpParams(this);
			cardparams.put("cardNo", number);
			cardparams.put("cardPwd", pwd);
			cardparams.put("callback", "");
			HttpTask.getCardInfo(cardparams, CALLBACK_TYPE_CARDINFO);
			break;
		case CALLBACK_TYPE_SEND:
			SharePersistent persistent = SharePersistent.getInstance();
			HttpParams sendparams = new HttpParams(this);
			// The number comes from saved preferences, with "0" when none is stored.
			sendparams.put("mobile", persistent.getString(this, "mobile", "0"));
			sendparams.put("welfarePackageId", welfarePackageId);
			HttpTask.sendWelfareToMobile(sendparams, CALLBACK_TYPE_SEND);
			break;
		case CALLBACK_TYPE_WELFARE_MORE:
			HttpParams moreParams = new HttpParams(this);
			// The next range starts at the adapter's item count and spans 20 more; with 20 rows
			// shown, startNo is "20" and endNo "40".
			moreParams.put("startNo", leftFragment.getListSize());
			moreParams.put("endNo", String.valueOf(Integer.parseInt(leftFragment.getListSize()) + 20));
			HttpTask.getWaleFareList(moreParams, CALLBACK_TYPE_WELFARE_MORE);
			break;
		}
	}

	@Override
	protected void onHttpSuccess(String response, int type) {
		super.onHttpSuccess(response, type);
		switch (type) {
		case CALLBACK_TYPE_WELFARE:
			// CARDINFO responses only follow a query from the right fragment, so by then
			// rightFragment has been set.
			leftFragment.loadData(response);
			break;
		case CALLBACK_TYPE_CARDINFO:
			rightFragment.loadData(response);
			break;
		case CALLBACK_TYPE_SEND:
			leftFragment.loadSendData(response);
			break;
		case CALLBACK_TYPE_WELFARE_MORE:
			leftFragment.onLeftLoadMoreFinish(response);
			break;
		}
	}

	/** 重新刷新数据 */
	public void initLeftData() {
		// This is the same request as the first page load, with show set to true.
		onHttpRequest(true, CALLBACK_TYPE_WELFARE);
	}

	@Override
	protected void onHttpFailure(int type) {
		super.onHttpFailure(type);
		// Every failed type shows the no-network tip, but only the two list types also change the
		// left fragment's view.
		showTips(R.string.store_no_network_tips);
		
		switch (type) {
		case CALLBACK_TYPE_WELFARE:
			if (leftFragment == null) {
				return;
			}
			leftFragment.loadFailure();
			break;
		case CALLBACK_TYPE_WELFARE_MORE:
			// Lets the list leave its load-more state, so the user can try again.
			leftFragment.onloadFailure();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		// No ids are handled here, so clicks reach only the base class.
		switch (v.getId()) {
		default:
			break;
		}
	}
	
	
	/**左面加载更多*/
	public void loadLeftMore() {
		onHttpRequest(false, CALLBACK_TYPE_WELFARE_MORE);
	}
	
	
	/**转赠到对应的手机号码*/
	public void sendWelfare(String id) {
		// The id is kept in a field for the SEND branch to read, in the same way as the card
		// number and password.
		welfarePackageId = id;
		onHttpRequest(true, CALLBACK_TYPE_SEND);
	}

}
