/*
 * Sends the app's account-related HTTP calls through shared, lazily built OkHttp clients and
 * reports each outcome to one HandlerListener as an Android Message. In that Message, what is the
 * caller's request code, arg1 is SUCCESS or ERROR, and obj is a Gson-parsed object, image bytes or
 * an error text. Public request methods build a GET, form, encrypted form or multipart request
 * against the auth base URL and enqueue it with a callback that turns the response into a Message.
 * A verifycode value saved from successful form responses is read back from SPUtils and sent as a
 * Cookie on later calls. A reg-code saved by the captcha fetch is sent the same way when auth is
 * 2.
 */
package com.km.kmbaselib.business.network.newa;

import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.aliyun.atm.spm.ext.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.km.kmbaselib.business.network.newutlis.NewAESUtil;
import com.km.kmbaselib.business.network.newutlis.NewRSAUtil;
import com.km.kmbaselib.business.network.newutlis.NewSHAUtil;
import com.km.kmbaselib.http.interceptor.FlipperInterceptor;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.utils.MyLogger;
import com.km.kmbaselib.utils.SPUtils;
import com.km.kmbaselib.utils.newutlis.AppUtils;
import com.km.kmbaselib.utils.newutlis.NewGlobalUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.yhao.floatwindow.utils.L;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 */
@NBSInstrumented
public class NewApiRequests {
    /**
     * These values travel in Message.arg1; the callbacks in this class set only SUCCESS or ERROR.
     */
    public static final int SUCCESS = 1;    //操作成功
    public static final int ERROR = -1;     //错误码
    public static final int FAIL = -2;      //操作失败
    /**
     * Shared by all instances and built on first use by getOkHttpClient; assigning it directly
     * skips the timeouts and interceptors set there.
     */
    public static OkHttpClient okHttpClient;
    public static OkHttpClient okHttpClientNoLogger;
    /**
     * Receives every result; when null, the request methods return at once and nothing is sent.
     */
    private HandlerListener mListener;

    public NewApiRequests(HandlerListener listener) {
        this.mListener = listener;
    }

    private boolean checkCallback() {
        return mListener != null;
    }


    /**
     * Builds the client once with 30-second connect, write and read timeouts. HeaderInterceptor is
     * added before the logging interceptor, so logged requests already carry the added headers.
     * The builder then passes through an interceptor hook and an instrumentation wrapper before
     * being stored. Later calls return the stored client, so settings such as the log level are
     * fixed at first use.
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(getHttpLogger());

            //接入Flipper拦截器
            OkHttpClient.Builder builder1 = FlipperInterceptor.INSTANCE.initFlipperInterceptor(builder);
            if (builder1 instanceof OkHttpClient.Builder) {
                okHttpClient = NBSOkHttp3Instrumentation.builderInit(builder1);
            } else {
                okHttpClient = builder1.build();
            }
        }
        return okHttpClient;
    }

    /**
     * Sends a GET to the auth base URL with url appended as-is, so url needs no leading slash. The
     * stored verifycode, if any, goes in a Cookie header. The result is handled by
     * ApiResponseSuccess00.
     */
    public void getSuccessRequest(final Type type, String url, final int what) {
        if (!checkCallback()) return;
        // When offline, the listener receives ERROR with the given what and no request is made;
        // the form methods below follow the same rule.
        if (!FunctionUtils.checkNetworkInfo()) {
            //网络不可用
            if (mListener != null) {
                Message msg = packageMsg(what, ERROR, "网络不可用");
                mListener.sendMessage(msg);
            }
            return;
        }
        final String baseUrl = ConstantUtils.INSTANCE.getBase_AUTH_URL() + url;
        Request.Builder builder = new Request.Builder().url(baseUrl);
        String verifyCode = SPUtils.INSTANCE.getString(ConstantUtils.INSTANCE.getSP_VERIFYCODE_KEY());
        if (NewGlobalUtil.notIsEmpty(verifyCode)) {
            builder.addHeader("Cookie", "verifycode=" + verifyCode);
        }
        Call call = getOkHttpClient().newCall(builder.build());
        call.enqueue(new ApiResponseSuccess00(type, what, baseUrl));
    }

    /**
     * Builds a second cached client with the same timeouts and interceptor chain as
     * getOkHttpClient; alterFace sends its upload through it.
     */
    public static OkHttpClient getOkHttpClientNoLogger() {
        if (okHttpClientNoLogger == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(getHttpLogger());

            //接入Flipper拦截器
            OkHttpClient.Builder builder1 = FlipperInterceptor.INSTANCE.initFlipperInterceptor(builder);
            if (builder1 instanceof OkHttpClient.Builder) {
                okHttpClientNoLogger = NBSOkHttp3Instrumentation.builderInit(builder1);
            } else {
                okHttpClientNoLogger = builder1.build();
            }
        }
        return okHttpClientNoLogger;
    }

    /**
     * 打包发送到Handler中的数据
     */
    private Message packageMsg(int what, int arg1, Object obj) {
        // Receivers must cast obj according to arg1: on SUCCESS it holds the parsed object or
        // bytes, on ERROR a text.
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        return msg;
    }


    /**
     * 获取随机字符串
     */
    private String getRandomString() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();

    }

    /**
     * 获取请求实体的JSON字符串
     */

    public static String getReqBody(HashMap<String, Object> reqMap) {
        // Null values become empty strings, and a key whose put throws JSONException is logged and
        // left out. For example, {name=null, age=3} gives {"name":"","age":3}, with keys in the
        // map's iteration order.
        JSONObject jsonObject = new JSONObject();
        for (String key : reqMap.keySet()) {
            try {
                jsonObject.put(key, reqMap.get(key) == null ? "" : reqMap.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    /**
     * 获取路径拼接参数
     */
    private String getUrlParamsByMap(Map<String, Object> map) {
        // Keys and values are joined raw, without URL encoding, and the trailing & is cut. For
        // example, {a=1, b=x} gives a=1&b=x; a null or empty map gives an empty string.
        if (map == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue());
            sb.append("&");
        }
        String s = sb.toString();
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * 获取data加密数据
     */
    private String getEncryptData(TreeMap<String, Object> map) {
        // The TreeMap sorts keys, so the same parameters always give the same string. For example,
        // {ts=100, a=x, nonce=n} gives a=x&nonce=n&ts=100 once deleteCharAt drops the trailing &.
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue().toString());
            sb.append("&");
        }
        return sb.deleteCharAt(sb.length() - 1).toString();
    }

    /**
     * 发送POST表单请求
     */
    public void postSuccessRequest(final Type type, String url, HashMap<String, Object> reqMap, final int what) {
        // Builds a url-encoded form in which null values are sent as empty strings; a null map
        // sends an empty form. The relative url is set as the request tag. ApiResponseSuccess
        // saves any verifycode header from a 200 response.
        if (!checkCallback()) return;

        if (!FunctionUtils.checkNetworkInfo()) {
            //网络不可用
            if (mListener != null) {
                Message msg = packageMsg(what, ERROR, "网络不可用");
                mListener.sendMessage(msg);
            }
            return;
        }

        final String baseUrl = ConstantUtils.INSTANCE.getBase_AUTH_URL() + url;
        Request.Builder builder = new Request.Builder().url(baseUrl);
        FormBody.Builder builder1 = new FormBody.Builder();
        if (reqMap != null) {
            for (Map.Entry<String, Object> entry : reqMap.entrySet()) {
                String param = entry.getValue() != null ? entry.getValue().toString() : "";
                builder1.add(entry.getKey(), param);
            }
        }
        builder.method("POST", builder1.build());
        builder.tag(url);
        Request request = builder.build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new ApiResponseSuccess(type, what, baseUrl));
    }

    /**
     * 发送加密的POST表单请求，自动附加nonce和ts参数
     */
    public void postSuccessRequestEncrypt(final Type type, String url, TreeMap<String, Object> treeMap, final int what) {
        if (!checkCallback()) return;

        if (!FunctionUtils.checkNetworkInfo()) {
            //网络不可用
            if (mListener != null) {
                Message msg = packageMsg(what, ERROR, "网络不可用");
                mListener.sendMessage(msg);
            }
            return;
        }

        // Adds a nonce and a timestamp in seconds to the caller's own map, so the caller sees both
        // keys afterwards.
        Long ts = System.currentTimeMillis() / 1000;
        treeMap.put("nonce", NewCommonUtil.getGUID(16));
        treeMap.put("ts", ts);

        // The lowercased copy of every value feeds only the SHA-512 digest; the form fields are
        // encrypted from the original-case values. For example, a=AbC with ts 1700 gives the
        // digest input a=abc&nonce=...&ts=1700.
        TreeMap<String, Object> treeMap01 = new TreeMap<>();
        for (String key : treeMap.keySet()) {
            treeMap01.put(key, treeMap.get(key).toString().toLowerCase());
        }

        final String baseUrl = ConstantUtils.INSTANCE.getBase_AUTH_URL() + url;
        final Request.Builder builder = new Request.Builder().url(baseUrl);
        FormBody.Builder builder1 = new FormBody.Builder();
        encryptionData(builder1, treeMap, treeMap01);
        builder.method("POST", builder1.build());
        builder.tag(url);
        Request request = builder.build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new ApiResponseSuccess(type, what, baseUrl));
    }

    /**
     * 发送POST表单请求，auth为1时携带verifycode，为2时携带reg-code
     */
    public void postSuccessRequest(final Type type, String url, HashMap<String, Object> reqMap, int auth, final int what) {
        if (!checkCallback()) return;

        if (!FunctionUtils.checkNetworkInfo()) {
            //网络不可用
            if (mListener != null) {
                Message msg = packageMsg(what, ERROR, "网络不可用");
                mListener.sendMessage(msg);
            }
            return;
        }

        final String baseUrl = ConstantUtils.INSTANCE.getBase_AUTH_URL() + url;
        Request.Builder builder = new Request.Builder().url(baseUrl);
        FormBody.Builder builder1 = new FormBody.Builder();
        if (reqMap != null) {
            for (Map.Entry<String, Object> entry : reqMap.entrySet()) {
                String param = entry.getValue() != null ? entry.getValue().toString() : "";
                builder1.add(entry.getKey(), param);
            }
        }
        builder.method("POST", builder1.build());
        builder.tag(url);
        // auth 1 sends the verifycode saved from earlier responses, and auth 2 sends the reg-code
        // saved by getPicCodeInfo. Any other value, or an empty stored value, adds no Cookie.
        if (auth == 1) {
            String verifyCode = SPUtils.INSTANCE.getString(ConstantUtils.INSTANCE.getSP_VERIFYCODE_KEY());
            if (NewGlobalUtil.notIsEmpty(verifyCode)) {
                builder.addHeader("Cookie", "verifycode=" + verifyCode);
            }
        } else if (auth == 2) {
            String sp_regCode_key = SPUtils.INSTANCE.getString(ConstantUtils.INSTANCE.getSP_regCode_key());
            if (NewGlobalUtil.notIsEmpty(sp_regCode_key)) {
                builder.addHeader("Cookie", "reg-code=" + sp_regCode_key);
            }
        }
        Request request = builder.build();
        Call call = getOkHttpClient().newCall(request);
        call.enqueue(new ApiResponseSuccess(type, what, baseUrl));
    }


    /**
     * 获取图形验证码：图片字节以1003交给监听者，响应头里的reg-code留给发送短信时（auth为2）带上
     */
    public void getPicCodeInfo() {
        if (!checkCallback()) return;
        // The timestamp in seconds changes the URL every second. Every outcome of this call
        // reaches the listener with what 1003, and no connectivity check is made first.
        String baseUrl = ConstantUtils.INSTANCE.getBase_AUTH_URL() + "openapi/v2/user/captcha/pic?timestamp=" + (System.currentTimeMillis() / 1000);
        Call call = getOkHttpClient().newCall(new Request.Builder().url(baseUrl).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mListener.sendMessage(packageMsg(1003, ERROR, "服务不可用"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes;
                try {
                    // bytes() reads and closes the body; a read failure sends ERROR before the
                    // status is checked.
                    bytes = response.body().bytes();
                } catch (IOException e) {
                    mListener.sendMessage(packageMsg(1003, ERROR, "服务不可用"));
                    return;
                }
                if (response.code() != 200) {
                    mListener.sendMessage(packageMsg(1003, ERROR, "服务异常"));
                    return;
                }
                // The reg-code is saved only on a 200 and only when non-empty, so a missing header
                // keeps the previous reg-code.
                String regCode = response.header("reg-code");
                if (NewGlobalUtil.notIsEmpty(regCode)) {
                    SPUtils.INSTANCE.save(ConstantUtils.INSTANCE.getSP_regCode_key(), regCode);
                }
                mListener.sendMessage(packageMsg(1003, SUCCESS, bytes));
            }
        });
    }

    /**
     * 修改头像接口
     *
     * @param url  头像图片文件路径
     * @param type 返回数据类型
     */
    public void alterFace(String url, final Type type) {
        if (!checkCallback()) return;
        // Here url is a local image file path, not an endpoint. The multipart form carries appid,
        // type F and the image as the part named file.
        String baseUrl = ConstantUtils.INSTANCE.getBase_AUTH_URL() + NewIpandaApi.ALTER_NAME_AND_FACE + "?timestamp=" + (System.currentTimeMillis() / 1000);
        String verifyCode = SPUtils.INSTANCE.getString(ConstantUtils.INSTANCE.getSP_VERIFYCODE_KEY());
        File file = new File(url);
        //构建body
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        RequestBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("appid", ConstantUtils.INSTANCE.getANDROID_APP_ID())
                .addFormDataPart("type", "F")
                .addFormDataPart("file", file.getName(), fileBody)
                .build();

        Request.Builder requestBuilder = new Request.Builder().url(baseUrl).post(multipartBody);
        if (NewGlobalUtil.notIsEmpty(verifyCode)) {
            requestBuilder.addHeader("Cookie", "verifycode=" + verifyCode);
        }
        Request request = requestBuilder.build();
        Call call = getOkHttpClientNoLogger().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = packageMsg(NewIpandaApi.CODE_ALTER_FACE_ERROR, ERROR, "修改头像失败");
                mListener.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String result = response.body().string();
                    Gson gson = new GsonBuilder().create();
                    // Only status 200 parses the body into type and sends CODE_ALTER_FACE_SUCCESS.
                    // Other statuses, and any exception including a parse error, send
                    // CODE_ALTER_FACE_ERROR.
                    if (response.code() == 200) {
                        Message msg = packageMsg(NewIpandaApi.CODE_ALTER_FACE_SUCCESS, SUCCESS, gson.fromJson(result, type));
                        mListener.sendMessage(msg);
                        return;
                    } else {
                        Message msg = null;
                        try {
                            msg = packageMsg(NewIpandaApi.CODE_ALTER_FACE_ERROR, ERROR, "修改头像失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                            L.e("|| error = " + e.toString(), e);
                            msg = packageMsg(NewIpandaApi.CODE_ALTER_FACE_ERROR, ERROR, response.code() + "");
                        } finally {
                            if (msg != null) {
                                mListener.sendMessage(msg);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = packageMsg(NewIpandaApi.CODE_ALTER_FACE_ERROR, ERROR, "服务不可用");
                    mListener.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 加密请求参数并写入表单：nonce用RSA加密，其余参数以nonce为密钥AES加密，
     * 另附加参数摘要encryptdata（SHA-512）
     */
    private void encryptionData(FormBody.Builder builder, TreeMap<String, Object> reqMap, TreeMap<String, Object> reqMap01) {
        try {
            // The digest is taken over the sorted lowercase copy, while the fields below come from
            // the original map. If any step throws, the exception is logged and the form keeps
            // only the fields added so far, possibly none.
            String dataValue = getEncryptData(reqMap01);
            String encryptdata = NewSHAUtil.sha(dataValue, "sha-512");
            MyLogger.INSTANCE.e("aaaa加密后-encryptdata：" + encryptdata);

            // Without a nonce nothing is added, not even encryptdata, and the request goes out
            // with an empty form.
            if (AppUtils.notIsEmpty(reqMap.get("nonce"))) {
                String nonceValue = reqMap.get("nonce").toString();
                for (String key : reqMap.keySet()) {
                    String key_value_final = "";
                    if (key.equals("nonce")) {
                        // Only the nonce is RSA-encrypted and then Base64-encoded. Every other
                        // value, ts included, is trimmed and AES-encrypted with the plain nonce as
                        // the key.
                        byte[] rsa = NewRSAUtil.rsa(nonceValue.trim().getBytes(), 0);
                        String nonseBase64Str = Base64.encodeToString(rsa, Base64.DEFAULT);
                        key_value_final = nonseBase64Str;
                    } else {
                        String encryptValue = reqMap.get(key).toString();
                        String value = NewAESUtil.encrypt(encryptValue.trim(), nonceValue);
                        key_value_final = value;
                    }

                    // Field names stay in plain text in TreeMap key order; only the values are
                    // transformed, and trim removes Base64 line breaks at the ends.
                    builder.add(key, key_value_final.trim());
                    Log.e("aaaa", key + "    " + key_value_final);
                }
                // encryptdata is added after all the other fields.
                builder.add("encryptdata", encryptdata.trim());
                Log.e("aaaa", "encryptdata" + "  " + encryptdata.trim());
            }
        } catch (Exception e) {
            MyLogger.INSTANCE.e("data encryption error", e.getMessage());
        }
    }

    //按配置决定是否输出请求日志
    private static HttpLoggingInterceptor getHttpLogger() {
        // The level is read once per client build, so changing the setting later does not affect
        // clients that are already cached.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        if (ConstantUtils.INSTANCE.isHttpLog()) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return loggingInterceptor;
    }

    /**
     * 添加Header
     */
    static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // This runs on every request of both clients. addHeader appends rather than replaces,
            // so a request that already set one of these names carries both values. The device id
            // and client IP are looked up again for each request.
            Request originRequest = chain.request();
            Request request = originRequest.newBuilder()
                    //http header 必须为ASCII码
                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeader("Accept-Encoding", "deflate")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Accept", "*/*")
                    .addHeader("x-cv-version", "v2")
                    .addHeader("x-cv-device-id", NewDeviceUtil.getUniqueDeviceId())
                    .addHeader("x-cv-client-ip", NewCommonUtil.getIPAddress(true))
                    .build();
            return chain.proceed(request);
        }
    }


    /**
     * 请求回调，成功时保存响应头中的verifycode
     */
    private class ApiResponseSuccess implements Callback {
        /**
         * The request code, echoed back as Message.what for every reported outcome of this call.
         */
        int what;
        String url;
        Type type;


        public ApiResponseSuccess(Type type, int what, String url) {
            this.what = what;
            this.type = type;
            this.url = url;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            //服务不可用
            if (!e.toString().contains("Canceled") && !e.toString().contains("closed")) {
                Message msg = packageMsg(what, ERROR, "服务不可用");
                mListener.sendMessage(msg);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // If this read throws an IOException, ERROR is sent and parsing is skipped.
            final String resultJson;
            try {
                resultJson = response.body().string();
            } catch (IOException e) {
                mListener.sendMessage(packageMsg(what, ERROR, "服务不可用"));
                return;
            }
            Gson gson = new GsonBuilder().create();
            try {
                // Only 200 counts as success; any other status, other 2xx codes included, is
                // reported as ERROR with 服务异常.
                if (response.code() == 200) {
                    Headers headers = response.headers();
                    // Every header whose name contains verifycode is stored, and the last match
                    // wins. For example, a header verifycode: abc makes later requests send Cookie
                    // verifycode=abc. Names are matched case-sensitively, as received.
                    for (int i = 0; i < headers.size(); i++) {
                        if (headers.name(i).contains("verifycode")) {
                            String verifyCode = headers.value(i);
                            SPUtils.INSTANCE.save(ConstantUtils.INSTANCE.getSP_VERIFYCODE_KEY(), verifyCode);
                        }
                    }
                    // Gson returns null for an empty body, so SUCCESS can arrive with a null obj.
                    Message msg = packageMsg(what, SUCCESS, gson.fromJson(resultJson, type));
                    mListener.sendMessage(msg);
                } else {
                    Message msg = null;
                    try {
                        msg = packageMsg(what, ERROR, "服务异常");
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("|| error = " + e.toString(), e.getMessage());
                        msg = packageMsg(what, ERROR, response.code() + "");
                    } finally {
                        if (msg != null) {
                            mListener.sendMessage(msg);
                        }
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Message msg = packageMsg(what, ERROR, "服务不可用");
                mListener.sendMessage(msg);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Message msg = packageMsg(what, ERROR, "Json解析错误");
                mListener.sendMessage(msg);
            }
        }
    }

    /**
     * 请求回调
     */
    private class ApiResponseSuccess00 implements Callback {
        /**
         * The flow matches ApiResponseSuccess except that a 200 response does not update the
         * stored verifycode; getSuccessRequest uses this callback for its GETs.
         */
        int what;
        String url;
        Type type;


        public ApiResponseSuccess00(Type type, int what, String url) {
            this.what = what;
            this.type = type;
            this.url = url;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            //服务不可用
            if (!e.toString().contains("Canceled") && !e.toString().contains("closed")) {
                Message msg = packageMsg(what, ERROR, "服务不可用");
                mListener.sendMessage(msg);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            final String resultJson;
            try {
                resultJson = response.body().string();
            } catch (IOException e) {
                mListener.sendMessage(packageMsg(what, ERROR, "服务不可用"));
                return;
            }
            Gson gson = new GsonBuilder().create();
            try {
                if (response.code() == 200) {
                    Message msg = packageMsg(what, SUCCESS, gson.fromJson(resultJson, type));
                    mListener.sendMessage(msg);
                } else {
                    Message msg = null;
                    try {
                        msg = packageMsg(what, ERROR, "服务异常");
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("|| error = " + e.toString(), e.getMessage());
                        msg = packageMsg(what, ERROR, response.code() + "");
                    } finally {
                        if (msg != null) {
                            mListener.sendMessage(msg);
                        }
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Message msg = packageMsg(what, ERROR, "服务不可用");
                mListener.sendMessage(msg);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Message msg = packageMsg(what, ERROR, "Json解析错误");
                mListener.sendMessage(msg);
            }
        }
    }
}
