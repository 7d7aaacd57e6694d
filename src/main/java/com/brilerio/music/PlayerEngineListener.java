/*
 * Callbacks an engine raises for preparation, progress, stream errors, stopping and completion;
 * MusicService forwards each of them.
 */
package com.brilerio.music;

import android.media.MediaPlayer;

public interface PlayerEngineListener 
{
	public void onPrepared(MediaPlayer player);
	
	public void onTrackProgress(int progress);
	
	public void onTrackStreamError(int errorCode);
	
	public void onTrackStop();
	
	public void onCompletionListener(MediaPlayer player);

}
