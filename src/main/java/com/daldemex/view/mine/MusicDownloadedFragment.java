/*
 * Shows the logged-in user's finished downloads in a swipe-to-delete list, plays a tapped item,
 * and offers play-all and delete-all actions. onCreateView finds the views, wires the listeners,
 * builds the adapter over listItem, loads rows from DownloadSQLite, and then takes the
 * DownloadManager from the hosting DownLoadVoiceActivity. A delete removes the row from listItem
 * at once on the UI thread and hands the database row, the local folder and the download record to
 * a DeleteTask. pendingDeletes counts unfinished tasks so that initData reloads from the database
 * only after the last one completes. Playback goes through the shared MyPlayerManager singleton,
 * with each DownloadedEntity mapped to a MusicSingleEntity the same way.
 */
package com.daldemex.view.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.download.DownloadManager;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.file.FileUtils;
import com.daldemex.module.adapter.MusicDownloadedAdapter;
import com.daldemex.module.entity.DownloadedEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.swipemenu.SwipeMenu;
import com.daldemex.module.widget.swipemenu.SwipeMenuCreator;
import com.daldemex.module.widget.swipemenu.SwipeMenuItem;
import com.daldemex.module.widget.swipemenu.SwipeMenuListView;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.ShowDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class MusicDownloadedFragment extends Fragment implements View.OnClickListener {

    private RelativeLayout allDeleteView, allPlayView, allPauseView;
    private TextView noData,playTv;
    private MusicDownloadedAdapter adapter;
    /**
     * Changed in place with clear and addAll, never reassigned, because this instance is the one
     * initListView passes to the adapter.
     */
    private List<DownloadedEntity> listItem = new ArrayList<DownloadedEntity>();
    private SwipeMenuListView listView;
    private DownloadManager downloadManager;
    private MyPlayerManager mpm = MyPlayerManager.getInstance();
    private ImageView downloadPlayImg;
    /**
     * Number of DeleteTask objects created whose onPostExecute has not yet run. It goes up in the
     * constructor and down in onPostExecute, and both happen on the UI thread in this class.
     */
    private int pendingDeletes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with MusicDownloadingFragment, so findView hides the pause button
        // and relabels the start button for playback.
        View view = inflater.inflate(R.layout.fragment_music_downloading, null);
        findView(view);
        setListener();
        // Must run before initData, which calls adapter.notifyDataSetChanged and would fail on a
        // null adapter.
        initListView();
        initData();
        // Assigned after the list is built, but it is read only by DeleteTask, which runs later.
        // The cast requires the host activity to be a DownLoadVoiceActivity.
        downloadManager = ((DownLoadVoiceActivity) getActivity()).getDownloadManager();
        return view;
    }

    /**
     * 获取数据
     */
    public void initData() {
        // Without a logged-in user the list is emptied and the no-data view is shown.
        if (SQLite.queryUser() == null) {
            listItem.clear();
            adapter.notifyDataSetChanged();
            notData();
            return;
        }
        String userId = SQLite.queryUser().getUserId();
        listItem.clear();
        listItem.addAll(DownloadSQLite.getUserStoreYiDown(userId));
        // A non-empty result shows the list and refreshes the adapter. An empty one only swaps
        // visibility.
        if (listItem != null && listItem.size() > 0) {
            noData.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    //无数据界面
    public void notData() {
        noData.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    private void initListView() {
        adapter = new MusicDownloadedAdapter(getActivity(), listItem,this);
        listView.setAdapter(adapter);
    }

    private void findView(View view) {
        listView = (SwipeMenuListView) view.findViewById(R.id.store_download_list);
        noData = (TextView) view.findViewById(R.id.noData);
        allDeleteView = (RelativeLayout) view.findViewById(R.id.store_download_all_delete_layout);
        allPlayView = (RelativeLayout) view.findViewById(R.id.store_download_all_start_layout);
        allPauseView = (RelativeLayout) view.findViewById(R.id.store_download_all_pause_layout);
        // The pause control is not used on this screen. The start control doubles as play-all.
        allPauseView.setVisibility(View.GONE);
        allPlayView.setVisibility(View.VISIBLE);

        playTv = (TextView)view.findViewById(R.id.playTv);
        playTv.setText("全部播放");
        downloadPlayImg = (ImageView)view.findViewById(R.id.downloadPlayImg);
    }


    private void setListener() {
        allDeleteView.setOnClickListener(this);
        allPlayView.setOnClickListener(this);

        SwipeMenuCreator c = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // The delete button is 52 dp wide, converted to pixels for the current screen
                // density.
                deleteItem.setWidth(DensityUtils.dip2px(getActivity(), 52));
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(getActivity().getResources().getColor(R.color.white));
                deleteItem.setTitleSize(16);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listView.setMenuCreator(c);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the menu creator adds, the delete button.
                switch (index) {
                    case 0:
                        //这里删除数据 execute
                        new DeleteTask(listItem.get(position)).execute();
                        listItem.remove(position);
                        adapter.notifyDataSetChanged();
                        if (listItem.size() < 1) {
                            notData();
                        }
                        break;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Playback needs a logged-in user. Without one, a re-login prompt is shown and
                // nothing is queued.
                if (SQLite.queryUser() == null) {
                    ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_please_login_again,1);
                    return;
                }
                DownloadedEntity temp = listItem.get(position);
                MusicSingleEntity info = new MusicSingleEntity();
                info.setMusicName(temp.getMusicName());
                info.setMusicId(temp.getMusicId());
                info.setMusicEnglishName(temp.getMusicEnglishName());
                info.setMusicDesc(temp.getMusicDesc());
                info.setComposerName(temp.getComposerName());
                info.setDuration(temp.getDuration());
                // Every downloaded item is marked with isBuy "1" before it is handed to the
                // player.
                info.setIsBuy("1");
                info.setOrigialVideoId(temp.getOrigialVideoId());
                info.setIsCollection(temp.getIsCollection());
                // Bitrate 320 is registered for this item's video id before the item is added to
                // the queue and played.
                mpm.setBitrate(temp.getOrigialVideoId(),320);
                mpm.addMusic(info);
                mpm.player(info,-2);
            }
        });
    }

    /**
     * Same field mapping as the single-item tap handler. Play-all uses it for each entry in the
     * list.
     */
    private MusicSingleEntity toMusicInfo(DownloadedEntity temp){
        MusicSingleEntity info = new MusicSingleEntity();
        info.setMusicName(temp.getMusicName());
        info.setMusicId(temp.getMusicId());
        info.setMusicEnglishName(temp.getMusicEnglishName());
        info.setMusicDesc(temp.getMusicDesc());
        info.setComposerName(temp.getComposerName());
        info.setDuration(temp.getDuration());
        info.setIsBuy("1");
        info.setOrigialVideoId(temp.getOrigialVideoId());
        info.setIsCollection(temp.getIsCollection());
        return info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_download_all_delete_layout:
                //全部删除
                if (listItem.size() < 1) {
                    showTips("暂无数据");
                    return;
                }
                ShowDialogUtils.showYesOrNoWindow(getActivity(), "您确定要删除全部已下载的数据吗？", new OnCallBackListener() {

                    @Override
                    public void onCallBack(int code, Object data) {
                        if (code == 1) {
                            // Each task is created while listItem still holds its entity and gets
                            // its own cached thread pool, so the deletions run in parallel. For
                            // example, three items push pendingDeletes to 3, and initData runs
                            // only when the third onPostExecute brings it back to 0.
                            for (DownloadedEntity temp : listItem) {
                                new DeleteTask(temp)
                                        .executeOnExecutor(Executors
                                                .newCachedThreadPool());
                            }
                            // The list is cleared only after the loop, since the for-each loop
                            // reads listItem and clearing during iteration would break it.
                            listItem.clear();
                            adapter.notifyDataSetChanged();
                            //点击确认
                            noData.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            // The success toast is shown before the background deletions finish.
                            showTips("删除成功");
                        }
                    }
                });
                break;
            case R.id.store_download_all_start_layout:
                //全部播放
                if (listItem.size() < 1) {
                    showTips("暂无数据");
                    return;
                }
                if (SQLite.queryUser() == null) {
                    ShowDialogUtils.showUserTipsDialog(getActivity(), R.string.store_please_login_again,1);
                    return;
                }
                ShowDialogUtils.showYesOrNoWindow(getActivity(), "此操作会删除已有的播放队列，是否继续？", new OnCallBackListener() {

                    @Override
                    public void onCallBack(int code, Object data) {
                        if (code == 1) {
                            //点击确认
                            mpm.removeAllMusic(false,null);
                            // Items are added from last to first. For example, three items are
                            // added as index 2, 1, 0, so index 0 is added last and is the one
                            // started below.
                            for (int i=listItem.size()-1;i>=0;i--) {
                                MusicSingleEntity info = toMusicInfo(listItem.get(i));
                                mpm.addMusic(info);
                            }
                            // listItem.get(0) depends on the non-empty check made before the
                            // dialog opened.
                            MusicSingleEntity info = toMusicInfo(listItem.get(0));
                            mpm.setBitrate(info.getOrigialVideoId(),320);
                            mpm.player(info,-2);
                        }
                    }
                });
                break;
        }
    }

    private void showTips(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    /*删除数据*/
    public class DeleteTask extends AsyncTask<Object, Object, Object> {

        private DownloadedEntity mEntity;

        /**
         * The counter is incremented at construction, so tasks created in a loop are all counted
         * before any of them can finish.
         */
        public DeleteTask(DownloadedEntity entity) {
            this.mEntity = entity;
            pendingDeletes++;
        }

        @Override
        protected Object doInBackground(Object... arg0) {
            // Deletes the database row keyed by the user-and-original id, then the local folder
            // when a path is set.
            DownloadSQLite.deleteSinYiDown(mEntity.getUserAndOriId());
            String path = mEntity.getLocalUrl();
            if (!StringUtils.isBlank(path)) {
                FileUtils.deleteFolder(path);
            }
            // The two DownloadManager calls are made only for a download id above zero.
            if (mEntity.getDownloadFlagId() > 0) {
                downloadManager.markRowDeleted(mEntity.getDownloadFlagId());
                downloadManager.remove(mEntity.getDownloadFlagId());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Only the last outstanding task triggers initData, so a batch of deletions reloads
            // the list once.
            if (--pendingDeletes == 0) {
                initData();
            }
        }

    }


}
