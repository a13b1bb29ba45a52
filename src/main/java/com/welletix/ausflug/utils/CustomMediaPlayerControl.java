/*
 * Drives audio playback of one AudioGuideModel through ExoPlayer behind Android's
 * MediaController.MediaPlayerControl interface. The constructor builds a player for the model's
 * stream URL, prepares it, seeks to the model's saved progress and starts playing. Player state
 * changes are written back into the model's observable fields and forwarded to an outside
 * listener, while a Handler refreshes progress fields every 200 ms during playback. reset stores
 * the position into the model and releases the player, after which the control methods fall back
 * to null checks and return defaults.
 */
package com.welletix.ausflug.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.MediaController;

import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.presenter.model.AudioGuideModel;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.Locale;

import timber.log.Timber;

public class CustomMediaPlayerControl implements MediaController.MediaPlayerControl {
    /**
     * Outside listener; it only receives onPlayerStateChanged(false, STATE_ENDED) and
     * onPlayerError from this class, and reset clears it.
     */
    private ExoPlayer.EventListener mListener;
    private SimpleExoPlayer mExoPlayer;
    private AudioGuideModel mAudioModel;
    private String mCurrentUrl = "";

    private final Handler handler = new Handler();

    /**
     * Kept as one field so removeCallbacks can cancel exactly the update that postDelayed
     * scheduled.
     */
    private final Runnable updateProgressAction = this::updateProgress;


    /**
     * @param audioModel AudioGuide data
     * @param listener callback object; its method "onPlayerStateChanged(false, Player.STATE_ENDED)"
     *                 is called automatically by this class when playback has completed
     */
    CustomMediaPlayerControl(Context context, AudioGuideModel audioModel, ExoPlayer.EventListener listener) {
        // initPlayer runs before mListener is assigned; the inner player listener reads mListener
        // only when an event arrives.
        initPlayer(context, audioModel);
        mListener = listener;

    }

    private void initPlayer(Context context, AudioGuideModel audioModel) {
        String url = audioModel.mAudioStream.get();
        // With an empty URL no player is built: mExoPlayer stays null, mCurrentUrl stays "", and
        // start only logs an error.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        setAudioModel(audioModel);
        mCurrentUrl = url;

        TrackSelector trackSelector = new DefaultTrackSelector();

        LoadControl loadControl = new DefaultLoadControl();

        mExoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl).build();

        // The stored URL may be relative; ClientProvider.resolveUrl turns it into the address
        // actually streamed.
        Uri uri = Uri.parse(ClientProvider.resolveUrl(url));
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory("DefaultUserAgent");
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(uri);

        mExoPlayer.addListener(new ExoPlayer.EventListener() {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (mAudioModel != null) {
                    // isPlaying mirrors playWhenReady, so it can be true while the player is still
                    // buffering; mIsBuffering signals that case.
                    mAudioModel.mIsPlaying.set(mExoPlayer.getPlayWhenReady());
                    mAudioModel.mIsBuffering.set(playbackState == Player.STATE_BUFFERING);
                } else {
                    Timber.w("mAudioModel is null.");
                }

                if (playbackState == Player.STATE_ENDED) {
                    if (mListener != null) {
                        mListener.onPlayerStateChanged(false, Player.STATE_ENDED);

                    }
                    // The outside listener is told of completion before reset clears it, and
                    // resetToStart sets the stored progress back to 0 for the next play.
                    reset(true);
                }

                // Called on every state change so the progress fields update at once and the 200
                // ms loop starts or stops with playback.
                updateProgress();
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (mListener != null) {
                    mListener.onPlayerError(error);
                }
                // reset(false) stores the current position, so a new player built for the same
                // model can resume there.
                reset(false);
            }

        });

        mExoPlayer.prepare(audioSource);
        // Restores the saved position before playback begins, in milliseconds taken from the
        // model.
        mExoPlayer.seekTo(audioModel.mCurrentProgress.get());
        mExoPlayer.setPlayWhenReady(true);

    }

    /**
     * If the model is already null, setting the progress throws and the remaining steps are
     * skipped. This makes repeated calls no-ops.
     */
    public void reset(boolean resetToStart) {
        // ignore null pointer
        try {
            pause();
            // Progress is written before the player is released, because getCurrentPosition needs
            // the live player.
            mAudioModel.mCurrentProgress.set(resetToStart ? 0 : (int) mExoPlayer.getCurrentPosition());
            mExoPlayer.stop();
            mExoPlayer.release();
            mExoPlayer = null;
            mListener = null;
            mAudioModel = null;
            mCurrentUrl = null;
        } catch (NullPointerException ignore) {
        }
    }

    public String getStream() {
        return mCurrentUrl;
    }

    @Override
    public void start() {
        if (mExoPlayer != null) {
            mExoPlayer.setPlayWhenReady(true);
        } else {
            Timber.e("Cannot start playing, because player is null!");
        }
    }

    @Override
    public void pause() {
        if (null != mExoPlayer) {
            mExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public int getDuration() {
        // Returns 0 while the length is unknown (C.TIME_UNSET) or no player exists;
        // getCurrentPosition uses the same length check, so it reports 0 until the length is
        // known.
        return ((mExoPlayer != null) && mExoPlayer.getDuration() != C.TIME_UNSET) ? (int) mExoPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return ((mExoPlayer != null) && mExoPlayer.getDuration() != C.TIME_UNSET) ? (int) mExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (mExoPlayer != null) {
            // Clamps into [0, duration]: with a 60000 ms track, 75000 becomes 60000 and -5 becomes
            // 0; with an unknown length the target is always 0.
            long finalSeekPos = mExoPlayer.getDuration() == C.TIME_UNSET ? 0 : Math.min(Math.max(0, pos), getDuration());
            mExoPlayer.seekTo(finalSeekPos);
        }
    }

    public void setVolume(float vol) {
        if (mExoPlayer != null) {
            mExoPlayer.setVolume(vol);
        }
    }

    @Override
    public boolean isPlaying() {
        return (mExoPlayer != null) && mExoPlayer.getPlayWhenReady();
    }

    @Override
    public int getBufferPercentage() {
        return (mExoPlayer == null) ? 0 : mExoPlayer.getBufferedPercentage();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        throw new UnsupportedOperationException();
    }

    // CUSTOM EXO PLAYER CONTROL METHODS

    public void setAudioModel(AudioGuideModel audioModel) {
        // A null model is ignored so the existing one is kept; a new model's playing flag is
        // synced from the player at once.
        if (audioModel != null) {
            mAudioModel = audioModel;
            mAudioModel.mIsPlaying.set(isPlaying());
        }
    }

    public CharSequence getStreamTitle() {
        return (mAudioModel != null) ? mAudioModel.mTitle.get() : "";
    }


    private void updateProgress() {
        if (mAudioModel != null && mExoPlayer != null) {
            // Length and position are narrowed to int milliseconds to fit the model's progress
            // fields.
            mAudioModel.mMaxProgress.set((int) mExoPlayer.getDuration());
            mAudioModel.mCurrentProgress.set((int) mExoPlayer.getCurrentPosition());
            mAudioModel.mAudiGuideProgressLabel.set(
                    millisecondsToString(mAudioModel.mCurrentProgress.get()) + " / " + millisecondsToString(mAudioModel.mMaxProgress.get())
            );
        }

        // Remove scheduled updates.
        handler.removeCallbacks(updateProgressAction);

        // Schedule an update if necessary.
        int playbackState = mExoPlayer == null ? Player.STATE_IDLE : mExoPlayer.getPlaybackState();
        // The loop continues only while playback is requested and the player is READY, so pausing,
        // buffering or ending stops it until the next state change.
        if (isPlaying() && playbackState == Player.STATE_READY) {
            handler.postDelayed(updateProgressAction, 200);
        }
    }


    /**
     * Splits milliseconds into two-digit fields, e.g. 3723000 gives 1 h, 2 min, 3 s and
     * "01:02:03", while 65000 has no hour part and gives "01:05".
     */
    private String millisecondsToString(int milliseconds) {
        StringBuilder stringBuilder = new StringBuilder();
        int hours = milliseconds / (1000 * 60 * 60);
        int minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            stringBuilder.append(String.format(Locale.getDefault(), "%02d", hours));
            stringBuilder.append(":");
        }

        stringBuilder.append(String.format(Locale.getDefault(), "%02d", minutes));
        stringBuilder.append(":");
        stringBuilder.append(String.format(Locale.getDefault(), "%02d", seconds));

        return stringBuilder.toString();
    }
}
