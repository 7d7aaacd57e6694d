/*
 * Maps failures to numeric string codes for video URL requests, overriding every get method of the
 * base class. Exceptions are grouped by type into 1001, 1003 or 1. The message is the exception's
 * simple class name and its message, joined by a colon. Parse failures use 4900 and carry the
 * start of the response body, and an unknown error uses 9999.
 */
package cntv.sdk.player.http;

import cntv.sdk.player.tool.StringUtils;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import okhttp3.Response;

public class VideoURLErrorCode extends URLErrorCode {
    /**
     * Returns a new instance on every call, so callers never share the mutable code and message.
     */
    public static VideoURLErrorCode get() {
        return new VideoURLErrorCode();
    }

    /**
     * SocketTimeoutException extends InterruptedIOException, so a timeout gives "1001".
     * UnknownHostException is neither type, so it reaches the second test and gives "1003".
     * Anything else gives "1".
     */
    private String getHttpExceptionCode(Exception e) {
        if (e instanceof InterruptedIOException || e instanceof SocketException) {
            return "1001";
        } else if (e instanceof UnknownHostException) {
            return "1003";
        } else {
            return "1";
        }
    }

    @Override
    public URLErrorCode getJSONExceptionCode(URLAnswer answer, Exception e) {
        setCode(4900);
        // The message is the response text passed through StringUtils.substringBegin with a limit
        // of 128.
        setMessage(StringUtils.substringBegin(answer.getResponseString(), 128));
        return this;
    }

    @Override
    public URLErrorCode getResponseCode(URLAnswer answer, Response response) {
        setCode(response.code());
        setMessage(response.message());
        return this;
    }

    @Override
    public URLErrorCode getSocketTimeoutExceptionCode(URLAnswer answer, Exception e) {
        setCode(getHttpExceptionCode(e));
        // For example, a SocketTimeoutException with message "timeout" gives code "1001" and
        // message "SocketTimeoutException:timeout".
        setMessage(e.getClass().getSimpleName() + ":" + e.getMessage());
        return this;
    }

    @Override
    public URLErrorCode getUnknownErrorCode(URLAnswer answer) {
        // A fixed code and fixed text, independent of the answer.
        setCode(9999);
        setMessage("未知错误");
        return this;
    }

    @Override
    public URLErrorCode getUnknownExceptionCode(URLAnswer answer, Exception e) {
        setCode(getHttpExceptionCode(e));
        setMessage(e.getClass().getSimpleName() + ":" + e.getMessage());
        return this;
    }

    @Override
    //域名错误异常
    public URLErrorCode getUnknownHostExceptionCode(URLAnswer answer, Exception e) {
        setCode(getHttpExceptionCode(e));
        setMessage(e.getClass().getSimpleName() + ":" + e.getMessage());
        return this;
    }
}
