/*
 * Runs one POST to the URL given at construction on AsyncTask's background thread and logs how
 * long it took. The reply is then handed to an optional listener on the main thread.
 */
package com.daldemex.module.http;

import android.os.AsyncTask;

import com.brilerio.util.log.LogUtil;
import com.daldemex.module.listener.OnCallBackListener;

/**
 * 通用异步加载框架。做网络请求之用
 */
public class MyAsyncTask extends AsyncTask<String, Object, String> {
    private String url;

    private OnCallBackListener onCallBackListener;

    public MyAsyncTask(String url) {
        this.url = url;
    }

    @Override
    protected String doInBackground(String... params) {

        long begin = System.currentTimeMillis();
        // Any strings passed to execute are ignored; the URL always comes from the constructor.
        String result = NetworkUtility.post(url, null);
        long end = System.currentTimeMillis();
        LogUtil.i("请求 " + url + " 用时 ：" + (end - begin));
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (onCallBackListener != null) {
            // The code is always 0. If no listener is set, the result is dropped.
            onCallBackListener.onCallBack(0, result);
        }
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

}
