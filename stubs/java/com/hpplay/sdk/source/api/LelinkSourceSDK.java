/* Stand-in for the LeBo (Lelink) screen-projection SDK: no TV on this machine, so one stand-in receiver is found by a browse, accepts a connection and plays what is pushed to it, reporting each step to the listeners as the SDK does. */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.util.Log;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {
    private static final String TAG = "LelinkSourceSDK";
    /** Error what/extra of a push with no connected receiver. */
    public static final int PUSH_ERROR_NOT_CONNECTED = 210000;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private Context context;
    private boolean bound;
    private IBindSdkListener bindSdkListener;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;
    private LelinkServiceInfo connected;
    private boolean playing;
    private int volume = 50;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /**
     * appId and appSecret are ignored here, so no key check is made, and bindSdk reports success
     * whenever a context was set.
     */
    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        this.context = context;
        return this;
    }

    public void setBindSdkListener(IBindSdkListener listener) {
        bindSdkListener = listener;
    }

    public void bindSdk() {
        bound = context != null;
        if (bindSdkListener != null) {
            bindSdkListener.onBindCallback(bound);
        }
    }

    public void unBindSdk() {
        stopBrowse();
        bound = false;
        connected = null;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    /** The stand-in receiver on this machine is the one device found. */
    public void startBrowse() {
        // Unlike the SDK's search of the local network, the listener is called at once, on the
        // caller's thread, with this one fixed receiver.
        if (!bound || browseListener == null) {
            return;
        }
        LelinkServiceInfo receiver = new LelinkServiceInfo();
        receiver.setName("Stand-in receiver");
        receiver.setUid("stand-in-receiver");
        receiver.setIp("127.0.0.1");
        List<LelinkServiceInfo> list = new ArrayList<>();
        list.add(receiver);
        browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, list);
    }

    public void stopBrowse() {
        if (bound && browseListener != null) {
            browseListener.onBrowse(IBrowseListener.BROWSE_STOP, new ArrayList<LelinkServiceInfo>());
        }
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    /**
     * Every connect succeeds at once here, with no network step, and the listener hears onConnect
     * before connect returns.
     */
    public void connect(LelinkServiceInfo info) {
        connected = info;
        Log.i(TAG, "connected to " + info.getName());
        if (connectListener != null) {
            connectListener.onConnect(info, 1);
        }
    }

    public void disConnect(LelinkServiceInfo info) {
        connected = null;
        playing = false;
        if (connectListener != null) {
            connectListener.onDisconnect(info, IConnectListener.CONNECT_INFO_DISCONNECT,
                    IConnectListener.CONNECT_INFO_DISCONNECT_SUCCESS);
        }
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        if (connected == null) {
            if (playListener != null) {
                playListener.onError(PUSH_ERROR_NOT_CONNECTED, PUSH_ERROR_NOT_CONNECTED);
            }
            return;
        }
        String source = info.getUrl() != null ? info.getUrl() : info.getLocalPath();
        Log.i(TAG, "play " + source + " from " + info.getStartPosition() + " on " + connected.getName());
        playing = true;
        if (playListener != null) {
            playListener.onLoading();
            playListener.onStart();
        }
    }

    public void pause() {
        if (playing && playListener != null) {
            playListener.onPause();
        }
    }

    public void resume() {
        if (playing && playListener != null) {
            playListener.onStart();
        }
    }

    public void seekTo(int position) {
        if (playing && playListener != null) {
            playListener.onSeekComplete(position);
        }
    }

    public void stopPlay() {
        if (playing) {
            playing = false;
            if (playListener != null) {
                playListener.onStop();
            }
        }
    }

    public void addVolume() {
        setVolume(volume + 10);
    }

    public void subVolume() {
        setVolume(volume - 10);
    }

    public void setVolume(int value) {
        volume = Math.max(0, Math.min(100, value));
        if (connected != null && playListener != null) {
            playListener.onVolumeChanged(volume / 100f);
        }
    }
}
