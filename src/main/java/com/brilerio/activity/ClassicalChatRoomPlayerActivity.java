/*
 * Runs a music player screen on top of the shared PlayerEngineImpl singleton. Once the base class
 * reports that the player service is bound, it loads the current track into the title, the time
 * labels and the seek bar, and restores the saved play mode. All buttons go through one click
 * handler: play or pause, previous, next, mode cycling, share and download. While the spinning CD
 * animation runs, a one-second self-rescheduling runnable keeps the position label and the seek
 * bar current. A download checks storage permission and network, sends a type-11 request through
 * DownLoadService, and then enqueues the chapter URL returned to downLoadfinish, using the pid and
 * title held in the shared dao.
 */
package com.brilerio.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.download.DownloadManager;
import com.brilerio.music.MusicView;
import com.brilerio.music.PlayerEngineImpl;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.JsonUtils;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.database.DownloadedDao;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ClassicalChatRoomPlayerActivity extends BaseActivity implements MusicView.CallBackPlay, View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Every playback value shown here (track, position, duration, mode) is read from this
     * singleton engine rather than kept locally.
     */
    private PlayerEngineImpl mpm = PlayerEngineImpl.getInstance();
    private SharePersistent sp = SharePersistent.getInstance();
    /**
     * Because the handler is static it outlives any one activity, so onDestroy must remove
     * seekBarThread or the runnable keeps rescheduling itself.
     */
    private static Handler timeHandler = new Handler();

    private ImageView cdView;
    private ImageView cdNeedleView, cdNeedleView2, playView, lastView, nextView, shareView;
    private TextView titleTv, presentTv, totalTv;
    private ImageView playTypeView;
    private SeekBar playerSeekBar;
    private ImageView downloadView;

    /**
     * Set from the current track's "type" field. "3" tracks cannot be downloaded and share through
     * SHARE_URL. "4" tracks can be downloaded and share through CHAT_SHARE_URL.
     */
    private String type;
    private JSONObject m_item;
    private JSONArray m_data;
    private Animation imageRevolveAnim;

    /**
     * Key under which the mode is persisted. Clicking play_type cycles ALLCIRCULATE to RANDOM to
     * SINGLE and back, and ALLCIRCULATE is the default when nothing is stored.
     */
    private final String PLAY_MODE = "PLAY_MODE";
    private final String RANDOM = "RANDOM";
    private final String SINGLE = "SINGLE";
    private final String ALLCIRCULATE = "ALLCIRCULATE";
    /**
     * Holds the pid and title of the track to download. playBinded and downLoadMp3 write it, and
     * downLoadfinish reads whatever values were stored last.
     */
    private DownloadedDao dao = new DownloadedDao();
    private DownloadManager mDownloadManager;
    private VideoInfo videoInfo = new VideoInfo();

    private static final String CHAT_SHARE_URL = "http://m.musichall.example/dcy/clt/index.shtml?vida_id=";
    private static final String SHARE_URL = "http://m.musichall.example/dcy/gdyysx/index.shtml?vidaid=";
    public static final int REQUEST_PERMISSIONS = 0x4;
    /**
     * Pids already downloaded or in flight. A pid is added before the request goes out and removed
     * again if the reply yields no usable URL.
     */
    private List<String> downList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavBackButton(true);
        setNavRightButton(R.id.play_history_button);
        setContentTitle("");
        // setImageRevolve touches totalTv, playerSeekBar and the CD views, so those views must
        // already be bound when onCreate reaches this call.
        setImageRevolve();
        // Replaces the empty initial list with the flags stored in the database, so earlier
        // downloads count as duplicates.
        downList = DownloadSQLite.getChartDownLoadFlags();
        mDownloadManager = new DownloadManager(getContentResolver(), getPackageName());
    }

    private void setImageRevolve() {
        imageRevolveAnim = AnimationUtils.loadAnimation(this, R.anim.image_revolve);
        // A linear interpolator keeps the disc turning at constant speed. fillAfter keeps the last
        // frame instead of snapping back.
        LinearInterpolator lin = new LinearInterpolator();
        imageRevolveAnim.setInterpolator(lin);
        imageRevolveAnim.setFillAfter(true);
        int total = (int) mpm.getDuration();
        totalTv.setText(mpm.getFormatDuration(total));

        setCD();
    }

    /**
     * Copies the engine position into the label and the seek bar, then posts itself again after
     * 1000 ms. The chain only stops through removeCallbacks in pauseCD or onDestroy.
     */
    private Runnable seekBarThread = new Runnable() {
        @Override
        public void run() {
            int currentLenth = (int) mpm.getCurrentPosition();
            presentTv.setText(mpm.getFormatDuration(currentLenth));
            playerSeekBar.setProgress(currentLenth);
            timeHandler.postDelayed(seekBarThread, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        timeHandler.removeCallbacks(seekBarThread);
        super.onDestroy();
    }

    /**
     * Sizes the seek bar to the engine duration, then starts or stops the CD visuals and the
     * position ticker to match the engine state.
     */
    private void setCD() {
        int length = (int) mpm.getDuration();
        playerSeekBar.setMax(length);

        if (mpm.isPlaying()) {
            startCD();
        } else {
            pauseCD();
        }
    }

    private void pauseCD() {
        // Stops the ticker so the seek bar freezes at the paused position. It also swaps to the
        // second needle image and removes the spin.
        timeHandler.removeCallbacks(seekBarThread);
        cdNeedleView.setVisibility(View.GONE);
        cdNeedleView2.setVisibility(View.VISIBLE);
        cdView.clearAnimation();
    }

    private void startCD() {
        // The ticker is posted on every call, even when the spin is already running.
        timeHandler.postDelayed(seekBarThread, 1000);
        // If the disc is already spinning, restarting the animation would make it jump, so only
        // the ticker is added. pauseCD clears the animation, which lets the next call restart it.
        if (cdView.getAnimation() != null) {
            return;
        }
        cdView.clearAnimation();
        cdNeedleView.setVisibility(View.VISIBLE);
        cdNeedleView2.setVisibility(View.GONE);
        cdView.startAnimation(imageRevolveAnim);
    }

    /**
     * Last position the user dragged to. It is applied only when the drag ends, so the engine
     * seeks once per drag instead of on every step.
     */
    private int mProgress;

    @Override
    protected void setListensers() {
        super.setListensers();
        playView.setOnClickListener(this);
        lastView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        playTypeView.setOnClickListener(this);
        downloadView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mpm.seekTo(mProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Programmatic setProgress calls from the ticker arrive with fromUser false, so
                // they never overwrite mProgress or the label.
                if (fromUser) {
                    mProgress = progress;
                    presentTv.setText(stringForTime(progress));
                }
            }
        });
    }

    private StringBuilder mFormatBuilder = new StringBuilder();
    private Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    /**
     * Splits milliseconds into h:mm:ss or mm:ss. For example 3725000 gives 3725 s, which is 5 s,
     * (3725/60)%60 = 2 min and 1 h, so "1:02:05". 65000 gives "01:05".
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        // The Formatter appends to this shared builder, so it must be cleared or each result would
        // contain all earlier ones.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    private String mode;

    @Override
    public void onClick(View v) {
        // Re-read on every click so next_btn and play_type act on the persisted mode.
        mode = sp.getString(this, PLAY_MODE, ALLCIRCULATE);

        switch (v.getId()) {
            case R.id.play:
                if (mpm.isPlaying()) {
                    playView.setImageResource(R.drawable.play_new);
                    mpm.pause();
                    pauseCD();
                } else {
                    playView.setImageResource(R.drawable.pause_new);
                    // An empty URI means the engine has nothing loaded, so the screen's current
                    // item is started from scratch instead of resumed.
                    if (StringUtils.isEmpty(mpm.getUri())) {
                        mpm.playTrack(m_item);
                        // Passing 0 sets the seek bar max to 0 until preparedPlay calls updateUi
                        // again with the real duration.
                        updateUi(0);
                    } else {
                        mpm.play();
                    }
                    startCD();
                }
                break;
            case R.id.last_btn:
                mpm.playLast();
                playView.setImageResource(R.drawable.pause_new);
                updateUi(0);
                break;
            case R.id.next_btn:
                mpm.clickPlayNext(mode);
                playView.setImageResource(R.drawable.pause_new);
                updateUi(0);
                break;
            case R.id.play_type:
                // A stored value outside the three known modes matches no branch and is passed to
                // setMode unchanged.
                if (mode.equals(ALLCIRCULATE)) {
                    playTypeView.setImageResource(R.drawable.enjoy_icon_random);
                    sp.putString(this, PLAY_MODE, RANDOM);
                    mode = RANDOM;
                    Toast.makeText(this, "切换至随机播放", Toast.LENGTH_SHORT).show();
                } else if (mode.equals(RANDOM)) {
                    playTypeView.setImageResource(R.drawable.enjoy_icon_singlecirculate);
                    sp.putString(this, PLAY_MODE, SINGLE);
                    mode = SINGLE;
                    Toast.makeText(this, "切换至单曲播放", Toast.LENGTH_SHORT).show();
                } else if (mode.equals(SINGLE)) {
                    playTypeView.setImageResource(R.drawable.enjoy_icon_allcirculate);
                    sp.putString(this, PLAY_MODE, ALLCIRCULATE);
                    mode = ALLCIRCULATE;
                    Toast.makeText(this, "切换至列表循环", Toast.LENGTH_SHORT).show();
                }
                mpm.setMode(mode);
                break;
            case R.id.download_img:
                downLoadMp3();
                break;
            case R.id.share:
                JSONObject obj = new JSONObject();
                try {
                    // getString throws if the item has no "title", and the JSONException catch
                    // then skips sharing entirely.
                    obj.put("title", m_item.getString("title"));
                    obj.put("image_url", m_item.optString("image_url"));
                    // Types other than "3" and "4" share without COLUMN or DetailURL.
                    if (type.equals("3")) {
                        String video_album_id = m_item.optString("video_album_id");
                        obj.put("COLUMN", "古典音乐赏析");
                        obj.put("DetailURL", SHARE_URL + video_album_id);
                    } else if (type.equals("4")) {
                        String pid = (String) m_item.get("pid");
                        obj.put("COLUMN", "音乐虫聊天室");
                        obj.put("DetailURL", CHAT_SHARE_URL + pid);
                    }
                    // Hands the assembled share payload to the base class.
                    obj.put("type", 2);
                    setShareItem(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 下载入口
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    public void downLoadMp3() {
        // 判断权限是否已经授予
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            //没有授予，将其申请.
            EasyPermissions.requestPermissions(this, "必要权限", REQUEST_PERMISSIONS, perms);
            return;
        }
        ConnectivityManager networkInfo = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkinfo = networkInfo.getActiveNetworkInfo();
        // No active or available network ends the download attempt with a toast, before any pid is
        // recorded.
        if (netWorkinfo == null || !netWorkinfo.isAvailable()) {
            Toast.makeText(ClassicalChatRoomPlayerActivity.this, R.string.net_netcheck, Toast.LENGTH_LONG).show();
            return;
        }

        String pid = m_item.optString("pid");
        // The pid check blocks both finished downloads and requests still waiting for their reply.
        if (downList.contains(pid)) {
            ToastUtils.showCenterToast("您已下载过了！");
        } else {
            GSCountUtils.CountClick("下载", "音乐虫聊天室", m_item.optString("title"), ClassicalChatRoomPlayerActivity.this);
            // Creates the same folder that startDownload later names as the download destination.
            File newFolder = new File(Environment.getExternalStorageDirectory() + "/BRILERIO/download");
            if (!newFolder.exists()) {
                newFolder.mkdirs();
            }
            // The pid is recorded before the reply arrives, so repeated taps cannot send a second
            // request for the same track.
            downList.add(pid);
            dao.setPid(pid);
            dao.setTitle(m_item.optString("video_title"));

            // The reply comes back asynchronously through downLoadfinish with result type 11.
            startDownLoadTaskPidMP3(m_item.optString("music_url"));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog. An ordinary denial just leaves the
        // download undone.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //somePermissionPermanentlyDenied仅当权限被用户拒绝并且勾选了禁止后不再提示的选项时,才返回true.
            //此方法是利于跳转到设置界面,让用户自己手动打开,因为APP内已经不能再次去弹框获取权限了,此时返回true
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings only shows a toast. It does not retry the download.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            //点击跳转到设置界面返回时，会执行此方法。
            Toast.makeText(this,"请设置权限...",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 请求下载mp3
     *
     * @param music_url
     */
    private void startDownLoadTaskPidMP3(String music_url) {
        RequestData data = new RequestData();
        // Type 11 is the value downLoadfinish checks to recognise the reply to this request.
        data.setDataType(11);
        data.setDataURL(music_url);
        DownLoadService.doWork(data, this);
    }

    @Override
    public void downLoadfinish(ResultData data) {
        super.downLoadfinish(data);
        // Results of any other type are left to the base class.
        int type = data.getResultType();
        if (type == 11) {
            JSONObject jsonObject = data.getResultJson();
            JSONObject obj = jsonObject == null ? null : jsonObject.optJSONObject("video");
            JSONArray array = obj == null ? null : obj.optJSONArray("chapters");
            String videoUrl = null;
            // Each non-null chapter overwrites videoUrl, so the last one wins. With chapters
            // [{url:a},{url:b}] the download uses b. A chapter with no "url" gives an empty
            // string.
            for (int i = 0; array != null && i < array.length(); i++) {
                obj = array.optJSONObject(i);
                if (obj != null) {
                    videoUrl = obj.optString("url");
                }
            }

            // dao's pid and title are those of the track whose download was requested.
            videoInfo.setTitle(dao.getTitle());
            videoInfo.setPid(dao.getPid());
            videoInfo.setFlags(4);
            videoInfo.setJsonObject(m_item.toString());

            // The database row is saved only when a URL exists. If either step fails, the pid is
            // dropped from downList so the user can try again.
            if (!StringUtils.isEmpty(videoUrl) && DownloadSQLite.saveChartDownloading(dao)) {
                //开启下载
                startDownload(dao, videoUrl, dao.getTitle());
                //视频信息加入数据库
                writeDownload(videoInfo);
            } else {
                downList.remove(dao.getPid());
            }
        }
    }

    /**
     * 开始下载
     */
    private void startDownload(DownloadedDao downloadedDao, String videoUrl, String title) {

        // Shows the tab bar download indicator and sets the persisted "downloading" flag.
        TabBarActivityGroup.sum_xml.setVisibility(View.VISIBLE);
        SharePersistent.getInstance().putBoolean(this, "downloading", true);
        ToastUtils.showCenterToast("已添加到下载列表");

        Uri uri = Uri.parse(videoUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setShowRunningNotification(false);
        request.setTitle(title);
        // The destination matches the BRILERIO/download folder created in downLoadMp3.
        request.setDestinationInExternalPublicDir("BRILERIO/download", "/");

        // The enqueue id is stored on the dao and in the database, linking the saved row to this
        // download.
        long downloadId = mDownloadManager.enqueue(request);
        downloadedDao.setDownloadDaoId(downloadId);
        DownloadSQLite.updateChartDownloadId(downloadedDao);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.activity_classical_chatroom_play, null);
    }

    @Override
    protected void findViews() {
        // Binds every view used by setListensers, setImageRevolve and the runnables, so it must
        // run before any of them.
        super.findViews();
        cdView = (ImageView) findViewById(R.id.store_music_player_cd_view);
        cdNeedleView = (ImageView) findViewById(R.id.store_music_player_cd_needle);
        cdNeedleView2 = (ImageView) findViewById(R.id.store_music_player_cd_needle2);
        titleTv = (TextView) findViewById(R.id.title);
        playView = (ImageView) findViewById(R.id.play);
        lastView = (ImageView) findViewById(R.id.last_btn);
        nextView = (ImageView) findViewById(R.id.next_btn);
        downloadView = (ImageView) findViewById(R.id.download_img);
        playTypeView = (ImageView) findViewById(R.id.play_type);
        shareView = (ImageView) findViewById(R.id.share);
        presentTv = (TextView) findViewById(R.id.present_tv);
        totalTv = (TextView) findViewById(R.id.total_tv);
        playerSeekBar = (SeekBar) findViewById(R.id.seekBar);
    }

    @Override
    protected void onClickPlayHistoryButton() {
        super.onClickPlayHistoryButton();
        startActivity(new Intent(this, PlayHistoryActivity.class));
    }

    @Override
    public void playBtn() {
    }

    @Override
    public void pauseBtn() {
    }

    /**
     * Unlike the next button, this callback calls playNext with no mode argument.
     */
    @Override
    public void nextPlay() {
        mpm.playNext();
    }

    /**
     * Fires when the engine has prepared a track, and supplies the real duration that button
     * clicks leave as 0.
     */
    @Override
    public void preparedPlay(int duration) {
        updateUi(duration);
    }

    private Handler mHandler = new Handler();
    /**
     * Runs 500 ms after the service is bound. It builds the whole screen from getCurrentTrack, or
     * shows a welcome placeholder with disabled controls when nothing is loaded.
     */
    private Runnable playBinded = new Runnable() {
        @Override
        public void run() {
            m_item = mpm.getCurrentTrack();
            if (m_item != null) {
                type = m_item.optString("type");
                String title = m_item.optString("video_title");
                setContentTitle(title);
                titleTv.setText(title);
                if (type.equals("3")) {
                    downloadView.setImageResource(R.drawable.enjoy_icon_notdownload);
                    downloadView.setEnabled(false);
                } else if (type.equals("4")) {
                    // Type "4" tracks pre-fill the dao, so a download knows its pid and title even
                    // before downLoadMp3 runs.
                    dao.setPid(m_item.optString("pid"));
                    dao.setTitle(title);
                    downloadView.setImageResource(R.drawable.enjoy_icon_download);
                    downloadView.setEnabled(true);
                }

                int currentLenth = (int) mpm.getCurrentPosition();
                presentTv.setText(mpm.getFormatDuration(currentLenth));
                playerSeekBar.setProgress(currentLenth);
                int duration = (int) mpm.getDuration();
                // A negative engine duration falls back to the item's "duration" field in seconds,
                // so "245" becomes 245000. If parsing fails, the negative value is used as it is.
                if (duration < 0) {
                    try {
                        duration = Integer.parseInt(m_item.getString("duration")) * 1000;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                totalTv.setText(mpm.getFormatDuration(duration));
                playerSeekBar.setMax(duration);
                setCD();
                // The stored play history is parsed and handed to the engine as its track list,
                // which feeds the previous and next buttons.
                String jsonStr = sp.getString(ClassicalChatRoomPlayerActivity.this, "PLAY_HISTORY", "");
                m_data = JsonUtils.toJSON(jsonStr);
                mpm.addTrackList(m_data);
                playView.setEnabled(true);
                lastView.setEnabled(true);
                nextView.setEnabled(true);
                shareView.setEnabled(true);
                // Re-enables every control, except download for type "3" tracks, undoing the
                // disabled state of the empty branch.
                downloadView.setEnabled(!type.equals("3"));
            } else {
                setContentTitle("");
                titleTv.setText("欢迎进入示例音乐厅");
                presentTv.setText("--:--");
                totalTv.setText("--:--");
                pauseCD();
                playView.setEnabled(false);
                lastView.setEnabled(false);
                nextView.setEnabled(false);
                shareView.setEnabled(false);
                downloadView.setEnabled(false);
            }

            // The icon is set after both branches so it always matches the engine state, whichever
            // branch ran.
            if (mpm.isPlaying()) {
                playView.setImageResource(R.drawable.pause_new);
            } else {
                playView.setImageResource(R.drawable.play_new);
            }
        }

    };
    private String history;

    /**
     * The 400 ms delay gives the engine time to switch tracks before getTrack is read. startCD
     * below runs at once, not after the delay.
     */
    private void updateUi(int duration) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                m_item = mpm.getTrack();
                type = m_item.optString("type");
                String title = m_item.optString("video_title");
                setContentTitle(title);
                titleTv.setText(title);
                int total = (int) mpm.getDuration();
                totalTv.setText(mpm.getFormatDuration(total));
                // The seek bar max comes from the argument, while the label comes from
                // getDuration, so the two can differ until preparedPlay runs.
                playerSeekBar.setMax(duration);
                if (type.equals("3")) {
                    downloadView.setImageResource(R.drawable.enjoy_icon_notdownload);
                    downloadView.setEnabled(false);
                } else if (type.equals("4")) {
                    downloadView.setImageResource(R.drawable.enjoy_icon_download);
                    downloadView.setEnabled(true);
                }
            }
        }, 400);

        startCD();
    }

    @Override
    protected void onserviceBinded() {
        // The 500 ms delay gives the engine time to settle before playBinded reads the current
        // track.
        mHandler.postDelayed(playBinded, 500);

        mode = sp.getString(this, PLAY_MODE, ALLCIRCULATE);
        if (mode.equals(ALLCIRCULATE)) {
            playTypeView.setImageResource(R.drawable.enjoy_icon_allcirculate);
        } else if (mode.equals(RANDOM)) {
            playTypeView.setImageResource(R.drawable.enjoy_icon_random);
        } else if (mode.equals(SINGLE)) {
            playTypeView.setImageResource(R.drawable.enjoy_icon_singlecirculate);
        }
        // The engine receives the persisted mode on every bind, so mode changes survive restarts
        // of the screen.
        mpm.setMode(mode);

        getCallBack();
    }

    private void getCallBack() {
        // Registers this activity for the player callbacks, such as preparedPlay and nextPlay,
        // that drive UI refreshes.
        MusicView.CallBackUtils.setCallBack(this);
    }

    @Override
    protected void initializeAdapter() {
    }
}
