/* Stand-in for the LeBo (Lelink) screen-projection SDK: no TV on this machine, so one stand-in receiver is found by a browse, accepts a connection and plays what is pushed to it, reporting each step to the listeners as the SDK does. */
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
    void onLoading();

    void onStart();

    void onPause();

    void onCompletion();

    void onStop();

    void onSeekComplete(int position);

    void onInfo(int what, int extra);

    void onInfo(int what, String data);

    void onError(int what, int extra);

    void onVolumeChanged(float percent);

    void onPositionUpdate(long duration, long position);
}
