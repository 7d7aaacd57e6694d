/*
 * Downloads the pending rows of DownloadProvider's table one at a time over HTTP, resuming from
 * the bytes already on disk with a Range request. onStartCommand starts a single worker thread, or
 * marks a rescan if one is alive. The worker calls runNext until no row is pending, then stops the
 * service. Every status or progress write goes through DownloadProvider.update, which starts this
 * service again, so while the worker is alive each write sets rescan and the worker makes one more
 * pass before stopping.
 */
package com.brilerio.download;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs the pending downloads of DownloadManager one after the other on a worker thread, writing
 * the progress into the table; a paused or deleted download stops between two blocks. It stops
 * itself when nothing is pending.
 */
public class DownloadService extends Service {

	private Thread worker;

	/**
	 * Guarded by the service's monitor, like worker, so a start that arrives after runNext found
	 * nothing is not lost.
	 */
	private boolean rescan;

	private int lastStartId;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public synchronized int onStartCommand(Intent intent, int flags, int startId) {
		lastStartId = startId;
		if (worker == null || !worker.isAlive()) {
			worker = new Thread(new Runnable() {
				@Override
				public void run() {
					while (true) {
						while (runNext()) {
						}
						synchronized (DownloadService.this) {
							if (!rescan) {
								worker = null;
								// stopSelf(int) stops only when lastStartId is still the latest
								// start, and the lock keeps that true here.
								stopSelf(lastStartId);
								return;
							}
							rescan = false;
						}
					}
				}
			}, "DownloadService");
			worker.start();
		} else {
			rescan = true;
		}
		// If the process is killed, the system does not restart the service; pending rows wait for
		// the next write to the provider.
		return START_NOT_STICKY;
	}

	/** Runs one pending download; false when there is none. */
	boolean runNext() {
		Cursor c = getContentResolver().query(DownloadProvider.CONTENT_URI,
				new String[]{"_id", "uri", "_data", "bytes_so_far"}, "status = ? AND deleted = 0",
				new String[]{String.valueOf(DownloadManager.STATUS_PENDING)}, "_id ASC");
		if (c == null) {
			return false;
		}
		try {
			if (!c.moveToFirst()) {
				return false;
			}
			download(c.getLong(0), c.getString(1), c.getString(2), c.getLong(3));
			return true;
		} finally {
			c.close();
		}
	}

	private void set(long id, ContentValues values) {
		getContentResolver().update(DownloadProvider.CONTENT_URI, values, "_id = ?", new String[]{String.valueOf(id)});
	}

	private boolean stillWanted(long id) {
		Cursor c = getContentResolver().query(DownloadProvider.CONTENT_URI, new String[]{"status", "deleted"}, "_id = ?",
				new String[]{String.valueOf(id)}, null);
		if (c == null) {
			return false;
		}
		try {
			// A row that was paused, failed or deleted, or that no longer exists, reads as not
			// wanted.
			return c.moveToFirst() && c.getInt(1) == 0 && c.getInt(0) == DownloadManager.STATUS_RUNNING;
		} finally {
			c.close();
		}
	}

	void download(long id, String uri, String path, long done) {
		ContentValues running = new ContentValues();
		running.put("status", DownloadManager.STATUS_RUNNING);
		set(id, running);
		File file = new File(path);
		if (!file.exists()) {
			// With no file on disk, the saved offset is dropped and the download starts at byte 0.
			done = 0;
		}
		HttpURLConnection conn = null;
		InputStream in = null;
		RandomAccessFile out = null;
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			conn = (HttpURLConnection) new URL(uri).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (done > 0) {
				conn.setRequestProperty("Range", "bytes=" + done + "-");
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
				fail(id, code);
				return;
			}
			if (code == HttpURLConnection.HTTP_OK) {
				// A 200 reply carries the whole body, so the file is written again from the start.
				done = 0;
			}
			long length = conn.getContentLength();
			ContentValues size = new ContentValues();
			// Resuming at 1000 with a 206 reply of length 9000 gives 10000.
			size.put("total_size", length < 0 ? -1 : done + length);
			set(id, size);
			in = conn.getInputStream();
			out = new RandomAccessFile(file, "rw");
			// Truncates the file to the bytes kept, dropping any tail past them.
			out.setLength(done);
			out.seek(done);
			byte[] buf = new byte[16 * 1024];
			int n;
			long lastReport = done;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				done += n;
				if (done - lastReport >= 64 * 1024) {
					lastReport = done;
					if (!stillWanted(id)) {
						break;
					}
					ContentValues progress = new ContentValues();
					progress.put("bytes_so_far", done);
					set(id, progress);
				}
			}
			out.close();
			in.close();
			ContentValues end = new ContentValues();
			end.put("bytes_so_far", done);
			// n is -1 only at end of stream; after a break, the row keeps the status that was set
			// elsewhere and gets only bytes_so_far.
			if (n == -1) {
				end.put("status", DownloadManager.STATUS_SUCCESSFUL);
				end.put("total_size", done);
				end.put("local_uri", android.net.Uri.fromFile(file).toString());
			}
			set(id, end);
		} catch (Exception e) {
			// Any exception fails the row with reason 0; an HTTP error instead stores its response
			// code.
			fail(id, 0);
		} finally {
			closeQuietly(out);
			closeQuietly(in);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception ignored) {
			}
		}
	}

	private void fail(long id, int reason) {
		ContentValues values = new ContentValues();
		values.put("status", DownloadManager.STATUS_FAILED);
		values.put("reason", reason);
		set(id, values);
	}
}
