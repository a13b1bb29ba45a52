/*
 * Exposes one tutorial page item to data binding, resolving its image resource into a Drawable on
 * request.
 */
package com.welletix.ausflug.presenter;

import android.graphics.drawable.Drawable;

import androidx.databinding.Bindable;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.presenter.model.TutorialItem;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPPresenter;

import timber.log.Timber;

public class TutorialItemPresenter extends MVPPresenter {
    @Bindable
    @MVPIncludeToState
    public TutorialItem mItem;

    public TutorialItemPresenter(TutorialItem item) {
        // A null item is logged and left unset, and getDrawable then returns null rather than
        // failing.
        if (item != null) {
            mItem = item;
        } else {
            Timber.e("TutorialItem was null!");
        }
    }

    public Drawable getDrawable() {
        return (mItem != null) ? DBRegioApp.getDrawableFromRes(mItem.mDrawableId.get()) : null;
    }
}
