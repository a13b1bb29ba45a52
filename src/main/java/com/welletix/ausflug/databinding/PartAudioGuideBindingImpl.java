/*
 * Keeps the audio guide controls in step with a PoiDetailInfoViewModel. The controls are a seek
 * bar for max and current progress, back, play/pause and forward image buttons, a progress label,
 * and a container shown only while playing or buffering. The presenter's MutableLiveData of
 * AudioGuideModel and the model's observable fields are watched in six slots. Each change ORs one
 * bit into mDirtyFlags, and executeBindings later takes those bits, derives playing and buffering
 * bits, and refreshes only the matching views. The three buttons send clicks through listeners
 * with source ids 1 to 3 into _internalCallbackOnClick, which forwards them to the current
 * presenter.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing Listener lets the three click listeners call back into _internalCallbackOnClick
 * with their source id.
 */
public class PartAudioGuideBindingImpl extends PartAudioGuideBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public PartAudioGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 views. Index 6 is the seek bar, which goes to the superclass as the public
        // audioGuideSeekbar field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PartAudioGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 slots: 0 max progress, 1 label, 2 is-playing, 3 is-buffering, 4 the
        // LiveData, 5 current progress.
        super(bindingComponent, root, 6
            , (android.widget.SeekBar) bindings[6]
            );
        this.audioGuideSeekbar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first pass installs the listeners and writes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every view mask (0xd1, 0xd2, 0xdc, 0xf0 and 0x80 itself), so a full
                // rebind touches all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the presenter's variable id. Other ids return false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel Presenter) {
        // The presenter itself has no slot. Only a new call here, via bit 0x40, makes
        // executeBindings re-read its LiveData and icon getters.
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x40, like 0x10, lies in every mask except the listener-only 0x80, so a new
            // presenter refreshes all values but does not re-attach the listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration and updateLiveDataRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMAudioGuideModelMMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePresenterMAudioGuideModelMAudiGuideProgressLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMAudioGuideModelMIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePresenterMAudioGuideModelMIsBuffering((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePresenterMAudioGuideModel((androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.AudioGuideModel>) object, fieldId);
            case 5 :
                return onChangePresenterMAudioGuideModelMCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMAudioGuideModelMMaxProgress(androidx.databinding.ObservableInt PresenterMAudioGuideModelMMaxProgress, int fieldId) {
        // Each handler below reacts only to fieldId 0, the catch-all id, and sets its own bit. For
        // example, a max-progress change sets 0x1, which only mask 0xd1 contains, so only setMax
        // runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioGuideModelMAudiGuideProgressLabel(de.appsfactory.mvplib.util.ObservableString PresenterMAudioGuideModelMAudiGuideProgressLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is only in mask 0xd2, so only the label text updates.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioGuideModelMIsPlaying(androidx.databinding.ObservableBoolean PresenterMAudioGuideModelMIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in mask 0xdc, which recomputes the play/pause icon and the container
                    // visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioGuideModelMIsBuffering(androidx.databinding.ObservableBoolean PresenterMAudioGuideModelMIsBuffering, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is also in 0xdc, even though buffering is re-read only on passes where
                    // playing is false.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioGuideModel(androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.AudioGuideModel> PresenterMAudioGuideModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is in every value mask. A new AudioGuideModel value re-reads all its
                    // fields and moves slots 0 to 3 and 5 to the new model's observables.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioGuideModelMCurrentProgress(androidx.databinding.ObservableInt PresenterMAudioGuideModelMCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is only in mask 0xf0, so only the seek bar progress updates.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If the presenter or model is missing, these defaults apply: progress 0 and max 0, a null
        // label, and not playing or buffering, so the play icon is shown and the container gets
        // the false visibility.
        int presenterMAudioGuideModelMMaxProgressGet = 0;
        int presenterMAudioGuideModelMCurrentProgressGet = 0;
        android.graphics.drawable.Drawable presenterPauseIcon = null;
        com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel presenter = mPresenter;
        java.lang.String presenterMAudioGuideModelMAudiGuideProgressLabelGet = null;
        androidx.databinding.ObservableBoolean presenterMAudioGuideModelMIsPlaying = null;
        androidx.databinding.ObservableInt presenterMAudioGuideModelMCurrentProgress = null;
        boolean presenterMAudioGuideModelMIsPlayingOrBuffering = false;
        androidx.databinding.ObservableInt presenterMAudioGuideModelMMaxProgress = null;
        de.appsfactory.mvplib.util.ObservableString presenterMAudioGuideModelMAudiGuideProgressLabel = null;
        android.graphics.drawable.Drawable presenterPlayIcon = null;
        android.graphics.drawable.Drawable presenterPlayPauseIcon = null;
        androidx.databinding.ObservableBoolean presenterMAudioGuideModelMIsBuffering = null;
        androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.AudioGuideModel> presenterMAudioGuideModel = null;
        com.welletix.ausflug.presenter.model.AudioGuideModel castPresenterMAudioGuideModelGetValue = null;
        boolean presenterMAudioGuideModelMIsPlayingGet = false;
        boolean presenterMAudioGuideModelMIsBufferingGet = false;

        // 0xff covers the eight bits kept in mDirtyFlags. Bits 0x100 to 0x800 are only ever set on
        // the local copy below.
        if ((dirtyFlags & 0xffL) != 0) {


                // read presenter.mAudioGuideModel
                presenterMAudioGuideModel = (presenter != null) ? presenter.getMAudioGuideModel() : null;
                //noinspection ConstantConditions
                updateLiveDataRegistration(4, presenterMAudioGuideModel);


                // read presenter.mAudioGuideModel.getValue()
                castPresenterMAudioGuideModelGetValue = (presenterMAudioGuideModel != null) ? presenterMAudioGuideModel.getValue() : null;

            if ((dirtyFlags & 0xd1L) != 0) {

                    // read presenter.mAudioGuideModel.getValue().mMaxProgress
                    presenterMAudioGuideModelMMaxProgress = (castPresenterMAudioGuideModelGetValue != null) ? castPresenterMAudioGuideModelGetValue.mMaxProgress : null;
                    //noinspection ConstantConditions
                    updateRegistration(0, presenterMAudioGuideModelMMaxProgress);
                    if (presenterMAudioGuideModelMMaxProgress != null) {
                        // read presenter.mAudioGuideModel.getValue().mMaxProgress.get()
                        presenterMAudioGuideModelMMaxProgressGet = presenterMAudioGuideModelMMaxProgress.get();
                    }
            }
            if ((dirtyFlags & 0xd2L) != 0) {


                    // read presenter.mAudioGuideModel.getValue().mAudiGuideProgressLabel
                    presenterMAudioGuideModelMAudiGuideProgressLabel = (castPresenterMAudioGuideModelGetValue != null) ? castPresenterMAudioGuideModelGetValue.mAudiGuideProgressLabel : null;
                    //noinspection ConstantConditions
                    updateRegistration(1, presenterMAudioGuideModelMAudiGuideProgressLabel);
                    if (presenterMAudioGuideModelMAudiGuideProgressLabel != null) {
                        // read presenter.mAudioGuideModel.getValue().mAudiGuideProgressLabel.get()
                        presenterMAudioGuideModelMAudiGuideProgressLabelGet = presenterMAudioGuideModelMAudiGuideProgressLabel.get();
                    }
            }
            if ((dirtyFlags & 0xdcL) != 0) {


                    // read presenter.mAudioGuideModel.getValue().mIsPlaying
                    presenterMAudioGuideModelMIsPlaying = (castPresenterMAudioGuideModelGetValue != null) ? castPresenterMAudioGuideModelGetValue.mIsPlaying : null;
                    //noinspection ConstantConditions
                    updateRegistration(2, presenterMAudioGuideModelMIsPlaying);
                    if (presenterMAudioGuideModelMIsPlaying != null) {
                        // read presenter.mAudioGuideModel.getValue().mIsPlaying.get()
                        presenterMAudioGuideModelMIsPlayingGet = presenterMAudioGuideModelMIsPlaying.get();
                    }

                    // The playing state chooses a derived bit: 0x800 if playing, 0x400 if not.
                    // Only 0x400 leads to reading mIsBuffering, so buffering is read and slot 3
                    // re-registered only while not playing.
                    if((dirtyFlags & 0xdcL) != 0) {
                        if(presenterMAudioGuideModelMIsPlayingGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
            }
            if ((dirtyFlags & 0xf0L) != 0) {


                    // read presenter.mAudioGuideModel.getValue().mCurrentProgress
                    presenterMAudioGuideModelMCurrentProgress = (castPresenterMAudioGuideModelGetValue != null) ? castPresenterMAudioGuideModelGetValue.mCurrentProgress : null;
                    //noinspection ConstantConditions
                    updateRegistration(5, presenterMAudioGuideModelMCurrentProgress);
                    if (presenterMAudioGuideModelMCurrentProgress != null) {
                        // read presenter.mAudioGuideModel.getValue().mCurrentProgress.get()
                        presenterMAudioGuideModelMCurrentProgressGet = presenterMAudioGuideModelMCurrentProgress.get();
                    }
            }
        }
        // If playing is true this block is skipped and the buffering value stays false. The OR
        // below is true anyway because playing already is.
        if ((dirtyFlags & 0x400L) != 0) {


                // read presenter.mAudioGuideModel.getValue().mIsBuffering
                presenterMAudioGuideModelMIsBuffering = (castPresenterMAudioGuideModelGetValue != null) ? castPresenterMAudioGuideModelGetValue.mIsBuffering : null;
                //noinspection ConstantConditions
                updateRegistration(3, presenterMAudioGuideModelMIsBuffering);
                if (presenterMAudioGuideModelMIsBuffering != null) {
                    // read presenter.mAudioGuideModel.getValue().mIsBuffering.get()
                    presenterMAudioGuideModelMIsBufferingGet = presenterMAudioGuideModelMIsBuffering.get();
                }
        }
        if ((dirtyFlags & 0xdcL) != 0) {


                // read presenter.mAudioGuideModel.getValue().mIsPlaying.get() ? true : presenter.mAudioGuideModel.getValue().mIsBuffering.get()
                presenterMAudioGuideModelMIsPlayingOrBuffering = presenterMAudioGuideModelMIsPlayingGet ? true : presenterMAudioGuideModelMIsBufferingGet;

                if((dirtyFlags & 0xdcL) != 0) {
                    // Choosing 0x200 or 0x100 means only the icon getter that will actually be
                    // shown is called below.
                    if(presenterMAudioGuideModelMIsPlayingOrBuffering) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // The play icon is fetched only when the guide is neither playing nor buffering.
        if ((dirtyFlags & 0x100L) != 0) {

                // read presenter.playIcon
                presenterPlayIcon = (presenter != null) ? presenter.getPlayIcon() : null;
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // read presenter.pauseIcon
                presenterPauseIcon = (presenter != null) ? presenter.getPauseIcon() : null;
        }

        if ((dirtyFlags & 0xdcL) != 0) {

                // read presenterMAudioGuideModelMIsPlayingOrBuffering ? presenter.pauseIcon : presenter.playIcon
                presenterPlayPauseIcon = presenterMAudioGuideModelMIsPlayingOrBuffering ? presenterPauseIcon : presenterPlayIcon;
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            // Max progress comes from the model's mMaxProgress, or 0 when there is no model.
            this.audioGuideSeekbar.setMax(presenterMAudioGuideModelMMaxProgressGet);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            // Current progress is written only on a 0xf0 pass: a progress, LiveData, presenter or
            // full-rebind change.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.audioGuideSeekbar, presenterMAudioGuideModelMCurrentProgressGet);
        }
        // Listeners are attached only on a full rebind. They read mPresenter at click time, so
        // replacing the presenter needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback36);
            this.mboundView2.setOnClickListener(mCallback37);
            this.mboundView3.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0xdcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, presenterPlayPauseIcon);
            // The container's visibility follows the playing-or-buffering flag through
            // BindingConversions.
            this.mboundView4.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMAudioGuideModelMIsPlayingOrBuffering));
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            // The label text comes from mAudiGuideProgressLabel, or null when there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, presenterMAudioGuideModelMAudiGuideProgressLabelGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel presenter = mPresenter;
        // presenter.onAudioGuideBackClicked()
        boolean presenterJavaLangObjectNull = false;
        // presenter.onAudioGuidePlayPauseClicked()
        boolean presenterJavaLangObjectNull1 = false;
        // presenter.onAudioGuideForwardClicked()
        boolean presenterJavaLangObjectNull2 = false;



        // mPresenter is read once into a local at click time. A click with no presenter set does
        // nothing. sourceId is the id given to each listener in the constructor.
        switch(sourceId) {
            case 3: {
                // presenter.onAudioGuideForwardClicked()
                presenterJavaLangObjectNull2 = (presenter) != (null);
                if (presenterJavaLangObjectNull2) {
                    // Forward button, id 3.
                    presenter.onAudioGuideForwardClicked();
                }
                break;
            }
            case 1: {
                // presenter.onAudioGuideBackClicked()
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Back button, id 1.
                    presenter.onAudioGuideBackClicked();
                }
                break;
            }
            case 2: {
                // presenter.onAudioGuidePlayPauseClicked()
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {
                    // Play/pause button, id 2. The icon swap happens only when the model's playing
                    // or buffering state changes, not here.
                    presenter.onAudioGuidePlayPauseClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mAudioGuideModel.getValue().mMaxProgress
        flag 1 (0x2L): presenter.mAudioGuideModel.getValue().mAudiGuideProgressLabel
        flag 2 (0x4L): presenter.mAudioGuideModel.getValue().mIsPlaying
        flag 3 (0x8L): presenter.mAudioGuideModel.getValue().mIsBuffering
        flag 4 (0x10L): presenter.mAudioGuideModel
        flag 5 (0x20L): presenter.mAudioGuideModel.getValue().mCurrentProgress
        flag 6 (0x40L): presenter
        flag 7 (0x80L): full rebind
        flag 8 (0x100L): neither playing nor buffering
        flag 9 (0x200L): playing or buffering
        flag 10 (0x400L): not playing
        flag 11 (0x800L): playing
    flag mapping end*/
}
