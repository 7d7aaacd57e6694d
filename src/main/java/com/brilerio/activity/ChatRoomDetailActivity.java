/*
 * Shows the detail page for one chat-room item taken from a shared bundle, lets the user play its
 * audio through the shared player, and lets them download it. On bind, the item's detail JSON is
 * requested (type 2). Its result fills the banner, guest and brief views and starts a
 * playback-info request (type 1), which queues the item first in the player. The download button
 * adds the pid to downList and sends a type 11 request; its result either enqueues a system
 * download or rolls the pid back. The steps share m_item, m_data, videoInfoUrl, headerImg_picurl
 * and dao, and getVideoUrl must run before any request reads videoInfoUrl.
 */
package com.brilerio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.download.DownloadManager;
import com.brilerio.music.Music;
import com.brilerio.music.MusicView;
import com.brilerio.music.PlayerEngineImpl;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.JsonUtils;
import com.brilerio.util.MD5;
import com.brilerio.util.VdnUrlMD5;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.database.DownloadedDao;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.file.FileUtils;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.ChatDetailParser;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomDetailActivity extends BaseActivity implements
		MusicView.CallBackPlay {
	/**
	 * Share link prefix; onClickShareButton appends the item's pid.
	 */
	private static final String SHARE_URL = "http://m.classic-site.example/dcy/clt/index.shtml?vida_id=";
	private ImageView bannerImg;
	private TextView chatguest, title;
	private TextView chatwords_de;
	private MusicView musicview;
	private Intent screenServiceIntent;
	/**
	 * m_item is the item read from Const.G_Bundle; m_header_data is the "video" object of the
	 * detail response.
	 */
	private JSONObject m_header_data, m_item;// 头部JSONObject节点
	/**
	 * Assigned in two places: the detail response's "list" in downLoadfinish and the saved
	 * PLAY_HISTORY list in onserviceBinded. Both pid requests read the pid of its first element.
	 */
	private JSONArray m_data;// JSONArray节点
	/**
	 * Filled by getVideoUrl just before each pid request reads it; case 1 also stores it as the
	 * track's music_url.
	 */
	private String videoInfoUrl;// 录播详情地址
	/**
	 * Empty until initializeAdapter reads the header's image_url; used as the track cover and in
	 * the share item.
	 */
	String headerImg_picurl = "";
	private String url;

	private Intent intent;
	private String action;
	private String activity_tag;
	private String uid;//手机特征码
	/**
	 * Set from the app version code in onCreate, but getVideoUrl always overwrites it with 6
	 * before use.
	 */
	private int vn;//video ncpa api的版本号--android的版本号是6
	private String vc;//校验码
	private String wlan;//设备的联网方式:m/w
	private MyPlayerManager mpm = MyPlayerManager.getInstance();

	private static final String TAG = "ChatRoomDetailActivity";
	private DownloadManager mDownloadManager;
	private DownloadedDao dao = new DownloadedDao();
	private VideoInfo videoInfo = new VideoInfo();
	/**
	 * Pids already downloaded or being downloaded; the download icon and the duplicate check both
	 * test membership here.
	 */
	private List<String> downList = new ArrayList<String>();// 存储下载音频的ID集合
	private PlayerEngineImpl exPlayManager = PlayerEngineImpl.getInstance();
	private SharePersistent sp=SharePersistent.getInstance();

	private String titleName;
	private String contenTitle;

	private String guest;
	private String brief;

	private StringBuilder mFormatBuilder = new StringBuilder();
	/**
	 * mFormatter writes into mFormatBuilder, so stringForTime clears the builder before each
	 * format or results would pile up.
	 */
	private Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Detail URL; it is null on the first bind, which makes onserviceBinded fetch the detail.
	 */
	private String jsonUrl;//当前路径

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setNavBackButton(true);
		this.setNavRightButton(R.id.play_button);
		vn = DeviceUtils.getAppVersionCode(ChatRoomDetailActivity.this);
		// uid is later fed into both the vc checksum and the uid parameter of the video info URL.
		uid = DeviceUtils.getDeviceId(ChatRoomDetailActivity.this);
		// Replaces the empty list with the pids recorded in the download database.
		downList = DownloadSQLite.getChartDownLoadFlags();
		mDownloadManager = new DownloadManager(
				this.getContentResolver(),
				this.getPackageName());
		// Pauses the other player module if it is playing, so two sources don't play at once.
		if(mpm.isPlaying()){
			mpm.pause();
			mpm.setMusicStorePage(false);
		}
	}

	@Override
	protected void onClickDownloadButton() {
		super.onClickDownloadButton();
		downLoadMp3();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	/**
	 * 加载布局
	 */
	@Override
	protected View setContentView() {

		View view = inflater.inflate(R.layout.activity_chatdetail, null);
		return view;
	}

	/**
	 * 加载View
	 */
	@Override
	protected void findViews() {
		super.findViews();
		chatguest = (TextView) findViewById(R.id.chat_guest);
		chatwords_de = (TextView) findViewById(R.id.chat_words_detail);
		bannerImg = (ImageView) findViewById(R.id.level2_pages_banner);
		title=(TextView) findViewById(R.id.chat_de_title);
		musicview = (MusicView) findViewById(R.id.chatDe_music);
		// Stays disabled until case 1 of downLoadfinish queues a track, so the player screen can't
		// open with nothing queued.
		musicview.mediacontrollerImage.setEnabled(false);
		// Lets long brief text scroll inside its TextView.
		chatwords_de.setMovementMethod(ScrollingMovementMethod.getInstance());

		musicview.mediacontrollerImage
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(ChatRoomDetailActivity.this,
								ClassicalChatRoomPlayerActivity.class);
						startActivity(intent);
					}
				});

	}

	@Override
	protected void onserviceBinded() {
		intent = getIntent();
		action = intent.getAction();

		// Item is stored in the global bundle under this class; if it is null, all item setup is
		// skipped but the music view is still refreshed below.
		m_item = (JSONObject) Const.G_Bundle.getAttribute(this.getClass(),
				"item");
		if (m_item != null) {
			String pid =m_item.optString("pid");
			String itemTitle = m_item.optString("title");

			// dao and videoInfo are prefilled here because case 11 and writeDownload use them
			// later without rereading m_item.
			dao.setPid(pid);
			dao.setTitle(itemTitle);
			videoInfo.setTitle(itemTitle);
			videoInfo.setPid(pid);
			videoInfo.setFlags(4);
			videoInfo.setJsonObject(m_item.toString());

			if (downList.contains(pid)) {
				super.setXzTopButton(R.drawable.icon_yxz);
			} else {
				super.setXzTopButton(R.drawable.downloadaudio_icon_download);
			}
			LogUtil.i(TAG, ""+jsonUrl);
			// Fetches only when no detail URL or data is held yet, so a rebind after data has
			// loaded does not refetch.
			if (jsonUrl == null || jsonUrl.equals("") || m_data==null) {
				jsonUrl = m_item.optString("DetailURL");
				LogUtil.i(TAG, ""+jsonUrl);
				contenTitle = m_item.optString("title");
				setContentTitle("音乐虫聊天室");
				startDownLoadTask();
			}
		}

		MusicView.CallBackUtils.setCallBack(this);
		// Restores the saved play history into the player's track list; this also overwrites
		// m_data.
		m_data=JsonUtils.toJSON(sp.getString(this, "PLAY_HISTORY", ""));//播放列表
		exPlayManager.addTrackList(m_data);
		// Duration is set to 0 here; preparedPlay later supplies the real value once the player is
		// ready.
		JSONObject item1 = exPlayManager.getCurrentTrack();// 假如这了有值则代表之前有选择要播放的内容
		// 如果当前有歌曲播放，把播放控件显示出来
		if (item1 != null) {
			Music music = new Music();
			music.setName(item1.optString("video_title"));
			music.setCover(item1.optString("image_url"));
			music.setDuration(0);
			musicview.setMusicView(music);
		} else {
			musicview.setMusicView(null);
		}

		// Flag 1 marks the music view as playing, 2 as paused, matching the spectrum/play-button
		// toggle.
		if (exPlayManager.isPlaying()) {
			soundSpectrumView.setVisibility(View.VISIBLE);
			play_button.setVisibility(View.GONE);
			startSpectrum();
			musicview.setFlag(1);
		}else{
			soundSpectrumView.setVisibility(View.GONE);
			play_button.setVisibility(View.VISIBLE);
			stopSpectrum();
			musicview.setFlag(2);
		}
	}

	/**
	 * 下载音频
	 */
	private void downLoadMp3() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Without an available network only a toast is shown and nothing is recorded.
		if (info != null && info.isAvailable()) {
			// A pid already in downList returns early, so a second tap does not enqueue a second
			// download.
			if (downList.contains(dao.getPid())) {
				ToastUtils.showCenterToast("您已下载过了！");
				return;
			} else {
				GSCountUtils.CountClick("下载", "音乐虫聊天室", m_item.optString("title"),this);
				// Same folder that startDownload passes to setDestinationInExternalPublicDir.
				File destDir = new File(Environment.getExternalStorageDirectory() + "/BRILERIO/download");
				if (!destDir.exists()) {
					destDir.mkdirs();
				}
				// The pid is added before the response arrives so the icon switches at once; case
				// 11 removes it again if the download can't start.
				downList.add(dao.getPid());

				if (downList.contains(dao.getPid())) {
					super.setXzTopButton(R.drawable.icon_yxz);
				} else {
					super.setXzTopButton(R.drawable.downloadaudio_icon_download);
				}
				startDownLoadTaskPidMP3();

			}
		} else {
			Toast.makeText(ChatRoomDetailActivity.this, R.string.net_netcheck, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 网络请求，连接网络，下载数据
	 */
	@Override
	public void startDownLoadTask() {
		try {
			showWaitingDialog();// 显示进度条
			RequestData requestData = new RequestData();
			// Type 2 routes the parsed response to case 2 of downLoadfinish; ChatDetailParser does
			// the parsing.
			requestData.setDataType(2);
			requestData.setXmlParser(new ChatDetailParser());
			requestData.setDataURL(jsonUrl);
			// 下载json数据
			DownLoadService.doWork(requestData, this);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("error", "error");
		}

	}

	/**
	 * 下载完成
	 */
	@Override
	public void downLoadfinish(ResultData data) {
		// Result type matches the request type: 2 detail, 3 banner image, 1 playback info, 11
		// download info.
		int type = data.getResultType();
		switch (type) {
		case 2:// 解析完成
			if (data.getResultState() == -1) {// 结果状态为错误，弹出错误
				showview(false, data.getResultMassage());
			} else {// 没有错误，进行数据处理
				JSONObject mJsonObject = data.getResultJson();// 获取到json数据
				try {
					// A missing "list" or "video" key throws and is caught below, showing the
					// no-data message instead.
					m_data = mJsonObject.getJSONArray("list");// json主题数据列表
					m_header_data = mJsonObject.getJSONObject("video");// json头数据
					initializeAdapter();
					showview(true, null);
				} catch (Exception e) {
					showview(false, "搜索暂无数据！");
					e.printStackTrace();
				}
			}
			// Runs on both the error and success paths, so the dialog opened in startDownLoadTask
			// is always closed.
			cancelWaitingDialog();// 关闭进度条
			break;
		case 3:
			if (data.getResultState() == -1) {// 如果是错误则进行错误处理
				LogUtil.e("ResultData","ChatRoomDetailActivity图片结果错误");
			} else {// 如果不是错误则是图片显示
				this.refershItemImage(data.getView(), data.getId(),
						data.getResultImg(), data.getImgId());
			}
			break;
		case 1:
			Music music = new Music();// 声明播放音乐
			JSONObject item1 = new JSONObject();
			try {
				// When opened with action "download", the URL comes from the intent extra instead
				// of the chapter list.
				if(action.equals("download")){
					url = intent.getStringExtra("url");
					music.setUrl(url);
					item1.put("music_url", url);
				}else{
					JSONObject resultJson = data.getResultJson();
					JSONArray chapters = resultJson.optJSONObject("video").optJSONArray("chapters");
					// With several chapters, each non-null one overwrites the URL and duration, so
					// the last one wins. A duration "125" becomes 125000 ms and then "02:05".
					for(int i=0;i<chapters.length();i++){
						JSONObject chapter = chapters.optJSONObject(i);
						if(chapter!=null){
							music.setUrl(chapter.optString("url"));
							String chapter_lengthStr = chapter.optString("duration");
							if(!StringUtils.isEmpty(chapter_lengthStr)){
								item1.put("video_length",stringForTime(Integer.parseInt(chapter_lengthStr)*1000));
								item1.put("duration",chapter_lengthStr);
							}
						}
					}
					item1.put("music_url", videoInfoUrl);
				}
				// Type "4" marks the track as coming from this chat page.
				item1.put("type", "4");//播放来源，4:聊天页
				item1.put("image_url", headerImg_picurl);// 图片地址
				item1.put("video_title", m_item.getString("title"));
				item1.put("title", m_item.getString("title"));
				String pid =(String)m_item.get("pid");
				item1.put("video_id", pid);
				item1.put("pid", pid);
				item1.put("DetailURL", m_item.get("DetailURL"));
				// Puts this item at the head of the shared queue, then enables the mini-player
				// tap.
				exPlayManager.addTrackFirst(item1);
				musicview.mediacontrollerImage.setEnabled(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			music.setCover(headerImg_picurl);// 图片地址为主题图片
			music.setName(contenTitle);// 名字为图片内容标题
			music.setId(1);
			// Video id is the pid that startDownLoadTaskPid put on the request.
			exPlayManager.setcurrentVideoId(data.getVideoId());
			musicview.openMusic(music);
			soundSpectrumView.setVisibility(View.VISIBLE);
			play_button.setVisibility(View.GONE);
			 startSpectrum();
			break;
		case 11://下载音频数据
			// An error state, a missing "video" object or a missing "chapters" array each leave
			// chapter_url null.
			JSONObject mp3Json = data.getResultState() == -1 ? null : data.getResultJson();
			JSONObject mp3Video = mp3Json == null ? null : mp3Json.optJSONObject("video");
			JSONArray chapters = mp3Video == null ? null : mp3Video.optJSONArray("chapters");
			String chapter_url = null;
			for(int i=0;chapters!=null && i<chapters.length();i++){
				JSONObject chapter = chapters.optJSONObject(i);
				if(chapter!=null){
					chapter_url = chapter.optString("url");
				}
			}
			// The download starts only if a URL was found and the downloading record was saved.
			// Otherwise the pid is removed from downList and the icon reset so the user can retry.
			if (chapter_url != null && DownloadSQLite.saveChartDownloading(dao)) {
				startDownload(dao, chapter_url, dao.getTitle());
				writeDownload(videoInfo);
			} else {
				downList.remove(dao.getPid());
				super.setXzTopButton(R.drawable.downloadaudio_icon_download);
			}
			break;
		default:
			break;
		}
	}

	/***
	 * 毫秒转化成指定格式的时间
	 * @param timeMs 毫秒
	 * @return 指定格式的时间
	 */
	private String stringForTime(int timeMs) {
		// Example: 3725000 ms gives 3725 s, so 1 hour, 2 minutes, 5 seconds, formatted "1:02:05".
		// Under an hour, 125000 ms gives "02:05". Hours are not wrapped, so 90000 s gives
		// "25:00:00".
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours   = totalSeconds / 3600;
		mFormatBuilder.setLength(0);
		return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
				: mFormatter.format("%02d:%02d", minutes, seconds).toString();
}

	/**
	 * 开始下载
	 * @param url 下载地址
	 * @param AudioName 音频名称
	 */
	private void startDownload(DownloadedDao dao, String url, String AudioName) {
		// Shows the tab bar's download indicator and sets the "downloading" preference before
		// enqueueing.
		TabBarActivityGroup.sum_xml.setVisibility(View.VISIBLE);
		SharePersistent.getInstance().putBoolean(ChatRoomDetailActivity.this,
				"downloading", true);
		ToastUtils.showCenterToast("已添加到下载列表");
		Uri srcUri = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(srcUri);
		request.setShowRunningNotification(false);
		request.setTitle(AudioName);
		request.setDestinationInExternalPublicDir("BRILERIO/download","/");
		// The id returned by the system download manager is saved in dao and the database, tying
		// the record to this download.
		long id = mDownloadManager.enqueue(request);
		dao.setDownloadDaoId(id);
		DownloadSQLite.updateChartDownloadId(dao);
	}

	/**
	 * 刷新列表界面
	 */
	@Override
	protected void initializeAdapter() {
		// The header image URL is read first because the track built in case 1 uses it as its
		// cover.
		headerImg_picurl = m_header_data.optString("image_url");
		// Starts the playback-info request as soon as detail data is present.
		startDownLoadTaskPid();
		Log.e("m_header_data", ""+headerImg_picurl);
		// Empty or one-character URLs skip the image load entirely.
		if (headerImg_picurl.length() > 1) {
			// The MD5 of the URL is both the cache file key and the tag on bannerImg for the type
			// 3 result.
			String urlMd5 = MD5.md5(headerImg_picurl);
			// 1.获取当前的列表图片
			Bitmap bitmap = FileUtils.loadCacheBitMap(urlMd5);
			if (bitmap != null) {
				// 找到了则进行设置
				bannerImg.setImageBitmap(bitmap);
			} else {
				// 没有找到则需要进行下载
				RequestData requestData = new RequestData();// 执行网络请求
				requestData.setDataType(3);// 请求类型
				requestData.setDataURL(headerImg_picurl);// 请求地址
				bannerImg.setTag(urlMd5);// 为图片控件绑定tag以urlmd5的值
				requestData.setView(bannerImg);
				// 下载图片
				DownLoadService.doWork(requestData, this);
			}
		}

		chatguest.setText(m_header_data.optString("guests"));
		// Only the literal strings "&nbsp;" and "<br>" are removed. Other markup stays as text.
		chatwords_de.setText(m_header_data.optString("brief").replaceAll("&nbsp;", "")
				.replaceAll("<br>", ""));
		// Title comes from the list item, not from the detail response.
		title.setText(m_item.optString("title"));
	}

	/**
	 * 刷新itemView图片
	 */
	@Override
	public void refershItemImage(View itemView, String urlMd5, Bitmap bitmap, int img_id) {
		super.refershItemImage(itemView, urlMd5, bitmap, img_id);
	}

	/***
	 * 设置事件响应
	 */
	@Override
	protected void setListensers() {
		super.setListensers();
		// Tapping the spectrum animation opens the full player, like the play button.
		soundSpectrumView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChatRoomDetailActivity.this,ClassicalChatRoomPlayerActivity.class);
				startActivity(intent);
			}
		});
	}


	/**
	 * 网络请求，连接网络，下载视频信息
	 */
	private void startDownLoadTaskPid() {
		RequestData requestData = new RequestData();
		requestData.setDataType(1);
		String pid;
		try {
			// Uses the first list entry's pid; getVideoUrl must run before setDataURL because it
			// fills videoInfoUrl.
			pid = m_data.getJSONObject(0).getString("pid");
			getVideoUrl(pid);
			requestData.setDataURL(videoInfoUrl);
			// Carried on the request and returned in case 1 as the result's video id.
			requestData.setVideoId(pid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 下载json数据
		DownLoadService.doWork(requestData, this);
	}

	/**
	 * 网络请求，连接网络，下载音频的视频信息
	 */
	private void startDownLoadTaskPidMP3() {
		RequestData requestData1 = new RequestData();
		// Type 11 routes the answer to the download branch; unlike the playback request, no video
		// id is set.
		requestData1.setDataType(11);
		String pid;
		try {
			pid = m_data.getJSONObject(0).getString("pid");
			getVideoUrl(pid);
			requestData1.setDataURL(videoInfoUrl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 下载json数据
		DownLoadService.doWork(requestData1, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops this page's music view playback when the page is destroyed.
		musicview.stopMusic();
		if(screenServiceIntent != null){
			this.stopService(screenServiceIntent);
		}
	}
	@Override
	protected void onClickPlayButton() {
		super.onClickPlayButton();
		Intent intent = new Intent(this, ClassicalChatRoomPlayerActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onClickShareButton() {
		super.onClickShareButton();
		try {
			// Mutates m_item in place: DetailURL becomes the share link, so case 1 later stores
			// that link in any queued track.
			m_item.put("image_url", headerImg_picurl);
			m_item.put("COLUMN", "音乐虫聊天室");
			m_item.put("type", 2);
		 	String pid =(String)m_item.get("pid");
			m_item.put("DetailURL", SHARE_URL+pid);

			GSCountUtils.CountClick("分享", "音乐虫聊天室",m_item.optString("title"),this);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setShareItem(m_item);
	}

	/**
	 * 获取pidUrl
	 * @param pid
	 */
	private void getVideoUrl(String pid) {
		String tsp = String.valueOf(System.currentTimeMillis());//当前时间戳（毫秒）
		// A 13-digit millisecond value keeps its first 10 digits, which is the time in whole
		// seconds.
		if (tsp.length() > 10) {//有时取值为13位
			tsp = tsp.substring(0, 10);//取前10位
		}
		vn = 6;//video ncpa api的版本号--android的版本号是6
		// Checksum is computed from the seconds timestamp, the fixed version 6 and the device id.
		vc = VdnUrlMD5.getVc(Long.parseLong(tsp), vn, uid);
		if (DeviceUtils.isWifi(this)) {//判断手机是否在wifi环境
			wlan = "w";
		} else {
			wlan = "m";
		}
		videoInfoUrl = "https://vdn.apps.ixtato.cn/api/getHttpVideoInfo.do?pid=PID&client=androidapp&tsp=TSP&vn=VN&vc=VC&uid=UID&wlan=WLAN";//数据接口一
		// Each placeholder token in the template is replaced with its value; replaceAll treats the
		// tokens as regular expressions.
		videoInfoUrl = videoInfoUrl.replaceAll("PID",pid);//唯一ID
		videoInfoUrl = videoInfoUrl.replaceAll("TSP",tsp);//时间戳
		videoInfoUrl = videoInfoUrl.replaceAll("VN",vn+"");//video ncpa api的版本号
		videoInfoUrl = videoInfoUrl.replaceAll("VC",vc);//校验码
		videoInfoUrl = videoInfoUrl.replaceAll("UID",uid);//手机特征码
		videoInfoUrl = videoInfoUrl.replaceAll("WLAN",wlan);
		Log.i("videoInfoUrl值", videoInfoUrl);
	}

	@Override
	public void nextPlay() {
		// Called by MusicView after setCallBack(this); advances the shared player's queue.
		exPlayManager.playNext();
	}
	@Override
	public void preparedPlay(int duration) {
		// Refreshes the music view with the real duration once the current track is prepared.
		JSONObject item1 = exPlayManager.getCurrentTrack();
		if (item1 != null) {
			Music music = new Music();
			music.setName(item1.optString("video_title"));
			music.setCover(item1.optString("image_url"));
			music.setDuration(duration);
			musicview.setMusicView(music);
		}
	}

	@Override
	public void playBtn() {
		// Playing state: spectrum shown and animated, play button hidden.
		soundSpectrumView.setVisibility(View.VISIBLE);
		play_button.setVisibility(View.GONE);
		startSpectrum();
	}

	@Override
	public void pauseBtn() {
		// Paused state: the reverse of playBtn.
		soundSpectrumView.setVisibility(View.GONE);
		play_button.setVisibility(View.VISIBLE);
		stopSpectrum();
	}
}
