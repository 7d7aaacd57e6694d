/*
 * Runs one channel-configuration request and reports a numeric result code both as its return
 * value and to registered listeners. performRequest checks the context, the stored app id and key,
 * and the network. It then posts a request over HTTPS and checks the decrypted response against
 * its CRC32 checksum and its expiry. Next it stores each supported channel in nl and schedules a
 * refresh. Last, it installs a proxy for the first channel enabled for the current operator. The
 * state goes from STATE_NONE to STATE_REQUESTING to STATE_DONE, and every return sets STATE_DONE
 * and notifies listeners with the code it returns.
 */
package com.drarano.allnetlogin;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.drarano.allnetlogin.sdk.AuthManager;
import com.drarano.allnetlogin.sdk.auth.AuthInfo;
import com.drarano.allnetlogin.sdk.auth.AuthProxy;
import com.drarano.allnetlogin.sdk.auth.Channel;
import com.drarano.allnetlogin.sdk.util.LogUtil;
import com.drarano.allnetlogin.sdk.util.RequestUtil;
import com.drarano.allnetlogin.sdk.util.Util;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class ChannelRequestCallable implements Callable<Integer> {

    /**
     * AuthProxyManager submits a task only while its callable is still in this state.
     */
    public static final int STATE_NONE = 1;
    public static final int STATE_REQUESTING = 2;
    public static final int STATE_DONE = 3;

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public Context context;
    public int state = STATE_NONE;

    /**
     * Holds the listeners registered before the run finishes; notifyListeners empties the list, so
     * a listener added after that is never called.
     */
    public ArrayList<ChannelResultListener> listeners = new ArrayList<>();

    public ChannelRequestCallable(Context context) {
        this.context = context;
    }

    public Integer performRequest() {
        state = STATE_REQUESTING;
        if (context == null) {
            LogUtil.e("ChannelRequestCallable", "context is null, can't request channel data");
            state = STATE_DONE;
            notifyListeners(41001);
            return 41001;
        }
        // -1 is the default used when no app id was stored, and an empty key also counts as
        // missing; either ends the run with 41002.
        int appId = SpUtil.getInstance().getInt2(context, "apid", -1);
        String appKey = SpUtil.getInstance().getString2(context, "apky");
        if (appId == -1 || TextUtils.isEmpty(appKey)) {
            LogUtil.e("ChannelRequestCallable", "cat't get appId or appKey, must call init() first");
            state = STATE_DONE;
            notifyListeners(41002);
            return 41002;
        }
        LogUtil.i("ChannelRequestCallable", "ChannelRequestCallable start, appId = " + appId + ", appKey = ***");

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, or one reported unavailable, ends the run with 42001 before any
        // connection is opened.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        //网络不可用
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            LogUtil.i("ChannelRequestCallable", "network can't available");
            state = STATE_DONE;
            notifyListeners(42001);
            return 42001;
        }

        List<AuthInfo> authInfos = new ArrayList<>();
        //初始化服务
        String playload = RequestUtil.getPlayload(appId, 0);
        // The request body combines the current time in milliseconds, the app id and the payload
        // built for that app id.
        String requestContent = RequestUtil.getRequestContent(System.currentTimeMillis(), appId, playload);
        LogUtil.i("ChannelRequestCallable", "请求明文： "+ playload + "\n" + "requestContent： "+ requestContent);

        String baseUrl = HttpUtil.baseUrl;
        LogUtil.i("ChannelRequestCallable", "请求地址： "+ baseUrl);

        HttpsURLConnection urlConnection = null;
        String responseBody;

        try {
            // The connection is cast to HTTPS, so the base URL must use https for the cast to
            // succeed.
            urlConnection = (HttpsURLConnection) NBSInstrumentation.openConnection(new URL(baseUrl).openConnection());
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(5000);
            urlConnection.setRequestProperty("Content-type", "application/json;charset=UTF-8");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            // TLS uses the socket factory from HttpUtil, and hostnames are still checked by the
            // platform's default verifier.
            urlConnection.setSSLSocketFactory(HttpUtil.createSslSocketFactory());
            urlConnection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            OutputStream dataOutput = urlConnection.getOutputStream();
            // getBytes() uses the platform default charset, which on Android is UTF-8 and matches
            // the declared content type.
            dataOutput.write(requestContent.getBytes());
            dataOutput.flush();
            dataOutput.close();
            urlConnection.connect();
            int responseCode = urlConnection.getResponseCode();
            // Any status outside 200 to 299 fails with 42003: for example, 204 passes while 304 or
            // 500 fail. The finally block still disconnects.
            if (responseCode >= 300 || responseCode < 200) {
                LogUtil.i("ChannelRequestCallable", "初始化失败， response.isSuccessful() == false response code:"+ responseCode);
                state = STATE_DONE;
                notifyListeners(42003);
                return 42003;
            }

            String encoding = urlConnection.getContentEncoding();
            InputStream content = urlConnection.getInputStream();
            // A gzip Content-Encoding makes the body unzip as it is read; any other encoding is
            // read as is.
            if (encoding != null && encoding.contains("gzip")) {
                content = new GZIPInputStream(new BufferedInputStream(content));
            }
            if (content == null) {
                LogUtil.i("ChannelRequestCallable", "初始化失败：响应inputStream 为空，response code:" + responseCode);
                state = STATE_DONE;
                notifyListeners(42004);
                return 42004;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            // Reads the whole body into memory in 1024-byte chunks before decoding it as UTF-8, so
            // a multi-byte character split across chunks still decodes correctly.
            while ((bytesRead = content.read(buffer)) != -1) {
                bos.write(buffer, 0, bytesRead);
            }
            content.close();
            byte[] bytes = bos.toByteArray();
            responseBody = new String(bytes, "utf-8");
        } catch (IOException e) {
            LogUtil.e("ChannelRequestCallable", "request post exception: "+ e.getMessage());
            LogUtil.e("ChannelRequestCallable", "初始化失败：请求初始化配置信息异常");
            state = STATE_DONE;
            notifyListeners(42002);
            return 42002;
        } finally {
            // Runs on every exit from the try, including the 42003 and 42004 returns.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        LogUtil.i("ChannelRequestCallable", "response body() == "+ responseBody);
        try {
            JSONObject responseJson = new JSONObject(responseBody);
            // The response carries an encrypted payload and a checksum of its decrypted text.
            String payload = responseJson.optString("payload");
            String checksum = responseJson.optString("checksum");
            String decryptedPayload = EncryptManager.getInstance().decryptWithDefaultKey(payload);
            LogUtil.i("ChannelRequestCallable","decryptedPlayload == "+ decryptedPayload);
            String hexCRC32Value = EncryptManager.crc32Hex(decryptedPayload);
            LogUtil.i("ChannelRequestCallable", "hexCRC32Value = " + hexCRC32Value + ", checksum = " + checksum);
            // The hex CRC32 of the decrypted text must equal the checksum string exactly, or the
            // run ends with 42005.
            if (!TextUtils.equals(hexCRC32Value, checksum)) {
                LogUtil.i("ChannelRequestCallable", "初始化失败：服务端返回信息校验不通过，"+ "responsebody:"+ responseBody);
                state = STATE_DONE;
                notifyListeners(42005);
                return 42005;
            }

            JSONObject jsonObject = new JSONObject(decryptedPayload);
            String expiredTime = jsonObject.optString("expired_time");
            // The expiry is converted to epoch milliseconds; a time already past ends the run with
            // 43001, and the same value is stamped on every stored row and used to schedule the
            // refresh.
            long expiredTimeInMs = Util.getTimeFromString(expiredTime);
            if (expiredTimeInMs < System.currentTimeMillis()) {
                LogUtil.e("ChannelRequestCallable", "request channel data expired,expired time: " + expiredTime + "in ms: " + expiredTimeInMs + ", now : " + System.currentTimeMillis());
                state = STATE_DONE;
                notifyListeners(43001);
                return 43001;
            }

            JSONArray servicesArray = jsonObject.optJSONArray("services");
            if (servicesArray == null || servicesArray.length() == 0) {
                LogUtil.e("ChannelRequestCallable", "response have no channel data");
                state = STATE_DONE;
                notifyListeners(43002);
                return 43002;
            }
            for (int i = 0,s = servicesArray.length(); i < s; i++) {
                JSONObject object = servicesArray.getJSONObject(i);
                AuthInfo authInfo = AuthInfo.parse(object);
                // Services that fail to parse are skipped without a log; those whose channel id
                // Channel.parse does not recognise are logged and skipped. Neither kind reaches
                // the database or the candidate list.
                if (authInfo != null) {
                    //insert into db
                    if (Channel.parse(authInfo.getChannelId()) == null){
                        LogUtil.i("ChannelRequestCallable", "channel id："+ authInfo.getChannelId()+" not support");
                        continue;
                    }
                    authInfo.setExpiredTime(expiredTimeInMs);
                    ContentValues values = authInfo.toContentValues();
                    // Each accepted row is inserted into nl, where DBManager later filters rows by
                    // operator column and expiry.
                    DBManager.getInstance(context).insert("nl", values);
                    LogUtil.i("ChannelRequestCallable","渠道信息插入数据库："+ authInfo.toString());
                    authInfos.add(authInfo);
                }
            }

            //设置刷新时间
            HttpUtil.scheduleRefresh(context, expiredTimeInMs, appId, appKey);
        } catch (Exception e) {
            // Any exception while decrypting or parsing, including JSON errors, ends the run with
            // 43003, even if some rows were already inserted.
            LogUtil.i("ChannelRequestCallable","初始化失败，"+ "responsebody:"+responseBody+"get auth info exception: " + e.getMessage());
            state = STATE_DONE;
            notifyListeners(43003);
            return 43003;
        }
        // The list is empty here when every service was skipped.
        if (authInfos.size() == 0) {
            LogUtil.i("ChannelRequestCallable", "request channel info empty");
            state = STATE_DONE;
            notifyListeners(43004);
            return 43004;
        }

        int operatorType = AuthManager.getOperatorType(context);
        AuthInfo authInfo = null;
        for (AuthInfo ai: authInfos) {
            // The first stored channel enabled for the current operator type wins, in the order
            // the server listed them; if none is enabled the run ends with 43005.
            if (ai.isEnable(operatorType)) {
                authInfo = ai;
                break;
            }
        }
        LogUtil.i("ChannelRequestCallable", "ChannelRequestTask, get available auth info: " + authInfo);
        if (authInfo == null) {
            state = STATE_DONE;
            notifyListeners(43005);
            return 43005;
        }
        AuthProxy proxy = Util.loadAuthProxyFromAuthInfo(context, authInfo);
        // The proxy is set on the manager before listeners run, so later requestAuthProxy calls
        // return it from the cache.
        AuthProxyManager.getInstance(AuthManager.mContext).setAuthProxy(proxy);
        state = STATE_DONE;
        notifyListeners(80000);
        return 80000;
    }

    /**
     * Runs on whatever thread runs performRequest, so listeners that touch the UI must hand off to
     * another thread themselves, as ChannelResultHandler does. The list is cleared after one pass.
     */
    public final void notifyListeners(int resultCode) {
        if (listeners != null && listeners.size() > 0) {
            for (ChannelResultListener listener: listeners) {
                listener.onResult(resultCode);
            }
            listeners.clear();
        }
    }

    public void addListener(ChannelResultListener listener) {
        // Null listeners are dropped, so notifyListeners never calls one.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public int getState() {
        return state;
    }

    @Override
    public Integer call() throws Exception {
        NBSRunnableInspect nbsHandler = this.nbsHandler;
        if (nbsHandler != null) {
            nbsHandler.preRunMethod();
        }
        Integer result = performRequest();
        NBSRunnableInspect afterHandler = this.nbsHandler;
        if (afterHandler != null) {
            afterHandler.sufRunMethod();
        }
        return result;
    }

}
