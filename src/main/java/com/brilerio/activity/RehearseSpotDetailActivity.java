/*
 * Shows one collection of programme videos as a list with a banner and a brief, and plays a chosen
 * item. onCreate picks the column title from the "videoType" extra and builds the four flip
 * animations. onserviceBinded reads the selected item from Const.G_Bundle, resolves its detail URL
 * and starts the download. downLoadfinish then fills m_data and m_header_data and calls
 * initializeAdapter, or hands image results to refershItemImage. initializeAdapter uses
 * m_customImgLoadListener, which setListensers creates, so setListensers must have run before the
 * detail result arrives. The about and back buttons flip the ViewFlipper between the list panel
 * (viewflipper1) and the brief panel (viewflipper2).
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.brilerio.base.DataAdapter.IsetListener;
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
 * 现场排练节目集合详情
 */
public class RehearseSpotDetailActivity extends BaseActivity {
	private static final String TAG = "RehearseSpotDetailActivity";
	private ListView listView;
	private ImageView pre_btn;
	private ImageView bannerImg;
	private ImageView about_btn;
	/**
	 * Rows of the downloaded "list" array; item clicks index it by list position.
	 */
	private JSONArray m_data;
	/**
	 * The downloaded "video" object, which supplies the banner image_url, the brief and the title
	 * used in click counts.
	 */
	private JSONObject m_header_data;
	private DataAdapter adapter;
	private OnItemClickListener m_onItemClickListener = null;
	private AdapterDictionary.VideoListDic videoListDic = new AdapterDictionary.VideoListDic();
	private CustomImgLoadListener m_customImgLoadListener;
	private String jsonUrl;// 请求路径
	private JSONObject m_item;// 传递过来的节目信息

	private String contenTitle; // 标题

	private TextView text_brief;
	private String brief;

	private View centerView;
	Animation animationback;
	Animation animationfront;
	private String videoType;// 视频类型
	/**
	 * String resource id chosen in onCreate; its text becomes the COLUMN value of shared items.
	 */
	private int columnTitle;// 栏目标题

	private ViewFlipper viewflipper;
	private RelativeLayout viewflipper1;
	private RelativeLayout viewflipper2;

	private Bitmap banner_bitmap;

	String headerImg_picurl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavBackButton(true);
		videoType = getIntent().getStringExtra("videoType");
		// Only these two videoType values select the documentary title; any other value, null
		// included, selects the rehearsal title. The same test picks the counting labels for
		// share, play and about clicks.
		if ("NCPA纪录-视频集".equals(videoType) || "纪录片".equals(videoType)) {
			columnTitle = R.string.documentary;
			setContentTitle(R.string.documentary);
		} else {
			columnTitle = R.string.ncpa_rehearsespot;
			setContentTitle(R.string.ncpa_rehearsespot);
		}
		animationback = AnimationUtils.loadAnimation(this, R.anim.back_scale);
		animationfront = AnimationUtils
				.loadAnimation(this, R.anim.front_scale);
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
		return centerView = inflater.inflate(
				R.layout.activity_rehearsespot_detail, null);
	}

	@Override
	protected void findViews() {
		super.findViews();
		pre_btn = (ImageView) findViewById(R.id.pre_btn);
		bannerImg = (ImageView) findViewById(R.id.level2_pages_banner);
		about_btn = (ImageView) findViewById(R.id.about_btn);
		listView = (ListView) findViewById(R.id.column_twolevel_listview);
		text_brief = (TextView) findViewById(R.id.about_words_detail);
		viewflipper = (ViewFlipper) findViewById(R.id.viewflipper);
		viewflipper1 = (RelativeLayout) findViewById(R.id.viewflipper1);
		viewflipper2 = (RelativeLayout) findViewById(R.id.viewflipper2);

		viewflipper.setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
		viewflipper1.setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
		viewflipper2.setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
	}

	@Override
	protected void onserviceBinded() {
		m_item = (JSONObject) Const.G_Bundle
				.getAttribute(getClass(), "item1");
		if (m_item == null)
			return;

		// A fresh download starts only when no URL is held yet, when the item's DetailURL differs
		// from the one already loaded, or when no list data exists; otherwise rebinding keeps the
		// current list.
		if (jsonUrl == null || jsonUrl == "" || !jsonUrl.equals(m_item.optString("DetailURL")) || m_data == null){
			
			
			jsonUrl = m_item.optString("DetailURL");
			banner_bitmap = getBitmapFromDrawable(R.drawable.default_img2);
			
			// An empty DetailURL falls back to video_album_url and takes the title from
			// video_album_logo instead of title.
			if(TextUtils.isEmpty(jsonUrl)){ // DetailURL为空时取video_album_url
				jsonUrl=m_item.optString("video_album_url");
				
				// replaceAll swaps every "shtml" in the URL, not only the suffix; for example
				// "x/a.shtml" becomes "x/a.xml", which is what NcpaDetailParser is given.
				if (jsonUrl.endsWith(".shtml")) {
					jsonUrl= jsonUrl.replaceAll("shtml", "xml");
				}
				
				Logger.e("TAG", jsonUrl);
				
				contenTitle = m_item.optString("video_album_logo");
				
				 startDownLoadTask();
				
			}else{
				
				if (jsonUrl.endsWith(".shtml")) {
					jsonUrl= jsonUrl.replaceAll("shtml", "xml");
				}
				
				Logger.e("TAG", jsonUrl);
				contenTitle = m_item.optString("title");
				 startDownLoadTask();
			}
			 

			
		}
	}

	@Override
	public void startDownLoadTask() {
		// Result type 2 with NcpaDetailParser marks this as a detail request, and downLoadfinish
		// handles it under case 2. The waiting dialog shown here is closed there.
		try {
			showWaitingDialog();
			RequestData data = new RequestData();
			data.setDataType(2);
			data.setXmlParser(new NcpaDetailParser());
			data.setDataURL(jsonUrl);
			DownLoadService.doWork(data, this);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("error", "error");
		}
	}

	@Override
	public void downLoadfinish(ResultData data) {
		// Type 2 is the detail list and type 3 is a single image; other types are ignored.
		switch (data.getResultType()) {
		case 2: // 详细内容状态码
			if (data.getResultState() == -1) {
				showview(false, data.getResultMassage());
			} else {
				JSONObject result = data.getResultJson();
				try {
					// Both the "list" array and the "video" object must be present; if either is
					// missing, getJSON* throws and the no-data message is shown instead of the
					// list.
					m_data = result.getJSONArray("list");
					m_header_data = result.getJSONObject("video");
					initializeAdapter();
					showview(true, null);
				} catch (Exception e) {
					showview(false, "搜索暂无数据！");
					e.printStackTrace();
				}
			}
			// Runs after both success and failure, so the dialog opened in startDownLoadTask is
			// always dismissed once the detail result arrives.
			cancelWaitingDialog();
			break;
		case 3: // 图片状态码

			if (data.getResultState() == -1) { // 图片加载失败
				LogUtil.e("ResultData", "RehearseSpotDetailActivity图片结果错误");
			} else {
				refershItemImage(data.getView(), data.getId(),
						data.getResultImg(), data.getImgId());
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initializeAdapter() {
		// In the brief, &nbsp; becomes a space and each <br> starts a new line with the
		// R.string.space indent; the first line gets the same indent below.
		headerImg_picurl = m_header_data.optString("image_url");
		brief = m_header_data.optString("brief").trim()
				.replaceAll("&nbsp;", " ")
				.replaceAll("<br>", "\n" + getString(R.string.space));
		text_brief.setText(getString(R.string.space) + brief);
		// URLs of length 0 or 1 are skipped and the banner keeps its layout image. Otherwise the
		// MD5 of the URL is the cache key. On a cache miss a type 3 request is sent with the
		// banner tagged by that key, and the bitmap comes back through downLoadfinish case 3.
		if (headerImg_picurl.length() > 1) {
			String id = MD5.md5(headerImg_picurl);
			Bitmap bitmap = FileUtils.loadCacheBitMap(id);
			if (bitmap != null) {
				// 使用缓存中的图片
				bannerImg.setImageBitmap(bitmap);
			} else {
				RequestData data = new RequestData();
				data.setDataType(3);
				data.setDataURL(headerImg_picurl);
				bannerImg.setTag(id);
				data.setView(bannerImg);
				DownLoadService.doWork(data, this);
			}
		}

		adapter = new DataAdapter(this, videoListDic, R.layout.ncpadetail_item,
				m_data, this, listView);
		adapter.setCustomImgLoadListener(m_customImgLoadListener);
		// The adapter and the scroll image loader each hold the other, so row images can be filled
		// in as the list scrolls.
		m_customImgLoadListener.setAdapter(adapter);
		adapter.setListener(new IsetListener() {
			
			@Override
			public void bindListener(final View view) {
				// Each row's share button builds a new JSONObject from the row data returned by
				// getJSONData, so the list's own entry is not changed.
				ImageView daping_sharebtn = (ImageView) view
						.findViewById(R.id.mian_sharebtn);
				daping_sharebtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							JSONObject json_data = new JSONObject(getJSONData(view)
									.toString());
							if ("NCPA纪录-视频集".equals(videoType)
									|| "纪录片".equals(videoType)) {
						 		GSCountUtils.CountClick("分享", "NCPA纪录", json_data.optString("title"), RehearseSpotDetailActivity.this);
							}else{
						 		GSCountUtils.CountClick("分享","精彩瞬间", json_data.optString("title"), RehearseSpotDetailActivity.this);
							}
							// optString returns "" for a missing key, so this guarantees the
							// shared object has an image_url key, empty when the row had none.
							json_data.put("image_url",
									json_data.optString("image_url"));
							json_data.put("COLUMN",
									getString(columnTitle));
							json_data.put("type",1);
							setShareItem(json_data);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

			}
		});
		listView.setAdapter(adapter);
	}

	@Override
	public void refershItemImage(View view, String id, Bitmap bitmap, int imgId) {
		super.refershItemImage(view, id, bitmap, imgId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		listView = null;
		pre_btn = null;
		bannerImg = null;
		about_btn = null;
		m_data = null;
		m_header_data = null;
		// The adapter's data is cleared before the reference is dropped.
		if (adapter != null) {
			adapter.setDatas(null);
		}
		adapter = null;
		m_onItemClickListener = null;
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
		banner_bitmap = null;
		System.gc();
	}

	@Override
	public void writeHistory(VideoInfo item) {
		super.writeHistory(item);
	}

	private OnClickListener onClicklistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The incoming panel is added to the flipper before showNext and the outgoing one is
			// removed after it, so the flipper swaps between the list and the brief. bannerImg
			// shares this listener but matches neither id, so its clicks only move focus.
			switch (v.getId()) {
			case R.id.pre_btn:
				ViewPager.LayoutParams params = new ViewPager.LayoutParams();
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				params.height = ViewGroup.LayoutParams.MATCH_PARENT;
				viewflipper.addView(viewflipper1, params);
				viewflipper.setInAnimation(rQuest2Animation);
				viewflipper.setOutAnimation(rQuest1Animation);
				viewflipper.showNext();
				viewflipper.removeView(viewflipper2);
				setNavBackButton(true);
				break;
			case R.id.about_btn:
				if ("NCPA纪录-视频集".equals(videoType) || "纪录片".equals(videoType)) {
					GSCountUtils.CountClick(m_header_data.optString("title"),
							"节目介绍", "NCPA纪录", RehearseSpotDetailActivity.this);
				}else{
					GSCountUtils.CountClick(m_header_data.optString("title"),
							"节目介绍", "精彩瞬间", RehearseSpotDetailActivity.this);
				}
				// Removing viewflipper2 first keeps addView from failing when that view is still a
				// child of the flipper.
				viewflipper.removeView(viewflipper2);
				viewflipper.addView(viewflipper2);
				viewflipper.setInAnimation(lQuest2Animation);
				viewflipper.setOutAnimation(lQuest1Animation);
				viewflipper.showNext();
				viewflipper.removeView(viewflipper1);
				// The nav back button is turned off while the brief panel is shown and turned on
				// again by pre_btn.
				setNavBackButton(false);
				break;
			default:
				break;
			}
			subclassCententView.requestFocus();
		}
	};

	@Override
	protected void setListensers() {
		super.setListensers();
		// One Intent is reused for every click; each putExtras overwrites the "VideoInfo" extra
		// from the previous click.
		final Intent intent = new Intent(RehearseSpotDetailActivity.this,
				NCPAPlayer.class);

		m_onItemClickListener = new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				/**
				 * 打开视频播放
				 */
				Bundle bundle = new Bundle(); // 传值
				try {
					// optJSONObject returns null for an out-of-range position or a non-object row,
					// and the click is then ignored.
					JSONObject item = m_data.optJSONObject(position);
					if (item == null)
						return;
					LogUtil.e(item.toString());

					VideoInfo videoObj = new VideoInfo();
					String pid = item.optString("pid").trim();
					String titleName = item.optString("title");
					
					if ("NCPA纪录-视频集".equals(videoType) || "纪录片".equals(videoType)) {
						GSCountUtils.CountClick("播放", "NCPA纪录", titleName, RehearseSpotDetailActivity.this);
						// These puts change the row object inside m_data, so the column and brief
						// stay on it for later clicks and for the JSON stored in VideoInfo.
						item.put("column","NCPA纪录");
					}else{
					GSCountUtils.CountClick("播放", "精彩瞬间", titleName, RehearseSpotDetailActivity.this);
						item.put("column","现场排练");
					}
					videoObj.setTitle(titleName);
					videoObj.setPid(pid);
					videoObj.setFlags(1);
					videoObj.setBrief(brief);
					
					item.put("brief",brief);
					
					videoObj.setImage(item.optString("image_url"));
					videoObj.setJsonObject(item.toString());
					// History is written for every valid row. The player is started only when the
					// trimmed pid is longer than one character; for example, a pid of " 7 "
					// becomes "7" and is recorded but not played.
					writeHistory(videoObj);
					if (pid.length() > 1) {
						bundle.putSerializable("VideoInfo", videoObj);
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
		// 监听滑动事件
		m_customImgLoadListener = new CustomImgLoadListener(
				5, listView,
				R.id.mian_list_img, "image_url", this);
		listView.setOnScrollListener(m_customImgLoadListener);

		about_btn.setOnClickListener(onClicklistener);
		pre_btn.setOnClickListener(onClicklistener);
		bannerImg.setOnClickListener(onClicklistener);
	}

	private Rotate3D rQuest1Animation;
	private Rotate3D rQuest2Animation;
	private Rotate3D lQuest1Animation;
	private Rotate3D lQuest2Animation;

	/**
	 * onCreate calls this, so mCenterX and mCenterY are always replaced by half the display size
	 * before use; a 1080×1920 screen gives 540 and 960. All four rotations last 800 ms and keep
	 * their end state. The l pair is used when opening the brief and the r pair when going back.
	 */
	public void initAnimation() {
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();

		mCenterX = dm.widthPixels / 2;
		mCenterY = dm.heightPixels / 2;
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

	/**
	 * These starting values are always overwritten by initAnimation during onCreate.
	 */
	private int mCenterX = 460;
	private int mCenterY = 240;

}
