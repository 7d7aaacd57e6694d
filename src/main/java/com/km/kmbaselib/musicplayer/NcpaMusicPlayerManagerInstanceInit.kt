/*
 * Factory function that returns a new NcpaMusicPlayerManager on every invocation.
 */
package com.km.kmbaselib.musicplayer

internal object NcpaMusicPlayerManagerInstanceInit : () -> NcpaMusicPlayerManager {
    override fun invoke(): NcpaMusicPlayerManager {
        return NcpaMusicPlayerManager()
    }

}
