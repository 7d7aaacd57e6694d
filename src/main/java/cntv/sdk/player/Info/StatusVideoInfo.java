/*
 * Tracks which playback stages have been reached. It keeps one on/off flag per integer status code
 * in a 200-slot array. addStatus raises a flag, lowers its opposing flag (start/pause, buffer
 * begin/end, suspend/resume), and records the latest code. isStatus and isOrStatus test
 * combinations of flags. The reset methods clear the whole table, or one half of it: the presenter
 * codes below 100 or the player codes from 100 up.
 */
package cntv.sdk.player.Info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 主要是用以记录播放过程中状态
 */

public class StatusVideoInfo extends Stamp {

    // 分段标识
    public static final int PRESENTER = 0;
    /**
     * Doubles as a part id for reset(int) and as the split index: every presenter-stage constant
     * below is under 100, and every player constant sits from 101 to 128.
     */
    public static final int PLAYER_STATUS = 100;

    /**
     * prepare进行时阶段状态
     */
    public static final int NONE = 0;
    public static final int VOD_VDNING = 1;
    public static final int VOD_M3U8ING = 2;
    public static final int LIVE_VDNING = 3;
    public static final int BACK_COPYRIGHTING = 5;

    // 点播
    public static final int VOD_VDN_SUCCEED = 43; // vdn成功
    public static final int VOD_M3U8_SUCCEED = 44; // 多码率成功
    public static final int VOD_DEFSTREAMING = 45; // 单码率请求中
    public static final int VOD_DEFSTREAM_COMPLETE = 46; // 单码率成功
    public static final int VOD_COMPLETE = 47; // 点播完成标记
    public static final int VOD_NO_COPYRIGHT = 48; // 无权限
    public static final int VOD_VDN_FAILURE = 49; // vdn失败
    public static final int VOD_M3U8_FAILURE = 50; // 获取多码率错误
    public static final int VOD_VDN_CACHE_SUCCEED = 63;
    public static final int VOD_M3U8_CACHE_SUCCEED = 64;
    public static final int VOD_DEFSTREAM_CACHE_COMPLETE = 65;

    // 直播
    public static final int LIVE_VDN_SUCCEED = 13;// vdn成功
    public static final int LIVE_COMPLETE = 27; // 直播完成标记
    public static final int LIVE_STRATEGY_SUCCEED = 11;// P2P策略管理 成功
    public static final int LIVE_STRATEGY_FAILURE = 12;
    public static final int LIVE_VDN_FAILURE = 15;// 获取VDN错误
    public static final int LIVE_NO_COPYRIGHT = 26; //没有权限
    public static final int LIVE_STRATEGY_CACHE_SUCCEED = 20;    //P2P策略管理，本地缓存成功
    public static final int LIVE_VDN_CACHE_SUCCEED = 21;    //VDN ，本地缓存成功

    // 时移
    public static final int TIMESHIFT_NO_HLS4_FAILURE = 32; // 无倍速源
    public static final int TIMESHIFT_NO_LSCOPYRIGHT = 31; // 鉴权无权限
    public static final int TIMESHIFT_COPYRIGHT_SUCCEED = 34; // 鉴权成功
    public static final int TIMESHIFT_COPYRIGHT_FAILURE = 35;// 鉴权失败
    public static final int TIMESHIFT_NO_COPYRIGHT = 36; // 无权限
    public static final int TIMESHIFT_COMPLETE = 37;  // 时移完成标记
    public static final int TIMESHIFT_COPYRIGHTING = 33; // 鉴权前状态
    public static final int TIMESHIFT_EPGING = 58;
    public static final int TIMESHIFT_EPG_SUCCEED = 59;
    public static final int TIMESHIFT_EPG_FAILURE = 60;
    public static final int TIMESHIFT_EPG_CACHE_SUCCEED = 61;

    // 回看
    public static final int BACK_COPYRIGHT_SUCCEED = 22; // 获取播放地址成功
    public static final int BACK_COPYRIGHT_FAILURE = 23;// 获取播放地址失败
    public static final int BACK_NO_LSCOPYRIGHT = 17; // 鉴权无权限
    public static final int BACK_NO_HLS4_FAILURE = 19;// 无倍速源
    public static final int BACK_COMPLETE = 24;   // 回看完成标记
    public static final int BACK_NO_COPYRIGHT = 18;// 无权限

    // 切码率
    public static final int SWITCH_RATE_VIDEO_NO_COPYRIGHT = 25;// 切码率无权限
    public static final int SWITCH_RATE_AUDIO_NO_COPYRIGHT = 30;// 切码率无权限

    // 直播没版权直接暂停
    public static final int LIVE_COPYRIGHTING = 70;//直播进入请求hls地址阶段
    public static final int LIVE_TIMESHIFT_POLLING_FAILURE = 69;//直播轮询失败
    public static final int LIVE_TIMESHIFT_POLLING_NO_COPYRIGHT = 62;//直播轮询 无版权
    public static final int LIVE_COPYRIGHT_FAILURE = 72;//直播拿地址失败
    public static final int LIVE_COPYRIGHT_SUCCEED = 71;//直播拿地址成功


    // 跳转到有播放资格的直播===直接暂停
    public static final int LIVE_STRATEGY_FAILURE_TO_P2P = 28;//进行p2p1时，没有服务器拿地址时错误状态
    public static final int LIVE_VDN_FAILURE_TO_P2P = 29;//进行p2p2时，没有服务器拿地址时错误状态


    // 正常的直播===异常恢复
    public static final int LIVE_NOT_RATE_LIST = 73;//直播码率列表不包含默认码率码拉流
    public static final int LIVE_BITRATE_NOT_CONTAIN_DEFAULT = 66;//直播码率列表不包含默认码拉流
    public static final int LIVE_GOBACK_NO_COPYRIGHT = 74;//回跳时拿到无版权状态，统一异常恢复


    // 国际台直播
    public static final int LIVE_AUDIO_NO_LSCOPYRIGHT = 39; //音频无 倍速流
    public static final int LIVE_AUDIO_COMPLETE = 41;          //音频直播完成标记
    public static final int LIVE_AUDIO_PARAM_ERROR = 38; //视频Hls_url为空

    // VOD音频
    public static final int VOD_AUDIO_COMPLETE = 57;           // 音频点播完成标记
    public static final int VOD_AUDIO_PARAM_ERROR = 56;// 视频Hls_url为空

    // 本地播放
    public static final int LOCAL_COMPLETE = 55;           // 本地完成标记
    public static final int LOCAL_PARAM_ERROR = 54;//地址为空

    public static final int PARAM_ERROR = 42; // 参数错误

    public static final int ANALYZE_TARGET_ERROR = 67;
    public static final int ANALYZE_NO_AUTH = 68;
    public static final int ANALYZE_TARGET_BEGIN = 9;

    public static final int LIVE_STRATEGYING = 10;// P2P策略管理

    //P2P直播请求VDN出现异常
    public static final int VDN_JSON_ERROR = 76;
    public static final int PLAYER_VIP_URL_ERROR = 75;

    public static final int LIVE_NEW_VDN_ERROR = 77;


    /**
     * Player-side codes from here on fall in 101–128, inside the PLAYER_STATUS part, so
     * reset(PLAYER_STATUS) clears them while the presenter flags stay set.
     */
    public static final int PLAYER_CREATED = 108;// 播放器入口
    public static final int PLAYER_PREPARED = 110;// 已经调用过准备
    public static final int PLAYER_BUFFER_BEGIN = 112;// 缓冲开始
    public static final int PLAYER_START = 101;// 开始播放
    public static final int PLAYER_RENDERING = 111;// 正在渲染
    public static final int PLAYER_PAUSE = 102;// 暂停
    public static final int PLAYER_STOPLAYBACK = 103;// 播放停止
    public static final int PLAYER_RESUME = 104;// 从暂停恢复播放
    public static final int PLAYER_SUSPEND = 105;// 阻断
    public static final int PLAYER_ERROR = 114;// 播放错误
    public static final int PLAYER_ERROR_TO_P2P = 124;// Live P2P播放错误


    public static final int PLAYER_DRM_CHECK_FAIL_TO_P2P = 123;// P2P播放权限错误
    public static final int PLAYER_DRM_CHECK_FAIL = 118;// 播放权限错误


    public static final int PLAYER_SEEK = 116;// 准备seek
    public static final int PLAYER_BUFFER_END = 113;// 缓冲结束
    public static final int PLAYER_SEEK_COMPLETION = 117;// seek完成
    public static final int PLAYER_COMPLETION = 115;// 播放结束

    public static final int PLAYER_SET_PATH = 107;
    public static final int PLAYER_RELEASE = 109;

    public static final int PLAYER_SWITCH_RATE = 106;// 切换码率

    public static final int PLAYER_TRACK_READY = 127;

    public static final int PLAYER_P2P_BUFFERING = 119;// P2P缓冲中
    public static final int PLAYER_P2P_BUFFER_SUCCESS = 120;// P2P缓冲成功
    public static final int PLAYER_P2P_BUFFER_FAIL = 121;// P2P缓冲失败
    public static final int PLAYER_P2P_NO_COPYRIGHT = 122;// P2P无权限

    public static final int PLAYER_SWITCH_AUDIO_TV = 126;
    public static final int PLAYER_STOPLAYBACK_FALSE = 125;


    public static final int PLAYER_VIDEO_SIZE = 128;


    /**
     * Has no members and SOURCE retention, so it only marks status parameters in source and is
     * gone after compilation; nothing at runtime checks the values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    /**
     * Same marker style as Status, for the part argument of reset(int); only PRESENTER and
     * PLAYER_STATUS are acted on there.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Part {
    }


    /**
     * Half-open index range [0, 100) cleared by reset(PRESENTER).
     */
    private final int[] PRESENTER_PART = new int[]{PRESENTER, PLAYER_STATUS};

    /**
     * Half-open index range [100, 200) cleared by reset(PLAYER_STATUS); the upper bound matches
     * the length of mStatus.
     */
    private final int[] PLAYER_STATUS_PART = new int[]{PLAYER_STATUS, 200};


    /**
     * status集合
     */
    private int[] mStatus = new int[200];

    /**
     * Last code passed to addStatus, even if its flag was later cleared by a paired status;
     * reset() sets it to 0, reset(int) leaves it alone.
     */
    private int mCurrentState;

    /**
     * Counts PLAYER_BUFFER_BEGIN calls since the last PLAYER_PREPARED or reset; PLAYER_BUFFER_END
     * does not lower it.
     */
    private int mBufferCount;

    public int getBufferCount() {
        return mBufferCount;
    }

    /**
     * @return 添加状态
     */

    public StatusVideoInfo addStatus(@Status int status) {
        // The status is used directly as an index, so any code outside 0–199 throws
        // ArrayIndexOutOfBoundsException before any state changes.
        mStatus[status] = 1;
        if (status == PLAYER_PREPARED) {
            // Preparing starts a new buffering tally: PREPARED, BUFFER_BEGIN, BUFFER_BEGIN gives
            // getBufferCount() == 2, and a later PREPARED brings it back to 0.
            mBufferCount = 0;
        } else if (status == PLAYER_BUFFER_BEGIN) {
            mBufferCount += 1;
            // Begin and end are kept mutually exclusive, so isStatus(PLAYER_BUFFER_BEGIN) stays
            // true only while a buffering episode is open.
            mStatus[PLAYER_BUFFER_END] = 0;
        } else if (status == PLAYER_BUFFER_END) {
            mStatus[PLAYER_BUFFER_BEGIN] = 0;
        } else if (status == PLAYER_START) {
            mStatus[PLAYER_PAUSE] = 0;
        } else if (status == PLAYER_PAUSE) {
            mStatus[PLAYER_START] = 0;
        } else if (status == PLAYER_CREATED) {
            // A newly created player drops the completion flag of an earlier playback, so
            // isStatus(PLAYER_COMPLETION) does not carry over.
            mStatus[PLAYER_COMPLETION] = 0;

        } else if (status == PLAYER_SUSPEND) {
            mStatus[PLAYER_RESUME] = 0;
        } else if (status == PLAYER_RESUME) {
            mStatus[PLAYER_SUSPEND] = 0;
        }
        // Recorded after the flag updates for every code, including ones with no paired flag.
        mCurrentState = status;
        return this;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isStatus(@Status int... status) {
        // Every listed flag must be set; an empty argument list returns true.
        for (int s : status) {
            if (mStatus[s] != 1) {
                return false;
            }
        }
        return true;
    }

    public boolean isOrStatus(@Status int... status) {
        // Returns on the first listed flag that is set; an empty argument list returns false.
        for (int s : status) {
            if (mStatus[s] == 1) {
                return true;
            }
        }
        return false;
    }

    public void reset() {
        // Allocates a fresh array rather than clearing in place, so all 200 flags and both
        // counters start over.
        mStatus = new int[200];
        mCurrentState = 0;
        mBufferCount = 0;
    }

    public void reset(@Part int part) {
        int[] partStatus;
        switch (part) {
            case PRESENTER:
                partStatus = PRESENTER_PART;
                break;
            case PLAYER_STATUS:
                partStatus = PLAYER_STATUS_PART;
                // Only the player part resets the buffer count, because buffering codes live in
                // that range.
                mBufferCount = 0;
                break;
            default:
                return;
        }
        // Walks the chosen half-open range, e.g. PLAYER_STATUS clears indices 100 through 199.
        for (int i = partStatus[0]; i < partStatus[1]; i++) {
            mStatus[i] = 0;
        }
    }

    public void resetStatus(int status) {
        // Clears one flag without touching its pair, mCurrentState or the buffer count.
        mStatus[status] = 0;
    }
}
