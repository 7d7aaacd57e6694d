package cntv.sdk.player.http;

import okhttp3.HttpUrl;

/**
 * Read-only view of a finished URL request: its status code, body as bytes or text, final URL,
 * cache origin and success flag.
 */
public interface URLAnswer {
    URLErrorCode getCode();

    URLErrorCode getCode(URLErrorCode defaultCode);

    byte[] getResponseBytes();

    String getResponseString();

    String[] getSipCip();

    HttpUrl getUrl();

    boolean isFromCache();

    boolean isSuccessful();
}
