/*
 * Runs the search screen: a text box with live suggestions in a popup, a category menu, a hot-word
 * list for each category, and a paged result list whose taps open the matching detail or player
 * screen. A text change that is not empty or suppressed posts the typed text to a suggestion
 * service and fills the popup. A search from the keyboard, the search button or a picked
 * suggestion builds a query URL from the text and the category index typeNums, then hands it to
 * DownLoadService. Replies come back through downLoadfinish, which tells hot words, first pages
 * and later pages apart by the request order, and initializeAdapter picks a row layout by
 * category. typeNums, page and temp_seach_text are shared by the first-page request and
 * getAsynLoadParam, so later pages keep the text and category of the last search; before another
 * screen opens, its item is stored in Const.G_Bundle under that screen's class.
 */
package com.brilerio.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.brilerio.activity.player.NCPAPlayer;
import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.DataAdapter;
import com.brilerio.custom.CustomImgLoadListener;
import com.brilerio.custom.PopMenu;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.NcpaParser;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.GSCountUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * startDownLoadTask, downLoadfinish, getAsynLoadParam, initializeAdapter and onserviceBinded are
 * overrides of BaseActivity, so they can be called from outside this class as well as from the
 * code here.
 */
public class SeachActivity extends BaseActivity {

    private static final String TAG = "SeachActivity";
    private ImageView seach_button = null;
    private Button type_button = null;
    private EditText seach_text = null;
    private ListView listView = null;
    private GridView gridView = null;
    /**
     * Holds whichever DataAdapter was built last. initHotWords and hotWordNotifyData point it at
     * the hot-word list, and initializeAdapter points it at the result list. The page-append
     * branch of downLoadfinish feeds m_data into whatever it holds at that moment.
     */
    private DataAdapter adapter;
    private DataAdapter grid_adapter;
    /**
     * Rows of the current search. A first-page reply replaces it, each later page is appended to
     * it, and result taps index into it by list position.
     */
    private JSONArray m_data = null;
    /**
     * URL-encoded text of the last search. Only startDownLoadTask sets it, and getAsynLoadParam
     * reuses it, so later pages query the same words even if the box has been edited since.
     */
    private String temp_seach_text = "";
    /**
     * Rows asked for per page; it fills the NUM slot of the query URL.
     */
    private int num = 10;
    /**
     * Zero-based page of the last request. A new search or a category change resets it to 0, and
     * getAsynLoadParam raises it by one before building each next-page URL.
     */
    private int page = 0;
    private int totalNums = 0;
    /**
     * Index of the chosen category, 0 to 7, in the same order as popMenuItem and hotWord_Key. It
     * picks the hot-word slot, the category part of the query, the row layout and how a result tap
     * is handled.
     */
    private int typeNums = 0;
    /**
     * Footer under the result list. findViews adds it once, and downLoadfinish removes it when a
     * reply has no rows.
     */
    private RelativeLayout layoutFooter;
    private RelativeLayout seachBarLayout;
    private PopupWindow seachWindow;
    private PopAdapter popAdapter;
    private ListView searchListView;
    /**
     * Text of the last suggestion picked from the popup, which showSeachWindow compares with the
     * box.
     */
    private String seachWord;
    /**
     * Set just before a picked suggestion is written into the box. The suggestion watcher skips one lookup while it is true
     * and clears it on every text change, so it only affects the next change.
     */
    private boolean isSeachText = false;
    /**
     * Labels of the category menu; picking position i in this menu sets typeNums to i.
     */
    private String[] popMenuItem = new String[]{"视频集", "演出", "花絮",
            "纪录", "唱片", "单曲", "访谈", "资讯"};
    private TextView seach_button_id;

    // 热词专用
    private ListView listView1;
    private RelativeLayout relativeLayout;
    private PopMenu popMenu;
    private JSONArray shipinji;
    private JSONArray yanchu;
    private JSONArray huaxu;
    private JSONArray jilu;
    private JSONArray changpian;
    private JSONArray danqu;
    private JSONArray fangtan;
    private JSONArray zixun;
    private JSONObject hotWord; // hotWord总数据
    /**
     * Keys under the data object of the hot-word reply, in the same index order as popMenuItem.
     */
    private String[] hotWord_Key = {"shipinji", "yanchu", "huaxu", "jilu",
            "changpian", "danqu", "fangtan", "zixun"}; // 各类外网返回数据的标识符Key
    /**
     * Built while the eight named fields above are still null, so it starts as eight null slots.
     * hotWordFormat puts a new array into each slot, and the named fields themselves stay null.
     */
    private JSONArray[] hotWord_Date = {shipinji, yanchu, huaxu, jilu,
            changpian, danqu, fangtan, zixun}; // 各类数据

    private View.OnClickListener m_onClicklistener = null;
    private AdapterView.OnItemClickListener popMen_onItemClickListener = null;
    private AdapterView.OnItemClickListener m_onItemClickListener = null;
    private AdapterView.OnItemClickListener grid_onItemClickListener = null;
    /**
     * Scroll listener of the result list that loads row images from each row's IMAGELINK key;
     * setAsynLoad turns its paging on and off.
     */
    private CustomImgLoadListener m_onScrollListener = null;
    private TextWatcher textWatcherListener = null;
    /**
     * Row binders handed to DataAdapter: seachDic for most categories, seachSingleDic for category
     * 5, seachMessageDic for category 7 and hotWordDic for the hot-word list.
     */
    private AdapterDictionary.SeachDic seachDic = new AdapterDictionary.SeachDic();
    private AdapterDictionary.SeachSingleDic seachSingleDic = new AdapterDictionary.SeachSingleDic();
    private AdapterDictionary.SeachMessageDic seachMessageDic = new AdapterDictionary.SeachMessageDic();
    private AdapterDictionary.HotWordDic hotWordDic = new AdapterDictionary.HotWordDic();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentTitle(R.string.seach_title);
        setNavBackButton(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (m_data != null) {
            m_data.length();
        }
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.activity_seach, null);
    }

    @Override
    protected void findViews() {
        super.findViews();
        // Creates the suggestion popup and its list searchListView, which seachData and PopAdapter
        // fill once text is typed.
        initSeachWindow(); // 初始化搜索提示列表
        seach_text = (EditText) findViewById(R.id.seachBar_text);
        seach_button = (ImageView) findViewById(R.id.seachBar_button);
        seach_button_id = (TextView) findViewById(R.id.seach_button_id);
        seachBarLayout = (RelativeLayout) findViewById(R.id.seachBar_layout);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
        type_button = (Button) findViewById(R.id.seachBar_typeButton);
        listView = (ListView) findViewById(R.id.seachBar_list);

        // The footer is added here, before initializeAdapter sets an adapter on listView; Android
        // releases before 4.4 need addFooterView to come before setAdapter.
        layoutFooter = (RelativeLayout) inflater.inflate(
                R.layout.seach_list_footer, null);
        listView.addFooterView(layoutFooter);
        // 热词专用
        gridView = (GridView) findViewById(R.id.hotWord_grid);
        listView1 = (ListView) findViewById(R.id.hotWord_list);
        // The menu receives its listener in setListensers; until then a pick does nothing.
        popMenu = new PopMenu(this);
        popMenu.addItems(popMenuItem);

        // Reuses hot words kept in the shared Const.G_Bundle under this class. A download starts
        // only when none are found, and its reply reaches downLoadfinish with order 88.
        hotWord = (JSONObject) Const.G_Bundle.getAttribute(SeachActivity.class,
                "hotwordJson");
        if (hotWord == null) {
            onserviceBinded();
        } else {
            initHotWords();
        }
        // Keeps m_data non-null, so result taps and the append branch of downLoadfinish can index
        // into it before any search reply has arrived.
        if (m_data == null) {
            m_data = new JSONArray();
        }
    }

    /**
     * Builds the suggestion popup once; later lookups only swap its data and show or dismiss it.
     */
    private void initSeachWindow() {
        View conventView = LayoutInflater.from(this).inflate(
                R.layout.view_search_pop, null, false);
        searchListView = (ListView) conventView.findViewById(R.id.listView);
        // The constructor asks for a focusable window, and setFocusable(false) below undoes that,
        // so the text box keeps the keyboard and typing goes on while the popup is open.
        seachWindow = new PopupWindow(conventView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        seachWindow.setTouchable(true);
        seachWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.seach_window_bg));
        seachWindow.setFocusable(false);
        seachWindow
                .setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
    }

    private void showOrHideSeachWindow(View viewAsDrop, final CharSequence keyword) {
        // An empty keyword, such as a fully cleared box, closes the popup with no request.
        // Otherwise a lookup is sent, and if encoding the keyword throws, the popup is closed
        // instead.
        if (TextUtils.isEmpty(keyword)) {
            seachWindow.dismiss();
            return;
         }
        try {
            seachData(keyword);
        } catch (Exception e) {
            seachWindow.dismiss();
        }
    }

    /**
     * Sends a POST to the suggestion service with the keyword as a UTF-8 URL-encoded q parameter.
     * A failed request, a reply without the database marker, a parse error or an empty array each
     * close the popup; only a non-empty array fills and shows it.
     */
    private void seachData(final CharSequence keyword) throws UnsupportedEncodingException {
        HttpUtils http = new HttpUtils();
        String url = "http://search.example/sapi/clmusic/suggest.php?q=" + URLEncoder.encode(keyword.toString(), "UTF-8");
        http.send(HttpRequest.HttpMethod.POST, url,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException exception, String err) {
                        seachWindow.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        // Checked again when the reply arrives, so an empty keyword never opens
                        // the popup.
                        if (TextUtils.isEmpty(keyword)) {
                            seachWindow.dismiss();
                            return;
                        }
                        String result = info.result;
                        // A reply carrying rows wraps the array in call-like text that contains
                        // the word database. A reply without that word counts as having no
                        // suggestions.
                        if (result.contains("database")) {
                            com.alibaba.fastjson.JSONArray jsonArray = null;
                            try {
                                jsonArray = parseResultToJSONArray(result);
                            } catch (Exception e) {
                                LogUtil.e(TAG, "suggest parse error");
                            }
                            // The parse failure above leaves jsonArray null, so that case also
                            // reaches the dismiss branch.
                            if (jsonArray != null && jsonArray.size() != 0) {
                                initSeachList(jsonArray);
                                showSeachWindow();
                            } else {
                                seachWindow.dismiss();
                            }
                        } else {
                            seachWindow.dismiss();
                        }
                    }
                });
    }

    private void showSeachWindow() {
        // The popup stays closed while the box still holds seachWord, the suggestion last picked.
        // A lookup still in flight when one is picked can reply after seachWord is assigned.
        // seachWord then matches, and this check keeps the popup from reopening.
        if (!TextUtils.isEmpty(seachWord)) {
            String s = seach_text.getText().toString();
            if (!seachWord.equals(s)) {
                seachWindow.showAsDropDown(seachBarLayout, DensityUtils.dip2px(this, 20), 0);
            }
        } else {
            seachWindow.showAsDropDown(seachBarLayout, DensityUtils.dip2px(this, 20), 0);
        }
    }

    /**
     * Creates the popup adapter on the first reply and later only swaps its array, so
     * searchListView keeps a single adapter.
     */
    private void initSeachList(com.alibaba.fastjson.JSONArray jsonArray) {
        if (popAdapter == null) {
            popAdapter = new PopAdapter(jsonArray);
            searchListView.setAdapter(popAdapter);
        } else {
            popAdapter.setDate(jsonArray);
        }
    }

    /**
     * Turns the wrapped reply into an array. Every occurrence of database is removed, including
     * any inside the suggestions, then the text between the first ( and the last ) is parsed. For
     * example, database([{"name":"x"}]) becomes ([{"name":"x"}]) and then [{"name":"x"}]. With no
     * ) in the text, lastIndexOf gives -1 and substring throws, which seachData catches and logs.
     */
    private com.alibaba.fastjson.JSONArray parseResultToJSONArray(String result) {
        String replace = result.replaceAll("database", "");
        String jsonString = replace.substring(replace.indexOf("(") + 1, replace.lastIndexOf(")"));
        return JSON.parseArray(jsonString);
    }

    private void initHotWords() {
        // Fills every slot from hotWord first, then shows the slot of the current typeNums.
        for (int i = 0; i < hotWord_Date.length; i++) {
            hotWordFormat(i, hotWord_Key[i]); // 配对数据
        }
        try {
            // After the loop every slot holds an array, possibly empty, since hotWordFormat falls
            // back to an empty one. The new adapter replaces the shared adapter field, and
            // seach_button_id, the view downLoadfinish shows for a search with no data, is hidden.
            if (hotWord_Date[typeNums] != null) {
                adapter = new DataAdapter(this, hotWordDic,
                        R.layout.hotword_listview_item, hotWord_Date[typeNums], this,
                        listView1);
                listView1.setAdapter(adapter);
                seach_button_id.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 所有条目点击事件
     *
     * @param position
     */
    private void setAllDataItem(int position) {
        // Reached only for category 0, where results of every kind are mixed. The row's TYPE field
        // picks one of five branches; a row of another type, or a position past the end of m_data
        // such as the list footer, opens nothing.
        JSONObject object = m_data.optJSONObject(position);
        if (object == null) {
            return;
        }
        String type = object.optString("TYPE");
        if ("视频集".equals(type)) {
            String title = object.optString("DRETITLE");
            String imageUrl = object.optString("IMAGELINK");
            String column = object.optString("COLUMNNAME");
            String url = object.optString("PAGELINK");
            // Detail screens of a video set get a new object holding title, image_url and
            // DetailURL rather than the search row. COLUMNNAME then picks the screen. An unlisted
            // column, or a missing one for which optString gives an empty string, opens nothing.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("title", title);
                jsonObject.put("image_url", imageUrl);
                jsonObject.put("DetailURL", url);
                if (column.equals("NCPA纪录")) {
                    // The item is stored in Const.G_Bundle under the target class before
                    // startActivity, so the started screen can read it there.
                    Const.G_Bundle.setAttribute(RehearseSpotDetailActivity.class, "item1", jsonObject);
                    // 这里使用了相同的类（RehearseSpotDetailActivity）来显示两种类型（纪录、精彩瞬间）的相关内容，两种类型只有显示背景颜色不同。

                    Intent intent = new Intent(this, RehearseSpotDetailActivity.class);
                    intent.putExtra("videoType", "纪录片");
                    startActivity(intent);

                } else if (column.equals("精彩瞬间") || column.equals("排练现场")) {
                    Const.G_Bundle.setAttribute(RehearseSpotDetailActivity.class, "item1", jsonObject);
                    Intent intent = new Intent(this, RehearseSpotDetailActivity.class);
                    intent.putExtra("videoType", "精彩瞬间");

                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                } else if (column.equals("NCPA音乐厅")) {
                    // The NCPA column goes to NcpaDetailActivity under the key item, unlike the
                    // item1 key used for RehearseSpotDetailActivity above.
                    Const.G_Bundle.setAttribute(NcpaDetailActivity.class, "item", jsonObject);
                    Intent intent = new Intent(this, NcpaDetailActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("视频".equals(type)) {
            Intent intent = new Intent(SeachActivity.this, NCPAPlayer.class);
            Bundle bundle = new Bundle();
            try {
                LogUtil.e(object.toString());
                String title;
                String image;
                // Builds the VideoInfo that the player receives; pid is the DETAILSID field with
                // surrounding blanks trimmed.
                VideoInfo videoInfo = new VideoInfo();
                String pid = object.optString("DETAILSID").trim();
                title = object.optString("DRETITLE");
                image = object.optString("IMAGELINK");
                String column = object.optString("COLUMNNAME");
                GSCountUtils.CountClick("播放", column, title, this);
                videoInfo.setTitle(title);
                videoInfo.setPid(pid);
                videoInfo.setImage(image);
                videoInfo.setColumn(column);
                videoInfo.setBrief("");
                // Writes an empty brief into the m_data row itself, so the row keeps this key
                // after the tap.
                object.put("brief", "");
                // formatJson copies only its five fixed keys from the row, so the brief just added
                // does not reach the history JSON.
                JSONObject info = formatJson(object);
                videoInfo.setJsonObject(info.toString());
                // setAllDataItem is reached only from the category-0 branch of the result
                // listener, so within this class this test holds and flag 1 is set.
                if (typeNums == 0) {
                    videoInfo.setFlags(1);
                } else {
                    videoInfo.setFlags(2);
                }
                Log.e("演出&花絮", info.toString());
                // History is written before the pid check, so a row whose pid has fewer than two
                // characters is recorded, but the player does not start.
                writeHistory(videoInfo);
                if (pid.length() > 1) {
                    bundle.putSerializable("VideoInfo", videoInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        } else if ("音频唱片".equals(type)) {
            Intent intent = new Intent(SeachActivity.this,
                    ClassicalDetailActivity.class);
            try {
                LogUtil.e(object.toString());
                String title, pageurl, pic;
                String pid;
                VideoInfo videoInfo = new VideoInfo();
                pageurl = object.optString("PAGELINK").trim();
                pic = object.optString("IMAGELINK").trim();
                // pid is the value MD5.md5 returns for the trimmed page link. DetailURL is that
                // link with .shtml rewritten to .xml, for example a/b.shtml to a/b.xml. The added
                // keys are written into the m_data row itself.
                pid = MD5.md5(pageurl);
                String detailUrl = "";
                detailUrl = pageurl.replaceAll(".shtml", ".xml");
                title = object.optString("DRETITLE");

                object.put("DetailURL", detailUrl);
                object.put("image_url", pic);
                object.put("title", title);
                object.put("pid", pid);
                videoInfo.setTitle(title);
                videoInfo.setPid(pid);
                videoInfo.setFlags(3);
                Log.e("唱片", object.toString());
                videoInfo.setJsonObject(object.toString());
                // Unlike the video branch, history is written only when the page link has at least
                // two characters.
                if (pageurl.length() > 1) {
                    writeHistory(videoInfo);

                    Const.G_Bundle.setAttribute(ClassicalDetailActivity.class,
                            "item", object);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        } else if ("音频单曲".equals(type)) {
            Intent intent = new Intent(SeachActivity.this,
                    ClassicalDetailActivity2.class);
            // A single track is handed over as the raw search row, with no history entry and the
            // action seach.
            Const.G_Bundle.setAttribute(ClassicalDetailActivity2.class,
                    "item", object);
            intent.setAction("seach");
            startActivity(intent);
        } else if ("音频节目".equals(type)) {
            Intent intent = new Intent(SeachActivity.this,
                    ChatRoomDetailActivity.class);
            intent.setAction("chat");
            try {
                LogUtil.e(object.toString());
                String title, url, imageUrl;
                String pid;
                VideoInfo videoInfo = new VideoInfo();
                // Same steps as the record branch, except that the link comes from SOURCEURL
                // instead of PAGELINK and the flag is 4.
                url = object.optString("SOURCEURL").trim();
                imageUrl = object.optString("IMAGELINK").trim();
                pid = MD5.md5(url);
                String detailUrl = "";
                detailUrl = url.replaceAll(".shtml", ".xml");
                title = object.optString("DRETITLE");
                object.put("DetailURL", detailUrl);
                object.put("image_url", imageUrl);
                object.put("title", title);
                object.put("pid", pid);
                videoInfo.setTitle(title);
                videoInfo.setPid(pid);
                videoInfo.setFlags(4);
                Log.e("花絮", object.toString());
                videoInfo.setJsonObject(object.toString());
                LogUtil.e(object.toString());
                if (url.length() > 1) {
                    writeHistory(videoInfo);
                    Const.G_Bundle.setAttribute(
                            ChatRoomDetailActivity.class, "item", object);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
    }

    @Override
    protected void setListensers() {
        super.setListensers();
        // The keyboard's search key hides the keyboard, clears focus and is consumed even on an
        // empty box. Only non-empty text starts a search and closes the popup. Other editor
        // actions return false and keep their default handling.
        seach_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView view, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    InputMethodManager imm = (InputMethodManager) view
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                view.getApplicationWindowToken(), 0);
                    }
                    seach_text.clearFocus();
                    if (seach_text.getText().length() > 0) {
                        GSCountUtils.CountClickWithoutCategory("站内搜索",seach_text.getText().toString(), SeachActivity.this);
                        startDownLoadTask();
                        seachWindow.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        // One listener serves three views. The layout around the category button and the button
        // itself both open the category menu under type_button.
        m_onClicklistener = new View.OnClickListener() {

            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.relativeLayout1:
                        popMenu.showAsDropDown(type_button);

                        break;
                    case R.id.seachBar_typeButton:
                        popMenu.showAsDropDown(type_button);

                        break;
                    // Same steps as the keyboard search key. PopAdapter also reaches this case
                    // through performClick after filling the box.
                    case R.id.seachBar_button:
                        if (seach_text.getText().length() > 0) {
                            GSCountUtils.CountClickWithoutCategory("站内搜索",seach_text.getText().toString(), SeachActivity.this);
                            startDownLoadTask();
                            seachWindow.dismiss();
                        }
                        break;

                    default:
                        break;
                }
            }
        };
        seach_button.setOnClickListener(m_onClicklistener);
        type_button.setOnClickListener(m_onClicklistener);
        relativeLayout.setOnClickListener(m_onClicklistener);

        // A category pick stores the index, restarts paging at page 0 and turns paging off until
        // the next search turns it back on. The hot-word list is rebuilt for the new category, and
        // a search is re-run only when the box holds non-blank text.
        popMen_onItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                type_button.setText(popMenuItem[position]);
                typeNums = position;
                page = 0;
                m_onScrollListener.setAsynLoad(false);
                hotWordNotifyData();
                popMenu.dismiss();
                if (seach_text.getText().toString().trim().length() > 0) {
                    startDownLoadTask();
                }
            }
        };
        popMenu.setOnItemClickListener(popMen_onItemClickListener);

        seach_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isSeachText) {
                    showOrHideSeachWindow(seachBarLayout, s);
                }
                isSeachText = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Result taps are handled by category: 0 goes through setAllDataItem, 1 to 3 open the
        // player, 4 the record detail, 5 the single-track detail, 6 the chat-room detail and 7 the
        // message detail. Each branch first reads m_data at the tapped position and returns when
        // no object is there, as for the footer row.
        m_onItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (typeNums == 0) {
                    setAllDataItem(position);
                } else if (typeNums > 0 && typeNums < 4) {
                    Intent intent = new Intent(SeachActivity.this,
                            NCPAPlayer.class);
                    Bundle bundle = new Bundle();
                    try {
                        JSONObject object = m_data.optJSONObject(position);
                        if (object == null) {
                            return;
                        }
                        LogUtil.e(object.toString());
                        String title;
                        String image;
                        VideoInfo videoInfo = new VideoInfo();
                        String pid = object.optString("DETAILSID").trim();
                        title = object.optString("DRETITLE");
                        image = object.optString("IMAGELINK");
                        String column = object.optString("COLUMNNAME");
                        if (typeNums == 0) {
                            column = object.optString("COLUMNNAME");
                            String url = object.optString("PAGELINK");
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("title", title);
                            jsonObject.put("image_url", image);
                            jsonObject.put("DetailURL", url);
                            if (column.equals("NCPA纪录")) {
                                Const.G_Bundle.setAttribute(RehearseSpotDetailActivity.class, "item1", jsonObject);
                                Intent intent3 = new Intent(SeachActivity.this, RehearseSpotDetailActivity.class);
                                intent3.putExtra("videoType", "纪录片");
                                startActivity(intent3);

                            } else if (column.equals("排练现场")) {
                                Const.G_Bundle.setAttribute(RehearseSpotDetailActivity.class, "item1", jsonObject);
                                Intent intent2 = new Intent(SeachActivity.this, RehearseSpotDetailActivity.class);
                                intent2.putExtra("videoType", "精彩瞬间");
                                startActivity(intent2);
                                overridePendingTransition(R.anim.fade, R.anim.hold);
                            } else if (column.equals("NCPA音乐厅")) {
                                Const.G_Bundle.setAttribute(NcpaDetailActivity.class, "item", jsonObject);
                                Intent intent4 = new Intent(SeachActivity.this, NcpaDetailActivity.class);
                                startActivity(intent4);
                                overridePendingTransition(R.anim.fade, R.anim.hold);

                            }
                            return;
                        }
                        // Categories 1 to 3 build the same VideoInfo as the video branch of
                        // setAllDataItem, but add no brief to the row and get flag 2 below.
                        GSCountUtils.CountClick("播放", column, title, SeachActivity.this);
                        videoInfo.setTitle(title);
                        videoInfo.setPid(pid);
                        videoInfo.setImage(image);
                        videoInfo.setColumn(column);

                        JSONObject info = formatJson(object);
                        videoInfo.setJsonObject(info.toString());
                        if (typeNums == 0) {
                            videoInfo.setFlags(1);
                        } else {
                            videoInfo.setFlags(2);
                        }
                        Log.e("演出&花絮", info.toString());
                        // As in setAllDataItem, history is written before the pid check, and the
                        // player starts only when pid has at least two characters.
                        writeHistory(videoInfo);
                        if (pid.length() > 1) {
                            bundle.putSerializable("VideoInfo", videoInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade, R.anim.hold);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.toString());
                    }
                } else if (typeNums == 4) {
                    Intent intent = new Intent(SeachActivity.this,
                            ClassicalDetailActivity.class);
                    try {
                        JSONObject object = m_data.optJSONObject(position);
                        if (object == null) {
                            return;
                        }
                        LogUtil.e(object.toString());
                        String title, pageurl, pic;
                        String pid;
                        VideoInfo videoInfo = new VideoInfo();
                        pageurl = object.optString("PAGELINK").trim();
                        pic = object.optString("IMAGELINK").trim();
                        pid = MD5.md5(pageurl);
                        String detailUrl = "";
                        detailUrl = pageurl.replaceAll(".shtml", ".xml");
                        title = object.optString("DRETITLE");
                        // The MD5 pid from above is replaced by the part of the link from VIDA up
                        // to, but not including, .shtml; for example a/VIDA12.shtml gives VIDA12.
                        // If either marker is missing or they come in the wrong order, substring
                        // throws, the catch below only logs, and nothing opens.
                        pid = pageurl.substring(pageurl.indexOf("VIDA"), pageurl.indexOf(".shtml"));

                        object.put("DetailURL", detailUrl);
                        object.put("image_url", pic);
                        object.put("title", title);
                        object.put("pid", pid);
                        // This category also stores a fixed column label in the row, which the
                        // all-category record branch does not.
                        object.put("column","古典音乐赏析");
                        videoInfo.setTitle(title);
                        videoInfo.setPid(pid);
                        videoInfo.setFlags(3);
                        Log.e("唱片", object.toString());
                        videoInfo.setJsonObject(object.toString());
                        if (pageurl.length() > 1) {
                            writeHistory(videoInfo);

                            Const.G_Bundle.setAttribute(ClassicalDetailActivity.class,
                                    "item", object);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade, R.anim.hold);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.toString());
                    }
                } else if (typeNums == 5) {
                    JSONObject object = m_data.optJSONObject(position);
                    if (object == null) {
                        return;
                    }
                    // Categories 5 and 7 pass the raw row on with no history entry.
                    Intent intent = new Intent(SeachActivity.this, ClassicalDetailActivity2.class);
                    Const.G_Bundle.setAttribute(ClassicalDetailActivity2.class,
                            "item", object);
                    intent.setAction("seach");
                    startActivity(intent);
                } else if (typeNums == 6) {
                    Intent intent = new Intent(SeachActivity.this,
                            ChatRoomDetailActivity.class);
                    intent.setAction("chat");
                    try {
                        JSONObject object = m_data.optJSONObject(position);
                        if (object == null) {
                            return;
                        }
                        LogUtil.e(object.toString());
                        String title, url, imageUrl;
                        String pid;
                        VideoInfo videoInfo = new VideoInfo();
                        // Same link handling as the category-0 program branch: SOURCEURL gives
                        // both the MD5 pid and the .xml DetailURL.
                        url = object.optString("SOURCEURL").trim();
                        imageUrl = object.optString("IMAGELINK").trim();
                        pid = MD5.md5(url);
                        String detailUrl = "";
                        detailUrl = url.replaceAll(".shtml", ".xml");
                        title = object.optString("DRETITLE");
                        object.put("DetailURL", detailUrl);
                        object.put("image_url", imageUrl);
                        object.put("title", title);
                        object.put("pid", pid);
                        videoInfo.setTitle(title);
                        videoInfo.setPid(pid);
                        videoInfo.setFlags(4);
                        Log.e("花絮", object.toString());
                        videoInfo.setJsonObject(object.toString());
                        LogUtil.e(object.toString());
                        if (url.length() > 1) {
                            writeHistory(videoInfo);
                            Const.G_Bundle.setAttribute(
                                    ChatRoomDetailActivity.class, "item", object);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade, R.anim.hold);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.toString());
                    }
                } else if (typeNums == 7) {
                    JSONObject object = m_data.optJSONObject(position);
                    if (object == null) {
                        return;
                    }
                    Intent intent = new Intent(SeachActivity.this, MessageDetailActivity.class);
                    Const.G_Bundle.setAttribute(MessageDetailActivity.class,
                            "item", object);
                    intent.setAction("seach");
                    startActivity(intent);
                }
            }
        };
        // Attached only to the result list. initializeAdapter gives it each new adapter, and the
        // search and category paths turn its paging on or off.
        m_onScrollListener = new CustomImgLoadListener(1, listView,
                R.id.mian_list_img, "IMAGELINK", this, false);
        listView.setOnScrollListener(m_onScrollListener);
        listView.setOnItemClickListener(m_onItemClickListener);

        // Despite its name, this listener is set on listView1, the hot-word list. A tap copies the
        // hot word's TITLE into the box. isSeachText is not set, so the suggestion watcher sends a
        // lookup for the new text, but no search starts.
        grid_onItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reads the hotWord_Date slot of the current typeNums, the same slot the list was
                // built from, since every category change rebuilds the list through
                // hotWordNotifyData.
                seach_text.setText(hotWord_Date[typeNums].optJSONObject(
                        position).optString("TITLE"));
            }
        };
        listView1.setOnItemClickListener(grid_onItemClickListener);
        // Second watcher on the box: once the text is cleared, the hot-word list comes back and
        // the result list and seach_button_id are hidden.
        textWatcherListener = new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    listView1.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    seach_button_id.setVisibility(View.GONE);
                }
            }
        };
        seach_text.addTextChangedListener(textWatcherListener);
    }

    // 热词请求
    @Override
    protected void onserviceBinded() {
        // Requests hot words only when none are cached or the cached object is empty. Order 88 is
        // what downLoadfinish uses to send the reply to initHotWords.
        if (hotWord == null || hotWord.length() == 0) {
            RequestData data = new RequestData();
            data.setOrder(88);
            data.setDataType(1);
            String url = "http://hotword.example/iphone/interface/hotWord.json";
            data.setDataURL(url);
            DownLoadService.doWork(data, this);
        }
    }

    @Override
    public void startDownLoadTask() {
        try {
            // A new search switches from the hot-word list to the result list, restarts at page 0,
            // turns paging on and shows the waiting dialog that downLoadfinish closes.
            String text = seach_text.getText().toString().trim();
            int len = text.length();
            if (len < 1) {
                text = "";
            }
            listView.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.GONE);
            page = 0;
            m_onScrollListener.setAsynLoad(true);
            temp_seach_text = URLEncoder.encode(text, "UTF-8");
            showWaitingDialog();
            RequestData data = new RequestData();
            data.setDataType(1);
            data.setXmlParser(new NcpaParser());
            // replaceAll fills the NUM, PAGE, TEXT and TYPE placeholders. TYPE becomes the
            // category value plus, for some categories, extra parameters. For typeNums 2 on a new
            // search, the query ends num=10&page=0&highlight=0&text=...&category=0&column=1.
            String url = "http://search.example/sapi/clmusic/search_mobile.php?a=query&num=NUM&page=PAGE&highlight=0&text=TEXT&category=TYPE";
            url = url.replaceAll("NUM", Integer.toString(num));
            url = url.replaceAll("PAGE", Integer.toString(page));
            url = url.replaceAll("TEXT", temp_seach_text);
            String str = "";
            // These values must match the switch in getAsynLoadParam, or later pages would come
            // from another category. A typeNums outside 0 to 7 leaves the category empty.
            switch (typeNums) {
                case 0:
                    str = "1";
                    break;
                case 1:
                    str = "0&column=0";
                    break;
                case 2:
                    str = "0&column=1";
                    break;
                case 3:
                    str = "0&sub_column=0";
                    break;
                case 4:
                    str = "3";
                    break;
                case 5:
                    str = "2&sub_column=-1";
                    break;
                case 6:
                    str = "4";
                    break;
                case 7:
                    str = "5";
                    break;
            }
            url = url.replaceAll("TYPE", str);
            // No order is set on this request; downLoadfinish chooses between replacing and
            // appending by getOrder().
            data.setDataURL(url);
            Log.i("root", "url---" + url);
            data.setView(listView);
            // With caching off, each search asks the server again.
            data.setCache(false);
            DownLoadService.doWork(data, this);
        } catch (Exception e) {
            String str = new String("SeachActivity");
            e.printStackTrace();
            LogUtil.e(str, "startDownLoadTask() error");
        }
    }

    /**
     * Routes replies by result type. Type 3 carries one row image, which is drawn into its row
     * unless the state is -1. Type 1 carries JSON, split by request order. Replies of other types
     * are ignored and leave the waiting dialog open.
     */
    @Override
    public void downLoadfinish(ResultData data) {
        switch (data.getResultType()) {
            case 3:
                if (data.getResultState() == -1) {
                    String str = "ResultData";
                    LogUtil.e(str, "结果错误");
                    break;
                }
                refershItemImage(data.getView(), data.getId(),
                        data.getResultImg(), data.getImgId());
                break;
            case 1:
                if (data.getResultState() != -1) {
                    JSONObject json = data.getResultJson();
                    if (json != null) {
                        Log.i("root", json.toString());
                        try {
                            // Order 2 is a later page: its rows are appended to m_data and the
                            // current adapter is refreshed. A page with no rows removes the
                            // footer, and since only findViews adds it, the footer stays off for
                            // the rest of this screen.
                            if (data.getOrder() == 2) {
                                JSONArray temp = json.optJSONArray("data");
                                if (temp != null && temp.length() > 0) {
                                    for (int i = 0; i < temp.length(); i++) {
                                        m_data.put(temp.get(i));
                                    }
                                    totalNums = json.optInt("totalnums");
                                    adapter.setDatas(m_data);
                                    adapter.notifyDataSetChanged();
                                    seach_button_id.setVisibility(View.GONE);
                                } else {
                                    listView.removeFooterView(layoutFooter);
                                }
                            } else if (data.getOrder() != 88) {
                                // Any other order except 88 replaces the whole list. A missing or non-array
                                // "data" leaves an empty list, removes the footer and shows
                                // seach_button_id.
                                m_data = json.optJSONArray("data");
                                totalNums = json.optInt("totalnums", 0);
                                if (m_data == null) {
                                    m_data = new JSONArray();
                                    listView.removeFooterView(layoutFooter);
                                    seach_button_id.setVisibility(View.VISIBLE);
                                } else {
                                    seach_button_id.setVisibility(View.GONE);
                                }
                                initializeAdapter();
                            }
                            // 热词专用
                            if (data.getOrder() == 88) {
                                // The hot-word reply replaces hotWord, every slot is refilled, and
                                // the list for the current category is shown.
                                hotWord = json;
                                initHotWords();
                            }
                            // Runs after each JSON reply handled here, hot words included.
                            showview(true, null);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    LogUtil.e("ResultData", "结果错误");
                }
                // The waiting dialog is closed for every JSON result, including failed, null or
                // empty ones.
                cancelWaitingDialog();
                break;
        }
    }

    @Override
    protected void initializeAdapter() {
        // Picks the row layout by category: 0 to 3 share one layout, 5 and 7 each have their own,
        // and 4 and 6 share another with a default image. The scroll listener then gets the new
        // adapter and is set for a first load with paging on.
        if (typeNums < 4) {
            adapter = new DataAdapter(this, seachDic,
                    R.layout.ncpa_listview_item, m_data, this, listView);
        } else if (typeNums == 5) {
            adapter = new DataAdapter(this, seachSingleDic,
                    R.layout.danqu_listview_item, m_data, this, listView);
        } else if (typeNums == 7) {
            adapter = new DataAdapter(this, seachMessageDic,
                    R.layout.item_message, m_data, this, listView);
        } else {

            adapter = new DataAdapter(this, seachDic,
                    R.layout.class_listview_item, m_data, this, listView);
            adapter.setDefalutImg(R.drawable.default_img3);
        }
        m_onScrollListener.setAdapter(adapter);
        m_onScrollListener.setAsynLoad(true);
        m_onScrollListener.setFirstLoad(true);
        adapter.setCustomImgLoadListener(m_onScrollListener);
        // Only category 5 rows get a play-button handler. It opens moreDialog with the row data
        // parsed from its string form, so the dialog works on a separate object.
        adapter.setListener(new DataAdapter.IsetListener() {

            @Override
            public void bindListener(final View convertView) {
                if (typeNums == 5) {
                    ImageView play = (ImageView) convertView
                            .findViewById(R.id.clear_palybtn);
                    play.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            try {
                                JSONObject obj = new JSONObject(getJSONData(convertView).toString());
                                moreDialog(obj);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Shows a dialog at the bottom of the screen, as wide as the display, with two choices for a
     * single track. The album view opens the same screen a row tap does, and the info view opens
     * SearchSingleActivity. Each choice, cancel included, dismisses the dialog.
     */
    private void moreDialog(final JSONObject object) {
        final AlertDialog dialog = new AlertDialog.Builder(SeachActivity.this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window content is replaced only after show(), and the views below are looked up in
        // that replaced layout.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.dialog_search_more_view);
        WindowManager m = (WindowManager) SeachActivity.this.getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = m.getDefaultDisplay().getWidth();        //宽度设置为屏幕
        window.setAttributes(p);
        LinearLayout albumLayout = (LinearLayout) window.findViewById(R.id.album_layout);
        LinearLayout infoLayout = (LinearLayout) window.findViewById(R.id.info_layout);
        TextView cancel = (TextView) window.findViewById(R.id.cancle_btn);
        albumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeachActivity.this, ClassicalDetailActivity2.class);
                Const.G_Bundle.setAttribute(ClassicalDetailActivity2.class,
                        "item", object);
                intent.setAction("seach");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeachActivity.this, SearchSingleActivity.class);
                Const.G_Bundle.setAttribute(SearchSingleActivity.class, "item", object);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the request for the next page of the last search: the same URL as startDownLoadTask,
     * with page raised by one before use. After a search the first call asks for page 1 and the
     * next for page 2. page rises on each call whether or not the request later succeeds. Returns
     * the URL, the result list as VIEW, and TYPE 1.
     */
    @Override
    public JSONObject getAsynLoadParam() {
        JSONObject json = new JSONObject();
        try {
            String url = "http://search.example/sapi/clmusic/search_mobile.php?a=query&num=NUM&page=PAGE&highlight=0&text=TEXT&category=TYPE";
            url = url.replaceAll("NUM", Integer.toString(num));
            url = url.replaceAll("PAGE", Integer.toString(++page));
            url = url.replaceAll("TEXT", temp_seach_text);
            String str = "";
            switch (typeNums) {
                case 0:
                    str = "1";
                    break;
                case 1:
                    str = "0&column=0";
                    break;
                case 2:
                    str = "0&column=1";
                    break;
                case 3:
                    str = "0&sub_column=0";
                    break;
                case 4:
                    str = "3";
                    break;
                case 5:
                    str = "2&sub_column=-1";
                    break;
                case 6:
                    str = "4";
                    break;
                case 7:
                    str = "5";
                    break;
            }
            url = url.replaceAll("TYPE", str);
            json.put("URL", url);
            Log.i("root", "url---" + url);
            json.put("VIEW", listView);
            json.put("TYPE", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // 热词专用

    private void hotWordFormat(int i, String flag) {
        // Copies the array under data.flag in hotWord into slot i; a reply with 12 entries gives
        // 9, one with 4 gives 4. A missing data object or key throws JSONException, and the slot
        // is then set to an empty array.
        try {
            JSONArray tempArray = hotWord.getJSONObject("data").getJSONArray(
                    flag);
            hotWord_Date[i] = new JSONArray();
            // Takes at most the first nine entries.
            for (int j = 0; j < 9 && j < tempArray.length(); j++) {
                hotWord_Date[i].put(tempArray.getJSONObject(j));
            }
        } catch (JSONException e) {
            hotWord_Date[i] = new JSONArray();
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the hot-word list for the current category from the slots filled earlier. Before
     * any hot words have arrived, each slot is still null and nothing changes.
     */
    private void hotWordNotifyData() {
        if (hotWord_Date[typeNums] != null) {
            adapter = new DataAdapter(this, hotWordDic,
                    R.layout.hotword_listview_item, hotWord_Date[typeNums],
                    this, listView1);
            listView1.setAdapter(adapter);
        }
    }

    /**
     * Adapter of the suggestion popup, over the fastjson array from the suggestion reply; each
     * item must be an object with a name key.
     */
    private class PopAdapter extends BaseAdapter {
        private com.alibaba.fastjson.JSONArray itemList;

        public PopAdapter(com.alibaba.fastjson.JSONArray objects) {
            itemList = objects;
        }

        /**
         * Swaps in the array of a newer reply and redraws the popup list.
         */
        public void setDate(com.alibaba.fastjson.JSONArray date) {
            itemList = date;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses a recycled row through its ViewHolder and sets the name text. The click handler
         * goes on the text view rather than the list, and each bind replaces it with one that
         * captures this position.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewgroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(SeachActivity.this).inflate(
                        R.layout.item_search_pop, null);
                viewHolder = new ViewHolder();
                view.setTag(viewHolder);
                viewHolder.groupItem = (TextView) view
                        .findViewById(R.id.textView);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            String value;
            value = itemList.getJSONObject(position).getString("name");
            viewHolder.groupItem.setText(value);
            final ViewHolder holder = viewHolder;
            viewHolder.groupItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String s = holder.groupItem.getText().toString();
                    // Picking the first suggestion when it already equals the box text only closes
                    // the popup, with no new search. For any other pick, the text is written with
                    // the lookup suppressed, and the search button is clicked in code, which
                    // searches for that text.
                    if (position == 0) {
                        if (seach_text.getText().toString().equals(s)) {
                            seachWindow.dismiss();
                        } else {
                            isSeachText = true;
                            seach_text.setText(s);
                            seach_button.performClick();
                            // seachWord is assigned after setText and performClick, which have
                            // already run the suggestion watcher and the search.
                            seachWord = s;
                            seachWindow.dismiss();
                        }
                    } else {
                        // Rows after the first always start a search, even when their text already
                        // matches the box.
                        isSeachText = true;
                        seach_text.setText(s);
                        seach_button.performClick();
                        seachWord = s;
                        seachWindow.dismiss();
                    }
                }
            });
            return view;
        }

        private final class ViewHolder {
            TextView groupItem;
        }
    }

    // format json data for history
    private JSONObject formatJson(JSONObject object) {
        // Maps a search row to the keys used in history and player JSON: DETAILSID to pid,
        // DRETITLE to title, PUBTIME to time, IMAGELINK to image_url and PAGELINK to DetailURL.
        // optString turns missing keys into empty strings.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("pid", object.optString("DETAILSID"));
            jsonObject.put("title", object.optString("DRETITLE"));
            jsonObject.put("time", object.optString("PUBTIME"));
            jsonObject.put("image_url", object.optString("IMAGELINK"));
            jsonObject.put("DetailURL", object.optString("PAGELINK"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
