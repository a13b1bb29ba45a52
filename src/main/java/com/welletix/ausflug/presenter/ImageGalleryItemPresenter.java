/*
 * Binds one gallery item and shows a play button only when the item has a non-empty video URL;
 * tapping the button opens that URL through an ACTION_VIEW intent.
 */
package com.welletix.ausflug.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;

import com.welletix.ausflug.presenter.model.ImageGalleryItem;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPPresenter;

import timber.log.Timber;

public class ImageGalleryItemPresenter extends MVPPresenter {

    @Bindable
    @MVPIncludeToState
    public ImageGalleryItem mItem;

    public final ObservableInt mPlayButtonVisibility =
        new ObservableInt(View.GONE);

    public ImageGalleryItemPresenter(ImageGalleryItem pItem) {
        // A null item is only logged, which leaves mItem null and the play button hidden.
        if (pItem != null) {
            mItem = pItem;
            if(TextUtils.isEmpty(mItem.mVideoUrl.get())){
                mPlayButtonVisibility.set(View.GONE);
            } else {
                mPlayButtonVisibility.set(View.VISIBLE);
            }
        } else {
            Timber.e("ImageGalleryItem was null!");
        }
    }


    public void onPlayClicked(){
        // Without a context there is nothing to start the activity from, so the tap is ignored.
        if(getContext() != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mItem.mVideoUrl.get()));
            getContext().startActivity(browserIntent);
        }
    }

}
