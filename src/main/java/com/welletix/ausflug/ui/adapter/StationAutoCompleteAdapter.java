/*
 * Supplies station-search suggestions to an autocomplete field. The filter's performFiltering runs
 * getSuggestions on the query, and publishResults copies the found list into the adapter's
 * observable items. getSuggestions turns each entry from NonVBBProvider into a stop item when its
 * external id parses as an integer, or else into a coordinate address item with weight 1. When the
 * constructor flag is set it adds stored POIs matched in Realm, then sorts everything by ascending
 * weight. mLastSearch is shared between filter runs, so a query equal to the previous one is not
 * searched again.
 */
package com.welletix.ausflug.ui.adapter;

import android.util.Log;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.ObservableList;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.NonVBBProvider;
import com.welletix.ausflug.logic.VBBProvider;
import com.welletix.ausflug.networking.models.vbb.name.CoordLocation;
import com.welletix.ausflug.networking.models.vbb.name.StopLocation;
import com.welletix.ausflug.networking.models.vbb.name.StopLocationOrCoordLocation;
import com.welletix.ausflug.persistence.POI;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.utils.enums.LocationType;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.appsfactory.mvplib.view.MVPBaseAdapter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Custom Adapter that enables the Autocomplete for the station Search
 */
public class StationAutoCompleteAdapter extends MVPBaseAdapter<LocationItem> implements Filterable {

    /**
     * Starts empty, so an empty query is never searched unless some other text was searched before
     * it.
     */
    private String mLastSearch = "";
    /**
     * Fixed at construction; decides for every search whether stored POIs join the provider
     * results.
     */
    private final boolean mAddPois;

    /**
     * GETTER OF LAST SEARCH STRING
     * @return mLastSearch
     */
    public String getLastSearch() {
        return mLastSearch;
    }

    /**
     * CONSTRUCTOR
     */
    public StationAutoCompleteAdapter(boolean addPois){
        super(11, R.layout.list_item_autocomplete);
        this.mAddPois = addPois;
    }

    /**
     * INITIALIZES FILTERING
     * @return Filter
     */
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();

                // Only a non-null query that differs from the last one is searched. Otherwise the
                // results keep count 0 and no values.
                if (charSequence != null && !mLastSearch.equals(charSequence.toString())) {
                        // performFiltering runs on the Filter's background thread, so the network
                        // call and the Realm query in getSuggestions happen off the main thread.
                        List<LocationItem> suggestions = getSuggestions(charSequence.toString(), mAddPois);
                        filterResults.values = suggestions;
                        filterResults.count = suggestions.size();
                        // Recorded after the search, so typing the same text again yields results
                        // with count 0 and no values.
                        mLastSearch = charSequence.toString();
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                ObservableList<LocationItem> results = getItems();
                // A null result, a null query or an empty search leaves the list empty. A skipped
                // repeat of the last search keeps the current list.
                if (filterResults != null && filterResults.count > 0) {
                    results.clear();
                    results.addAll((List<LocationItem>) filterResults.values);
                } else if (filterResults == null || charSequence == null || filterResults.values != null) {
                    results.clear();
                } else {
                    // The drop-down is shown by this count, which is read after this method.
                    filterResults.count = results.size();
                }
            }
        };
    }

    /**
     * ADDS RESULTS FROM API AND POIS TOGETHER AND SORTS THEM BY WEIGHT
     * @param searchString search string
     * @param addPois POI flag
     * @return List of filtered locations
     */
    @SuppressWarnings("Convert2MethodRef")
    public List<LocationItem> getSuggestions(String searchString, boolean addPois) {
        List<LocationItem> result = new ArrayList<>();

        // nothing to search for
        if (searchString.isEmpty()) {
            return result;
        }
        try {

                // A VBBNetworkException stops the loop, but the items already added stay, and POIs
                // are still appended below.
                NonVBBProvider provider = NonVBBProvider.getInstance();
                List<StopLocationOrCoordLocation> locations = provider.getStations(searchString);
                for (StopLocationOrCoordLocation item : locations) {

                    StopLocation stopLocation = item.getStopLocation();
                    boolean isStop = false;
                    if (stopLocation != null && stopLocation.getExtId() != null) {
                        try {

                            // A numeric extId such as "12345" becomes both id arguments of the
                            // item; a non-numeric one throws here and falls through to the
                            // coordinate branch.
                            int id = Integer.parseInt(stopLocation.getExtId());
                            LocationItem station = new LocationItem(stopLocation.getName(), id, id,
                                    new LatLng(stopLocation.getLat(), stopLocation.getLon()), LocationType.NONVBB,
                                    stopLocation.getWeight());
                            result.add(station);
                            isStop = true;
                        } catch (NumberFormatException e) {
                            isStop = false;
                        }
                    }

                    // Entries with a null stop, a null extId or a non-numeric extId fall back to
                    // their coordinate location; entries with neither are dropped.
                    if (!isStop) {
                        CoordLocation coordLocation = item.getCoordLocation();
                        if (coordLocation != null) {
                            LocationItem address = new LocationItem(coordLocation.getName(), LocationType.NONVBB,
                                    new LatLng(coordLocation.getLat(), coordLocation.getLon()), 1);
                            result.add(address);
                        }
                    }
                }
        } catch (VBBProvider.VBBNetworkException e) {
            e.printStackTrace();
        }

        List<LocationItem> poisResult = addPois ? getMatchingPOIS(searchString) : new ArrayList<>(0);
        result.addAll(poisResult);
        // sort by weight
        Collections.sort(result, (o1, o2) -> o1.getWeight() - o2.getWeight());
        return result;
    }

    /**
     * QUERIES THE STORED POIS BY NAME
     * @param searchString filter string
     * @return List of filtered Locations
     */
    private List<LocationItem> getMatchingPOIS(String searchString) {
        List<LocationItem> filteredLocations = new ArrayList<>();

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<POI> query = realm.where(POI.class);
            // Split on single spaces: "Berlin Zoo" requires names containing both "berlin" and
            // "zoo" in any case. Empty pieces from repeated spaces add no condition, so a query of
            // only spaces matches all POIs.
            final String[] searchStrings = searchString.split(" ");
            for (String search : searchStrings) {
                if (!search.isEmpty()) {
                    query = query.contains("mName", search, Case.INSENSITIVE);
                }
            }

            final RealmResults<POI> result = query.findAll();
            for (POI poi : result) {
                // The label reads "name, locationLabel"; the last argument is the location's
                // additional name, or "" when the location or that name is null.
                LocationItem locationItem = new LocationItem(poi.getName() + ", "
                        + poi.getLocationLabel(), poi.getId(), poi.getLatitude(), poi.getLongitude()
                        , poi.getLocation() != null &&
                        poi.getLocation().getLocationAdditionalName() != null ?
                        poi.getLocation().getLocationAdditionalName() :
                        "");
                filteredLocations.add(locationItem);
            }

        } catch (Exception e) {
            // Any failure is only logged, and the items collected before it are still returned.
            Timber.e("Error: %s", Log.getStackTraceString(e));
        } finally {
            // The LocationItems are built before this point because the query results belong to
            // this Realm instance and cannot be read once it is closed.
            if (realm != null) {
                realm.close();
            }
        }

        return filteredLocations;
    }

}
