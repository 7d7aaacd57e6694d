/*
 * Shared state for one authentication run, handed to every listener callback.
 */
package cntv.sdk.player.authenticate

import cntv.sdk.player.Info.VideoErrorInfo

class AuthInfo(
    var param: AuthParam? = null,
    var authBean: AuthBean? = null,
    var isAuth: Boolean = false,
    var errorInfo: VideoErrorInfo? = null
)
