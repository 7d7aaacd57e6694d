/*
 * Shows the detail page for a music-hall album: a banner, a brief text and a list of programs,
 * each of which can be played or shared. When onserviceBinded runs, it takes the item stored in
 * Const.G_Bundle, works out a data URL and starts a download. downLoadfinish then gets both the
 * parsed list (type 2) and banner images (type 3). The list result fills m_data, m_main_data and
 * m_header_data, which the share builders, the adapter and every click listener read later. A
 * ViewFlipper swaps the list page and the brief page using 3D rotations centred on the screen.
 */
package com.brilerio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brilerio.R;
import com.brilerio.activity.player.NCPAPlayer;
import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.DataAdapter;
import com.brilerio.custom.CustomImgLoadListener;
import com.brilerio.custom.Rotate3D;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.file.FileUtils;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.NcpaDetailParser;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @description NCPA详细列表
 */
public class NcpaDetailActivity extends BaseActivity {

	private ImageView bannerImg;// 类型图片
	private ImageView about_btn;// 介绍按钮
	private ListView listView;// 列表
	/**
	 * Filled from the "list" array of the parsed result; the item-click position indexes straight
	 * into it.
	 */
	private JSONArray m_data;// 节目列表源数据
	/**
	 * The "video" object of the result, with DetailURL and pid copied in from "main" when "main"
	 * has content.
	 */
	private JSONObject m_header_data;// 头部标题数据
	private CustomImgLoadListener m_customImgLoadListener; // 图片加载反射机制
	private static final String TAG = "NcpaDetailActivity";
	private String jsonUrl;
	private JSONObject m_item;// 传递过来的参数
	String headerImg_picurl = "";// 文件url
	private Button share_btn;// 顶部布局分享按钮
	private ViewFlipper viewflipper;// 转播视图
	private ImageView pre_btn;// 返回按钮
	Animation animationback, animationfront;// 图片放大缩小转播效果
	private JSONObject shareObject;// 分享信息
	private ImageView paly_btn;// 直播按钮
	private TextView text_brief;// 节目简介
	private String brief;// 简介信息
	private RelativeLayout viewflipper1;// 节目列表
	private RelativeLayout viewflipper2;// 节目简介
	private View centerView;// 显示界面
	/**
	 * The "main" object of the result; it stays null until a download succeeds, which is why the
	 * play and share handlers check it first.
	 */
	private JSONObject m_main_data;// 播放需要的数据
	private ImageView topShare;// 详细分享顶部的分享按钮
	private Bitmap banner_bitmap;// 头部图片
	private static final String SHARE_URL = "http://m.video-share.example/dcy/video/index.shtml?vide_id=";// 视频详细URL
	private String contenTitle;// ItemTitle
	private JSONObject h_item;
	private AdapterView.OnItemClickListener m_onItemClickListener = null;// ListView列表点击事件监听
	private AdapterDictionary.VideoListDic videoListDic = new AdapterDictionary.VideoListDic();// 列表元素控件ID
	private Rotate3D lQuest1Animation;// 向左翻转方法
	private Rotate3D lQuest2Animation;// 向左翻转方法
	private Rotate3D rQuest1Animation;// 向右翻转方法
	private Rotate3D rQuest2Animation;// 向右翻转方法
	private DataAdapter adapter;// 自定义适配器
	/**
	 * These defaults are replaced in initAnimation by half the screen width and height.
	 */
	private int mCenterX = 460;// 分辨率转换中心点
	private int mCenterY = 240;// 分辨率转换中心点

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavBackButton(true);
		setContentTitle(R.string.ncpa);// 设置顶部标题
		animationback = AnimationUtils.loadAnimation(this, R.anim.back_scale);// 初始化动画效果
		animationfront = AnimationUtils.loadAnimation(this, R.anim.front_scale);
		// Must run before any flip, because the about and back handlers use the four rotations it
		// builds.
		initAnimation();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected View setContentView() {
		centerView = inflater.inflate(R.layout.activity_ncpadetail, null);
		return centerView;
	}

	/**
	 * @description 找到界面上的控件
	 */
	@Override
	protected void findViews() {
		super.findViews();
		pre_btn = (ImageView) findViewById(R.id.pre_btn);
		topShare = (ImageView) findViewById(R.id.mian_sharebtn);
		bannerImg = (ImageView) findViewById(R.id.level2_pages_banner);
		paly_btn = (ImageView) findViewById(R.id.level2_pages_channel);
		about_btn = (ImageView) findViewById(R.id.about_btn);
		listView = (ListView) findViewById(R.id.column_twolevel_listview);
		share_btn = (Button) findViewById(R.id.share_button);
		text_brief = (TextView) findViewById(R.id.about_words_detail);
		viewflipper = (ViewFlipper) findViewById(R.id.viewflipper);
		viewflipper1 = (RelativeLayout) findViewById(R.id.viewflipper1);
		viewflipper2 = (RelativeLayout) findViewById(R.id.viewflipper2);
		// A value of 0 tells each ViewGroup not to keep child drawing caches after animations or
		// scrolling.
		viewflipper.setPersistentDrawingCache(0);
		viewflipper1.setPersistentDrawingCache(0);
		viewflipper2.setPersistentDrawingCache(0);
	}

	/**
	 * @description 初始化相关数据
	 */
	@Override
	protected void onserviceBinded() {
		m_item = (JSONObject) Const.G_Bundle.getAttribute(getClass(), "item");
		if (m_item != null) {// UI控件上是否有传递过来的参数
			// Downloads again only when no URL is held yet, the item points to a different
			// DetailURL, or no list has arrived, so coming back with the same item skips the
			// request.
			if (jsonUrl == null || jsonUrl == ""
					|| !jsonUrl.equals(m_item.optString("DetailURL"))
					|| m_data == null) {// 如果有了就不重新加载数据
				// DetailURL takes priority; if it is empty, the album URL is used instead and the
				// title comes from video_album_logo.
				jsonUrl = m_item.optString("DetailURL");//判断字段根据不同的详细请求不同数据
				if(TextUtils.isEmpty(jsonUrl)){
					jsonUrl = m_item.optString("video_album_url");
					// Every "shtml" in the string is replaced, so "album/12.shtml" becomes
					// "album/12.xml".
					if(jsonUrl.endsWith(".shtml")){
						jsonUrl = jsonUrl.replaceAll("shtml", "xml");
					}
					Logger.e("TAG", jsonUrl);
					contenTitle = m_item.optString("video_album_logo");//获取item的标题
					startDownLoadTask();// 开始数据下载
				}else{
					Logger.e("TAG", jsonUrl);
					if(jsonUrl.endsWith(".shtml")){
						jsonUrl = jsonUrl.replaceAll("shtml", "xml");
					}
					contenTitle = m_item.optString("title");//获取item的标题
					startDownLoadTask();// 开始数据下载
				}
			}
		}
	}

	@Override
	public void startDownLoadTask() {
		try {
			showWaitingDialog();
			RequestData data = new RequestData();
			// Type 2 marks the list request; downLoadfinish picks its case by this number.
			data.setDataType(2);
			data.setXmlParser(new NcpaDetailParser());
			data.setDataURL(jsonUrl);
			DownLoadService.doWork(data, NcpaDetailActivity.this);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("error", "error");
		}

	}

	@Override
	public void downLoadfinish(ResultData data) {
		// The result carries the request's type: 2 for the list request made in startDownLoadTask,
		// 3 for image requests such as the banner one in initializeAdapter.
		switch (data.getResultType()) {
		case 2:
			if (data.getResultState() != -1) {
				Logger.e("TAG", "" + data);
				JSONObject jsonobject = data.getResultJson();
				try {
					// getJSONArray and getJSONObject throw if "list", "main" or "video" is
					// missing; the catch below then shows the no-data message.
					m_data = jsonobject.getJSONArray("list");
					m_main_data = jsonobject.getJSONObject("main");
					m_header_data = jsonobject.getJSONObject("video");
					// Copies the play URL and pid from "main" onto the header, so that the share
					// object built next can see them; getString throws here if either key is
					// missing.
					if (m_main_data != null && m_main_data.length() != 0) {
						m_header_data.put("DetailURL", m_main_data.getString("DetailURL"));
						m_header_data.put("pid", m_main_data.getString("pid"));
					}
					// Without a DetailURL there is nothing to share, so the top share button is
					// hidden, with the word its frame holds.
					if(TextUtils.isEmpty(m_header_data.optString("DetailURL"))){
						((View) topShare.getParent()).setVisibility(View.GONE);
					}
					// Order matters: the share object reads the DetailURL copied above, and the
					// adapter needs m_data.
					getShareMessage();
					initializeAdapter();
					showview(true, null);
				} catch (Exception e) {
					showview(false, "搜索暂无数据！");
					e.printStackTrace();
				}

			} else {
				showview(false, data.getResultMassage());
			}
			// Reached on both the success and the error paths, because exceptions are caught
			// inside the try.
			cancelWaitingDialog();
			break;
		case 3:
			if (data.getResultState() == -1) {
				LogUtil.e("ResultData", "NcpaDetailActivity图片结果错误");
			} else {
				refershItemImage(data.getView(), data.getId(),
						data.getResultImg(), data.getImgId());
			}
			break;
		}

	}

	private void getShareMessage() {
		try {
			shareObject = new JSONObject();
			// The share count is recorded here, each time data loads, and not when the top share
			// button is tapped.
			GSCountUtils.CountClick("分享", "NCPA音乐厅", m_header_data.optString("title"), NcpaDetailActivity.this);
			shareObject.put("image_url",
					m_header_data.optString("image_url"));
			shareObject.put("COLUMN", getString(R.string.ncpa));
			shareObject.put("type", 1);//分享用到的
			shareObject.put("title", m_header_data.optString("title"));//分享用到的
			String detailUrl = m_header_data.optString("DetailURL");
			// Only URLs containing "VIDE" are rewritten to the share page plus the id; otherwise
			// shareObject carries no DetailURL.
			if(detailUrl.contains("VIDE")){
				String vide_id = cutoutVide(detailUrl);
				shareObject.put("DetailURL", SHARE_URL+vide_id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adapter在退出的时候记得消毁图片资源
	 */
	@Override
	protected void initializeAdapter() {
		headerImg_picurl = m_header_data.optString("image_url");
		brief = m_header_data
				.optString("brief")
				.trim()
				.replaceAll("<br>", "\n　　")
				.replaceAll("&nbsp;", "");
		text_brief.setText("　　" + brief);
		// A URL of length 0 or 1 is treated as no banner.
		if (headerImg_picurl.length() > 1) {//加载头部图片
			// The MD5 of the URL is both the cache key and the tag on bannerImg, so a finished
			// download can be matched to this view.
			String md5 = MD5.md5(headerImg_picurl);
			Bitmap cacheBitMap = FileUtils.loadCacheBitMap(md5);
			if (cacheBitMap != null) {
				bannerImg.setImageBitmap(cacheBitMap);
			} else {
				RequestData data = new RequestData();//如果本地没有，就去下载
				data.setDataType(3);
				data.setDataURL(headerImg_picurl);
				bannerImg.setTag(md5);
				data.setView(bannerImg);
				DownLoadService.doWork(data, NcpaDetailActivity.this);
			}
		}
		// Depends on m_customImgLoadListener, which setListensers creates; calling this first
		// would fail at setAdapter below.
		adapter = new DataAdapter(NcpaDetailActivity.this, videoListDic,
				R.layout.ncpadetail_item, m_data, NcpaDetailActivity.this,
				listView);
		adapter.setCustomImgLoadListener(m_customImgLoadListener);
		m_customImgLoadListener.setAdapter(adapter);
		adapter.setListener(new DataAdapter.IsetListener() {

			@Override
			public void bindListener(final View view) {
				// Each row's share button builds its share data from a fresh copy of that row's
				// JSON, so the changes do not touch the adapter data; it uses the same VIDE
				// rewrite as the header.
				ImageView listImg_sharebtn = (ImageView) view
						.findViewById(R.id.mian_sharebtn);
				listImg_sharebtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							JSONObject valueObject = new JSONObject(getJSONData(
									view).toString());
							GSCountUtils.CountClick("分享", "NCPA音乐厅", valueObject.optString("title"), NcpaDetailActivity.this);
							valueObject.put("image_url", valueObject.optString("image_url"));
							valueObject.put("COLUMN", getString(R.string.ncpa));
							valueObject.put("type", 1);
							String detailUrl = valueObject.getString("DetailURL");
							if(detailUrl.contains("VIDE")){
								String vide_id = cutoutVide(detailUrl);
								valueObject.put("DetailURL", SHARE_URL+vide_id);
							}
							setShareItem(valueObject);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
		listView.setAdapter(adapter);
	}

	// 取URL中最后一个"/"与最后一个"."之间的视频ID
	private String cutoutVide(String detailUrl) {
		// For example, "path/VIDE1234.xml" gives start at the last '/' and end at the last '.', so
		// it returns "VIDE1234"; if no '.' follows the last '/', substring throws.
		int start = detailUrl.lastIndexOf("/");
		int end = detailUrl.lastIndexOf(".");
		String substring = detailUrl.substring(start+1, end);
		return substring;
	}

	/**
	 * 
	 * @description 加载完图片刷新List界面
	 * @param view
	 * @param pictureInfo
	 * @param bitmap
	 * @param id
	 */
	@Override
	public void refershItemImage(View view, String pictureInfo, Bitmap bitmap,
			int id) {
		super.refershItemImage(view, pictureInfo, bitmap, id);
	}

	/**
	 * @description 释放内存
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		listView = null; // 列表
		pre_btn = null; // 返回按钮
		bannerImg = null; // 剧目图片
		about_btn = null; // 剧目简介
		m_data = null; // 剧目列表元素
		m_header_data = null; // 头部包含的作者，剧目字段
		// Clears the adapter's data before the reference is dropped.
		if (adapter != null) {
			adapter.setDatas(null);
		}
		adapter = null;
		m_onItemClickListener = null; // 列表点击事件监听
		m_customImgLoadListener = null;
		videoListDic = null;
		jsonUrl = null;
		contenTitle = null;
		m_item = null;
		text_brief = null;
		centerView = null;
		animationback = null;
		animationfront = null;
		viewflipper = null;
		viewflipper1 = null;
		viewflipper2 = null;
		paly_btn = null;
		banner_bitmap = null;
		System.gc();
	}

	@Override
	public void writeHistory(VideoInfo videoInfo) {
		super.writeHistory(videoInfo);
	}

	/**
	 * @description 绑定监听器
	 */
	protected void setListensers() {
		super.setListensers();
		// One Intent is shared by all item clicks; putExtras merges extras, so each click
		// overwrites the "VideoInfo" key.
		final Intent intent = new Intent(this, NCPAPlayer.class);
		m_onItemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				VideoInfo videoInfo = new VideoInfo();
				try {
					// optJSONObject returns null for a position outside the array, and the click
					// is then ignored.
					JSONObject jsonobject = m_data.optJSONObject(position); // 获取点击的列表项
					if (jsonobject == null) {
						return;
					}
					LogUtil.e(jsonobject.toString());
					String pid = jsonobject.optString("pid").trim(); // 获取点击列表元素的pid号
					String title = jsonobject.optString("title");
					videoInfo.setTitle(title); // 音频标题
					videoInfo.setPid(pid); // 音频pid号
					videoInfo.setFlags(1); // 音频flags
					videoInfo.setBrief(brief); // 节目简介
					// Puts the brief and the column into the row object inside m_data itself, so
					// the JSON passed to the player includes them.
					jsonobject.put("brief", brief);
					jsonobject.put("column", "NCPA音乐厅");
					videoInfo.setJsonObject(jsonobject.toString());
					//封面照片
					videoInfo.setImage(jsonobject.optString("image_url"));
					// History is written even when the pid is too short to play.
					writeHistory(videoInfo);
					if (pid.length() > 1) {
					GSCountUtils.CountClick("播放", "NCPA音乐厅", title, NcpaDetailActivity.this);
						bundle.putSerializable("VideoInfo", videoInfo);
						intent.putExtras(bundle);
						startActivity(intent);
						overridePendingTransition(R.anim.fade, R.anim.hold);
					}
				} catch (Exception e) {
					LogUtil.e(e.toString());
				}

			}
		};
		listView.setOnItemClickListener(m_onItemClickListener);
		// Created here and handed to the adapter in initializeAdapter; as the scroll listener it
		// drives row image loading.
		m_customImgLoadListener = new CustomImgLoadListener(5, listView,
				R.id.mian_list_img, "image_url", this);
		listView.setOnScrollListener(m_customImgLoadListener);

		share_btn.setOnClickListener(share_onClicklistener);
		about_btn.setOnClickListener(onClicklistener);
		pre_btn.setOnClickListener(onClicklistener);
		paly_btn.setOnClickListener(onClicklistener);
		bannerImg.setOnClickListener(onClicklistener);
		topShare.setOnClickListener(onClicklistener);
	}

	private View.OnClickListener share_onClicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.share_button:
				// Does nothing until a list download has filled m_main_data.
				if (m_main_data == null) {
					break;
				}
				GSCountUtils.CountClick("分享", "NCPA音乐厅", m_main_data.optString("title"), NcpaDetailActivity.this);
				try {
					// Changes m_main_data in place, so the image, column and type fields stay on
					// it for later play taps too.
					m_main_data.put("image_url", m_header_data.optString("image_url"));
					m_main_data.put("COLUMN", "实况演出");
					m_main_data.put("type", 1);//分享用到的
					setShareItem(m_main_data);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * @description 点击事件的监听器
	 */
	private View.OnClickListener onClicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.about_btn:
				if (m_main_data != null) {
					GSCountUtils.CountClick("节目介绍", "NCPA音乐厅", m_main_data.optString("title"), NcpaDetailActivity.this);
				}
				// Removing and then adding puts the brief page last, so showNext moves to it; the
				// list page is then removed, leaving only the brief page in the flipper until back
				// is pressed.
				viewflipper.removeView(viewflipper2);
				viewflipper.addView(viewflipper2);
				viewflipper.setInAnimation(lQuest2Animation);
				viewflipper.setOutAnimation(lQuest1Animation);
				viewflipper.showNext();
				viewflipper.removeView(viewflipper1);
				setNavBackButton(false);

				break;
			// Sends shareObject as built at load time; before the first successful load it is
			// still null.
			case R.id.mian_sharebtn: // 详细分享顶部的分享按钮
				setShareItem(shareObject);
				break;
			// The channel button and the banner both play the main program using m_main_data's
			// pid.
			case R.id.level2_pages_channel:
			case R.id.level2_pages_banner:
				Intent intent = new Intent(NcpaDetailActivity.this,
						NCPAPlayer.class);
				Bundle bundle = new Bundle();
				try {
					if (m_main_data == null) {
						return;
					}
					GSCountUtils.CountClick("播放", "NCPA音乐厅", m_main_data.optString("title"), NcpaDetailActivity.this);
					String pid = m_main_data.optString("pid").trim();
					Logger.e("TAG",pid);
					// A pid of length 0 or 1 is treated as having nothing to play, and no player
					// is started.
					if (pid.length() > 1) {
						VideoInfo videoInfo = new VideoInfo();
						videoInfo.setTitle(m_header_data.optString("title"));
						videoInfo.setPid(pid);
						videoInfo.setFlags(1);
						videoInfo.setBrief(brief);
						m_main_data.put("brief", brief);
						m_main_data.put("column", "NCPA音乐厅");
						videoInfo.setImage(m_header_data.optString("image_url"));
						videoInfo.setJsonObject(m_main_data.toString());
						writeHistory(videoInfo);
						bundle.putSerializable("VideoInfo", videoInfo);
						intent.putExtras(bundle);
						startActivity(intent);
						overridePendingTransition(R.anim.fade, R.anim.hold);

					}
				} catch (Exception e) {
					LogUtil.e(e.toString());
				}
				break;
			case R.id.pre_btn:// 返回按钮
				// -1 is MATCH_PARENT, so the re-added list page fills the flipper; the brief page
				// is removed after the flip, which is the reverse of the about case.
				ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
				lp.width = -1;
				lp.height = -1;
				viewflipper.addView(viewflipper1, lp);
				viewflipper.setInAnimation(rQuest2Animation);
				viewflipper.setOutAnimation(rQuest1Animation);
				viewflipper.showNext();
				viewflipper.removeView(viewflipper2);
				setNavBackButton(true);
				break;
			}
			// Moves focus back to the base class's content view after every handled click.
			subclassCententView.requestFocus();
		}
	};

	/**
	 * @description 实例化动画
	 */
	public void initAnimation() {
		DisplayMetrics metrics = new DisplayMetrics();
		metrics = getResources().getDisplayMetrics();
		// For example, a 1080×1920 screen gives a centre of (540, 960).
		float center_width = (float) metrics.widthPixels / 2;
		float center_height = (float) metrics.heightPixels / 2;
		mCenterX = (int) center_width;
		mCenterY = (int) center_height;
		// A left flip rotates the outgoing page 0→-90 and the incoming page 90→0; the right flip
		// mirrors this. Each takes 800 ms, and fillAfter keeps the end state.
		lQuest1Animation = new Rotate3D(0, -90, mCenterX, mCenterY);
		lQuest1Animation.setFillAfter(true);
		lQuest1Animation.setDuration(800);
		lQuest2Animation = new Rotate3D(90, 0, mCenterX, mCenterY);
		lQuest2Animation.setFillAfter(true);
		lQuest2Animation.setDuration(800);
		rQuest1Animation = new Rotate3D(0, 90, mCenterX, mCenterY);
		rQuest1Animation.setFillAfter(true);
		rQuest1Animation.setDuration(800);
		rQuest2Animation = new Rotate3D(-90, 0, mCenterX, mCenterY);
		rQuest2Animation.setFillAfter(true);
		rQuest2Animation.setDuration(800);
	}
}
