/*
 * Splash screen that shows the app version, caches default bitmaps, counts launches, and starts a
 * worker thread that totals four column counts. A posted message then runs a network check; on
 * success two DownloadTasks fetch the main launch data and the hot words, and their callbacks
 * store the results in Const.G_Bundle. Once both callbacks have been counted, the ad list is
 * requested and filtered by the current time. If any ad qualifies the ad screen opens, otherwise
 * the main tab screen. A state of 8 on the main data shows a hint image and sets errorFlag, which
 * stops both launch paths.
 */
package com.brilerio.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.brilerio.base.ActivityHolder;
import com.brilerio.base.Const;
import com.brilerio.task.DownloadTask;
import com.brilerio.util.CntvUtils;
import com.brilerio.util.cache.ApplicationCache;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.MainParser;
import com.daldemex.utils.CommonUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用启动界面
 */
public class LanucherActivity extends Activity implements DownloaderDelegate {
    private final String TAG = "LanucherActivity";
    private TextView version;
    private ImageView startImg;
    private Bitmap bitmap = null;
    SharedPreferences preferences;
    Timer timer;
    /**
     * Set only when the main data returns state 8. lanuchMian and lanuchAd return early while it
     * is true, so the splash stays on the hint image.
     */
    private boolean errorFlag;
    public LooperThread mClockThread;
    private ProgressBar progressBar;
    private HttpUtils mHttpUtils = new HttpUtils();
    /**
     * Ads accepted by getAdDate. Whether it is empty after the loop decides between the ad screen
     * and the main screen.
     */
    private List<JSONObject> mList = new ArrayList<JSONObject>();
    /**
     * Counts the type 1 and type 2 callbacks. requestAd runs when this reaches exactly 2, so each
     * download must report once.
     */
    private int finishedDownloads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_lanucher);
        initVersion();
        // Each resource id is cached as a default bitmap keyed by the id written as a decimal
        // string.
        int[] temp =
                new int[] {R.drawable.default_img, R.drawable.default_img3, R.drawable.play, R.drawable.delete};
        defaultcache(temp);
        mClockThread = new LooperThread();
        // The worker thread runs alongside the rest of startup. Nothing here waits for its totals.
        mClockThread.start();
        try {
            preferences = getSharedPreferences("count", MODE_PRIVATE); // 私有数据
            // The count defaults to 0, so the first launch logs 0 and stores 1.
            int count = preferences.getInt("count", 0); // 获取在整个程序的生命周期中，用户打开程序的次数
            LogUtil.v(TAG, "第" + count + "次启动");
            SharedPreferences.Editor editor = preferences.edit(); // 获取编辑器
            editor.putInt("count", ++count);
            editor.commit(); // 提交
        } catch (Exception e) {
            e.printStackTrace();
        }
        Properties props = new Properties();
        // Fallback used if market.properties cannot be opened. If the file opens but lacks the key
        // "makert", getProperty returns null, which replaces this default.
        String marketID = "000001";
        try {
            props.load(getAssets().open("market.properties"));
            marketID = props.getProperty("makert");
        } catch (IOException e) {
            e.printStackTrace();
        }
        findStartImg(marketID);
        CommonUtils.downloadEditorFile();
    }

    private void initVersion() {
        version = (TextView) findViewById(R.id.version);
        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            String versionName = info.versionName;
            // Shown as "V " plus versionName. If the package lookup fails, the layout's own text
            // stays.
            version.setText("V " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 空视图加载默认图 缓存
     * 
     * @param arr 默认图资源 id
     */
    void defaultcache(int[] arr) {
        BitmapDrawable m_bmp = null;
        for (int i : arr) {
            // The cast needs every id to be a bitmap resource. Any other drawable type throws
            // ClassCastException.
            m_bmp = ((BitmapDrawable) (getResources().getDrawable(i)));
            ApplicationCache.getinstance().setDefaultImgCache(i + "", m_bmp.getBitmap());
        }
    }

    void findStartImg(String marketid) {
        // This Handler is created on the main thread and bound to its looper. Even with zero
        // delay, loadData runs only after onCreate has returned.
        final Handler doWorkThread = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    LogUtil.i("LanucherActivity", msg.what + "");
                    loadData();
                }
            }
        };
        doWorkThread.sendEmptyMessageDelayed(0, 0);
    }

    void loadData() {
        CntvUtils.CheckNetworkState(LanucherActivity.this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 1 starts the downloads. -1 finishes every activity held by ActivityHolder and
                // then this one. Any other value leaves the splash as it is.
                switch (msg.what) {
                    case 1:
                        startDownLoadTask();
                        break;
                    case -1:
                        ActivityHolder.getInstance().finishAllActivity();
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 开始下载数据
     */
    @Override
    public void startDownLoadTask() {
        RequestData m_RequestData = new RequestData();// 下载源定义
        // Order 0 fetches XML parsed by MainParser. Order 1 fetches the hot word JSON without a
        // parser.
        m_RequestData.setOrder(0);
        m_RequestData.setDataType(2);
        m_RequestData.setDataURL("http://app-content.example/iphone/interface/NewlaunchAndroid.xml");
        m_RequestData.setXmlParser(new MainParser());
        doWork(m_RequestData, this);

        RequestData m_RequestData1 = new RequestData();// 下载源定义
        m_RequestData1.setOrder(1);
        m_RequestData1.setDataType(1);
        m_RequestData1.setDataURL("http://app-content.example/iphone/interface/hotWord.json");
        doWork(m_RequestData1, this);
    }

    /**
     * 启动下载任务
     * 
     * @param m_RequestData 下载源定义
     * @param listener 下载完成监听器
     */
    public void doWork(RequestData m_RequestData, DownloaderDelegate listener) {
        // Each request gets its own task, with the listener registered as its delegate.
        DownloadTask m_task = new DownloadTask();
        m_task.setDategate(listener);
        m_task.execute(m_RequestData);
    }

    /**
     * downLoadfinish(下载完成回调接口)
     * 
     * @param mResultData 下载结果
     */
    @Override
    public void downLoadfinish(ResultData mResultData) {
        // Type 1 stores the hot words only on success. Type 2 stores the main data unless the
        // state is -1. The ad list is requested only once both downloads have finished, so moving
        // on to the next screen depends on both. Types reaching default, including the 4 sent by
        // LooperThread, do nothing.
        switch (mResultData.getResultType()) {
            case 1:
                // The URL check keeps the result from being stored unless it belongs to the hot
                // word request. It is stored under "hotwordJson" for SeachActivity.
                if ((mResultData.getResultState() != -1)
                        && mResultData.getUrl().equals(
                                "http://app-content.example/iphone/interface/hotWord.json")) {
                    Const.G_Bundle.setAttribute(SeachActivity.class, "hotwordJson", mResultData.getResultJson());
                }
                // Counted even when the request failed, so a hot word failure does not block the
                // ad request.
                if (++finishedDownloads == 2) {
                    requestAd();
                }
                break;
            case 2:
                if (mResultData.getResultState() != -1) {
                    Const.G_Bundle
                            .setAttribute(MainActivity.class, "g_mainData", mResultData.getResultJson());
                }
                // State 8 is not -1, so the result was already stored above. Returning before the
                // count means requestAd never runs for this launch.
                if (mResultData.getResultState() == 8) {// 超时或失败
                    startImg = (ImageView) findViewById(R.id.startImageView);
                    startImg.setBackgroundResource(R.drawable.h_hint);
                    progressBar = (ProgressBar) findViewById(R.id.progressBar1);
                    progressBar.setVisibility(View.GONE);
                    version.setVisibility(View.GONE);
                    errorFlag = true;
                    return;
                }
                if (++finishedDownloads == 2) {
                    requestAd();
                }
                break;

            default:
                break;
        }
    }

    /* 创建线程，统计专题数量 */
    class LooperThread extends Thread {
        public void run() {
            super.run();
            try {
                // Any exception here skips the remaining lines, leaving the earlier fields set and
                // sending no type 4 callback.
                Const.G_LANMU_ONE = CntvUtils.parserXmlSum("http://app-content.example/iphone/interface/Theatre.xml");
                Const.G_LANMU_TWO = CntvUtils.parserXmlSum("http://app-content.example/iphone/interface/Rehearsal.xml");
                Const.G_LANMU_THREE = CntvUtils.parserXmlSum("http://app-content.example/iphone/interface/ClassicalMusic.xml");
                Const.G_LANMU_FOUR = CntvUtils.parserXmlSum("http://app-content.example/iphone/interface/ChatRoom.xml");
                Const.G_LANMU_SUM =
                        Const.G_LANMU_ONE + Const.G_LANMU_TWO + Const.G_LANMU_THREE + Const.G_LANMU_FOUR;
                ResultData mReturnData = new ResultData();
                mReturnData.setResultType(4);
                // Called directly on this worker thread, not on the main thread. Type 4 falls to
                // the default branch.
                downLoadfinish(mReturnData);
                Log.e("Lanucher专题数量：", Const.G_LANMU_ONE + "----" + Const.G_LANMU_TWO + "---" + Const.G_LANMU_THREE
                        + "---" + Const.G_LANMU_FOUR + "-----" + Const.G_LANMU_SUM);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void refershItemImage(View view, String imageurl, Bitmap bmp, int imgid) {

    }

    /**
     * 联网请求广告图
     */
    private void requestAd() {
        // A GET through xUtils. An empty "data" array, a JSON error or a network failure each go
        // straight to the main screen.
        mHttpUtils.send(HttpRequest.HttpMethod.GET, "http://app-content.example/khd/ggt/index.json", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The response must be an object with a "data" array. getJSONArray throws if
                    // it is missing, and that leads to lanuchMian.
                    JSONObject jsonArray = new JSONObject(responseInfo.result);
                    JSONArray array = jsonArray.getJSONArray("data");
                    if (array.length() > 0) {
                        getAdDate(array);
                    } else {
                        lanuchMian();
                    }
                } catch (JSONException e) {
                    lanuchMian();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.i("onFailure", error.toString());
                lanuchMian();
            }
        });

    }

    /**
     * 判断广告条
     * 
     * @param array 广告列表
     */
    private void getAdDate(JSONArray array) {

        Date date = new Date();// 取时间
        // This pattern gives eight day digits, two hour digits, a colon, then two minute digits.
        // So substring(0, 8) is the day, 8–10 the hour and 11 onward the minute; at 14:05 the hour
        // is 14 and the minute 5. Fixed-width year-month-day integers compare in calendar order.
        // The ad times are read with the same offsets.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHH:mm");
        String curetime = formatter.format(date);
        String coming_day = curetime.substring(0, 8);
        String coming_hour = curetime.substring(8, 10);
        String coming_minute = curetime.substring(11);
        int coming_day_date = Integer.parseInt(coming_day);
        int coming_hour_date = Integer.parseInt(coming_hour);
        int coming_minute_date = Integer.parseInt(coming_minute);

        // Every ad is checked, and all that qualify are collected rather than just the first.
        for (int a = 0; a < array.length(); a++) {

            try {
                JSONObject jsonObject = array.getJSONObject(a);

                String startTime = jsonObject.getString("startTime");
                String endTime = jsonObject.getString("endTime");

                int startTimeday = Integer.parseInt(startTime.substring(0, 8));
                int endTimeday = Integer.parseInt(endTime.substring(0, 8));

                // An ad qualifies strictly between its start and end days. On its end day it
                // qualifies only if the end time is later than now, and on its start day only if
                // the start time is earlier than now. An ad that starts and ends today needs both
                // its start time earlier and its end time later than now.
                if (startTimeday < coming_day_date && endTimeday > coming_day_date) {
                    mList.add(jsonObject);
                } else if (endTimeday == coming_day_date && (startTimeday != coming_day_date
                        || startedBefore(startTime, coming_hour_date, coming_minute_date))) {
                    // Example: with the time now 14:05, an ad ending today at 14:30 qualifies (14
                    // = 14, then 30 > 5), and one ending at 14:05 does not.
                    int endTimeTime_hour = Integer.parseInt(endTime.substring(8, 10));
                    if (endTimeTime_hour > coming_hour_date) {
                        mList.add(jsonObject);
                    } else if (endTimeTime_hour == coming_hour_date) {
                        int endTimeTime_minute = Integer.parseInt(endTime.substring(11));
                        if (endTimeTime_minute > coming_minute_date) {
                            mList.add(jsonObject);
                        }
                    }
                } else if (startTimeday == coming_day_date) {
                    int startTimeTime_hour = Integer.parseInt(startTime.substring(8, 10));
                    if (startTimeTime_hour < coming_hour_date) {
                        mList.add(jsonObject);
                    } else if (startTimeTime_hour == coming_hour_date) {
                        int startTimeTime_minute = Integer.parseInt(startTime.substring(11));
                        if (startTimeTime_minute < coming_minute_date) {
                            mList.add(jsonObject);
                        }
                    }
                }

            } catch (JSONException e) {
                // One entry missing startTime or endTime abandons the remaining ads and opens the
                // main screen, even if earlier ads had already qualified.
                lanuchMian();
                e.printStackTrace();
                return;
            }

        }
        // 所有广告判断完后只启动一个界面
        if (mList.size() > 0) {
            lanuchAd();
        } else {
            lanuchMian();
        }

    }

    /**
     * Strictly earlier. Example: a start of 09:30 is before a current time of 09:45, while a start
     * of 09:45 is not.
     */
    private boolean startedBefore(String time, int hour, int minute) {
        int h = Integer.parseInt(time.substring(8, 10));
        return h < hour || (h == hour && Integer.parseInt(time.substring(11)) < minute);
    }

    /**
     * 启动主界面
     */
    private void lanuchMian() {
        if (errorFlag) {
            return;
        }
        Intent m_Intent = new Intent();
        // The intent carries the action "ncpa" and targets TabBarActivityGroup. Finishing right
        // after removes the splash from the back stack.
        m_Intent.setAction("ncpa");
        m_Intent.setClass(LanucherActivity.this, TabBarActivityGroup.class);
        startActivity(m_Intent);
        LanucherActivity.this.finish();
        LanucherActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    /**
     * 启动广告条界面
     */
    private void lanuchAd() {
        if (errorFlag) {
            return;
        }
        Intent m_Intent = new Intent();
        // No extras are attached, so mList is not passed to the ad screen.
        m_Intent.setClass(LanucherActivity.this, StartAdActivity.class);
        startActivity(m_Intent);
        LanucherActivity.this.finish();
        LanucherActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
