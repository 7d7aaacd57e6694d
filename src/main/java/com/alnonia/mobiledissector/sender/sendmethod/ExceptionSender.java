/*
 * Reports the tracker's own exceptions to a fixed debug endpoint and caches reports not yet
 * delivered. handleError turns a throwable into an ExceptionData JSON string and posts it; send
 * reposts a list of cached strings. Each post rewrites the cache by its outcome. A 200 response
 * removes that exact string. Any other status, or an exception, adds the string when it is new and
 * fewer than 10 are held. Entries are matched by full string equality.
 */
package com.alnonia.mobiledissector.sender.sendmethod;

import android.content.Context;

import com.alnonia.mobiledissector.json.ExceptionData;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;

// 发送tracker内部产生的exception
// 发送失败的错误信息缓存起来（不重复，最多10条），发送成功以后从缓存中移除该条错误信息。
public class ExceptionSender {
	private Context _context;

	public ExceptionSender(Context context) {
		_context = context;
	}

	private void post(String postData) {
		HttpClient client = null;
		HttpPost post = new HttpPost("http://debugreport.tracker.example");
		TrackerLog.d("GSTracker", postData);
		try {
			StringEntity entity = new StringEntity(postData, "UTF-8");
			post.setEntity(entity);
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 3 * 1000); // 超时设置
			HttpConnectionParams.setSoTimeout(httpParams, 3 * 1000);// 连接超时
			client = new DefaultHttpClient(httpParams);
			// Routes through the system's proxy setting, as the platform's client does.
			((DefaultHttpClient) client).setRoutePlanner(new SystemDefaultRoutePlanner(null));
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				SendSuccess(postData);
			} else {
				SendFailed(postData);
			}
		} catch (Exception e) {
			SendFailed(postData);
		} finally {
			// The connection manager is shut down on every path, after the cache has been updated.
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
	}

	private void SendFailed(String exception) {
		WrapCache cache = new WrapCache(_context);
		ArrayList<String> exceptionList = cache.readTrackerException();
		// Duplicates are not added and the list holds at most 10 entries. The list is written back
		// even when unchanged.
		if (!exceptionList.contains(exception) && exceptionList.size() < 10) {
			exceptionList.add(exception);
		}
		cache.WriteAllTrackerException(exceptionList);
	}

	private void SendSuccess(String exception) {
		WrapCache cache = new WrapCache(_context);
		ArrayList<String> exceptionList = cache.readTrackerException();
		if (exceptionList.contains(exception)) {
			// Removes only the first matching entry. An emptied list has its key removed instead
			// of being written.
			exceptionList.remove(exceptionList.indexOf(exception));
			if (exceptionList.size() > 0) {
				cache.WriteAllTrackerException(exceptionList);
			} else {
				cache.removeKey("trackerexception");
			}
		}
	}

	public void handleError(String info, String level, Throwable error, Context context) {
		ExceptionData parameter = new ExceptionData();
		try {
			parameter.setMessage(info);
			parameter.setLevel(level);
			// The error's class name is recorded as the type, so a null error throws here. That
			// exception is only logged, and nothing is posted.
			parameter.setType(error.getClass().getName());
			parameter.setStackTrace(BasicHelper.getStackTraceMessage(error));
			post(parameter.toString());
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		} catch (Exception e1) {
			TrackerLog.e("GSTracker", e1.getMessage());
		}
	}

	public void send(List<String> exceptions) {
		// Posts run one after another on the calling thread, each with its own client and cache
		// update.
		for (String exception : exceptions) {
			post(exception);
		}
	}
}
