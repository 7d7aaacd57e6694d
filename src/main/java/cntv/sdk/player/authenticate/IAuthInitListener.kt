package cntv.sdk.player.authenticate

/**
 * Results of AuthManager.auth: a cached answer, a fresh one, or a refusal/failure.
 */
interface IAuthInitListener {
    fun onCacheSuccess(authInfo: AuthInfo)
    fun onSuccess(authInfo: AuthInfo)
    fun onFailure(authInfo: AuthInfo, url: String)
}
