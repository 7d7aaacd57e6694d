package com.drarano.allnetlogin.sdk.auth;

/**
 * The login channels the SDK has a plug-in for, by the service id the channel server gives them.
 */
public enum Channel {
    CHANNEL_BJ_CM(1),
    CHANNEL_CM(2),
    CHANNEL_ALI(3),
    CHANNEL_CM_ALL(4),
    CHANNEL_HB_CM(5),
    CHANNEL_SH_CM(6);

    public final int channelId;

    Channel(int channelId) {
        this.channelId = channelId;
    }

    /** The channel of this id, or null when the SDK does not support it. */
    public static Channel parse(int channelId) {
        for (Channel channel : values()) {
            if (channel.channelId == channelId) {
                return channel;
            }
        }
        return null;
    }
}
