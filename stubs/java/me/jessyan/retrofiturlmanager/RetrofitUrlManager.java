/* Stand-in for the RetrofitUrlManager library: an OkHttp interceptor that sends a request to the base URL
   registered under the name in its "Domain-Name" header (in advanced mode the app's own base path is
   replaced by that of the registered URL). */
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    private static final String TAG = "RetrofitUrlManager";
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomainNameHub = new HashMap<>();
    /**
     * Every request goes through this rewrite; the library's run switch, global domain and
     * url-change listeners have no counterpart in this stub.
     */
    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };
    private boolean debug;
    private HttpUrl baseUrl;
    private int pathSize;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Advanced mode: the path segments of baseUrl are taken off each request's path before the domain's are put on. */
    public void startAdvancedModel(String baseUrl) {
        HttpUrl url = HttpUrl.parse(baseUrl);
        if (url == null) {
            throw new IllegalArgumentException("Invalid base url: " + baseUrl);
        }
        this.baseUrl = url;
        this.pathSize = nonEmpty(url.encodedPathSegments()).size();
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("Invalid domain url: " + domainUrl);
        }
        mDomainNameHub.put(domainName, url);
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return mDomainNameHub.get(domainName);
    }

    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder newBuilder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domainUrl = fetchDomain(domainName);
        if (domainUrl == null) {
            return newBuilder.build();
        }
        HttpUrl newUrl = parseUrl(domainUrl, request.url());
        if (debug) {
            Log.d(TAG, "The new url is { " + newUrl + " }, old url is { " + request.url() + " }");
        }
        return newBuilder.url(newUrl).build();
    }

    private HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url) {
        List<String> oldSegments = nonEmpty(url.encodedPathSegments());
        if (baseUrl != null && pathSize > 0 && startsWith(oldSegments, nonEmpty(baseUrl.encodedPathSegments()))) {
            oldSegments = oldSegments.subList(pathSize, oldSegments.size());
        }
        List<String> newSegments = new ArrayList<>(nonEmpty(domainUrl.encodedPathSegments()));
        newSegments.addAll(oldSegments);
        HttpUrl.Builder builder = url.newBuilder().encodedPath("/");
        for (String segment : newSegments) {
            builder.addEncodedPathSegment(segment);
        }
        if (url.encodedPath().endsWith("/") && !newSegments.isEmpty()) {
            builder.addEncodedPathSegment("");
        }
        return builder.scheme(domainUrl.scheme()).host(domainUrl.host()).port(domainUrl.port()).build();
    }

    private static List<String> nonEmpty(List<String> segments) {
        List<String> result = new ArrayList<>();
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                result.add(segment);
            }
        }
        return result;
    }

    private static boolean startsWith(List<String> segments, List<String> prefix) {
        if (segments.size() < prefix.size()) {
            return false;
        }
        return segments.subList(0, prefix.size()).equals(prefix);
    }
}
