/*
 * Sends a POST to a url and returns the response body as text, sending the bytes of a local file
 * as the body when a path is given. The file is read whole through CommonUtils.getBytes before it
 * is written to the connection. When newFile starts with http, no request is made and null is
 * returned.
 */
package com.garlenia.chncpa.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.km.kmbaselib.business.bean.UploadImgBean;
import com.km.kmbaselib.http.BaseResponseGuotai;
import com.km.kmbaselib.utils.MyLogger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

@NBSInstrumented
public class HttpUtils {
    public static String post(String url, String newFile) {
        Gson gson = new Gson();
        String t = "";
        Type type = new TypeToken<BaseResponseGuotai<UploadImgBean>>() {
        }.getType();
        gson.fromJson(t, type);
        HttpURLConnection conn = null;
        // A null or empty newFile still sends a POST, only without a body or content type.
        if (TextUtils.isEmpty(newFile) || !newFile
                .startsWith("http")) {
            StringBuilder response = new StringBuilder();
            try {
                URL serverUrl = new URL(url);
                conn = (HttpURLConnection) NBSInstrumentation.openConnection(serverUrl.openConnection());
                conn.setRequestMethod("POST");
                // Connect and read timeouts are 50000 ms each, that is 50 seconds.
                conn.setConnectTimeout(50000);
                conn.setReadTimeout(50000);
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                // 设置通用的请求属性
                if (!TextUtils.isEmpty(newFile)) {
                    //设置请求体的类型是二进制流
                    conn.setRequestProperty("Content-Type", "binary/octet-stream");
                    OutputStream output = conn.getOutputStream();
                    // If getBytes fails it returns null and write throws; the catch below prints
                    // it and the method returns the still empty response.
                    output.write(CommonUtils.getBytes(newFile));
                    output.flush();
                    output.close();
                }
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream is = conn.getInputStream();
                    // The body is decoded as UTF-8 and read line by line with line breaks dropped,
                    // so a reply of ab and cd on two lines comes back as abcd.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    String line = reader.readLine();
                    while (line != null) {
                        response.append(line);
                        line = reader.readLine();
                    }
                } else {
                    // Any status other than 200 is only logged, and the method returns an empty
                    // string.
                    MyLogger.INSTANCE.e("-----", "error：服务端状态错误：" + responseCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return response.toString();
        }
        return null;
    }
}
