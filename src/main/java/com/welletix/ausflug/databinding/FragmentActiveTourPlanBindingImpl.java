/*
 * Keeps the active tour plan views in step with an ActiveTourPlanViewModel presenter. It maps the
 * inflated layout into view fields and two included approach/return sub-bindings, observes the
 * presenter's LiveData and observable lists, and on each rebind sets visibilities, texts and the
 * weather icon. Change handlers and setters only OR bits into mDirtyFlags under the instance lock
 * and ask for a rebind. executeBindings later snapshots and clears those bits and recomputes only
 * the sections whose bits are set. Bits 0x1 to 0x80 stand for the eight observed local fields,
 * 0x100 for a new presenter and 0x200 for a full invalidation, and each section mask includes
 * 0x300.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.generated.callback.OnClickListener;

/**
 * Implements the click-callback listener interface so the OnClickListener built in the constructor
 * calls back into _internalCallbackOnClick on this instance.
 */
public class FragmentActiveTourPlanBindingImpl extends FragmentActiveTourPlanBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root, 1 to 9 the bound views, 10 and 11 the included layouts,
        // 12 to 17 the views found by id; the casts in the private constructor rely on this
        // numbering.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Both includes sit inside the view at slot 1 and use the same layout file; their bindings
        // land in slots 10 and 11.
        sIncludes.setIncludes(1, 
            new String[] {"part_planned_approach_return", "part_planned_approach_return"},
            new int[] {10, 11},
            new int[] {com.welletix.ausflug.R.layout.part_planned_approach_return,
                com.welletix.ausflug.R.layout.part_planned_approach_return});
        // Views that have ids but no binding expressions, mapped to slots 12 to 17 so the
        // superclass constructor receives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welletix.ausflug.R.id.route_stations_recyclerview, 12);
        sViewsWithIds.put(com.welletix.ausflug.R.id.modalities_container_scroll_view, 13);
        sViewsWithIds.put(com.welletix.ausflug.R.id.modalities_container, 14);
        sViewsWithIds.put(com.welletix.ausflug.R.id.fragment_tour_detail_info_attractions_title, 15);
        sViewsWithIds.put(com.welletix.ausflug.R.id.fragment_tour_detail_info_prices_and_opening_hours_list, 16);
        sViewsWithIds.put(com.welletix.ausflug.R.id.weather_detail_expand_indicator_0, 17);
    }
    // views
    @NonNull
    private final com.welletix.ausflug.ui.views.MyNestedScrollView mboundView0;
    /**
     * Parent view of both included approach/return layouts.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final android.widget.LinearLayout mboundView5;
    /**
     * Carries the click listener that opens the weather, and shares the weather visibility with
     * mboundView5.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView6;
    @Nullable
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.widget.ImageView mboundView8;
    @Nullable
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback44;

    /**
     * mapBindings walks the inflated root and returns the 18-slot array that the private
     * constructor reads by index.
     */
    public FragmentActiveTourPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentActiveTourPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching ids 0 to 7 in onFieldChange and dirty
        // bits 0x1 to 0x80.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.welletix.ausflug.databinding.PartPlannedApproachReturnBinding) bindings[10]
            , (com.welletix.ausflug.databinding.PartPlannedApproachReturnBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            );
        this.mboundView0 = (com.welletix.ausflug.ui.views.MyNestedScrollView) bindings[0];
        // Clears the tag used to locate this view during mapping; every bound view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers the two included bindings as children of this one.
        setContainedBinding(this.layoutPlannedApproach);
        setContainedBinding(this.layoutPlannedReturn);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback44 = new OnClickListener(this, 1);
        // Queues the first full bind; this replaces the all-ones initial value of mDirtyFlags with
        // 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending bits are dropped, which is harmless because
                // every section mask in executeBindings contains 0x200, so the next pass
                // recomputes everything.
                mDirtyFlags = 0x200L;
        }
        // The children keep their own flags, so they must be invalidated separately.
        layoutPlannedApproach.invalidateAll();
        layoutPlannedReturn.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either included binding has changes not yet applied; the lock covers
     * only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPlannedApproach.hasPendingBindings()) {
            return true;
        }
        if (layoutPlannedReturn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 19, so the caller learns the variable does not belong to
     * this layout; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19: presenter variable
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.ActiveTourPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.ActiveTourPlanViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x100 makes every section in executeBindings re-read from the new presenter,
            // re-register observers on its LiveData and pass it on to both included layouts.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Forwarded to both children so their LiveData observers follow the same lifecycle owner as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPlannedApproach.setLifecycleOwner(lifecycleOwner);
        layoutPlannedReturn.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by the local field id that executeBindings registered the object under to a
     * handler that sets the matching dirty bit; ids outside 0 to 7 return false. Example: a new
     * value in the weather LiveData arrives as id 1 and sets 0x2.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMTourHasTracks((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterMWeather((androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.WeatherDayItem>) object, fieldId);
            case 2 :
                return onChangeLayoutPlannedApproach((com.welletix.ausflug.databinding.PartPlannedApproachReturnBinding) object, fieldId);
            case 3 :
                return onChangePresenterMPricesAndOpeningHoursItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem>) object, fieldId);
            case 4 :
                return onChangePresenterMRouteElements((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.RouteStationItem>) object, fieldId);
            case 5 :
                return onChangePresenterGetWeatherIcon((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangePresenterGetMinMaxLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeLayoutPlannedReturn((com.welletix.ausflug.databinding.PartPlannedApproachReturnBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, sets bit 0x1 and returns true, which lets the
     * base class schedule a rebind; any other field id returns false. The handlers below follow
     * the same pattern with their own bit.
     */
    private boolean onChangePresenterMTourHasTracks(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMTourHasTracks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMWeather(androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.WeatherDayItem> PresenterMWeather, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies outside every section mask in executeBindings, so on its own it leads only to a
     * pass in which the children run their bindings; 0x80 for the return layout works the same
     * way.
     */
    private boolean onChangeLayoutPlannedApproach(com.welletix.ausflug.databinding.PartPlannedApproachReturnBinding LayoutPlannedApproach, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPricesAndOpeningHoursItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem> PresenterMPricesAndOpeningHoursItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMRouteElements(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.RouteStationItem> PresenterMRouteElements, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterGetWeatherIcon(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> PresenterGetWeatherIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterGetMinMaxLabel(androidx.lifecycle.LiveData<java.lang.String> PresenterGetMinMaxLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPlannedReturn(com.welletix.ausflug.databinding.PartPlannedApproachReturnBinding LayoutPlannedReturn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive while views are being updated
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean presenterMTourHasTracksGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMTourHasTracks = null;
        // Read once into a local, so every section of this pass uses the same presenter even if
        // setPresenter runs meanwhile.
        com.welletix.ausflug.presenter.ActiveTourPlanViewModel presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.WeatherDayItem> presenterMWeather = null;
        java.lang.String presenterMWeatherDateStr = null;
        boolean presenterMWeatherNull = false;
        int presenterMTourHasTracksBooleanVisibility = 0;
        boolean presenterMTourHasTracksGetValueBoolean = false;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem> presenterMPricesAndOpeningHoursItems = null;
        int presenterMPricesAndOpeningHoursItemsBooleanVisibility = 0;
        boolean presenterMPricesAndOpeningHoursItemsIsEmpty = false;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.RouteStationItem> presenterMRouteElements = null;
        int presenterMRouteElementsBooleanVisibility = 0;
        boolean presenterMRouteElementsIsEmpty = false;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> presenterGetWeatherIcon = null;
        int presenterMWeatherBooleanVisibility = 0;
        android.graphics.drawable.Drawable presenterGetWeatherIconGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> presenterGetMinMaxLabel = null;
        java.lang.String presenterGetMinMaxLabelGetValue = null;

        // 0x37b is 0x300 plus the six presenter-derived bits 0x1, 0x2, 0x8, 0x10, 0x20 and 0x40;
        // the included-layout bits 0x4 and 0x80 alone skip all reads.
        if ((dirtyFlags & 0x37bL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (presenter != null) {
                        // read presenter.mTourHasTracks
                        presenterMTourHasTracks = presenter.getMTourHasTracks();
                    }
                    // Observes the current LiveData as local field 0, replacing any earlier one;
                    // with no presenter it is null and field 0 is left unobserved.
                    updateLiveDataRegistration(0, presenterMTourHasTracks);


                    // safeUnbox turns a null value into false, so no presenter or no value yet
                    // gives View.GONE for mboundView3, and only TRUE gives View.VISIBLE.
                    if (presenterMTourHasTracks != null) {
                        // read presenter.mTourHasTracks.getValue()
                        presenterMTourHasTracksGetValue = presenterMTourHasTracks.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mTourHasTracks.getValue())
                    presenterMTourHasTracksGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(presenterMTourHasTracksGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(presenterMTourHasTracksGetValueBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mTourHasTracks.getValue()) ? View.VISIBLE : View.GONE
                    presenterMTourHasTracksBooleanVisibility = (presenterMTourHasTracksGetValueBoolean) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (presenter != null) {
                        // read presenter.mWeather
                        presenterMWeather = presenter.getMWeather();
                    }
                    updateLiveDataRegistration(1, presenterMWeather);


                    com.welletix.ausflug.presenter.model.WeatherDayItem presenterMWeatherGetValue = null;
                    if (presenterMWeather != null) {
                        // read presenter.mWeather.getValue()
                        presenterMWeatherGetValue = presenterMWeather.getValue();
                    }


                    // A null WeatherDayItem hides mboundView5 and mboundView6 and leaves the date
                    // text null; otherwise both are shown and mboundView7 gets getDateStr().
                    presenterMWeatherNull = (presenterMWeatherGetValue) == (null);
                    if (!presenterMWeatherNull) {
                        // read presenter.mWeather.getValue().getDateStr()
                        presenterMWeatherDateStr = presenterMWeatherGetValue.getDateStr();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(presenterMWeatherNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read presenter.mWeather.getValue() == null ? View.GONE : View.VISIBLE
                    presenterMWeatherBooleanVisibility = (presenterMWeatherNull) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (presenter != null) {
                        // read presenter.mPricesAndOpeningHoursItems
                        presenterMPricesAndOpeningHoursItems = presenter.getMPricesAndOpeningHoursItems();
                    }
                    // Uses updateRegistration rather than the LiveData variant because this is an
                    // ObservableArrayList; changes to the list come back as local field 3.
                    updateRegistration(3, presenterMPricesAndOpeningHoursItems);


                    // isEmpty stays false when the list is null, so a missing list leaves
                    // mboundView4 VISIBLE; only a present, empty list hides it. Example: 0 items
                    // gives GONE, 2 items give VISIBLE.
                    if (presenterMPricesAndOpeningHoursItems != null) {
                        // read presenter.mPricesAndOpeningHoursItems.isEmpty()
                        presenterMPricesAndOpeningHoursItemsIsEmpty = presenterMPricesAndOpeningHoursItems.isEmpty();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(presenterMPricesAndOpeningHoursItemsIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read presenter.mPricesAndOpeningHoursItems.isEmpty() ? View.GONE : View.VISIBLE
                    presenterMPricesAndOpeningHoursItemsBooleanVisibility = (presenterMPricesAndOpeningHoursItemsIsEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (presenter != null) {
                        // read presenter.mRouteElements
                        presenterMRouteElements = presenter.getMRouteElements();
                    }
                    updateRegistration(4, presenterMRouteElements);


                    // Same rule for the route list and mboundView2: a null list counts as
                    // non-empty and stays VISIBLE.
                    if (presenterMRouteElements != null) {
                        // read presenter.mRouteElements.isEmpty()
                        presenterMRouteElementsIsEmpty = presenterMRouteElements.isEmpty();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(presenterMRouteElementsIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read presenter.mRouteElements.isEmpty() ? View.GONE : View.VISIBLE
                    presenterMRouteElementsBooleanVisibility = (presenterMRouteElementsIsEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (presenter != null) {
                        // read presenter.weatherIcon
                        presenterGetWeatherIcon = presenter.getWeatherIcon();
                    }
                    updateLiveDataRegistration(5, presenterGetWeatherIcon);


                    // A null LiveData or a null value passes a null drawable to mboundView8.
                    if (presenterGetWeatherIcon != null) {
                        // read presenter.weatherIcon.getValue()
                        presenterGetWeatherIconGetValue = presenterGetWeatherIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (presenter != null) {
                        // read presenter.minMaxLabel
                        presenterGetMinMaxLabel = presenter.getMinMaxLabel();
                    }
                    updateLiveDataRegistration(6, presenterGetMinMaxLabel);


                    // A null LiveData or a null value passes null text to mboundView9.
                    if (presenterGetMinMaxLabel != null) {
                        // read presenter.minMaxLabel.getValue()
                        presenterGetMinMaxLabelGetValue = presenterGetMinMaxLabel.getValue();
                    }
            }
        }
        // Included layouts get the presenter only when it changes or on full invalidation, not on
        // each field change.
        if ((dirtyFlags & 0x300L) != 0) {

            this.layoutPlannedApproach.setPresenter(presenter);
            this.layoutPlannedReturn.setPresenter(presenter);
        }
        // 0x200 is set only by invalidateAll, so the fixed approach/return roles and the click
        // listener are applied once per full invalidation, not on presenter or data changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.layoutPlannedApproach.setIsApproach(true);
            this.layoutPlannedReturn.setIsApproach(false);
            this.mboundView6.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView2.setVisibility(presenterMRouteElementsBooleanVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView3.setVisibility(presenterMTourHasTracksBooleanVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView4.setVisibility(presenterMPricesAndOpeningHoursItemsBooleanVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The clickable row shares the weather visibility, so it is hidden while no weather
            // item is loaded.
            this.mboundView5.setVisibility(presenterMWeatherBooleanVisibility);
            this.mboundView6.setVisibility(presenterMWeatherBooleanVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, presenterMWeatherDateStr);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, presenterGetWeatherIconGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, presenterGetMinMaxLabelGetValue);
        }
        // Children apply their own pending bindings last, after receiving the presenter above.
        executeBindingsOn(layoutPlannedApproach);
        executeBindingsOn(layoutPlannedReturn);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welletix.ausflug.presenter.ActiveTourPlanViewModel presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Uses the local copy of mPresenter; a click while no presenter is set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClickOpenWeather();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
