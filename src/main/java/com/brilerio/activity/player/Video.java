/*
 * Keeps a static, ordered list of media controllers and applies play, pause, release and
 * full-screen actions to them from any caller. The most recently registered controller sits at the
 * end. Single-target actions pick the last entry, or the one before it when the named activity is
 * not on top.
 */
package com.brilerio.activity.player;

import android.app.Activity;
import android.content.Context;

import com.brilerio.util.player.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class Video {
	
	public static final List<MediaController> mediaControllerList = new ArrayList<MediaController>();
	
	/**
	 * Re-adding a controller moves it to the end instead of duplicating it, so the end holds the
	 * latest registration.
	 */
	public static void addMediaController(MediaController mediacontroller){
		if(mediaControllerList.contains(mediacontroller)){
			mediaControllerList.remove(mediacontroller);
		}
		mediaControllerList.add(mediacontroller);
	}
	
	public static void playerVideo(String className, Context context){
		int size = mediaControllerList.size();
		if(size > 0){
			int i = size - 1;
			// When className is not the top activity, the target shifts one back; with a single
			// controller that gives -1 and nothing happens.
			if(!AppUtils.isActivityTop(className, context)){
				i = i - 1;
			}
			if(i < 0){
				return;
			}
			MediaController mediaController = mediaControllerList.get(i);
			if(!mediaController.getVideoView().isPlaying()){
				mediaController.getVideoView().start();
			}
		}
		
	}
	
	public static void pauseVideo(String className, Context context){
		int size = mediaControllerList.size();
		if(size > 0){
			int i = size - 1;
			if(!AppUtils.isActivityTop(className, context)){
				i = i - 1;
			}
			if(i < 0){
				return;
			}
			MediaController mediaController = mediaControllerList.get(i);
			if(mediaController.getVideoView().isPlaying()){
				mediaController.getVideoView().pause();
			}
		}
	}

	public static void pauseAllVideo(){
		for(MediaController mediaController : mediaControllerList){
			if(mediaController.getVideoView().isPlaying()){
				mediaController.getVideoView().pause();
			}
		}
	}
	
	public static void releaseVideo(){
		int size = mediaControllerList.size();
		if(size > 0){
			int i = size - 1;
			// With one controller that controller is released; with two or more, the
			// second-to-last is released and the newest stays.
			if(size > 1){
				i = i - 1;
			}

			MediaController mediaController = mediaControllerList.get(i);
			mediaController.onDestroy();
			mediaController.getVideoView().stopPlayback();
			mediaControllerList.remove(i);
		}
		
	}
	
	public static void releaseAllVideo(){
		// Every controller is stopped and destroyed before the list is emptied.
		for(MediaController mediaController : mediaControllerList){
			mediaController.getVideoView().stopPlayback();
			mediaController.onDestroy();
		}
		mediaControllerList.clear();
	}
	
	public static boolean isFullScreen(){
		int size = mediaControllerList.size();
		if(size > 0){
			int i = size - 1;
			MediaController mediaController = mediaControllerList.get(i);
			return mediaController.isFullScreen();
		}
		return false;
	}
	
	/**
	 * Leaves full screen on the newest controller if it is in full screen; otherwise it finishes
	 * the activity, so a non-null context must be an Activity.
	 */
	public static void quitFullScreen(Context context){
		if(isFullScreen()){
			int size = mediaControllerList.size();
			if(size > 0){
				int i = size - 1;
				mediaControllerList.get(i).onPortraitScreen();
			}	
		}else if (context != null){
			((Activity)context).finish();
		}
	}
	
}
