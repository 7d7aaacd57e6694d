/*
 * Screen for the two sharing platforms the code handles, SINA and TENCENT, each with an on/off
 * switch and a bind/logout label. Switch states live in the SHARE_SETTING preferences under
 * SINA_SHARE_SETTING and TENCENT_SHARE_SETTING, defaulting to true. Every refresh also copies them
 * as View.VISIBLE or View.GONE into SharePersistent under shareState and txwbState. One shared
 * listener handles all four controls, and the label text chooses between logging out after a
 * confirm dialog and starting authorization. onResume redraws the TENCENT row so it shows any
 * binding done while the screen was away.
 */
package com.brilerio.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.custom.MyDialog;
import com.brilerio.share.AuthorizeUtil;
import com.brilerio.share.tencent.AuthorizeForTencent;
import com.brilerio.share.tencent.AuthorizeForTencent.LoginListener;
import com.daldemex.utils.SharePersistent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

/**	
 * 分享设置页面，目前支持新浪和腾讯微博
 */
public class ShareSettingActivity extends BaseActivity{
	private ImageView sina,tencent;
	private boolean isOpen;
	private SharedPreferences preferences;
	/**
	 * Results of the last isAuthorize queries, set in the refresh methods.
	 */
	private boolean isTencent, isauth;
	private String tencent_Screen_name, sina_Screen_name; // 用户名称
	private TextView sina_textView,sina_logout, tencent_textView,tencent_logout;
	private static final String TAG = "ShareSettingActivity";
	/**
	 * In-memory switch states; the true initial values are overwritten in init from preferences.
	 */
	private boolean sinaIsOpen = true,tencentIsOpen = true;
	private OnClickListener m_OnClickListener = null;
	/**
	 * Progress dialog that authListener shows and closes during SINA authorization.
	 */
	private ProgressDialog dialog ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentTitle(R.string.share);
		this.setNavBackButton(true);
		// init reads preferences and the switch views, which findViews assigns, so it needs
		// findViews to have run inside super.onCreate.
		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		refreshTencentImg();
	}

	@Override
	protected View setContentView() {
		return inflater.inflate(R.layout.actvity_share_setting, null);
	}

	@Override
	protected void findViews() {
		super.findViews();
		sina = (ImageView) findViewById(R.id.sinaSwitch);
		tencent = (ImageView) findViewById(R.id.tencentSwitch);
		preferences = getSharedPreferences("SHARE_SETTING", Context.MODE_PRIVATE);
		sina_textView = (TextView) findViewById(R.id.sina_screen_name);
		sina_logout = (TextView) findViewById(R.id.sina_logout);
		tencent_textView = (TextView) findViewById(R.id.tencent_screen_name);
		tencent_logout = (TextView) findViewById(R.id.tencent_logout);
	}

	@Override
	protected void setListensers() {
		super.setListensers();
		m_OnClickListener = new OnClickListener() {
			private MyDialog sinaLogoutDialog;
			private MyDialog tencentLogoutDialog;
			// One editor is taken when the listener is built and reused for every toggle; commit
			// writes synchronously each time.
			Editor editor = preferences.edit();
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.sinaSwitch://新浪
					// Flip, persist, then redraw; the redraw also updates the SharePersistent
					// copy, so both stores agree after each tap.
					sinaIsOpen = !sinaIsOpen;
					editor.putBoolean("SINA_SHARE_SETTING", sinaIsOpen);
					editor.commit();
					refreshSinaImg();
					break;

				case R.id.tencentSwitch://腾讯
					tencentIsOpen = !tencentIsOpen;
					editor.putBoolean("TENCENT_SHARE_SETTING", tencentIsOpen);
					editor.commit();
					refreshTencentImg();
					break;

				case R.id.sina_logout://新浪退出
					// The refresh methods set this label to the logout string when the platform is
					// authorized and to the bind string otherwise, so comparing the text tells
					// which action the tap means.
					if(((TextView)v).getText().equals(getString(R.string.shareDialog_logout))){
						// Built once and reused; the two button listeners are set again on each
						// show, replacing the earlier ones.
						if(sinaLogoutDialog == null){
							sinaLogoutDialog = new MyDialog(ShareSettingActivity.this, "是否注销新浪微博","确定","取消");
						}
						sinaLogoutDialog.setListener1(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Logs out with code 1 in this branch and 2 in the TENCENT branch,
								// then redraws the row from the new state.
								AuthorizeUtil.logout(ShareSettingActivity.this,1);
								refreshSinaImg();
								sinaLogoutDialog.dismiss();
							}
						});
						sinaLogoutDialog.setListener2(new OnClickListener() {
							@Override
							public void onClick(View v) {
								sinaLogoutDialog.dismiss();
							}
						});
						sinaLogoutDialog.show();
					}else {//新浪绑定
						// Starts SINA OAuth through UMShareAPI; progress and outcome are reported
						// to authListener.
						UMShareAPI.get(ShareSettingActivity.this).doOauthVerify(ShareSettingActivity.this, SHARE_MEDIA.SINA, authListener);
					}
					break;
					
				case R.id.tencent_logout://腾讯退出
					if(((TextView)v).getText().equals(getString(R.string.shareDialog_logout))){
						if(tencentLogoutDialog == null){
							tencentLogoutDialog = new MyDialog(ShareSettingActivity.this, "是否注销腾讯微博","确定","取消");
						}
						tencentLogoutDialog.setListener1(new OnClickListener() {
							@Override
							public void onClick(View v) {
								AuthorizeUtil.logout(ShareSettingActivity.this,2);
								refreshTencentImg();
								tencentLogoutDialog.dismiss();
							}
						});
						tencentLogoutDialog.setListener2(new OnClickListener() {
							@Override
							public void onClick(View v) {
								tencentLogoutDialog.dismiss();
							}
						});
						tencentLogoutDialog.show();
					}else {//腾讯绑定
						// The callback redraws the TENCENT row once AuthorizeForTencent reports
						// the login.
						AuthorizeForTencent tencent = new AuthorizeForTencent(ShareSettingActivity.this,null);
						tencent.setLoginListener(new LoginListener() {
							@Override
							public void callback() {
								refreshTencentImg();
							}
						});
						tencent.doAuth();
					}
					break;
				default:
					break;

				}
			}
		};
		sina.setOnClickListener(m_OnClickListener);
		tencent.setOnClickListener(m_OnClickListener);
		sina_logout.setOnClickListener(m_OnClickListener);
		tencent_logout.setOnClickListener(m_OnClickListener);
	}
	
	private void init() {
		sinaIsOpen = preferences.getBoolean("SINA_SHARE_SETTING", true);
		tencentIsOpen = preferences.getBoolean("TENCENT_SHARE_SETTING", true);
		dialog = new ProgressDialog(this);
		refreshAll();
	}

	private void refreshAll(){
		refreshSinaImg();
		refreshTencentImg();
	}
	
	private void refreshSinaImg() {
		if (sinaIsOpen) {
			sina.setImageResource(R.drawable.switch_2);
			persistent.putInt(this, "shareState", View.VISIBLE);
		} else {
			sina.setImageResource(R.drawable.switch_3);
			persistent.putInt(this, "shareState", View.GONE);
		}
		sina_Screen_name = AuthorizeUtil.getNickName(ShareSettingActivity.this, "SinaAuth");
		isauth = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.SINA);
		if(isauth){
			sina_logout.setText(R.string.shareDialog_logout);
		}else {
			sina_logout.setText(R.string.shareDialog_bind);
		}
		// The nickname is added in parentheses only when non-empty. A nickname abc gives the SINA
		// label followed by " (abc)"; an empty one gives the label alone.
		sina_textView.setText(getString(R.string.shareDialog_sina) +  (sina_Screen_name.length() > 0 ? " (" + sina_Screen_name + ')' : ""));
		
	}

	private void refreshTencentImg() {
		if (tencentIsOpen)  {
			tencent.setImageResource(R.drawable.switch_2);
			persistent.putInt(this, "txwbState" , View.VISIBLE);
		} else {
			tencent.setImageResource(R.drawable.switch_3);
			persistent.putInt(this, "txwbState" , View.GONE);
		}
		isTencent = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.TENCENT);
		if(isTencent){
			tencent_logout.setText(R.string.shareDialog_logout);
		}else {
			tencent_logout.setText(R.string.shareDialog_bind);
		}
		tencent_Screen_name = AuthorizeUtil.getNickName(ShareSettingActivity.this, "TencentAuth");
		tencent_textView.setText(getString(R.string.shareDialog_tencent) + (tencent_Screen_name.length() > 0 ? " (" + tencent_Screen_name + ')' : ""));
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	@Override
	protected void initializeAdapter() {}
	@Override
	protected void onserviceBinded() {}
	
	/**
	 * Each of the three outcomes closes the progress dialog opened in onStart and shows a long
	 * Toast; onError adds the Throwable's message.
	 */
	UMAuthListener authListener = new UMAuthListener() {
		
		@Override
		public void onStart(SHARE_MEDIA arg0) {
			SocializeUtils.safeShowDialog(dialog);
		}
		
		@Override
		public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> arg2) {
			SocializeUtils.safeCloseDialog(dialog);
			Toast.makeText(ShareSettingActivity.this, "成功了", Toast.LENGTH_LONG).show();
		}
		
		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			SocializeUtils.safeCloseDialog(dialog);
			Toast.makeText(ShareSettingActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
		}
		
		@Override
		public void onCancel(SHARE_MEDIA arg0, int arg1) {
			SocializeUtils.safeCloseDialog(dialog);
			Toast.makeText(ShareSettingActivity.this, "取消了", Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * Field initializers run at construction, before onCreate, so persistent is set when the
	 * refresh methods first use it even though it is declared last.
	 */
	SharePersistent persistent = SharePersistent.getInstance();

}
