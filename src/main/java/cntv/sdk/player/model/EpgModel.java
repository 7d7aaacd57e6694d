/*
 * Fetches EPG data over HTTP and reports each outcome to the caller's listener. Both methods build
 * a URL from CNPlayer's configured addresses and parse the reply with JsonHttpListener. They give
 * the listener a flag telling whether the result holds any entries. If the base URL, or for the
 * small EPG the sid, is empty, they only log and return, so the listener is never called.
 */
package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.bean.SmallEpgBean;
import cntv.sdk.player.bean.TimeShiftEpg;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.http.HttpUtils;
import cntv.sdk.player.http.listener.JsonHttpListener;
import cntv.sdk.player.model.interfaces.IEpgModel;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;

public class EpgModel implements IEpgModel {
    @Override
    public void getLimitTimes(String sid, final OnGetLimitTimeListener listener) {
        String baseUrl = CNPlayer.INSTANCE.getUrlData().getSmallEpgUrl();

        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(sid)) {
            LogUtils.i("Model", "小EPG请求地址为空");
            return;
        }

        // Example: sid "cctv1" requests the base URL followed by "/cctv1.json".
        String url = baseUrl + "/" + sid + ".json";
        LogUtils.i("Model", "小EPG请求地址:" + url);
        HttpUtils.exec(url, new JsonHttpListener<SmallEpgBean>() {
            @Override
            public void onSuccess(SmallEpgBean result) {
                // ok is true only for a non-null result with a non-empty ct list. The result is
                // passed on even when ok is false.
                boolean ok = false;
                if (result != null) {
                    if (result.getCt() != null && result.getCt().size() > 0) {
                        ok = true;
                    }
                }
                listener.onGetLimitTimes(ok, result);
            }

            @Override
            public void onFailure(Exception ex, String responseString) {
                // On failure the listener always gets false and a null result.
                listener.onGetLimitTimes(false, null);
            }
        });
    }

    @Override
    public void getTimeShiftEpgList(String ipId, final OnGetTimeShiftEpgListListener listener) {

        String url = CNPlayer.INSTANCE.getUrlData().getEpgUrl();
        if (TextUtils.isEmpty(url)) {
            LogUtils.i("Model", "EPG请求地址为空");
            return;
        }
        StringBuilder sb = new StringBuilder();
        // StringUtils.addParams prepares the base URL, and the channel id is then appended as the
        // c parameter.
        sb.append(StringUtils.addParams(url));
        sb.append("c=");
        sb.append(ipId);
        LogUtils.i("Model", "EPG请求地址 :" + sb.toString());

        HttpUtils.exec(sb.toString(), new JsonHttpListener<TimeShiftEpg>() {
            @Override
            public void onSuccess(TimeShiftEpg result) {
                // result cannot be null here, because JsonHttpListener calls onSuccess only with
                // non-null data.
                LogUtils.i("Model", result.toString());
                boolean ok = false;
                if (result.getEPG() != null && result.getEPG().size() > 0) {
                    ok = true;
                }
                // The listener also receives this HTTP listener object. ok is true only when the
                // EPG list has entries.
                listener.onGetTimeShiftEpgListFinish(ok, this, result);
            }

            @Override
            public void onFailure(Exception ex, String responseString) {
                listener.onGetTimeShiftEpgListFinish(false, this, null);
            }


        });
    }
}
