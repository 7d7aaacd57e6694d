/*
 * Fetches one music package's info by id in the background and hands the raw result to a
 * caller-supplied listener. go builds a query from device type and device id plus the stored
 * user's auth device id, user id and token, each left empty when no user is stored, and runs it on
 * a new cached thread pool.
 */
package com.daldemex.view.common;

import android.content.Context;

import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.MyAsyncTask;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DeviceUtils;

import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * 按音乐包ID请求音乐包信息
 */
public class RequestMusiList {

    private Context context;
    private String mpId;
    private OnCallBackListener onCallBackListener;

    public RequestMusiList(String mpId,Context context) {
        this.mpId = mpId;
        this.context = context;
    }

    public void go(){
        // A blank id returns at once, so the listener is never called.
        if(StringUtils.isBlank(mpId))return;
        String deviceType = DeviceUtils.getDeviceType();
        String deviceId = DeviceUtils.getDeviceId(context);
        UserEntity entity = SQLite.queryUser();
        String authDeviceId = "";
        String userId = "";
        String authToken = "";
        if(entity!=null){
            authDeviceId = entity.getAuthDeviceId();
            userId = entity.getUserId();
            authToken = entity.getToken();
        }

        String urlStr = "?deviceType="+deviceType+"&"+"deviceId="+deviceId+"&"+"authDeviceId="+authDeviceId
                +"&"+"userId="+userId+"&"+"token="+authToken+"&"+"musicPackageId="+mpId;
        String Url = "http://store.musicshop.example/api/goods/getMusicPackageInfo"+urlStr;
        final MyAsyncTask task = new MyAsyncTask(Url);
        // The listener field is read only when the result arrives, so it may be set after go as
        // long as that happens first; status is always passed as 0 and obj is forwarded as
        // received.
        task.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int status, Object obj) {
                if(onCallBackListener!=null){
                    onCallBackListener.onCallBack(0,obj);
                }
            }
        });
        //执行异步任务（并行）
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }
}
