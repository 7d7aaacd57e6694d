/*
 * Supplies the shared frame that every subclass screen sits in. onCreate builds the bottom popup
 * menu, starts the analytics agents and loads the activity_base layout. findViews then puts the
 * view returned by the subclass's setContentView() into the center container, and setListensers
 * sends every nav-bar click through one listener to overridable onClick* hooks. The static
 * isActive flag is cleared in onStop once no process of this package is foreground, and the next
 * onResume then checks connectivity. It also offers a bottom share dialog gated by saved flags,
 * cache clearing on a worker thread that reports to a Handler, history and download writes, and
 * image callbacks as a DownloaderDelegate.
 */
package com.brilerio.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.brilerio.R;
import com.brilerio.activity.AboutActivity;
import com.brilerio.activity.CardActivity;
import com.brilerio.activity.MainActivity;
import com.brilerio.activity.SettingActivity;
import com.brilerio.activity.ShareSettingActivity;
import com.brilerio.custom.MyDialog;
import com.brilerio.music.PlayerEngineImpl;
import com.brilerio.service.DownLoadService;
import com.brilerio.share.sina.ShareForSina;
import com.brilerio.share.tencent.ShareForTencent;
import com.brilerio.share.weixin.ShareForWeixin;
import com.brilerio.util.cache.ApplicationCache;
import com.brilerio.util.database.DownloadDao;
import com.brilerio.util.database.PlayHistoryDao;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.file.FileUtils;
import com.brilerio.util.log.LogUtil;
import com.daldemex.module.widget.SoundSpectrumView;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.SharePersistent;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zijunlin.Zxing.main.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import vision.VersionCheckActivity;

public abstract class BaseActivity extends VersionCheckActivity implements DownloaderDelegate {
	/**
	 * Static, so shared by all activities. onStop clears it when the app is no longer foreground,
	 * and onResume reads it to decide whether to check the network. It becomes true again only
	 * when the warning is shown or some activity is destroyed, so while the network stays up every
	 * later resume repeats the check.
	 */
	public static boolean isActive = true;
	private ImageView m_navLogo = null;
	private TextView m_navTitle = null;
	private View centerView = null;
	private LinearLayout.LayoutParams layoutParams = null;
	private Button m_refresh_buttom = null;
	private Button m_history_buttom = null;
	private Button m_search_buttom = null;
	private Button m_clear_buttom = null;
	private Button m_grid_buttom = null;
	private Button m_list_buttom = null;
	private Button m_back_buttom = null;
	private Button m_sort_buttom = null;
	private Button m_clear_edit_buttom = null;
	private Button m_clear_ok_buttom = null;
	// 删除按钮
	private ImageView m_clear_delete_buttom;
	// 分享按钮
	private Button m_share_buttom = null;
	private ImageView xz_top_button = null;

	// 播放按钮和播放历史按钮
	public Button play_button;
	private Button play_history_button;

	/**
	 * One listener instance is built in setListensers and attached to all fifteen nav buttons; it
	 * dispatches by view id.
	 */
	private View.OnClickListener m_onClicklistener = null;
	View.OnClickListener share_onClicklistener = null;
	/**
	 * Holds the subclass's content view; showview swaps it with nothingTextView to show either
	 * content or a message.
	 */
	protected LinearLayout subclassCententView = null;
	// 无内容的TextView
	protected TextView nothingTextView;
	protected LayoutInflater inflater = null;
	/**
	 * Mirrors the last showview call: true when content was shown, false when the empty-state text
	 * was shown.
	 */
	protected boolean netFlag;
	/**
	 * Shared by showWaitingDialog and DeleteCache; each call replaces the reference, so
	 * cancelWaitingDialog dismisses only the most recently created one.
	 */
	MyDialog dialog = null;
	protected JSONObject shareItem = null;
	protected ProgressDialog waitingDialog = null;
	/**
	 * Static and reassigned in onCreate and on every onResume, so it points at whichever activity
	 * was created or resumed last; the menu click counters pass it as their context.
	 */
	public static Context mBaseActivity;
	private Activity thisActivity;
	// 声音波谱
	public SoundSpectrumView soundSpectrumView;

	/**
	 * On a message with what == 1, finishes every activity tracked by ActivityHolder.
	 */
	private final Handler checkerExit = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				ActivityHolder.getInstance().finishAllActivity();
			}
		}
	};

	/**
	 * Clears the DownLoadService work queue before showing, so queued download work does not
	 * continue behind the blocking dialog. Touching outside does not close the dialog;
	 * cancelWaitingDialog or onPause must dismiss it.
	 */
	protected void showWaitingDialog() {
		DownLoadService.deleteWorkQueue();
		dialog = new MyDialog(BaseActivity.this, R.layout.wait_dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Null-checked for both dialogs, so it can be called when neither was ever shown, as onPause
	 * does on every pause.
	 */
	protected void cancelWaitingDialog() {
		if (waitingDialog != null) {
			waitingDialog.dismiss();
		}
		if (dialog != null) {
			dialog.dismiss();
		}

	}
    public ArrayList<String> list;
	/**
	 * The three abstract methods form the subclass contract. setContentView() is called once from
	 * findViews during onCreate and may return null to leave the center empty. onserviceBinded
	 * runs on every onResume.
	 */
	protected abstract void initializeAdapter();

	protected abstract void onserviceBinded();

	protected abstract View setContentView();


	// 开启声波特效
	public void startSpectrum() {
		// findViewById returns null when the layout has no view with that id, so without this
		// guard start would throw.
		if (soundSpectrumView == null) {
			return;
		}
		soundSpectrumView.start();
	}

	// 停止声波特效
	public void stopSpectrum() {
		if (soundSpectrumView == null) {
			return;
		}
		soundSpectrumView.stop();
	}

	/**
	 * Plain accessors for views looked up in findViews. A setter only replaces the field:
	 * setListensers has already run in onCreate, so a view passed in here gets no click routing
	 * unless the caller attaches a listener.
	 */
	public ImageView getM_navLogo() {
		return m_navLogo;
	}

	public void setM_navLogo(ImageView m_navLogo) {
		this.m_navLogo = m_navLogo;
	}

	public TextView getM_navTitle() {
		return m_navTitle;
	}

	public void setM_navTitle(TextView m_navTitle) {
		this.m_navTitle = m_navTitle;
	}


	public Button getM_search_buttom() {
		return m_search_buttom;
	}

	public void setM_search_buttom(Button m_search_buttom) {
		this.m_search_buttom = m_search_buttom;
	}

	public Button getM_clear_buttom() {
		return m_clear_buttom;
	}

	public void setM_clear_buttom(Button m_clear_buttom) {
		this.m_clear_buttom = m_clear_buttom;
	}

	public Button getM_grid_buttom() {
		return m_grid_buttom;
	}

	public void setM_grid_buttom(Button m_grid_buttom) {
		this.m_grid_buttom = m_grid_buttom;
	}

	public Button getM_list_buttom() {
		return m_list_buttom;
	}

	public void setM_list_buttom(Button m_list_buttom) {
		this.m_list_buttom = m_list_buttom;
	}

	public Button getM_back_buttom() {
		return m_back_buttom;
	}

	public void setM_back_buttom(Button m_back_buttom) {
		this.m_back_buttom = m_back_buttom;
	}

	public Button getM_clear_edit_buttom() {
		return m_clear_edit_buttom;
	}

	public void setM_clear_edit_buttom(Button m_clear_edit_buttom) {
		this.m_clear_edit_buttom = m_clear_edit_buttom;
	}

	public Button getM_clear_ok_buttom() {
		return m_clear_ok_buttom;
	}

	public void setM_clear_ok_buttom(Button m_clear_ok_buttom) {
		this.m_clear_ok_buttom = m_clear_ok_buttom;
	}

	public ImageView getM_clear_delete_buttom() {
		return m_clear_delete_buttom;
	}

	public void setM_clear_delete_buttom(ImageView m_clear_delete_buttom) {
		this.m_clear_delete_buttom = m_clear_delete_buttom;
	}

	public Button getM_refresh_buttom() {
		return m_refresh_buttom;
	}

	public void setM_refresh_buttom(Button m_refresh_buttom) {
		this.m_refresh_buttom = m_refresh_buttom;
	}

	public Button getM_history_buttom() {
		return m_history_buttom;
	}

	public void setM_history_buttom(Button m_history_buttom) {
		this.m_history_buttom = m_history_buttom;
	}

	public Button getM_sort_buttom() {
		return m_sort_buttom;
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The popup is built before super.onCreate and before any content view exists;
		// createWindow needs only system services, resources and its own inflated layout, and
		// onPause and onCreateOptionsMenu rely on pop being non-null.
		pop = createWindow();
		animation2 = AnimationUtils.loadAnimation(this, R.anim.alpha);
		mBaseActivity = this;
        thisActivity=this;
		LogUtil.i("" + mBaseActivity);
		super.onCreate(savedInstanceState);

		TCAgent.init(this);
		TCAgent.setReportUncaughtExceptions(true);
		// Holds a single entry that is handed to MobileAppTracker as a custom property.
		list = new ArrayList<String>();
		list.add("Android phone");
		MobileAppTracker.initialize(this);
		MobileAppTracker.setCustomProperty(list);

		// Android requires window features to be requested before content is added, so this must
		// stay ahead of setContentView or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The framework overload taking a layout id, not the abstract no-arg method. activity_base
		// must contain every id that findViews looks up, because setListensers uses those views
		// without null checks.
		setContentView(R.layout.activity_base);
		// Runs findViews and then setListensers; the layout must already be set or every lookup
		// returns null.
		initParent();
		mp.setContext(this);


	}

   private PlayerEngineImpl mp= PlayerEngineImpl.getInstance();

	@Override
	protected void onDestroy() {
		// Dropping view references lets the inflated hierarchy be collected. Resetting the static
		// flag here affects every activity, not just this one.
		super.onDestroy();
		m_navLogo = null;
		m_navTitle = null;
		centerView = null;
		subclassCententView = null;
		layoutParams = null;
		waitingDialog = null;
		inflater = null;

		isActive = true;

	}

	/**
	 * The popup and any waiting dialog are dismissed so no window stays attached to a screen the
	 * user has left, and pending download work is dropped as in showWaitingDialog.
	 */
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
		MobclickAgent.onPause(this);
		MobileAppTracker.onPause(this);
		if (pop.isShowing()) {
			pop.dismiss();
		}
		cancelWaitingDialog();
		DownLoadService.deleteWorkQueue();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
		MobclickAgent.onResume(this);
		MobileAppTracker.onResume(this);
		System.gc();
		// Re-pointed on every resume so code using the static context reaches the activity now in
		// front.
		mBaseActivity = this;
		onserviceBinded();
		LogUtil.i(this + "onserviceBinded()=========");

		// Example: the user sends the app to the background, so onStop finds no foreground process
		// and clears the flag. On return, if getActiveNetworkInfo() is null or not available, a
		// single OK dialog is shown.
		if (isActive == false) {
			ConnectivityManager connectivityManager = (ConnectivityManager) this
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();// 是否存活网状态。
			if (networkInfo == null || !networkInfo.isAvailable()) {

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.app_name);
				builder.setMessage(R.string.net_netcheck);
				builder.setPositiveButton(R.string.common_ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				// Set before the dialog is shown so the warning appears at most once per return
				// from the background.
				isActive = true;
				builder.show();
			}
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {

		super.onStop();

		// Runs after super.onStop. If another of the app's activities has already come to the
		// foreground, the process is still foreground and the flag is kept.
		if (isAppOnForeground() == false) {
			isActive = false;
		}
	}

	/**
	 * 程序是否在前台运行
	 */

	public boolean isAppOnForeground() {
		// Scans running processes for one named after this package with IMPORTANCE_FOREGROUND. A
		// null process list is treated as not foreground, which makes onStop clear isActive.
		ActivityManager firstManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> runningTaskInfos = firstManager
				.getRunningAppProcesses();
		if (runningTaskInfos == null) {
			return false;
		} else {
			for (ActivityManager.RunningAppProcessInfo taskInfo : runningTaskInfos) {
				if (taskInfo.processName.equals(packageName)
						&& taskInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}
	private MyDialog dialogExit;
	/**
	 * Used by the exit-confirm dialog built in onKeyDown. The first button finishes all tracked
	 * activities and this one, then leaves the app. The second button only closes the dialog.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.m_dialog3_buton1:
				ActivityHolder.getInstance().finishAllActivity();
				if (thisActivity != null) {
					thisActivity.finish();
				}
				dialogExit.dismiss();

				// Above API 7 it sends the user to the home screen and ends the process with
				// System.exit(0). Older versions use ActivityManager.restartPackage instead.
				if (Build.VERSION.SDK_INT > 7) {
					Intent homeIntent = new Intent(Intent.ACTION_MAIN);
					homeIntent.addCategory(Intent.CATEGORY_HOME);
					homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(homeIntent);
					System.exit(0);
				} else {
					ActivityManager activityMgr = (ActivityManager) BaseActivity.this
							.getSystemService(Context.ACTIVITY_SERVICE);
					activityMgr.restartPackage(getPackageName());

				}
				break;
			case R.id.m_dialog3_buton2:
				dialogExit.dismiss();
				break;
			}
		}
	};
	/**
	 * Time of the last back press that showed the toast in PressBackExitApp; 0 until then.
	 */
	private long exitTime = 0;





	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event counts, so holding the key does not open several dialogs;
		// repeats go to super. MainActivity and SettingActivity ask for confirmation, and every
		// other screen goes through onClickBackButton, which finishes by default.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (this instanceof MainActivity || this instanceof SettingActivity)

			 {
				dialogExit = new MyDialog(this, "确定退出?", "确定", "取消");
				dialogExit.setListener1(listener);
				dialogExit.setListener2(listener);
				dialogExit.show();
			} else {
				onClickBackButton();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * layoutParams must exist before findViews, because the subclass view is added with them. Both
	 * dimensions fill the parent, so the subclass view takes the whole center area.
	 */
	protected void initParent() {
		inflater = LayoutInflater.from(this);
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		findViews();
		setListensers();

	}

	protected void findViews() {

		m_navLogo = (ImageView) this.findViewById(R.id.navLogo);

		m_navTitle = (TextView) this.findViewById(R.id.navTitle);
		nothingTextView=(TextView)findViewById(R.id.nothing_text);

		subclassCententView = (LinearLayout) this
				.findViewById(R.id.subclass_center_view);
		// Calls the subclass's abstract factory once per onCreate; a null result leaves the center
		// container empty.
		centerView = setContentView();
		if (centerView != null) {
			subclassCententView.addView(centerView, layoutParams);
		}
		m_refresh_buttom = (Button) this.findViewById(R.id.refresh_button);
		m_history_buttom = (Button) this.findViewById(R.id.history_button);
		m_search_buttom = (Button) this.findViewById(R.id.search_button);
		m_clear_buttom = (Button) this.findViewById(R.id.clear_button);
		m_grid_buttom = (Button) this.findViewById(R.id.grid_button);
		m_list_buttom = (Button) this.findViewById(R.id.list_button);
		m_back_buttom = (Button) this.findViewById(R.id.back_button);
		m_sort_buttom = (Button) this.findViewById(R.id.sort_button);
		m_clear_edit_buttom = (Button) this.findViewById(R.id.clear_edit);
		m_clear_ok_buttom = (Button) this.findViewById(R.id.clear_ok);
		m_clear_delete_buttom = (ImageView) this
				.findViewById(R.id.class_clear_delete);
		m_share_buttom = (Button) this.findViewById(R.id.share_button);
		xz_top_button = (ImageView) this.findViewById(R.id.xz_top_button);
		play_button = (Button) this.findViewById(R.id.play_button);
		play_history_button = (Button) this
				.findViewById(R.id.play_history_button);
		//声音波谱
		this.soundSpectrumView = ((SoundSpectrumView) findViewById(R.id.soundSpectrumView));



	}

  // 开启声音波谱
	public void startSoundSpectrum() {

		if (soundSpectrumView == null) {
			return;
		}

		// The tag is the drawable id stored by setNavRightButton(R.id.play_button). A null tag
		// means the button was never set up, so nothing starts.
		Object tag = play_button.getTag();

		if (tag == null) {
			return;
		}

		// Unboxes the Integer tag; a tag of any other type would throw ClassCastException here.
		int playButtonBackgroundRid = (int) tag;

		// Example: tag == store_music_icon_btn_high hides the play button and starts the spectrum
		// in its place; any other drawable id leaves both as they are.
		if (playButtonBackgroundRid == R.drawable.store_music_icon_btn_high || playButtonBackgroundRid == R.drawable.store_music_icon_btn) {
			play_button.setVisibility(View.INVISIBLE);
			soundSpectrumView.start();
		}
	}

	public void stopSoundSpectrum() {
		if (soundSpectrumView == null) {
			return;
		}
		soundSpectrumView.stop();
	}


	protected void setListensers() {

		// Maps each nav view id to its hook. The search and clear buttons both call
		// onClickRightButton.
		m_onClicklistener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.search_button:
					onClickRightButton();
					break;
				case R.id.refresh_button:
					onClickRefreshButton();
					break;
				case R.id.history_button:
					onClickHistoryButton();
					break;
				case R.id.clear_button:
					onClickRightButton();
					break;
				case R.id.grid_button:
					// Toggles the grid and list pair before calling the hook: a grid click shows
					// the list button and hides the grid one, and a list click does the reverse.
					setNavRightButton(R.id.list_button);
					onClickRightGridButton();
					break;
				case R.id.list_button:
					setNavRightButton(R.id.grid_button);
					onClickRightListButton();
					break;
				case R.id.back_button:
					onClickBackButton();
					break;
				case R.id.clear_edit:
					onClickClearEditButton();
					break;
				case R.id.clear_ok:
					onClickClearOkButton();
					break;
				case R.id.sort_button:
					onClickSortButton();
					break;
				case R.id.class_clear_delete:
					onClickClearDeleteButton();
					break;
				case R.id.share_button:
					onClickShareButton();
					break;
				case R.id.xz_top_button:
					onClickDownloadButton();
					break;
				case R.id.play_button:
					onClickPlayButton();
					break;
				case R.id.play_history_button:
					onClickPlayHistoryButton();
					break;
				default:
					break;
				}
			}

		};

		// All fifteen views must exist in activity_base; a missing id gives null here and a
		// NullPointerException during onCreate.
		m_refresh_buttom.setOnClickListener(m_onClicklistener);
		m_history_buttom.setOnClickListener(m_onClicklistener);
		m_search_buttom.setOnClickListener(m_onClicklistener);
		m_clear_buttom.setOnClickListener(m_onClicklistener);
		m_grid_buttom.setOnClickListener(m_onClicklistener);
		m_list_buttom.setOnClickListener(m_onClicklistener);
		m_back_buttom.setOnClickListener(m_onClicklistener);
		m_clear_edit_buttom.setOnClickListener(m_onClicklistener);
		m_clear_ok_buttom.setOnClickListener(m_onClicklistener);
		m_clear_delete_buttom.setOnClickListener(m_onClicklistener);
		m_sort_buttom.setOnClickListener(m_onClicklistener);
		m_share_buttom.setOnClickListener(m_onClicklistener);
		xz_top_button.setOnClickListener(m_onClicklistener);
		play_button.setOnClickListener(m_onClicklistener);
		play_history_button.setOnClickListener(m_onClicklistener);

	}

	/**
	 * Changes the icon and reveals the xz_top_word label but not the button itself;
	 * setNavRightButton(R.id.xz_top_button) makes the button visible.
	 */
	protected void setXzTopButton(int r_id) {
		xz_top_button.setImageResource(r_id);
		findViewById(R.id.xz_top_word).setVisibility(View.VISIBLE);
	}

	protected void setContentTitle(int r_string) {
		m_navTitle.setText(r_string);
	}

	protected void setContentTitle(CharSequence title) {
		m_navTitle.setText(title);

	}

	/**
	 * Only shows views, apart from two cases: the grid and list pair swap visibility, and the
	 * clear button hides the logo and back button. Unknown ids are ignored.
	 */
	protected void setNavRightButton(int r_id) {
		switch (r_id) {
		case R.id.refresh_button:
			m_refresh_buttom.setVisibility(View.VISIBLE);
			break;
		case R.id.history_button:
			m_history_buttom.setVisibility(View.VISIBLE);
			break;
		case R.id.search_button:
			m_search_buttom.setVisibility(View.VISIBLE);
			break;
		case R.id.clear_button:
			m_clear_buttom.setVisibility(View.VISIBLE);
			m_navLogo.setVisibility(View.GONE);
			m_back_buttom.setVisibility(View.GONE);
			break;
		case R.id.grid_button:
			m_grid_buttom.setVisibility(View.VISIBLE);
			m_list_buttom.setVisibility(View.GONE);
			break;
		case R.id.list_button:
			m_grid_buttom.setVisibility(View.GONE);
			m_list_buttom.setVisibility(View.VISIBLE);
			break;
		case R.id.sort_button:
			m_sort_buttom.setVisibility(View.VISIBLE);
			break;
		case R.id.share_button:
			m_share_buttom.setVisibility(View.VISIBLE);
			break;
		case R.id.xz_top_button:
			xz_top_button.setVisibility(View.VISIBLE);
			break;
		case R.id.play_button:
			play_button.setVisibility(View.VISIBLE);
			// Stores the drawable id as the tag that startSoundSpectrum reads later.
			play_button.setTag(R.drawable.store_music_icon_btn_high);
			break;
		case R.id.play_history_button:
			play_history_button.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	// 设置分享按钮的背景图片
	protected void setShareButtonBg(int id) {
		m_share_buttom.setBackgroundResource(id);
	}

	protected void setNavBackButton(boolean b_flag) {
		if (b_flag) {
			// back按钮出来
			m_back_buttom.setVisibility(View.VISIBLE);
		} else {
			// back按钮消失
			m_back_buttom.setVisibility(View.GONE);
		}
	}

	protected void setNavLogo(boolean b_flag) {
		if (b_flag) {
			// 左logo出来
			m_navLogo.setVisibility(View.VISIBLE);
		} else {
			// 左logo消失
			m_navLogo.setVisibility(View.GONE);
		}
	}

	/**
	 * true puts the bar in editing state, showing the OK button in place of the edit button; false
	 * restores the edit button.
	 */
	protected void setNavClearButton(boolean b_flag) {
		if (b_flag) {
			m_clear_edit_buttom.setVisibility(View.GONE);
			m_clear_ok_buttom.setVisibility(View.VISIBLE);
		} else {
			m_clear_edit_buttom.setVisibility(View.VISIBLE);
			m_clear_ok_buttom.setVisibility(View.GONE);
		}
	}

	/**
	 * Double-press guard. Example: a first press at t=10000 ms shows the toast and records 10000;
	 * a press at 11500 (1500 ≤ 2000) runs the callback; a press at 12500 (2500 > 2000) shows the
	 * toast again and restarts the window. Because exitTime starts at 0, the first press always
	 * toasts.
	 */
	protected void PressBackExitApp(IcallExit iExit) {
		if (System.currentTimeMillis() - exitTime > 2000) {
			Toast.makeText(this, "再按一次返回键退出播放", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			try {
				// Any exception thrown by the callback is printed and swallowed.
				iExit.callback();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Implemented by callers of PressBackExitApp; callback may throw, and PressBackExitApp catches
	 * it.
	 */
	public interface IcallExit {
		public void callback() throws Exception;
	}

	/**
	 * Default back behaviour for every screen other than MainActivity and SettingActivity;
	 * subclasses override it to intercept back.
	 */
	protected void onClickBackButton() {
		finish();

	}

	/**
	 * The onClick* methods below do nothing by default; subclasses override only the buttons they
	 * reveal with setNavRightButton.
	 */
	protected void onClickRightButton() {

	}

	protected void onClickRefreshButton() {

	}

	protected void onClickHistoryButton() {

	}

	protected void onClickSortButton() {

	}

	protected void onClickClearEditButton() {

	}

	protected void onClickClearOkButton() {

	}


	// 删除按钮
	protected void onClickClearDeleteButton() {

	}

	protected void onClickRightGridButton() {

	}

	protected void onClickRightListButton() {

	}

	protected void onClickPlayHistoryButton() {

	}

	protected void onClickPlayButton() {

	}

	protected void onClickShareButton() {

	}

	protected void onClickDownloadButton() {

	}

	/**
	 * true shows content and hides the empty text. false hides the content and shows laststr in
	 * nothingTextView, and netFlag follows the same choice.
	 */
	protected void showview(boolean flag, String laststr) {
		if (flag) {
			netFlag = true;
			subclassCententView.setVisibility(View.VISIBLE);
			nothingTextView.setVisibility(View.GONE);
		} else {
			subclassCententView.setVisibility(View.GONE);
			nothingTextView.setVisibility(View.VISIBLE);
			nothingTextView.setText(laststr);
			netFlag = false;
		}

	}

	/**
	 * Reads the DataAdapter.ViewHolder that the adapter set as the item view's tag. An untagged
	 * view gives null, and a tag of any other type throws ClassCastException.
	 */
	protected JSONObject getJSONData(View itemView) {
		JSONObject currItem = null;
		DataAdapter.ViewHolder holder = (DataAdapter.ViewHolder) itemView.getTag();
		if (holder != null) {
			currItem = holder.curritem;
		}
		return currItem;
	}

	/**
	 * Returns -1 when the view carries no holder, so callers can tell an untagged view from a real
	 * position.
	 */
	protected int getPos(View itemView) {
		int pos = -1;
		DataAdapter.ViewHolder holder = (DataAdapter.ViewHolder) itemView.getTag();
		if (holder != null) {
			pos = holder.pos;
		}
		return pos;
	}

	/**
	 * Writes only when videoinfo is non-null and getUrl() is null; in every other case nothing
	 * happens. A new PlayHistoryDao is opened per call, and failures are logged, not rethrown.
	 */
	public void writeHistory(VideoInfo videoinfo) {
		if (videoinfo != null&&videoinfo.getUrl()==null) {
			try {
				PlayHistoryDao playDao = new PlayHistoryDao(this);
				int flags = videoinfo.getFlags();
				playDao.insertOrUpdate(videoinfo.getJsonObject(), flags);
				Log.e("写入状态", "成功--------" + videoinfo.getJsonObject());
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("写入状态", "失败");
			}
		}
	}

	/**
	 * Same rule and error handling as writeHistory, but the row goes to DownloadDao.
	 */
	public void writeDownload(VideoInfo videoinfo) {
		if (videoinfo != null&& videoinfo.getUrl()==null) {
			try {
				DownloadDao playDao = new DownloadDao(this);
				int flags = videoinfo.getFlags();
				playDao.insertOrUpdate(videoinfo.getJsonObject(), flags);
				Log.e("download写入状态", "成功--------" + videoinfo.getJsonObject());
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("download写入状态", "失败");
			}
		}
	}

	/**
	 * Returns null by default; subclasses may override it to supply parameters.
	 */
	public JSONObject getAsynLoadParam() {
		return null;
	}

	@Override
	public void refershItemImage(final View view, String obj, Bitmap icon,
			int imgtype) {
		try {
			ImageView img = null;
			if (view instanceof ImageView) {
				img = (ImageView) view;
			} else {
				img = (ImageView) view.findViewWithTag(obj);
				LogUtil.v("getview",obj+"");
			}
			if (img == null) {
				return;
			}
			if (icon != null) {
				// OutOfMemoryError is caught here so a bitmap that cannot be set is logged and
				// leaves the previous image in place.
				try {
				  img.setImageBitmap(icon);
				} catch (OutOfMemoryError e) {
				  LogUtil.e("refershItemImage",obj+e.toString());
				}
			}
		} catch (Exception e) {
			LogUtil.e("refershItemImage",obj+"");
		}
	}

	public View.OnClickListener getShare_onClicklistener() {
		return share_onClicklistener;
	}

	/**
	 * Each call stores the item and opens a new share dialog, so two calls open two dialogs.
	 */
	public void setShareItem(JSONObject data) {
		LogUtil.i("setShareItem====   " + data);
		this.shareItem = data;

		createShareDialog(data);
	}

	/**
	 * 从底部弹出分享对话框
	 */
	private void createShareDialog(final JSONObject json) {
		// Both flags are read from SharePersistent with default 0, which means shown. Example:
		// shareState=1 hides the Sina row, and txwbState=0 keeps the Tencent row. The two Weixin
		// rows are always shown.
		SharePersistent instance = SharePersistent.getInstance();
		// shareState==0表示允许新浪分享；shareState==1表示屏蔽新浪分享
		int shareState = instance.getInt(BaseActivity.this, "shareState", 0);
		// txwbState==0表示允许腾讯微博分享；txwbState==1表示屏蔽腾讯微博分享
		int txwbState = instance.getInt(BaseActivity.this, "txwbState", 0);

		RelativeLayout sinaLayout;
		RelativeLayout tencentLayout;
		RelativeLayout weixinLayout;
		RelativeLayout friendsLayout;
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setCanceledOnTouchOutside(true);
		// Content is set after show(): showing an AlertDialog installs its own layout, which would
		// replace a layout set beforehand.
		alertDialog.show();
		Window window = alertDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setContentView(R.layout.store_share_window);

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams lp = window.getAttributes();
		// Widens the dialog to the full display width so the sheet spans the bottom edge.
		lp.width = windowManager.getDefaultDisplay().getWidth(); // 设置宽度
		window.setAttributes(lp);

		sinaLayout = (RelativeLayout) window
				.findViewById(R.id.store_share_xinlang);

		if (shareState == 0) {
			sinaLayout.setVisibility(View.VISIBLE);
		} else {
			sinaLayout.setVisibility(View.GONE);
		}

		tencentLayout = (RelativeLayout) window
				.findViewById(R.id.store_share_txweibo);

		if (txwbState == 0) {
			tencentLayout.setVisibility(View.VISIBLE);
		} else {
			tencentLayout.setVisibility(View.GONE);
		}

		weixinLayout = (RelativeLayout) window
				.findViewById(R.id.store_share_weixin);
		friendsLayout = (RelativeLayout) window
				.findViewById(R.id.store_share_pengyou);

		sinaLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each row dismisses the dialog before sharing, so the share flow does not open
				// beneath it.
				alertDialog.dismiss();
				new ShareForSina(BaseActivity.this, json).doShare();
			}
		});

		tencentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				alertDialog.dismiss();
				new ShareForTencent(BaseActivity.this, json).doShare();
			}
		});

		weixinLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				alertDialog.dismiss();
				// Both Weixin rows use ShareForWeixin; this row passes 0 and the next row passes
				// 1.
				new ShareForWeixin(BaseActivity.this, json).doShare(0);
			}
		});

		friendsLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				alertDialog.dismiss();
				new ShareForWeixin(BaseActivity.this, json).doShare(1);
			}
		});

	}

	/**
	 * Looks up the cached default image using the drawable id written as a decimal string.
	 */
	protected Bitmap getBitmapFromDrawable(int drawableid) {
		return ApplicationCache.getinstance().getDefaultImgCache(
				drawableid + "");
	}
	/************************************************
	 * 底部弹出菜单 菜单项
	 *************************************************/
	private View view;
	private PopupWindow pop;
	/**
	 * The inflated layout goes into the view field, which onCreateOptionsMenu also uses as the
	 * anchor. The local pop hides the field, but onCreate assigns the returned instance to the
	 * field, so both refer to one window.
	 */
	public PopupWindow createWindow() {



		view = LayoutInflater.from(this).inflate(R.layout.meun, null);
		WindowManager windowManager=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width=windowManager.getDefaultDisplay().getWidth();
		final PopupWindow pop = new PopupWindow(this);
		pop.setContentView(view);
		pop.setWidth(width);
		pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.page_bg2));
		pop.setAnimationStyle(R.style.pop_anim);
		// 如果点击了popupwindow的外部，popupwindow也会消失
		pop.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_OUTSIDE reaches this listener because the window is outside-touchable.
				// Returning false in both branches lets the window go on handling the touch.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					pop.dismiss();
					return false;
				} else {
					return false;
				}
			}
		});

		GridView gridContacts = (GridView) view.findViewById(R.id.gridMenu);
		// 将GridView和数据适配器关联
		gridContacts.setAdapter(getAdapter());
		gridContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
									long id) {
				// Positions 0 to 5 follow the order of menu_name_array. Reordering either menu
				// array without changing these cases would make items run the wrong action. Every
				// item is counted before it acts.
				switch (position) {
					case 0:
						// 分享设置
						GSCountUtils.CountClickWithoutCategory("分享设置", "更多", BaseActivity.mBaseActivity);
						Intent shareSettingIntent = new Intent(BaseActivity.this,ShareSettingActivity.class);
						startActivity(shareSettingIntent);
						overridePendingTransition(R.anim.fade, R.anim.hold);
						break;
					case 1:
						// 清除缓存
						GSCountUtils.CountClickWithoutCategory("清除缓存", "更多", BaseActivity.mBaseActivity);
						DeleteCache();
						break;
					case 2:
						// 二维码名片
						GSCountUtils.CountClickWithoutCategory("二维码名片", "更多", BaseActivity.mBaseActivity);
						Intent cardIntent = new Intent(BaseActivity.this,CardActivity.class);
						startActivity(cardIntent);
						overridePendingTransition(R.anim.fade, R.anim.hold);
						break;
					case 3:
						// 检查更新
						GSCountUtils.CountClickWithoutCategory("检查更新", "更多", BaseActivity.mBaseActivity);
						// Inherited from VersionCheckActivity; true is passed for a check started
						// by the user from the menu.
						BeginCheckVersion(true);
						break;
					case 4:
						// 关于
						GSCountUtils.CountClickWithoutCategory("关于", "更多", BaseActivity.mBaseActivity);
						Intent aboutIntent = new Intent(BaseActivity.this,AboutActivity.class);
						startActivity(aboutIntent);
						overridePendingTransition(R.anim.fade, R.anim.hold);
						break;
					case 5:
						// 二维码， 扫一扫
						GSCountUtils.CountClickWithoutCategory("扫一扫", "更多", BaseActivity.mBaseActivity);
						Intent scanIntent = new Intent(BaseActivity.this,CaptureActivity.class);
						startActivity(scanIntent);
						break;

				}
				// Runs after every item, including one outside 0 to 5, so the menu always closes
				// after a tap.
				pop.dismiss();
			}

		});
		gridContacts.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The menu key closes the popup while the grid has focus. Returning false lets the
				// key event continue.
				if ((keyCode == KeyEvent.KEYCODE_MENU)
						&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
					pop.dismiss();
				}
				return false;
			}
		});
		return pop;
	}

	// 菜单数据：每一项都是一个HashMap，保存菜单图标和标题
	private SimpleAdapter getAdapter(){
		ArrayList<HashMap<String, Object>> array = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < menu_name_array.length; i++) {
			HashMap<String, Object> hMap = new HashMap<String, Object>();
			hMap.put("itemImage", menu_image_array[i]);
			hMap.put("itemName", menu_name_array[i]);
			array.add(hMap);
		}
		SimpleAdapter simperAdapter = new SimpleAdapter(this, array,R.layout.meun_item, new String[] { "itemImage", "itemName" },
				new int[] { R.id.menuIcon, R.id.menuTitle });
		return simperAdapter;
	}
	// 菜单项数组
	String[] menu_name_array = { "分享设置", "清空缓存", "二维码名片", "检查更新", "关于","扫一扫" };
	int[] menu_image_array = { R.drawable.menu_share_button,R.drawable.menu_clear_button, R.drawable.menu_card_button,R.drawable.menu_check_button,R.drawable.menu_about_button,R.drawable.menu_sweep_button};
	Animation animation2=null;
	/************************************************
	 * 菜单项
	 *************************************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each menu press toggles the popup: a hidden popup is shown at the bottom, and a shown
		// one is dismissed. Returning false keeps the system options menu from appearing.
		super.onCreateOptionsMenu(menu);
		// 展示Menu
		if (!pop.isShowing()) {
			pop.setAnimationStyle(R.style.pop_anim);
			pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
			pop.update();
		} else {
			pop.dismiss();
		}

		return false;
	}

	/***************************************
	 * 清空缓存
	 ***************************************/

	private Handler mHandler;
	private Thread threaddelete;

	/**
	 * The dialog cannot be cancelled and stays up until the worker reports. The Handler is created
	 * on the UI thread before the thread starts, so the worker always has a target for its result.
	 */
	void DeleteCache() {
		dialog = new MyDialog(BaseActivity.this, "正在清空缓存");
		dialog.setCancelable(false);
		dialog.show();
		// 先创建Handler，删除线程结束时才能发送消息
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 3 is sent after the deletion succeeds and 4 after an exception; both close the
				// dialog and differ only in the toast.
				if (msg.what == 3) {

					dialog.dismiss();
					Toast.makeText(BaseActivity.this, "缓存已经清空",
							Toast.LENGTH_SHORT).show();
				} else if (msg.what == 4) {
					dialog.dismiss();
					Toast.makeText(BaseActivity.this, "缓存清除失败",
							Toast.LENGTH_SHORT).show();
				}
				super.handleMessage(msg);
			}
		};
		threaddelete = new Threaddelete();
		threaddelete.start();
	}

	// 清空缓存
	class Threaddelete extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				// Removes the files under the img folder of the BRILERIO directory on external
				// storage. Any exception becomes message 4, so the UI never waits forever.
				String SDCARD_PATH = Environment.getExternalStorageDirectory()+ "/BRILERIO/img";
				FileUtils.deleteAllFiles(SDCARD_PATH);
				Message msg = new Message();
				msg.what = 3;
				mHandler.sendMessage(msg);
			} catch (Exception e) {
				mHandler.sendEmptyMessage(4);
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on to UMShareAPI so that share flows started from this activity receive
		// their callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Both DownloaderDelegate callbacks do nothing by default; subclasses override them to react
	 * to downloads.
	 */
	@Override
	public void startDownLoadTask() {

	}

	@Override
	public void downLoadfinish(ResultData downloadcontent) {

	}

}
