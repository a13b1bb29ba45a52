/*
 * Downloads an XML weather feed, stores it in Realm as locations that hold days, which hold hourly
 * times, and answers lookups for a map coordinate. An update wipes every stored weather row and
 * rebuilds it in one transaction, and it records the bounding box of all parsed coordinates both
 * in memory and in Options. A lookup first pulls a coordinate lying less than one degree outside
 * that box onto its edge. It then rounds each axis to the nearest half degree and queries
 * WeatherLocation for an exact match. Day dates are not read from the feed: the first day element
 * is stamped with the download time and each following one a day later, so "today" is the day
 * whose timestamp falls on the current date.
 */
package com.welletix.ausflug.logic;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.persistence.WeatherDay;
import com.welletix.ausflug.persistence.WeatherLocation;
import com.welletix.ausflug.persistence.WeatherTime;
import com.welletix.ausflug.presenter.model.WeatherDayItem;
import com.welletix.ausflug.presenter.model.WeatherTimeItem;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.Options;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.realm.Realm;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import timber.log.Timber;

/**
 * getInstance lazily creates one shared instance. The bounds and the in-progress flag are instance
 * fields, so only callers that go through getInstance share them.
 */
public class WeatherProvider {

    private static final long WAIT_INTERVAL = 1;

    private static WeatherProvider instance;

    private final String WEATHER_FEED_URL = DBRegioApp.getStringFromRes(R.string.weather_url);

    private final String SP_KEY_LAST_WEATHER_UPDATE = "sp.key.last.weather.update";
    private final String SP_KEY_WEATHER_MIN_LAT = "sp.key.weather.min.lat";
    private final String SP_KEY_WEATHER_MAX_LAT = "sp.key.weather.max.lat";
    private final String SP_KEY_WEATHER_MIN_LNG = "sp.key.weather.min.lng";
    private final String SP_KEY_WEATHER_MAX_LNG = "sp.key.weather.max.lng";

    /**
     * The bounds start inverted, so the first parsed coordinate replaces both min and max. While
     * they are inverted, fixLatitude and fixLongitude leave every value unchanged, because the
     * distance to either bound is far above TOLERANCE.
     */
    private double mMinLat = Integer.MAX_VALUE;
    private double mMaxLat = Integer.MIN_VALUE;
    private double mMinLng = Integer.MAX_VALUE;
    private double mMaxLng = Integer.MIN_VALUE;
    /**
     * In degrees. A coordinate strictly less than one degree outside the box is snapped to the
     * nearest edge.
     */
    private final int TOLERANCE = 1;

    /**
     * Stops a second download from starting while one runs. It is reset in the finally block of
     * updateWeatherNow, even when the update fails.
     */
    private boolean mUpdateInProgress = false;

    public WeatherProvider() {
    }

    public static WeatherProvider getInstance() {
        if (instance == null) {
            instance = new WeatherProvider();
        }

        return instance;
    }

    /**
     * The caller owns the realm, and it is not closed here. If no location matches, the query is
     * retried with the rounded latitude and longitude swapped, so a row stored with reversed axes
     * still matches. Any exception is logged and yields an empty tag.
     */
    public String getTodaysWeatherTag(Realm realm, double lat, double lng) {
        lat = fixLatitude(lat);
        lng = fixLongitude(lng);
        try {
            WeatherLocation weatherLocation = realm.where(WeatherLocation.class)
                    .equalTo("mLatitude", roundToHalf(lat))
                    .equalTo("mLongitude", roundToHalf(lng)).findFirst();
            if (weatherLocation == null) {
                weatherLocation = realm.where(WeatherLocation.class)
                        .equalTo("mLatitude", roundToHalf(lng))
                        .equalTo("mLongitude", roundToHalf(lat)).findFirst();
            }

            return getTodaysWeatherTag(weatherLocation);
        } catch (Exception e) {
            Timber.e("Exception occurred while retrieving todays Weather Tag. " + e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses exact double equality, so the position should already be rounded, for example by
     * roundCoordinates. Swapped axes are accepted as well, and an empty string is returned when
     * nothing matches.
     */
    public String getTodaysWeatherTag(List<WeatherLocation> locations, LatLng position) {
        for (WeatherLocation location : locations) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();

            if ((lat == position.getLatitude() && lng == position.getLongitude()) || (lat == position.getLongitude() && lng == position.getLatitude())) {
                return getTodaysWeatherTag(location);
            }
        }
        return "";
    }

    /**
     * Applies the same snapping and rounding as the Realm lookups. For example, (50.26, 8.74)
     * becomes (50.5, 8.5) when no edge snapping applies.
     */
    public LatLng roundCoordinates(double lat, double lng) {
        return new LatLng(roundToHalf(fixLatitude(lat)), roundToHalf(fixLongitude(lng)));
    }

    /**
     * Returns the Realm results themselves, so they are bound to the given realm and must be used
     * before that realm is closed.
     */
    public List<WeatherLocation> getAllWeatherLocations(Realm realm) {
        List<WeatherLocation> locations = realm.where(WeatherLocation.class).findAll();
        if (locations == null) {
            return Collections.emptyList();
        } else {
            return locations;
        }
    }

    /**
     * Days are scanned in stored order, and the first day dated today wins. A matching day with a
     * null tag, a location without a day for today, a null location or null days all give an empty
     * string.
     */
    public String getTodaysWeatherTag(WeatherLocation location) {
        String tag = "";
        if (location != null && location.getDays() != null) {
            for (WeatherDay day : location.getDays()) {
                if (DateUtils.sameDay(System.currentTimeMillis(), day.getDay())) {
                    if (day.getSymbolTag() != null) {
                        tag = day.getSymbolTag();
                    }

                    break;
                }
            }
        } else {
            Timber.v("For this location no weather data is available! %s", location);
        }


        return tag;
    }

    /**
     * Opens and closes its own realm. The returned items are built from values read before the
     * close, so they stay usable afterwards. The list stays empty unless the location has at least
     * four days and its first day is dated today, which means data from an earlier day's download
     * shows nothing.
     */
    public List<WeatherDayItem> getWeatherDetails(double lat, double lng) {
        lat = fixLatitude(lat);
        lng = fixLongitude(lng);
        List<WeatherDayItem> weatherDays = new ArrayList<>();

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            WeatherLocation weatherLocation = realm.where(WeatherLocation.class)
                    .equalTo("mLatitude", roundToHalf(lat))
                    .equalTo("mLongitude", roundToHalf(lng)).findFirst();

            if (weatherLocation != null) {
                List<WeatherDay> days = weatherLocation.getDays();

                if (days != null && days.size() >= 4 && DateUtils.sameDay(System.currentTimeMillis(), days.get(0).getDay())) {
                    for (WeatherDay day : days) {
                        List<WeatherTimeItem> weatherTimes = new ArrayList<>(6);
                        List<WeatherTime> wt = day.getWeatherTimes();
                        if (wt != null && wt.size() > 0) {
                            // Keeps only the last six entries by position. For example, eight
                            // entries keep positions 2 to 7. The sublist is copied into a new
                            // ArrayList rather than kept as a view.
                            if (wt.size() > 6) {
                                wt = new ArrayList<>(wt.subList(wt.size() - 6, wt.size()));
                            }

                            for (int i = 0; i < wt.size(); i++) {
                                weatherTimes.add(new WeatherTimeItem(wt.get(i).getHour(), wt.get(i).getSymbol(), wt.get(i).getTemperature(), wt.get(i).getWindStrengthInBFT(), wt.get(i).getWindDirection(), wt.get(i).getRainProbability()));
                            }

                            // Orders the time items by ascending hour.
                            Collections.sort(weatherTimes, (weatherTimeItem, t1) -> weatherTimeItem.getHour() - t1.getHour());
                        }

                        weatherDays.add(new WeatherDayItem(day.getDay(), weatherTimes, day.getTempMin(), day.getTempMax(), day.getSymbolTag()));
                        // Orders the days by ascending date. It re-sorts after each day is added,
                        // so the list is in date order whenever the loop ends.
                        Collections.sort(weatherDays, (weatherDay, t1) -> weatherDay.getDate() - t1.getDate() > 0 ? 1 : -1);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("Exception occurred while retrieving weather details. " + e.getMessage());
            e.printStackTrace();
        } finally {
            if(realm != null) {
                realm.close();
            }
        }

        return weatherDays;
    }

    /**
     * The day argument is an offset from now in whole days, so 0 means today and 1 means tomorrow.
     * The target instant is now + day × 86,400,000 ms, and it is matched by calendar date. The
     * result has an empty time list. It is null when no day matches, when the location is missing,
     * or when an exception occurs.
     */
    public WeatherDayItem getWeather(double lat, double lng, int day) {
        lat = fixLatitude(lat);
        lng = fixLongitude(lng);
        Realm realm = null;
        WeatherDayItem wdi = null;
        try {
            realm = Realm.getDefaultInstance();
            WeatherLocation weatherLocation = realm.where(WeatherLocation.class).equalTo
                    ("mLatitude", roundToHalf(lat)).equalTo(
                    "mLongitude", roundToHalf(lng)).findFirst();
            if (weatherLocation != null) {
                for (WeatherDay weatherDay : weatherLocation.getDays()) {
                    if (DateUtils.sameDay(System.currentTimeMillis() + (86400000L * day), weatherDay.getDay())) {
                        wdi = new WeatherDayItem(weatherDay.getDay(), new ArrayList<>(0),
                                weatherDay.getTempMin(), weatherDay.getTempMax(), weatherDay
                                .getSymbolTag());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("Exception occurred while retrieving tomorrows weather. " + e.getMessage());
            e.printStackTrace();
        } finally {
            if(realm != null) {
                realm.close();
            }
        }

        return wdi;
    }

    /**
     * Returns true only when a stored day falls on the date three days from now, which means the
     * feed covers today plus three more days. This agrees with the four-day check in
     * getWeatherDetails. The product 86,400,000 × 3 = 259,200,000 fits in an int.
     */
    public boolean possibleToShowDetails(double lat, double lng) {
        boolean detailedDataAvailable = false;
        Realm realm = null;

        lat = fixLatitude(lat);
        lng = fixLongitude(lng);
        try {
            realm = Realm.getDefaultInstance();
            WeatherLocation weatherLocation = realm.where(WeatherLocation.class)
                    .equalTo("mLatitude", roundToHalf(lat))
                    .equalTo("mLongitude", roundToHalf(lng)).findFirst();

            if (weatherLocation != null) {
                List<WeatherDay> days = weatherLocation.getDays();
                for (WeatherDay day : days) {
                    if (DateUtils.sameDay(System.currentTimeMillis() + (86400000 * 3), day.getDay())) {
                        detailedDataAvailable = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("Exception occurred while checking if all required weather data is available. " + e.getMessage());
            e.printStackTrace();
        } finally {
            if(realm != null) {
                realm.close();
            }
        }

        return detailedDataAvailable;
    }

    /**
     * Rounds to the nearest multiple of 0.5 with Math.round, so halves round up. For example, 7.3
     * → 14.6 → 15 → 7.5, and 7.2 → 14.4 → 14 → 7.0. Also 7.25 → 14.5 → 15 → 7.5, while -7.25 →
     * -14.5 → -14 → -7.0.
     */
    private double roundToHalf(double d) {
        return Math.round(d * 2) / 2.0;
    }

    /**
     * With bounds 5.5 to 15.0, a longitude of 4.8 becomes 5.5, because it is 0.7 away. A value of
     * 4.4 is unchanged, because it is 1.1 away, and 15.9 becomes 15.0. A value exactly one degree
     * outside is not snapped.
     */
    private double fixLongitude(double lng) {
        if (lng < mMinLng && (mMinLng - lng) < TOLERANCE) {
            lng = mMinLng;
        } else if (lng > mMaxLng && (lng - mMaxLng) < TOLERANCE) {
            lng = mMaxLng;
        }

        return lng;
    }

    private double fixLatitude(double lat) {
        if (lat < mMinLat && (mMinLat - lat) < TOLERANCE) {
            lat = mMinLat;
        } else if (lat > mMaxLat && (lat - mMaxLat) < TOLERANCE) {
            lat = mMaxLat;
        }

        return lat;
    }

    /**
     * Downloads regardless of when the last update happened. The network request and the parsing
     * run on the calling thread.
     */
    public void updateWeatherInstantly() {
        updateWeatherNow();
        // Stored bounds are read only while no bounds exist in memory. A successful update in this
        // call has already set them in createWeatherLocation. The defaults are the inverted start
        // values, so nothing is snapped until a feed has been parsed once.
        if(mMinLat == Integer.MAX_VALUE) {
            mMinLat = Options.getFloat(SP_KEY_WEATHER_MIN_LAT, Integer.MAX_VALUE);
            mMaxLat = Options.getFloat(SP_KEY_WEATHER_MAX_LAT, Integer.MIN_VALUE);
            mMinLng = Options.getFloat(SP_KEY_WEATHER_MIN_LNG, Integer.MAX_VALUE);
            mMaxLng = Options.getFloat(SP_KEY_WEATHER_MAX_LNG, Integer.MIN_VALUE);
        }
    }

    /**
     * Downloads only when the stored last-update time is not on today's date. The default of 0 is
     * the epoch, so a first run always downloads. When the download is skipped, this still
     * restores the bounds from Options for a fresh instance.
     */
    public void updateWeather() {
        if (!DateUtils.sameDay(System.currentTimeMillis(), Options.getLong(SP_KEY_LAST_WEATHER_UPDATE, 0))) {
            updateWeatherNow();
        }

        if(mMinLat == Integer.MAX_VALUE) {
            mMinLat = Options.getFloat(SP_KEY_WEATHER_MIN_LAT, Integer.MAX_VALUE);
            mMaxLat = Options.getFloat(SP_KEY_WEATHER_MAX_LAT, Integer.MIN_VALUE);
            mMinLng = Options.getFloat(SP_KEY_WEATHER_MIN_LNG, Integer.MAX_VALUE);
            mMaxLng = Options.getFloat(SP_KEY_WEATHER_MAX_LNG, Integer.MIN_VALUE);
        }
    }

    /**
     * The Realm is opened only when the feed contains at least one location. An empty feed keeps
     * the old rows and the old timestamp, so the next updateWeather tries again. Any network,
     * parse or number error is logged and the update stops. An exception inside executeTransaction
     * cancels that transaction, so the old rows remain.
     */
    private void updateWeatherNow() {
        if (!mUpdateInProgress) {
            Realm realm = null;
            mUpdateInProgress = true;
            long start = System.currentTimeMillis();

            try {
                Timber.i("Starting Weather data update...");
                Document document;

                // The address comes from a string resource, passed through
                // ClientProvider.resolveUrl before the connection is opened.
                URLConnection connection = new URL(ClientProvider.resolveUrl(WEATHER_FEED_URL)).openConnection();
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                // Keep external entities of the remote feed from being resolved, where the parser allows it
                try {
                    documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                    // feature not supported by this parser
                }
                documentBuilderFactory.setExpandEntityReferences(false);
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                document = documentBuilder.parse(connection.getInputStream());

                // Collects every Wetterort element anywhere in the document, and each becomes one
                // WeatherLocation.
                final NodeList weatherLocations = document.getElementsByTagName("Wetterort");
                if (weatherLocations != null && weatherLocations.getLength() > 0) {
                    realm = Realm.getDefaultInstance();
                    // Deletion and rebuild share one transaction, so readers on other threads see
                    // either the old set or the complete new one.
                    realm.executeTransaction(realm1 -> {
                            removeOldWeatherData(realm1);

                            //Build a list of weather locations, days, weather times
                            for (int i = 0; i < weatherLocations.getLength(); i++) {
                                Node node = weatherLocations.item(i);
                                createWeatherLocation(realm1, node);
                            }
                    });

                    long finish = System.currentTimeMillis();
                    long time = (finish - start) / 1000;

                    Timber.i("Weather data is updated. Took %d seconds.", time);
                    // Cleared here and again in finally. The finally block also covers the path
                    // with no locations and the failure path.
                    mUpdateInProgress = false;

                    // The bounds are saved only after a successful parse, narrowed to float. The
                    // timestamp marks today as done for updateWeather.
                    Options.setFloat(SP_KEY_WEATHER_MAX_LAT, (float) mMaxLat);
                    Options.setFloat(SP_KEY_WEATHER_MIN_LAT, (float) mMinLat);
                    Options.setFloat(SP_KEY_WEATHER_MAX_LNG, (float) mMaxLng);
                    Options.setFloat(SP_KEY_WEATHER_MIN_LNG, (float) mMinLng);
                    Options.setLong(SP_KEY_LAST_WEATHER_UPDATE, System.currentTimeMillis());
                }
            } catch (Exception e) {
                Timber.e("Error: %s", e.getMessage());
            } finally {
                if (realm != null) {
                    realm.close();
                }
                mUpdateInProgress = false;
            }
        }
    }

    /**
     * Children are matched by name, ignoring case, and unknown children are skipped. Decimal
     * commas are replaced before parsing, so "50,25" becomes 50.25. Each coordinate widens the
     * shared bounds.
     */
    private WeatherLocation createWeatherLocation(Realm realm, Node node) {
        WeatherLocation weatherLocation = realm.createObject(WeatherLocation.class);
        NodeList children = node.getChildNodes();
        long dayInMillis = System.currentTimeMillis();

        for (int i = 0; i < children.getLength(); i++) {
            if ("Breite".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherLocation.setLatitude(Double.parseDouble(children.item(i).getTextContent().replaceAll(",", ".")));

                if (mMaxLat < weatherLocation.getLatitude()) {
                    mMaxLat = weatherLocation.getLatitude();
                }
                if (mMinLat > weatherLocation.getLatitude()) {
                    mMinLat = weatherLocation.getLatitude();
                }
            }

            if ("Laenge".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherLocation.setLongitude(Double.parseDouble(children.item(i).getTextContent().replaceAll(",", ".")));

                if (mMaxLng < weatherLocation.getLongitude()) {
                    mMaxLng = weatherLocation.getLongitude();
                }
                if (mMinLng > weatherLocation.getLongitude()) {
                    mMinLng = weatherLocation.getLongitude();
                }
            }

            // Days are stamped in document order. With a download at time T, the first Tag gets T
            // and the second gets T + 86,400,000.
            if ("Tag".equalsIgnoreCase(children.item(i).getNodeName())) {
                WeatherDay weatherDay = createWeatherDay(realm, children.item(i));
                weatherDay.setDay(dayInMillis);
                weatherLocation.getDays().add(weatherDay);
                dayInMillis += 86400000;
            }
        }

        return weatherLocation;
    }

    /**
     * Zeit children are appended in document order. The temperatures must be integer text, because
     * a value such as "3.5" makes parseInt throw, which aborts the whole update.
     */
    private WeatherDay createWeatherDay(Realm realm, Node node) {
        WeatherDay weatherDay = realm.createObject(WeatherDay.class);
        NodeList children = node.getChildNodes();

        for (int i = 0; i < children.getLength(); i++) {
            if ("Zeit".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherDay.getWeatherTimes().add(createWeatherTime(realm, children.item(i)));
            }

            if ("Tempmin".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherDay.setTempMin(Integer.parseInt(children.item(i).getTextContent()));
            }

            if ("Tempmax".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherDay.setTempMax(Integer.parseInt(children.item(i).getTextContent()));
            }

            if ("SymbolTag".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherDay.setSymbolTag(children.item(i).getTextContent());
            }
        }

        return weatherDay;
    }

    /**
     * Stunde keeps the text before the first colon, so "14:00" becomes 14. Text without a colon
     * makes substring throw, which ends the whole update.
     */
    private WeatherTime createWeatherTime(Realm realm, Node node) {
        WeatherTime weatherTime = realm.createObject(WeatherTime.class);
        NodeList children = node.getChildNodes();

        for (int i = 0; i < children.getLength(); i++) {
            if ("Stunde".equalsIgnoreCase(children.item(i).getNodeName())) {
                String textContent = children.item(i).getTextContent();
                weatherTime.setHour(Integer.parseInt(textContent.substring(0, textContent.indexOf(":"))));
            }

            if ("Symbol".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherTime.setSymbol(children.item(i).getTextContent());
            }

            if ("Temp".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherTime.setTemperature(Integer.parseInt(children.item(i).getTextContent()));
            }

            if ("WindR".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherTime.setWindDirection(children.item(i).getTextContent());
            }

            if ("WindS".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherTime.setWindStrengthInBFT(Integer.parseInt(children.item(i).getTextContent()));
            }

            if ("WindB".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherTime.setGustStrengthInBFT(Integer.parseInt(children.item(i).getTextContent()));
            }

            if ("NWSK".equalsIgnoreCase(children.item(i).getNodeName())) {
                weatherTime.setRainProbability(Integer.parseInt(children.item(i).getTextContent()));
            }
        }

        // Night hours get the night variant of the symbol
        if (weatherTime.getHour() < 6 || weatherTime.getHour() > 18) {
            // Hours 0 to 5 and 19 to 23 get the "n" prefix. Hours 6 and 18 keep the plain symbol.
            weatherTime.setSymbol("n" + weatherTime.getSymbol());
        }

        return weatherTime;
    }

    /**
     * Deletes every row of all three weather classes. It is called inside the update transaction,
     * before the feed is rebuilt.
     */
    private void removeOldWeatherData(Realm realm) {
        Timber.d("Removing old weather data...");
        realm.where(WeatherTime.class).findAll().deleteAllFromRealm();
        realm.where(WeatherDay.class).findAll().deleteAllFromRealm();
        realm.where(WeatherLocation.class).findAll().deleteAllFromRealm();
    }

}
