/*
 * Declares the request for a live channel's VDN info. Its listener gets either the finished
 * result, or the URL, exception and raw JSON text when parsing fails.
 */
package cntv.sdk.player.model.interfaces;

import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.http.URLAnswer;

public interface ILiveModel {
    void getLiveVdnInfo(boolean isDrm, String channelId, int definition, String userId, String vToken, String playToken, String ip, GetLiveVdnInfoListener onGetLiveVdnInfoListener);

    interface GetLiveVdnInfoListener {
        void onGetLiveVdnInfoFinish(boolean success, URLAnswer answer, LiveVdnInfo liveVdnInfo);
        void onLiveVdnJsonError(String url,Exception e,String json);
    }
}
