/*
 * Shows the details of a live broadcast and opens the live player. onCreate binds the views and
 * starts a DownloadTask that parses a feed with LiveParser and calls back downLoadfinish. That
 * callback fills the title, brief and banner from JSON fields and stores the image URL, title,
 * brief and share link. The share button later packs these stored values into a JSON item, so they
 * stay null until the download has finished.
 */
package com.brilerio.activity.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.task.DownloadTask;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.parser.LiveParser;
import com.daldemex.module.cache.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveContentActivity extends BaseActivity {
	private Button backView, share_button;
	private TextView titleView,titleView2,contentView;
	/**
	 * Reused on every share tap; each tap overwrites the same keys.
	 */
	private JSONObject m_item = new JSONObject();
	private String ImageURL,brief,title,Time,ShareURL,pid;
	private ImageView ImageView,ImageView2;
	private JSONObject liveJson;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_content);
		initView();
		// Started after initView because the callback writes into the views bound there.
		startDownLoadTask();
	}

	private void initView(){
		backView = (Button) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.navTitle);
		share_button = (Button) findViewById(R.id.share_button);
		ImageView = (ImageView) findViewById(R.id.level2_pages_banner);
		ImageView2 = (ImageView) findViewById(R.id.level2_pages_banner2);
		titleView2 = (TextView) findViewById(R.id.class_de1_title1);
		contentView = (TextView) findViewById(R.id.class_de1_content);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		share_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					try {
						// Any field still null here means downLoadfinish has not yet filled it.
						m_item.put("image_url", ImageURL);// 缩略图url
						m_item.put("COLUMN", brief);// 直播描述
						m_item.put("title", title);// 直播标题
						m_item.put("type", 2);
						m_item.put("DetailURL", ShareURL);// 直播分享链接
					} catch (JSONException e) {
						e.printStackTrace();
					}
					setShareItem(m_item);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		ImageView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LiveContentActivity.this, LivePlayer.class);
				// Tells LivePlayer to play in live mode.
				intent.putExtra("VIDEOTYPE", "LIVE");
				startActivity(intent);
				overridePendingTransition(R.anim.fade,R.anim.hold);
			}
		});
	}

	@Override
	protected View setContentView() {
		return null;
	}

	@Override
	protected void initializeAdapter() {

	}

	@Override
	public void startDownLoadTask() {
		super.startDownLoadTask();
		RequestData requestData = new RequestData();
		requestData.setDataType(2);
		String url = "http://media.example/iphone/interface/liveAndroidNew.xml";
		requestData.setDataURL(url);
		requestData.setXmlParser(new LiveParser());
		DownloadTask task = new DownloadTask();
		task.setDategate(LiveContentActivity.this);
		task.execute(requestData);
	}

	@Override
	public void downLoadfinish(ResultData resultData) {
		switch (resultData.getResultType()) {
			case 2: // JSON 结果
				liveJson = resultData.getResultJson();
				// A null JSON result leaves the screen untouched, and sharing then sends null
				// values.
				if (liveJson != null) {
					brief = liveJson.optString("brief");
					title = liveJson.optString("title");
					ImageURL = liveJson.optString("image_url");
					Time = liveJson.optString("timestamp");
					ShareURL = liveJson.optString("DetailURL");
					pid = liveJson.optString("id");
					imageLoader.displayImage(ImageURL, ImageView, 1);
					titleView.setText("直播");
					titleView2.setText(title);
					contentView.setText(brief);
				}

				break;

			case 3: // 图片结果
				// A failed image result is ignored.
				if (resultData.getResultState() == -1) {
					return;
				}
				// Hands the image to the inherited refresh helper using the view and ids carried
				// by the result.
				refershItemImage(resultData.getView(), resultData.getId(),
						resultData.getResultImg(), resultData.getImgId());
				break;
			default:
				break;
		}
	}

	@Override
	protected void onserviceBinded() {

	}
}
