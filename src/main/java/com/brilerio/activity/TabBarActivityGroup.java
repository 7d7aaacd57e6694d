/*
 * Hosts the main screen as a TabHost of child activities tagged MAIN, MINE and SETING, switched by
 * a bottom radio group. onCreate builds the tabs, prepares a full-width popup menu, starts a
 * one-shot thread that reads the stored unread count, and asks for external-storage write
 * permission through EasyPermissions. The popup grid opens share settings, clears the image cache,
 * starts a version check or opens the about screen. Cache clearing runs on a worker thread that
 * reports through mHandler messages 3 and 4, which close the progress dialog. Back presses are
 * forwarded to the current child activity.
 */
package com.brilerio.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.brilerio.R;
import com.brilerio.base.Const;
import com.brilerio.custom.MyDialog;
import com.brilerio.music.MusicService;
import com.brilerio.util.file.FileUtils;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.view.mine.MineActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import vision.VersionCheckActivity;

public class TabBarActivityGroup extends VersionCheckActivity implements RadioGroup.OnCheckedChangeListener,
		EasyPermissions.PermissionCallbacks{
	/**
	 * Request code shared by the permission request in onCreate and the AfterPermissionGranted
	 * annotation.
	 */
	public static final int REQUEST_PERMISSIONS = 4;
	/**
	 * Static reference to this group, set in onCreate and read by onBackPressed to reach the
	 * active child activity.
	 */
	private static ActivityGroup m_activityGroup;
	private TabHost m_tabHost;
	public MyDialog dialog;

	private RadioGroup m_radioGroup;

	// Tab
	private TabHost.TabSpec m_mainTabSpec;
	private TabHost.TabSpec m_columnTabSpec;
	private TabHost.TabSpec m_liveTabSpec;
	private TabHost.TabSpec m_seachTabSpec;
	private TabHost.TabSpec m_moreTabSpec;
	/**
	 * Parallel to menu_image_array: index i gives the label and icon of grid cell i, and the order
	 * matches the positions handled in createWindow.
	 */
	String[] menu_name_array = { "分享设置","清空缓存", "检查更新", "关于" };
	int[] menu_image_array = { R.drawable.menu_share_button,
			R.drawable.menu_clear_button, R.drawable.menu_check_button,
			R.drawable.menu_about_button };

	/**
	 * Static, so readable without an instance; both are pixel sizes filled by getWidthandHeight.
	 */
	public static int screenWidth, screenHeight;
	private int width;
	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	private PopupWindow popWindow;
	private View view;
	private Drawable drawable;
	private Drawable noDrawable;
	private TextView lanmu_one_xml;

	// 轮询线程使用
	private LooperThread mClockThread;
	// 未读总数消息
	public static ImageView sum_xml;
	private int sum;
	private SharedPreferences settings;

	// 栏目按钮
	private RadioButton radio_button1, radio_button2,radio_button5;

	/** Called when the activity is first created. */
	@Override
	@AfterPermissionGranted(REQUEST_PERMISSIONS)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_group);
		Log.i("registrationId", "[MyReceiver] 接收Registration Id : " + JPushInterface.getRegistrationID(this));
		// 获取底部栏总数
		sum_xml = (ImageView) this.findViewById(R.id.main_tab_new_message_sum);
		// 底部栏按钮
		m_radioGroup = (RadioGroup) findViewById(R.id.main_radio);
		m_radioGroup.setOnCheckedChangeListener(this);
		radio_button1 = (RadioButton) findViewById(R.id.radio_button1);
		radio_button2 = (RadioButton) findViewById(R.id.radio_button2);
		// Must be set before any back press, since onBackPressed dereferences it.
		m_activityGroup = this;
		getWidthandHeight();
		// Opens on index 0, the MAIN tab.
		maddTab(0);
		popWindow = createWindow();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();

		// 轮询线程
		mClockThread = new LooperThread();
		// The thread runs its body once and then ends.
		mClockThread.start();

		// 动态请求权限
		String[] permissionsW = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		// Asks only when the permission is missing; the outcome arrives in onPermissionsGranted or
		// onPermissionsDenied.
		if(!EasyPermissions.hasPermissions(this, permissionsW)) {
			EasyPermissions.requestPermissions(this, "必要权限", REQUEST_PERMISSIONS, permissionsW);
		}
	}



	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// The settings dialog is shown only for permanently denied permissions, since the system
		// prompt can no longer appear for those.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this).build().show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from the settings screen shows a reminder toast whatever the result code.
		if(requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
			Toast.makeText(this, "请设置权限...",Toast.LENGTH_SHORT).show();
		}

	}

	public void getWidthandHeight() {
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth(); // ——获取屏幕分辨率宽度
		screenHeight = display.getHeight(); // ——获取屏幕分辨率高度
	}

	public void maddTab(int checkId) {
		Bundle bundle = new Bundle();
		m_tabHost = (TabHost) findViewById(R.id.m_tabHost);
		// setup with the local activity manager is required before adding tabs whose content is an
		// Intent.
		m_tabHost.setup(getLocalActivityManager());
		// M_MAIN 首页
		msetTab(m_mainTabSpec, "MAIN", R.drawable.ic_launcher,
				new MainActivity());
		// Each child instance is used only for its class; the TabHost starts its own instance from
		// the Intent. Adding order sets indices: MAIN 0, MINE 1, SETING 2.
		msetTab(m_columnTabSpec, "MINE", R.drawable.ic_launcher,
				new MineActivity());
		msetTab(m_columnTabSpec, "SETING", R.drawable.ic_launcher,
				new SettingActivity());
		m_tabHost.setCurrentTab(checkId);
	}

	public void msetTab(TabHost.TabSpec tab, String ID, int drawable,
						Activity class1) {
		// Reassigning the tab parameter leaves the caller's field unchanged; the spec is held only
		// by the TabHost.
		tab = m_tabHost.newTabSpec(ID);
		tab.setIndicator(ID, getResources().getDrawable(drawable));
		tab.setContent(new Intent(this, class1.getClass()));
		m_tabHost.addTab(tab);
	}

	public void msetTab(TabHost.TabSpec tab, String ID, Activity class1) {
		tab = m_tabHost.newTabSpec(ID);
		tab.setContent(new Intent(this, class1.getClass()));
		m_tabHost.addTab(tab);
	}

	/**
	 * Variant that passes the extras in bd on to the child activity.
	 */
	public void msetTab(TabHost.TabSpec tab, String ID, int drawable,
			Activity class1, Bundle bd) {
		Intent intent = new Intent(this, class1.getClass());
		intent.putExtras(bd);
		tab = m_tabHost.newTabSpec(ID);
		tab.setIndicator(ID, getResources().getDrawable(drawable));
		tab.setContent(intent);
		m_tabHost.addTab(tab);
	}

	@Override
	public void onBackPressed() {
		// super runs first, then the same press is forwarded to the child activity of the current
		// tab.
		super.onBackPressed();
		m_activityGroup.getLocalActivityManager().getCurrentActivity()
				.onBackPressed();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Tags here must match those given to msetTab in maddTab, or setCurrentTabByTag finds no
		// tab.
		switch (checkedId) {
			case R.id.radio_button1:// 首页
				m_tabHost.setCurrentTabByTag("MAIN");
				break;

			case R.id.radio_button2:
				// Opening MINE also hides the unread badge.
				sum_xml.setVisibility(View.GONE);
				m_tabHost.setCurrentTabByTag("MINE");
				break;

			case R.id.radio_button3:
				m_tabHost.setCurrentTabByTag("SETING");
				break;
			default:
				break;
		}

	}

	
	


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns false without calling super, so this key event is left unhandled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the group also stops MusicService.
		stopService(new Intent(this, MusicService.class));
	}

	@Override
	protected void onPause() {		
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Coming back to this screen pauses any playing music and clears the player's
		// music-store-page flag.
		if (mpm.isPlaying()) {
			mpm.pause();
			mpm.setMusicStorePage(false);
		}

		
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {


		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false keeps the options menu from being shown.
		return false;
	}

	/**
	 * Builds the full-width menu popup from the meun layout and wires its grid; the popup is
	 * returned, not shown.
	 */
	public PopupWindow createWindow() {
		view = LayoutInflater.from(this).inflate(R.layout.meun, null);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		final int width = wm.getDefaultDisplay().getWidth();
		final PopupWindow pop = new PopupWindow(this);

		pop.setContentView(view);
		pop.setWidth(width);
		pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		pop.setOutsideTouchable(true);
		pop.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.page_bg2));

		// An ACTION_OUTSIDE touch dismisses the popup; returning false lets the touch go on to
		// normal handling.
		pop.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					pop.dismiss();
				}
				return false;
			}
		});
		GridView gridMenu = (GridView) view.findViewById(R.id.gridMenu);
		gridMenu.setAdapter(getAdapter());
		gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Positions follow menu_name_array: 0 share settings, 1 clear cache, 2 version
				// check, 3 about.
				switch (position) {
					case 0:
						Intent intent = new Intent(TabBarActivityGroup.this,
								ShareSettingActivity.class);
						startActivity(intent);
						TabBarActivityGroup.this.overridePendingTransition(
								R.anim.fade, R.anim.hold);
						break;
					case 1:
						DeleteCache();
						break;
					case 2:
						BeginCheckVersion(true);
						break;
					case 3:
						// 关于
						Intent intent1 = new Intent(TabBarActivityGroup.this,
								AboutActivity.class);
						startActivity(intent1);
						TabBarActivityGroup.this.overridePendingTransition(
								R.anim.fade, R.anim.hold);
						break;
				}
			}
		});
		gridMenu.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// A menu key press in the grid closes the popup; returning false still passes the
				// key on.
				if (keyCode == KeyEvent.KEYCODE_MENU
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					pop.dismiss(); // 按menu键，使消失
				}
				return false;
			}
		});

		return pop;
	}

	/**
	 * Builds one map per menu entry, binding itemImage to menuIcon and itemName to menuTitle in
	 * meun_item.
	 */
	private SimpleAdapter getAdapter() {
		// 生成动态数组，并且转载数据
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < menu_name_array.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemImage", menu_image_array[i]);
			map.put("itemName", menu_name_array[i]);
			data.add(map);
		}
		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, data,
				R.layout.meun_item, new String[] { "itemImage", "itemName" },
				new int[] { R.id.menuIcon, R.id.menuTitle });
		return mSimpleAdapter;

	}

	// 清除缓存
	Thread threaddelete;
	private Handler mHandler;

	void DeleteCache() {
		dialog = new MyDialog(TabBarActivityGroup.this, "正在清空缓存");
		// The dialog cannot be cancelled, so it stays until the handler receives message 3 or 4.
		dialog.setCancelable(false);
		dialog.show();

		// Created on the UI thread before the worker starts, so the worker's messages reach it;
		// each call replaces the previous handler.
		mHandler = new Handler() {

			public void handleMessage(Message msg) {

				switch (msg.what) {
					case 3:
						dialog.dismiss();
						Toast.makeText(TabBarActivityGroup.this, "缓存已经清空",
								Toast.LENGTH_SHORT).show();

						break;
					case 4:
						dialog.dismiss();
						Toast.makeText(TabBarActivityGroup.this, "缓存清除失败",
								Toast.LENGTH_SHORT).show();
						break;

					default:
						break;
				}

				super.handleMessage(msg);
			}
		};

		threaddelete = new Threaddelete();
		threaddelete.start();
	}

	/**
	 * Worker that clears the image cache and signals mHandler: 3 on success, 4 on any exception.
	 */
	class Threaddelete extends Thread {
		public void run() {
			super.run();
			try {
				// Deletes the BRILERIO/img folder under external storage; an exception thrown here
				// skips the success message.
				FileUtils.deleteAllFiles(Environment
						.getExternalStorageDirectory() + "/BRILERIO/img");
				
				Message msg = new Message();
				msg.what = 3;
				mHandler.sendMessage(msg);
			} catch (Exception ex) {
				mHandler.sendEmptyMessage(4);
				ex.printStackTrace();
			}
		}
	}

	class LooperThread extends Thread {

		@Override
		public void run() {
			super.run();
			// 更新未读提示
			try {

				// Looks the badge up again in the content view set in onCreate.
				sum_xml = (ImageView) TabBarActivityGroup.this
						.findViewById(R.id.main_tab_new_message_sum);
				
				// 在本地文件中获取存储的未读消息总数
				SharedPreferences settings = getSharedPreferences("lanmu", Context.MODE_PRIVATE);
				// lanmu_sum defaults to 0 when nothing has been stored yet.
				int sum = settings.getInt("lanmu_sum", 0);
				int selectsun = Const.G_LANMU_SUM - sum;
				// Example: with G_LANMU_SUM 10 and a stored sum of 7, selectsun is 3 and the first
				// branch runs; both branches set GONE, so the badge ends hidden whatever the
				// count.
				if (sum != Const.G_LANMU_SUM && sum != 0 && selectsun >= 0) {

					sum_xml.setVisibility(View.GONE);

				} else {
					sum_xml.setVisibility(View.GONE);
				}

				Log.e("存储未读总数:-----", String.valueOf(sum));

			} catch (Exception e) {
				e.printStackTrace();
				
			}
		}

	}


}
