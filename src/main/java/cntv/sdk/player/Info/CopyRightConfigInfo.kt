package cntv.sdk.player.Info

/**
 * Where the copyright tip texts are served, their version, and "1" in forceUpdate to fetch them always.
 */
data class CopyRightConfigInfo(
    var url: String? = null,
    var version: String? = null,
    var forceUpdate: String? = null
)
