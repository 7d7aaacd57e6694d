/*
 * Parses an HTTP response body as one JSON object of type T and reports it to subclass callbacks.
 * onResponse fills the inherited responseContent and data, or the two-argument overload sets them
 * directly. notifyHandler then chooses onSuccess or onFailure, handing failures the inherited
 * exception and response string.
 */
package cntv.sdk.player.http.listener;

import cntv.sdk.player.http.GenericsUtil;
import cntv.sdk.player.http.Notify;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonHttpListener<T> extends HttpListener implements Notify.Observer {
    private Class<T> clazz ;


    /**
     * 加载成功的数据
     */
    private T data;

    public JsonHttpListener() {
        // T is resolved from the runtime subclass, so instances are anonymous subclasses that name
        // a concrete type.
        clazz = (Class) GenericsUtil.getSuperClassGenricType(getClass());
    }

    public abstract void onSuccess(T result);
    public abstract void onFailure(Exception ex, String responseString);

    public void onResponse(Object responseContent, T data) {
        this.responseContent = responseContent;
        this.data = data;
    }

    @Override
    public void onResponse(Call call, Response response, ResponseBody body) throws IOException {
        responseContent = body.string();
        // If Gson yields null, data stays null, and notifyHandler turns that into a failure.
        data = new Gson().fromJson((String)responseContent, clazz);
    }

    @Override
    public void notifyHandler(int msgId) {
        switch (msgId)
        {
            // onSuccess is reached only with non-null data, so callers may use result without a
            // null check. A null value falls through to default.
            case 111:{
                if(data != null){
                    onSuccess(data);
                    break;
                }
            }
            default:{
                onFailure(exception, getResponseString());
                break;
            }
        }
    }

}
