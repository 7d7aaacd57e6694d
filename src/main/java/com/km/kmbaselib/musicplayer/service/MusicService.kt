/*
 * Runs a started foreground service that controls the MediaPlayer held by the
 * NcpaMusicPlayerManager singleton. onCreate takes that player, holds a partial wake lock,
 * requests audio focus and activates a media session. Each onStartCommand reposts the notification
 * and handles the "PLAY"/"PAUSE" intent actions. Intents, session callbacks and focus changes all
 * end in playMusic/pauseMusic, whose isPlaying checks make repeated commands do nothing. onDestroy
 * releases everything onCreate acquired, including the player the manager also references.
 */
package com.km.kmbaselib.musicplayer.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat

import com.km.kmbaselib.R
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager

class MusicService : Service() {

    private var mediaPlayer: MediaPlayer? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var audioManager: AudioManager? = null
    private var mediaSession: MediaSessionCompat? = null
    private val notificationId = 1
    private val channelId = "MusicServiceChannel"

    override fun onCreate() {
        super.onCreate()
        initMediaPlayer()
        acquireWakeLock()
        initAudioManager()
        initMediaSession()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        createNotificationChannel()
        val notification = createNotification()
        // Runs on every start, before the action is handled, so the notification is posted even
        // for unknown or missing actions.
        startForeground(notificationId, notification)

        // 处理音频播放命令
        when (intent?.action) {
            "PLAY" -> playMusic()
            "PAUSE" -> pauseMusic()
        }

        // After the system kills and recreates the service it may deliver a null intent;
        // intent?.action is then null and no branch runs.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    private fun initMediaPlayer() {
        mediaPlayer = NcpaMusicPlayerManager.getInstance().mediaPlayer
    }

    private fun acquireWakeLock() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // A partial lock keeps the CPU awake with the screen off; it has no timeout and is held
        // until releaseResources.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MusicPlayerApp:WakeLock")
        wakeLock?.acquire()
    }

    private fun initAudioManager() {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Focus is requested once per service instance, and the returned result is not checked.
        audioManager?.requestAudioFocus(
            audioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    private fun initMediaSession() {
        mediaSession = MediaSessionCompat(this, "MusicService").apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    playMusic()
                }

                override fun onPause() {
                    pauseMusic()
                }
            })
            isActive = true
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26; each start reuses the same channelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                channelId,
                "Music Service",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(serviceChannel)
        }
    }

    private fun createNotification(): Notification {
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        // The title is null when the manager has no musicInfo yet.
        return notificationBuilder
            .setContentTitle(NcpaMusicPlayerManager.getInstance().musicInfo?.musicName)
            .setContentText("大剧院音乐")
            .setSmallIcon(R.drawable.icon1)
            .build()
    }

    /**
     * Property initializers run at construction, before onCreate, so this listener already exists
     * when initAudioManager passes it.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Restores full volume after a duck to 0.3 and resumes playback.
                mediaPlayer?.setVolume(1.0f, 1.0f)
                playMusic()
            }
            AudioManager.AUDIOFOCUS_LOSS -> pauseMusic()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pauseMusic()
            // A duckable loss lowers volume to 30% instead of pausing.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> mediaPlayer?.setVolume(0.3f, 0.3f)
        }
    }

    private fun playMusic() {
        mediaPlayer?.takeIf { !it.isPlaying }?.start()
    }

    private fun pauseMusic() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    private fun releaseResources() {
        mediaPlayer?.release()
        mediaPlayer = null

        // Releases only a held lock, so a lock never acquired is not released.
        wakeLock?.let {
            if (it.isHeld) it.release()
            wakeLock = null
        }

        mediaSession?.apply {
            isActive = false
            release()
            // The qualifier is needed because inside apply, this refers to the session rather than
            // the service.
            this@MusicService.mediaSession = null
        }

        // Focus is abandoned with the same listener instance it was requested with, so the request
        // is matched.
        audioManager?.abandonAudioFocus(audioFocusChangeListener)
        audioManager = null

        // Passing true also removes the foreground notification.
        stopForeground(true)
    }
}
