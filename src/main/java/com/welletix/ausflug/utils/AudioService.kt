/*
 * Plays an audio guide stream as a foreground service. Clients bind to it and call the play,
 * pause, stop and seek methods. Taps on the notification buttons come back through onStartCommand.
 * Audio focus changes from AudioManager and the player's end-of-stream event feed into the same
 * pause, continue and stop paths. Those paths share the player, the Wi-Fi lock and the
 * transient-loss flag. Starting playback requests focus, builds the player, takes the Wi-Fi lock
 * and posts the notification. Stopping undoes each of these and then ends the service.
 */
package com.welletix.ausflug.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.welletix.ausflug.R
import com.welletix.ausflug.presenter.model.AudioGuideModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

import timber.log.Timber

/**
 * The notification's PendingIntents carry these action strings, and onStartCommand matches them.
 * If only one side changes, the notification buttons stop working.
 */
private const val ACTION_STOP_SERVICE = "ACTION_STOP_AUDIO_SERVICE"
private const val ACTION_PAUSE_SERVICE = "ACTION_PAUSE_AUDIO_SERVICE"
/**
 * Every startForeground call uses this one id, so each call replaces the single ongoing
 * notification instead of adding a new one.
 */
private const val NOTIFICATION_ID = 1

/**
 * Handles playback of the stream. The service can be started in two different ways.
 * 1. Starting from the activity. In this case onStartCommand() gets no action handled here.
 * 2. Starting from the notification buttons.
 *    In this case onStartCommand() is called with one of the two actions defined:
 *    a) STOP - The MediaPlayer is stopped and service is self stopped.
 *    b) RESUME/PAUSE - If playing then the media player is paused, if paused then the playback is resumed.
 */
class AudioService : Service(),
        AudioManager.OnAudioFocusChangeListener, Player.EventListener {

    /**
     * This string also serves as the Wi-Fi lock tag in acquireWifiLock.
     */
    private val LOG_TAG = "AudioService"
    private val mStreamServiceBinder = AudioStreamServiceBinder()
    /**
     * onAudioFocusChange sets this to true on a transient loss. pauseStream then keeps the focus
     * request, so a later AUDIOFOCUS_GAIN can resume playback.
     */
    private var mTempAudioLoss = false
    private var wifiLock: WifiManager.WifiLock? = null
    /**
     * The getter fetches the system service whenever the field is null. stopStream clears the
     * field, so the first read after a stop fetches the service again.
     */
    private var mAudioManager: AudioManager? = null
        private get() {
            if (field == null) field = getSystemService(AUDIO_SERVICE) as AudioManager
            return field
        }
    /**
     * This is null until setupMediaPlayer runs and again after stopStream. Every method checks it
     * before use.
     */
    private var mMediaPlayer: CustomMediaPlayerControl? = null

    val isPlaying: Boolean
        get() = mMediaPlayer != null && mMediaPlayer!!.isPlaying

    /**
     * Forwards the model to the current player, and returns null without effect when no player
     * exists.
     */
    fun setAudioModel(audioModel: AudioGuideModel?) = mMediaPlayer?.setAudioModel(audioModel)

    /**
     * Only STATE_ENDED is handled. Reaching the end of the stream shuts down the whole service
     * through stopStream.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) stopStream()
    }

    fun seekTo(progress: Int) = mMediaPlayer?.seekTo(progress)

    /**
     * The seek happens only when the target lies before the duration. For example, at 58000 of
     * 60000 the target 63000 is dropped and the position stays unchanged; it is not clamped to the
     * end.
     */
    fun seekForward() {
        mMediaPlayer?.apply {
            val currentPosition = currentPosition
            val totalDuration = duration
            val newPosition = currentPosition + 5000 // 5sec
            if (newPosition < totalDuration)
                mMediaPlayer?.seekTo(newPosition)
        }
    }

    /**
     * The target is clamped at zero. At 3000 the target -2000 becomes seekTo(0), and at 8000 the
     * call is seekTo(3000).
     */
    fun seekBackward() {
        mMediaPlayer?.apply {
            val currentPosition = currentPosition
            val newPosition = currentPosition - 5000 // 5sec
            if (newPosition > 0)
                mMediaPlayer?.seekTo(newPosition)
            else
                mMediaPlayer?.seekTo(0)
        }
    }

    /**
     * Every client gets the same binder instance and reaches the service through its service
     * property.
     */
    override fun onBind(intent: Intent): AudioStreamServiceBinder {
        return mStreamServiceBinder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player, audio focus, Wi-Fi lock and notification when the system destroys
        // the service.
        stopStream()
    }

    /**
     * Returns true only when the model's stream is non-empty and equals the current player's
     * stream. A null model, an empty stream or a missing player each give false.
     */
    fun isSameUrl(presenter: AudioGuideModel?): Boolean {
        return if (!TextUtils.isEmpty(presenter?.mAudioStream?.get()) && presenter?.mAudioStream?.get() == mMediaPlayer?.stream)
            true
        else false
    }

    inner class AudioStreamServiceBinder : Binder() {
        val service: AudioService
            get() = this@AudioService
    }

    /**
     * AudioManager.OnAudioFocusChangeListener methods
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // On a duck request the volume is halved and playback continues. The next AUDIOFOCUS_GAIN
        // restores full volume.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            // The service just need to lower the volume, mind case and don't stop the playback
            if (mMediaPlayer != null) mMediaPlayer!!.setVolume(0.5f)
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // Remember whether the loss is only transient and pause the playback
            mTempAudioLoss = focusChange != AudioManager.AUDIOFOCUS_LOSS
            // pauseStream reads mTempAudioLoss, so the flag must be set before this call.
            pauseStream()
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // The service gained audio focus, continue with the playback.
            // Also restore the volume in case previously was lowered
            continueStream()
            if (mMediaPlayer != null) mMediaPlayer!!.setVolume(1.0f)
            // The flag is cleared so that a later non-transient pause abandons focus again.
            mTempAudioLoss = false
        }
    }

    /**
     * Audio focus is requested on every call. A new player is built when none exists or when the
     * current one reports 0 for duration or position; otherwise the existing player resumes at its
     * position. In the build branch, a null model or a refused focus request leaves everything
     * unchanged. For example, the notification toggle calls playStream(null): a paused player at
     * 40000 resumes, but with no player nothing starts.
     */
    fun playStream(audioGuideModel: AudioGuideModel?) {
        // request audio focus; resume a started playback or set up a new one
        val resourceReady = mAudioManager?.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        if (mMediaPlayer == null || mMediaPlayer!!.duration == 0 || mMediaPlayer?.currentPosition == 0) {
            when (resourceReady) {
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> if (audioGuideModel != null) {
                    setupMediaPlayer(audioGuideModel)
                    acquireWifiLock()
                }
                else -> Timber.e("Audio focus request failed")
            }
        } else {
            // A paused player with progress is resumed in place and keeps its position.
            continueStream()
        }
    }

    /**
     * Starts the player, takes the Wi-Fi lock again and re-posts the notification, which now shows
     * the pause icon. Does nothing when there is no player.
     */
    private fun continueStream() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.start()
            acquireWifiLock()
            startForeground(NOTIFICATION_ID, getForegroundNotification())
        }
    }

    /**
     * Acts only while the player is playing. The notification is rebuilt first so it shows the
     * play icon. stopForeground(false) then leaves foreground state but keeps the notification
     * posted, so its buttons can resume or stop playback.
     */
    fun pauseStream() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                if (mMediaPlayer != null) {
                    mMediaPlayer!!.pause()
                }
                releaseWifiLock()
                startForeground(NOTIFICATION_ID, getForegroundNotification())
                stopForeground(false)
                // Focus is abandoned only on a user or non-transient pause. After a transient loss
                // the service keeps its focus request, so the later AUDIOFOCUS_GAIN still arrives
                // and resumes playback.
                if (!mTempAudioLoss) {
                    if (mAudioManager != null) {
                        mAudioManager?.abandonAudioFocus(this)
                    }
                }
            }
        }
    }

    /**
     * Called by the stop action, by end of stream and by onDestroy. Each step checks for null, so
     * it also runs when no player exists.
     */
    fun stopStream() {
        if (mAudioManager != null) {
            mAudioManager?.abandonAudioFocus(this)
        }

        mMediaPlayer?.apply {
            reset(true)
            // Inside apply this assignment still targets the service field, so the player is reset
            // before its reference is dropped.
            mMediaPlayer = null
        }

        // Cleared after focus is abandoned. The lazy getter fetches AudioManager again on the next
        // use.
        mAudioManager = null
        releaseWifiLock()
        // true also removes the notification, unlike stopForeground(false) in pauseStream.
        stopForeground(true)
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A start without an action, or a null intent, matches no branch. Such a start only keeps
        // the service in the started state.
        when (intent?.action) {
            ACTION_STOP_SERVICE ->{
                stopStream()
            }
            ACTION_PAUSE_SERVICE -> {
                if (isPlaying) {
                    pauseStream()
                } else {
                    playStream(null)
                }
                // This runs after either toggle branch, so the service ends up in the foreground
                // even after a pause. The rebuilt notification reads the new isPlaying value for
                // its icon.
                startForeground(NOTIFICATION_ID, getForegroundNotification())
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // service can receive a null intent, which the when ignores.
        return START_STICKY
    }

    /*
     * Utilities
     */
    private fun setupMediaPlayer(audioModel: AudioGuideModel) {
        if (mMediaPlayer == null) {
            // The service itself is passed as both the first and the last constructor argument.
            mMediaPlayer = CustomMediaPlayerControl(this, audioModel, this)
        } else {
            // reset releases the old player for good, so a new one is built for audioModel.
            mMediaPlayer!!.reset(true)
            mMediaPlayer = CustomMediaPlayerControl(this, audioModel, this)
        }
        mMediaPlayer?.start()
        // Posted after start so that the notification's icon and title reflect the new player.
        startForeground(NOTIFICATION_ID, getForegroundNotification())
    }

    private fun acquireWifiLock() {
        // Any held lock is released first, so repeated calls from playStream and continueStream
        // hold at most one lock. WIFI_MODE_FULL_HIGH_PERF keeps Wi-Fi fully active while
        // streaming.
        releaseWifiLock()
        val wm = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, LOG_TAG)
        wifiLock?.acquire()
    }

    private fun releaseWifiLock() {
        // A lock that is no longer held stays in the field until acquireWifiLock replaces it.
        if (wifiLock?.isHeld == true) {
            wifiLock?.release()
            wifiLock = null
        }
    }

    /**
     * Builds a new notification on each call. It reads isPlaying and streamTitle at that moment,
     * so callers invoke it after a state change to show the right icon and title.
     */
    private fun getForegroundNotification(): Notification {
        val nb = NotificationCompat.Builder(this, createNotificationChannel("audio_service", "Audio Service"))
                .setSmallIcon(R.drawable.ico_notification_audioguide)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(mMediaPlayer?.streamTitle)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // Stop and pause both use request code 0. Their intents differ in action, so the system
        // keeps them as two separate PendingIntents.
        val stopIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            0
        else
            PendingIntent.FLAG_CANCEL_CURRENT

        var pendingIntent = PendingIntent.getService(this, 0,
                Intent(this, AudioService::class.java).apply {
                    action = ACTION_STOP_SERVICE
                }, stopIntentFlags)

        val pauseIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            0
        else
            PendingIntent.FLAG_UPDATE_CURRENT

        val pendingPauseIntent = PendingIntent.getService(this, 0,
                Intent(this, AudioService::class.java).apply {
                    action = ACTION_PAUSE_SERVICE
                }, pauseIntentFlags)

        val contentView = RemoteViews(
                packageName, R.layout.audio_notification)
        initRemoteView(contentView, pendingPauseIntent, pendingIntent)
        val bigContentView = RemoteViews(
                packageName, R.layout.audio_notification_big)
        initRemoteView(bigContentView, pendingPauseIntent, pendingIntent)
        nb.setCustomContentView(contentView).setCustomBigContentView(bigContentView)
                .setContentIntent(pendingPauseIntent)
        return nb.build()
    }

    private fun createNotificationChannel(channelId: String, channelName: String): String{
        // This runs on every notification build. Creating a channel with an existing id does not
        // add a second channel.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW)
            chan.lightColor = Color.RED
            chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(chan)
            channelId
        } else {
            // If earlier version channel ID is not used
            ""
        }
    }

    private fun initRemoteView(remoteViews: RemoteViews, pendingPauseIntent: PendingIntent, pendingStopIntent: PendingIntent) {
        // The compact and big layouts get identical setup. While playing the pause icon is shown,
        // and while paused the play icon is shown.
        remoteViews.setImageViewResource(R.id.pause_play_image, if (isPlaying) R.drawable.ico_poi_detail_audioguide_pause else R.drawable.ico_poi_detail_audioguide_play)
        remoteViews.setTextViewText(R.id.content_title, mMediaPlayer?.streamTitle)
        remoteViews.setOnClickPendingIntent(R.id.pause_play_image, pendingPauseIntent)
        remoteViews.setOnClickPendingIntent(R.id.stop_audio_image, pendingStopIntent)
    }
}
