package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.bean.CopyrightBean;
import cntv.sdk.player.tool.StringUtils;

public class CopyrightMange {
    private static class Holder {
        public static CopyrightMange INSTANCE = new CopyrightMange();
    }

    public static CopyrightMange getInstance() {
        return Holder.INSTANCE;
    }

    /******
     * 获取 显示文案
     * @param isOutSiteSource 站外来源
     * @param channel
     * @param tipKey
     * @param tipMsg
     * @return
     *******/
    private String getCopyrightTips(
            String channel, boolean isOutSiteSource, String tipKey,String tipMsg) {
        if (isOutSiteSource &&
                !(TextUtils.isEmpty(tipMsg) && (tipKey == "novideo_text" || tipKey == "default_video_text"))) {
            return tipMsg;
        }
        return CopyRightTipsManager.INSTANCE.getTips(isOutSiteSource, channel, tipKey);
    }

    /**
     * The main tip is always set. The audio tip gets the same text only when isAudio is true.
     */
    private void setTips(CopyrightBean bean, boolean isAudio,String msg) {
        if (isAudio) {
            bean.setmAudioTips(msg);
        }
        bean.setmTips(msg);

    }

    /****
     * 所有vdn返回数据时候使用的获取版权提示
     * @param tipMsg 传入的播放信息
     */
    public CopyrightBean getVdnVideoTip(String ack, String status
            , String publics, String videoProtect
            , String audioProtect, String channel, String play, String tipMsg,boolean isOutSideSource)
    {
        CopyrightBean bean = new CopyrightBean();

        int status_int = StringUtils.toInt(status);
        int publics_int = StringUtils.toInt(publics);

        int video_protect_int = StringUtils.toInt(videoProtect);
        int audioProtect_int = StringUtils.toInt(audioProtect);

        // A value of -1 falls back to a default: status 1, audio protect 3 (listenable) and video
        // protect 0.
        if (status_int == -1) {
            status_int = 1;
        }
        if (audioProtect_int == -1) {
            audioProtect_int = 3;
        }
        if (video_protect_int == -1) {
            video_protect_int = 0;
        }
        // Outside sources get their flags here, so they are set even on the ack-error and offline
        // paths, which never reach the block below.
        if (isOutSideSource)//站外来源
        {

            bean.setVideo(TextUtils.equals(play, "1"));
            bean.setAudio(3 == audioProtect_int);
        }

        String key;
        if ("yes".equals(ack)) {
            // Example: ack "yes", status "1", publics "1", audio protect "3", not an outside
            // source. Video and audio are both allowed, so the bean returns with no tips set.
            if (status_int == 1) {
                //vdn现在用play参数判断是否能播
                bean.setVideo(isOutSideSource ? TextUtils.equals(play, "1") : 1 == publics_int);
                //audio_protect=3 可以播听
                bean.setAudio(3 == audioProtect_int);
                if (bean.isVideo()) {
                    //可以播听
                    if (bean.isAudio()) {
                        return bean;
                    }
                    //只能播视频
                    bean.setmAudioTips(getCopyrightTips(channel, isOutSideSource, "noplay_text", tipMsg));
                    return bean;
                }

                //视频不能播
                if (bean.isAudio()) {
                    //只能播听
                    switch (video_protect_int) {
                        case 1:
                            key = "listenorpcplay_text";
                            break;
                        case 2:
                        case 3:
                            key = "novideo_text";
                            break;
                        default:
                            key = "listen_text";
                    }
                } else {
                    //视频 和 音频都不可以播
                    //PC可以播放
                    if (1 == video_protect_int) {
                        key = "pccanplay_text";
                        setTips(bean, false, getCopyrightTips(channel, isOutSideSource, key, tipMsg));
                        bean.setmAudioTips(getCopyrightTips(channel, isOutSideSource, "noplay_text", tipMsg));
                        return bean;
                    }
                    // Any video protect value other than 0 and 1 sets only the main tip and uses
                    // noplay_text for audio. A value of 0 keeps the same key but falls to the end,
                    // where both tips share it.
                    if (0 != video_protect_int) {
                        key = "default_video_text";
                        setTips(bean, false, getCopyrightTips(channel, isOutSideSource, key, tipMsg));
                        bean.setmAudioTips(getCopyrightTips(channel, isOutSideSource, "noplay_text", tipMsg));
                        return bean;
                    }
                    key = "default_video_text";
                }

            } else {
                //频道已下线
                bean.setAckStatusError(true);
                key = "offline_text";
            }
        } else {
            bean.setAckError(true);
            //服务器错误
            key = "offline_text";
        }
        // Every path without an early return ends here, setting the main and audio tips to the
        // same text for the chosen key.
        setTips(bean, true
                , getCopyrightTips(channel, isOutSideSource, key, tipMsg));


        return bean;

    }

    /**
     * Outside sources always get the fixed message. Other sources get the noplay_text tip from the
     * tips manager.
     */
    public String getAudioTips(String tipMsg, boolean isOutSideSource) {

        String key;
         if (isOutSideSource) {
            return "暂不支持播放该音频内容";
        } else {
            key = "noplay_text";
            return CopyRightTipsManager.INSTANCE.getTips(isOutSideSource, tipMsg, key);
        }

    }
}
