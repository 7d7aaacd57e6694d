package cntv.sdk.player.Info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * No Copyright code define
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NoCopyrightType {
    /**Live no copyright **/
    int LIVE_NO_COPYRIGHT = 1;
    /**Live go back no copyright **/
    int LIVE_GOBACK_NO_COPYRIGHT  = 2;
    /**Play back no copyright **/
    int BACK_NO_COPYRIGHT         = 3;
    /**Time shift no copyright **/
    int TIMESHIFT_NO_COPYRIGHT    = 4;
    /**Time shift polling no copyright **/
    int LIVE_TIMESHIFT_POLLING_NO_COPYRIGHT    = 5;
    /**VOD no copyright **/
    int VOD_NO_COPYRIGHT          = 6;
    /**Switch rate video no copyright **/
    int SWITCH_RATE_VIDEO_NO_COPYRIGHT        = 7;
    /**Switch rate audio no copyright **/
    int SWITCH_RATE_AUDIO_NO_COPYRIGHT        = 8;
    /**P2P no copyright **/
    int PLAYER_P2P_NO_COPYRIGHT = 1001;
}
