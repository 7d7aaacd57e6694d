/*
 * Adds shared headers to every outgoing OkHttp request and can point it at a different server. It
 * copies the incoming request into a builder and adds version, platform, channel, timestamp,
 * package, device and token headers, mostly read from saved preferences. A "Domain-Name" header on
 * the request picks one of four configured base URLs. Only the scheme, host and port of the URL
 * are swapped; the path and the existing query are kept. The rebuilt request is logged and passed
 * on down the chain.
 */
package com.km.kmbaselib.http.interceptor

import android.text.TextUtils

import com.km.kmbaselib.business.network.newa.NewDeviceUtil
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class NewBaseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val builder = oldRequest.newBuilder()

        // May be null or empty; the token header is added further down only when it has content.
        val sp_token = SPUtils.getString(ConstantUtils.SP_TOKEN)
        // A missing value becomes "", so the emptiness check below falls through to the AndroidID
        // branch.
        val mRegistrationID = SPUtils.getString(ConstantUtils.SP_DeviceTOKEN) ?: ""

        //传递版本号
        builder.addHeader("version", "" + AppUtils.getVersionName(Utils.getContext()))
        //传递平台，安卓
        builder.addHeader("platform", "ANDROID")
        //渠道号
        builder.addHeader("channel", "" + SPUtils.getString(ConstantUtils.SP_APP_CHANNL))
        //添加统一参数 创建时间戳
        builder.addHeader("clientCreateTime", "" + System.currentTimeMillis())
        //包名
        builder.addHeader("packageName", "com.yinpin.AudioClip2")

        //加上设备信息
        if (!TextUtils.isEmpty(mRegistrationID)) {
            // The same identifier is sent under two header names.
            builder.addHeader("Device-Token", "" + mRegistrationID)
            builder.addHeader("deviceToken", "" + mRegistrationID)
        } else {
            // 没有保存的设备标识时使用 AndroidID
            val s = "" + AppUtils.getAndroidID(Utils.getContext())
            MyLogger.e("--mRegistrationID--", "" + s)
            //不为空
            if (!TextUtils.isEmpty(s)) {
                //保存一下
                SPUtils.save(ConstantUtils.SP_DeviceTOKEN, s)
                builder.addHeader("Device-Token", "" + s)
                builder.addHeader("deviceToken", "" + s)
            }
        }
        //加上token
        if (!TextUtils.isEmpty(sp_token)) {
            // The header name is the value of the SP_TOKEN constant itself, not a literal name.
            builder.addHeader(ConstantUtils.SP_TOKEN, "" + sp_token)
        }
        //单独传一个app的版本号
        builder.addHeader("App-Version", "" + AppUtils.getVersionName(Utils.getContext()))

        //请求接口头
        val maybeDomainName = oldRequest.headers("Domain-Name")
        //当前请求的url
        var url = oldRequest.url

        //当头信息不为空时才进行 拼接url的host
        if (maybeDomainName != null && maybeDomainName.size > 0) {
            val newBaseUrl: HttpUrl?

            var domainName: String? = maybeDomainName.get(0)
            if ("guotaiother" == domainName) {
                newBaseUrl = (ConstantUtils.BASE_URL_GUOTAI_SEARCH).toHttpUrlOrNull()
                // 重建新的HttUrl，修改需要修改的url部分
                val oldReq = url.newBuilder()
                        .scheme(newBaseUrl?.scheme ?: "")
                        .host(newBaseUrl?.host ?: "")
                        .port(newBaseUrl?.port ?: 0)
                        .build()

                //替换请求url
                url = oldReq
            }
            else if ("huiyuan_yinle" == domainName) {
                newBaseUrl = (ConstantUtils.HUIYUAN_MUSIC_BASE_URL).toHttpUrlOrNull()
                // 重建新的HttUrl，修改需要修改的url部分
                val oldReq = url.newBuilder()
                        .scheme(newBaseUrl?.scheme ?: "")
                        .host(newBaseUrl?.host ?: "")
                        .port(newBaseUrl?.port ?: 0)
                        .build()

                //替换请求url
                url = oldReq
            }
            else if ("huiyuan" == domainName) {
                newBaseUrl = (ConstantUtils.HUIYUAN_BASE_URL).toHttpUrlOrNull()
                // 重建新的HttUrl，修改需要修改的url部分
                val oldReq = url.newBuilder()
                        .scheme(newBaseUrl?.scheme ?: "")
                        .host(newBaseUrl?.host ?: "")
                        .port(newBaseUrl?.port ?: 0)
                        .build()
                //添加verifycode
                val vStr = SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY)
                // The verifycode header is added only when a saved code is present.
                if(vStr!!.isNotEmpty()){
                    builder.addHeader("verifycode",""+vStr)
                }
                //添加deviceNo
                builder.addHeader("deviceNo",""+ NewDeviceUtil.getUniqueDeviceId())

                //替换请求url
                url = oldReq
            }else if ("authlogin" == domainName) {
                // This branch also appends appid and a timestamp in whole seconds. For example,
                // 12345 ms becomes "12".
                newBaseUrl = (ConstantUtils.base_AUTH_URL).toHttpUrlOrNull()
                // 重建新的HttUrl，修改需要修改的url部分
                val oldReq = url.newBuilder()
                        .scheme(newBaseUrl?.scheme ?: "")
                        .host(newBaseUrl?.host ?: "")
                        .port(newBaseUrl?.port ?: 0)
                        .addQueryParameter("appid", ConstantUtils.ANDROID_APP_ID)
                        .addQueryParameter("timestamp",""+ System.currentTimeMillis()/1000)
                        .build()

                //添加verifycode
                val vStr = SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY)
                if(vStr!!.isNotEmpty()){
                    // For this domain the saved code travels as a Cookie header instead of a
                    // verifycode header.
                    builder.addHeader("Cookie","verifycode=$vStr")
                }

                //替换请求url
                url = oldReq
            }
        }


        MyLogger.e("Url", "intercept: $url")

        //重新build
        val newRequest = builder.url(url)
                .build()

        // The response comes from the next interceptor or the network, unchanged.
        return chain.proceed(newRequest)
    }

}
