// Stand-in for xUtils 2 HttpUtils (xUtils 2 is not served by Maven Central): sends a GET or a
// form POST on a background thread over HttpURLConnection and reports the text answer on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private final int timeout;

    public HttpUtils() {
        this(15 * 1000);
    }

    public HttpUtils(int timeout) {
        this.timeout = timeout;
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * Unlike xUtils, which returns an HttpHandler that can cancel the request, this returns
     * nothing, and the answer is always read as UTF-8 text, whatever T is.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (callBack != null) callBack.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String text = request(method, url, params);
                    main.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            // The status passed on is always 200 here, even when the server
                            // answered with another 2xx code.
                            if (callBack != null) callBack.onSuccess(new ResponseInfo<T>((T) text, 200));
                        }
                    });
                } catch (final HttpException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private static String encode(List<NameValuePair> pairs) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair p : pairs) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private String request(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        HttpURLConnection conn = null;
        try {
            String full = url;
            if (params != null && !params.getQueryStringParams().isEmpty()) {
                full += (url.contains("?") ? "&" : "?") + encode(params.getQueryStringParams());
            }
            if (method == HttpRequest.HttpMethod.GET && params != null && !params.getBodyParams().isEmpty()) {
                full += (full.contains("?") ? "&" : "?") + encode(params.getBodyParams());
            }
            conn = (HttpURLConnection) new URL(full).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method.name());
            if (method == HttpRequest.HttpMethod.POST) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write((params == null ? "" : encode(params.getBodyParams())).getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new HttpException(code, conn.getResponseMessage());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) bytes.write(buf, 0, n);
            in.close();
            return bytes.toString("UTF-8");
        } catch (HttpException e) {
            throw e;
        } catch (Exception e) {
            throw new HttpException(e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
