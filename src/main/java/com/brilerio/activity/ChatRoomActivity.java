/*
 * Lists chat-room items from a remote XML interface, shows them as a list or a grid, opens a
 * detail screen on tap, and queues audio downloads. Once the base service binds, startDownLoadTask
 * asks for the list, and downLoadfinish type 2 (with onclick false) stores it and builds both
 * adapters. A download tap stores a DownloadedDao and VideoInfo under the MD5 of the item's detail
 * address and requests that detail. The next type 2 result, with onclick true, takes the first pid
 * of the detail list and requests signed video info. The type 1 result then takes a chapter
 * address and enqueues it with the download manager. Type 3 results refresh item images.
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
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.view.mine.DownLoadVoiceActivity;
import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.DataAdapter;
import com.brilerio.custom.CustomImgLoadListener;
import com.brilerio.custom.MyGridView;
import com.brilerio.download.DownloadManager;
import com.brilerio.download.DownloadService;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.VdnUrlMD5;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.database.DownloadedDao;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.ChatDetailParser;
import com.brilerio.util.parser.NcpaParser;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐虫页面
 */

public class ChatRoomActivity extends BaseActivity{
    private final static String TAG="ChatRomeActivity";
    private ListView listView;
    private MyGridView gridView;
    private JSONArray m_data;
    private JSONObject m_header_data;// 头的数据
    private JSONArray m_down_data;// 底部的数据
    private AdapterView.OnItemClickListener m_onItemClickListener = null;// 点击监听
    private DataAdapter adapter;
    private DataAdapter grid_adapter;
    private Intent intent;
    private String videoInfoUrl;
    private int vn;
    private String vc;
    private String uid;
    private String wlan;
    private DownloadManager mDownloadManager;
    private AdapterDictionary.ColumnTimDic commonDic = new AdapterDictionary.ColumnTimDic();// 字典
    private CustomImgLoadListener m_onScrollListener = null;// 展示图片逻辑
    private CustomImgLoadListener m_grid_onScrollListener = null;
    /**
     * When true, the next list-or-detail result goes to the download branch instead of rebuilding
     * the list. A download tap sets it and downLoadfinish clears it once every pending detail
     * response has arrived.
     */
    private boolean onclick = false;
    /**
     * Number of detail requests started by download taps whose type 2 responses have not yet
     * arrived.
     */
    private int pendingDetails = 0;
    private boolean isBack=false;
    /**
     * Pids already downloaded or queued; reloaded from the database on every resume and used to
     * pick each row's download mark.
     */
    private List<String> downList = new ArrayList<String>();
    /**
     * Task id to download record, filled by the download click handler and read when the
     * video-info result arrives.
     */
    private Map<String,DownloadedDao> maps = new HashMap<String,DownloadedDao>();
    private Map<String,VideoInfo> infoMaps = new HashMap<String,VideoInfo>();
    /**
     * Pid of the first entry of the most recent detail list, used to build the video-info request.
     */
    private String pidssss = "";

    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        this.setContentTitle(R.string.chatroom);
        this.setNavBackButton(true);
        setNavRightButton(R.id.grid_button);
        setXzTopButton(R.drawable.downloadaudio_icon_download);
        vn = DeviceUtils.getAppVersionCode(this);
        uid = DeviceUtils.getDeviceId(this);
        startDownloadService();

    }

    @Override
    protected void onResume() {
        super.onResume();
        downList.clear();
        // Reloading here, before redrawing, lets rows show downloads that were changed on other
        // screens.
        downList.addAll(DownloadSQLite.getChartDownLoadFlags());

        // A set DownLoadVoiceActivity.isBack flag rebuilds both adapters. Otherwise a redraw is enough
        // to refresh the download icons.
        if(DownLoadVoiceActivity.isBack){
            initializeAdapter();
        }else{
            if(adapter!=null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag so a later visit to this screen does not rebuild the adapters for
        // no reason.
        DownLoadVoiceActivity.isBack=false;
    }

    private void startDownloadService(){
        // The manager is created before the service starts, so startDownload can always enqueue.
        mDownloadManager = new DownloadManager(getContentResolver(),getPackageName());
        Intent intent  = new Intent();
        intent.setClass(this, DownloadService.class);
        startService(intent);
    }

    @Override
    protected void onClickDownloadButton(){
        super.onClickDownloadButton();
        intent = new Intent();
        intent.setClass(ChatRoomActivity.this, DownLoadVoiceActivity.class);
        startActivity(intent);
    }

    @Override
    protected View setContentView(){
        return inflater.inflate(R.layout.common_grid_list_view, null);
    }

    @Override
    protected void findViews() {
        super.findViews();
        listView = (ListView)findViewById(R.id.common_listview);
        gridView=(MyGridView)findViewById(R.id.common_gridview);
    }

    @Override
    protected void setListensers() {
        super.setListensers();
        m_onItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // The position indexes m_data directly, which is valid for the list and the grid
                // alike, because both adapters are built from the same array.
                JSONObject currItem = m_data.optJSONObject(position);
                GSCountUtils.CountClick("播放","音乐虫聊天室", currItem.optString("title"),ChatRoomActivity.this);
                Log.e("0000000000000000000000", currItem.toString());
                String pid = currItem.optString("pid");
                String title = currItem.optString("title");
                VideoInfo vedioInfo = new VideoInfo();
                vedioInfo.setTitle(title);
                currItem.optString("DetailURL");

                vedioInfo.setPid(pid);
                vedioInfo.setFlags(4);
                try {
                    // Tags the item with its column before it is saved to history and passed on to
                    // the detail screen.
                    currItem.put("column","音乐虫聊天室");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                vedioInfo.setJsonObject(currItem.toString());

                writeHistory(vedioInfo);
                // The detail screen receives the item through this shared bundle keyed by its
                // class, not through intent extras.
                Const.G_Bundle.setAttribute(ChatRoomDetailActivity.class,"item", currItem);
                Intent intent = new Intent(ChatRoomActivity.this,ChatRoomDetailActivity.class);
                intent.setAction("chat");
                startActivity(intent);
                overridePendingTransition(R.anim.fade, R.anim.hold);
            }
        };
        listView.setOnItemClickListener(m_onItemClickListener);
        gridView.setOnItemClickListener(m_onItemClickListener);
        // 图片加载监听
        m_onScrollListener = new CustomImgLoadListener(5,listView,R.id.mian_list_img, "image_url",this);
        listView.setOnScrollListener(m_onScrollListener);
        m_grid_onScrollListener=new CustomImgLoadListener(5,gridView,R.id.mian_list_img,"image_url",this);
        gridView.setOnScrollListener(m_grid_onScrollListener);

    }

    @Override
    protected void onserviceBinded() {
        // Fetches when no list has arrived yet or when the base class's netFlag is false.
        if (m_data == null || !netFlag) {
            startDownLoadTask();
        }
    }

    public void downloadUrlTask(String url){
        try {
            RequestData requestData = new RequestData();
            // Type 2 results come back to downLoadfinish case 2, where the onclick flag tells this
            // detail response apart from the list response.
            requestData.setDataType(2);
            requestData.setXmlParser(new ChatDetailParser());
            requestData.setDataURL(url);
            Log.i("download----jsonUrl", url);
            DownLoadService.doWork(requestData, this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error","error");
        }
    }
    @Override
    public void startDownLoadTask() {
        try {
            showWaitingDialog();
            RequestData requestData = new RequestData();
            requestData.setDataType(2);
            requestData.setXmlParser(new NcpaParser());
               requestData.setDataURL("http://ncpa-classic.ixtato.cn/iphone/interface/ChatRoom.xml");
            // The list view is attached to the request, presumably so the result can refer to the
            // view it belongs to.
            requestData.setView(listView);
            DownLoadService.doWork(requestData, this);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "startDownLoadTask() error");
        }
    }

    private void getVideoUrl(String pid) {
        String tsp = String.valueOf(System.currentTimeMillis());
        // Trims the millisecond time to its first 10 digits; for current times this gives whole
        // seconds, e.g. 1700000000123 becomes 1700000000.
        if (tsp.length() > 10) {
            tsp = tsp.substring(0, 10);
        }
        vn = 6;
        // The check value is derived from the timestamp, the version number and the device id, so
        // all three must match those placed in the address.
        vc = VdnUrlMD5.getVc(Long.parseLong(tsp), vn, uid);
        if (DeviceUtils.isWifi(this)) {// 3g,wap或空：m，wifi:w
            wlan = "w";
        } else {
            wlan = "m";
        }
        videoInfoUrl = "https://vdn.apps.ixtato.cn/api/getHttpVideoInfo.do?pid=PID&client=androidapp&tsp=TSP&vn=VN&vc=VC&uid=UID&wlan=WLAN";
        // replaceAll reads each placeholder as a regular expression; these names have no special
        // characters, and the matching is case-sensitive, so the lowercase parameter names stay
        // intact.
        videoInfoUrl = videoInfoUrl.replaceAll("PID", pid);
        videoInfoUrl = videoInfoUrl.replaceAll("TSP", tsp);
        videoInfoUrl = videoInfoUrl.replaceAll("VN", vn + "");
        videoInfoUrl = videoInfoUrl.replaceAll("VC", vc);
        videoInfoUrl = videoInfoUrl.replaceAll("UID", uid);
        videoInfoUrl = videoInfoUrl.replaceAll("WLAN", wlan);
    }

    private void startDownLoadTaskPid() {
        RequestData data = new RequestData();
        data.setDataType(1);
        try {
            // Only the first entry of the detail list is downloaded; if that read fails, no
            // request is sent.
            pidssss = m_down_data.getJSONObject(0).getString("pid");
            getVideoUrl(pidssss);
            data.setDataURL(videoInfoUrl);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Type 1 results come back to downLoadfinish case 1.
        DownLoadService.doWork(data, this);
    }

    @Override
    public void downLoadfinish(ResultData resultData) {
        switch (resultData.getResultType()) {
            case 1:
                // A local variable that holds the video-info response and hides the list field of
                // the same name.
                JSONObject m_data = resultData.getResultJson();
                String url = null;
                JSONObject video = m_data == null ? null : m_data.optJSONObject("video");
                JSONArray chapters = video == null ? null : video.optJSONArray("chapters");
                // Each chapter overwrites url, so the address of the last non-null chapter wins;
                // with three chapters, index 2 is used.
                for (int i = 0; chapters != null && i < chapters.length(); i++) {
                    JSONObject chapter = chapters.optJSONObject(i);
                    if (chapter != null) {
                        url = chapter.optString("url");
                    }
                }
                String taskId = resultData.getTaskId();
                Log.i("download------maps", taskId+"");
                // The record and info are looked up by the task id that the result carries.
                DownloadedDao downloadedDao = maps.get(taskId);
                VideoInfo info = new VideoInfo();
                info = infoMaps.get(taskId);
                // Enqueues only when a chapter address exists and the database save succeeds.
                // Otherwise the pid is dropped from downList so the row's download mark goes away
                // on redraw.
                boolean sign = url != null && DownloadSQLite.saveChartDownloading(downloadedDao);
                if(sign){
                    startDownload(downloadedDao,url,downloadedDao.getTitle());
                    writeDownload(info);
                } else if (downloadedDao != null) {
                    downList.remove(downloadedDao.getPid());
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:// 对应不同的数据处理
                if (resultData.getResultState() != -1) {
                    JSONObject resultJson = resultData.getResultJson();
                    try {
                        if (!onclick) {
                            this.m_data = resultJson.getJSONArray("list");
                            initializeAdapter();
                        }else{
                            // Counts one detail response off; e.g. two quick taps make the count
                            // 2, the first response leaves 1 with onclick still true, and the
                            // second clears it.
                            pendingDetails--;
                            onclick = pendingDetails > 0;
                            m_header_data = resultJson.getJSONObject("video");
                            m_down_data = resultJson.getJSONArray("list");
                            startDownLoadTaskPid();
                        }
                        // Runs for both branches. Any exception, such as a missing list or video
                        // key, instead shows the no-data message.
                        this.showview(true, null);
                    } catch (Exception e) {
                        this.showview(false, "搜索暂无数据！");
                    }
                } else {
                    LogUtil.e("ResultData", "结果错误");
                    this.showview(false, resultData.getResultMassage());
                }
                // The waiting dialog opened by startDownLoadTask is closed whether the result
                // succeeded or failed.
                this.cancelWaitingDialog();
                break;
            case 3:// 图片刷新页
                // Image failures are only logged; the row keeps its default image.
                if (resultData.getResultState() == -1) {
                    LogUtil.e("ResultData", "结果错误");
                } else {
                    // list刷新
                    this.refershItemImage(resultData.getView(), resultData.getId(), resultData.getResultImg(),resultData.getImgId());
                }
                break;
        }
    }

    private void startDownload(DownloadedDao downloadedDao,String url,String title) {
        ToastUtils.showCenterToast("已添加到下载列表");
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setShowRunningNotification(false);
        request.setTitle(title);
        // Files go to BRILERIO/download. The click handler creates that folder under external
        // storage first.
        request.setDestinationInExternalPublicDir("BRILERIO/download", "/");
        // The id returned by the manager is saved on the record and written to the database, which
        // links the stored row to the running download.
        long id = mDownloadManager.enqueue(request);
        downloadedDao.setDownloadDaoId(id);
        DownloadSQLite.updateChartDownloadId(downloadedDao);
    }

    @Override
    protected void initializeAdapter() {
        // Both adapters are rebuilt on the current m_data, and each scroll listener is pointed at
        // its new adapter so image loading targets the right rows.
        adapter = new DataAdapter(this, commonDic,R.layout.chat_listview_item, m_data, this, listView);
        adapter.setCustomImgLoadListener(m_onScrollListener);
        m_onScrollListener.setAdapter(adapter);
        adapter.setDefalutImg(R.drawable.default_img3);
        adapter.setListener(new DataAdapter.IsetListener() {

            @Override
            public void bindListener(View view) {
                final ImageView download_button = (ImageView) view.findViewById(R.id.download_button);
                // Rows without JSON data get no download handler.
                final JSONObject currItem = getJSONData(view);
                if (currItem == null) {
                    return;
                }
                final String url = currItem.optString("DetailURL");
                final String pid = currItem.optString("pid");
                // The icon is set in both branches because recycled views keep the previous item's
                // state.
                // The mark's frame holds its word too, so the frame shows or goes.
                if (downList.contains(pid)) {
                    ((View) download_button.getParent()).setVisibility(View.VISIBLE);
                    download_button.setImageResource(R.drawable.icon_yxz);
                } else {
                    ((View) download_button.getParent()).setVisibility(View.GONE);
                }
                final String title = currItem.optString("title");
                // The record and info are built on every bind, so the click handler always uses
                // the item currently shown in this recycled row.
                final VideoInfo vedioInfo = new VideoInfo();
                vedioInfo.setTitle(title);
                vedioInfo.setPid(pid);
                vedioInfo.setFlags(4);
                vedioInfo.setJsonObject(currItem.toString());
                final DownloadedDao dao = new DownloadedDao();
                dao.setPid(pid);
                dao.setTitle(title);

                download_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                        // Without an active, available network only a toast is shown and nothing
                        // is queued.
                        if (info == null || !info.isAvailable()) {
                            Toast.makeText(ChatRoomActivity.this, R.string.net_netcheck,
                                    Toast.LENGTH_LONG).show();
                        } else {
                            if (downList.contains(dao.getPid())) {
                                ToastUtils.showCenterToast("您已下载过了！");
                            } else {
                                TabBarActivityGroup.sum_xml.setVisibility(View.VISIBLE);
                                SharePersistent.getInstance().putBoolean(ChatRoomActivity.this, "downloading", true);
                                // Switches the next type 2 result to the download branch and
                                // counts one more pending detail response.
                                onclick = true;
                                pendingDetails++;
                                download_button.setImageResource(R.drawable.icon_yxz);
                                File fileDir = new File(Environment.getExternalStorageDirectory() + "/BRILERIO/download");
                                if (!fileDir.exists()) {
                                    fileDir.mkdirs();
                                }
                                GSCountUtils.CountClick("下载","音乐虫聊天室", currItem.optString("title"),ChatRoomActivity.this);
                                // The MD5 of the detail address becomes the task id that keys both
                                // maps for this download.
                                final String taskId = MD5.md5(url);
                                maps.put(taskId, dao);
                                infoMaps.put(taskId, vedioInfo);
                                downloadUrlTask(url);
                                // The pid is added only after the request is sent, and a second
                                // tap on the same row then meets the "already downloaded" toast.
                                downList.add(pid);
                                Log.i("download----pid--", pid);
                                Log.i("download----title--", title);
                            }
                            //设置页面返回标识
                             isBack=true;

                        }
                    }
                });
            }

        });
        listView.setAdapter(adapter);
        /******************************GirdView**************************/
        grid_adapter=new DataAdapter(this,commonDic,R.layout.class_girdview_item,m_data,this,gridView);
        grid_adapter.setCustomImgLoadListener(m_grid_onScrollListener);
        m_grid_onScrollListener.setAdapter(grid_adapter);
        grid_adapter.setDefalutImg(R.drawable.default_img3);
        gridView.setAdapter(grid_adapter);

    }

    private void setMaps(DownloadedDao downloadedDao) {
         // Keys by the current pidssss, unlike the MD5 task ids the click handler uses.
         maps.put(pidssss, downloadedDao);
    }

    @Override
    public void refershItemImage(View view, String url, Bitmap bm,int imgId) {
            Log.v("classrefersh","classrefersh");
            super.refershItemImage(view, url, bm, imgId);
    }

    @Override
    protected void onClickRightGridButton(){
        // The grid and list buttons each show one view and hide the other, so only one is visible
        // at a time.
        listView.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onClickRightListButton(){
        listView.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }
}
