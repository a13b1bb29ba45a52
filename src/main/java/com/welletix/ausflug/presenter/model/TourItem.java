/*
 * Serves one tour in a list as a bindable row model. It wraps a TourOverviewItem, exposes icons,
 * visibility and image values derived from it, and keeps observable flags for favorite, new,
 * active and cancellable state. Clicks on the row and on the favorite, weather and cancel icons go
 * to optional Runnable listeners set by the owning screen. The row click and the favorite toggle
 * fall back to built-in behavior when no listener is set. Only the wrapped tour and the favorite
 * flag are written to a Parcel, so the other fields start from their defaults after restoring.
 */
package com.welletix.ausflug.presenter.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.event.WeatherEvents;
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailActivity;
import com.welletix.ausflug.utils.ToastUtils;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import java.util.List;

import timber.log.Timber;

public class TourItem extends MVPEventEmitter<WeatherEvents> implements Parcelable {

    public static final Parcelable.Creator<TourItem> CREATOR = new Parcelable.Creator<TourItem>() {
        public TourItem createFromParcel(Parcel source) {
            return new TourItem(source);
        }

        public TourItem[] newArray(int size) {
            return new TourItem[size];
        }
    };

    @MVPIncludeToState
    public ObservableBoolean mIsFavorite = new ObservableBoolean();
    @MVPIncludeToState
    public final ObservableBoolean mIsNew = new ObservableBoolean();
    @MVPIncludeToState
    public final ObservableBoolean mIsActive = new ObservableBoolean();
    @MVPIncludeToState
    public final ObservableBoolean mIsCancellable = new ObservableBoolean();
    @MVPIncludeToState
    public final TourOverviewItem mTour;
    /**
     * Both position and itemContext stay at -1 until set. The two-argument constructor assigns
     * itemContext, while position is only written from outside this class.
     */
    @MVPIncludeToState
    public int position = -1;
    @MVPIncludeToState
    public int itemContext = -1;

    private Runnable onClickListener;
    private Runnable onSecondaryClickListener;
    private Runnable onWeatherClickListener;
    private Runnable onFavoriteClickListener;
    private Runnable onCancelClickListener;

    /**
     * Current gallery page, starting at 0; it is neither written to the Parcel nor marked for
     * state.
     */
    private int galleryPosition = 0;

    /**
     * Reads the tour and the favorite flag in the same order writeToParcel writes them. Unlike the
     * public constructor, it does not set mIsNew from the tour.
     */
    protected TourItem(Parcel in) {
        mTour = in.readParcelable(TourOverviewItem.class.getClassLoader());
        mIsFavorite = in.readParcelable(ObservableBoolean.class.getClassLoader());
    }

    public TourItem(TourOverviewItem tour) {
        mTour = tour;
        // The new flag is copied once from the tour; afterwards only onItemClick changes it, by
        // clearing it.
        mIsNew.set(tour.isNew());
    }

    public TourItem(TourOverviewItem tour, int itemContext) {
        this(tour);
        this.itemContext = itemContext;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mTour, flags);
        dest.writeParcelable(mIsFavorite, flags);
    }

    public int getDurationVisibility() {
        // Returns View.GONE when there is no tour or its duration text is null or empty; otherwise
        // View.VISIBLE.
        return mTour != null && !TextUtils.isEmpty(mTour.getDuration()) ? View.VISIBLE : View.GONE;
    }

    public String getMainImageUrl() {
        return mTour.getTourImage().mImageUrl.get();
    }

    public List<ImageGalleryItem> getGallery() {
        return mTour.getGallery();
    }

    public long getTourId() {
        return mTour.getId();
    }

    private void toggleFavorite() {
        Timber.d("Clicked favorite icon for %s", mTour.getName());
        // Inverts the current flag and stores it through TourProvider. A toast appears only when
        // the tour becomes a favorite. The observable is updated last, so bound views show the
        // value just stored.
        boolean isFav = !mIsFavorite.get();
        TourProvider.getInstance().setTourFavorite(isFav, mTour.getId());
        if (isFav) {
            ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.toast_add_favorites, mTour.getName()));
        }
        mIsFavorite.set(isFav);
    }

    public void onClickToggleFavoritesIcon() {
        // A set favorite listener replaces the built-in toggle entirely, leaving both the flag and
        // the stored favorite to that listener.
        if (onFavoriteClickListener != null) {
            onFavoriteClickListener.run();
        } else {
            toggleFavorite();
        }
    }

    public void onClickWeatherIcon() {
        if (onWeatherClickListener != null) {
            onWeatherClickListener.run();
        }
    }

    public void onCancelClicked() {
        if (onCancelClickListener != null) {
            onCancelClickListener.run();
        }
    }

    public Drawable getRoundTripIcon() {
        return DBRegioApp.getDrawableFromRes(mTour.getTripTypeResourceId());
    }

    public Drawable getTourTypeIcon() {
        return DBRegioApp.getDrawableFromRes(mTour.getTourTypeResourceId());
    }

    public boolean getIsDownloaded() {
        return TourProvider.getInstance().isOfflineDataAvailable(mTour.getId());
    }

    @Bindable
    public Drawable getWeatherIcon() {
        if (mTour != null) {
            // Builds a drawable resource name from the tour's weather symbol tag and looks it up
            // through DBRegioApp. With no tour, the icon is null.
            return DBRegioApp.getDrawableFromRes("wetsym_" + mTour.getWeatherSymbolTag() + "_white");
        }
        return null;
    }

    public TourOverviewItem getTourOverviewItem() {
        return mTour;
    }

    public void onItemClick(View view) {
        Timber.d("%s clicked.", mTour.getId());

        // Hides the soft keyboard of the clicked view's window before any navigation.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

        // A custom click listener replaces opening the detail screen; the secondary listener below
        // runs in both cases.
        if (onClickListener != null) {
            onClickListener.run();
        } else {
            Intent intent = TourDetailActivity.Companion.getStartIntent(view.getContext(), mTour.getId(), mTour.getName(), mTour.getBahnSubtitle(), mTour.getTourTypeName());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's context is
            // not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        }
        if (onSecondaryClickListener != null) {
            onSecondaryClickListener.run();
        }
        // Whichever click path ran, the tour is marked as last opened in TourProvider and the new
        // flag is cleared.
        TourProvider.getInstance().setTourLastOpened(mTour.getId());
        mIsNew.set(false);
    }

    public void setOnClickListener(Runnable onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnSecondaryClickListener(Runnable onSecondaryClickListener) {
        this.onSecondaryClickListener = onSecondaryClickListener;
    }

    public void setOnWeatherClickListener(Runnable onWeatherClickListener) {
        this.onWeatherClickListener = onWeatherClickListener;
    }

    public void setOnFavoriteClickListener(Runnable onFavoriteClickListener) {
        this.onFavoriteClickListener = onFavoriteClickListener;
    }

    public void setOnCancelClickListener(Runnable onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * Drops all five listeners. Later row and favorite clicks then fall back to detail navigation
     * and the built-in toggle, and weather and cancel clicks do nothing.
     */
    public void cleanListeners() {
        onClickListener = null;
        onSecondaryClickListener = null;
        onWeatherClickListener = null;
        onFavoriteClickListener = null;
        onCancelClickListener = null;
    }

    public int getGalleryPosition() {
        return galleryPosition;
    }

    public void setGalleryPosition(int galleryPosition) {
        this.galleryPosition = galleryPosition;
    }

    public int getTourImageGalleryPosition() {
        // Returns the index of the first gallery image whose id equals the tour image id. For
        // gallery ids 5, 9, 12 and tour image id 9, it returns 1. It returns 0 when the tour, its
        // image or its gallery is null, or when no id matches.
        if (mTour != null && mTour.getTourImage() != null && mTour.getGallery() != null) {
            long tourImageId = mTour.getTourImage().getImageId();
            List<ImageGalleryItem> gallery = mTour.getGallery();
            int N = gallery.size();
            for (int i = 0; i < N; i++) {
                if (gallery.get(i).getImageId() == tourImageId) {
                    return i;
                }
            }
            return 0;
        }
        return 0;
    }
}
