/*
 * Shows a timed splash advertisement, then opens the main tab screen. onCreate sends an HTTP GET
 * for a JSON config. A positive showTime, in milliseconds, starts a once-per-second countdown on
 * the skip label, arms the skip click and a delayed jump, and lets getAdDate pass the "data"
 * entries whose time window covers now to the cycling image view. A zero showTime, empty data, a
 * JSON error or a failed request calls gotoNext at once. downLoadfinish handles DownLoadService
 * results by type, and tapping an image opens AdActivity with that entry's url.
 */
package com.brilerio.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.custom.CycleImageView;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.log.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartAdActivity extends BaseActivity {

	private Context mContext;
	private CycleImageView startImgView;
	private ImageView mAdImg;
	/**
	 * mAdImgUrl is written both by a type 2 result (the image address) and by a tapped entry (its
	 * click url).
	 */
	private String mAdImgUrl ="",mAdUrl = "";
	private TextView secTv;
	/**
	 * Set by the first gotoNext call so later calls take its other branch.
	 */
	private boolean firstClick;
	private String url;

	private TextView version;
	private int sec;
	/**
	 * Entries kept by getAdDate; positions reported by the cycle view index into this list in
	 * insertion order.
	 */
	private List<JSONObject> mList =new ArrayList<JSONObject>();
	Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				// Each message 1 lowers sec and, while it is still positive, updates the label and
				// posts the next tick a second later. With showTime 5000 the label runs 5s, 4s,
				// 3s, 2s, 1s; the tick reaching 0 posts nothing and leaves 1s shown.
				case 1:
					sec--;
					if (sec > 0)
					{
						secTv.setText("跳过"+ sec + "s");
						Message m = mHandler.obtainMessage(1);
						mHandler.sendMessageDelayed(m, 1000);
					}
					break;
			}
		}
	};
	private HttpUtils mHttpUtils = new HttpUtils();
	private CycleImageView.ImageCycleViewListener listener;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fresco must be initialized before setContentView inflates the drawee views in the
		// layout.
		Fresco.initialize(getApplicationContext());
		setContentView(R.layout.activity_start);
		mContext = this;
		startImgView = (CycleImageView) findViewById(R.id.ad_gallery);
		secTv = (TextView) findViewById(R.id.sectv);

		startDownLoadTask();
		listener = new CycleImageView.ImageCycleViewListener(){

			@Override
			public void displayImage(String imageURL,SimpleDraweeView imageView) {
				Uri uri = Uri.parse(imageURL);

				imageView.setController(Fresco.newDraweeControllerBuilder()
									.setUri(uri)
									.setAutoPlayAnimations(true)
									.build());

			}

			@Override
			public void onImageClick(int position, View imageView) {
				JSONObject object = mList.get(position);
				try {
					// The tapped entry's "url" becomes the adUrl extra; finish removes the splash
					// so back from AdActivity does not return here.
					mAdImgUrl = object.getString("url");
					Intent intent = new Intent(StartAdActivity.this,AdActivity.class);
					intent.setAction("startAd");
					intent.putExtra("adUrl", mAdImgUrl);
					startActivity(intent);
					overridePendingTransition(R.anim.fade, R.anim.hold);
					finish();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		};

	}
	@Override
	public void startDownLoadTask() {
		// Both callbacks end in gotoNext when no ad can be shown, so a failed request still moves
		// the user on.
		mHttpUtils.send(HttpRequest.HttpMethod.GET, "http://media.example/khd/ggt/index.json",new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject object = new JSONObject(responseInfo.result);
					String showTimeStr = object.getString("showTime");
					showTime =  Integer.valueOf(showTimeStr);
					if(showTime>0) {
						sec = showTime/1000;
						secTv.setText("跳过"+ sec + "s");
						Message m = mHandler.obtainMessage(1);
						mHandler.sendMessageDelayed(m, 1000);
						// setListeners needs showTime already set, since it posts the delayed jump
						// with that value.
						setListeners();
						JSONArray jsonArray = object.getJSONArray("data");
						if(jsonArray.length()>0)
							getAdDate(jsonArray);
						else
							gotoNext();
					}else
						gotoNext();
				} catch (JSONException e) {
					e.printStackTrace();
					gotoNext();
				}
			}
			@Override
			public void onFailure(HttpException e, String s) {
				gotoNext();
			}
		});
	}
	@Override
	protected View setContentView() {
		return null;
	}
	@Override
	protected void onserviceBinded() {
		
	}
	@Override
	protected void initializeAdapter() {
		
	}

	// 启动广告
	public void visibleImgTask(){
		RequestData rd = new RequestData();
		rd.setDataType(3);
		rd.setDataURL(mAdImgUrl);
		rd.setView(mAdImg);
		// Data type 3 matches the image branch of downLoadfinish.
		DownLoadService.doWork(rd, this);
	}


	@Override
	public void downLoadfinish(ResultData resultData) {
		// Result types: 1 is the ad config, 2 the ad link, 3 the ad image; a result state of -1
		// marks a failed request.
		switch (resultData.getResultType()) {
			case 1:// 有广告
				if (resultData.getResultState() == -1) {// 请求出现异常
					gotoNext();
					return;
				}
				JSONObject jsonObject = resultData.getResultJson();
				try {
					// Same handling as onSuccess in startDownLoadTask, for a config delivered
					// through DownLoadService.
					showTime =  Integer.valueOf(jsonObject.getString("showTime"));
					if(showTime>0) {
						sec = showTime/1000;
						secTv.setText("跳过"+ sec + "s");
						Message m = mHandler.obtainMessage(1);
						mHandler.sendMessageDelayed(m, 1000);
						setListeners();
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						if(jsonArray.length()>0)
							getAdDate(jsonArray);
						else
							gotoNext();
					}else
						gotoNext();
				} catch (JSONException e) {
					e.printStackTrace();
					gotoNext();
				}

				break;
			case 2:// 广告链接地址
				JSONObject jsonObject1 = resultData.getResultJson();
				try {
					// If "image" is missing the exception is only printed and the previous
					// mAdImgUrl is requested.
					mAdImgUrl = jsonObject1.getString("image");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("mAdImgUrl---",mAdImgUrl);
				visibleImgTask();
				break;
			case 3:// 广告图片
				if (resultData.getResultState() == -1) {
					LogUtil.e("ResultData","图片结果错误");
					return;
				}
				refershItemImage(resultData.getView(), resultData.getId(), resultData.getResultImg(), resultData.getImgId());
				break;
		}
	}
	/**
	 * Display time in milliseconds; 0 until a config is parsed, and also the delay used by
	 * setListeners.
	 */
	private int showTime = 0 ;
	/**
	 * Keeps entries whose startTime/endTime, read in the same yyyyMMddHH:mm layout as now (chars
	 * 0-7 day, 8-9 hour, 11 on minute), cover the current time. A day range strictly containing
	 * today is kept; one ending today is kept if it started earlier and ends later than now; one
	 * starting today otherwise is kept if its start is earlier than now, without checking its end.
	 */
	private void getAdDate(JSONArray jsonArray ) {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH:mm");
		String newDate = format.format(date);
		String dateStr = newDate.substring(0,8);
		String timeManyStr = newDate.substring(8, 10);
		String timeLessStr = newDate.substring(11);

		int dateInt =	Integer.parseInt(dateStr);
		int timeMInt =	Integer.parseInt(timeManyStr);
		int timeLInt =	Integer.parseInt(timeLessStr);
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				JSONObject  jsonObj =  jsonArray.getJSONObject(i);
				String startTime = jsonObj.getString("startTime");
				String endTime = jsonObj.getString("endTime");
				int startInt = Integer.parseInt(startTime.substring(0, 8));
				int endInt = Integer.parseInt(endTime.substring(0, 8));
				// Example: at 14:05, an entry from 13:30 today to 09:00 tomorrow fails the first
				// two tests and is kept by the third, since hour 13 is before 14.
				if (startInt < dateInt && endInt > dateInt) {
					mList.add(jsonObj);
				}else if(endInt == dateInt && (startInt < dateInt || (startInt == dateInt && Integer.parseInt(startTime.substring(8, 10)) * 60 + Integer.parseInt(startTime.substring(11)) < timeMInt * 60 + timeLInt))){
					int endTimeM =	Integer.parseInt(endTime.substring(8, 10));
					if(endTimeM > timeMInt){
						mList.add(jsonObj);
					}else if(endTimeM == timeMInt){
						// 同一小时内再比较分钟
						int endTimeL =	Integer.parseInt(endTime.substring(11));
						if(endTimeL > timeLInt){
							mList.add(jsonObj);
						}
					}
				}
				else if(startInt == dateInt ){
					int startTimeM =	Integer.parseInt(startTime.substring(8, 10));
					if(startTimeM < timeMInt){
						mList.add(jsonObj);
					}else if(startTimeM == timeMInt){
						int startTimeL =	Integer.parseInt(startTime.substring(11));
						if(startTimeL < timeLInt){
							mList.add(jsonObj);
						}
					}
				}
				// The view is refreshed after every entry, so the final pass carries the whole
				// filtered list.
				startImgView.setImageResources(mList, listener);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	protected void setListeners() {
		// Skipping opens the tab screen directly, without gotoNext, so firstClick stays false.
		secTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StartAdActivity.this, TabBarActivityGroup.class);
				intent.setAction("ncpa");
				startActivity(intent);
				finish();
			}

		});

		run = new Runnable() {
			@Override
			public void run() {
				gotoNext();
			}
		};
		// run is kept in a field so onDestroy can remove it and gotoNext does not fire after the
		// screen is gone.
		mHandler.postDelayed(run, showTime);
	}

	private Runnable run;
	/**
	 * The first call opens the tab screen and finishes; any later call starts LanucherActivity
	 * instead.
	 */
	private void gotoNext() {
		if (!firstClick)
		{
			firstClick = true;
			Intent intent = new Intent(this, TabBarActivityGroup.class);
			intent.setAction("ncpa");
			mContext.startActivity(intent);
			finish();
		} else
		{
			mContext.startActivity(new Intent(this, LanucherActivity.class));
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(run);
	}


}
