/*
 * Lazily created, process-wide holder for one PlayerEngineListener: MusicView stores its listener
 * here and MusicService reads it in onCreate to forward engine events. getInstance checks for null
 * again inside the class lock before creating the instance.
 */
package com.brilerio.music;

public class AppMusicPlayer
{
	private static AppMusicPlayer instance;
	private PlayerEngineListener mPlayerEngineListener;

	private AppMusicPlayer()
	{
	}

	public static AppMusicPlayer getInstance()
	{
		if (instance == null) {
			synchronized (AppMusicPlayer.class){
				if (instance==null) {
					instance = new AppMusicPlayer();

				}

			}
		}

		return instance;
	}
	
	public PlayerEngineListener getmPlayerEngineListener() {
		return mPlayerEngineListener;
	}
	public void setmPlayerEngineListener(PlayerEngineListener mPlayerEngineListener) {
		this.mPlayerEngineListener = mPlayerEngineListener;
	}
}
