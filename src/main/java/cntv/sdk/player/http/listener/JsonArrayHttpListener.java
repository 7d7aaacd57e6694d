/*
 * Turns an HTTP response body into a list of T and reports the outcome to subclass callbacks.
 * onResponse reads the body, keeps the raw text in the inherited responseContent and parses it
 * with Gson into data. notifyHandler then picks onSuccess or onFailure, so data is only seen as
 * loaded if onResponse ran before the notification.
 */
package cntv.sdk.player.http.listener;

import cntv.sdk.player.http.GenericsUtil;
import cntv.sdk.player.http.Notify;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonArrayHttpListener <T> extends HttpListener implements Notify.Observer {
    private Class<T> clazz;

    /**
     * 加载成功的数据
     */
    protected List<T> data;

    public JsonArrayHttpListener() {
        // The element class comes from the runtime subclass through GenericsUtil, so the listener
        // is built as a subclass that names T, as the anonymous listeners elsewhere do.
        clazz = (Class) GenericsUtil.getSuperClassGenricType(getClass());
    }

    public abstract void onSuccess(List<T> result);
    public abstract void onFailure();

    @Override
    public void notifyHandler(int msgId) {
        switch (msgId)
        {
            // With message 111 and a parsed list, onSuccess runs. If data is null, the missing
            // break lets control fall into default, so onFailure runs instead.
            case 111:{
                if(data != null){
                    onSuccess(data);
                    break;
                }
            }
            default:{
                onFailure();
                break;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response, ResponseBody body) throws IOException {
        responseContent = body.string();
        // An empty array of clazz gives the array class Gson needs; for a T of SmallEpgBean this
        // is SmallEpgBean[].class.
        T[] array = new Gson().fromJson((String)responseContent, (Class<T[]>) Array.newInstance(clazz, 0).getClass());
        // A null parse result leaves data null, which notifyHandler reports as a failure.
        // Otherwise the array is copied into a resizable ArrayList.
        data = array == null ? null : new ArrayList<T>(Arrays.asList(array));
    }


}
