/*
 * Shows a lock screen for the current track: the Music extra picks the layout, the track name and
 * cover, while setTime fills in the clock and date. The cover is read from a local cache keyed by
 * the MD5 of its URL, or else downloaded by DownLoadService with this activity as delegate, and
 * downLoadfinish passes the bitmap on to refershItemImage. The slider layout posts MSG_LOCK_SUCESS
 * to handler when unlocked, which vibrates briefly and closes the screen, and the back key is
 * consumed so only the slide can dismiss it.
 */
package com.brilerio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.custom.SliderRelativeLayout;
import com.brilerio.music.Music;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.file.FileUtils;
import com.brilerio.util.log.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LockScreenActivity extends Activity implements DownloaderDelegate {
    private final String TAG = "LockScreenActivity";
    /**
     * 滑动解锁成功时发来的Handler消息。
     */
    public static int MSG_LOCK_SUCESS = 1;

    private SliderRelativeLayout sliderRelativeLayout;
    private ImageView myCover;
    private TextView mTitle;
    private TextView mTime;
    private TextView mDate;
    /**
     * Compared with Music.getId to choose between the two lock-screen layouts; only these two ids
     * select one.
     */
    public final static int GD = 0; // 锁屏图：古典
    public final static int CR = 1; // 锁屏图：传媒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
        Intent intent = getIntent();
        Music bbPlayItem = (Music) intent.getSerializableExtra("music");
        // 判断当前场景id，显示对应场景的锁屏图
        if (bbPlayItem.getId() == GD) {// 当前场景：古典
            setContentView(R.layout.activity_lock_screen_gd);
        } else if (bbPlayItem.getId() == CR) {// 当前场景：传媒
            setContentView(R.layout.activity_lock_screen);
        }
        myCover = (ImageView) findViewById(R.id.screen_images);
        mTitle = (TextView) findViewById(R.id.screen_title);
        mTitle.setText("");// 歌曲名称
        mTime = (TextView) findViewById(R.id.screen_time);
        mDate = (TextView) findViewById(R.id.screen_date);
        setTime();
        sliderRelativeLayout = (SliderRelativeLayout) findViewById(R.id.sliderLayout);
        // The slider reports a finished slide by sending MSG_LOCK_SUCESS to this handler.
        sliderRelativeLayout.setMainHandler(handler);
        // Alpha runs from 0 to 255, so 180 leaves the slider background about 71% opaque.
        sliderRelativeLayout.getBackground().setAlpha(180);
        if(bbPlayItem!=null){
            String url = bbPlayItem.getCover();// 封面图片
            String coverName = bbPlayItem.getName();// 歌曲名称
            mTitle.setText(coverName == null ? "" : coverName);
            // URLs of zero or one character are skipped, leaving the cover as the layout shows it.
            if (null != url && url.length() > 1) {
                // The same MD5 key names the cache entry and tags the ImageView, so
                // refershItemImage can find the view by tag later.
                String key = MD5.md5(url);
                final Bitmap bitmap = FileUtils.loadCacheBitMap(key);
                if (null != bitmap) {
                    myCover.setImageBitmap(bitmap);
                } else {
                    RequestData threadData = new RequestData();
                    // Type 3 marks an image request, and downLoadfinish handles only results of
                    // type 3.
                    threadData.setDataType(3);
                    threadData.setDataURL(url);
                    myCover.setTag(key);
                    threadData.setView(myCover);

                    DownLoadService.doWork(threadData, LockScreenActivity.this);
                }
            }
        }

    }

    @Override
    public void startDownLoadTask() {

    }

    /**
     * 设置时间
     */
    void setTime() {
        Typeface mFace = Typeface.createFromAsset(getAssets(), "fonts/AndroidClock_Highlight.ttf");
        mTime.setTypeface(mFace);
        mTime.setText("");
        mDate.setText("");

        Date date = new Date();
        // HH gives 24-hour time, so 2:05 pm shows as 14:05; the date line below reads like 03月07日
        // followed by the full weekday name in the default locale.
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
        String time = format1.format(date);
        mTime.setText(time);

        new SimpleDateFormat("HH:mm:ss");

        SimpleDateFormat format4 = new SimpleDateFormat("EEEE");
        SimpleDateFormat format5 = new SimpleDateFormat("MM月dd日");
        String day = format5.format(date);
        String week = format4.format(date);
        mDate.setText(day + " " + week);
    }

    private void virbate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 40 milliseconds as feedback just before the screen closes.
        vibrator.vibrate(40);
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (MSG_LOCK_SUCESS == msg.what) {
                virbate();
                finish();
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the slide is the only way off this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void downLoadfinish(ResultData resultData) {
        if (resultData.getResultType() == 3) {
            // A state of -1 is logged and the cover is left as it was.
            if (resultData.getResultState() == -1) {
                LogUtil.e("ResultData", TAG + "图片结果错误");
                return;
            } else {
                Bitmap bitmap = resultData.getResultImg();
                refershItemImage(resultData.getView(), resultData.getId(), bitmap, resultData.getImgId());

            }
        }
    }
    @Override
    public void refershItemImage(View view, String id, final Bitmap bitmap, final int imgId) {
        try {
            ImageView imageView = null;

            if (view instanceof ImageView) {
                imageView = (ImageView) view;
            } else {
                imageView = (ImageView) view.findViewWithTag(id);
                LogUtil.v("getview", id + "");
            }
            if (imageView == null) {
                return;
            }
            if (bitmap != null) {
                try {
                    imageView.setImageBitmap(bitmap);
                    // Plays the alpha animation so the downloaded cover fades in instead of
                    // appearing abruptly.
                    imageView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha));
                } catch (OutOfMemoryError e) {
                    LogUtil.e("refershItemImage", id + e.toString());
                }
            }

        } catch (Exception e) {
            LogUtil.e("refershItemImage", id + "");
            return;
        }
    }
}
