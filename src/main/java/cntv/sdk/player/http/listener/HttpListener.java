/*
 * Handles the outcome of one OkHttp request: it stores the call, the response and any exception,
 * then tells an Android Handler the result as message 111 on success or 222 on failure, with
 * itself as the message object. onResponse sends non-2xx responses, missing bodies, I/O errors and
 * other exceptions from the subclass body hook into the failure path. It posts success only after
 * that hook returns normally. The receiver reads the stored state back through the URLAnswer
 * getters, where getCode turns the recorded exception type into an error code.
 */
package cntv.sdk.player.http.listener;

import android.os.Handler;
import android.os.Message;

import cntv.sdk.player.http.NoSuccessfulException;
import cntv.sdk.player.http.NullResponseBodyException;
import cntv.sdk.player.http.URLAnswer;
import cntv.sdk.player.http.URLErrorCode;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

/**
 * http请求回调，用于实现对请求回调信息解析、包装
 */
public abstract class HttpListener implements Callback, URLAnswer {

    /*错误码*/
    Exception exception;//错误信息
    /**
     * Set on both the failure and the response path; getUrl reads the request from it.
     */
    Call call;//okhttp3进行的http请请求封装体
    /**
     * Stored only by onResponse, so it stays null after a transport failure; getCode and getSipCip
     * depend on it.
     */
    Response response;//okhttp3进行的http响应封装体
    /**
     * Read as either byte[] or String; any other value, including null, makes both getters return
     * empty content.
     */
    Object responseContent;//响应内容
    /*辅助信息*/
    private boolean isSuccessful = false;
    public Handler mHandler;

    /**
     * Records the failure and posts message 222; without a handler the failure is stored but
     * nobody is told.
     */
    private void onFail(Call call, Exception e) {
        this.call = call;
        exception = e;
        if (null != mHandler) {
            Message msg = mHandler.obtainMessage(222, this);
            msg.sendToTarget();
        }
    }

    /**
     * Returns this so it can be chained when the listener is created; the handler must be set
     * before OkHttp calls back, because both outcomes post to it.
     */
    public HttpListener build(Handler handler){
        this.mHandler = handler;
        return this;
    }

    /**
     * http请求失败的错误码（要根据具体的异常进行错误码分析）
     */
    @Override
    public URLErrorCode getCode() {
        return getCode(null);
    }

    /**
     * http请求失败的错误码（要根据具体的异常进行错误码分析）
     *
     * @param default_code 错误码的初始对象
     */
    @Override
    public URLErrorCode getCode(URLErrorCode default_code) {
        if (null == default_code)
            default_code = new URLErrorCode();

        // SocketTimeoutException is itself an InterruptedIOException, so all three types map to
        // the timeout code; UnknownHostException matches none of them and reaches its own check
        // below.
        if (exception instanceof SocketTimeoutException || exception instanceof InterruptedIOException || exception instanceof SocketException)
            return default_code.getSocketTimeoutExceptionCode(this, exception);

        if (exception instanceof JSONException || exception instanceof JsonSyntaxException)
            return default_code.getJSONExceptionCode(this, exception);

        if (exception instanceof UnknownHostException)
            return default_code.getUnknownHostExceptionCode(this, exception);

        // The HTTP status code is used only when a response was stored; a NoSuccessfulException
        // without one falls through to the unknown-exception code.
        if (null != response && exception instanceof NoSuccessfulException)
            return default_code.getResponseCode(this, response);

        // With no recorded exception, for example when asked after a success, the result is the
        // generic unknown-error code.
        if (null != exception)
            return default_code.getUnknownExceptionCode(this, exception);
        else
            return default_code.getUnknownErrorCode(this);
    }

    /**
     * http响应成功的二进制信息
     */
    @Override
    public byte[] getResponseBytes() {
        // A String is encoded with the platform default charset; any other content yields an empty
        // array, not null.
        return responseContent instanceof byte[] ? (byte[]) responseContent : (responseContent instanceof String ? ((String) responseContent).getBytes() : new byte[0]);
    }

    /**
     * http响应成功的文本字符串信息
     */
    @Override
    public String getResponseString() {
        // Bytes are decoded with the platform default charset.
        return responseContent instanceof byte[] ? new String((byte[]) responseContent) : (responseContent instanceof String ? (String) responseContent : "");
    }

    @Override
    public String[] getSipCip() {
        // Returns null when no response was stored; if either CDN header is absent, both entries
        // become "NV" so callers never see just one of them.
        if (response != null && response.headers() != null) {
            String[] sipCip = new String[2];
            sipCip[0] = response.headers().get("cdnsip");
            sipCip[1] = response.headers().get("cdncip");
            if (sipCip[0] == null || sipCip[1] == null) {
                sipCip[0] = "NV";
                sipCip[1] = "NV";
            }
            return sipCip;
        }
        return null;
    }

    /**
     * 获取http请求的url地址
     */
    @Override
    public HttpUrl getUrl() {
        // Any failure here, such as a null call before a callback arrives, falls back to a
        // localhost URL, so callers always get a non-null HttpUrl.
        try {
            return call.request().url();
        }catch (Exception e){
            return HttpUrl.get("http://localhost/");
        }
    }

    /**
     * 是否启用了缓存
     */
    @Override
    public boolean isFromCache() {
        return false;
    }

    /**
     * NoSuccessfulException is ruled out first; after that, any IOException, including timeouts
     * and unknown hosts, counts as a network error, and parse errors and every other type return
     * false.
     */
    public boolean isHttpNetWorkException(Exception e) {
        if (e instanceof NoSuccessfulException) {
            return false;
        }
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException
                || e instanceof SocketException || e instanceof IOException) {
            return true;
        }
        if (e instanceof JSONException || e instanceof JSONException || e instanceof JsonSyntaxException) {
            return false;
        }
        if (e instanceof UnknownHostException) {
            return true;
        }
        return false;
    }

    /**
     * http请求成功标记
     */
    @Override
    public boolean isSuccessful() {
        return isSuccessful;
    }

    /**
     * http请求失败(OkHttp3内部的结果回调)
     *
     * @param call okhttp3标记的请求体
     * @param e    请求出现的异常
     */
    @Override
    public void onFailure(Call call, IOException e) {
        onFail(call, e);
    }

    /**
     * 响应数据结果json解析异常
     *
     * @param call okhttp3标记的请求体
     * @param e    json解析过程出现的异常
     */
    public void onJsonParseFail(Call call, Exception e) {
        onFail(call, e);
    }

    /**
     * http请求成功(OkHttp3内部的结果回调)
     *
     * @param call     okhttp3标记的请求体
     * @param response http请求响应的数据
     */
    @Override
    public void onResponse(Call call, Response response) {
        this.call = call;
        this.response = response;

        // A non-2xx body is never read, so the response is closed here but kept in the field;
        // getCode then reports its HTTP status through the NoSuccessfulException branch.
        if (!response.isSuccessful()) {
            response.close();
            onFailure(call, new NoSuccessfulException());

        } else {
            ResponseBody body = response.body();

            if (null != body) {
                try {
                    // The subclass reads the body. An IOException it throws is reported as a
                    // transport failure and any other exception as a parse failure; both return
                    // before success is posted.
                    onResponse(call, response, body);

                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } catch (Exception e) {
                    onJsonParseFail(call, e);
                    return;
                }

                // The success flag is set only when a handler is present, so without one
                // isSuccessful stays false even after a good response.
                if(null != mHandler) {
                    isSuccessful = true;
                    Message msgSuccess = mHandler.obtainMessage(111, this);
                    msgSuccess.sendToTarget();
                }

            } else {
                // A 2xx response with no body is still a failure.
                onFailure(call, new NullResponseBodyException());
            }
        }
    }

    /**
     * Throwing IOException reports a network failure; any other exception reports a parse failure.
     */
    abstract void onResponse(Call call, Response response, ResponseBody body) throws IOException;

}
