/*
 * Fills a RecyclerView with video rows and text rows built from VideoEntity.BigImgBean items, and
 * each item's own type picks its row type. Tapping a video cover checks login, purchase and
 * expiry, then runs a two-step fetch. First, getPlayUrl posts a signed request built by
 * getVideoUrl and reads "hls_url" from the reply. Then downM3u8 downloads that playlist, picks up
 * to four stream urls and mounts a new ListVideoView in the row. VideoManager holds the shared
 * player, the playing position and the cover layout across rows, so starting one row replaces
 * whatever another row was playing.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.brilerio.util.VdnUrlMD5;
import com.brilerio.util.player.ScaleUtils;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.PayVideoEntity;
import com.daldemex.module.entity.VideoEntity;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.ListVideoView;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.live.VideoManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Replaced as a whole by setData; getItemViewType reads each item's getType.
	 */
	private List<VideoEntity.BigImgBean> mList = new ArrayList<>();
	private Context mContext;

	private static final int VIEW_TYPE_TEXT = 2;
	private static final int VIEW_TYPE_VIDEO = 1;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private HttpUtils httpUtils = new HttpUtils();
	private ListVideoView mVideoView;
	private MyPlayerManager mpm = MyPlayerManager.getInstance();
	/**
	 * Supplies the expiry time checked on each cover tap.
	 */
	private PayVideoEntity videoEntity;

	/**
	 * Stream urls picked from the last downloaded playlist; they are reset before each parse.
	 */
	private String mHdRateUrl;
	private String mLdRateUrl;
	private String mSdRateUrl;
	private String mCdRateUrl;
	private JSONObject shareItem;
	/**
	 * 0 means not bought; any other value lets a cover tap go on.
	 */
	private int mPurchased;
	/**
	 * Epoch milliseconds, compared against System.currentTimeMillis on each tap.
	 */
	private long expireTime;

	public PayVideoAdapter(Context context, JSONObject shareItem) {
		mContext = context;
		this.shareItem = shareItem;
		vn = DeviceUtils.getAppVersionCode(mContext);
		// uid is the device id sent with every video info request.
		uid = DeviceUtils.getDeviceId(mContext);
	}

	/**
	 * Does not call notifyDataSetChanged, so the caller refreshes the list after swapping data.
	 */
	public void setData(List<VideoEntity.BigImgBean> list, PayVideoEntity videoEntity, int purchased) {
		mList = list;
		mPurchased = purchased;
		this.videoEntity = videoEntity;
	}

	public void setPurchased(int purchased) {
		this.mPurchased = purchased;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		// Only view types 1 (video) and 2 (text) are inflated.
		if (viewType == VIEW_TYPE_VIDEO) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_default, null, false);
			return new PayViewHolder(view);
		} else if (viewType == VIEW_TYPE_TEXT) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_text, null, false);
			return new TextHolder(view);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final VideoEntity.BigImgBean item = mList.get(position);
		if (holder instanceof PayViewHolder) {
			final PayViewHolder viewHolder = (PayViewHolder) holder;

			final String titles = item.getTitles();
			String imgUrl = item.getImgUrl();
			final String guid = item.getGuid();
			String times = item.getTimes();
			viewHolder.mTimeTv.setText(times);
			viewHolder.mTitleTv.setText(titles);
			if (!imgUrl.startsWith("http:") && !imgUrl.startsWith("https:")) {
				imgUrl = "https:" + imgUrl;
			}
			imageLoader.displayImage(imgUrl, viewHolder.mCoverView, 4);
			viewHolder.imglayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The checks run in order (login, purchase, expiry), and each one shows a
					// dialog or toast and ends the tap.
					if(SQLite.queryUser() == null){
						ShowDialogUtils.showUserTipsDialog(mContext, R.string.buy_listener, 1);
						return;
					}
					if(mPurchased == 0){
						Toast.makeText(mContext, "请先购买后再观看！", Toast.LENGTH_SHORT).show();
						return;
					}
					//判断是否到期
					long currentTime = System.currentTimeMillis();

					expireTime = videoEntity.getExpireTime();
					// An expiry time of 0 counts as expired for any current time.
					if(currentTime>expireTime){
						Toast.makeText(mContext, "该产品版权已到期！", Toast.LENGTH_SHORT).show();
						return;
					}

					//如果音频正在播放，暂停
					if(mpm.isPlaying()){
						mpm.pause();
						mpm.setMusicStorePage(false);
					}

					// position and viewHolder are passed through both requests so that the final
					// response can check the row is still bound to this item.
					getPlayUrl(titles, position, viewHolder, guid);
				}
			});

		} else if (holder instanceof TextHolder) {
			((TextHolder) holder).contentTv.setText(item.getTitles());
		}
	}

	@Override
	public int getItemViewType(int position) {
		return mList.get(position).getType();
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	public class PayViewHolder extends RecyclerView.ViewHolder {
		private ImageView mCoverView;
		private TextView mTimeTv;
		private TextView mTitleTv;
		private RelativeLayout imglayout, videoRootLayout;
		private FrameLayout playerContainer;

		public PayViewHolder(View itemView) {
			super(itemView);
			mCoverView = (ImageView) itemView.findViewById(R.id.coverView);
			ViewGroup parent = (ViewGroup) mCoverView.getParent();
			ViewGroup.LayoutParams params = parent.getLayoutParams();
			// The cover's parent takes its height from ScaleUtils.countScale(16, 9) before the
			// first layout.
			params.height = ScaleUtils.countScale(16, 9);
			mTimeTv = (TextView) itemView.findViewById(R.id.time_tv);
			mTitleTv = (TextView) itemView.findViewById(R.id.title_tv);
			imglayout = (RelativeLayout) itemView.findViewById(R.id.cover_layout);
			videoRootLayout = (RelativeLayout) itemView.findViewById(R.id.videoRootLayout);
			playerContainer = (FrameLayout) itemView.findViewById(R.id.playerContainer);
		}
	}

	public class TextHolder extends RecyclerView.ViewHolder {

		private TextView contentTv;

		public TextHolder(View itemView) {
			super(itemView);
			contentTv = (TextView) itemView.findViewById(R.id.live_content_tv);
		}
	}

	private void downM3u8(final String titles, final int position, final PayViewHolder holder, String url) {
		// Keeps the scheme and host, e.g. "http://host.example.com".
		final int hostEnd = url.indexOf("/", url.indexOf("//") + 2);
		final String prefix = hostEnd < 0 ? url : url.substring(0, hostEnd);
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Toast.makeText(mContext, "数据请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				// The holder may have been rebound to another row while the request ran; in that
				// case the response is dropped.
				if (holder.getAdapterPosition() != position) {
					return;
				}
				String str = info.result;
				// Cleared first so that a stream missing from this playlist is passed as null
				// rather than left over from an earlier video.
				mLdRateUrl = null;
				mSdRateUrl = null;
				mHdRateUrl = null;
				mCdRateUrl = null;
				String[] split = str.split("\n");
				for(int i = 0; i < split.length; i++){
					String s = split[i];
					if(s.contains("450.m3u8")){
						mLdRateUrl = prefix + s;
					}else if(s.contains("850.m3u8")){
						mSdRateUrl = prefix + s;
					}else if(s.contains("1200.m3u8")){
						mHdRateUrl = prefix + s;
					}else if(s.contains("2000.m3u8")){
						mCdRateUrl = prefix + s;
					}
				}
				// initVideoView tears down the previously registered player and registers a fresh
				// one.
				mVideoView = initVideoView();
				if (mVideoView.getPlayerView() != null) {
					mVideoView.getPlayerView().stopPlayback();
				}
				mVideoView.setPlayUrl(titles, mCdRateUrl, mSdRateUrl, mHdRateUrl, mLdRateUrl, shareItem);

				// When another row held the player, VideoManager gets showOrHiddenPlayLayerView
				// with 0 before this row's position and cover layout replace the stored ones.
				if (position != VideoManager.getInstance().getPlayPosition(mContext)) {
					VideoManager.getInstance().showOrHiddenPlayLayerView(mContext, 0);
				}

				// The cover is hidden and the player is added into this row's container.
				holder.imglayout.setVisibility(View.GONE);
				VideoManager.getInstance().addPlayer(holder.playerContainer, mVideoView);
				VideoManager.getInstance().putPlayPosition(mContext, position);
				VideoManager.getInstance().putPlayLayerView(mContext, holder.imglayout);
			}
		});
	}

	private void getPlayUrl(final String titles, final int position, final PayViewHolder holder, String guid) {
		// The url is built anew for each request because it carries the current timestamp.
		String url = getVideoUrl(guid);
		httpUtils.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String jsonString = responseInfo.result;
				com.alibaba.fastjson.JSONObject object = JSON.parseObject(jsonString);
				String url = object.getString("hls_url");
				downM3u8(titles, position, holder, url);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				Toast.makeText(mContext, "数据请求失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private String videoInfoUrl;
	private int vn;
	private String vc;
	private String uid, wlan;

	private String getVideoUrl(String pid) {
		// tsp is the millisecond clock cut to its first 10 digits, which for a 13-digit value is
		// whole seconds; e.g. "1234567890123" becomes "1234567890".
		String tsp = String.valueOf(System.currentTimeMillis());
		if (tsp.length() > 10) {
			tsp = tsp.substring(0, 10);
		}

		vn = 6;
		// vc comes from VdnUrlMD5 using tsp, vn and uid, so all three must match the values placed
		// in the query.
		vc = VdnUrlMD5.getVc(Long.parseLong(tsp), vn, uid);

		// wlan is "w" on Wi-Fi and "m" otherwise.
		if (DeviceUtils.isWifi(mContext)) {
			wlan = "w";
		} else {
			wlan = "m";
		}

		videoInfoUrl = "https://vdn.apps.ixtato.cn/api/getHttpVideoInfo.do?pid=PID&client=androidapp&tsp=TSP&vn=VN&vc=VC&uid=UID&wlan=WLAN";

		// Each uppercase placeholder in the template is replaced with its value, one after
		// another.
		videoInfoUrl = videoInfoUrl.replaceAll("PID", pid);
		videoInfoUrl = videoInfoUrl.replaceAll("TSP", tsp);
		videoInfoUrl = videoInfoUrl.replaceAll("VN", vn + "");
		videoInfoUrl = videoInfoUrl.replaceAll("VC", vc);
		videoInfoUrl = videoInfoUrl.replaceAll("UID", uid);
		videoInfoUrl = videoInfoUrl.replaceAll("WLAN", wlan);
		return videoInfoUrl;
	}

	private ListVideoView initVideoView() {
		// Only a stored ListVideoView has its playback stopped and its media controller destroyed;
		// in every case a new player is created and stored as the shared instance.
		Object obj = VideoManager.getInstance().getPlayerInstance(mContext);
		if (obj instanceof ListVideoView) {
			ListVideoView videoView = (ListVideoView) obj;
			if (videoView.getPlayerView() != null) {
				videoView.getPlayerView().stopPlayback();
			}
			if (videoView.getMediaController() != null) {
				videoView.getMediaController().onDestroy();
			}
			System.out.println("取消注册---");
		}

		System.out.println("注册---");
		ListVideoView player = new ListVideoView(mContext);
		VideoManager.getInstance().putPlayerInstance(mContext, player);
		return player;
	}
}
