package com.welletix.ausflug.presenter;

import androidx.databinding.Bindable;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPPresenter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * The animation flag is set on resume and cleared on pause. Runnables registered with doOnDestroy
 * run when the presenter is destroyed.
 */
public abstract class ABasePresenter extends MVPPresenter {

    /**
     * Marker to know if the view currently attached to this presenter is
     * completely visible or not.
     */
    @MVPIncludeToState
    private boolean mIsVisibleToUser = false;

    /**
     * Marker to play an animation when this presenter is resumed.
     * Flag gets reset whenever the presenter is paused.
     */
    private boolean mShouldPlayAnimation = false;

    /**
     * Runnables that will be executed in onDestroy()
     */
    private Set<Runnable> doOnDestroyRunnables = Collections.synchronizedSet(new HashSet<>());

    @Bindable
    public boolean isVisibleToUser() {
        return mIsVisibleToUser;
    }

    public void setVisibleToUser(boolean visible) {
        Timber.d("%s:  set visible to user: %s", getClass().getSimpleName(), visible);
        this.mIsVisibleToUser = visible;
        // Id 24 is the same id that setShouldPlayAnimation notifies. It is sent here too because
        // isShouldPlayAnimation also reads visibility.
        notifyPropertyChanged(32);

        notifyPropertyChanged(24);
    }

    /**
     * Method to indicate whether an animation could be played in the current presenter
     * @return true if an animation is possible
     */
    @Bindable
    public boolean isShouldPlayAnimation() {
        // True only while resumed, animations are allowed and the view is visible.
        return mShouldPlayAnimation && getPlayAnimation() && isVisibleToUser();
    }

    private void setShouldPlayAnimation(boolean shouldPlayAnimation) {
        mShouldPlayAnimation = shouldPlayAnimation;
        notifyPropertyChanged(24);
    }

    /**
     * A Set, so a runnable added twice runs once, in no fixed order.
     */
    public void doOnDestroy(Runnable runnable) {
        doOnDestroyRunnables.add(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        setShouldPlayAnimation(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setShouldPlayAnimation(true);
    }

    @Override
    public void onDestroy() {
        // The runnables run before super.onDestroy. The set is not emptied afterwards.
        for (Runnable doOnDestroyRunnable : doOnDestroyRunnables) {
            doOnDestroyRunnable.run();
        }

        super.onDestroy();
    }

    /**
     * Method to enable/disable the animation in a presenter.
     * Please note: This does NOT guarantee an animation to play
     * @return true if animations are allowed in the given presenter
     */
    protected boolean getPlayAnimation() {
        return true;
    }
}
