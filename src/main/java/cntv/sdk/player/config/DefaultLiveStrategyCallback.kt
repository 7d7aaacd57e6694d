package cntv.sdk.player.config

/**
 * Told when the default live VDN data has been loaded.
 */
interface DefaultLiveStrategyCallback {
    fun onSuccess()
}
