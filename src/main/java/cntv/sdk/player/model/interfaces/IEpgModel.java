/*
 * Declares the EPG lookups for a channel: its limit times and its time-shift EPG list. Each
 * request takes the channel id and a listener, which gets a success flag and the parsed bean.
 */
package cntv.sdk.player.model.interfaces;

import cntv.sdk.player.bean.SmallEpgBean;
import cntv.sdk.player.bean.TimeShiftEpg;
import cntv.sdk.player.http.URLAnswer;

public interface IEpgModel {
    void getLimitTimes(String channelId, OnGetLimitTimeListener onGetLimitTimeListener);
    void getTimeShiftEpgList(String channelId, OnGetTimeShiftEpgListListener onGetTimeShiftEpgListListener);

    interface OnGetLimitTimeListener {
        void onGetLimitTimes(boolean bSucceed, SmallEpgBean smallEpg);
    }
    interface OnGetTimeShiftEpgListListener {
        /**
         * The time-shift callback also passes the URL answer alongside the parsed EPG.
         */
        void onGetTimeShiftEpgListFinish(boolean success, URLAnswer answer, TimeShiftEpg timeShiftEpg);
    }
}
