/*
 * Binds download-manager cursor rows to list rows for downloads in progress, showing a circular
 * progress, the title, the composer and a status text, and lets the user pause, restart or delete
 * them. Each cursor row is paired by position with a DownloadingEntity in listItem. bindView
 * updates that entity with the live status, id and local path, and changeStatus and the background
 * tasks read those fields later. A row reaching status 8 is saved as downloaded, its pending
 * record is deleted and the fragment reloads. The fragment supplies the DownloadManager and is
 * asked to refresh statuses after a pause or a restart.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.download.DownloadManager;
import com.brilerio.util.database.DownloadSQLite;
import com.daldemex.module.entity.DownloadingEntity;
import com.daldemex.module.widget.CircleProgress;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.FileUtils;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.view.download.DownloadLeftFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class DownloadLeftAdapter extends CursorAdapter {
	private static final String TAG = DownloadLeftAdapter.class.getSimpleName();

	private SharePersistent share = SharePersistent.getInstance();

	private DownloadManager downloadManager;

	private Cursor cursor;

	/**
	 * These indexes come from the constructor's cursor and are reused for later cursors and for
	 * the query in DeleteDownload, so every one of those must have the same columns.
	 */
	private final int mIdColumnId;

	private final int mStatusColumnId;

	private final int mTotalBytesColumnId;

	private final int mCurrentBytesColumnId;

	private final int mLocalUriColumnId;
	
	/**
	 * Starts empty; bindView indexes it by cursor position, so setListItem must supply one entity
	 * per cursor row, in the same order, before rows are bound.
	 */
	private List<DownloadingEntity> listItem = new ArrayList<>();

	private DownloadLeftFragment fragment;

	public DownloadLeftAdapter(Context context, Cursor cursor, boolean autoRequery, DownloadLeftFragment fragment) {
		super(context, cursor, autoRequery);
		this.cursor = cursor;
		this.fragment = fragment;
		this.downloadManager = fragment.getDownloadManager();

		this.mIdColumnId = cursor.getColumnIndexOrThrow("_id");
		this.mTotalBytesColumnId = cursor.getColumnIndexOrThrow("total_size");
		this.mCurrentBytesColumnId = cursor.getColumnIndexOrThrow("bytes_so_far");
		this.mLocalUriColumnId = cursor.getColumnIndexOrThrow("local_uri");
		this.mStatusColumnId = cursor.getColumnIndexOrThrow("status");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.store_download_left_list_item, parent, false);
		return view;
	}

	/**
	 * 根据Cursor内容列出数据
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		int status = cursor.getInt(this.mStatusColumnId);
		int location = cursor.getPosition();

		long id = cursor.getLong(this.mIdColumnId);
		long totalSize = cursor.getLong(this.mTotalBytesColumnId);
		long currentSize = cursor.getLong(this.mCurrentBytesColumnId);
		String localUrl = cursor.getString(this.mLocalUriColumnId);

		int progressValue = getProgressValue(totalSize, currentSize);
		CircleProgress progress = (CircleProgress) view.findViewById(R.id.store_download_left_circle_progress_bar);
		setProgress(progress, progressValue, status);
		
		// Every bind also stores the total size in SharePersistent under the entity's original
		// video id with a _320 suffix, so the value is rewritten each time the row is drawn.
		DownloadingEntity entity = listItem.get(location);
		String originVideoId = entity.getOrigialVideoId() + "_320";
		share.putLong(context, originVideoId, totalSize);
		// A blank local_uri keeps the entity's existing local URL.
		if (!StringUtils.isBlank(localUrl)) {
			entity.setLocalUrl(localUrl);
		}
		
		entity.setStatus(status);
		entity.setDownloadFlagId(id);
		
		setTextForView(view, R.id.store_download_left_title, entity.getMusicName());
		setTextForView(view, R.id.store_download_left_composer, entity.getComposerName());
		// Status 8 saves the entity as downloaded, deletes its pending record by user-and-original
		// id and has the fragment reload; status 2 shows byte progress; every other status shows
		// the text from getStatusStringId.
		if (status == 8) {
			DownloadSQLite.savaYiDownload(entity);
			DownloadSQLite.deleteSinDown(entity.getUserAndOriId());
			fragment.initData();
		} else if (status == 2) {
			// 显示进度
			setTextForView(view, R.id.store_download_left_info, getCurrentAndTotal(totalSize, currentSize));
		} else {
			setTextForView(view, R.id.store_download_left_info, context.getResources().getString(getStatusStringId(status)));
		}
	}


	@Override
	public void changeCursor(Cursor cursor) {
		super.changeCursor(cursor);
		this.cursor = cursor;
	}

	/**
	 * 根据当前状态暂停或重新开始下载
	 * @param entity item实体
	 */
	public void changeStatus(DownloadingEntity entity) {
		// Status 1 or 2 pauses the download and refreshes statuses through the fragment; 4 or 16
		// restarts it on a new cached thread pool; anything else is ignored.
		int status = entity.getStatus();
		if (status == 2 || status == 1) {
			downloadManager.pauseDownload2(entity.getDownloadFlagId());
			fragment.getAllStatus();
		} else if (status == 4 || status == 16) {
			new RestartDownload(entity, entity.getDownloadFlagId()).executeOnExecutor(Executors.newCachedThreadPool());
		} 
	}
	
	/**
	 * doInBackground removes the download from the manager, deletes the local file and deletes the
	 * pending DownloadSQLite record; onPostExecute runs on the UI thread, removes the entity from
	 * listItem and may start a waiting download.
	 */
	public class DeleteDownload extends AsyncTask {
		private DownloadingEntity entity;
		
		private long downloadId;
		
		private boolean pendingToStart;

		public DeleteDownload(DownloadingEntity entity, long downloadId, boolean pendingToStart) {
			this.entity = entity;
			this.downloadId = downloadId;
			this.pendingToStart = pendingToStart;
		}

		@Override
		protected Object doInBackground(Object... params) {
			downloadManager.markRowDeleted(downloadId);
			downloadManager.remove(downloadId);
			deleteLocalFile(entity.getLocalUrl());
			

			
			DownloadSQLite.deleteSinDown(entity.getUserAndOriId());
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			listItem.remove(entity);
			if (!pendingToStart) {
				return;
			}
			int status = entity.getStatus();
			int count = listItem.size();
			// Example: deleting an item with status 2 out of three leaves two ids; these are
			// queried, and if the second one has status 1 it is the one restarted.
			if (status == 2 && count > 0) {
				long[] ids = new long[count];
				for (int i = 0; i < count; i++) {
					ids[i] = listItem.get(i).getDownloadFlagId();
				}
				DownloadManager.Query newQuery = new DownloadManager.Query().setFilterById(ids);
				Cursor cursor = downloadManager.query(newQuery);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					int inStatus = cursor.getInt(mStatusColumnId);
					if (inStatus == 1) {
						long queryId = cursor.getLong(mIdColumnId);
						int position = cursor.getPosition();
						// The cursor position indexes listItem, so this relies on the query
						// returning rows in listItem order.
						new RestartDownload(listItem.get(position), queryId).executeOnExecutor(Executors.newCachedThreadPool());
						break;
					}
					cursor.moveToNext();
				}
				// The query cursor is local and is closed here; the adapter's own cursor is left
				// untouched.
				cursor.close();
			}
		}
		
	}

	/**
	 * Deletes the local file and asks the manager to restart the download off the UI thread, then
	 * on the UI thread has the fragment refresh statuses.
	 */
	public class RestartDownload extends AsyncTask {
		private DownloadingEntity entity;

		private long downId;

		public RestartDownload(DownloadingEntity entity, long downId) {
			this.entity = entity;
			this.downId = downId;
		}

		@Override
		protected Object doInBackground(Object... params) {
			deleteLocalFile(entity.getLocalUrl());
			downloadManager.restartDownload2(downId);
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			fragment.getAllStatus();
		}
	}
	
	public void deleteLocalFile(String localUrl) {
		Logger.i(TAG, "删除本地下载文件：" + localUrl);
		if (!StringUtils.isBlank(localUrl)) {
			FileUtils.delFile(localUrl.replace("file://", ""));
		}
	}

	/**
	 * 根据不同状态更改图标
	 */
	private void setProgress(CircleProgress progress, int progressValue, int status) {
		// The progress value is applied for every status; the status only picks the background and
		// the paint colour, and statuses other than 1, 2, 4, 8 and 16 keep the previous
		// background.
		progress.setMainProgress(progressValue);
		switch (status) {
		case 2:
		case 1:
			progress.setBackgroundResource(R.drawable.store_download_start);
			progress.setPaintColor(0xFF57ABF5);
			break;
		case 4:
		case 16:
			progress.setBackgroundResource(R.drawable.store_download_pause);
			progress.setPaintColor(0xFF57ABF5);
			break;
		case 8:
			//	移除中
			progress.setBackgroundResource(R.drawable.store_download_start);
			progress.setPaintColor(0xFF57ABF5);
			break;
		default:
			break;
		}
	}

	/**
	 * Truncated percentage: 300 of 1000 bytes gives 30, and a total of 0 or less gives 0.
	 */
	private int getProgressValue(long totalSize, long currentSize) {
		if (totalSize <= 0) {
			return 0;
		} else {
			return (int) (currentSize * 100 / totalSize);
		}
	}
	
	/**
	 * A total of 0 or less gives the fixed text 0.0M/0.0M; otherwise both sizes are formatted with
	 * CommonUtils.fileSize as current/total.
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
	 * Must be called before rows are bound, with entities in cursor row order.
	 */
	public void setListItem(List<DownloadingEntity> listItem) {
		this.listItem = listItem;
	}

	@Override
	protected void onContentChanged() {
		// While the fragment reports isOpen, content changes are ignored and the cursor is not
		// requeried; otherwise CursorAdapter's default handling runs.
		if (!fragment.isOpen()) {
			super.onContentChanged();
		}
	}

	/**
	 * 返回表示当前状态的字符串ID
	 */
	private int getStatusStringId(int status) {
		// Statuses 1, 2 and 8 map to their own strings, and every other status, including 4 and
		// 16, maps to the pause text.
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
}
