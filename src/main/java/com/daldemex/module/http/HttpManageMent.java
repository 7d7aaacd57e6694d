/*
 * Holds one process-wide Apache HttpClient in a static field. createHttpClient builds it on a
 * thread-safe pooled connection manager, getHttpClient hands it out, and shutdownHttpClient closes
 * its pooled connections. createHttpClient must run before getHttpClient, which otherwise returns
 * null. The same 15-second value bounds three waits: for a free pooled connection, for the
 * connect, and for each socket read.
 */
package com.daldemex.module.http;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 网络管理类
 */
public class HttpManageMent {
    /** 超时 */
    private static final int TIME_OUT = 15000;
    /** 最大连接数 */
    private static final int MAX_TOTAL_CONNECTIONS_NUM = 100;
    /** 每个路由最大连接数 */
    private static final int MAX_CONNECTIONS_PRE_ROUTE_NUM = 100;
    /** 连接超时时间 */
    private static final int CONNECTION_TIME_OUT = TIME_OUT;
    /** sothetimeout . */
    private static final int SO_TIME_OUT = TIME_OUT;
    /** tcp 是否延时 */
    private static final boolean TCP_NO_DELAY = true;
    /** 检查已过期的连接. */
    private static final boolean STALE_CHECKING_ENABLED = false;
    /** 使用自动延时传输 . */
    private static final boolean USE_EXPECT_CONTINUE = true;
    /** httpclient */
    private static HttpClient httpClient;

    /**
     * Call once before any request. Each call builds a new client and replaces the stored one.
     */
    public static void createHttpClient() {
        // 创建HttpParams以用来设置HTTP参数
        BasicHttpParams params = new BasicHttpParams();

        // 设置所有HTTP参数
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");

        // 设置最大连接数
        ConnManagerParams.setMaxTotalConnections(params, MAX_TOTAL_CONNECTIONS_NUM);
        // 设置获取连接的最大等待时间
        ConnManagerParams.setTimeout(params, TIME_OUT);
        // 设置每个路由最大连接数
        ConnPerRouteBean connPerRoute = new ConnPerRouteBean(MAX_CONNECTIONS_PRE_ROUTE_NUM);
        // The per-route limit equals the total of 100, so requests to a single host may use the
        // whole pool. With 100 connections busy, the 101st request waits up to TIME_OUT (15000 ms)
        // for one to be freed.
        ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);

        // 设置连接超时和 Socket 超时
        HttpConnectionParams.setConnectionTimeout(params, CONNECTION_TIME_OUT);
        HttpConnectionParams.setSoTimeout(params, SO_TIME_OUT);

        // 设置是否禁用Nagle算法(tcp 延时算法,是否延时发送(优化网络抖动))
        HttpConnectionParams.setTcpNoDelay(params, TCP_NO_DELAY);

        // With stale checking off, a pooled connection is reused without first probing whether the
        // server has closed it, which saves that check on every request.
        HttpConnectionParams.setStaleCheckingEnabled(params, STALE_CHECKING_ENABLED);

        // 创建一个HttpClient 实例
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // The thread-safe manager lets several threads share this one client, each leasing its own
        // connection from the pool.
        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);

        DefaultHttpClient client = new DefaultHttpClient(manager, params);
        // Routes through the system's proxy setting, as the platform's client does.
        client.setRoutePlanner(new SystemDefaultRoutePlanner(null));
        httpClient = client;
    }

    public static void shutdownHttpClient() {
        if (httpClient != null && httpClient.getConnectionManager() != null) {
            // The field keeps pointing at the shut-down client, so createHttpClient has to run
            // again before any more requests.
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * <p>Title: getHttpClient</p>
     * <p>Description: 获取HttpClient.
     * @return  */
    public static HttpClient getHttpClient() {
        // Null until createHttpClient has run.
        return httpClient;
    }
}
