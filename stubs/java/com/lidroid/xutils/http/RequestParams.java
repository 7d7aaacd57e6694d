// Stand-in for xUtils 2's RequestParams (xUtils 2 is not served by Maven Central): the form fields of a request.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Only text fields are kept here; unlike xUtils, no files, headers or body entity can be added.
 */
public class RequestParams {
    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    private final List<NameValuePair> queryParams = new ArrayList<NameValuePair>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(List<NameValuePair> params) {
        if (params != null) bodyParams.addAll(params);
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new BasicNameValuePair(name, value));
    }

    public List<NameValuePair> getBodyParams() {
        return bodyParams;
    }

    public List<NameValuePair> getQueryStringParams() {
        return queryParams;
    }
}
