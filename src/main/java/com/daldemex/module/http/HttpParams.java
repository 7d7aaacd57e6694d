/*
 * Collects request fields as an ordered list of Apache name-value pairs. The Context constructor
 * pre-fills device fields and, when a user is stored, the login fields, while the int constructor
 * starts empty.
 */
package com.daldemex.module.http;

import android.content.Context;

import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * http 参数显示类
 */
public class HttpParams {
    private List<NameValuePair> params;
    
    // post 请求输出的数据格式.
    public static final String MIME_TYPE_JEPG = "image/jpeg";
    public static final String MIME_TYPE_MP4 = "video/mp4";
    
    /**
     * count only sets the list's initial capacity; nothing is pre-filled and the list can still
     * grow past it.
     */
    public HttpParams(int count) {
        params = new ArrayList<NameValuePair>(count);
    }
    
    public HttpParams(Context context) {
        params = new ArrayList<NameValuePair>();
        // 添加设备参数，登录时另加用户参数
        put("deviceType", DeviceUtils.getDeviceType());
        put("deviceId", DeviceUtils.getDeviceId(context));
        UserEntity user = SQLite.queryUser();
        if (user != null) {// 登录状态
            put("authDeviceId", user.getAuthDeviceId());
            put("userId", user.getUserId());
            put("token", user.getToken());
        }
    }
    
    public List<NameValuePair> getParams() {
        return params;
    }
    
    public void put(String key, String value) {
        // Appends without checking keys, so putting "userId" twice sends both pairs, in insertion
        // order.
        params.add(new BasicNameValuePair(key, value));
    }
}
