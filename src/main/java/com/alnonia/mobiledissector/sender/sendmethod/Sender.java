/*
 * Posts tracker records to the custom server from ConfigManager, or to a fixed default when none
 * is set, with the JSON after "json=" in a form-style body. sendRecord treats an expired record as
 * already handled; otherwise it stamps the send time and posts. A 200 response goes to
 * SendSuccessProvider, which can send the next queued record through a new Sender. Other statuses
 * and exceptions go to SendFailedProvider, and exceptions are also reported through
 * ExceptionSender.
 */
package com.alnonia.mobiledissector.sender.sendmethod;

import android.content.Context;

import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.TrackerLog;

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

public class Sender {
	private Context _context;

	public Sender(Context context) {
		_context = context;
	}

	private void post(String recordInfo) {
		// 数据发送到服务器
		String domain = ConfigManager.getCustomServer();
		if(domain == null){
			domain = "http://recv.tracker.example/";
		}
		HttpPost post = new HttpPost(domain);
		HttpClient client = null;
		try {
			StringEntity entity = new StringEntity("v=1.2.0.0&json=" + recordInfo, "UTF-8");
			TrackerLog.d("GSTracker", recordInfo);
			post.setEntity(entity);
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 3 * 1000); // 超时设置
			HttpConnectionParams.setSoTimeout(httpParams, 3 * 1000);
			client = new DefaultHttpClient(httpParams);
			// Routes through the system's proxy setting, as the platform's client does.
			((DefaultHttpClient) client).setRoutePlanner(new SystemDefaultRoutePlanner(null));
			HttpResponse response = client.execute(post);
			int statusCode = response.getStatusLine().getStatusCode();
			// Releases this connection before sendSuccess, which can start the next record's post;
			// the finally block calls shutdown again.
			client.getConnectionManager().shutdown();
			if (statusCode == 200) {
				TrackerLog.d("GSTracker", domain + "发送成功");
				new SendSuccessProvider(_context).sendSuccess(recordInfo);
			} else {
				SendFailed(recordInfo);
			}
		} catch (Exception e) {
			SendFailed(recordInfo);
			new ExceptionSender(_context).handleError(e.getLocalizedMessage(), "ERROR", e, _context);
			TrackerLog.e("GSTracker", e.getMessage());
		} finally {
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
	}

	private void SendFailed(String recordInfo) {
		SendFailedProvider provider = new SendFailedProvider(_context);
		provider.sendFailed(recordInfo);
	}

	public void sendRecord(Record record) {
		String recordInfo = record.toString();
		try {
			// An expired record goes to sendSuccess without being posted, so it leaves the queue
			// as if it had been delivered.
			if (record.isExpired()) {
				new SendSuccessProvider(_context).sendSuccess(recordInfo);
				return;
			} else {
				record.setRecordSendTime();
			}
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getMessage());
		}
		recordInfo = record.recordToJSON();
		post(recordInfo);
	}

}
