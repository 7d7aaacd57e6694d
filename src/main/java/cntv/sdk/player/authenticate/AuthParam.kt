package cntv.sdk.player.authenticate

import cntv.sdk.player.ext.md5

/**
 * 鉴权参数: the player key (appKey/appSecret) of this app and the time of the request.
 */
class AuthParam(
    val appId: String,
    val packageName: String,
    val appKey: String,
    val appSecret: String,
    var timestamp: Long
) {
    /**
     * Name of the cached answer (files/player_config/<fileName>.json) and of its time stamp.
     */
    val fileName: String
        get() = "${appId}_$appKey"

    /**
     * Describe: 请求签名, over the key, the package, the time stamp and the secret
     */
    fun sn(): String = "$appKey$packageName$timestamp$appSecret".md5()
}
