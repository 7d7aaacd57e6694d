package cntv.sdk.player.Info;

import android.text.TextUtils;

import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.bean.TimeShiftBackCopyrightVdnInfo;
import cntv.sdk.player.bean.VodVdnInfo;
import cntv.sdk.player.http.URLAnswer;
import cntv.sdk.player.http.URLErrorCode;
import cntv.sdk.player.http.VideoURLErrorCode;

import java.util.Map;

public class VideoErrorInfoHelper {

    //普通流错误信息
    public static VideoErrorInfo getHttpErrorInfo(int type, URLAnswer result) {
        // Only type, code and message are set; the stage flag stays null and the code carries no
        // prefix.
        URLErrorCode code = result.getCode(VideoURLErrorCode.get());
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        info.setCode(code.getCode());
        info.setMessage(code.getMessage());
        return info;
    }

    //SDK鉴权错误信息
    public static VideoErrorInfo getAuthErrorInfo(int type, String code, String message) {
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        // The code and message are stored as given; only the stage flag is fixed here.
        return info.setCode(code).setMessage(message).setStageFlag("sdkAuth");
    }

    //PlayAuth错误信息
    public static VideoErrorInfo getPlayAuthErrorInfo(int type, URLAnswer result) {
        URLErrorCode code = result.getCode(VideoURLErrorCode.get());
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        info.setStageFlag("M-playAuth");
        // The prefix is joined to the code without a separator, so the result is "M-playAuth"
        // followed directly by the digits.
        info.setCode("M-playAuth" + code.getCode());
        info.setMessage(code.getMessage());
        return info;
    }

    //SDK鉴权错误信息  鉴权接口的错误信息
    public static VideoErrorInfo getAuthErrorCode(int type, URLAnswer result) {
        URLErrorCode code = result.getCode(VideoURLErrorCode.get());
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        info.setStageFlag("sdkAuth");
        info.setCode("sdkAuth-" + code.getCode());
        info.setMessage(code.getMessage());
        return info;
    }

    //参数错误信息
    public static VideoErrorInfo getCheckParamErrorCode(String message) {
        // Type is never set, so it keeps the int default of 0.
        VideoErrorInfo info = new VideoErrorInfo();
        info.setStageFlag("V");
        info.setCode("V-4011");
        info.setMessage(message);
        return info;
    }

    //VDN错误信息
    public static VideoErrorInfo getVDNErrorCodeF(int type, URLAnswer result) {
        URLErrorCode code = result.getCode(VideoURLErrorCode.get());
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        info.setStageFlag("V");
        info.setCode("V-" + code.getCode());
        info.setMessage(code.getMessage());
        return info;
    }

    //Live 请求vdn错误信息 返回VDN接口的错误信息
    public static VideoErrorInfo getLiveVDNErrorCodeS(int type, LiveVdnInfo info) {
        String hls_url = info.getHls1();
        String ack = info.getAck();
        String publics = info.getPublics();

        VideoErrorInfo python = new VideoErrorInfo();
        python.setType(type);
        python.setStageFlag("V");
        // A play value of "0" takes precedence over any URL check, and the message joins status
        // and videoTips with a plus sign.
        if (TextUtils.equals(info.getPlay(), "0")) {
            python.setCode("V_play0").setMessage(info.getStatus() + "+" + info.getVideoTips());
        } else if (TextUtils.isEmpty(hls_url)) {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(ack)) {
                builder.append("ack:").append(ack);
            }
            if (!TextUtils.isEmpty(hls_url)) {
                builder.append("hls1:").append(hls_url);
            }
            if (!TextUtils.isEmpty(publics)) {
                builder.append("public:").append(publics);
            }
            python.setCode("V-4010").setMessage(builder.toString());

        } else {
            // Play is not "0" and hls1 is present, yet this is still reported as an error, so it
            // falls into the generic unknown code.
            python.setCode("V-9999").setMessage("未知错误");
        }
        return python;
    }

    public static VideoErrorInfo getDefLiveVDNErrorCodeS(int type) {
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        info.setStageFlag("V");
        info.setCode("V-4020").setMessage("兜底开关未打开");
        return info;
    }

    //Live 请求vdn错误信息 返回VDN接口的错误信息
    public static VideoErrorInfo getLiveAudioNoHls6ErrorCode(int type) {
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        info.setStageFlag("V");
        info.setCode("V-4009").setMessage("");
        return info;
    }

    //VOD请求vdn错误信息 VdnInfo接口的取值
    public static VideoErrorInfo getVodVDNErrorCodeS(int type, VodVdnInfo info) {
        String ack = info.getAck();
        String status = info.getStatus();
        String inter_url = info.getHleEncUrl();
        String publics = info.getPublics();
        VideoErrorInfo python = new VideoErrorInfo();
        python.setType(type);
        python.setStageFlag("V");
        // Case-insensitive, so "YES" passes; a null or missing ack fails this check and yields
        // V-4001 with the status text, or an empty string when status is null.
        if (!"yes".equalsIgnoreCase(ack)) {
            python.setCode("V-4001").setMessage("status:" + (status == null ? "" : status));
        } else if ("1".equals(status)) {
            // With status "1" and all three fields present, nothing explains the failure, so it is
            // reported as V-9999; otherwise V-4006 lists whichever fields were present.
            if (!TextUtils.isEmpty(ack) && !TextUtils.isEmpty(inter_url) && !TextUtils.isEmpty(publics)) {
                python.setCode("V-9999").setMessage("未知错误");
            } else {
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(ack)) {
                    builder.append("ack:").append(ack);
                }
                if (!TextUtils.isEmpty(inter_url)) {
                    builder.append("hls_url:").append(inter_url);
                }
                if (!TextUtils.isEmpty(publics)) {
                    builder.append("public:").append(publics);
                }
                python.setCode("V-4006").setMessage(builder.toString());
            }
        } else {
            // The ack is "yes" but the status is anything other than "1", including null.
            python.setCode("V-4023").setMessage("status:" + (status == null ? "" : status));
        }
        if (python.getCode() == "V-4001" || python.getCode() == "V-4023") {
            python.setExtra(python.getMessage());
            if (info.getVideoTips() != null) {
                python.setMessage(info.getVideoTips());
            }
        }
        return python;
    }

    //VodM3u8错误信息
    public static VideoErrorInfo getVodM3u8ErrorCode(int type, URLAnswer result) {
        String message;
        VideoErrorInfo info;
        // A successful HTTP answer still reaches here as an m3u8 failure, so C-4005 carries the
        // raw response body as the message for inspection.
        if (result.isSuccessful()) {
            info = new VideoErrorInfo();
            info.setType(type);
            info.setStageFlag("C");
            info.setCode("C-4005");
            message = result.getResponseString();
        } else {
            URLErrorCode code = result.getCode(VideoURLErrorCode.get());
            info = new VideoErrorInfo();
            info.setType(type);
            info.setStageFlag("C");
            // Unsuccessful requests take their number from the error-code table, e.g. a resolved
            // code "404" becomes "C-404".
            info.setCode("C-" + code.getCode());
            message = code.getMessage();
        }
        info.setMessage(message);
        return info;
    }

    //回看鉴权错误信息
    public static VideoErrorInfo getBackCopyrightErrorCodeS(int type, TimeShiftBackCopyrightVdnInfo info) {
        String ack = info.getAck();
        VideoErrorInfo infos = new VideoErrorInfo();
        infos.setType(type);
        // TextUtils.isEmpty treats null as empty, so a missing ack gives the fixed empty-ack
        // message and any other value is echoed as "ack=<value>".
        infos.setStageFlag("M").setCode("M-9999").setMessage(TextUtils.isEmpty(ack) ? "ack值为空" : "ack=" + ack);
        return infos;
    }

    //T时移鉴权错误信息
    public static VideoErrorInfo getTimeShiftCopyrightErrorCodeS(int type, TimeShiftBackCopyrightVdnInfo info) {
        String ack = info.getAck();
        VideoErrorInfo infos = new VideoErrorInfo();
        infos.setType(type);
        infos.setStageFlag("M").setCode("M-9999").setMessage(TextUtils.isEmpty(ack) ? "ack值为空" : "ack=" + ack);
        return infos;
    }

    //T时移回看鉴权错误信息
    public static VideoErrorInfo getTimeShiftBackCopyrightErrorCodeF(int type, URLAnswer result) {
        URLErrorCode code = result.getCode(VideoURLErrorCode.get());
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        info.setStageFlag("M");
        info.setCode("M-" + code.getCode());
        info.setMessage(code.getMessage());
        return info;
    }

    //无倍速的错误信息
    public static VideoErrorInfo getTimeShiftBackNoHls4ErrorCode(int type) {
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        info.setStageFlag("V");
        info.setCode("V-4008")
                .setMessage("");
        return info;
    }

    //DRM错误信息
    public static VideoErrorInfo getDrmErrorCode(int type, int waht, int extra) {
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        info.setStageFlag("D");
        // Signs are dropped from both numbers, e.g. waht -2015 and extra -3 give "D-2015-3";
        // Math.abs(Integer.MIN_VALUE) stays negative, so that one value keeps its minus sign.
        info.setCode("D-" + Math.abs(waht) + "-" + Math.abs(extra))
                .setMessage("");
        return info;
    }


    //P2P错误信息
    public static VideoErrorInfo getP2PErrorCode(int type, int waht, int extra) {
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        info.setStageFlag("P");
        // Same layout as the DRM code with a P prefix, e.g. waht 5, extra -1 give "P-5-1".
        info.setCode("P-" + Math.abs(waht) + "-" + Math.abs(extra))
                .setMessage("");
        return info;
    }

    //获取播放器错误信息
    public static VideoErrorInfo getPlayerErrorCode(int type, int what, int extra, String warpCode, Map<String, String> map) {
        VideoErrorInfo info = new VideoErrorInfo();
        info.setType(type);
        // A null map is skipped, so the info keeps its null map instead of being overwritten.
        if (map != null) {
            info.setMap(map);
        }
        // Specific extra values are matched first and map to fixed C- codes; what is consulted
        // only when extra matches none of them.
        switch (extra) {
            case -825242872:
                info.setStageFlag("C").setCode("C-401").
                        setMessage("服务器401 what:" + what + "extra:" + extra);
                break;
            case -1482175736:
                info.setStageFlag("C").setCode("C-499")
                        .setMessage("服务器返回4xx其它错误 what:" + what + "extra:" + extra);
                break;
            case -875574520:
                info.setStageFlag("C").setCode("C-4042").setMessage("服务器404 what:" + what + "extra:" + extra);
                break;
            case -1381258232://服务器通信错误 http=404
                info.setStageFlag("C").setCode("C-4041").setMessage("视频流没找到 what:" + what + "extra:" + extra);
                break;
            case -1482175992://服务器通信错误 http=5xx
                info.setStageFlag("C").setCode("C-599")
                        .setMessage("服务器返回5xx其它错误 what:" + what + "extra:" + extra);
                break;
            case -858797304://服务器通信错误 http=403
                info.setStageFlag("C").setCode("C-403")
                        .setMessage("服务器403 what:" + what + "extra:" + extra);
                break;
            case -808465656:
                info.setStageFlag("C").setCode("C-400").
                        setMessage("服务器400 what:" + what + "extra:" + extra);
                break;
            default:
                // Inclusive range, so what values 2010 through 2030 count as DRM failures and get
                // a D- code with the absolute values of what and extra.
                if (what <= 2030 && what >= 2010) {
                    info.setStageFlag("D").setCode("D-" + Math.abs(what) + "-" + Math.abs(extra))
                            .setMessage("drm错误 what:" + what + "extra:" + extra);
                } else {
                    // Everything else becomes a K- code, e.g. what -38 with extra 0 gives
                    // "K-38-0".
                    String errorCode = "K-" + Math.abs(what) + "-" + Math.abs(extra);
                    // Only for what 6000 is the caller-supplied warpCode used as the message;
                    // other values record the raw what and extra numbers.
                    if (what == 6000) {
                        info.setStageFlag("K").setCode(errorCode).setMessage(warpCode);
                    } else {
                        info.setStageFlag("K").setCode(errorCode).setMessage("what:" + what + "-extra:" + extra);
                    }
                }

                break;
        }
        return info;
    }

}
