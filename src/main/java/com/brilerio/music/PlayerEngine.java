/*
 * Playback contract used by the service and the view: open a path, transport controls, seeking,
 * position queries and one listener slot.
 */
package com.brilerio.music;

public interface PlayerEngine 
{
	public void open(String path);
	public void play();
	public void prev();
	public void next();
	public void stop();
	public void pause();
	public void seekTo(int position);
	public long getDuration();
	public long getCurrentPosition();
	public boolean isPlaying();
	public void setListener(PlayerEngineListener listener);
}
