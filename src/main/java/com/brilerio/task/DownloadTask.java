/*
 * Runs one download off the main thread through FileDownLoader and hands the result to a delegate
 * on the main thread. The result is stamped with the request's task id and video id before it is
 * delivered.
 */
package com.brilerio.task;

import android.os.AsyncTask;

import com.brilerio.util.download.FileDownLoader;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.inter.DownloaderDelegate;

public class DownloadTask extends AsyncTask<RequestData, Integer, ResultData> {
	
	private static final String TAG = "DownloadTask";
	
	/**
	 * Must be set before execute, since onPostExecute calls it unconditionally, even with a null
	 * result.
	 */
	private DownloaderDelegate dategate = null;
	private String videoId = "";

	@Override
	protected ResultData doInBackground(RequestData... data) {
		// A null request ends here with no download, and the delegate receives null.
		if(data[0] == null){ 
			return null;
		}
		RequestData requestData = data[0];
		// Kept in a field so that onPostExecute, on the main thread, can stamp the result.
		videoId = requestData.getVideoId();
		FileDownLoader downLoader = new FileDownLoader(requestData);
		ResultData result = downLoader.downLoad();
		result.setTaskId(requestData.getTaskId());
		return result;
	}
	
	@Override
	protected void onPostExecute(ResultData result) {
		super.onPostExecute(result);
		if(result != null){
			result.setVideoId(videoId);
		}
		dategate.downLoadfinish(result);
	}

	public DownloaderDelegate getDategate() {
		return dategate;
	}

	public void setDategate(DownloaderDelegate dategate) {
		this.dategate = dategate;
	}

}
