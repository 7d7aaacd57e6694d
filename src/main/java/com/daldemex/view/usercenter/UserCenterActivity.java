/*
 * Runs the user center screen: it shows whether someone is logged in, based on the locally stored
 * user record, opens the account-related screens and sends the logout request. onCreate looks up
 * the views, sets the background and wires every row to onClick. onResume and onRestart call
 * checkState, which reads SQLite.queryUser, fills the header and sets the shared state field to 0
 * for a logged-in user or 1 for a guest. onClick uses that field to decide between opening a
 * screen and showing a login prompt. loginout sends the logout request through onHttpRequest, and
 * onHttpSuccess clears the stored user for the handled status codes, then runs checkState again.
 */
package com.daldemex.view.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.CircleImageView;
import com.daldemex.module.widget.SoundSpectrumView;
import com.daldemex.module.widget.UsercenterItem;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.brilerio.util.MD5;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.download.DownloadActivity;
import com.daldemex.view.help.HelpCenterActivity;
import com.daldemex.view.index.StoreActivity;
import com.daldemex.view.login.LoginActivity;
import com.daldemex.view.login.RegistActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.daldemex.view.myaccount.MyAccountActivity;
import com.daldemex.view.mycollect.MyCollectActivity;
import com.daldemex.view.mymusic.MyMusicActivity;
import com.daldemex.view.orderform.MyOrderFormActivity;
import com.daldemex.view.set.MySetActivity;
import com.daldemex.view.shoppingcart.ShopCartActivity;
import com.daldemex.view.zengsong.ZengsongActivity;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**************************************************
 * [Summary] 个人中心
 * {@link UserCenterActivity}
 * 个人中心
 * 
 *********************************************************************************/
public class UserCenterActivity extends BaseActivity {

	/**
	 * MyPlayerManager 封装后的 播放器管理类
	 */
	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	/**
	 * ImageLoader 图片异步加载组建
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * 本地轻型数据库
	 */
	private SharePersistent persistent = SharePersistent.getInstance();

	/**
	 * 我的音乐
	 */
	private UsercenterItem music;

	/**
	 * 自建音乐包
	 */
	private UsercenterItem musicpackage;

	/**
	 * 我的账户
	 */
	private UsercenterItem acount;

	/**
	 * 我的订单
	 */
	private UsercenterItem order;

	/**
	 * 购物车
	 */
	private UsercenterItem car;

	/**
	 * 我的赠送
	 */
	private UsercenterItem give;

	/**
	 * 我的收藏
	 */
	private UsercenterItem collect;

	/**
	 * 我的下载
	 */
	private UsercenterItem cache;

	/**
	 * 关于
	 */
	private UsercenterItem about;

	/**
	 * 退出注销
	 */
	private Button store_usercenter_logout;

	/**
	 * 注册按钮
	 */
	private Button store_usercenter_regist;

	/**
	 * 头像上方RelativeLayout布局
	 */
	private RelativeLayout store_usercenter_layout;

	/**
	 * 设置
	 */
	private TextView store_usercenter_set;

	/**
	 * 用户名
	 */
	private TextView store_usercenter_name;

	/**
	 * 头像
	 */
	private CircleImageView store_usercenter_head;

	/**
	 * 帮助中心
	 */
	private UsercenterItem help;

	/**
	 * 我的设置
	 */
	private UsercenterItem set;

	/**
	 * Root layout of the screen, whose background setBigImg replaces with a bitmap read from a
	 * drawable.
	 */
	private RelativeLayout bg;

	/**
	 * 注销回调
	 */
	private static final int CALLBACK_TYPE_LOGOUT = 9999;
	/**
	 * 用户在线 0，未登录 1
	 */
	private int state;

	/**
	 * findViews must run before setBigImg and setListeners, because both use fields that only
	 * findViews assigns and would fail on null otherwise.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_user_center);
		findViews();
		setBigImg();
		setListeners();
		// The top-right music icon leads to the player through onClickTopRightBtn1.
		setTopRightBtn1(R.drawable.store_music_icon_btn);
		setTopNavTitle(R.string.store_usercenter_title);
	}

	@Override
	protected void onClickTopRightBtn1() {
		startActivity(new Intent(this, MusicPlayerActivity.class));
	}

	@Override
	protected void onResume() {
		// Each time the screen returns, the spectrum animation is matched to the player's current
		// state and the header is rebuilt from the stored user, so any change to that record since
		// the last visit shows up.
		super.onResume();
		if (mpm.isPlaying()) {
			startSoundSpectrum();
		} else {
			stopSoundSpectrum();
		}
		checkState();
	}

	@Override
	public void onBackPressed() {
		// Back does not simply close the screen; it goes through toStoreActivity, which may start
		// StoreActivity first.
		toStoreActivity();
	};

	@Override
	public void finishActivity() {
		// 由该页面finish() 让StoreActivity出来
		toStoreActivity();
	}

	/**
	 * An intent without an action starts StoreActivity before finishing, while an intent that
	 * carries an action only finishes. super.finishActivity is called on purpose, because calling
	 * the overridden finishActivity here would call this method again and recurse without end.
	 */
	private void toStoreActivity() {
		if (this.getIntent().getAction() == null) {
			startActivity(new Intent(this, StoreActivity.class));
		}
		super.finishActivity();
	}

	@Override
	protected void findViews() {
		super.findViews();
		store_usercenter_layout = (RelativeLayout) findViewById(R.id.store_usercenter_icon_layout);
		// This row is resolved by resource name at runtime instead of by R.id. onClick still
		// matches R.id.center_music, so the layout id must keep that exact name.
		music = (UsercenterItem) findViewById(getResources().getIdentifier("center_music", "id", getPackageName()));
		musicpackage = (UsercenterItem) findViewById(R.id.center_package);
		acount = (UsercenterItem) findViewById(R.id.center_acount);
		order = (UsercenterItem) findViewById(R.id.center_order);
		car = (UsercenterItem) findViewById(R.id.center_car);
		give = (UsercenterItem) findViewById(R.id.center_give);
		collect = (UsercenterItem) findViewById(R.id.center_collect);
		cache = (UsercenterItem) findViewById(R.id.center_cache);
		about = (UsercenterItem) findViewById(R.id.center_about);
		help = (UsercenterItem) findViewById(R.id.center_help);
		set = (UsercenterItem) findViewById(R.id.center_myset);
		bg = (RelativeLayout) findViewById(R.id.store_user_center_bg);
		store_usercenter_logout = (Button) findViewById(R.id.store_usercenter_logout);
		store_usercenter_regist = (Button) findViewById(R.id.store_usercenter_regist);
		store_usercenter_set = (TextView) findViewById(R.id.store_usercenter_set);
		store_usercenter_name = (TextView) findViewById(R.id.store_usercenter_name);
		music.setLeftText("我的音乐");
		music.setLeftIcon(R.drawable.store_musicicon);
		musicpackage.setLeftText("自建音乐包");
		musicpackage.setLeftIcon(R.drawable.store_self);
		acount.setLeftText(getResources().getString(R.string.store_my_account_title));
		acount.setLeftIcon(R.drawable.store_acount);
		order.setLeftText("我的订单");
		order.setLeftIcon(R.drawable.store_order);
		car.setLeftText("购物车");
		car.setLeftIcon(R.drawable.store_centercar_new);
		// The gift row is hidden, so no text or icon is set for it, yet setListeners and
		// userOnlineUI still wire it.
		give.setVisibility(View.GONE);
		collect.setLeftText("我的收藏");
		collect.setLeftIcon(R.drawable.store_collect_new);
		cache.setLeftText("我的下载");
		cache.setLeftIcon(R.drawable.store_center_cache_new);
		set.setLeftText("个人设置");
		set.setLeftIcon(R.drawable.store_center_set);
		help.setLeftText("帮助中心");
		help.setLeftIcon(R.drawable.store_help_center);
		about.setLeftText("关于");
		about.setLeftIcon(R.drawable.store_center_about);
		store_usercenter_head = (CircleImageView) findViewById(R.id.store_usercenter_head);
		// Assigns a field that is not declared in this class; start/stopSoundSpectrum in onResume
		// act on this view.
		soundSpectrumView = (SoundSpectrumView) findViewById(R.id.store_top_SoundSpectrumView);
	}

	/**
	 * @method Name setBigImg
	 *         设置背景图片
	 * @return void
	 */
	private void setBigImg() {
		Bitmap bm = CommonUtils.readBitMap(this, R.drawable.store_bg);
		// View.setBackground only exists from API 16 (Jelly Bean), so older devices use the
		// deprecated setBackgroundDrawable with the same drawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			bg.setBackground(new BitmapDrawable(bm));
		} else {
			bg.setBackgroundDrawable(new BitmapDrawable(bm));
		}
	}

	@Override
	protected void onHttpRequest(boolean isUpdate, int type) {
		// Both isUpdate and type are ignored. Every call sends the logout request, and its reply
		// comes back to onHttpSuccess or onHttpFailure tagged CALLBACK_TYPE_LOGOUT (9999).
		super.onHttpRequest(isUpdate, type);

		/**
		 * 登出
		 */
		HttpParams paraster = new HttpParams(this);
		paraster.put("callback", "");
		HttpTask.userLogout(paraster, CALLBACK_TYPE_LOGOUT);
	}

	@Override
	protected void onHttpSuccess(String resultStr, int type) {
		super.onHttpSuccess(resultStr, type);
		/*********************************************************************************
		 * [Summary]@注销成功回调
		 */
		if (type == CALLBACK_TYPE_LOGOUT) {
			Logger.i("TAG", resultStr);
			// The status is compared with equals, so a null status from JsonAPI would throw here.
			// Only the four codes below clear the stored user; any other code leaves both the
			// record and the header unchanged.
			String status = JsonAPI.getResultStatus(resultStr);
			Logger.e("TAG", status);
			/**
			 * 退出登录成功
			 * 000000：SUCCESS
			 * 
			 */
			if (status.equals("000000")) {
				// 用户已退出登录
				SQLite.deleteAll(UserEntity.class);
				// checkState re-reads the stored user, so the header switches to the guest layout
				// if no user remains.
				checkState();
			}
			/*********************************************************************************
			 * [Summary]100009：用户未登录或authtoken过期，请重新登陆
			 */
			else if (status.equals("100009")) {
				// Same local cleanup as the success case, but dialog type 1 first tells the user
				// to log in again.
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_login_again, 1);
				// 用户已退出登录
				SQLite.deleteAll(UserEntity.class);
				checkState();

			}
			/*********************************************************************************
			 * [Summary]000002：ERR_SERVER (服务器异常)
			 */
			else if (status.equals("000002")) {
				// A server error is still treated as logged out: a tip is shown and the local user
				// is deleted anyway.
				showTips("服务端异常");
				// 用户已退出登录
				SQLite.deleteAll(UserEntity.class);
				checkState();
			}
			/*********************************************************************************
			 * [Summary]100002(被另一客户端抢登陆了)
			 */
			else if (status.equals("100002")) {
				// Being signed out by another device uses dialog type 11, and the
				// STORE_IS_FROM_DIALOG flag is saved in SharePersistent before the local user is
				// cleared.
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_other_equipment, 11);
				persistent.putBoolean(this, "STORE_IS_FROM_DIALOG", true);
				// 用户已退出登录
				SQLite.deleteAll(UserEntity.class);
				checkState();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Android calls onResume right after onRestart, and onResume also runs checkState, so a
		// restart refreshes the header twice.
		checkState();
		Logger.e("TAG", "onRestart()");
	}

	@Override
	protected void onHttpFailure(int type) {
		super.onHttpFailure(type);
		// Every failed request, the logout included, only shows the no-network tip; the stored
		// user is kept, so the screen stays logged in.
		showTips(R.string.store_no_network_tips);
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		// Every row and button sends its clicks to this activity's onClick, which tells them apart
		// by view id.
		music.setOnClickListener(this);
		musicpackage.setOnClickListener(this);
		acount.setOnClickListener(this);
		order.setOnClickListener(this);
		car.setOnClickListener(this);
		give.setOnClickListener(this);
		collect.setOnClickListener(this);
		set.setOnClickListener(this);
		about.setOnClickListener(this);
		cache.setOnClickListener(this);
		help.setOnClickListener(this);
		store_usercenter_layout.setOnClickListener(this);
		store_usercenter_logout.setOnClickListener(this);
		store_usercenter_regist.setOnClickListener(this);
		store_usercenter_set.setOnClickListener(this);
	}

	/**
	 * @method
	 *         判断登录状态
	 * @return void
	 */
	public void checkState() {
		// Decides between the online and the guest layout from whether a stored user exists; the
		// choice of userOnlineUI or userOutlineUI is what sets state.
		UserEntity user = SQLite.queryUser();
		if (user != null) {
			// 用户已经在线
			store_usercenter_name.setText(user.getNickName());
			Logger.d("TAG", "state:" + user.getNickName());
			store_usercenter_logout.setText("注销");
			store_usercenter_regist.setVisibility(View.INVISIBLE);
			userOnlineUI();
			// With no photo URL the method returns early, so the head view keeps whatever image it
			// already shows.
			if (StringUtils.isBlank(user.getUrlPhoto()))
				return;
			// SharePersistent maps the MD5 of the photo URL to a local file path. If a path is
			// saved but the file was deleted, the image is loaded from the URL and the stale key
			// is removed, so the next call goes straight to the URL branch.
			String headPhotoLocalPath = persistent.getString(this, MD5.md5(user.getUrlPhoto()), "");
			if (!StringUtils.isBlank(headPhotoLocalPath)) {
				File headPhotoFile = new File(headPhotoLocalPath);
				if (headPhotoFile.exists()) {
					// 如果本地存在该头像
					Bitmap bitmap = BitmapFactory.decodeFile(headPhotoLocalPath);
					store_usercenter_head.setImageBitmap(bitmap);
				} else {
					// 本地不存在该头像， 从而异步去获取
					imageLoader.displayImage(user.getUrlPhoto(), store_usercenter_head, 2);
					// 清除保存的本地地址
					persistent.remore(this, MD5.md5(user.getUrlPhoto()));
				}
			} else {
				// No saved path exists, so the image is always fetched through ImageLoader with
				// mode 2.
				imageLoader.displayImage(user.getUrlPhoto(), store_usercenter_head, 2);
			}
		} else {
			// 游客用户
			store_usercenter_name.setText("游客");
			store_usercenter_regist.setVisibility(View.VISIBLE);
			store_usercenter_logout.setText("登录");
			userOutlineUI();
		}
	}

	/**
	 * @method
	 *         用户在线
	 * @return void
	 */
	public void userOnlineUI() {
		// Nothing in this class sets these rows to non-clickable. Guest access is blocked by state
		// checks in onClick, not by clickability, and state keeps Java's default 0 (online) until
		// the first checkState.
		music.setClickable(true);
		musicpackage.setClickable(true);
		acount.setClickable(true);
		order.setClickable(true);
		car.setClickable(true);
		give.setClickable(true);
		collect.setClickable(true);
		store_usercenter_layout.setClickable(true);
		set.setClickable(true);
		about.setClickable(true);
		cache.setClickable(true);
		state = 0;
	}

	/**
	 * @method
	 *         用户不在线
	 * @return void
	 */
	public void userOutlineUI() {
		// Putting back the default image keeps a logged-out user's photo from lingering in the
		// header.
		store_usercenter_head.setImageResource(R.drawable.store_default_img2);
		state = 1;
	}

	@Override
	public void onClick(View v) {
		// The base handler runs before the fast-click check, so it still sees clicks that this
		// method then drops.
		super.onClick(v);
		// 判断是否快速点击的
		if (ExpandTimeRecorder.getInstance().isFastClick(v)) {
			return;
		}
		switch (v.getId()) {
		case R.id.center_music:
			// state 1 means guest: dialog type 1 asks for login instead of opening the screen. The
			// same pattern guards most rows below.
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			} else {
				startActivity(new Intent(this, MyMusicActivity.class));
			}

			break;
		// For a logged-in user this case starts nothing.
		case R.id.center_package:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			}
			break;
		case R.id.center_acount:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			} else {
				startActivity(new Intent(this, MyAccountActivity.class));
			}
			break;
		case R.id.center_order:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			} else {
				startActivity(new Intent(this, MyOrderFormActivity.class));
			}
			break;
		case R.id.center_car:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			} else {
				startActivity(new Intent(this, ShopCartActivity.class));
			}
			break;
		case R.id.center_give:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			} else
				startActivity(new Intent(this, ZengsongActivity.class));
			break;
		case R.id.center_collect:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			} else {
				startActivity(new Intent(this, MyCollectActivity.class));
			}
			break;
		case R.id.center_myset:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			} else {
				// 个人设置
				startActivity(new Intent(this, MySetActivity.class));
			}
			break;
		case R.id.center_cache:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			} else {
				startActivity(new Intent(this, DownloadActivity.class));
			}
			break;
		case R.id.center_about:
			// About and help open whether or not anyone is logged in.
			startActivity(new Intent(this, AboutStoreActivity.class));
			break;
		// 帮助
		case R.id.center_help:
			startActivity(new Intent(this, HelpCenterActivity.class));
			break;
		// The header area and the settings text both lead to MySetActivity, just like the settings
		// row.
		case R.id.store_usercenter_icon_layout:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			} else {
				startActivity(new Intent(this, MySetActivity.class));
			}
			break;
		case R.id.store_usercenter_set:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
			} else {
				startActivity(new Intent(this, MySetActivity.class));
			}
			break;
		// 注销
		case R.id.store_usercenter_logout:
			// The branch is chosen by the button's label, which checkState sets: "登录" means guest.
			// Otherwise the button reads "注销" and dialog type 2 is shown instead of sending the
			// logout directly.
			if (store_usercenter_logout.getText().toString().equals("登录")) {
				// 跳转到登录界面
				Intent intent = new Intent(this, LoginActivity.class);
				intent.setAction("login");
				startActivity(intent);
				// finish() is called directly here rather than through finishActivity.
				this.finish();
			} else {
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_after_logout, 2);
			}
			break;
		// 注册
		case R.id.store_usercenter_regist:
			// Registration opens in any state; when logged in, checkState makes this button
			// INVISIBLE, and invisible views get no clicks.
			startActivity(new Intent(this, RegistActivity.class));
			break;
		}
	}

	public void loginout() {
		// The logout result goes to onHttpSuccess under CALLBACK_TYPE_LOGOUT; onHttpRequest
		// ignores both arguments as written.
		onHttpRequest(true, CALLBACK_TYPE_LOGOUT);
	}
}
