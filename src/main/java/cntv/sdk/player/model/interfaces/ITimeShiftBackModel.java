package cntv.sdk.player.model.interfaces;

import cntv.sdk.player.bean.TimeShiftBackCopyrightVdnInfo;
import cntv.sdk.player.http.URLAnswer;

public interface ITimeShiftBackModel {
    /**
     * The outcome comes back through the listener, along with the URLAnswer of the request.
     */
    void getTimeShiftBackCopyrightVdnInfo(String channelId, long timeLong, boolean isLiveVip, GetTimeShiftBackCopyrightVdnInfoListener listener);

    interface GetTimeShiftBackCopyrightVdnInfoListener {
        void onGetTimeShiftBackCopyrightVdnInfoFinish(boolean succeed, URLAnswer urlAnswer, TimeShiftBackCopyrightVdnInfo liveVdnInfo);
    }
}
