/*
 * Binds rows of a download cursor to list items showing title, status text and a pause/resume
 * button, and deletes downloads on request. Each row is matched to a DownloadedDao by title.
 * getLoadingFlags must run after mList changes so that mFlags holds the titles in the same order,
 * since bindView takes a title's index in mFlags as an index into mList. Column indexes are
 * resolved once in the constructor. Deleting asks for confirmation, then removes the download
 * entry and requeries the cursor. A background task then clears the queue row, the completed-list
 * row and the files.
 */
package com.brilerio.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends CursorAdapter {
    /**
     * Holds the titles of mList in the same order, filled by getLoadingFlags; a position here is
     * used as a position in mList.
     */
    private List<String> mFlags = new ArrayList<String>();//自定义标示列表
    private final int mIdColumnId;  //下载文件id
    private final int mTitleColumnId;// 下载文件name
    private final int mStatusColumnId;// 下载文件状态
    private final int mReasonColumnId;
    private final int mTotalBytesColumnId;
    private final int mCurrentBytesColumnId;
    private final int mLocalUriColumnId;
    private LayoutInflater inflater;
    private DownloadManager mDownloadManager;
    private List<DownloadedDao> mList;
    /**
     * Same cursor given to the base adapter; deleteDownload and getStatusStringId read it
     * directly, and while bindView runs it sits on the row being bound.
     */
    private Cursor mCursor;
    private Context mContext;
    private DownloadDao download_dao;

    private Resources mResources;

    public DownloadAdapter(Context context, Cursor c, List<DownloadedDao> list, DownloadManager DM, DownloadDao downlaod_db) {

        super(context, c);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mCursor = c;
        mList = list;
        download_dao = downlaod_db;
        mDownloadManager = DM;

        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = mContext.getResources();
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
        // cursor without any of these columns fails here rather than at bind time.
        mIdColumnId = c
                .getColumnIndexOrThrow("_id");
        mTitleColumnId = c
                .getColumnIndexOrThrow("title");
        mStatusColumnId = c
                .getColumnIndexOrThrow("status");
        mReasonColumnId = c
                .getColumnIndexOrThrow("reason");
        mTotalBytesColumnId = c
                .getColumnIndexOrThrow("total_size");
        mCurrentBytesColumnId = c
                .getColumnIndexOrThrow("bytes_so_far");
        mLocalUriColumnId = c
                .getColumnIndexOrThrow("local_uri");

    }

    //刷新自定义标示列表
    public void getLoadingFlags() {
        // Rebuilt from scratch so mFlags matches mList in length and order; duplicate titles are
        // kept, and indexOf later finds the first.
        mFlags.clear();
        for (DownloadedDao list : mList) {
            mFlags.add(list.getTitle());
        }
        Log.i("download----mFlags", mFlags.size() + "");
        Log.i("download-------mList", mList.size() + "");
    }

    /**
     * When the row is found with status 8 or 16 and its local file lies under external storage,
     * the row is only marked deleted; in every other case, including an id not in the cursor,
     * remove is called.
     */
    public void deleteDownload(long downloadId) {
        Log.v("delet_loaded", "MM:deleteDownload");
        if (moveToDownload(downloadId)) {
            int status = mCursor.getInt(mStatusColumnId);
            // 8: successful, 16: failed
            boolean isComplete = (status == 8 ||
                    status == 16);
            String localUri = mCursor.getString(mLocalUriColumnId);
            if (isComplete && localUri != null) {
                Uri localUriParsed = Uri.parse(localUri);
                String path = localUriParsed.getPath();
                // For example, a status of 8 with a local_uri whose path starts with the external
                // storage root returns here after marking the row deleted.
                if (path.startsWith(Environment.getExternalStorageDirectory().getPath())) {
                    Log.v("delet_loaded", "MM:" + path);
                    mDownloadManager.markRowDeleted(downloadId);
                    return;
                }
            }

        }
        mDownloadManager.remove(downloadId);
    }

    // Move the cursor to the requested download.
    private boolean moveToDownload(long downloadId) {
        // Linear scan from the first row; on a match the cursor is left on that row for the caller
        // to read, otherwise it ends after the last row.
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            if (mCursor.getLong(mIdColumnId) == downloadId) {
                return true;
            }
            mCursor.moveToNext();
        }
        return false;
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        // The base adapter has already moved cursor to this row's position.
        final long downloadId = cursor.getLong(mIdColumnId);
        Log.i("download-----downloadId--------", downloadId + "");
        int imageId = R.id.pause_button;
        ImageView button = (ImageView) view.findViewById(imageId);
        ImageView deletebutton = (ImageView) view.findViewById(R.id.trash_button);

        final String localUri = cursor.getString(mLocalUriColumnId);
        final String title = cursor.getString(mTitleColumnId);

        // Pairs the cursor row with its list entry by title; a title absent from mFlags gives -1,
        // so every title in the cursor must have an entry when getLoadingFlags last ran.
        int index = mFlags.indexOf(title);
        final DownloadedDao dao = mList.get(index);
        // Done on every bind, so the entry keeps the latest local_uri for DeleteLoaded to delete.
        dao.setUrl(localUri);//将删除文件路径保存link字段
        deletebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("download-----downloadId", downloadId + "");
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setTitle("提示信息");
                dialog.setMessage("是否删除下载内容？");
                dialog.setCancelable(false);
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The download entry is removed here, on the UI thread that binds rows from
                        // the same cursor, and the cursor is requeried at once, so no row binds to a
                        // title dropped from the list entries below; the rest of the deletion runs
                        // off the UI thread. mFlags.remove drops only the first matching title.
                        // 删除下载任务和文件
                        deleteDownload(downloadId);
                        mCursor.requery();
                        new DeleteLoaded(dao, downloadId).execute();


                        //更新列表项目列表
                        mList.remove(dao);
                        mFlags.remove(dao.getTitle());

                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

        // Captured at bind time; the listener acts on this value, so a status change reaches the
        // button only after the cursor is refreshed and the row rebinds.
        final int status = cursor.getInt(mStatusColumnId);
        button.setOnClickListener(new LoadListener(status, downloadId, button));

        setTextForView(view, R.id.mian_list_title, title.length() == 0 ? mResources.getString(R.string.missing_title) : title);

        // Status 8 hides the button and shows fixed text; every other status gets its text and
        // icon from getStatusStringId.
        if (status == 8) {
            setTextForView(view, R.id.download_detail, "已下载");
            button.setImageResource(R.drawable.play);
            button.setVisibility(View.INVISIBLE);
        } else {
            // getStatusStringId also sets the button's image as a side effect; an unknown status
            // throws IllegalStateException from there during bind.
            setTextForView(view, R.id.download_detail, mResources.getString(getStatusStringId(status, button)));
            button.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Acts on the status captured at bind: 1 or 2 pause, 4 resumes, 16 restarts, and any other
     * status does nothing. For pause and resume the image is swapped at once rather than waiting
     * for the cursor to change.
     */
    private class LoadListener implements View.OnClickListener {
        private long mLoadId;
        private int mStatus;
        private ImageView img;

        public LoadListener(int status, long loadId, ImageView img2) {
            mStatus = status;
            mLoadId = loadId;
            img = img2;
        }

        @Override
        public void onClick(View v) {
            // The id check means the listener acts only when attached to the pause button.
            if (v.getId() == R.id.pause_button) {
                switch (mStatus) {
                    case 1:
                    case 2:
                        img.setImageResource(R.drawable.pause_button);
                        mDownloadManager.pauseDownload(mLoadId);
                        break;
                    case 4:
                        img.setImageResource(R.drawable.wxz_button);
                        mDownloadManager.resumeDownload(mLoadId);
                        break;
                    case 16:
                        mDownloadManager.restartDownload(mLoadId);
                        break;
                }
            }
        }

    }

    /**
     * Returns the string resource for status and sets the matching image on the button. Status 1
     * leaves the image as it was, and status 4 with reason 3 returns the queued string without
     * touching the image.
     */
    private int getStatusStringId(int status, ImageView image) {
        switch (status) {
            case 8:
                image.setImageResource(R.drawable.play);
                return R.string.download_success;

            case 1:
                return R.string.download_pendding;

            case 2:
                image.setImageResource(R.drawable.pause_button);
                return R.string.download_running;

            case 4:
                // Reads reason from mCursor, which during bindView is the same cursor positioned
                // on the row being bound.
                int reason = mCursor.getInt(mReasonColumnId);
                if (reason == 3) {
                    return R.string.download_queued;
                }
                image.setImageResource(R.drawable.wxz_button);
                return R.string.download_paused;

            case 16:
                image.setImageResource(R.drawable.wxz_button);
                return R.string.download_error;

            default:
                throw new IllegalStateException("Unknown status: " + mCursor.getInt(mStatusColumnId));
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated without a parent; bindView fills it each time the row is shown.
        return inflater.inflate(R.layout.download_item, null);
    }

    // 更新TextView的显示
    private void setTextForView(View parent, int viewId, String text) {
        // No null check, so every id passed in must exist in the download_item layout.
        TextView v = (TextView) parent.findViewById(viewId);
        v.setText(text);
    }

    /***
     * 删除已下载内容
     */
    private class DeleteLoaded extends AsyncTask {
        private DownloadedDao dao;
        private long downloadId;

        /**
         * Holds the entry after it has left mList, so its pid and recorded path stay available to
         * the background work.
         */
        public DeleteLoaded(DownloadedDao dao, long download_id) {
            this.dao = dao;
            downloadId = download_id;
        }

        /**
         * Runs after the download entry is removed: the queue row, then the completed-list row, then
         * the files. File removal is skipped when no path was recorded.
         */
        @Override
        protected Object doInBackground(Object... params) {
            //删除下载队列
            DownloadSQLite.deleteChartDownloading(dao.getPid());

            //删除下载完成列表
            download_dao.deleteByPid(dao.getPid());

            //删除下载文件
            String path = dao.getUrl();
            if (path != null && !"".equals(path)) {
                FileUtils.deleteFolder(path);
            }
            return null;
        }
    }
}
