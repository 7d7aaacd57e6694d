/*
 * An OkHttp interceptor that stamps requests with app and device headers and cleans or rebuilds
 * the body or URL depending on the method. It then optionally redirects the request to another
 * host chosen by an "urlname" header. Work runs in three stages: header assembly on a builder, a
 * method-specific rebuild that is the only point where that builder becomes the request, and a
 * final URL rewrite driven by the header's first value. Device identity is read from stored
 * preferences first and written back, so later calls reuse it.
 */
package com.km.kmbaselib.http.interceptor

import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils
import java.io.IOException
import java.util.HashMap
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

class BaseInterceptor : Interceptor {
    /**
     * Invoked for every request made by Retrofit.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
            // Both values come from stored preferences. The token is added only when non-empty,
            // and the device token decides which fallback below runs.
            val token: String = SPUtils.getString(ConstantUtils.SP_TOKEN)
        val deviceToken= SPUtils.getString(ConstantUtils.SP_DeviceTOKEN)
        MyLogger.e("--DeviceTOKEN-$deviceToken")

        builder.addHeader("version", "" + AppUtils.getVersionName(Utils.getContext()))
        builder.addHeader("platform", "ANDROID")
        builder.addHeader("channel", "" + SPUtils.getString(ConstantUtils.SP_APP_CHANNL))
        // clientCreateTime is the device clock in epoch milliseconds at the moment this
        // interceptor runs.
        builder.addHeader("clientCreateTime", "" + System.currentTimeMillis())
        builder.addHeader("packageName", "com.yinpin.AudioClip2")
        // Device identity falls back in order: stored token, then the JPush registration ID, then
        // the Android ID. Whichever of the last two is used is saved under SP_DeviceTOKEN, so the
        // next request takes this first branch.
        if (!TextUtils.isEmpty(deviceToken)) {
            // The same value is sent under two header names, Device-Token and deviceToken.
            builder.addHeader("Device-Token", "" + deviceToken)
            builder.addHeader("deviceToken", "" + deviceToken)
        } else {
            var mRegistrationID = JPushInterface.getRegistrationID(Utils.getContext())
            MyLogger.e("--mRegistrationID--","" + mRegistrationID)
            if (!TextUtils.isEmpty("" + mRegistrationID)) {
                SPUtils.save(ConstantUtils.SP_DeviceTOKEN, "" + mRegistrationID)
                builder.addHeader("Device-Token", "" + mRegistrationID)
                builder.addHeader("deviceToken", "" + mRegistrationID)
            } else {
                //android id 兜底
                mRegistrationID = AppUtils.getAndroidID(Utils.getContext())
                SPUtils.save(ConstantUtils.SP_DeviceTOKEN, "" + mRegistrationID)
                builder.addHeader("Device-Token", "" + mRegistrationID)
                builder.addHeader("deviceToken", "" + mRegistrationID)
            }
        }

        if (!TextUtils.isEmpty(token)) {
            // The header name is the constant ConstantUtils.SP_TOKEN itself, the same key used to
            // read the token from preferences.
            builder.addHeader(ConstantUtils.SP_TOKEN,token)
        }
        builder.addHeader("App-Version",""+AppUtils.getVersionName(Utils.getContext()))//常用添加参数

        // request is reassigned from builder only on the GET path and on POST with a FormBody or
        // MultipartBody, so only those requests carry the headers added above. Every other request
        // continues as chain.request() returned it.
        if (request.method() == POST) {
            if (request.body() != null && request.body() is FormBody) {
                val params = HashMap<String, String>()
                val formBuilder = FormBody.Builder()
                val oldFormBody = request.body() as FormBody?
                for (i in 0 until oldFormBody!!.size()) {
                    // Fields whose value is empty are dropped: a form of name=a and age= is sent
                    // as name=a alone.
                    if (!TextUtils.isEmpty(oldFormBody.value(i))) {
                        formBuilder.add(oldFormBody.name(i), oldFormBody.value(i))
                        params[oldFormBody.name(i)] = oldFormBody.value(i)
                    }
                }
                // post replaces the body on the header-carrying builder, so the rebuilt request
                // keeps both the new headers and the filtered form.
                builder.post(formBuilder.build())
                request = builder.build()
            } else if (request.body() != null && request.body() is MultipartBody) {
                // 处理文件上传时, 构建一个新的request

                val oldMultipartBody = request.body() as MultipartBody?
                val newMultipartBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)


                // 遍历MultipartBody，如果之前有part就原样set进去
                for (i in 0 until oldMultipartBody!!.size()) {

                    // Every part is copied unchanged, but the new body is always typed
                    // multipart/form-data whatever the original subtype was, and the builder
                    // generates a fresh boundary.
                    newMultipartBuilder.addPart(oldMultipartBody.part(i))

                }

                builder.post(newMultipartBuilder.build())
                request = builder.build()

            }
        } else if (request.method() == GET) {
            // The URL builder starts from the request's own URL and adds no parameter, so the
            // built URL equals the original; builder.url then applies it to the header-carrying
            // builder.
            val builder2 = request.url().newBuilder()

            val params = HashMap<String, String>()
            for (i in 0 until builder2.build().querySize()) {
                val key = builder2.build().queryParameterName(i)
                val value = builder2.build().queryParameterValue(i)
                params[key] = value
            }

            MyLogger.e("----","" + builder2.build())
            builder.url(builder2.build())
            request = builder.build()
        }

        // 根据请求头urlname切换请求的地址
        val oldHttpUrl = request.url()
        val httpUrl: HttpUrl
        val builder2 = request.newBuilder()
        val headerValues = request.headers("urlname")
        // When urlname is absent, the request goes out unchanged at the final return. When
        // present, only its first value chooses the branch, and the header is stripped before
        // sending.
        if (headerValues != null && headerValues.size > 0) {
            builder2.removeHeader("urlname")
            val headerValue = headerValues[0]
            if ("base" == headerValue) {
                val baseURL = ConstantUtils.BASE_URL
                val baseHttpUrl = HttpUrl.parse(baseURL)
                var newSegmentList: List<String?>? = null
                if (baseHttpUrl != null) {
                    newSegmentList = baseHttpUrl.pathSegments()
                }
                // encodedPath("/") clears the old path while the builder keeps the old query; the
                // base URL's segments are added first, then the request's own. For a base URL with
                // path segment v1 and a request path /user/info, the result is /v1/user/info on
                // the base URL's scheme, host and port.
                val newBuilder = oldHttpUrl.newBuilder().encodedPath("/")
                if (newSegmentList != null) {
                    for (pathSegment in newSegmentList) {
                        newBuilder.addPathSegment(pathSegment)
                    }
                }
                for (pathSegment in oldHttpUrl.pathSegments()) {
                    newBuilder.addPathSegment(pathSegment)
                }
                // If the base URL does not parse, the empty scheme and host and port 0 reach
                // HttpUrl.Builder, which rejects them with IllegalArgumentException; the same
                // holds in the other base-URL branches.
                httpUrl = newBuilder.scheme(baseHttpUrl?.scheme() ?: "")
                    .host(baseHttpUrl?.host() ?: "")
                    .port(baseHttpUrl?.port() ?: 0)
                    .build()
            } else if ("guotai" == headerValue) {
                val baseURL = ConstantUtils.BASE_URL_GUOTAI

                 // Missing preference values become empty strings, so the query parameters below
                 // are sent with empty values rather than omitted.
                 var token = SPUtils.getString(ConstantUtils.SP_TOKEN)
                 var mDeviceID = SPUtils.getString(ConstantUtils.SP_AuthDeviceId)
                 var userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)


                if(TextUtils.isEmpty(token)){
                    token = ""
                }

                if(TextUtils.isEmpty(mDeviceID)){
                    mDeviceID = ""
                }

                if(TextUtils.isEmpty(userId)){
                    userId = ""
                }


                val baseHttpUrl = HttpUrl.parse(baseURL)
                var newSegmentList: List<String?>? = null
                if (baseHttpUrl != null) {
                    newSegmentList = baseHttpUrl.pathSegments()
                }
                val newBuilder = oldHttpUrl.newBuilder().encodedPath("/")
                if (newSegmentList != null) {
                    for (pathSegment in newSegmentList) {
                        newBuilder.addPathSegment(pathSegment)
                    }
                }
                for (pathSegment in oldHttpUrl.pathSegments()) {
                    newBuilder.addPathSegment(pathSegment)
                }
                // Besides the base-URL rewrite, this branch appends device and user identity as
                // query parameters, including the token; callback is always sent empty.
                httpUrl = newBuilder.scheme(baseHttpUrl?.scheme() ?: "")
                    .host(baseHttpUrl?.host() ?: "")
                    .port(baseHttpUrl?.port() ?: 0)
                    .addQueryParameter("deviceId",""+AppUtils.getAndroidID(Utils.getContext()))
                    .addQueryParameter("deviceType","1")
                    .addQueryParameter("authDeviceId",""+mDeviceID)
                    .addQueryParameter("userId", "" + userId)
                    .addQueryParameter("token", "" + token)
                    .addQueryParameter("callback","")
                    .build()
            } else if ("vdn" == headerValue) {
                // vdn and guotaiother follow the same path-prefix rewrite as base, differing only
                // in which ConstantUtils URL supplies scheme, host, port and leading segments.
                val baseURL = ConstantUtils.Play_VodVdnUrl
                val baseHttpUrl = HttpUrl.parse(baseURL)
                var newSegmentList: List<String?>? = null
                if (baseHttpUrl != null) {
                    newSegmentList = baseHttpUrl.pathSegments()
                }
                val newBuilder = oldHttpUrl.newBuilder().encodedPath("/")
                if (newSegmentList != null) {
                    for (pathSegment in newSegmentList) {
                        newBuilder.addPathSegment(pathSegment)
                    }
                }
                for (pathSegment in oldHttpUrl.pathSegments()) {
                    newBuilder.addPathSegment(pathSegment)
                }
                httpUrl = newBuilder.scheme(baseHttpUrl?.scheme() ?: "")
                    .host(baseHttpUrl?.host() ?: "")
                    .port(baseHttpUrl?.port() ?: 0)
                    .build()
            } else if ("httpotherurl" == headerValue) {
                // httpotherurl and the final else keep the request's own scheme, host and port and
                // re-add its decoded path segments, so apart from the removed urlname header the
                // target stays as the request had it.
                val newSegmentList: List<String?>? = oldHttpUrl.pathSegments()
                val newBuilder = oldHttpUrl.newBuilder().encodedPath("/")

                if (newSegmentList != null) {
                    for (pathSegment in newSegmentList) {
                        newBuilder.addPathSegment(pathSegment)
                    }
                }
                httpUrl = newBuilder.scheme(if (oldHttpUrl!!.scheme() != null) oldHttpUrl.scheme()!! else "")
                    .host(if (oldHttpUrl!!.host() != null) oldHttpUrl.host() as String else "")
                    .port(oldHttpUrl.port())
                    .build()
            }


            else if ("guotaiother" == headerValue) {
                val baseURL = ConstantUtils.BASE_URL_GUOTAI_SEARCH
                val baseHttpUrl = HttpUrl.parse(baseURL)
                var newSegmentList: List<String?>? = null
                if (baseHttpUrl != null) {
                    newSegmentList = baseHttpUrl.pathSegments()
                }
                val newBuilder = oldHttpUrl.newBuilder().encodedPath("/")
                if (newSegmentList != null) {
                    for (pathSegment in newSegmentList) {
                        newBuilder.addPathSegment(pathSegment)
                    }
                }
                for (pathSegment in oldHttpUrl.pathSegments()) {
                    newBuilder.addPathSegment(pathSegment)
                }
                httpUrl = newBuilder.scheme(baseHttpUrl?.scheme() ?: "")
                    .host(baseHttpUrl?.host() ?: "")
                    .port(baseHttpUrl?.port() ?: 0)
                    .build()
            } else {
                val newSegmentList: List<String?>? = oldHttpUrl.pathSegments()
                val newBuilder = oldHttpUrl.newBuilder().encodedPath("/")
                if (newSegmentList != null) {
                    for (pathSegment in newSegmentList) {
                        newBuilder.addPathSegment(pathSegment)
                    }
                }
                httpUrl = newBuilder.scheme(if (oldHttpUrl!!.scheme() != null) oldHttpUrl.scheme()!! else "")
                    .host(if (oldHttpUrl!!.host() != null) oldHttpUrl.host() as String else "")
                    .port(oldHttpUrl.port())
                    .build()
            }

            // 日志中不输出token参数
            MyLogger.e("Url","intercept: " + httpUrl.newBuilder().removeAllQueryParameters("token").build())
            // builder2 already lacks the urlname header and takes the rewritten URL here; the
            // token-free copy above is used for logging only.
            request = builder2.url(httpUrl).build()
            return chain.proceed(request)
        }
        return chain.proceed(request)
    }

    companion object {
        /**
         * These are compared with == against request.method(), which checks string content in
         * Kotlin, so they must match OkHttp's upper-case method names.
         */
        private val GET = "GET"
        private val POST = "POST"
    }
}
