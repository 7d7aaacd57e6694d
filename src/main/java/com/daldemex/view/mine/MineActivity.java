/*
 * Shows the user-centre screen and routes its taps to other screens. On every resume it reads the
 * stored user through SQLite.queryUser and sets the name, the login/logout button label, the
 * register button, the avatar and the state flag to match. The music and personal-settings taps
 * are blocked when state says no user was found. Logout runs through loginout, onHttpRequest and
 * onHttpSuccess; for each of the four handled status codes, the stored user is deleted and
 * checkState redraws the screen as a guest. A persisted "downloading" flag controls a badge image:
 * it is shown on resume when the flag is true, and cleared when the voice-download screen is
 * opened.
 */
package com.daldemex.view.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.activity.HistoryActivity;
import com.brilerio.activity.TabBarActivityGroup;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.CircleImageView;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.brilerio.util.MD5;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.login.LoginActivity;
import com.daldemex.view.login.RegistActivity;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class MineActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code that ties the logout request to its branch in onHttpSuccess.
	 */
	private static final int CALLBACK_TYPE_LOGOUT = 99999;

	private RelativeLayout store_usercenter_layout;
	private Button store_usercenter_logout;
	private Button store_usercenter_regist;
	private TextView store_usercenter_name;
	private CircleImageView store_usercenter_head;

	private ImageButton backBtn;

	private TextView voiceTv;
	private TextView historyTv;
	private TextView videoTv;
	private TextView musicTv;
	
	private ImageView mine_new_img;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private SharePersistent persistent = SharePersistent.getInstance();

	/**
	 * Set to 0 when the last checkState found a user and 1 when it found none.
	 */
	private int state;
	private boolean userCenter;

	private boolean downloadingFlag;
	private SharePersistent sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_mine);
		findViews();
		setListeners();
		setTopNavTitle(R.string.mine);
		setTopRightBtn1(0);
		
		initDate();
	}
	
	private void initDate() {
		sp = SharePersistent.getInstance();
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		
		store_usercenter_layout.setOnClickListener(this);
		store_usercenter_logout.setOnClickListener(this);
		store_usercenter_regist.setOnClickListener(this);
		
		voiceTv.setOnClickListener(this);
		historyTv.setOnClickListener(this);
		videoTv.setOnClickListener(this);
		musicTv.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Taps that isFastClick flags are dropped, so a quick double tap does not open two
		// screens.
		if(ExpandTimeRecorder.getInstance().isFastClick(v))
			return;

		switch (v.getId()) {
		case R.id.voice_tv:
			mine_new_img.setVisibility(View.GONE);
			// Clears the flag so that onResume, which reads it, keeps the badge hidden on return.
			sp.putBoolean(this, "downloading", false);
			startClass(DownLoadVoiceActivity.class);
			break;
		
		case R.id.history_tv:
			Intent i = new Intent(this, HistoryActivity.class);
			i.putExtra("FLAG", "HISTORY");
			startActivity(i);
			break;
		
		case R.id.video_tv:
			startClass(DownLoadVideoActivity.class);
			break;
		
		case R.id.music_tv:
			// A state of 1 means the last checkState found no stored user.
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(MineActivity.this, R.string.store_please_login_again, 1);
				return;
			}
			startClass(BuyMusicActivity.class);
			break;
			
		case R.id.store_usercenter_icon_layout:
			if (state == 1) {
				ShowDialogUtils.showUserTipsDialog(MineActivity.this, R.string.store_please_login_again, 1);
				return;
			}
			startClass(PersonSettingActivity.class);
			break;

		case R.id.store_usercenter_regist:
			startClass(RegistActivity.class);
			break;
		
		case R.id.store_usercenter_logout:
			// The button label is the only signal used here. It is the text checkState writes in
			// its no-user branch, so the choice follows the last checkState.
			if (store_usercenter_logout.getText().toString().equals("登录")) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.setAction("mineLogin");
				startActivity(intent);
			} else {
				// Shows a dialog here instead of calling loginout directly.
				ShowDialogUtils.showUserTipsDialog(MineActivity.this,R.string.store_usertips_after_logout, 14);
			}
			break;

		default:
			break;
		}
	}

	private void startClass(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	public void loginout() {
		// Passes true so the progress indicator is shown while the request runs.
		onHttpRequest(true, CALLBACK_TYPE_LOGOUT);
	}

	@Override
	protected void onHttpRequest(boolean isShowProgress, int RequestCode) {
		super.onHttpRequest(isShowProgress, RequestCode);

		HttpParams params = new HttpParams(this);
		params.put("callback", "");
		// Tags the call with CALLBACK_TYPE_LOGOUT so its reply reaches that case in onHttpSuccess,
		// whatever RequestCode was passed in.
		HttpTask.userLogout(params, CALLBACK_TYPE_LOGOUT);
	}

	@Override
	protected void onHttpFailure(int RequestCode) {
		super.onHttpFailure(RequestCode);
		// On failure the stored user is kept, so the screen stays logged in and only the tip is
		// shown.
		showTips(R.string.store_no_network_tips);
	}

	@Override
	protected void onHttpSuccess(String result, int RequestCode) {
		super.onHttpSuccess(result, RequestCode);
		Logger.d("TAG",result);
		
		switch (RequestCode) {
		case CALLBACK_TYPE_LOGOUT:
			Logger.i("TAG", result);
			String resultStatus = JsonAPI.getResultStatus(result);
			Logger.e("TAG", resultStatus);
			// Each handled status deletes the stored user and redraws the screen as a guest. Any
			// other status leaves the user in place.
			if (resultStatus.equals("000000")) {
				SQLite.deleteAll(UserEntity.class);
				checkState();
			}else if(resultStatus.equals("100009")){
				ShowDialogUtils.showUserTipsDialog(MineActivity.this, R.string.store_usertips_login_again, 1);
				SQLite.deleteAll(UserEntity.class);
				checkState();
				
			}else if(resultStatus.equals("000002")){
				showTips("服务端异常");
				SQLite.deleteAll(UserEntity.class);
				checkState();
				
			}else if(resultStatus.equals("100002")){
				ShowDialogUtils.showUserTipsDialog(MineActivity.this, R.string.store_usertips_other_equipment, 11);
				// The flag is persisted before the user is deleted and the screen is redrawn.
				persistent.putBoolean(this, "STORE_IS_FROM_DIALOG", true);
				SQLite.deleteAll(UserEntity.class);
				checkState();
				
			}
			break;

		}
	}

	@Override
	protected void onResume() {
		userCenter = true;
		super.onResume();
		// Hides a static view held by TabBarActivityGroup each time this screen comes to the
		// front.
		TabBarActivityGroup.sum_xml.setVisibility(View.GONE);
		
		downloadingFlag = sp.getBoolean(this, "downloading", false);
		if (downloadingFlag) {
			mine_new_img.setVisibility(View.VISIBLE);
		}else {
			mine_new_img.setVisibility(View.GONE);
		}
		// Called on every resume so that a login or logout done on another screen shows up here.
		checkState();
	}

	@Override
	protected void onPause() {
		userCenter = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The inherited dialog is dismissed to avoid a leaked-window error when the activity goes
		// away.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void checkState() {
		UserEntity userEntity = SQLite.queryUser();
		if (userEntity != null) {
			store_usercenter_name.setText(userEntity.getNickName());
			Logger.d("TAG", "state:" + userEntity.getNickName());
			store_usercenter_logout.setText("注销");
			store_usercenter_regist.setVisibility(View.INVISIBLE);
			userOnlineUI();
			
			// A blank photo URL leaves the avatar as it is. Otherwise a local path is looked up
			// under the MD5 of the URL. With no stored path, the image is loaded from the URL.
			// With a stored path whose file exists, the file is decoded directly. With a stored
			// path whose file is gone, the image is loaded from the URL and the stale entry is
			// removed, so the next call goes straight to the URL branch.
			if (!StringUtils.isBlank(userEntity.getUrlPhoto())) {
				String persPhoto = persistent.getString(MineActivity.this,MD5.md5(userEntity.getUrlPhoto()), "");

				if (StringUtils.isBlank(persPhoto)) {
					imageLoader.displayImage(userEntity.getUrlPhoto(),store_usercenter_head, 2);
				} else {
					File photoFile = new File(persPhoto);
					if (photoFile.exists()) {
						Bitmap bitmap = BitmapFactory.decodeFile(persPhoto);
						store_usercenter_head.setImageBitmap(bitmap);
					} else {
						imageLoader.displayImage(userEntity.getUrlPhoto(),store_usercenter_head, 2);
						persistent.remore(MineActivity.this,MD5.md5(userEntity.getUrlPhoto()));
					}
				}
			}
		} else {
			store_usercenter_name.setText("游客");
			store_usercenter_regist.setVisibility(View.VISIBLE);
			store_usercenter_logout.setText("登录");
			userOutlineUI();
		}
	}

	public void userOnlineUI() {
		store_usercenter_layout.setClickable(true);

		state = 0;
	}

	public void userOutlineUI() {
		// Resets the avatar because the branch for a stored user may have set a photo.
		store_usercenter_head.setImageResource(R.drawable.store_default_img2);
		state = 1;
	}

	@Override
	protected void findViews() {
		super.findViews();
		
		backBtn = (ImageButton) findViewById(R.id.store_back_button);
		// The button's frame holds its word too: both go.
		((View) backBtn.getParent()).setVisibility(View.GONE);

		store_usercenter_head = (CircleImageView) findViewById(R.id.store_usercenter_head);
		store_usercenter_layout = (RelativeLayout) findViewById(R.id.store_usercenter_icon_layout);
		store_usercenter_logout = (Button) findViewById(R.id.store_usercenter_logout);
		store_usercenter_regist = (Button) findViewById(R.id.store_usercenter_regist);
		store_usercenter_name = (TextView) findViewById(R.id.store_usercenter_name);
		
		voiceTv = (TextView)findViewById(R.id.voice_tv);
		historyTv = (TextView)findViewById(R.id.history_tv);
		videoTv = (TextView)findViewById(R.id.video_tv);
		musicTv = (TextView)findViewById(R.id.music_tv);
		
		mine_new_img = (ImageView)findViewById(R.id.mine_new_img);

	}
	
	private void setIconSize() {
		Drawable drawable = getResources().getDrawable(R.drawable.me_icon_down);
		// setCompoundDrawables draws with these bounds rather than the intrinsic size, so each
		// icon is drawn 100 by 100 pixels above its text.
		drawable.setBounds(0,0,100,100);
		voiceTv.setCompoundDrawables(null,drawable,null,null);
		
		Drawable drawable2 = getResources().getDrawable(R.drawable.me_icon_clock);
		drawable2.setBounds(0,0,100,100);
		historyTv.setCompoundDrawables(null, drawable2, null, null);
		
		Drawable drawable3 = getResources().getDrawable(R.drawable.me_icon_video);
		drawable3.setBounds(0,0,100,100);
		videoTv.setCompoundDrawables(null, drawable3, null, null);
		
		Drawable drawable4 = getResources().getDrawable(R.drawable.me_icon_music);
		drawable4.setBounds(0,0,100,100);
		musicTv.setCompoundDrawables(null, drawable4, null, null);
		
	}
}
