package cntv.sdk.player.model.interfaces;

import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.http.URLAnswer;

public interface ILiveModelNew {
    void getLiveVdnInfo(boolean fromTimeShift, LiveVideoInfo liveVideoInfo, GetLiveVdnInfoNewListener listener);

    interface GetLiveVdnInfoNewListener {
        void onGetLiveVdnInfoFinish(boolean success, URLAnswer answer, LiveVdnInfo liveVdnInfo);

        void onLiveVdnJsonError(String url, Exception e, String json);

        /**
         * The new VDN answered with no playable stream or could not be reached: its url, the
         * error code and the message.
         */
        void onLiveNewVdnError(String url, String code, String msg);
    }
}
