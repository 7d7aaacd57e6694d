/*
 * Callbacks an implementer receives for network changes, updated device lists, a device connecting
 * or disconnecting, and a successful bind.
 */
package com.garlenia.chncpa.projection;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface IUIUpdateListener {

    void onNetChanged();

    void onUpdateDevices(List<LelinkServiceInfo> lelinkServiceInfos);

    void onConnect(LelinkServiceInfo info);

    void onDisconnect(LelinkServiceInfo info);

    void onBindSuccess();
}
