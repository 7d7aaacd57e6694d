/*
 * Starts background downloads and keeps each running task in a static map keyed by the MD5 of its
 * URL, so tasks can be cancelled one at a time or all at once. doWork registers a new task in the
 * map before executing it. The two cancel methods are synchronized, and they remove map entries
 * only after cancelling the tasks.
 */
package com.brilerio.service;

import android.os.AsyncTask;

import com.brilerio.task.DownloadTask;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.log.LogUtil;

import java.util.HashMap;
import java.util.Iterator;

public class DownLoadService {
	private final static String TAG = "DownLoadService";
	
	//下载任务集合
	static HashMap<String,AsyncTask> m_downloadTaskRefs = new HashMap<String,AsyncTask>();
	/**
	 * Holds the hash of the most recent URL whose file name starts with "VIDA" and contains
	 * ".xml"; every later request is stamped with it until another such URL arrives. It starts
	 * empty.
	 */
	private static String taskId = "";
	public static void doWork( RequestData requestData,DownloaderDelegate delegate) {
			// Stays "-1" in the log message if hashing fails before tmp is assigned.
			String tmp = "-1";
			//添加任务 初始化下载任务
			try {
				tmp = MD5.md5(requestData.getDataURL());
				DownloadTask task = new DownloadTask();
				// A second request for the same URL replaces the earlier map entry; the earlier
				// task is not cancelled here.
				m_downloadTaskRefs.put(tmp, task);
				task.setDategate(delegate);
				
				String url = requestData.getDataURL();
				// Example: "a/b/VIDA1.xml" yields "VIDA1.xml", so taskId is updated; a URL without
				// "/" yields the whole string.
				String fileName = url.substring(url.lastIndexOf("/")+1);
				if(fileName.startsWith("VIDA") && fileName.lastIndexOf(".xml")>-1){
					taskId = tmp;
				}
				requestData.setTaskId(taskId);
				
				task.execute( requestData);
				
			} catch (Exception e) {
				LogUtil.e(TAG, tmp + "任务未能启动");
			}
		}
		/**
		 * 删除下所有的任务队列
		 */
		public synchronized static void deleteWorkQueue() {
			if(!m_downloadTaskRefs.isEmpty() ){
				Iterator<String> iterator=m_downloadTaskRefs.keySet().iterator();
				while(iterator.hasNext()){
					String key=iterator.next();
					DownloadTask downloadTask = (DownloadTask)m_downloadTaskRefs.get(key);
					downloadTask.cancel(true);
				}
				LogUtil.v(TAG, "cancel all downloadtask");
				m_downloadTaskRefs.clear();
			}
		}
		/**
		 * 停止下载任务
		 */
		public synchronized static void  deleteWork(String url)
		{
			if( !m_downloadTaskRefs.isEmpty()){
				DownloadTask task = (DownloadTask)m_downloadTaskRefs.get(url);
				if(task != null) task.cancel(true);
				if(m_downloadTaskRefs.remove(url)!=null){
					LogUtil.v(TAG, "cancel downloadtask : " + url + "----"+"当前任务数为"+m_downloadTaskRefs.size());
				}
			}
		}
}
