/*
 * Asks for the phone number whose password should be recovered, checks its format with
 * CommonUtils.isPhoneNumber, and hands it to FindActivity as the "phone" extra, which FindActivity
 * masks and sends with its requests. The top-right button opens the music player.
 */
package com.daldemex.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brilerio.R;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;

/**
 * 用户密码找回
 *
 */

public class ForgetActivity extends BaseActivity {

	Button send;//获取验证码
	
	EditText et_phone;//手机号
	
	String phone;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_user_forget); 
		findViews();
		setListeners(); 
		
		setTopNavTitle(R.string.store_find_title);
	}

	
	
	@Override
	protected void onClickTopRightBtn1() {
		Intent intent = new Intent(this, MusicPlayerActivity.class);
		startActivity(intent);
	}



	protected void findViews() {
		super.findViews();
		send = (Button) findViewById(R.id.send);//获取验证码
		et_phone = (EditText) findViewById(R.id.et_phone);//手机号
		setTopRightBtn1(R.drawable.store_music_icon_btn);
	}
	
	@Override
	protected void setListeners() {
		super.setListeners();
		send.setOnClickListener(this);	
	}

 


	@Override
	public void onClick(View v) {
		// Rapid repeat taps are ignored before the base class handles them.
		if (ExpandTimeRecorder.getInstance().isFastClick(v)) {
			return;
		}
		super.onClick(v);
		
		switch (v.getId()) {
		
		case R.id.send:// 获取验证码
			phone = et_phone.getText().toString();	
			// A valid number opens FindActivity and finish drops this screen, so going back from
			// there skips it; an invalid one only shows a tip.
			if(!CommonUtils.isPhoneNumber(phone)){
				showTips("请输入正确的手机号");
			}else{						
				Intent intent = new Intent(this, FindActivity.class);
				intent.putExtra("phone", phone);
				startActivity(intent);
				finish(); 
			}
		    break;
		}

	}
 
  

 
}
