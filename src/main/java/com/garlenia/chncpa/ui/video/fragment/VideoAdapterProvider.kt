/*
 * A file-private Function0 that returns a new VideoFragment.VideoAdapter on every call.
 */
package com.garlenia.chncpa.ui.video.fragment

private object VideoAdapterProvider : Function0<VideoFragment.VideoAdapter> {
    override fun invoke(): VideoFragment.VideoAdapter = VideoFragment.VideoAdapter()
}
