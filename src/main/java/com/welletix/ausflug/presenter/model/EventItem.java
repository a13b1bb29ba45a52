/*
 * Turns a persisted Event into observable, display-ready strings and values for data binding, and
 * carries them across Android parcels. The Event constructor does all conversion once: it picks
 * the first date whose end is not yet past as the main date, builds the venue, category, all-dates
 * and gallery values through the private helpers, and records the first region and land names.
 * Favourite state is read from and written to EventProvider, and a click opens the event detail
 * screen. The Parcel constructor and writeToParcel must read and write the same fields in the same
 * order, and fields they skip come back at their defaults.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.EventProvider;
import com.welletix.ausflug.networking.PixelPointConstants;
import com.welletix.ausflug.persistence.DBLand;
import com.welletix.ausflug.persistence.DBRegion;
import com.welletix.ausflug.persistence.Event;
import com.welletix.ausflug.persistence.EventCategoryKey;
import com.welletix.ausflug.persistence.EventDate;
import com.welletix.ausflug.persistence.ImageGalleryImage;
import com.welletix.ausflug.ui.activities.EventDetailActivity;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.enums.EventCategory;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * This model class represents an event item entity with all necessary attributes for UI representation
 *
 */
public class EventItem extends BaseObservable implements Parcelable {

    @MVPIncludeToState
    public ObservableString mName = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mImageUrl = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mDateLabel = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mVenueCity = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mCategoryLabel = new ObservableString("");
    @MVPIncludeToState
    public ObservableBoolean mIsHighlight = new ObservableBoolean();
    @MVPIncludeToState
    public final ObservableBoolean mIsFavorite = new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableLong mAddedToFavorites = new ObservableLong(0L);
    @MVPIncludeToState
    public ObservableString mDateTimeLabel = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mVenueLabel = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mDescription = new ObservableString("");
    @MVPIncludeToState
    public ObservableString mAllDates = new ObservableString("");
    /**
     * Holds a from/to pair for every non-null event date, past ones included; it is not parceled
     * and is filled only by the Event constructor.
     */
    public final ArrayList<Long[]> mEventDates = new ObservableArrayList<>();
    @MVPIncludeToState
    public int position = -1;
    @MVPIncludeToState
    public int itemContext = -1;
    /**
     * Stays null when the event has no region or the first region is null; mDBLandName likewise
     * stays null without a first land.
     */
    @MVPIncludeToState
    public String mDBRegionName;
    @MVPIncludeToState
    public String mDBLandName;

    private final long mId;
    private final double mLatitude;
    private final double mLongitude;
    @MVPIncludeToState
    private final List<ImageGalleryItem> mImages;
    /**
     * Stays null when no event date has both bounds set and an end not before the time of
     * construction.
     */
    private EventItemDate mDate;
    /**
     * Filled from the first shown date onward, so it also contains the date held in mDate; it
     * stays empty when the event has one date or fewer.
     */
    private List<EventItemDate> mAlternativeDates = new ArrayList<>();

    // This action should be executed when a list item (not the favorites icon) was clicked
    private Runnable onItemClickListener = null;

    /**
     * Reads values in exactly the order writeToParcel writes them. mIsFavorite, mAddedToFavorites,
     * mEventDates, position, itemContext, the region and land names and the click listener are not
     * in the parcel, so they keep their initial values; updateFavorite can reload the favourite
     * flag afterwards.
     */
    protected EventItem(Parcel in) {
        mId = in.readLong();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();

        mName = in.readParcelable(ObservableString.class.getClassLoader());
        mImageUrl = in.readParcelable(ObservableString.class.getClassLoader());
        mDateLabel = in.readParcelable(ObservableString.class.getClassLoader());
        mVenueCity = in.readParcelable(ObservableString.class.getClassLoader());
        mCategoryLabel = in.readParcelable(ObservableString.class.getClassLoader());
        mIsHighlight = in.readParcelable(ObservableBoolean.class.getClassLoader());
        mDateTimeLabel = in.readParcelable(ObservableString.class.getClassLoader());
        mVenueLabel = in.readParcelable(ObservableString.class.getClassLoader());
        mDescription = in.readParcelable(ObservableString.class.getClassLoader());
        mAllDates = in.readParcelable(ObservableString.class.getClassLoader());
        mImages = in.createTypedArrayList(ImageGalleryItem.CREATOR);
        mDate = in.readParcelable(EventItemDate.class.getClassLoader());
        mAlternativeDates = in.createTypedArrayList(EventItemDate.CREATOR);
    }

    public static final Creator<EventItem> CREATOR = new Creator<EventItem>() {
        @Override
        public EventItem createFromParcel(Parcel in) {
            return new EventItem(in);
        }

        @Override
        public EventItem[] newArray(int size) {
            return new EventItem[size];
        }
    };

    /**
     * Converts the given event into the labels and values needed for UI representation
     *
     * @param event event to show
     */
    public EventItem(Event event) {
        mId = event.getId();
        mLatitude = event.getLatitude();
        mLongitude = event.getLongitude();

        mName.set(event.getTitle());
        mImageUrl.set(PixelPointConstants.getEventeImageURL(event.getImageId()));

        // Find day label
        long now = System.currentTimeMillis();

        // Index of the first shown date; it stays 0 when no date qualifies, and the all-dates loop
        // below starts from it.
        int firstAlternativeDateIndex = 0;
        if (event.getEventDates() != null) {
            for (int i = 0; i < event.getEventDates().size(); i++) {
                // Only a date whose end is not before now gets a label. For example, with dates
                // ending yesterday and next week, index 1 becomes the main date and index 0 is
                // skipped.
                if (!getDateLabel(event, i, now).isEmpty()) {
                    mDateLabel.set(getDateLabel(event, i, now));
                    String dateTimeLabel = getDateTimeLabel(event, i, now);
                    mDateTimeLabel.set(dateTimeLabel);

                    EventDate source = event.getEventDates().get(i);
                    if (source != null) {
                        mDate = new EventItemDate(source.getFrom(), source.getTo(), dateTimeLabel, source.getPriceDescription());
                    }

                    firstAlternativeDateIndex = i;
                    break;
                }
            }
        }

        // Falls back to an empty string when there is no venue or no location name.
        mVenueCity.set(event.getVenue() != null && event.getVenue().getLocationName() != null ? event.getVenue().getLocationName() : "");
        mCategoryLabel.set(getCategoryLabel(event));
        mIsHighlight.set(event.isHighlight());
        // Any positive getAddedToFavorites value marks the item as a favourite; the raw value is
        // kept next to the flag.
        mIsFavorite.set(event.getAddedToFavorites() > 0);
        mAddedToFavorites.set(event.getAddedToFavorites());

        // Builds "street, zip location". For example, street "Main 1", zip "12345" and location
        // "Town" give "Main 1, 12345 Town"; a missing part and its separator are left out.
        StringBuilder venue = new StringBuilder();
        if (event.getVenue() != null) {
            if (!TextUtils.isEmpty(event.getVenue().getStreet())) {
                if (venue.length() > 0) {
                    venue.append(", ");
                }
                venue.append(event.getVenue().getStreet());
            }
            if (!TextUtils.isEmpty(event.getVenue().getZipCode()) || !TextUtils.isEmpty(event.getVenue().getLocationName())) {
                if (venue.length() > 0) {
                    venue.append(", ");
                }

                if (!TextUtils.isEmpty(event.getVenue().getZipCode())) {
                    venue.append(event.getVenue().getZipCode()).append(" ");
                }
                if (!TextUtils.isEmpty(event.getVenue().getLocationName())) {
                    venue.append(event.getVenue().getLocationName());
                }
            }
        }
        mVenueLabel.set(venue.toString());
        mDescription.set(event.getDescription());

        // The combined list is only built for more than one date; with a single date mAllDates
        // stays empty.
        if (event.getEventDates() != null && event.getEventDates().size() > 1) {
            StringBuilder allDates = new StringBuilder();
            for (int i = firstAlternativeDateIndex; i < event.getEventDates().size(); i++) {
                if (!getDateLabel(event, i, now).isEmpty()) {
                    EventDate source = event.getEventDates().get(i);
                    if (source != null) {
                        String dateTimeLabel = getDateTimeLabel(event, i, now);
                        // Each entry is its date/time label, followed on the next line by the
                        // price text when present, and entries are separated by a blank line.
                        if (!TextUtils.isEmpty(dateTimeLabel)) {
                            if (allDates.length() > 0) {
                                allDates.append("\n\n");
                            }
                            allDates.append(dateTimeLabel);
                            if (!TextUtils.isEmpty(source.getPriceDescription())) {
                                allDates.append("\n");
                                allDates.append(source.getPriceDescription());
                            }

                            mAlternativeDates.add(new EventItemDate(source.getFrom(), source.getTo(), dateTimeLabel, source.getPriceDescription()));
                        }
                    }
                }
            }
            mAllDates.set(allDates.toString());
        }

        // Built after the labels so that gallery items can reuse the event title.
        mImages = getImageGallery(event);

        // Clearing first keeps the list free of stale pairs; null dates are skipped, but unlike
        // the labels, past dates are kept.
        mEventDates.clear();
        if (event.getEventDates() != null) {
            for (EventDate source : event.getEventDates()) {
                if (source != null) {
                    mEventDates.add(new Long[]{source.getFrom(), source.getTo()});
                }
            }
        }

        // Only the first region and its first land are used
        if (event.getRegions() != null && !event.getRegions().isEmpty()) {
            // Only the first region and its first land are read; null entries leave the names
            // unset instead of failing.
            DBRegion region = event.getRegions().get(0);
            if (region != null) {
                mDBRegionName = region.getName();

                if (region.getLand() != null && !region.getLand().isEmpty()) {
                    DBLand land = region.getLand().get(0);
                    if (land != null) {
                        mDBLandName = land.getName();
                    }
                }
            }
        }
    }

    /**
     * Joins the display names of the event's categories with ", " and returns an empty string when
     * there are none.
     */
    private String getCategoryLabel(Event event) {
        if (event != null && event.getCategories() != null && event.getCategories().size() > 0) {
            // Join the labels of all known categories
            StringBuilder category = new StringBuilder();
            for (int i = 0; i < event.getCategories().size(); i++) {
                // Keys that getPoiCategory does not map return null and are skipped. For example,
                // two known keys and one unknown key give "A, B".
                EventCategory type = EventCategory.getPoiCategory(event.getCategories().get(i).getEventCategoryKey());
                if (type != null) {
                    if (category.length() > 0) {
                        category.append(", ");
                    }
                    category.append(DBRegioApp.getStringFromRes(type.getNameId()));
                }
            }
            return category.toString();
        }
        return "";
    }

    public long getId() {
        return mId;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public List<ImageGalleryItem> getImages() {
        return mImages;
    }

    /**
     * Return the date and time label (if available)
     */
    private String getDateTimeLabel(Event event, int position, long now) {
        // Puts the time on a second line; trim drops the newline when the time label is empty,
        // leaving only the date.
        String dateLabel = getDateLabel(event, position, now);
        return (dateLabel + "\n" + getTimeLabel(event, position)).trim();
    }


    /**
     * Return the date label (if available)
     */
    private String getDateLabel(Event event, int position, long now) {
        RealmList<EventDate> eventDates = event.getEventDates();
        // Returns an empty string when the position is past the end of the list or the date at
        // that position is null.
        if (eventDates != null && eventDates.size() > position) {
            EventDate eventDate = eventDates.get(position);
            if (eventDate == null) {
                return "";
            }
            long dateFrom = eventDate.getFrom();
            long dateTo = eventDate.getTo();

            // A bound of 0 or less counts as unset, and a date that ended before now is hidden.
            if (dateFrom > 0 && dateTo > 0 && dateTo >= now) {
                // Start and end date are set and the end is not in the past
                String from = DateUtils.dayDateTimeFormatter.print(dateFrom) + " Uhr";
                // A same-day date shows only its start; a multi-day date shows start and end
                // joined by " - ".
                if (DateUtils.sameDay(dateFrom, dateTo)) {
                    return from;
                } else {
                    String to = DateUtils.dayDateTimeFormatter.print(dateTo) + " Uhr";
                    return from + " - " + to;
                }
            }
        }
        return "";
    }

    /**
     * Return the time label (if available)
     */
    private String getTimeLabel(Event event, int position) {
        // If an event has a time, it is shown on the event card.
        // If a event start time is not present or zero
        // or within the first hour of the day (=="Hour 0"), then it is discarded.
        if (event.getEventDates() == null || event.getEventDates().size() <= 0
                || event.getEventDates().get(position).getFrom() <= 0) {
            // Callers reach the get(position) calls below only for positions where getDateLabel
            // returned a non-empty label, which guarantees a non-null date at that index.
            return "";
        }
        DateTime dateFrom = new DateTime(event.getEventDates().get(position).getFrom());
        DateTime dateTo = null;
        // An end value of 0 or 1 counts as unset, so only the start time can be shown.
        if (event.getEventDates().get(position).getTo() > 1) {
            dateTo = new DateTime(event.getEventDates().get(position).getTo());
        }
        // A start in hour 0 of the day is treated as having no time at all.
        if (dateFrom.getHourOfDay() > 0) {
            // A range is shown only when the end is set, falls after hour 1 and lies in a
            // different hour from the start. For example, 10:00 to 10:45 shows just the start,
            // while 10:00 to 12:30 shows both.
            if (dateTo != null && dateTo.getHourOfDay() > 1 && dateTo.getHourOfDay() != dateFrom.getHourOfDay()) {
                return DateUtils.timeFormatterNoSeconds.print(dateFrom) + " - " + DateUtils.timeFormatterNoSeconds.print(dateTo) + " Uhr";
            }
            return DateUtils.timeFormatterNoSeconds.print(dateFrom) + " Uhr";
        } else {
            return "";
        }
    }

    /**
     * Get image gallery images for a specific event.
     *
     * @param event event to get images from
     * @return list of image gallery items
     */
    private List<ImageGalleryItem> getImageGallery(Event event) {
        // Always returns a list, empty when the event or its gallery is null, and never null.
        List<ImageGalleryItem> imageGalleryItems = new ArrayList<>();
        if (event != null && event.getGallery() != null) {
            List<Long> imageIDs = new ArrayList<>();
            for (ImageGalleryImage imageGalleryImage : event.getGallery()) {
                // Skip images with an already added id
                if (!imageIDs.contains(imageGalleryImage.getImageId())) {
                    imageGalleryItems.add(new ImageGalleryItem(event.getTitle(), imageGalleryImage.getImageUrl(), "", imageGalleryImage.getDescription(), imageGalleryImage.getImageId()));
                    imageIDs.add(imageGalleryImage.getImageId());
                }
            }
        }
        return imageGalleryItems;
    }

    public void onClickToggleFavoritesIcon() {
        // The new state is the inverse of what EventProvider reports now, not of the local flag,
        // so a stale mIsFavorite cannot cause a wrong toggle.
        boolean isNewFavorite = !EventProvider.getInstance().isFavorite(mId);
        EventProvider.getInstance().setFavorite(mId, isNewFavorite, DBRegioApp.getContext());

        // A toast is shown only when the event is added; removing it is silent.
        if (isNewFavorite) {
            ToastUtils.INSTANCE.showCustomToast(
                    String.format(
                            Locale.GERMAN,
                            DBRegioApp.getStringFromRes(R.string.toast_add_favorites),
                            mName.get()));
        }

        // Reloads the flag from EventProvider so the bound icon shows the state that was actually
        // stored.
        updateFavorite();
    }

    public void onItemClick(View view) {
        // The optional listener runs before the detail screen opens.
        if (onItemClickListener != null) {
            onItemClickListener.run();
        }

        // Passes the id, name and category label on to the detail screen.
        view.getContext().startActivity(
                EventDetailActivity.getStartIntent(view.getContext(), mId, mName.get(), mCategoryLabel.get()));
    }

    public void updateFavorite() {
        mIsFavorite.set(EventProvider.getInstance().isFavorite(mId));
    }

    public EventItemDate getDate() {
        return mDate;
    }

    public List<EventItemDate> getAlternativeDates() {
        return mAlternativeDates;
    }

    public void setOnItemClickListener(Runnable runnable) {
        onItemClickListener = runnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);

        dest.writeParcelable(mName, flags);
        dest.writeParcelable(mImageUrl, flags);
        dest.writeParcelable(mDateLabel, flags);
        dest.writeParcelable(mVenueCity, flags);
        dest.writeParcelable(mCategoryLabel, flags);
        dest.writeParcelable(mIsHighlight, flags);
        dest.writeParcelable(mDateTimeLabel, flags);
        dest.writeParcelable(mVenueLabel, flags);
        dest.writeParcelable(mDescription, flags);
        dest.writeParcelable(mAllDates, flags);
        dest.writeTypedList(mImages);
        dest.writeParcelable(mDate, flags);
        dest.writeTypedList(mAlternativeDates);
    }
}
