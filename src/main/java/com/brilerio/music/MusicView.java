/*
 * A playback control bar made of a play/pause button, a title, a cover image, a seek bar and
 * elapsed and total time labels, all inflated from one layout. Opening and stopping a track go to
 * MusicService as intents, while play, pause, seek and position reads go straight to the
 * PlayerEngineImpl singleton. Engine events arrive through mPlayerEngineListener, either forwarded
 * by the service or set on the engine directly by setMusicView. They are then relayed to the host
 * through the static CallBackUtils callback.
 */
package com.brilerio.music;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.cache.ImageLoader;

import java.util.Formatter;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 播放控制器
 */
public class MusicView extends FrameLayout 
{
	private String TAG = MusicView.class.getSimpleName(); 
	public Button palyOrPause_btn,leftText;
	public ImageView mediacontrollerImage;
	public TextView mediacontrollertitle;
	private Context mContext;
	/**
	 * Holds STATE_PLAY or STATE_PAUSE; openMusic sets it to 1, which equals STATE_PLAY.
	 */
	public int Play_flag;
	public Button rightText;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	// SeekBar
	public TextView currentTime_txt, totalTime_txt;
	public SeekBar mProgressBar;
	private Formatter mFormatter;
	private StringBuilder mFormatBuilder;
	private PlayerEngine mPalyerEngine;
	/**
	 * Shared engine used for every direct control and query in this view.
	 */
	private PlayerEngineImpl mpm = PlayerEngineImpl.getInstance();
	
	// 状态为playing
	public static final int STATE_PLAY = 1;
	// 状态为paused
	public static final int STATE_PAUSE = 2;
	
	public MusicView(Context context) 
	{
		super(context);
		mContext = context;
		init();
		
	}

	public MusicView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		mContext = context;
		init();
	}
	
	private void init() 
	{
		// 初始化View
		initLayoutInflater();
		// 初始化组件
		mediacontrollerImage = (ImageView) findViewById(R.id.mediacontroller_image);
		mediacontrollertitle = (TextView) findViewById(R.id.title);
		palyOrPause_btn = (Button) findViewById(R.id.mediacontroller_play_pause);
		leftText = (Button) findViewById(R.id.mediacontroller_left);
		rightText = (Button) findViewById(R.id.mediacontroller_right);
		
		// seekBar
		currentTime_txt = (TextView) findViewById(R.id.mediacontroller_time_current);
		totalTime_txt = (TextView) findViewById(R.id.mediacontroller_time_total);
		mProgressBar = (SeekBar) findViewById(R.id.mediacontroller_seekbar);
		mFormatBuilder = new StringBuilder();
		mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
		
		// Registers before any openMusic call, so that the service created by that call forwards
		// engine events to this view.
		AppMusicPlayer.getInstance().setmPlayerEngineListener(mPlayerEngineListener);	
		
		// 在激活之前不可用
		mProgressBar.setEnabled(false);
		palyOrPause_btn.setEnabled(false);
		
		// 绑定按键事件
		palyOrPause_btn.setOnClickListener(mPauseListener);
		mProgressBar.setOnSeekBarChangeListener(seekListener);
	}
	
	public void openMusic(Music music) 
	{
		// The service reads the Music object back out of the "MUSIC" extra and opens its URL.
		Intent intent = new Intent(mContext,MusicService.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("MUSIC", music);
		intent.putExtras(bundle);
		intent.setAction(MusicService.CMD_OPEN);
		mContext.startService(intent);
		// The button image is left unchanged here; onPrepared switches it to the pause icon once
		// the track is ready.
		Play_flag = 1;
		// 赋值
		mediacontrollertitle.setText(music.getName());
		if(!StringUtils.isBlank(music.getCover())){
			imageLoader.displayImage(music.getCover(), mediacontrollerImage,1);
		}
		
	}
	
	public void setFlag(int flag){
		Play_flag = flag;
		// Any value other than the two states only stores the flag and leaves the icon as it is.
		switch (Play_flag) {
		case STATE_PLAY:
			palyOrPause_btn.setBackgroundResource(R.drawable.player_pause);
			break;
		case STATE_PAUSE:
			palyOrPause_btn.setBackgroundResource(R.drawable.player_play);
			break;
		}
	}
	
	public void setMusicView(Music music) 
	{
		// A null track shows placeholder text and an image and disables play/pause, but leaves the
		// seek bar in its current state.
		if (music==null) {
			mediacontrollertitle.setText("欢迎进入示例音乐厅");
			currentTime_txt.setText("--:--");
			totalTime_txt.setText("--:--");
			mediacontrollerImage.setImageResource(R.drawable.pic_load2);
			palyOrPause_btn.setEnabled(false);
			
		}
		else 
		{
			palyOrPause_btn.setEnabled(true);
			mediacontrollertitle.setText(music.getName());
			if(!StringUtils.isBlank(music.getCover())){
				imageLoader.displayImage(music.getCover(), mediacontrollerImage,1);
			}
			int duration=music.getDuration();
			// When a track reports a duration of 0, the engine's duration is used instead,
			// narrowed from long to int.
			if (0==duration) {
				duration=(int) mpm.getDuration();
			}
			mProgressBar.setMax(duration);
			int c=(int) mpm.getCurrentPosition();
			mProgressBar.setEnabled(true);
			mProgressBar.setProgress(c);
			currentTime_txt.setText(mpm.getFormatDuration(c));
			totalTime_txt.setText(mpm.getFormatDuration(duration));
			
			// Setting the listener on the engine directly bypasses MusicService's forwarder, so
			// this view's listener receives events even without the service.
			mpm.setListener(mPlayerEngineListener);
			palyOrPause_btn.setEnabled(true);
			palyOrPause_btn.setOnClickListener(mPauseListener);
			// Looks up the same seek bar again and reattaches its listener.
			mProgressBar = (SeekBar) findViewById(R.id.mediacontroller_seekbar);
			mProgressBar.setOnSeekBarChangeListener(seekListener);
			
		}
	}

	public void stopMusic() 
	{
		palyOrPause_btn.setBackgroundResource(R.drawable.player_play);
		startAction(MusicService.CMD_STOP);
	}

	private void initLayoutInflater() 
	{
		LayoutInflater mLayoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayoutInflater.inflate(R.layout.music_player, this);
	}

	public void startAction(String action) 
	{
		Intent intent = new Intent(mContext, MusicService.class);
		intent.setAction(action);
		mContext.startService(intent);
	}

	/**
	 * Fills in the target and action on an intent the caller has prepared, so extras already on it
	 * are kept.
	 */
	private void startAction(Intent intent, String action)
	{
		intent.setClass(mContext, MusicService.class);
		intent.setAction(action);
		mContext.startService(intent);
	}

	private OnClickListener onClickListenerLeft = new OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
		}
	};
	
	private OnClickListener onClickListenerRight = new OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
		}
	};
	
	private OnClickListener mPauseListener = new OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			// Pressing the button toggles on the engine's current state rather than on Play_flag.
			if(mpm.isPlaying()) {
				// 暂停
				Play_flag = STATE_PAUSE;
				mpm.pause();
				palyOrPause_btn.setBackgroundResource(R.drawable.player_play);
				CallBackUtils.setPause();
			} else {
				Play_flag = STATE_PLAY;
				// With no URI loaded, the engine's stored track JSON is handed to playTrack
				// instead of resuming.
				if(StringUtils.isEmpty(mpm.getUri())){
					JSONObject json = mpm.getTrack();
					mpm.playTrack(json);
				}else{
					mpm.play();
				}
				palyOrPause_btn.setBackgroundResource(R.drawable.player_pause);
				CallBackUtils.setPlay();
			}
		}
	};
	
	/**
	 * The last position the user dragged to; it is only applied when the drag ends, so a drag
	 * triggers one seek rather than one per change.
	 */
	private int playSeekProgress;
	private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener()
	{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) 
		{
			if (fromUser) 
			{
				playSeekProgress = progress;
				// Only the label follows the drag; progress changes made by code are ignored here.
				currentTime_txt.setText(stringForTime(playSeekProgress));
			}
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) 
		{
		}
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			mpm.seekTo(playSeekProgress);
		}
	};
	
	PlayerEngineListener mPlayerEngineListener = new PlayerEngineListener()
	{
		@Override
		public void onTrackProgress(int progress) 
		{
			// Progress arrives in seconds while the bar uses milliseconds, so for example 75
			// becomes 75000 and shows "01:15".
			mProgressBar.setProgress(progress*1000);
			currentTime_txt.setText(stringForTime(progress*1000));
		}
		
		@Override
		public void onTrackStreamError(int errorCode) 
		{
		}
		
		@Override
		public void onTrackStop() 
		{
		}
		
		@Override
		public void onCompletionListener(MediaPlayer mp) 
		{
			palyOrPause_btn.setBackgroundResource(R.drawable.player_play);
			// Completion returns the button to its play state and asks the host for the next track
			// through nextPlay.
			Play_flag = STATE_PAUSE;
			CallBackUtils.doCallBackMethod();
		}
		
		@Override
		public void onPrepared(MediaPlayer mp) 
		{
			palyOrPause_btn.setBackgroundResource(R.drawable.player_pause);
			int duration=mp.getDuration();
			// MediaPlayer durations are in milliseconds, the bar's unit here as in setMusicView
			// and seekTo.
			mProgressBar.setMax(duration);
			mProgressBar.setEnabled(true);
			palyOrPause_btn.setEnabled(true);
			totalTime_txt.setText(stringForTime(duration));
			// Passes the same millisecond duration on to the host callback.
			CallBackUtils.onPrepared(duration);
		}
	};
	
	private String stringForTime(int timeMs) 
	{
		// Example: 3725000 ms gives 3725 s, so 1 hour, 2 minutes and 5 seconds, shown as
		// "1:02:05"; 75000 ms has no hours and shows "01:15".
		int totalSeconds = timeMs / 1000;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		// The Formatter appends to this shared builder, so it must be emptied first or the
		// previous result would be prefixed.
		mFormatBuilder.setLength(0);
		return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes,seconds).toString()
				: mFormatter.format("%02d:%02d", minutes, seconds).toString();
	}
	
	/**
	 * Holds one static callback for the whole process; each setCallBack call replaces the previous
	 * one, and every method forwards to it.
	 */
	public static class CallBackUtils {
		private static CallBackPlay mCallBack;

		public static void setCallBack(CallBackPlay callBack) {
			mCallBack = callBack;
		}

		public static void doCallBackMethod() {
			mCallBack.nextPlay();
		}

		public static void onPrepared(int time) {
			mCallBack.preparedPlay(time);
		}

		public static void setPlay() {
			mCallBack.playBtn();
		}

		public static void setPause() {
			mCallBack.pauseBtn();
		}
	}

	public interface CallBackPlay {
		public void nextPlay();

		public void preparedPlay(int time);

		public void playBtn();

		public void pauseBtn();
	}
}
