/*
 * Lets a signed-in user change their password. onClick validates the old, new and confirm fields
 * in turn and stops at the first problem with a tip. If all three pass, onHttpRequest sends
 * lowercased MD5.md5 results of the old and new password through HttpTask. onHttpSuccess maps the
 * result code to a tip, a dialog, or closing the screen, and onHttpFailure shows a no-network tip.
 * These are overrides of BaseActivity hooks, and each calls the super method first.
 */
package com.daldemex.view.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.util.MD5;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

public class ChangePwdActivity extends BaseActivity{
	
	TextView changepwd_change;
	EditText changepwd_1;
	EditText changepwd_2;
	EditText changepwd_3;
	
	UserEntity entity;
	/**
	 * These hold the old, new and confirm entries. onClick trims them, and onHttpRequest reassigns
	 * the first two from the untrimmed text.
	 */
	String pwd1,pwd2,pwd3;
	
	private SharePersistent persistent = SharePersistent.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_user_changepwd);
		findViews();
		setListeners();
		setTopNavTitle(R.string.store_changepwd_title);
	}
	
	protected void findViews(){
		super.findViews();
		changepwd_change = (TextView)findViewById(R.id.changepwd_change);
		changepwd_1 = (EditText)findViewById(R.id.changepwd_1);
		changepwd_2 = (EditText)findViewById(R.id.changepwd_2);
		changepwd_3 = (EditText)findViewById(R.id.changepwd_3);
		
		// The top-right button opens the music player through onClickTopRightBtn1.
		setTopRightBtn1(R.drawable.store_music_icon_btn);
	}
	
	protected void onClickTopRightBtn1() {
		Intent intent = new Intent(this, MusicPlayerActivity.class);
		startActivity(intent);
	}
	
	protected void setListeners(){
		super.setListeners();
		changepwd_change.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId() == R.id.changepwd_change){
			pwd1 = changepwd_1.getText().toString().trim();
			pwd2 = changepwd_2.getText().toString().trim();
			pwd3 = changepwd_3.getText().toString().trim();
			entity = SQLite.queryUser();
			// A stored user with a null id counts as signed out, so nothing is validated or sent.
			if(entity.getUserId() == null){
				showTips("请先登录");
			}else{
				// Each field must be 8 to 16 characters after trimming, checked in order old, new,
				// confirm. For example, 7 characters is rejected and 16 is accepted.
				if(pwd1.equals("")) {
					showTips("“原始密码”不能为空");
				}else if(pwd1.length()<8 || pwd1.length()>16) {
					showTips("8-16位，区分大小写");
				}else {
					
					if(pwd2.equals(""))
						showTips("“新密码”不能为空");
					else if(pwd2.length()<8 || pwd2.length()>16)
						showTips("8-16位，区分大小写");
					else {
						
						if(pwd3.equals(""))
							showTips("“确认新密码”不能为空");
						else if(pwd3.length()<8 || pwd3.length()>16) 
							showTips("8-16位，区分大小写");
						else if(!pwd2.equals(pwd3)) 
							showTips("“新密码”输入不一致，请检查");
						else 
							onHttpRequest(true, 1);
					}
				}
			}
		}
	}
	
	@Override
	protected void onHttpRequest(boolean network,int tag) {
		super.onHttpRequest(network,tag);
		pwd1 = changepwd_1.getText().toString();
		pwd2 = changepwd_2.getText().toString();
		HttpParams params = new HttpParams(this);
		params.put("callback", "");
		// Only hashes are sent, never the plain text. The hash is lowercased so the server gets
		// the same case whatever MD5.md5 returns.
		params.put("oldPassword", MD5.md5(pwd1).toLowerCase());
		params.put("newPassword", MD5.md5(pwd2).toLowerCase());
		HttpTask.getModifyData(params,tag);
	}

	@Override
	protected void onHttpSuccess(String text, int tag) {
		super.onHttpSuccess(text, tag);
		String result = JsonAPI.getResultStatus(text);
		Logger.i("TAG", text);
		// The result codes are compared as exact strings, and any code not listed falls to the
		// unknown-error tip.
		if(result.equals("000000")){
			showTips("修改密码成功");
			this.finish();
		}else if(result.equals("000002")){
			showTips("服务端异常");
		}else if(result.equals("100001")){
			showTips("未注册的手机号不能修改密码");
		}else if(result.equals("100002")){
			// Deletes every stored UserEntity and sets the STORE_IS_FROM_DIALOG flag before the
			// dialog is shown.
			SQLite.deleteAll(UserEntity.class);
			persistent.putBoolean(this, "STORE_IS_FROM_DIALOG", true);
			ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_other_equipment,11);
		}else if(result.equals("100006")){
			showTips("原始密码错误");
		}else if(result.equals("100009")){
			// Here the dialog opens before the stored user rows are deleted.
			ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_login_again,1);
			SQLite.deleteAll(UserEntity.class);
		}else {
			showTips("未知错误");
		}
	}
	
	@Override
	protected void onHttpFailure(int tag) {
		super.onHttpFailure(tag);
		// The same network tip is shown whatever the tag.
		showTips(R.string.store_no_network_tips);
	}

}
