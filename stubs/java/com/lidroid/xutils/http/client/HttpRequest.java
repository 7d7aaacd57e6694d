// Stand-in for xUtils 2's HttpRequest (xUtils 2 is not served by Maven Central): only its method names are used.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}
