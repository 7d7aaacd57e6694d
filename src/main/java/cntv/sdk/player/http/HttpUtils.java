/*
 * Sends asynchronous GET requests through one shared OkHttpClient that is created on first use,
 * and reports back through a static Handler. exec builds the request and enqueues the callback
 * that the listener builds from the Handler. The Handler passes each message's what code to any
 * Notify.Observer the message carries. setInterceptor replaces the shared client, so it only
 * affects calls made after it.
 */
package cntv.sdk.player.http;

import android.os.Handler;
import android.os.Message;

import cntv.sdk.player.http.listener.HttpListener;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@NBSInstrumented
public class HttpUtils {
    private static OkHttpClient mUrlHttpClient;

    private static OkHttpClient build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return !(builder instanceof OkHttpClient.Builder)?builder.build(): NBSOkHttp3Instrumentation.builderInit(builder);
    }

    /**
     * The no-Looper constructor binds this Handler to the thread that first initializes the class,
     * so observer callbacks run on that thread.
     */
    private static Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Object obj = msg.obj;
            if (obj instanceof Notify.Observer) {
                ((Notify.Observer) obj).notifyHandler(msg.what);
                return true;
            }
            // Messages without an observer return false and are left to normal Handler dispatch.
            return false;
        }
    });

    public static void exec(String url, HttpListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(null, new IOException());
            }
            return;
        }

        if (mUrlHttpClient == null) {
            mUrlHttpClient = build();
        }
        mUrlHttpClient.newCall(request).enqueue(listener.build(mHandler));
    }

    public static void exec(String url, Headers headers, HttpListener listener) {
        Request request;
        try {
            // headers replaces the request's whole header set rather than adding to it.
            request = new Request.Builder().url(url).headers(headers).build();
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(null, new IOException());
            }
            return;
        }

        if (mUrlHttpClient == null) {
            mUrlHttpClient = build();
        }
        mUrlHttpClient.newCall(request).enqueue(listener.build(mHandler));
    }

    /**
     * Each call builds a fresh client holding only this network interceptor, so interceptors from
     * earlier calls are dropped.
     */
    public static void setInterceptor(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addNetworkInterceptor(interceptor);
        mUrlHttpClient = !(builder instanceof OkHttpClient.Builder)?builder.build(): NBSOkHttp3Instrumentation.builderInit(builder);
    }

}
