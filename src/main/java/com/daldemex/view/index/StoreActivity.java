/*
 * Runs the store's main screen, which has a left fragment (gallery, promotions, recommendations,
 * new releases) and a right fragment (composers, categories and a paged music list) in one
 * container. Every network call goes through onHttpRequest with a CALLBACK_TYPE code, and
 * onHttpSuccess or onHttpFailure routes the reply to the matching fragment by that same code. A
 * service setting fetched on resume (msLibraryService) decides whether the right list uses the
 * single-track request or the right-side recommendation request. The list pages in windows of
 * rPageNo items kept in rStartNo/rEndNo. When launched with action "mymusic", the left fragment is
 * skipped and the right side opens directly.
 */
package com.daldemex.view.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brilerio.R;
import com.brilerio.activity.TabBarActivityGroup;
import com.daldemex.Config;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.ServiceEntity;
import com.daldemex.module.entity.ShoppingCartQueryEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.daldemex.view.search.SearchActivity;
import com.daldemex.view.shoppingcart.ShopCartActivity;
import com.daldemex.view.usercenter.UserCenterActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 商城主页面
 */
public class StoreActivity extends BaseActivity {
	/**
	 * Read from the Intent in initParams. onResume may reset it to null, or back to "mymusic",
	 * before refetching the service setting, and the service callback checks it.
	 */
	private String action;


	private String composerId;// 选中的演奏家id
	private String musicCategoryId;// 选中的分类id

	private StoreLeftFragment leftFragment;// 左边碎片
	private StoreRightFragment rightFragment;// 右边碎片

	private SharePersistent persistent = SharePersistent.getInstance();
	private RelativeLayout bg;
	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	private FrameLayout frameLayout;
	private ImageView guideImage;
	/**
	 * Set true in every onResume and false when the left tab is clicked. Together with
	 * clickRightTag, it decides whether the right list reloads and whether the service callback
	 * reopens the right tab.
	 */
	private boolean resumeFlag;
	private boolean clickRightTag;

	/**
	 * These codes are passed to HttpTask and switched on in both callbacks, so each value must
	 * stay unique.
	 */
	public static final int CALLBACK_TYPE_GALLERY = 1;// 滚动图片
	public static final int CALLBACK_TYPE_SINGLE = 2;// 单曲
	public static final int CALLBACK_TYPE_COMPOSER = 3;// 演奏家
	public static final int CALLBACK_TYPE_CATEGORY = 4;// 分类
	public static final int CALLBACK_TYPE_SALE_PROMOTION = 5;// 左侧促销
	public static final int CALLBACK_TYPE_RECOMMEND = 6;// 左侧推荐
	public static final int CALLBACK_TYPE_NEW_SHELVES = 7;// 新品上架
	public static final int CALLBACK_TYPE_MUSIC_SERVICE = 8;// 获取单曲服务配置
	public static final int CALLBACK_TYPE_QUERY_SHOPCAR_NUM = 9;// 查询购物车数量
	public static final int CALLBACK_TYPE_MS_RECOMMEND = 10;// 右侧推荐

	/**
	 * The right list requests the items from rStartNo to rEndNo, e.g. the first page is 0–20, the
	 * next is 20–40, and a failure rolls back one page.
	 */
	private int rStartNo = 0;// 右侧加载的起始条数
	public static final int rPageNo = 20;
	private int rEndNo = rPageNo;
	/**
	 * Static and shared by all instances. It records whether SINGLE or MS_RECOMMEND last loaded
	 * the right list, and stays -1 until one succeeds.
	 */
	public static int RIGHT_DATA_TYPE = -1;
	/**
	 * Stays empty until the service response arrives; the value "1" selects single-track requests
	 * for the right list.
	 */
	private String msLibraryService = "";// 单曲服务配置
	/**
	 * Holds "mymusic" when launched with that action and is empty otherwise; empty means the left
	 * sections are requested on resume.
	 */
	private String myMusic = "";
	/**
	 * Set by the four-argument initRightData. The value 2 makes the next service response reopen
	 * the right tab once and then resets it to 0.
	 */
	private int mType;// 点击曲库时的 标记

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (ExpandTimeRecorder.getInstance().isFastClick(v)) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_main_activity);
		mpm.setMusicStorePage(true);
		findViews();
		setListeners();
		initTopLayout();
		// initParams must run before the action check below, and findViews before setBigImg, which
		// uses bg.
		initParams();
		setBigImg();
		if (!"mymusic".equals(action)) {// 我的音乐
			initLeftFragment();
		}
		initRightFragment();
	}

	@Override
	public void onBackPressed() {
		// Leaving the store pauses playback and clears the store-page flag before returning to the
		// tab bar.
		if (mpm.isPlaying()) {
			mpm.pause();
		}
		mpm.setMusicStorePage(false);
		finishActivity();
		System.gc();
	}

	@Override
	protected void finishActivity() {
		// The tab bar activity is started before this one finishes, so each exit through
		// finishActivity lands there.
		startActivity(new Intent(this, TabBarActivityGroup.class));
		super.finishActivity();
	}

	/**
	 * 初始化参数
	 */
	private void initParams() {
		action = getIntent().getAction();
		if ("mymusic".equals(action)) {
			myMusic = action;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Config.clear();
		resumeFlag = true;
		// The service setting is refetched when still unknown or when the action is "pay". The
		// action is first restored to "mymusic" (or null otherwise), so that the response reopens
		// the right tab only in my-music mode.
		if (StringUtils.isBlank(msLibraryService) || "pay".equals(action)) {
			action = null;
			if (!"".equals(myMusic)) {
				action = myMusic;
			}
			onHttpRequest(false, CALLBACK_TYPE_MUSIC_SERVICE);// 先判断是否是单曲版本
		}
		// The cart badge is set with 0 first and then updated when the cart query below succeeds.
		setShopCarNum(0, true, 0);
		if (playerAudioNumberView != null) {
			playerAudioNumberView.setVisibility(View.VISIBLE);
			if (mpm.getMusicInfo() != null) {
				playerAudioNumberView.setText(mpm.getMusicInfo().getAudioNumber());
			}
		}
		onHttpRequest(false, CALLBACK_TYPE_QUERY_SHOPCAR_NUM);
		if ("".equals(myMusic)) {
			onHttpRequest(false, CALLBACK_TYPE_SALE_PROMOTION);// 促销
			onHttpRequest(false, CALLBACK_TYPE_RECOMMEND);// 推荐
			onHttpRequest(false, CALLBACK_TYPE_NEW_SHELVES);// 上新
		}
	}

	/**
	 * 初始化左侧碎片
	 */
	private void initLeftFragment() {
		leftFragment = new StoreLeftFragment();
		addFragment(leftFragment, R.id.store_fragment);
		onHttpRequest(true, CALLBACK_TYPE_GALLERY);// 滚动图片：专辑和单曲
		// onCreate runs before onResume, so on first creation only the gallery is requested here
		// and onResume fetches the rest. When the fragment is created later from the left tab in
		// my-music mode, onResume has skipped these sections, so they are requested here.
		if (resumeFlag) {
			onHttpRequest(false, CALLBACK_TYPE_SALE_PROMOTION);// 促销
			onHttpRequest(false, CALLBACK_TYPE_RECOMMEND);// 推荐
			onHttpRequest(false, CALLBACK_TYPE_NEW_SHELVES);// 上新
		}
	}

	/**
	 * 初始化右侧碎片
	 */
	private void initRightFragment() {
		rightFragment = new StoreRightFragment();
		addFragment(rightFragment, R.id.store_fragment);
		// The right fragment stays hidden unless in my-music mode, but composers are fetched now
		// either way.
		if (!"mymusic".equals(action)) {
			hideFragment(rightFragment);
		}
		onHttpRequest(false, CALLBACK_TYPE_COMPOSER);// 初始化获取演奏家数据
	}

	/**
	 * 获取单曲或者推荐音乐数据
	 */
	private void initRightData() {
		// Reduces to resumeFlag || !clickRightTag: the list reloads on the first right-tab open or
		// after a resume, and not on plain tab switching.
		if (resumeFlag || (!resumeFlag && !clickRightTag)) {
			if ("1".equals(msLibraryService)) {// 单曲数据
				onHttpRequest(true, CALLBACK_TYPE_SINGLE);
			} else {// 推荐
				onHttpRequest(true, CALLBACK_TYPE_MS_RECOMMEND);
			}
		}
	}

	/**
	 * 初始化最顶部显示标题和按钮
	 */
	private void initTopLayout() {
		showIndexTitle(getResources().getString(R.string.store_index_title));
		setTopRightBtn1(R.drawable.store_music_icon_btn_high);
		setTopRightBtn2(R.drawable.store_car_2);
		setTopRightBtn3(R.drawable.store_top_acount);
		setTopRightBtn4(R.drawable.store_search);
	}

	@Override
	protected void onClickTopRightBtn1() {
		startActivity(new Intent(this, MusicPlayerActivity.class));
	}

	@Override
	protected void onClickTopRightBtn2() {
		UserEntity user = SQLite.queryUser();
		if (user != null) {
			// The cart opens only when the stored mobile number has at least 11 characters; with a
			// shorter one the click does nothing.
			if (user.getMobile().length() >= 11) {
				startActivity(new Intent(this, ShopCartActivity.class));
			}
		} else {// 未登录
			ShowDialogUtils.showUserTipsDialog(this, R.string.store_please_login_again, 1);
		}
	}

	@Override
	protected void onClickTopRightBtn3() {
		startActivity(new Intent(this, UserCenterActivity.class));
	}

	@Override
	protected void onClickTopRightBtn4() {
		startActivity(new Intent(this, SearchActivity.class));
	}

	@Override
	protected void onClickLeftTag() {
		super.onClickLeftTag();
		// Created lazily when the screen was opened in my-music mode.
		if (leftFragment == null) {
			initLeftFragment();
		}
		setBottomMusicPlay(View.GONE);
		hideFragment(rightFragment);
		showFragment(leftFragment);
		// Cleared so that a later service response does not reopen the right tab over the left
		// one.
		resumeFlag = false;
	}

	@Override
	protected void onClickRightTag() {
		super.onClickRightTag();
		setBottomMusicPlay(View.VISIBLE);
		// The fragment receives the service setting before initRightData, which chooses the list
		// request from that same value.
		rightFragment.setIsService(msLibraryService);
		rightFragment.initServiceConfig();
		initRightData();
		clickRightTag = true;
		hideFragment(leftFragment);
		showFragment(rightFragment);
		// Categories are requested when none have loaded yet, or on the first right-tab open after
		// a resume.
		if (rightFragment.getCategoryNum() < 1 || resumeFlag) {// 如果之前没有成功获取到分类时
			onHttpRequest(false, CALLBACK_TYPE_CATEGORY);
		}
	}

	@Override
	protected void onHttpRequest(boolean showLoading, int type) {
		super.onHttpRequest(showLoading, type);
		// Each branch fills params for its endpoint and passes the type on, so the reply comes
		// back to the callbacks under the same code.
		HttpParams params = new HttpParams(this);
		switch (type) {
		case CALLBACK_TYPE_GALLERY:
			HttpTask.getGalleryData(params, type);
			break;
		case CALLBACK_TYPE_SINGLE:// 单曲
			params.put("startNo", rStartNo + "");// 起始条数
			params.put("endNo", "" + rEndNo);// 结束条数
			params.put("dataSort", "6");// 默认排序
			// The filters are sent only when set; callers turn "-1" into "", which counts as blank
			// here.
			if (!StringUtils.isBlank(musicCategoryId)) {
				params.put("musicCategoryId", musicCategoryId);// 分类id
			}
			if (!StringUtils.isBlank(composerId)) {
				params.put("composerId", composerId);// 演奏家id
			}
			HttpTask.getSinglelistData(params, type);
			break;
		case CALLBACK_TYPE_MUSIC_SERVICE:
			HttpTask.getMusicSingleLibraryService(params, type);
			break;
		case CALLBACK_TYPE_COMPOSER:
			HttpTask.getComposerListData(params, type);
			break;
		case CALLBACK_TYPE_CATEGORY:
			HttpTask.getMusicCategoryData(params, type);
			break;
		case CALLBACK_TYPE_SALE_PROMOTION:// 左侧促销
			// Each left section asks for the fixed window 0–3 with dataType "1".
			params.put("dataType", "1");
			params.put("startNo", "0");
			params.put("endNo", "3");
			HttpTask.getSalesPromotion(params, type);
			break;
		case CALLBACK_TYPE_RECOMMEND:// 左侧推荐
			params.put("positionType", "2");
			params.put("dataType", "1");
			params.put("startNo", "0");
			params.put("endNo", "3");
			HttpTask.getRecommendData(params, type);
			break;
		case CALLBACK_TYPE_NEW_SHELVES:// 左侧新上架
			params.put("dataType", "1");
			params.put("startNo", "0");
			params.put("endNo", "3");
			params.put("dataSort", "1");// 默认排序
			params.put("dataSortAorB", "2");// 降序
			HttpTask.getMusicPackage(params, type);
			break;
		case CALLBACK_TYPE_MS_RECOMMEND:// 右侧推荐
			params.put("positionType", "2");
			// Unlike the left recommendations, this uses dataType "2" and the paging window.
			params.put("dataType", "2");
			params.put("startNo", rStartNo + "");// 起始条数
			params.put("endNo", "" + rEndNo);// 结束条数
			HttpTask.getRecommendData(params, type);
			break;
		case CALLBACK_TYPE_QUERY_SHOPCAR_NUM:
			HttpTask.queryShopCarInfo(params, type);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onHttpFailure(int type) {
		switch (type) {
		case CALLBACK_TYPE_GALLERY:
			super.onHttpFailure(type);
			leftFragment.httpFailure(type);
			break;
		case CALLBACK_TYPE_SINGLE:
		case CALLBACK_TYPE_MS_RECOMMEND:// 右侧：请求失败时 返回上页
			// Steps the window back one page, e.g. 40–60 becomes 20–40. A start below 1 resets it
			// to the first page, 0–20.
			if (rStartNo > 0) {
				rStartNo = rStartNo - rPageNo;
				rEndNo = rEndNo - rPageNo;
			}
			if (rStartNo < 1) {
				rStartNo = 0;
				rEndNo = rPageNo;
			}
			super.onHttpFailure(type);
			rightFragment.httpFailure(type);
			break;
		case CALLBACK_TYPE_COMPOSER:
		case CALLBACK_TYPE_CATEGORY:
			rightFragment.httpFailure(type);
			break;
		case CALLBACK_TYPE_SALE_PROMOTION:// 左侧促销
		case CALLBACK_TYPE_RECOMMEND:// 左侧推荐
		case CALLBACK_TYPE_NEW_SHELVES:// 左侧新上架
			leftFragment.httpFailure(type);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onHttpSuccess(String result, int type) {
		switch (type) {
		case CALLBACK_TYPE_GALLERY:
			super.onHttpSuccess(result, type);
			leftFragment.loadGallery(result, true);
			break;
		case CALLBACK_TYPE_SINGLE:
		case CALLBACK_TYPE_MS_RECOMMEND:// 右侧单曲或推荐
			super.onHttpSuccess(result, type);
			// The current start offset is passed along with the result, so the fragment knows
			// which page the data belongs to.
			RIGHT_DATA_TYPE = type;
			rightFragment.loadMusicSingle(result, rStartNo);
			break;
		case CALLBACK_TYPE_MUSIC_SERVICE:
			msLibraryService = JsonAPI.getMsLibraryService(result);
			// The setting is kept both in the field and in preferences under
			// "STORE_ALL_MUSIC_SERVICE". The three checks below are independent, so one response
			// can call onClickRightTag more than once.
			persistent.putString(this, "STORE_ALL_MUSIC_SERVICE", msLibraryService);
			if ("mymusic".equals(action)) {// 进入我的音乐
				onClickRightTag();
			}
			if (mType == 2) {// 点击曲库 ：之后的步骤与onClickRightTag相同
				mType = 0;
				onClickRightTag();
			}
			if (clickRightTag && resumeFlag) {// 进入界面点击了曲库
				onClickRightTag();
			}
			break;
		case CALLBACK_TYPE_COMPOSER:
			rightFragment.loadComposer(result);
			break;
		case CALLBACK_TYPE_CATEGORY:
			rightFragment.loadMusicCategory(result);
			break;
		case CALLBACK_TYPE_SALE_PROMOTION:// 左侧促销
			leftFragment.loadSalePromotion(result, true);
			break;
		case CALLBACK_TYPE_RECOMMEND:// 左侧推荐
			leftFragment.loadRecommend(result, true);
			break;
		case CALLBACK_TYPE_NEW_SHELVES:// 左侧新上架
			leftFragment.loadNewShelves(result, true);
			break;
		case CALLBACK_TYPE_QUERY_SHOPCAR_NUM:
			String resultStatus = JsonAPI.getResultStatus(result);
			// Status "100009" deletes the stored user and returns without updating the cart badge.
			if ("100009".equals(resultStatus)) {
				SQLite.deleteAll(UserEntity.class);
				return;
			}
			if ("100002".equals(resultStatus)) {// 在其他设备登录
				persistent.putBoolean(this, "STORE_IS_FROM_DIALOG", true);
				ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_other_equipment, 11);
				SQLite.deleteAll(UserEntity.class);
				return;
			}
			ShoppingCartQueryEntity entity = JsonAPI.getShoppingCartList(result);
			if (entity != null) {
				List<MusicSingleEntity> mList = entity.getMusicList();// 单曲
				List<MusicPackageEntity> pList = entity.getMusicPackageList();// 音乐包
				List<ServiceEntity> sList = entity.getMusicServiceList();// 服务
				// The total is the sum of the non-null lists, e.g. 2 singles, 1 package and a null
				// service list give 3.
				int total = 0;
				if (mList != null) {
					total = total + mList.size();
				}
				if (pList != null) {
					total = total + pList.size();
				}
				if (sList != null) {
					total = total + sList.size();
				}
				setShopCarNum(total, false, 0);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 按分类和演奏家重新加载右侧数据，"-1" 表示不筛选
	 */
	public void initRightData(String musicCategoryId, String composerId, int mType, int filter) {
		if ("-1".equals(musicCategoryId)) {
			musicCategoryId = "";
		}
		if ("-1".equals(composerId)) {
			composerId = "";
		}
		// A new filter always restarts at the first page, 0–20.
		this.rStartNo = 0;
		this.rEndNo = rPageNo;
		this.composerId = composerId;
		this.musicCategoryId = musicCategoryId;
		this.mType = mType;

		if (StringUtils.isBlank(msLibraryService)) {
			// The response arrives later, so the choice below still sees the blank value and sends
			// the recommendation request.
			onHttpRequest(false, CALLBACK_TYPE_MUSIC_SERVICE);// 先判断是否是单曲版本
		}
		if ("1".equals(msLibraryService) && mType == 2) {
			onHttpRequest(true, CALLBACK_TYPE_SINGLE);
		} else {
			onHttpRequest(true, CALLBACK_TYPE_MS_RECOMMEND);// 其他用这个
		}
		// 如果过滤筛选
		if (filter == 1) {
			onHttpRequest(false, CALLBACK_TYPE_CATEGORY);
			onHttpRequest(false, CALLBACK_TYPE_COMPOSER);
		}
	}

	@Override
	protected void findViews() {
		super.findViews();
		bg = (RelativeLayout) findViewById(R.id.my_content_view);
	}

	/**
	 * 设置背影大图片
	 */
	private void setBigImg() {
		Bitmap bmp = CommonUtils.readBitMap(this, R.drawable.store_bg);
		// API 16 and later use setBackground; older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			bg.setBackground(new BitmapDrawable(bmp));
		} else {
			bg.setBackgroundDrawable(new BitmapDrawable(bmp));
		}
	}

	@Override
	protected void setListeners() {
		super.setListeners();
	}

	public void loadMoreRightData(String musicCategoryId, String composerId, int type) {

		if ("-1".equals(musicCategoryId)) {
			musicCategoryId = "";
		}
		if ("-1".equals(composerId)) {
			composerId = "";
		}
		// Advances one page from the previous end, e.g. 0–20 becomes 20–40; this request shows no
		// loading indicator.
		this.rStartNo = rEndNo;
		this.rEndNo = rStartNo + rPageNo;
		this.composerId = composerId;
		this.musicCategoryId = musicCategoryId;

		if ("1".equals(msLibraryService) && type == 2) {
			onHttpRequest(false, CALLBACK_TYPE_SINGLE);
		} else {
			onHttpRequest(false, CALLBACK_TYPE_MS_RECOMMEND);// 其他用这个
		}
	}

	@Override
	protected void onDestroy() {
		// Here the store-page flag is cleared only when music was playing.
		if (mpm.isPlaying()) {
			mpm.pause();
			mpm.setMusicStorePage(false);
		}
		super.onDestroy();
		System.gc();
	}

	/**
	 * 创建指导页
	 *
	 * @param flag
	 *            标记引导界面的唯一标识
	 */
	private void addGuideStoreImage(final String flag, int resId) {
		// Adds a full-screen image over the content at most once per flag. It returns early when
		// the content view is missing, the flag is already stored, the parent is not a FrameLayout
		// or resId is 0.
		View contentView = getWindow().getDecorView().findViewById(R.id.my_content_view);
		if (contentView == null) {
			return;
		}
		if (persistent.getBoolean(this, flag, false)) {
			return;
		}
		ViewParent parent = contentView.getParent();
		if (parent instanceof FrameLayout) {
			frameLayout = (FrameLayout) parent;
		} else {
			return;
		}
		if (resId == 0) {
			return;
		}
		guideImage = new ImageView(this);// 获取到的resId即是ID值
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		guideImage.setLayoutParams(params);
		guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
		guideImage.setImageResource(resId);
		guideImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping removes the overlay and stores the flag as true, so that flag's image is
				// not added again.
				frameLayout.removeView(guideImage);
				persistent.putBoolean(getApplicationContext(), flag, true);
			}
		});
		frameLayout.addView(guideImage);

	}

	public boolean isAllMusic() {
		return TextUtils.isEmpty(msLibraryService) && "1".equals(msLibraryService);
	}
}
