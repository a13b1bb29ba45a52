/*
 * Presents one land inside the region filter: its label, its list of region items, an
 * expand/collapse arrow and a select-all toggle. Its selected state starts from the region items
 * and is true only when every region item is selected. Toggling selection pushes the new state to
 * all region items and adds the land filter to, or removes it from, the parent presenter's filter
 * handler. Expanding or collapsing flips the arrow icon and asks the parent to refresh its map.
 */
package com.welletix.ausflug.presenter;

import com.welletix.ausflug.utils.enums.FilterLand;
import android.graphics.drawable.Drawable;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.BaseFilterHandler.FilterType;
import com.welletix.ausflug.logic.filter.BaseFilterHandler.SortType;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.presenter.model.FilterItem;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

import timber.log.Timber;

public class LandFilterPresenter extends MVPPresenter implements FilterEvents {
    
    /**
     * True while the land is expanded; it drives both the arrow icon and the parent's map refresh.
     */
    @Bindable
    @MVPIncludeToState
    public final ObservableBoolean mHighlightedLand = new ObservableBoolean(false);
    @Bindable
    @MVPIncludeToState
    public final ObservableBoolean mSelected = new ObservableBoolean(false);

    @MVPIncludeToState
    public ObservableString mRegionFiltersLabel = new ObservableString("");

    @MVPIncludeToState
    @Bindable
    public final ObservableInt mArrowResource = new ObservableInt(R.drawable.ico_arrow_down);

    @MVPIncludeToState
    public final FilterLand mFilterLand;

    @MVPIncludeToState
    public ObservableArrayList<FilterItem> mLandRegion;
    /**
     * Used to reach the shared filter handler and to trigger refreshMap.
     */
    private final AFilterBasicPresenter mParentPresenter;

    public LandFilterPresenter(final FilterLand filterLand, ObservableArrayList<FilterItem> regionsOfLand, AFilterBasicPresenter mainPresenter) {
        mFilterLand = filterLand;
        mLandRegion = regionsOfLand;
        mParentPresenter = mainPresenter;
        // The initial selection is derived from the regions passed in, not from the handler.
        updateFromRegionItems();
    }

    public DividerItemDecoration getItemDecoration() {
        // A new vertical divider is created on every call.
        return new DividerItemDecoration(DBRegioApp.getContext(), DividerItemDecoration.VERTICAL);
    }

    public void toggleCollapsedState() {
        Timber.d("toggleHighlight");
        mHighlightedLand.set(!mHighlightedLand.get());
        // Points up while expanded and down while collapsed.
        mArrowResource.set(mHighlightedLand.get() ? R.drawable.ico_arrow_up : R.drawable.ico_arrow_down);
        mParentPresenter.refreshMap();
    }

    public void toggleSelected() {
        Timber.d("toogleSelected");
        mSelected.set(!mSelected.get());
        Timber.d("toogleSelected now "+mSelected.get());

        // Every region item copies the land's new state, so selecting the land selects all of its
        // regions and deselecting it clears them all.
        for (FilterItem item : mLandRegion) {
            item.mSelected.set(mSelected.get());
        }
        if (mSelected.get()) {
            // The land filter is applied as a whole through the parent's handler, not region by
            // region.
            mParentPresenter.getFilterHandler().addLandFilter(mFilterLand);
        } else {
            mParentPresenter.getFilterHandler().removeLandFilter(mFilterLand);
        }

    }

    // The land counts as selected when all of its regions are selected
    private void updateFromRegionItems() {
        // Example: 3 of 3 regions selected gives true, and 2 of 3 gives false. An empty region
        // list counts as selected, because 0 equals 0.
        int counter = 0;
        for (FilterItem item : mLandRegion) {
            if (item.mSelected.get()) {
                counter++;
            }
        }
        mSelected.set(counter == mLandRegion.size());
    }

    @Override
    public void filterSettingsChanged(BaseFilterHandler filterHandler, FilterType filterType, SortType sortType) {

    }

    public Drawable getFilterIcon() {
        // Reads the current arrow resource, so it returns the up or down icon to match the
        // collapsed state.
        return DBRegioApp.getDrawableFromRes(mArrowResource.get());
    }

    public String getLandLabel() {
        // Returns an empty label when no land is set.
        return mFilterLand != null ? mFilterLand.getLabel() : "";
    }

}
