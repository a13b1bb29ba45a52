/*
 * Holds observable state for an audio guide player: title, image URL, stream address, progress
 * bounds and label, and playing and buffering flags. The fields are data-binding observables, so
 * views bound to them update when they are set. The public constructor fills only the three text
 * fields; progress starts at 0 and both flags start at false. The model is Parcelable and writes
 * each observable in turn as a Parcelable.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import de.appsfactory.mvplib.util.ObservableString;

public class AudioGuideModel implements Parcelable {
    public ObservableString mTitle = new ObservableString("");
    public ObservableString mImageurl = new ObservableString("");
    public ObservableString mAudioStream = new ObservableString("");
    public ObservableInt mMaxProgress = new ObservableInt(0);
    public ObservableInt mCurrentProgress = new ObservableInt(0);
    public ObservableString mAudiGuideProgressLabel = new ObservableString("");
    public ObservableBoolean mIsPlaying = new ObservableBoolean(false);
    public ObservableBoolean mIsBuffering= new ObservableBoolean(false);

    /**
     * Replaces each default observable created by the field initializers with the one read from
     * the parcel. The read order must match writeToParcel field by field, or values land in the
     * wrong observables.
     */
    protected AudioGuideModel(Parcel in) {
        mTitle = in.readParcelable(ObservableString.class.getClassLoader());
        mImageurl = in.readParcelable(ObservableString.class.getClassLoader());
        mAudioStream = in.readParcelable(ObservableString.class.getClassLoader());
        mMaxProgress = in.readParcelable(ObservableInt.class.getClassLoader());
        mCurrentProgress = in.readParcelable(ObservableInt.class.getClassLoader());
        mAudiGuideProgressLabel = in.readParcelable(ObservableString.class.getClassLoader());
        mIsPlaying = in.readParcelable(ObservableBoolean.class.getClassLoader());
        mIsBuffering = in.readParcelable(ObservableBoolean.class.getClassLoader());
    }

    /**
     * The three values are set on the existing observables rather than by replacing them, so
     * progress, label and flags keep their initial defaults.
     */
    public AudioGuideModel(String title, String imageurl, String audio_stream) {
        mTitle.set(title);
        mImageurl.set(imageurl);
        mAudioStream.set(audio_stream);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mTitle, flags);
        dest.writeParcelable(mImageurl, flags);
        dest.writeParcelable(mAudioStream, flags);
        dest.writeParcelable(mMaxProgress, flags);
        dest.writeParcelable(mCurrentProgress, flags);
        dest.writeParcelable(mAudiGuideProgressLabel, flags);
        dest.writeParcelable(mIsPlaying, flags);
        dest.writeParcelable(mIsBuffering, flags);
    }

    public static final Creator<AudioGuideModel> CREATOR = new Creator<AudioGuideModel>() {
        @Override
        public AudioGuideModel createFromParcel(Parcel in) {
            return new AudioGuideModel(in);
        }

        @Override
        public AudioGuideModel[] newArray(int size) {
            return new AudioGuideModel[size];
        }
    };

    /**
     * Reads each observable's current value for logging. The progress label is not included.
     */
    @Override
    public String toString() {
        return "AudioGuideModel{" +
                "mTitle=" + mTitle.get() +
                ", mImageurl=" + mImageurl.get() +
                ", mAudioStream=" + mAudioStream.get() +
                ", mMaxProgress=" + mMaxProgress.get() +
                ", mCurrentProgress=" + mCurrentProgress.get() +
                ", mIsPlaying=" + mIsPlaying.get() +
                ", mIsBuffering=" + mIsBuffering.get() +
                '}';
    }
}
