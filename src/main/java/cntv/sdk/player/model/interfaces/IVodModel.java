/*
 * Declares the VOD requests: VDN info for a video, its m3u8 play URL, and the default definitions.
 * Each request reports to its own listener with a success flag and the URL answer.
 */
package cntv.sdk.player.model.interfaces;

import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.bean.VodDefinitionBean;
import cntv.sdk.player.bean.VodVdnInfo;
import cntv.sdk.player.http.URLAnswer;

public interface IVodModel {
    void getVodVdnInfo(VodVideoInfo videoInfo, String vodId, String flowFreeIp, int vTokenPos, String vToken, boolean isDrm, GetVodVdnInfoListener listener);

    void getVodM3u8List(String vodId, String userId, boolean isDRM, GetVodM3u8ListListener onGetVodM3u8ListListener);

    void getDefaultDefinitions(GetDefaultDefinitions onGetM3U8DefinitionsListener);

    interface GetVodM3u8ListListener {
        void onGetVodM3u8ListFinish(boolean succeed, URLAnswer urlAnswer, String playUrl);
    }

    interface GetDefaultDefinitions {
        void onDefaultDefinitions(boolean success, URLAnswer urlAnswer, VodDefinitionBean vodDefinitionBean);
    }

    interface GetVodVdnInfoListener {
        void onGetVodVdnInfoFinish(boolean success, URLAnswer answer, VodVdnInfo vodVdnInfo);
        /**
         * Reported instead of a finished result when the VDN JSON cannot be parsed, with the
         * request URL, the exception and the raw text.
         */
        void onVodVdnJsonError(String url,Exception e,String json);
    }
}
