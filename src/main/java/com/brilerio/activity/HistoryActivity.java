/*
 * Lists playback history rows read from PlayHistoryDao in a ListView through DataAdapter, and
 * sends a tapped row to a detail, player or chat room screen according to its "type" value. m_data
 * is the row array they all share: onResume reloads it, and both the per-row delete button and the
 * clear dialog replace it, after which the adapter is given the new array and redrawn. The
 * database is read and cleared only when the "FLAG" extra equals "HISTORY". The item-click and
 * scroll listeners are created in setListensers, and initializeAdapter links the image loader to
 * the adapter, so it relies on setListensers having run first.
 */
package com.brilerio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.activity.player.NCPAPlayer;
import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.DataAdapter;
import com.brilerio.custom.CustomImgLoadListener;
import com.brilerio.custom.MyDialog;
import com.brilerio.util.database.PlayHistoryDao;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.log.LogUtil;
import com.daldemex.utils.GSCountUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 观看历史界面
 */
public class HistoryActivity extends BaseActivity implements DownloaderDelegate {
    /**
     * Rows in list order. Item clicks index it by position, so it must be the same array the
     * adapter was last given.
     */
    private JSONArray m_data = null;
    private ListView m_listView = null;
    private DataAdapter m_adapter = null;
    private AdapterView.OnItemClickListener m_onItemClickListener = null;
    private CustomImgLoadListener m_customImgLoadListener = null;
    private AdapterDictionary.FavoriteDic favoriteDic = new AdapterDictionary.FavoriteDic();
    private Button clear_edit;
    private Button clear_ok;
    private TextView m_textView;
    /**
     * Value of the "FLAG" extra. "HISTORY" enables the database read in onResume and deleteAll
     * during clearing.
     */
    private String mflag;
    private PlayHistoryDao history_dao = null;
    private Intent mIntent = null;
    private MyDialog datadialog;
    /**
     * 清空历史记录消息
     */
    private final Handler clearAll = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 does the same clearing as the confirm branch of listener1. It does nothing
            // when the list is null or empty or no adapter exists yet. Otherwise the in-memory
            // list is always emptied, but the database only when FLAG is "HISTORY".
            if (msg.what == 1) {
                if ((m_data != null) && (m_data.length() > 0) && (m_adapter != null)) {
                    if (mflag.equals("HISTORY")) {
                        history_dao.deleteAll();
                    }
                    m_data = new JSONArray();
                    m_adapter.setDatas(m_data);
                    m_adapter.notifyDataSetChanged();
                    m_textView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent();
        // Read once here. onResume and both clearing paths compare it with "HISTORY".
        mflag = mIntent.getStringExtra("FLAG");
        setContentTitle(R.string.watch_history);
        setNavRightButton(R.id.clear_button);
        setNavClearButton(false);// 取消完成按钮
        setNavBackButton(true);
        // 获取数据库开启连接
        history_dao = new PlayHistoryDao(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.activity_history, null);
    }

    @Override
    protected void findViews() {
        super.findViews();
        m_listView = (ListView) findViewById(R.id.history_list);
        m_textView = (TextView) findViewById(R.id.history_text);
        clear_edit = (Button) findViewById(R.id.clear_edit);
        clear_ok = (Button) findViewById(R.id.clear_ok);
    }

    @Override
    protected void setListensers() {
        super.setListensers();
        m_onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The position indexes m_data directly. This row object drives the statistics call
                // and the type choice, but types 1 and 2 build the player data from
                // getJSONData(itemView) instead.
                JSONObject obj = m_data.optJSONObject(position);
                // Records a "播放" click with the row's column and title. optString yields "" for a
                // missing key, so the call still runs.
                GSCountUtils.CountClick("播放", obj.optString("column"), obj.optString("title"), HistoryActivity.this);// 统计
                String itemType = obj.optString("type");
                // Type codes are compared as strings. "3" and "4" hand the row over through
                // Const.G_Bundle, keyed by the target activity class, instead of intent extras;
                // "4" also sets the action "chat". Any other type is ignored.
                if (itemType.equals("3")) {
                    Const.G_Bundle.setAttribute(ClassicalDetailActivity.class, "item", obj);
                    Intent intent = new Intent(HistoryActivity.this, ClassicalDetailActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                } else if (itemType.equals("1") || itemType.equals("2")) {
                    Intent intent = new Intent(HistoryActivity.this, NCPAPlayer.class);
                    Bundle bundle = new Bundle();
                    JSONObject mJsonObject = null;
                    try {
                        mJsonObject = getJSONData(itemView);
                        if (mJsonObject == null) {
                            return;
                        }
                        LogUtil.e(mJsonObject.toString());
                        VideoInfo mVideoInfo = new VideoInfo();
                        String pid = mJsonObject.optString("pid").trim();
                        String title = mJsonObject.optString("title");
                        String image_url = mJsonObject.optString("image_url");
                        String brief = mJsonObject.optString("brief");
                        Log.e("jjjjjjjj", pid + "--------------------" + title);
                        mVideoInfo.setTitle(title);
                        mVideoInfo.setImage(image_url);
                        mVideoInfo.setPid(pid);
                        mVideoInfo.setBrief(brief);
                        // Writing brief back means a missing brief is stored as "" in the JSON
                        // serialized into VideoInfo.
                        mJsonObject.put("brief", brief);
                        mVideoInfo.setJsonObject(mJsonObject.toString());

                        // The trimmed pid must have at least two characters, otherwise nothing
                        // opens. Example: " 7 " trims to "7", length 1, so the player is not
                        // started.
                        if (pid.length() > 1) {
                            bundle.putSerializable("VideoInfo", mVideoInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            HistoryActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
                        }
                    } catch (Exception e) {
                        // Any exception in building the video data is only logged, and no screen
                        // opens.
                        LogUtil.e(e.toString());
                    }
                } else if (itemType.equals("4")) {// 聊天室
                    Const.G_Bundle.setAttribute(ChatRoomDetailActivity.class, "item", obj);
                    Intent m_Intent = new Intent(HistoryActivity.this, ChatRoomDetailActivity.class);
                    m_Intent.setAction("chat");
                    startActivity(m_Intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }
            }
        };
        // 补图模式
        m_customImgLoadListener =
                new CustomImgLoadListener(5, m_listView, R.id.mian_list_img, "image_url",
                        this);
        // The image loader is also the scroll listener. initializeAdapter later hands it the
        // adapter.
        m_listView.setOnItemClickListener(m_onItemClickListener);
        m_listView.setOnScrollListener(m_customImgLoadListener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If FLAG is not "HISTORY", nothing loads, so m_data keeps its previous value (null on
            // the first resume) and the empty-state text is shown.
            if (mflag.equals("HISTORY")) {
                if (history_dao == null) {
                    history_dao = new PlayHistoryDao(this);
                }
                // Reloading on every resume shows changes made while another screen was in front.
                m_data = history_dao.selectAll();
                Log.e("视频数量：", m_data.length() + "");
                Log.e("读取状态", "成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("读取状态", "失败");
        }
        // An empty result or a failed read shows the empty-state text instead of building an
        // adapter.
        if ((m_data == null) || m_data.length() < 1) {
            m_textView.setVisibility(View.VISIBLE);
        } else {
            initializeAdapter();
            m_textView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initializeAdapter() {
        // A new adapter is built on every call and given the current m_data array itself.
        m_adapter = new DataAdapter(this, favoriteDic, R.layout.history_listview_item, m_data, this, m_listView);
        m_adapter.setListener(new DataAdapter.IsetListener() {

            @Override
            public void bindListener(View convertView) {
                // Each bound row view gets its own delete listener that captures that view.
                // getJSONData resolves the row at click time, so recycled views delete whatever
                // row they currently show.
                convertView.findViewById(R.id.class_clear_delete).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Log.e("okkkkkkkkkkk", "okkkkkkkkkkkkkkkkkkkk");
                        JSONObject mJsonObject = getJSONData(convertView);
                        if (mJsonObject == null) {
                            return;
                        }
                        String pid = mJsonObject.optString("pid");
                        if (pid != null) {
                            // Deletion by pid does not check FLAG. The whole list is then re-read
                            // from the database rather than edited in place.
                            history_dao.deleteByPid(pid);
                            m_data = history_dao.selectAll();
                            m_adapter.setDatas(m_data);
                            m_adapter.notifyDataSetChanged();
                            if ((m_data == null) || m_data.length() < 1) {
                                m_textView.setVisibility(View.VISIBLE);
                            } else {
                                initializeAdapter();
                                m_textView.setVisibility(View.GONE);
                            }
                            // The toast appears after every delete, even when the list became
                            // empty.
                            Toast.makeText(HistoryActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
        m_adapter.setCustomImgLoadListener(m_customImgLoadListener);
        m_customImgLoadListener.setAdapter(m_adapter);
        m_listView.setAdapter(m_adapter);

    }

    @Override
    protected void onserviceBinded() {

    }

    @Override
    protected void onClickRightButton() {
        // With one or more rows, a confirm/cancel dialog opens; with none, a single-button "暂无数据"
        // notice. Both use listener1.
        if ((m_data != null) && m_data.length() >= 1) {
            cleardata();
        } else {
            dataidnull();
        }
    }

    private void cleardata() {
        datadialog =
                new MyDialog(HistoryActivity.this, getString(R.string.history_qingkongword), "确定", "取消");
        // Both button slots share listener1, which tells the buttons apart by view id.
        datadialog.setListener1(listener1);
        datadialog.setListener2(listener1);
        datadialog.show();
    }

    private void dataidnull() {
        datadialog = new MyDialog(HistoryActivity.this, "暂无数据", "确定");
        datadialog.setListener1(listener1);
        datadialog.show();
    }

    View.OnClickListener listener1 = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only m_dialog3_buton1 clears data. The other two ids just dismiss the dialog.
            switch (v.getId()) {
                case R.id.m_dialog2_buton:
                    datadialog.dismiss();
                    break;
                case R.id.m_dialog3_buton1:
                    // Same clearing rule as the clearAll handler. The dialog is dismissed whether
                    // or not anything was cleared.
                    if ((m_data != null) && (m_data.length() > 0) && (m_adapter != null)) {
                        if (mflag.equals("HISTORY")) {
                            history_dao.deleteAll();
                        }
                        m_data = new JSONArray();
                        m_adapter.setDatas(m_data);
                        m_adapter.notifyDataSetChanged();
                        m_textView.setVisibility(View.VISIBLE);
                    }
                    datadialog.dismiss();
                    break;
                case R.id.m_dialog3_buton2:
                    datadialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onClickClearEditButton() {
        clear_edit.setVisibility(View.GONE);
        clear_ok.setVisibility(View.VISIBLE);
        // Const.G_flag is a shared static field: false while editing, true once done. The rows are
        // redrawn only if an adapter exists.
        Const.G_flag = false;
        if (m_adapter != null) {
            m_adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onClickClearOkButton() {
        clear_edit.setVisibility(View.VISIBLE);
        clear_ok.setVisibility(View.GONE);
        Const.G_flag = true;
        if (m_adapter != null) {
            m_adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onClickClearDeleteButton() {

        Log.e("删除", "true");
    }

    @Override
    public void refershItemImage(View view, String imageurl, Bitmap bmp, int imgid) {
        super.refershItemImage(view, imageurl, bmp, imgid);
    }
}
