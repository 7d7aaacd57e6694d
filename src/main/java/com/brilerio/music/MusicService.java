/*
 * Runs playback commands that arrive as intent actions through startService and applies each one
 * to the shared PlayerEngineImpl singleton. On creation it puts a local listener on the engine,
 * which passes every event on to whatever listener AppMusicPlayer holds at that moment. It also
 * subscribes to call-state changes, so a call pauses playback and the end of the call resumes it.
 * onDestroy stops the engine and drops the call subscription.
 */
package com.brilerio.music;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class MusicService extends Service {

	
	private PlayerEngineImpl mPlayerEngine;
	private PlayerEngineListener mRemoteEngineListener;
	private TelephonyManager mTelephonyManager;
	private PhoneStateListener mPhoneStateListener;
	private boolean mPausedByCall;
	/**
	 * Actions are numeric strings compared with equals in onStart, so senders must use these
	 * constants rather than numbers.
	 */
	public static final String CMD_OPEN = "-1"; //open
	public static final String CMD_PLAY = "0"; //play
	public static final String CMD_PAUSE = "1"; // pause
	public static final String CMD_SEEK = "5"; // seek to
	public static final String CMD_STOP = "2"; // stop
	public static final String CMD_NEXT = "3"; // next
	public static final String CMD_PREV = "4"; // prev

	
	public static final int STATUS_PLAYING = 0;
	public static final int STATUS_PAUSED = 1;
	public static final int STATUS_STOPPED = 2;

	/**
	 * Holds the first live instance created in this process. It is cleared in onDestroy, so a
	 * later onCreate sets it again.
	 */
	public static MusicService musicService;

	@Override
	public void onCreate() {
		if (musicService==null) {
			musicService = this;
		}
		mPlayerEngine = PlayerEngineImpl.getInstance();
		// Read once per service instance, so a listener registered in AppMusicPlayer after this
		// point is not seen until the service is created again.
		mRemoteEngineListener =  AppMusicPlayer.getInstance().getmPlayerEngineListener();
		// Installs the forwarder as the engine's listener; MusicView.setMusicView later replaces
		// it directly with the view's own listener.
		mPlayerEngine.setListener(mLocalEngineListener);
		mTelephonyManager = (TelephonyManager)getSystemService(Service.TELEPHONY_SERVICE);
		mPhoneStateListener = new PhoneStateListener(){
			@Override
			public void onCallStateChanged(int state, String incomingNumber) 
			{
				// Off-hook or ringing pauses playback. Idle resumes it only if this listener did
				// the pausing.
				switch(state)
				{
				case TelephonyManager.CALL_STATE_OFFHOOK:
				case TelephonyManager.CALL_STATE_RINGING:
					if (mPlayerEngine!=null)
					{
						// The flag is set only when audio was actually playing, so a call during a
						// user pause does not lead to an unwanted resume when it ends.
						if (mPlayerEngine.isPlaying()) {
							mPausedByCall = true;
						}
						mPlayerEngine.pause();
					}
					break;
					
				case TelephonyManager.CALL_STATE_IDLE:
					
					// Clearing the flag before play means a second idle event does not restart
					// playback.
					if (mPlayerEngine!=null && mPausedByCall)
					{
						mPausedByCall = false;
						mPlayerEngine.play();
					}
					break;
				}
			}
		};
		mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);//注册监听服务
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		// A restarted service can receive a null intent, which carries no command.
		if (intent == null) return;

		final String action = intent.getAction();

		if (action.equals(CMD_OPEN)) {
			// MusicView.openMusic puts the Music object under this same "MUSIC" key.
			Music music = (Music) intent.getSerializableExtra("MUSIC");
			mPlayerEngine.open(music.getUrl());
		} else if (action.equals(CMD_PLAY)) {
			mPlayerEngine.play();
		} else if (action.equals(CMD_STOP)) {
			// stopSelfResult only stops the service if startId is the most recent start, and
			// onDestroy then calls stop on the engine a second time.
			stopSelfResult(startId);
			mPlayerEngine.stop();
		} else if (action.equals(CMD_PAUSE)) {
			mPlayerEngine.pause();
		} else if (action.equals(CMD_SEEK)) {
			int position = intent.getExtras().getInt("PROGRESS");
			mPlayerEngine.seekTo(position);
		} else if (action.equals(CMD_NEXT)) {
			mPlayerEngine.next();
		} else if (action.equals(CMD_PREV)) {
			mPlayerEngine.prev();
		}
	}
	
	public PlayerEngine getmPlayerEngine() {
		return mPlayerEngine;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		mPlayerEngine.stop();
		mPlayerEngine=null;
		// LISTEN_NONE unregisters the call listener so it no longer fires after the service is
		// gone.
		mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
		if (musicService == this) {
			musicService = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Each callback checks for null because no view may have registered a listener before the
	 * service was created.
	 */
	private PlayerEngineListener mLocalEngineListener = new PlayerEngineListener() 
	{

		@Override
		public void onTrackStreamError(int errorCode) {
			if (mRemoteEngineListener !=null) {
				mRemoteEngineListener.onTrackStreamError(errorCode);
			}
		}

		@Override
		public void onTrackProgress(int progress) {
			if (mRemoteEngineListener !=null) {
				mRemoteEngineListener.onTrackProgress(progress);
			}
		}

		@Override
		public void onCompletionListener(MediaPlayer mp) {
			if (mRemoteEngineListener!=null) {
				mRemoteEngineListener.onCompletionListener(mp);
			}
		}

		@Override
		public void onTrackStop() {
			if (mRemoteEngineListener!=null) {
				mRemoteEngineListener.onTrackStop();
			}
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
			if (mRemoteEngineListener!=null) {
				mRemoteEngineListener.onPrepared(mp);
			}
		}
		
	};

}
