/*
 * Turns persisted Realm POI records into the presentation items that POI screens show: gallery
 * entries, address, distance and category labels, prices, and opening hours grouped by validity
 * interval. The opening-hours builder composes the public helpers further down (getRowLabel,
 * getInterval, createRowPresenter, getOpeningHoursPresenterOfInterval, translate) and matches rows
 * by their finished label strings. checkPoiOpeningHours opens its own Realm instance to filter a
 * list of tour POIs down to those not marked closed on a chosen date. Every method is static and
 * keeps no state between calls.
 */
package com.welletix.ausflug.logic;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.networking.PixelPointConstants;
import com.welletix.ausflug.persistence.ImageGalleryImage;
import com.welletix.ausflug.persistence.POI;
import com.welletix.ausflug.persistence.POIOpeningHoursDay;
import com.welletix.ausflug.persistence.POIOpeningHoursTime;
import com.welletix.ausflug.persistence.POIPrice;
import com.welletix.ausflug.persistence.POIValidateInterval;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;
import com.welletix.ausflug.presenter.model.OpeningHoursItem;
import com.welletix.ausflug.presenter.model.OpeningHoursRowItem;
import com.welletix.ausflug.presenter.model.PricesItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPoiItem;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.enums.Weekday;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import timber.log.Timber;

public class PoiUtils {


    /**
     * Builds the gallery in a fixed order: stored gallery images first, skipping any repeated
     * image id, then the POI's own image item, then at most two YouTube videos. A null POI yields
     * an empty list.
     */
    public static List<ImageGalleryItem> getImageGallery(POI poi) {

        List<ImageGalleryItem> galleryItems = new ArrayList<>();

        if (poi != null) {
            // The extra three slots hold the POI image item and the two possible videos.
            List<Long> addedImageIds = new ArrayList<>(poi.getGalleryImages().size() + 3);

            for (ImageGalleryImage image : poi.getGalleryImages()) {

                if (!addedImageIds.contains(image.getImageId())) {
                    galleryItems.add(new ImageGalleryItem(poi.getName(), image.getImageUrl(), "", image.getDescription(), image.getImageId()));
                    addedImageIds.add(image.getImageId());

                }
            }

            // The POI's existing image item is reused as it is and only retitled with the POI
            // name; it is left out when a gallery image already carries its id.
            final ImageGalleryItem oldImageItem = poi.getImageItem();
            if (oldImageItem != null && !addedImageIds.contains(oldImageItem.getImageId())) {
                oldImageItem.mGalleryTitle.set(poi.getName());
                galleryItems.add(oldImageItem);
            }

            // A video counts only when its url contains "youtube" in any letter case. It becomes
            // an item with a derived preview image url, the video url as link, the POI name as
            // description and image id -1.
            if (!TextUtils.isEmpty(poi.getVideoUrl1()) && poi.getVideoUrl1().toLowerCase().contains("youtube")) {
                galleryItems.add(new ImageGalleryItem(poi.getName(), PixelPointConstants.getYoutubePreviewImageUrl(poi.getVideoUrl1()), poi.getVideoUrl1(), poi.getName(), -1));
            }

            if (!TextUtils.isEmpty(poi.getVideoUrl2()) && poi.getVideoUrl2().toLowerCase().contains("youtube")) {
                galleryItems.add(new ImageGalleryItem(poi.getName(), PixelPointConstants.getYoutubePreviewImageUrl(poi.getVideoUrl2()), poi.getVideoUrl2(), poi.getName(), -1));
            }
        }

        return galleryItems;
    }


    /**
     * Joins street, postcode and place name, with a comma only after a non-empty street. For
     * example "Hauptstr. 1", "10115", "Berlin" gives "Hauptstr. 1, 10115 Berlin". The final trim
     * drops the space left after the postcode when the place name is empty. poi must not be null;
     * a POI without a location gives "".
     */
    public static String getAddressLabel(POI poi) {

        StringBuilder address = new StringBuilder();

        if (poi.getLocation() != null) {
            address.append(poi.getLocation().getStreet());

            if (address.length() > 0) {

                address.append(", ");
            }

            if (!TextUtils.isEmpty(poi.getLocation().getZipCode())) {
                address.append(poi.getLocation().getZipCode());
                address.append(" ");
            }

            address.append(poi.getLocation().getLocationName());

        }

        return address.toString().trim();
    }

    /**
     * Ids below zero mean no related tour and give null without touching the database.
     */
    public static TourDetailItem getRelatedTour(long tourId) {
        if (tourId > -1) {
            return TourProvider.getInstance().getTourFromDB(tourId);
        }

        return null;
    }

    /**
     * Converts an Android Location into a Mapbox LatLng so that both overloads share one
     * formatting path; a null location gives "".
     */
    public static String getDistanceLabel(Location location, double lat, double lng) {

        if (location != null) {
            LatLng mockLatlng = new LatLng(location.getLatitude(), location.getLongitude());
            return getDistanceLabel(mockLatlng, lat, lng);
        }

        return "";
    }

    public static String getDistanceLabel(LatLng mapboxLocation, double lat, double lng) {

        if (mapboxLocation == null) {
            return "";
        }

        // distanceBetween writes the distance in metres to results[0]; the other two slots receive
        // bearings that are not used here.
        float[] results = new float[3];
        Location.distanceBetween(mapboxLocation.getLatitude(), mapboxLocation.getLongitude(), lat, lng, results);

        // The check uses the unrounded value, so 742.4 gives "742m" and 999.6 gives "1000m". From
        // 1000 on, the value is shown in kilometres with one decimal and the German decimal comma:
        // 2340 gives "2,3km".
        if (results[0] < 1000) {
            return String.format(Locale.GERMAN, "%.0fm", results[0]);
        } else {
            return String.format(Locale.GERMAN, "%.1fkm", results[0] / 1000.0f);
        }
    }


    /**
     * Each non-empty category is looked up as the string resource "poi_category_" plus its name,
     * and the raw name is used when no translation is found. Two results are joined with ", ", and
     * two empty inputs give "".
     */
    public static String convertCategories(String category1, String category2) {

        StringBuilder categoryStringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(category1)) {
            String translation = DBRegioApp.getStringFromRes("poi_category_" + category1);
            categoryStringBuilder.append(TextUtils.isEmpty(translation) ? category1 : translation);
        }

        if (!TextUtils.isEmpty(category2)) {
            String translation = DBRegioApp.getStringFromRes("poi_category_" + category2);
            if (categoryStringBuilder.length() > 0) {
                categoryStringBuilder.append(", ");
            }
            categoryStringBuilder.append(TextUtils.isEmpty(translation) ? category2 : translation);
        }

        return categoryStringBuilder.toString();
    }


    /**
     * Maps each stored price one-to-one in stored order; a null POI gives an empty list.
     */
    public static List<PricesItem> getPricesForPoi(POI poi) {

        List<PricesItem> prices = new ArrayList<>();

        if (poi != null) {
            for (POIPrice price : poi.getPrices()) {
                prices.add(new PricesItem(price.getCategory(), price.getAmount(), price.isGroupPrice(), price.getDescription()));
            }
        }

        return prices;
    }

    /**
     * Groups the POI's opening-hours days into one item per validity-interval label and one row
     * per weekday label inside each item. A second time range for the same weekday and interval is
     * appended to the existing row instead of adding a new row. Days without an opening time are
     * skipped; the others must have a validity interval.
     */
    public static List<OpeningHoursItem> getOpeningHoursForPoi(POI poi) {

        List<OpeningHoursItem> openingHoursByInterval = new ArrayList<>();

        if (poi != null) {
            List<POIOpeningHoursDay> openingHoursDays = poi.getOpeningHoursDays();

            for (POIOpeningHoursDay day : openingHoursDays) {

                POIOpeningHoursTime time = day.getOpeningTime();
                if (time != null) {

                    POIValidateInterval interval = day.getValidateInterval();
                    String intervalRepresentedByOpeningHoursRowPresenter = "";

                    // The label is empty unless both ends are set, so every unbounded day lands in
                    // the same group, titled "".
                    if (interval.getDateFrom() > 0 && interval.getDateTo() > 0) {
                        if(interval.isUseYear()){
                            intervalRepresentedByOpeningHoursRowPresenter = DateUtils.dateGerFormatter.print(interval.getDateFrom()) + " - " + DateUtils.dateGerFormatter.print(interval.getDateTo()) + "\n";
                        }else{
                            intervalRepresentedByOpeningHoursRowPresenter = prepareProperDate(interval.getDateFrom(),interval.getDateTo());
                        }
                    }

                    // Groups are found by comparing the finished label text, so two intervals that
                    // format to the same text are merged.
                    OpeningHoursItem openingHoursItem = getOpeningHoursPresenterOfInterval(openingHoursByInterval, intervalRepresentedByOpeningHoursRowPresenter);
                    if (openingHoursItem != null) {

                        boolean found = false;

                        // Rows are matched on the translated weekday label, as createRowPresenter
                        // produces it, for example "Monday:".
                        for (OpeningHoursRowItem rowItem : openingHoursItem.mRowItems) {
                            if (rowItem.mTitle != null && rowItem.mTitle.get().equals(getRowLabel(day.getWeekday(), null))) {
                                Timber.v("add subrow to existing row" + rowItem);
                                found = true;

                                rowItem.appendRow(getInterval(day.getOpeningTime().getTimeFrom(), time.getTimeTo()));
                                break;
                            }
                        }

                        if (!found) {
                            OpeningHoursRowItem row = createRowPresenter(time.getTimeFrom(), time.getTimeTo(), day.getWeekday());
                            Timber.v("add row to existing row" + row);
                            openingHoursItem.addRowItem(row);
                        }

                    } else {

                        // The group's start timestamp comes from the day that created it and is
                        // used only for the sorting below.
                        OpeningHoursItem newOpeningHoursItem = new OpeningHoursItem(intervalRepresentedByOpeningHoursRowPresenter, new ArrayList<>(), interval.getDateFrom());
                        newOpeningHoursItem.addRowItem(createRowPresenter(time.getTimeFrom(), time.getTimeTo(), day.getWeekday()));

                        openingHoursByInterval.add(newOpeningHoursItem);
                    }
                }
            }
        }

        // Sorting by now minus start puts the latest start first. Starts of 1 January and 1 June
        // of the same year give June before January, and a group whose start is 0 sorts last.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();

        Collections.sort(openingHoursByInterval,
                (o1, o2) -> Long.compare(timeInMillis - o1.getStartDateTimestamp(), timeInMillis - o2.getStartDateTimestamp()));

        return openingHoursByInterval;
    }

    /**
     * Both ends in the current year are shown as day-level dates; otherwise both are shown with
     * the month formatter. Each label ends with a newline.
     */
    private static String prepareProperDate(long dateFrom, long dateTo) {

        if(DateUtils.isCurrentYear(dateFrom) && DateUtils.isCurrentYear(dateTo)){
            return DateUtils.dateDayWithDotFormatter.print(dateFrom) + " - " + DateUtils.dateDayWithDotFormatter.print(dateTo) + "\n";
        }else{
            return DateUtils.monthFormatter.print(dateFrom) + " - " + DateUtils.monthFormatter.print(dateTo) + "\n";
        }
    }

    /**
     * Builds one row from a single weekday and a single time range, using the same label and range
     * formats that the merging above compares against.
     */
    public static OpeningHoursRowItem createRowPresenter(Long openingHoursDayTimeFrom, Long openingHoursDayTimeTo, String weekday) {
        String rowLabel = getRowLabel(weekday, null);
        String interval = getInterval(openingHoursDayTimeFrom, openingHoursDayTimeTo);
        return new OpeningHoursRowItem(rowLabel, interval);
    }


    /**
     * Produces "A:" for one weekday or "A - B:" for two, translating each name. With both
     * arguments null the label is just ":".
     */
    public static String getRowLabel(String weekday1, String weekday2) {
        return ((weekday1 != null ? translate(weekday1) : "") + (weekday2 != null ? " - " + translate(weekday2) : "") + ":");
    }

    /**
     * Returns the first group whose title equals the label exactly, or null so that the caller
     * creates a new group.
     */
    public static OpeningHoursItem getOpeningHoursPresenterOfInterval(List<OpeningHoursItem> openingHoursByInterval, String interval) {

        for (OpeningHoursItem intervalRow : openingHoursByInterval) {

            if (intervalRow.mTitle != null && intervalRow.mTitle.get() != null && intervalRow.mTitle.get().equals(interval)) {
                return intervalRow;
            }
        }

        return null;
    }


    /**
     * Formats both millisecond values as times of day without seconds, in the default time zone,
     * with a trailing space so that appended ranges stay separated. A null on either end gives "".
     */
    public static String getInterval(Long from, Long to) {

        if (from != null && to != null) {
            return new DateTime().withMillis(from.intValue()).toString(DateUtils.timeFormatterNoSeconds) + " - " + new DateTime().withMillis(to.intValue()).toString(DateUtils.timeFormatterNoSeconds) + " ";
        } else {
            return "";
        }
    }

    /**
     * Uses the string resource named after the weekday. When there is none, the first letter is
     * capitalised, so "monday" becomes "Monday"; the weekday must then be non-empty.
     */
    public static String translate(String weekday) {
        String translatedWeekday = DBRegioApp.getStringFromRes(weekday);

        if (!TextUtils.isEmpty(translatedWeekday)) {
            return translatedWeekday;
        } else {
            Timber.v("OpeningHour String not translated: " + weekday);
            return weekday.substring(0, 1).toUpperCase() + weekday.substring(1);
        }
    }


    /**
     * Keeps a POI only if it exists in Realm, has at least one opening-hours day, and no listed
     * day that applies on the selected date falls on the selected weekday. So a listed day marks
     * the POI closed for that weekday. POIs missing from the database or without opening-hours
     * days are left out.
     */
    public static ArrayList<TourPoiItem> checkPoiOpeningHours(DateTime dateTimeSelected, List<TourPoiItem> poisInRange) {
        Weekday actualWeekday;
        // Joda numbers weekdays from 1 for Monday to 7 for Sunday; Sunday maps to sunday_holiday.
        switch (dateTimeSelected.getDayOfWeek()) {
            case 1:
                actualWeekday = Weekday.monday;
                break;
            case 2:
                actualWeekday = Weekday.tuesday;
                break;
            case 3:
                actualWeekday = Weekday.wednesday;
                break;
            case 4:
                actualWeekday = Weekday.thursday;
                break;
            case 5:
                actualWeekday = Weekday.friday;
                break;
            case 6:
                actualWeekday = Weekday.saturday;
                break;
            case 7:
                actualWeekday = Weekday.sunday_holiday;
                break;
            default:
                actualWeekday=null;
        }
        Realm realm = null;
        POI poi;
        ArrayList<TourPoiItem> openPois = new ArrayList<>();

        try {

            // The instance is opened here and closed in finally, so the POI objects loaded from it
            // must not be used after this method returns.
            realm = Realm.getDefaultInstance();

            for (TourPoiItem p : poisInRange) {

                // Looks up the stored POI for each item by its id field, mId.
                poi = realm.where(POI.class).equalTo("mId", p.getId()).findFirst();

                if (poi != null) {

                    // default POI open
                    boolean open = true;

                    // Iterate days
                    if (poi.getOpeningHoursDays() != null && poi.getOpeningHoursDays().size() > 0) {

                        // Every applicable day is checked, so a single match is enough to mark the
                        // POI closed.
                        for (POIOpeningHoursDay day : poi.getOpeningHoursDays()) {

                            boolean useWeekday = true;

                            // check validation
                            if (day.getValidateInterval().getDateFrom()==0 || day.getValidateInterval().getDateTo()==0){
                                // An interval with either end unset applies on every date.
                                useWeekday = true;
                            } else{

                                if (day.getValidateInterval().isUseYear()) {


                                    // With a year, both ends count inclusively: the selected date
                                    // is inside the interval if it lies strictly between the ends
                                    // or on the same day as either end.
                                    if ((day.getValidateInterval().getDateFrom() < dateTimeSelected.getMillis()
                                            || DateUtils.sameDay(day.getValidateInterval().getDateFrom(), dateTimeSelected.getMillis())) &&
                                            (day.getValidateInterval().getDateTo() > dateTimeSelected.getMillis()
                                                    || DateUtils.sameDay(day.getValidateInterval().getDateTo(), dateTimeSelected.getMillis()))) {


                                        useWeekday = true;
                                    } else {
                                        useWeekday = false;
                                    }
                                } else {

                                    // For a yearless interval, both ends are moved into the
                                    // selected year. The end becomes the exclusive start of the
                                    // following day. When the start then falls after the end, the
                                    // range crosses the new year, so the end is moved forward one
                                    // year if the selected date is on or after the start, otherwise
                                    // the start is moved back one year.
                                    DateTime dateFrom = new DateTime(day.getValidateInterval().getDateFrom()).withYear(dateTimeSelected.getYear()).withTimeAtStartOfDay();
                                    DateTime dateTo = new DateTime(day.getValidateInterval().getDateTo()).withYear(dateTimeSelected.getYear()).plusDays(1).withTimeAtStartOfDay();
                                    // For example, for 1 Dec to 28 Feb and a selected date of 15
                                    // Jan 2024, the range first becomes 1 Dec 2024 to 29 Feb 2024
                                    // (exclusive). Because 15 Jan is before 1 Dec 2024, the start
                                    // moves back to 1 Dec 2023, and the date falls inside the
                                    // range.
                                    if(dateFrom.isAfter(dateTo)){
                                        if (dateTimeSelected.getMillis() >= dateFrom.getMillis()) {
                                            dateTo = dateTo.plusYears(1);
                                        } else {
                                            dateFrom = dateFrom.minusYears(1);
                                        }
                                    }

                                    if (dateTimeSelected.getMillis() < dateFrom.getMillis() ||
                                            dateTimeSelected.getMillis() >= dateTo.getMillis()) {
                                        useWeekday = false;
                                    } else {
                                        useWeekday = true;

                                    }
                                }
                            }
                            if (useWeekday) {
                                Weekday weekday = null;
                                try {
                                    // The stored weekday must match an enum constant name exactly;
                                    // otherwise weekday stays null and the day cannot match.
                                    weekday = Weekday.valueOf(day.getWeekday());
                                } catch (Exception e) {
                                    // unknown weekday names are ignored
                                }

                                if (actualWeekday == weekday) {
                                    //found the dayOfWeek of weekday in POI but POI is not open that day
                                    open = false;
                                }
                            }
                        }

                        // The POI is added only after all of its days have been checked.
                        if (open) {
                            openPois.add(p);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // When an exception occurs, the POIs already collected are still returned, so the
            // result can be partial.
            Timber.e("Error occurred while checking which POIs are closed.\n%s", Log.getStackTraceString(e));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return openPois;
    }
}
