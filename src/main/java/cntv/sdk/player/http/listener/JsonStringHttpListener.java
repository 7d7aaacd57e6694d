/*
 * Passes the raw response body to onSuccess as a string, with no parsing. The text is kept both in
 * data and in the inherited responseContent. notifyHandler sends message 111 with a body to
 * onSuccess, and everything else to onFailure.
 */
package cntv.sdk.player.http.listener;

import cntv.sdk.player.http.Notify;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 *描述: 输出json字符串，不解析为bean
 */

public abstract class JsonStringHttpListener extends HttpListener implements Notify.Observer {
    private String data;

    public abstract void onSuccess(String result);
    public abstract void onFailure();
    @Override
    public void onResponse(Call call, Response response, ResponseBody body) throws IOException {
        data = body.string();
        responseContent = data;
    }
    @Override
    public void notifyHandler(int msgId) {
        switch (msgId)
        {
            // A null body falls through into default and calls onFailure.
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
}
