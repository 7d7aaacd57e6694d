/*
 * Settings screen with four rows and a push switch: the card, about and contact rows each open
 * their own activity with a fade transition, and the switch stops or resumes JPush and swaps its
 * icon to match. Clearing the cache shows a blocking dialog in DeleteCache and deletes the
 * BRILERIO/img folder on a Threaddelete worker. The worker then reports back through mHandler with
 * message 3 on success or 4 on failure. setListensers uses the views that findViews assigns, so
 * findViews must run first.
 */
package com.brilerio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.custom.MyDialog;
import com.brilerio.util.file.FileUtils;

public class SettingActivity extends BaseActivity implements OnClickListener{
	private RelativeLayout cardLayout,clearLayout,aboutLayout,contactLayout;
	private ImageView switch_icon;
	/**
	 * Time of the last tap on the clear-cache row; it starts at 0, so the first tap is always more
	 * than 2000 ms later and runs.
	 */
	private long clickTime;
	private MyDialog dialog;
	/**
	 * Recreated by each DeleteCache call; the worker thread reads this field only when it finishes
	 * deleting.
	 */
	private Handler mHandler;
	private Thread threaddelete;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentTitle(R.string.set);
		this.setNavBackButton(false);
	}

	@Override
	protected void findViews() {
		super.findViews();
		cardLayout = (RelativeLayout) findViewById(R.id.down_card_layout);
		clearLayout = (RelativeLayout) findViewById(R.id.clear_cash_layout);
		switch_icon = (ImageView) findViewById(R.id.switch_icon);
		// The icon is set from the state JPush reports right now, not from a saved flag.
		if (!JPushInterface.isPushStopped(getApplicationContext())) {
			switch_icon.setImageResource(R.drawable.setup_icon_switch_on);
		}else {
			switch_icon.setImageResource(R.drawable.setup_icon_switch_off);
		}
		aboutLayout = (RelativeLayout) findViewById(R.id.about_layout);
		contactLayout = (RelativeLayout) findViewById(R.id.contact_layout);
		

	}

	@Override
	protected void setListensers() {
		super.setListensers();
		cardLayout.setOnClickListener(this);
		clearLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
		switch_icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips push from the state JPush reports now, then sets the icon, so the icon
				// follows the call just made.
				if(JPushInterface.isPushStopped(getApplicationContext())){
					JPushInterface.resumePush(getApplicationContext());
					switch_icon.setImageResource(R.drawable.setup_icon_switch_on);
				}else {
					JPushInterface.stopPush(getApplicationContext());
					switch_icon.setImageResource(R.drawable.setup_icon_switch_off);
				}
			}
		});

	}
	@Override
	protected void initializeAdapter() {}
	@Override
	protected void onserviceBinded() {}

	@Override
	protected View setContentView() {
		return inflater.inflate(R.layout.activity_setting, null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.down_card_layout://下载卡
			startActivity(new Intent(this, CardActivity.class));
			overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		case R.id.clear_cash_layout://清除缓存
			// Taps within 2000 ms of the previous one are ignored but still move clickTime
			// forward. With taps at 10000, 11500 and 13000 ms, only the first runs the cleanup,
			// since each later tap comes 1500 ms after the one before.
			if (System.currentTimeMillis() - clickTime < 2000) {
				clickTime = System.currentTimeMillis();
			}else {
				clickTime = System.currentTimeMillis();
				DeleteCache();
			}
			break;
		case R.id.about_layout://关于我们
			startActivity(new Intent(this, AboutActivity.class));
			overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		case R.id.contact_layout://联系我们
			startActivity(new Intent(this, ContactActivity.class));
			overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		default:
			
			break;
		}
	}
	/**
	 * Shows a dialog the user cannot cancel, then deletes files on a worker thread. Message 3 or 4
	 * sent back to the UI thread is the only thing that dismisses the dialog.
	 */
	void DeleteCache(){
		dialog = new MyDialog(this, "正在清空缓存");
		dialog.setCancelable(false);
		dialog.show();
		// Created without a Looper argument while on the UI thread, so handleMessage runs there
		// and may dismiss the dialog and show Toasts.
		mHandler = new Handler(){
			public void handleMessage(Message msg) {
				// 3：缓存清理完成
				if (msg.what == 3) {
					dialog.dismiss();
					Toast.makeText(SettingActivity.this, "缓存已经清空",Toast.LENGTH_SHORT).show();
				} else if (msg.what == 4) {
					// 4：缓存清理失败
					dialog.dismiss();
					Toast.makeText(SettingActivity.this, "缓存清除失败",Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
			}
				
			};
		threaddelete = new Threaddelete();
		threaddelete.start();
	}
	class Threaddelete extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				// Only the BRILERIO/img folder under external storage is cleared.
				FileUtils.deleteAllFiles(Environment.getExternalStorageDirectory()+"/BRILERIO/img");
				// Any Exception from deleteAllFiles skips this send and goes to the catch, which
				// reports 4 instead.
				Message message = new Message();
				message.what = 3;
				mHandler.sendMessage(message);
			} catch (Exception e) {
				mHandler.sendEmptyMessage(4);
				e.printStackTrace();
			}
		}
	}
}
