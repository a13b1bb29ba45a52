/*
 * Presenter base for a filter screen that holds its UI state as observable fields, switching
 * between a main filter list and a regions view with a list per land and a tappable map. onResume
 * rebuilds the tag filters, visibility, result counter, label, reset icon and map highlights in
 * that order, while initRegionFilter loads regions in the background and rebuilds
 * mLandFilterPresenters in the order of lands. Click handlers flip each item's selected flag and
 * call addFilter or removeFilter on the handler returned by the subclass's getFilterHandler.
 * toogleLand looks up a land's presenter by its position in lands, so both lists must keep the
 * same order. onClickFilterBack ends by sending the last opened section to an abstract tracking
 * hook.
 */
package com.welletix.ausflug.presenter;

import com.welletix.ausflug.utils.enums.FilterLand;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.RegionProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.persistence.DBLand;
import com.welletix.ausflug.persistence.DBRegion;
import com.welletix.ausflug.presenter.model.FilterItem;
import com.welletix.ausflug.presenter.model.IconFilterItem;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.ui.activities.base.base_activity.BaseActivity;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Subclasses supply the filter handler, tag filter setup, label and counter updates, and the four
 * tracking hooks that this class calls.
 */
public abstract class AFilterBasicPresenter extends MVPPresenter {

    // enum for current filter selection
    enum Selection {
        /**
         * Section the user last opened; within this class only REGION is ever assigned, and
         * trackCurrentSelection maps each value to one tracking hook.
         */
        TYPE,
        CATEGORY,
        REGION,
        SORT_BY
    }

    // lands offered in the region filter, in the order of mLandFilterPresenters

    public List<FilterLand> lands = Arrays.asList(
            FilterLand.LAND_BRANDENBURG,
            FilterLand.LAND_MECKPOM,
            FilterLand.LAND_SACHSEN,
            FilterLand.LAND_SACHSEN_ANHALT,
            FilterLand.LAND_HAMBURG
    );

    /**
     * Set to the generic filter title on the main view and to the regions title once a region view
     * opens.
     */
    @Bindable
    @MVPIncludeToState
    public final ObservableString mFilterTitle = new ObservableString("");  // title binding. basically the state of main screen, second screen and these regions and their multiselect screen
    @MVPIncludeToState
    public final ObservableBoolean mShowFilterMainContainer = new ObservableBoolean(true); // part of main screen, available filters
    @MVPIncludeToState
    public final ObservableBoolean mShowFilterRegionsContainer = new ObservableBoolean(false); // part of seccond and regions and lands multiselect screen
    /**
     * One flag per land; resetLandVisibilityMap sets every land in lands to false, and
     * onClickFilterRegion(FilterLand) sets the chosen land's entry to that land's selected state.
     */
    @MVPIncludeToState
    public final ObservableArrayMap<FilterLand, Boolean> mShowFilterRegionsVisibility = new ObservableArrayMap<>(); // part of regions and lands multiselect screen
    @MVPIncludeToState
    public final ObservableBoolean mShowFilterBackButton = new ObservableBoolean(false); // seccond screen and regions and lands multiselect screen
    /**
     * Holds one presenter per land, in the same order as lands, because toogleLand finds a
     * presenter by lands.indexOf.
     */
    @MVPIncludeToState
    public final ObservableArrayList<LandFilterPresenter> mLandFilterPresenters = new ObservableArrayList<>(); // regions and lands multiselect screen
    /**
     * Computed only in updateFilterResetVisibility, from the handler state and whether the main
     * container is showing.
     */
    @MVPIncludeToState
    public final ObservableBoolean mFilterResetVisibility = new ObservableBoolean(false); // seccond screen and regions and land multiselect screen

    @MVPIncludeToState
    public final ObservableString mCategoryFiltersLabel = new ObservableString(""); // seccond screen and regions and land multiselect screen
    @MVPIncludeToState
    public final ObservableString mRegionFiltersLabel = new ObservableString(""); // seccond screen and regions and land multiselect screen
    /**
     * Set to true only by onClickFilterBackButton, which separates taps on the back button from
     * other calls to onClickFilterBack.
     */
    @MVPIncludeToState
    protected boolean mBackButtonWasClicked = false; // seccond screen and regions and land multiselect screen
    /**
     * Stays null until a section is opened; trackCurrentSelection does nothing while it is null.
     */
    @MVPIncludeToState
    private Selection mCurrentSelection = null;

    /**
     * Creates placeholder presenters with empty region lists, so the list and map have one entry
     * per land before any region data arrives, and marks every land as hidden.
     */
    protected AFilterBasicPresenter() {
        initRegionFilterMap();
        resetLandVisibilityMap();
    }

    /**
     * Each call returns a new vertical divider built on the application context.
     */
    public DividerItemDecoration getItemDecoration() {
        DividerItemDecoration divider = new DividerItemDecoration(DBRegioApp.getContext(), DividerItemDecoration.VERTICAL);
        return divider;
    }

    /**
     * Every add and remove in this class goes through this handler, initRegionFilter reads the
     * preselected region ids from it, and the reset icon checks it.
     */
    public abstract BaseFilterHandler getFilterHandler();

    /**
     * Adds an empty entry for each land in the order of lands, so the indexes match before the
     * real regions are loaded.
     */
    private void initRegionFilterMap() {
        mLandFilterPresenters.clear();
        for (FilterLand filterLand : lands) {
            mLandFilterPresenters.add(new LandFilterPresenter(filterLand, new ObservableArrayList<>(), this));
        }
    }


    /**
     * Records that the explicit back button was used, then runs the shared back navigation.
     */
    public void onClickFilterBackButton() {
        mBackButtonWasClicked = true;
        onClickFilterBack();
    }

    /**
     * Toggles the given land when a non-transparent pixel of the map view is touched
     */
    public View.OnTouchListener getOnTouchListener(FilterLand landToToggle) {
        // Builds the view's drawing cache only when needed, copies it into a bitmap and reads the
        // pixel under the finger, so touches on transparent areas around a land's shape are
        // ignored.
        return (v, event) -> {
            if (v.getDrawingCache() == null)
                v.buildDrawingCache();

            Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
            int pixelColor = 0;

            try {
                // The float coordinates are cut to whole pixels, for example (12.7, 40.2) reads
                // pixel (12, 40); a touch outside the bitmap throws, which leaves pixelColor at 0,
                // the value of Color.TRANSPARENT, so such a touch counts as a miss.
                pixelColor = bmp.getPixel((int) event.getX(), (int) event.getY());
            } catch (Exception e) {

            }

            if (pixelColor != Color.TRANSPARENT) {
                // On an opaque pixel, ACTION_DOWN toggles the land but returns false so the view's
                // own touch handling still runs, while ACTION_UP is reported as handled.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        toogleLand(landToToggle);

                        return false;
                    case MotionEvent.ACTION_UP:
                        return true;
                }
            }

            return false;
        };
    }

    /**
     * Also collapses the regions container, so every caller returns to a state with no expanded
     * land.
     */
    protected void resetLandVisibilityMap() {
        for (FilterLand filterLand : lands) {
            mShowFilterRegionsVisibility.put(filterLand, false);
        }

        mShowFilterRegionsContainer.set(false);
    }

    /**
     * The label, reset icon and map are refreshed after the tag filters and visibility, so they
     * read the state those steps have just rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();

        initTagFilter();
        initFilterVisibility();
        updateResultsCounter();
        updateFilterLabel();
        updateFilterResetVisibility();
        refreshMap();
    }

    protected void setCurrentSelection(Selection currentSelection) {
        mCurrentSelection = currentSelection;
    }

    protected void initRegionFilter(BaseFilterHandler.FilterType filterType) {
        // A one-element array, because lambdas can only capture effectively final locals; it lets
        // the success branch open the Realm and the error branch close it.
        final Realm[] realm = {null};

        doInBackground(15646431, () -> RegionProvider.getInstance().updateRegions())
                .addOnSuccess(result -> {
                    realm[0] = Realm.getDefaultInstance();
                    RealmResults<DBRegion> dbRegions = RegionProvider.getInstance().getRegions(realm[0]);
                    Timber.d("RegionProvider returned successfully. Regions: %s", dbRegions);

                    // The list is rebuilt only when at least one region came back; otherwise the
                    // earlier presenters, such as the constructor's placeholders, stay in place.
                    if (dbRegions != null && dbRegions.size() > 0 && dbRegions.get(0) != null) {
                        // update regions based on land

                        List<Long> regionsForFilter = getFilterHandler().getFilterStateLong(filterType);

                        // Rebuilt by walking lands in order, which keeps each land at the index
                        // toogleLand expects.
                        mLandFilterPresenters.clear();
                        for (FilterLand land : lands) {
                            ObservableArrayList<FilterItem> regionItems = new ObservableArrayList<>();
                            for (DBRegion region : dbRegions) {
                                // Regions with a null or empty name get no list item.
                                if (region.getName() == null || region.getName().isEmpty()) {
                                    continue;
                                }

                                // filter land
                                final RealmList<DBLand> lands = region.getLand();
                                // Each matching land entry adds one item, so a region shows up
                                // under every land it lists, and twice under a land it lists
                                // twice.
                                for (DBLand aLand : realm[0].copyFromRealm(lands)) {
                                    // Lands are compared by enum constant name, so a region's land
                                    // matches a FilterLand only when the names are equal.
                                    if (aLand == null || aLand.getFilterLand() == null || !aLand.getFilterLand().name().equals(land.name())) {
                                        continue;
                                    }

                                    // The item starts as selected when its region id is among the
                                    // ids the handler has stored for this filter type.
                                    regionItems.add(new FilterItem(
                                            regionsForFilter.contains(region.getId()),
                                            region.getName(),
                                            region.getId(),
                                            filterType,
                                            land,
                                            this));
                                }
                            }

                            Timber.d("added " + regionItems.size() + " regions to land " + land.getLabel());

                            // now we put everything together
                            mLandFilterPresenters.add(new LandFilterPresenter(land, regionItems, this));
                        }
                    }

                    // The FilterItems keep only the name and id values already read, so the Realm
                    // can be closed here.
                    realm[0].close();
                })
                .addOnError(error -> {
                    Timber.e("RegionProvider failed: %s", error.getMessage());
                    error.printStackTrace();


                    // The failure may occur in updateRegions, before any Realm was opened, so the
                    // instance may still be null.
                    if (realm[0] != null) {
                        realm[0].close();
                    }
                })
                .execute();
    }

    /**
     * Returns the screen to the main view and does nothing while there is no context to read
     * strings from.
     */
    protected void initFilterVisibility() {
        if (getContext() == null) {
            return;
        }

        mFilterTitle.set(getContext().getString(R.string.filter));
        mShowFilterMainContainer.set(true);
        mShowFilterRegionsContainer.set(false);

        resetLandVisibilityMap(); // set all to false
        updateFilterResetVisibility();
    }

    /**
     * Each call flips the container, so two calls in a row leave it as it was.
     */
    public void setRegionsContainerVisible() {
        mShowFilterRegionsContainer.set(!mShowFilterRegionsContainer.get());
    }

    /**
     * Finds the presenter at the land's position in lands, for example LAND_SACHSEN is at index 2
     * and so uses the third presenter; a land missing from lands (index -1) or an index past the
     * list's end only logs an error.
     */
    public void toogleLand(FilterLand land) {

        int index = lands.indexOf(land);
        if (index > -1 && index < mLandFilterPresenters.size()) {
            mLandFilterPresenters.get(index).toggleCollapsedState();
        } else {
            Timber.e("toogleLand: index was " + index);
        }
    }


    /**
     * Shows or hides a highlight overlay view for each land by its highlighted flag; a land with
     * no mapping gets the default -1 and is skipped, while real view ids are positive and pass the
     * check.
     */
    public void refreshMap() {
        if (getContext() == null) {
            return;
        }

        SparseIntArray landToViewMapping = new SparseIntArray();
        landToViewMapping.put(FilterLand.LAND_BRANDENBURG.ordinal(), R.id.regionsfilter_map_selected_brandenburg);
        landToViewMapping.put(FilterLand.LAND_MECKPOM.ordinal(), R.id.regionsfilter_map_selected_meckpom);
        landToViewMapping.put(FilterLand.LAND_SACHSEN.ordinal(), R.id.regionsfilter_map_selected_sachsen);
        landToViewMapping.put(FilterLand.LAND_SACHSEN_ANHALT.ordinal(), R.id.regionsfilter_map_selected_sachsen_anhalt);
        landToViewMapping.put(FilterLand.LAND_HAMBURG.ordinal(), R.id.regionsfilter_map_selected_hamburg);


        for (LandFilterPresenter lfp : mLandFilterPresenters) {

            // check if there is a mapping for land..
            int viewIdToManipulate = landToViewMapping.get(lfp.mFilterLand.ordinal(), -1);
            if (viewIdToManipulate > 0) {
                // The overlay views are looked up on the hosting activity, which is used as a
                // BaseActivity if it is one and as an ABaseActivity otherwise.
                if (getContext() instanceof BaseActivity) {
                    View viewToManipulate = ((BaseActivity) getContext()).findViewById(viewIdToManipulate);
                    viewToManipulate.setVisibility(lfp.mHighlightedLand.get() ? View.VISIBLE : View.INVISIBLE);
                } else {
                    View viewToManipulate = ((ABaseActivity) getContext()).findViewById(viewIdToManipulate);
                    viewToManipulate.setVisibility(lfp.mHighlightedLand.get() ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Opens the regions view for one land and sets that land's visibility entry from whether all
     * of its regions are selected.
     */
    public void onClickFilterRegion(FilterLand filterLand) {
        if (getContext() == null) {
            return;
        }

        mFilterTitle.set(getContext().getString(R.string.filter_item_regions));
        mShowFilterMainContainer.set(false);

        for (LandFilterPresenter presenter : mLandFilterPresenters) {
            if (presenter.mFilterLand.equals(filterLand)) {
                mShowFilterRegionsVisibility.put(filterLand, presenter.mSelected.get());
            }

            updateFilterLandSelectedState();
        }

        mShowFilterRegionsContainer.set(true);
        mShowFilterBackButton.set(true);
        updateFilterResetVisibility();
        setCurrentSelection(Selection.REGION);
    }

    /**
     * Opens the regions view without changing any land's visibility entry.
     */
    public void onClickFilterRegion() {
        if (getContext() == null) {
            return;
        }

        mFilterTitle.set(getContext().getString(R.string.filter_item_regions));
        mShowFilterMainContainer.set(false);
        mShowFilterRegionsContainer.set(true);
        mShowFilterBackButton.set(true);
        updateFilterResetVisibility();
        setCurrentSelection(Selection.REGION);
    }

    /**
     * Returns to the main view, collapses every land, then sends the section that was open to
     * tracking.
     */
    public void onClickFilterBack() {
        if (getContext() == null) {
            return;
        }

        mFilterTitle.set(getContext().getString(R.string.filter));
        mShowFilterBackButton.set(false);
        mShowFilterMainContainer.set(true);
        resetLandVisibilityMap();

        // Runs after the main container is shown again, because the reset icon stays hidden while
        // that container is hidden.
        updateFilterResetVisibility();

        trackCurrentSelection();
    }

    /**
     * Toggles the clicked item once for each presenter of the given land, stores or removes its id
     * in the handler, then recomputes the land flags and map highlights.
     */
    public void onRegionFilterItemClicked(BaseFilterHandler.FilterType filterType, FilterLand land, FilterItem filter) {
        Timber.d("%s clicked. Id = %d", filter.mLabel.get(), filter.mId.get());

        for (LandFilterPresenter lfp : mLandFilterPresenters) {

            //region selected
            if (!lfp.mFilterLand.equals(land)) {
                continue;
            }

            if (filter.mSelected.get()) {
                filter.mSelected.set(false);

                // also remove it from model
                getFilterHandler().removeFilter(filterType, filter.mId.get());
            } else {
                filter.mSelected.set(true);

                getFilterHandler().addFilter(filterType, filter.mId.get());
            }
        }

        updateFilterLandSelectedState();
        refreshMap();
    }

    /**
     * For example, 3 of 3 regions selected marks the land as selected and 2 of 3 does not; a land
     * with no regions counts as selected, since 0 equals 0.
     */
    private void updateFilterLandSelectedState() {
        // a land counts as selected when all of its regions are selected
        for (LandFilterPresenter lfp : mLandFilterPresenters) {
            int selected = 0;
            for (FilterItem filterItem : lfp.mLandRegion) {
                if (filterItem.mSelected.get()) {
                    selected++;
                }
            }

            lfp.mSelected.set(selected == lfp.mLandRegion.size());
        }
    }

    protected abstract void initTagFilter();

    /**
     * Items with an empty key are ignored; otherwise the selected flag, the icon color resource
     * and the handler's TOUR_TYPE entries change together.
     */
    public void onTourTypeFilterItemClicked(IconFilterItem filter) {
        Timber.d("%s clicked. Key = %s", filter.mLabel.get(), filter.mKey.get());

        if (!TextUtils.isEmpty(filter.mKey.get())) {
            if (filter.mSelected.get()) {
                filter.mSelected.set(false);
                filter.mColor.set(R.color.grey_dark);

                // also remove it from model
                getFilterHandler().removeFilter(BaseFilterHandler.FilterType.TOUR_TYPE, filter.mKey.get());
            } else {
                filter.mSelected.set(true);
                filter.mColor.set(R.color.colorAccent);

                getFilterHandler().addFilter(BaseFilterHandler.FilterType.TOUR_TYPE, filter.mKey.get());
            }
        }
    }

    /**
     * Same toggle as the icon handlers, for TOUR_CATEGORY, but with no icon color to change.
     */
    public void onTourCategoryFilterItemClicked(FilterItem filter) {
        Timber.d("%s clicked. Key = %s", filter.mLabel.get(), filter.mKey.get());

        if (!TextUtils.isEmpty(filter.mKey.get())) {
            if (filter.mSelected.get()) {
                filter.mSelected.set(false);

                // also remove it from model
                getFilterHandler().removeFilter(BaseFilterHandler.FilterType.TOUR_CATEGORY, filter.mKey.get());
            } else {
                filter.mSelected.set(true);

                getFilterHandler().addFilter(BaseFilterHandler.FilterType.TOUR_CATEGORY, filter.mKey.get());
            }
        }
    }

    /**
     * Toggles an EVENT_CATEGORY icon item, keeping the color, the selected flag and the handler in
     * step.
     */
    public void onEventCategoryFilterItemClicked(IconFilterItem filter) {
        Timber.d("%s clicked. Key = %s", filter.mLabel.get(), filter.mKey.get());

        if (!TextUtils.isEmpty(filter.mKey.get())) {
            if (filter.mSelected.get()) {
                filter.mSelected.set(false);
                filter.mColor.set(R.color.grey_dark);

                // also remove it from model
                getFilterHandler().removeFilter(BaseFilterHandler.FilterType.EVENT_CATEGORY, filter.mKey.get());
            } else {
                filter.mSelected.set(true);
                filter.mColor.set(R.color.colorAccent);

                getFilterHandler().addFilter(BaseFilterHandler.FilterType.EVENT_CATEGORY, filter.mKey.get());
            }
        }
    }

    /**
     * Toggles a POI_CATEGORY icon item, keeping the color, the selected flag and the handler in
     * step.
     */
    public void onPoiCategoryFilterItemClicked(IconFilterItem filter) {
        Timber.d("%s clicked. Key = %s", filter.mLabel.get(), filter.mKey.get());

        if (!TextUtils.isEmpty(filter.mKey.get())) {
            if (filter.mSelected.get()) {
                filter.mSelected.set(false);
                filter.mColor.set(R.color.grey_dark);

                // also remove it from model
                getFilterHandler().removeFilter(BaseFilterHandler.FilterType.POI_CATEGORY, filter.mKey.get());
            } else {
                filter.mSelected.set(true);
                filter.mColor.set(R.color.colorAccent);

                getFilterHandler().addFilter(BaseFilterHandler.FilterType.POI_CATEGORY, filter.mKey.get());
            }
        }
    }


    /**
     * Lays out the icon filters in two columns that scroll vertically.
     */
    public RecyclerView.LayoutManager getIconFilterLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        return gridLayoutManager;
    }

    protected abstract void updateFilterLabel();

    abstract protected void updateResultsCounter();

    /**
     * Both conditions must hold, so the icon stays hidden while a section is open even if filters
     * are active.
     */
    protected void updateFilterResetVisibility() {
        // if there is at least one filter active, show reset icon
        mFilterResetVisibility.set(getFilterHandler().areAnyFiltersApplied() && mShowFilterMainContainer.get());  // show icon but not if filter is already opened
    }

    /**
     * Sends the section that was open to its tracking hook, along with the handler's region
     * strings; SORT_BY also sends the label of the chosen sort type.
     */
    private void trackCurrentSelection() {
        if (mCurrentSelection == null) {
            return;
        }

        ArrayList<String> selectedFilters = getFilterHandler().getRegionsToFilterForAsString();

        switch (mCurrentSelection) {
            case TYPE:
                trackType(selectedFilters);
                break;

            case CATEGORY:
                trackCategory(selectedFilters);
                break;

            case REGION:
                trackRegions(getFilterHandler().getRegionsToFilterForAsString());
                break;

            case SORT_BY:
                trackSortedBy(
                        getFilterHandler().getSelectedSortType().getLabel(),
                        selectedFilters
                );
                break;

            default:
                break;
        }
    }

    // tracking

    abstract protected void trackType(List<String> selectedFilters);

    abstract protected void trackCategory(List<String> selectedFilters);

    abstract protected void trackRegions(List<String> selectedFilters);

    abstract protected void trackSortedBy(final String sortBy, final List<String> selectedFilters);

    /**
     * Recomputes the reset icon from the handler, then rebuilds the tag filters through the
     * subclass.
     */
    public void onClickFilterReset() {
        updateFilterResetVisibility();
        initTagFilter();
    }
}
