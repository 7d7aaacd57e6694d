/*
 * Binds rows of a download-manager cursor to list rows for chart downloads that are still in
 * progress, and pauses, restarts or deletes those downloads. Each cursor row is paired by position
 * with a DownloadedDao in listItem, so setListItem must supply a list in cursor order before any
 * row is bound. bindView copies the live status, id and local path from the cursor onto that DAO,
 * and on status 8 moves the record to downloaded storage and asks the fragment to reload.
 * changeStatus and the DeleteDownload and RestartDownload tasks then act on the DAO fields that
 * bindView filled in.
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
import com.brilerio.util.database.DownloadDao;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.database.DownloadedDao;
import com.brilerio.util.file.FileUtils;
import com.daldemex.utils.CommonUtils;
import com.daldemex.view.mine.ChatRoomDownloadingFragment;

import java.util.List;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class ChartDownloadingAdapter extends CursorAdapter {
    private DownloadManager mDownloadManager;

    /**
     * Tracks the adapter's current cursor; changeCursor keeps it in step, and DeleteDownload
     * briefly points it at a query result before restoring it.
     */
    private Cursor mCursor;
    private Context mContext;

    /**
     * These indexes are read once from the constructor's cursor and reused for every later cursor,
     * including the query result in DeleteDownload, so all those cursors must share the same
     * column layout.
     */
    private int mIdColumnId;
    private int mStatusColumnId;
    private int mTotalBytesColumnId;
    private int mCurrentBytesColumnId;
    private int mLocalUriColumnId;

    /**
     * Starts null; bindView indexes it by cursor position, so it must be set through setListItem
     * and hold at least as many entries as the cursor has rows.
     */
    private List<DownloadedDao> listItem;

    private ChatRoomDownloadingFragment fragment;
    private DownloadDao download_dao;

    public ChartDownloadingAdapter(Context context, Cursor c, boolean autoRequery, ChatRoomDownloadingFragment fragment, DownloadDao download_dao) {
        super(context, c, autoRequery);
        mCursor = c;
        this.fragment = fragment;
        this.download_dao = download_dao;
        // The manager is taken from the fragment, so the fragment must have created it before this
        // adapter is built.
        mDownloadManager = fragment.getDownloadManager();
        // getColumnIndexOrThrow throws IllegalArgumentException here if the cursor lacks any of
        // these five columns.
        mIdColumnId = c.getColumnIndexOrThrow("_id");
        mTotalBytesColumnId = c.getColumnIndexOrThrow("total_size");
        mCurrentBytesColumnId = c.getColumnIndexOrThrow("bytes_so_far");
        mLocalUriColumnId = c.getColumnIndexOrThrow("local_uri");
        mStatusColumnId = c.getColumnIndexOrThrow("status");
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_chart_downloading, parent, false);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int status = cursor.getInt(mStatusColumnId);
        int location = cursor.getPosition();

        long id = cursor.getLong(mIdColumnId);
        long totalSize = cursor.getLong(mTotalBytesColumnId);
        long currentSize = cursor.getLong(mCurrentBytesColumnId);
        String localUri = cursor.getString(mLocalUriColumnId);

        // Example: 50 of 200 bytes gives 50 * 100 / 200 = 25.
        int progressValue = getProgressValue(totalSize, currentSize);
        ImageView progress = (ImageView) view.findViewById(R.id.store_download_left_circle_progress_bar);
        setProgress(progress, progressValue, status);

        // The DAO at the same position receives the cursor's current values, which changeStatus
        // and DeleteDownload later read.
        DownloadedDao dao = listItem.get(location);
        // A blank local_uri keeps the URL already on the DAO instead of overwriting it.
        if (!StringUtils.isBlank(localUri)) {
            dao.setUrl(localUri);
        }

        dao.setStatus(status);
        dao.setDownloadDaoId(id);

        setTextForView(view, R.id.store_download_left_composer, dao.getTitle());

        // Status 8 is handled as finished: the record is saved through savaChartYiDownload,
        // removed from the downloading table by pid, and the fragment reloads its data; every
        // other status shows byte progress.
        if (status == 8) {
            DownloadSQLite.savaChartYiDownload(dao);
            DownloadSQLite.deleteChartDownloading(dao.getPid());
            fragment.initData();
        } else {
            //  显示进度
            setTextForView(view, R.id.store_download_left_info, getCurrentAndTotal(totalSize, currentSize));
        }
    }

    /**
     * Keeps mCursor pointing at the adapter's active cursor, which DeleteDownload restores through
     * getCursor.
     */
    @Override
    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
        mCursor = cursor;
    }

    /**
     * 根据当前状态暂停或重新开始下载
     *
     * @param entity item实体
     */
    public void changeStatus(DownloadedDao entity) {
        // Status 1 or 2 pauses the download and has the fragment refresh statuses; 4 or 16
        // restarts it on a background thread, which first deletes any local file; any other status
        // does nothing.
        int status = entity.getStatus();
        if (status == 2 || status == 1) {
            mDownloadManager.pauseDownload2(entity.getDownloadDaoId());
            fragment.getAllStatus();
        } else if (status == 4 || status == 16) {
            new RestartDownload(entity, entity.getDownloadDaoId()).executeOnExecutor(Executors.newCachedThreadPool());
        }
    }

    /**
     * Removes one download: doInBackground drops it from the download manager, deletes its local
     * file and its rows in DownloadSQLite and download_dao by pid, all off the UI thread;
     * onPostExecute runs on the UI thread and removes the DAO from listItem.
     */
    public class DeleteDownload extends AsyncTask {
        private DownloadedDao entity;

        private long downloadId;

        private boolean pendingToStart;

        public DeleteDownload(DownloadedDao entity, long downloadId, boolean pendingToStart) {
            this.entity = entity;
            this.downloadId = downloadId;
            this.pendingToStart = pendingToStart;
        }

        @Override
        protected Object doInBackground(Object... params) {
            mDownloadManager.markRowDeleted(downloadId);
            mDownloadManager.remove(downloadId);
            deleteLocalFile(entity.getUrl());

            DownloadSQLite.deleteChartDownloading(entity.getPid());
            download_dao.deleteByPid(entity.getPid());
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // When pendingToStart is set, the removed download had status 2 and others remain, the
            // first remaining download found with status 1 is restarted.
            listItem.remove(entity);
            if (!pendingToStart) {
                return;
            }
            int status = entity.getStatus();
            int count = listItem.size();
            if (status == 2 && count > 0) {
                // Collects the ids of the remaining downloads in listItem order to filter the
                // query.
                long[] ids = new long[count];
                for (int i = 0; i < count; i++) {
                    ids[i] = listItem.get(i).getDownloadDaoId();
                }
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(ids);
                // The query result is held in mCursor until closed and is read with the column
                // indexes from the first cursor.
                mCursor = mDownloadManager.query(query);
                mCursor.moveToFirst();
                while (!mCursor.isAfterLast()) {
                    int queryStatus = mCursor.getInt(mStatusColumnId);
                    if (queryStatus == 1) {
                        long queryId = mCursor.getLong(mIdColumnId);
                        int position = mCursor.getPosition();
                        // The query row position is used as the listItem index, so this relies on
                        // rows coming back in listItem order; the loop stops after the first
                        // status-1 match.
                        new RestartDownload(listItem.get(position), queryId).executeOnExecutor(Executors.newCachedThreadPool());
                        break;
                    }
                    mCursor.moveToNext();
                }
                mCursor.close();
                // Points mCursor back at the adapter's own cursor once the temporary query cursor
                // is closed.
                mCursor = getCursor();
            }
        }

    }

    /**
     * Deletes the DAO's local file and then asks the manager to restart the download with downId,
     * both off the UI thread; nothing runs afterwards on the UI thread.
     */
    public class RestartDownload extends AsyncTask {
        private DownloadedDao entity;

        private long downId;


        public RestartDownload(DownloadedDao entity, long downId) {
            this.entity = entity;
            this.downId = downId;
        }

        @Override
        protected Object doInBackground(Object... params) {
            deleteLocalFile(entity.getUrl());
            mDownloadManager.restartDownload2(downId);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
        }
    }


    /**
     * A null or blank path is skipped; otherwise the stored path is handed to
     * FileUtils.deleteFolder.
     */
    public void deleteLocalFile(String localUrl) {
        if (!StringUtils.isBlank(localUrl)) {
            FileUtils.deleteFolder(localUrl);
        }
    }


    /**
     * 根据不同状态更改图标
     */
    private void setProgress(ImageView progress, int progressValue, int status) {
        // Status 1, 2 and 8 show the pause icon, and 4 and 16 show the download icon; any other
        // status leaves the current image, which may be left over from a recycled row.
        switch (status) {
            case 2:
            case 1:
                progress.setImageResource(R.drawable.downloadaudio_icon_pause);
                break;
            case 4:
            case 16:
                progress.setImageResource(R.drawable.downloadaudio_icon_download);
                break;
            case 8:
                //	移除中
                progress.setImageResource(R.drawable.downloadaudio_icon_pause);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the truncated percentage of bytes received, and a total of 0 or less gives 0 instead
     * of dividing by zero; example: 150 of 400 bytes gives 15000 / 400 = 37.
     */
    private int getProgressValue(long totalSize, long currentSize) {
        if (totalSize <= 0) {
            return 0;
        } else {
            return (int) (currentSize * 100 / totalSize);
        }
    }

    /**
     * Formats current/total with CommonUtils.fileSize; a total of 0 or less gives the fixed text
     * 0.0M/0.0M whatever the bytes received.
     */
    private String getCurrentAndTotal(long totalSize, long currentSize) {
        if (totalSize <= 0) {
            return "0.0M/0.0M";
        } else {
            String totalString = CommonUtils.fileSize(totalSize);
            String currentString = CommonUtils.fileSize(currentSize);
            return currentString + "/" + totalString;
        }
    }

    /**
     * 设置Text内容
     */
    private void setTextForView(View view, int id, String text) {
        TextView textView = (TextView) view.findViewById(id);
        textView.setText(text);
    }

    /**
     * Must be called before the first bindView, with entries in the same order as the cursor rows.
     */
    public void setListItem(List<DownloadedDao> listItem) {
        this.listItem = listItem;
    }

    /**
     * While the fragment reports isOpen, content-change notices are ignored, so the cursor is not
     * requeried and the rows keep their current state; otherwise CursorAdapter's default handling
     * runs, which requeries when autoRequery is on.
     */
    @Override
    protected void onContentChanged() {
        if (!fragment.isOpen()) {
            super.onContentChanged();
        }
    }

}
