/*
 * Runs as a foreground service that turns off the system keyguard while it is alive. On each
 * screen-off broadcast it launches LockScreenActivity, passing on the "music" extra from the
 * intent that started the service. onCreate obtains the keyguard lock, onStart posts the ongoing
 * notification and registers the receiver once, and onDestroy unregisters the receiver and
 * restores the keyguard. The receiver reads serviceIntent, so it relies on onStart having stored
 * an intent first.
 */
package com.brilerio.service;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import android.telephony.TelephonyManager;

import com.brilerio.R;
import com.brilerio.activity.LockScreenActivity;
import com.brilerio.util.log.LogUtil;

import java.io.Serializable;

public class MyScreenService  extends Service {
	private final String TAG = "MyScreenService";
	private KeyguardManager mKeyguardManager = null; 
	private KeyguardManager.KeyguardLock mKeyguardLock = null;
	private Intent serviceIntent;
	/**
	 * Stops the receiver from being registered again when onStart runs for repeated startService
	 * calls.
	 */
	private boolean mReceiverRegistered = false;
	
	@Override
	public void onCreate(){
		super.onCreate();
		mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		try {
			// If obtaining or disabling the lock throws, the stack trace is printed and the
			// service keeps running.
			mKeyguardLock =  mKeyguardManager.newKeyguardLock("screenService");
			mKeyguardLock.disableKeyguard();
			LogUtil.v(TAG, "mKeyguardLock.disableKeyguard()");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.v(TAG,"in service onCreate!");
	}
	
	
	@Override
	public IBinder onBind(Intent arg0) {
		// The service is start-only; returning null means clients cannot bind to it.
		return null;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogUtil.v(TAG,"in service onStart!");
		notifySpinnerBar();
       	
      //动态注册系统广播接收器  
       IntentFilter intent2 = new  IntentFilter();  
       // Screen-off is the only action in the filter; this broadcast reaches only receivers
       // registered in code, which is why it is registered here rather than in the manifest.
       intent2.addAction(Intent.ACTION_SCREEN_OFF);  
       intent2.setPriority(1000);  
       if (!mReceiverRegistered) {
           registerReceiver(mbroadcastReceiver,intent2);
           mReceiverRegistered = true;
       }
       
       // Kept so the receiver can copy its "music" extra; each onStart replaces it with the newest
       // start intent.
       serviceIntent = intent;
	}
	
	/**
	 * 在通知栏显示service的开启状态
	 */
	private void notifySpinnerBar(){
		Intent pIntent = new Intent(this,LockScreenActivity.class);
		// Tapping the notification opens LockScreenActivity; request code and flags are both 0.
		PendingIntent notifyIntent = PendingIntent.getActivity(this, 0,pIntent, 0);
		NotificationCompat.Builder notificationBuilder= new NotificationCompat.Builder(this)
		.setSmallIcon(R.drawable.icon)
		.setTicker("")
		.setWhen(0)
		.setContentTitle(getString(R.string.app_name))
		.setContentText("")
		.setContentIntent(notifyIntent);
		// Uses notification id 2; running in the foreground makes the system less likely to kill
		// the service while the screen is off.
		startForeground(2, notificationBuilder.build());
	}
	
	@Override
	public void onDestroy() {
		// Removes the screen-off listener and hands the keyguard back before the service is torn
		// down.
		if(mbroadcastReceiver != null) unregisterReceiver(mbroadcastReceiver);
		mKeyguardLock.reenableKeyguard();
		super.onDestroy();
	}
	
	/**
	 * 屏幕关闭事件监听器，锁屏时打开LockScreenActivity
	 */
	BroadcastReceiver mbroadcastReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// Phone-state broadcasts are ignored outright.
				if(TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action))
				      return;
				try {
					if(Intent.ACTION_SCREEN_OFF.equals(action))
					{
						//当前关闭屏幕事件时执行以下内容
						Intent mLockScreenAct = new Intent();
						// NEW_TASK is required because the receiver's context is not an Activity.
						mLockScreenAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mLockScreenAct.setClass(context,LockScreenActivity.class);
						// The extra is copied as it is; if the start intent carried none, null is
						// passed on.
						mLockScreenAct.putExtra("music", (Serializable)serviceIntent.getSerializableExtra("music"));
						context.startActivity(mLockScreenAct);
						LogUtil.v(TAG,"BroadcastReceiver="+action);
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.v(TAG,e.toString());
				}
			}
       };
}
