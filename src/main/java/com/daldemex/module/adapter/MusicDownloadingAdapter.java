/*
 * Binds the rows of a download-manager cursor to a list of in-progress music downloads, pairing
 * each cursor row by position with a DownloadingEntity in listItem. bindView reads status, sizes
 * and local path from the cursor, updates the matching entity and draws the status icon and size
 * text. When a row reports status 8, bindView moves the entity into the downloaded table and asks
 * the fragment to reload. changeStatus pauses or restarts a download. The RestartDownload and
 * DeleteDownload tasks do their file and manager work off the main thread, then refresh the
 * fragment or start the next pending item.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.download.DownloadManager;
import com.brilerio.util.database.DownloadSQLite;
import com.daldemex.module.entity.DownloadingEntity;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.FileUtils;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.view.mine.MusicDownloadingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * @ClassName: MusicDownloadingAdapter
 * @Description: 下载管理正在下载音乐列表适配器
 */
public class MusicDownloadingAdapter extends CursorAdapter {

    private static final String TAG = MusicDownloadingAdapter.class.getSimpleName();
    private MusicDownloadingFragment fragment;

    /**
     * These column indexes are read once in the constructor. They are reused for cursors passed to
     * changeCursor and for the query in DeleteDownload, so those cursors must share the same
     * column layout.
     */
    private final int mIdColumnId; //downloadId
    private final int mTotalBytesColumnId;//下载总大小
    private final int mCurrentBytesColumnId;//当前下载进度
    private final int mLocalUriColumnId; //本地文件路径
    private final int mStatusColumnId; //下载状态
    private Cursor cursor;
    private DownloadManager downloadManager;
    private SharePersistent share = SharePersistent.getInstance();
    /**
     * 数据entity
     */
    private List<DownloadingEntity> listItem = new ArrayList<DownloadingEntity>();

    public MusicDownloadingAdapter(Context context, Cursor c, boolean autoRequery, MusicDownloadingFragment fragment) {
        super(context, c, autoRequery);
        this.cursor = c;
        this.fragment = fragment;
        // The fragment must already hold its DownloadManager at this point, because changeStatus
        // and both tasks use this reference.
        downloadManager = fragment.getDownloadManager();
        // 避免重复查询所有列
        mIdColumnId = c.getColumnIndexOrThrow("_id");
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent. The
        // cursor must therefore have _id, total_size, bytes_so_far, local_uri and status.
        mTotalBytesColumnId = c.getColumnIndexOrThrow("total_size");
        mCurrentBytesColumnId = c.getColumnIndexOrThrow("bytes_so_far");
        mLocalUriColumnId = c.getColumnIndexOrThrow("local_uri");
        mStatusColumnId = c.getColumnIndexOrThrow("status");
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // attaching the row twice.
        return inflater.inflate(R.layout.item_music_downloading, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int status = cursor.getInt(mStatusColumnId);
        // The cursor position is used as an index into listItem. listItem must therefore be in the
        // same order as the cursor and at least as long, or get throws IndexOutOfBoundsException.
        int getPostion = cursor.getPosition();
        long downloadId = cursor.getLong(mIdColumnId);
        long totalBytes = cursor.getLong(mTotalBytesColumnId);//下载文件总大小
        long currentBytes = cursor.getLong(mCurrentBytesColumnId);//已下载文件大小
        String url = cursor.getString(mLocalUriColumnId);
        int progress = getProgressValue(totalBytes, currentBytes);

        ImageView view_progress = (ImageView) view.findViewById(R.id.store_download_left_circle_progress_bar);
        // 设置进度
        setProgress(view_progress, progress, status);

        DownloadingEntity entity = listItem.get(getPostion);
        //保存音资源总大小
        share.putLong(context, entity.getOrigialVideoId() + "_320", totalBytes);
        // A blank local_uri leaves the entity's earlier path in place, so a path seen once stays
        // available to deleteLocalFile.
        if (!StringUtils.isBlank(url)) {
            entity.setLocalUrl(url);
        }
        // changeStatus and DeleteDownload later read the status and download id written here. A
        // row therefore has to be bound before its entity can be paused, restarted or deleted by
        // the right id.
        entity.setStatus(status);
        entity.setDownloadFlagId(downloadId);

        setTextForView(view, R.id.store_download_left_title, entity.getMusicName());
        setTextForView(view, R.id.store_download_left_composer, entity.getComposerName());
        //内存加载本地已下载数据、并删除正在数据库
        if (status == 8) {
            // Status 8 (success, per setProgress) copies the entity into the downloaded table,
            // deletes its in-progress row and reloads the fragment. The size text is not updated
            // on this path.
            DownloadSQLite.savaYiDownload(entity);
            DownloadSQLite.deleteSinDown(entity.getUserAndOriId());
            // 重新查询数据库
            fragment.initData();
        } else {
            setTextForView(view, R.id.store_download_left_info, getCurrentAndTotal(totalBytes, currentBytes));
        }
    }

    @Override
    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
        // Keeps the field pointing at the cursor the base class now uses.
        // CursorAdapter.changeCursor closes the old cursor.
        this.cursor = cursor;
    }

    /**
     * 改变状态
     */
    public void changeStatus(DownloadingEntity entity) {
        int status = entity.getStatus();

        // Statuses 1 and 2 (pending, running) pause at once and refresh. Statuses 4 and 16
        // (paused, failed) restart in the background. Any other status, including 8, does nothing.
        switch (status) {
            case 1:
            case 2:
                downloadManager.pauseDownload2(entity.getDownloadFlagId());
                // 重新查询数据库
                fragment.getAllStatus();
                return;
            case 4:
            case 16:
                // Each restart runs on a newly created cached thread pool.
                new RestartDownload(entity, entity.getDownloadFlagId()).executeOnExecutor(Executors.newCachedThreadPool());
                return;
            default:
                return;
        }
    }

    /**
     * @Description: 删除本地文件
     */
    public void deleteLocalFile(String url) {
        Logger.i(TAG, "删除本地下载文件：" + url);
        if (!StringUtils.isBlank(url)) {
            FileUtils.delFile(url.replace("file://", ""));
        }
    }

    /**
     * 异步重新下载
     */
    public class RestartDownload extends AsyncTask<Object, Object, Object> {

        private DownloadingEntity entity;
        private long downId;

        public RestartDownload(DownloadingEntity entity, long downId) {
            super();
            this.entity = entity;
            this.downId = downId;
        }

        @Override
        protected Object doInBackground(Object... params) {
            //删除本地文件
            deleteLocalFile(entity.getLocalUrl());
            //重新下载
            downloadManager.restartDownload2(downId);
            return null;
        }

        /**
         * onPostExecute runs on the main thread after doInBackground returns, so the refresh sees
         * the state after restartDownload2.
         */
        @Override
        protected void onPostExecute(Object result) {
            // 重新查询数据库
            fragment.getAllStatus();
        }
    }

    /**
     * @Description: 删除正在下载
     */
    public class DeleteDownload extends AsyncTask<Object, Object, Object> {
        private DownloadingEntity entity;
        private long downloadId;
        /**
         * When true, deleting a running item goes on to start the next pending one.
         */
        private boolean pendingToStart; //等待开始下载

        public DeleteDownload(DownloadingEntity entity, long downloadId, boolean pendingToStart) {
            super();
            this.entity = entity;
            this.downloadId = downloadId;
            this.pendingToStart = pendingToStart;
        }

        @Override
        protected Object doInBackground(Object... params) {
            // 删除正在下载
            downloadManager.markRowDeleted(downloadId);
            // The row is marked deleted before remove is called for the same id. The local file
            // and the in-progress database row are then removed, all on the background thread.
            downloadManager.remove(downloadId);
            //删除本地文件
            deleteLocalFile(entity.getLocalUrl());
            //删除数据库正在下载数据
            DownloadSQLite.deleteSinDown(entity.getUserAndOriId());
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            //删除缓存
            listItem.remove(entity);
            // The entity leaves listItem on the main thread before any chaining, so the ids
            // gathered below exclude it.
            if (!pendingToStart) {
                return;
            }

            // 开启下一个待下载的任务
            int status = entity.getStatus();
            int n = listItem.size();
            // Only a deleted running item (status 2) with items left triggers the chain. The
            // manager is queried for every remaining id, and the first row found pending (status
            // 1) is restarted.
            if (status == 2 && n > 0) {
                long[] ids = new long[n];
                for (int i = 0; i < n; i++) {
                    ids[i] = listItem.get(i).getDownloadFlagId();
                }
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(ids);
                Cursor next = downloadManager.query(query);
                try {
                    for (next.moveToFirst(); !next.isAfterLast(); next.moveToNext()) {
                        int status2 = next.getInt(mStatusColumnId);
                        if (status2 == 1) {
                            long id = next.getLong(mIdColumnId);
                            // The query cursor's position indexes listItem, which assumes the rows
                            // come back in listItem order. The main cursor's column indexes are
                            // reused for this cursor.
                            new RestartDownload(listItem.get(next.getPosition()), id)
                                    .executeOnExecutor(Executors.newCachedThreadPool());
                            break;
                        }
                    }
                } finally {
                    // The finally block closes the query cursor even if starting the restart
                    // throws.
                    next.close();
                }
            }
        }

    }

    /**
     * @Description: 设置进度条
     */
    private void setProgress(ImageView view_progress, int progress, int status) {
        // Only the status picks the icon. Pending, running and success share the download icon,
        // paused and failed show the pause icon, and other values leave the current image.
        switch (status) {
            //待下载、下载中
            case 1:
            case 2:
                view_progress.setImageResource(R.drawable.downloadaudio_icon_download);
                return;
            //已暂停、下载失败
            case 4:
            case 16:
                view_progress.setImageResource(R.drawable.downloadaudio_icon_pause);
                return;
            //下载成功
            case 8:
                view_progress.setImageResource(R.drawable.downloadaudio_icon_download);
                return;
            default:
                return;
        }
    }

    /**
     * @Description: 获取进度
     */
    private int getProgressValue(long mTotalBytes, long mCurrentBytes) {
        // A total of zero or less, such as a size not yet known, returns 0 and avoids dividing by
        // zero.
        if (mTotalBytes <= 0) {
            return 0;
        }
        // The math is done in long before narrowing, to avoid overflow. For example, 500 of 2000
        // bytes gives 100*500/2000 = 25.
        return (int) ((100L * mCurrentBytes) / mTotalBytes);
    }

    /**
     * @Description: 文件大小
     */
    private String getCurrentAndTotal(long mTotalBytes, long mCurrentBytes) {
        if (mTotalBytes <= 0) {
            return "0.0M/0.0M";
        }

        String totalSize = CommonUtils.fileSize(mTotalBytes);
        String currSize = CommonUtils.fileSize(mCurrentBytes);
        // Joins the two formatted sizes with a slash, current size first.
        return currSize + "/" + totalSize;
    }

    /**
     * @Description: 设置view字体
     */
    private void setTextForView(View view, int resourceId, String text) {
        // The id must exist in the row layout, since findViewById returns null otherwise.
        TextView v = (TextView) view.findViewById(resourceId);
        v.setText(text);
    }

    public void setListItem(List<DownloadingEntity> list) {
        // Replaces the list by reference. It must stay index-aligned with the cursor for bindView.
        this.listItem = list;
    }

    private int getStatusStringId(int status) {
        // Maps 1, 2 and 8 to their own strings and every other status to the pause string.
        switch (status) {
            case 1:
                return R.string.download_pendding;
            case 2:
                return R.string.download_running;
            case 8:
                return R.string.download_success;
            default:
                return R.string.pause_download;
        }
    }

    @Override
    protected void onContentChanged() {
        // While fragment.isOpen() returns true, cursor change notifications are ignored and the
        // list is not refreshed. Otherwise they take the normal CursorAdapter path.
        if (!fragment.isOpen()) {
            super.onContentChanged();
        }
    }

}
