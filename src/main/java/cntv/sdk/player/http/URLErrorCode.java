/*
 * Mutable holder for a code and message string. Each get method overwrites both fields from an
 * exception, a response or a fixed value, then returns this same instance, so one object keeps
 * only the last result. The base versions store the exception's simple class name and message. For
 * a response they store the status as decimal text, so 404 "Not Found" gives code "404".
 */
package cntv.sdk.player.http;

import okhttp3.Response;

public class URLErrorCode {
    private String code;
    private String message;

    public URLErrorCode() {
    }

    public String getCode() {
        return code;
    }

    /**
     * The answer parameter is accepted so that subclasses can read the response; this version uses
     * only the exception.
     */
    public URLErrorCode getJSONExceptionCode(URLAnswer answer, Exception e) {
        code = e.getClass().getSimpleName();
        message = e.getMessage();
        return this;
    }

    public String getMessage() {
        return message;
    }

    public URLErrorCode getResponseCode(URLAnswer answer, Response response) {
        code = response.code() + "";
        message = response.message();
        return this;
    }

    public URLErrorCode getSocketTimeoutExceptionCode(URLAnswer answer, Exception e) {
        code = e.getClass().getSimpleName();
        message = e.getMessage();
        return this;
    }

    /**
     * Stores the fixed pair "Unknown" and "-".
     */
    public URLErrorCode getUnknownErrorCode(URLAnswer answer) {
        code = "Unknown";
        message = "-";
        return this;
    }

    public URLErrorCode getUnknownExceptionCode(URLAnswer answer, Exception e) {
        code = e.getClass().getSimpleName();
        message = e.getMessage();
        return this;
    }

    public URLErrorCode getUnknownHostExceptionCode(URLAnswer answer, Exception e) {
        code = e.getClass().getSimpleName();
        message = e.getMessage();
        return this;
    }

    /**
     * Converts to decimal text, so 4900 is stored as "4900".
     */
    public void setCode(int code) {
        this.code = code + "";
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "URLErrorCode{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
