package com.daldemex.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Music volume of the store player.
 */
public class VolumeUtils {

	public static final String STREAM_MODE_KEY = "stream_mode_key";

	private final AudioManager audioManager;
	private int stream = AudioManager.STREAM_MUSIC;

	public VolumeUtils(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public int getMaxVolume() {
		return audioManager.getStreamMaxVolume(stream);
	}

	public int getCurVolume() {
		return audioManager.getStreamVolume(stream);
	}

	public void setVolume(int volume) {
		audioManager.setStreamVolume(stream, volume, 0);
	}

	/** With mode on, the player's volume is the system volume (ringer stream). */
	public void setVolumeMode(boolean systemMode) {
		stream = systemMode ? AudioManager.STREAM_RING : AudioManager.STREAM_MUSIC;
	}

	public void reduceSysVolume() {
		audioManager.adjustStreamVolume(stream, AudioManager.ADJUST_LOWER, 0);
	}

	public void magnifySysVolume() {
		audioManager.adjustStreamVolume(stream, AudioManager.ADJUST_RAISE, 0);
	}
}
