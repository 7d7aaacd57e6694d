/*
 * Tracks downloads as rows behind DownloadProvider.CONTENT_URI, accessed through a
 * ContentResolver. enqueue inserts a pending row and returns its id, query turns a Query into a
 * where clause, and the state methods rewrite the status column of the rows named by id. Every id
 * filter is built by idsWhere and idsArgs, so the placeholders and their values always line up.
 */
package com.brilerio.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * The old version's download queue: enqueues a request, answers queries with a cursor of the
 * downloads (columns _id, title, status, reason, total_size, bytes_so_far, local_uri, _data) and
 * pauses, restarts or removes them. DownloadService does the transfers.
 */
public class DownloadManager {

	/**
	 * Each status is a single value, and query compares with "status = ?", so one query matches
	 * one status only.
	 */
	public static final int STATUS_PENDING = 1;
	public static final int STATUS_RUNNING = 2;
	public static final int STATUS_PAUSED = 4;
	public static final int STATUS_SUCCESSFUL = 8;
	public static final int STATUS_FAILED = 16;

	private final ContentResolver resolver;
	private final String packageName;
	private boolean accessAllDownloads;

	public DownloadManager(ContentResolver resolver, String packageName) {
		this.resolver = resolver;
		this.packageName = packageName;
	}

	public static class Request {
		private final Uri uri;
		private String title;
		private File destination;
		/**
		 * On by default; enqueue stores it in the notify column as 1 or 0.
		 */
		private boolean showRunningNotification = true;

		public Request(Uri uri) {
			this.uri = uri;
		}

		public Request setTitle(String title) {
			this.title = title;
			return this;
		}

		public Request setShowRunningNotification(boolean show) {
			showRunningNotification = show;
			return this;
		}

		/**
		 * The file subPath under dirType: a folder of the card, or an absolute folder. A subPath that
		 * ends in "/" is a folder, and the file takes the URL's last segment for its name.
		 */
		public Request setDestinationInExternalPublicDir(String dirType, String subPath) {
			// A dirType that starts with "/" is used as an absolute folder; otherwise it names a
			// public folder. For example, ("/sdcard/x", "ncpa/") with a URL ending in a.mp3 gives
			// /sdcard/x/ncpa/a.mp3.
			File dir = dirType.startsWith("/") ? new File(dirType)
					: Environment.getExternalStoragePublicDirectory(dirType);
			destination = new File(dir, subPath.endsWith("/") ? subPath + uri.getLastPathSegment() : subPath);
			return this;
		}
	}

	public static class Query {
		private long[] ids;
		/**
		 * An Integer is used so that null means no status filter.
		 */
		private Integer status;
		private boolean onlyVisible;

		public Query setFilterById(long... ids) {
			this.ids = ids;
			return this;
		}

		public Query setFilterByStatus(int status) {
			this.status = status;
			return this;
		}

		public Query setOnlyIncludeVisibleInDownloadsUi(boolean value) {
			onlyVisible = value;
			return this;
		}
	}

	public void setAccessAllDownloads(boolean accessAllDownloads) {
		this.accessAllDownloads = accessAllDownloads;
	}

	public long enqueue(Request request) {
		ContentValues values = new ContentValues();
		values.put("uri", request.uri.toString());
		values.put("title", request.title);
		File file = request.destination;
		// Without a destination, the file goes to the public Downloads folder under the URL's last
		// segment. If the URL has no segment, String.valueOf makes the name "null".
		if (file == null) {
			file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
					String.valueOf(request.uri.getLastPathSegment()));
		}
		values.put("_data", file.getAbsolutePath());
		values.put("status", STATUS_PENDING);
		values.put("notify", request.showRunningNotification ? 1 : 0);
		// insert returns the new row's URI, whose last segment is parsed as the id that enqueue
		// returns.
		Uri row = resolver.insert(DownloadProvider.CONTENT_URI, values);
		return Long.parseLong(row.getLastPathSegment());
	}

	/**
	 * Writes one placeholder per id; for example, three ids give "_id IN (?,?,?)". The values
	 * travel separately through idsArgs and are bound, not written into the SQL.
	 */
	private static String idsWhere(long[] ids) {
		StringBuilder sb = new StringBuilder("_id IN (");
		for (int i = 0; i < ids.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append('?');
		}
		return sb.append(')').toString();
	}

	/**
	 * Keeps the order of the ids, so the i-th value binds to the i-th placeholder of idsWhere.
	 */
	private static String[] idsArgs(long[] ids) {
		String[] args = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			args[i] = String.valueOf(ids[i]);
		}
		return args;
	}

	public Cursor query(Query query) {
		// Rows marked deleted are always excluded. Each further filter is ANDed on, and its
		// arguments are appended in the same order as its placeholders.
		StringBuilder where = new StringBuilder("deleted = 0");
		java.util.List<String> args = new java.util.ArrayList<String>();
		if (query.ids != null) {
			where.append(" AND ").append(idsWhere(query.ids));
			for (String a : idsArgs(query.ids)) {
				args.add(a);
			}
		}
		if (query.status != null) {
			where.append(" AND status = ?");
			args.add(String.valueOf(query.status));
		}
		if (query.onlyVisible) {
			where.append(" AND visible = 1");
		}
		// A null projection returns every column, and the rows come back sorted by ascending _id.
		return resolver.query(DownloadProvider.CONTENT_URI, null, where.toString(), args.toArray(new String[0]),
				"_id ASC");
	}

	/**
	 * Returns the number of rows changed, or 0 when no ids are given. With restart set,
	 * bytes_so_far and reason are also set to 0, so the download counts from zero again.
	 */
	private int setStatus(long[] ids, int status, boolean restart) {
		if (ids == null || ids.length == 0) {
			return 0;
		}
		ContentValues values = new ContentValues();
		values.put("status", status);
		if (restart) {
			values.put("bytes_so_far", 0);
			values.put("reason", 0);
		}
		return resolver.update(DownloadProvider.CONTENT_URI, values, idsWhere(ids), idsArgs(ids));
	}

	/** Hides the downloads from every query and stops them. */
	public int markRowDeleted(long... ids) {
		if (ids == null || ids.length == 0) {
			return 0;
		}
		ContentValues values = new ContentValues();
		// Only the deleted flag is set. The row and its file remain, and the "deleted = 0"
		// condition in query hides them.
		values.put("deleted", 1);
		return resolver.update(DownloadProvider.CONTENT_URI, values, idsWhere(ids), idsArgs(ids));
	}

	/** Deletes the downloads and their files. */
	public int remove(long... ids) {
		if (ids == null || ids.length == 0) {
			return 0;
		}
		// The paths are read from _data before the rows are deleted, since the path is lost once
		// the row is gone. This lookup has no deleted filter, so rows hidden by markRowDeleted are
		// removed too.
		Cursor c = resolver.query(DownloadProvider.CONTENT_URI, new String[]{"_data"}, idsWhere(ids), idsArgs(ids), null);
		if (c != null) {
			while (c.moveToNext()) {
				if (c.getString(0) != null) {
					new File(c.getString(0)).delete();
				}
			}
			c.close();
		}
		return resolver.delete(DownloadProvider.CONTENT_URI, idsWhere(ids), idsArgs(ids));
	}

	public void pauseDownload(long id) {
		setStatus(new long[]{id}, STATUS_PAUSED, false);
	}

	public void resumeDownload(long id) {
		// Unlike restartDownload, this keeps bytes_so_far and reason and sets only the status to
		// PENDING.
		setStatus(new long[]{id}, STATUS_PENDING, false);
	}

	public void restartDownload(long... ids) {
		setStatus(ids, STATUS_PENDING, true);
	}

	/** Pauses the downloads that have not finished. */
	public void pauseDownload2(long... ids) {
		if (ids == null || ids.length == 0) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("status", STATUS_PAUSED);
		String[] args = idsArgs(ids);
		// The ids fill the first slots and the two statuses the last two, matching idsWhere's
		// placeholders followed by "status IN (?, ?)".
		String[] all = new String[args.length + 2];
		System.arraycopy(args, 0, all, 0, args.length);
		all[args.length] = String.valueOf(STATUS_PENDING);
		all[args.length + 1] = String.valueOf(STATUS_RUNNING);
		// Only rows that are still PENDING or RUNNING change; successful or failed downloads keep
		// their status.
		resolver.update(DownloadProvider.CONTENT_URI, values, idsWhere(ids) + " AND status IN (?, ?)", all);
	}

	/** Continues the paused or failed downloads from where they stopped. */
	public void restartDownload2(long... ids) {
		if (ids == null || ids.length == 0) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("status", STATUS_PENDING);
		String[] args = idsArgs(ids);
		String[] all = new String[args.length + 2];
		System.arraycopy(args, 0, all, 0, args.length);
		all[args.length] = String.valueOf(STATUS_PAUSED);
		all[args.length + 1] = String.valueOf(STATUS_FAILED);
		// Only PAUSED or FAILED rows go back to PENDING, and bytes_so_far is left as it is.
		resolver.update(DownloadProvider.CONTENT_URI, values, idsWhere(ids) + " AND status IN (?, ?)", all);
	}

	/** Tells the cursors on these downloads to load again. */
	public void update(long... ids) {
		// Notifies every observer of the whole CONTENT_URI, whatever ids are passed.
		resolver.notifyChange(DownloadProvider.CONTENT_URI, null);
	}
}
