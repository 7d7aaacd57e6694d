/*
 * Shows a detail screen for one classical-music item. Once the download service is bound, the item
 * JSON is read from a shared bundle and its DetailURL is fetched and parsed. The parsed header
 * fields, two banner images and a list are then filled in. Two image buttons flip a ViewFlipper
 * between a text panel and the other page with paired 3D rotations, removing and re-adding the
 * text panel. Banners and play labels open ClassicalDetailActivity2 with the same item, and both
 * JSON and image download results come back through downLoadfinish, told apart by result type 2 or
 * 3.
 */
package com.brilerio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brilerio.R;
import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.DataAdapter;
import com.brilerio.custom.Rotate3D;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.file.FileUtils;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.ClassiclDetailParser;
import com.daldemex.utils.GSCountUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassicalDetailActivity extends BaseActivity {

    /**
     * The item's pid is appended to this prefix to build the share DetailURL in
     * onClickShareButton.
     */
    private static final String SHARE_URL = "http://m.musicportal.example/dcy/gdyysx/index.shtml?vidaid=";
    private static final String PLAY_URL = "http://m.musicportal.example/dcy/gdyysxPAGEhVPctCcCEGjqLjUMkthH161109/index.shtml?vidaid=";

    private DataAdapter adapter;

    private ImageView bannerImg,bannerImg2,qiehuanimg1,qiehuanimg2;
    private TextView Name,ChangPai,PublicationTime,Composer,Conductor,SingerCh,SingingGroupsCh,qiehuan1title,playwebview,playwebview2;
    private LinearLayout line1,line2;
    private ListView listView;
    private JSONArray m_data;
    private JSONObject m_header_data, m_item,share_item;
    // 中心点坐標
    private int mCenterX = 460;
    /**
     * Both defaults are overwritten in initAnimation with half the display size, so a 1080x1920
     * screen gives 540 and 960.
     */
    private int mCenterY = 240;
    // 3D旋转动画
    private Rotate3D lQuest1Animation;
    private Rotate3D lQuest2Animation;
    private Rotate3D rQuest1Animation;
    private Rotate3D rQuest2Animation;
    /**
     * Holds the text panel line1 and the other page; line1 is removed and re-added on each flip.
     */
    private ViewFlipper viewflipper;
    private int childviewindex = 1;
    /**
     * jsonUrl is filled from the item's DetailURL on first binding; contenTitle is the item title
     * shown in qiehuan1title.
     */
    private String jsonUrl,activity_tag,contenTitle,playUrl;
    private static final String TAG = "ClassicalDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavBackButton(true);
        // Runs after super.onCreate so resources are available, and creates the animations before
        // any flip button can be clicked.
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

    public Handler mHandler;

    /**
     * 设置activity的布局
     * @return View
     */
    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.activity_classicaldetail, null);
    }

    /**
     * 初始化布局控件
     */
    @Override
    protected void findViews() {
        super.findViews();
        qiehuan1title = (TextView)findViewById(R.id.class_de1_title);
        playwebview = (TextView)findViewById(R.id.playweb);
        playwebview2 = (TextView)findViewById(R.id.playweb2);
        line1 =(LinearLayout)findViewById(R.id.xuanzhuanwenzi1);
        line2 =(LinearLayout)findViewById(R.id.xuanzhuanwenzi2);
        Name = (TextView)findViewById(R.id.class_name);
        ChangPai = (TextView)findViewById(R.id.class_changpai);
        PublicationTime = (TextView)findViewById(R.id.class_PublicationTime);
        Composer = (TextView)findViewById(R.id.class_Composer);
        Conductor = (TextView)findViewById(R.id.class_Conductor);
        SingerCh = (TextView)findViewById(R.id.class_SingerCh);
        SingingGroupsCh = (TextView)findViewById(R.id.class_SingingGroupsCh);
        bannerImg = (ImageView)findViewById(R.id.level2_pages_banner);
        bannerImg2 = (ImageView)findViewById(R.id.level2_pages_banner2);
        listView = (ListView) findViewById(R.id.column_twolevel_listview);
        qiehuanimg1 = (ImageView)findViewById(R.id.class_de_qiehuan1);
        qiehuanimg2 = (ImageView)findViewById(R.id.class_de_qiehuan2);
        viewflipper = (ViewFlipper)findViewById(R.id.viewflipper);
        // Flips away from the text panel: the current page turns 0 to -90 while the next turns 90
        // to 0. line1 is then removed, so the second button must add it back before flipping
        // again. The back button is hidden while the panel is away.
        qiehuanimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSCountUtils.CountClick("节目介绍", "古典音乐赏析", m_header_data.optString("title"),ClassicalDetailActivity.this);
                childviewindex = childviewindex-1;
                Log.v("11111","11111");
                viewflipper.setInAnimation(lQuest2Animation);
                viewflipper.setOutAnimation(lQuest1Animation);
                viewflipper.showNext();
                viewflipper.removeView(line1);
                setNavBackButton(false);
            }
        });
        qiehuanimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childviewindex = childviewindex+1;
                Log.v("22222","2222");
                // ViewPager.LayoutParams is used only as a plain width and height holder filling
                // the flipper.
                ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
                // line1 is added before showPrevious so there is a page to go back to; when line2
                // is the only child, the appended line1 is last and showPrevious wraps to it.
                viewflipper.addView(line1, layoutParams);
                viewflipper.setInAnimation(rQuest2Animation);
                viewflipper.setOutAnimation(rQuest1Animation);
                viewflipper.showPrevious();
                setNavBackButton(true);
            }
        });
    }

    /**
     * 绑定service成功回调
     */
    @Override
    protected void onserviceBinded() {
        // The caller stores the item under this class as the key; with no item nothing is loaded.
        m_item = (JSONObject) Const.G_Bundle.getAttribute(getClass(),"item");
        Log.e("","");
        if (m_item != null) {
            // On first binding, or when no list data has arrived yet, the URL and title are read
            // from the item. Otherwise the existing URL is downloaded again.
            if(jsonUrl==""|| jsonUrl==null ||m_data==null){
                jsonUrl = m_item.optString("DetailURL");
                Log.e("jsonurl", jsonUrl + "");
                contenTitle = m_item.optString("title");
                setContentTitle("古典音乐赏析");
                startDownLoadTask();
            } else {
                startDownLoadTask();
            }

        }
    }
    @Override
    public void startDownLoadTask() {
        // The waiting dialog shown here is dismissed only in the type 2 branch of downLoadfinish.
        try {
            showWaitingDialog();
            RequestData data = new RequestData();
            // Type 2 marks a JSON request; its parsed result returns to downLoadfinish with result
            // type 2.
            data.setDataType(2);
            data.setXmlParser(new ClassiclDetailParser());
            data.setDataURL(jsonUrl);
            // 启动
            DownLoadService.doWork(data, this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error","error");
        }
    }
    /**
     * 下载回调
     * @param data
     */
    @Override
    public void downLoadfinish(ResultData data) {

        // Type 3 results are the banner image downloads from initimgbannenr, and type 2 is the
        // detail JSON from startDownLoadTask.
        int resultType = data.getResultType();
        switch (resultType) {
            case 3:
                // A state of -1 marks a failed download; a failed image leaves the view unchanged.
                if(data.getResultState() == -1){
                    LogUtil.e("ResultData","ClassicalDetailActivity图片结果错误");
                    return;
                }
                refershItemImage(data.getView(), data.getId(), data.getResultImg(), data.getImgId());
                break;
            case 2:
                if (data.getResultState() != -1) {
                    JSONObject object = data.getResultJson();
                    try {
                        // getJSONArray and getJSONObject throw when "list" or "video" is missing,
                        // which lands in the catch and shows the no-data message. The header is
                        // set before initializeAdapter because initimgbannenr reads it.
                        m_data = object.getJSONArray("list");
                        m_header_data = object.getJSONObject("video");
                        initializeAdapter();
                        initwords();
                        showview(true,null);
                    } catch (Exception e) {
                        showview(false,"搜索暂无数据！");
                        e.printStackTrace();
                    }

                } else {
                    showview(false,data.getResultMassage());
                }
                // Reached on success, parse failure and download failure alike, so the dialog
                // always closes after a JSON result.
                cancelWaitingDialog();
                break;
        }
    }

    /**
     * optString returns an empty string for a missing key, so an absent field shows blank text
     * rather than failing.
     */
    private void initwords() {
        Name.setText(m_header_data.optString("name"));
        ChangPai.setText(m_header_data.optString("ChangPai"));
        PublicationTime.setText(m_header_data.optString("PublicationTime"));
        Composer.setText(m_header_data.optString("Composer"));
        Conductor.setText(m_header_data.optString("Conductor"));
        SingerCh.setText(m_header_data.optString("SingerCh"));
        SingingGroupsCh.setText(m_header_data.optString("SingingGroupsCh"));
        qiehuan1title.setText(contenTitle);
    }
    String headerImg_picurl;

    /**
     * The MD5 of the image URL is the cache key. A cached bitmap is set at once; otherwise a type
     * 3 request is sent with the view tagged by that key, so the result can be matched to its
     * view. URLs of length 0 or 1 are skipped. The URL is kept in headerImg_picurl for sharing.
     */
    private void initimgbannenr(ImageView id){
        headerImg_picurl = m_header_data.optString("image_url");
        if (headerImg_picurl.length() > 1) {
            String md5 = MD5.md5(headerImg_picurl);
            Bitmap bitmap = FileUtils.loadCacheBitMap(md5);
            if (bitmap != null) {
                id.setImageBitmap(bitmap);
            } else {
                RequestData data = new RequestData();
                data.setDataType(3);
                data.setMaxPic(true);
                data.setDataURL(headerImg_picurl);
                id.setTag(md5);
                data.setView(id);
                DownLoadService.doWork(data, this);
            }
        }
    }


    private AdapterView.OnItemClickListener m_onItemClickListener = null;

    private AdapterDictionary.Commonwords commonwords = new AdapterDictionary.Commonwords();

    /**
     * 初始化适配器
     */
    @Override
    protected void initializeAdapter() {
        // Both banners show the same header image_url.
        initimgbannenr(bannerImg);
        initimgbannenr(bannerImg2);
        // The list rows are built from m_data with the classdelist layout.
        adapter = new DataAdapter(this, commonwords, R.layout.classdelist, m_data,this,listView);
        listView.setAdapter(adapter);
    }

    /**
     * 刷新图片
     * @param view
     * @param resultID
     * @param ResultBitmap
     * @param pager
     */
    @Override
    public void refershItemImage(View view, String resultID, Bitmap ResultBitmap, int pager) {
        // Delegates to the base class, which places the downloaded bitmap for the given view.
        super.refershItemImage(view, resultID, ResultBitmap, pager);
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListensers() {
        super.setListensers();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is stored under ClassicalDetailActivity2's key before starting it, so
                // that screen can read it the same way onserviceBinded reads it here.
                Const.G_Bundle.setAttribute(ClassicalDetailActivity2.class, "item", m_item);
                Intent intent = new Intent(ClassicalDetailActivity.this, ClassicalDetailActivity2.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade,R.anim.hold);
            }
        };
        bannerImg.setOnClickListener(onClickListener);
        bannerImg2.setOnClickListener(onClickListener);
        playwebview.setOnClickListener(onClickListener);
        playwebview2.setOnClickListener(onClickListener);
        m_onItemClickListener =new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        };
        listView.setOnItemClickListener(m_onItemClickListener);
    }

    /**
     * The center is set to half the screen. The left pair turns the outgoing page 0 to -90 and the
     * incoming 90 to 0; the right pair mirrors this. All four run 800 ms and keep their end state.
     */
    public void initAnimation() {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplayMetrics = getResources().getDisplayMetrics();
        mCenterX = mDisplayMetrics.widthPixels / 2;
        mCenterY = mDisplayMetrics.heightPixels / 2;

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
        // Both buttons are disabled while the left flip runs, and only the right button is
        // re-enabled at its end. The right flip does the reverse, so flips must alternate and
        // cannot overlap.
        lQuest1Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                qiehuanimg1.setEnabled(false);
                qiehuanimg2.setEnabled(false);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                qiehuanimg2.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rQuest2Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                qiehuanimg1.setEnabled(false);
                qiehuanimg2.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                qiehuanimg1.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onClickShareButton() {
        super.onClickShareButton();
        try {
            share_item = new JSONObject();
            // The item is updated in place with the header image, column name, type 2 and a
            // DetailURL built from SHARE_URL and pid before it is passed to setShareItem.
            m_item.put("image_url", headerImg_picurl);
            m_item.put("COLUMN","古典音乐赏析");
            m_item.put("type", 2);
            String pid = (String) m_item.get("pid");
            m_item.put("DetailURL", SHARE_URL + pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GSCountUtils.CountClick("分享","古典音乐赏析",m_item.optString("title"),this);
        setShareItem(m_item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // References are cleared after super.onDestroy so the list, adapter, data and flipper can
        // be collected.
        listView=null;
        adapter=null;
        m_data=null;
        m_item=null;
        viewflipper=null;
        System.gc();
    }
}
