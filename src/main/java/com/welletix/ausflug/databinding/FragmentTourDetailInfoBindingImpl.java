/*
 * Binds a tour detail screen to a TourDetailInfoViewModel held as the presenter. Each LiveData or
 * observable list read from the presenter is observed under a numbered slot. A change sets that
 * slot's bit in mDirtyFlags and requests a rebind. executeBindings then snapshots the bits,
 * re-reads only the affected values and writes them to views. Six included layout bindings are
 * rebound after this one, five of them receiving the same presenter, while five ViewStub sections
 * get a visibility until they are inflated. Taps on five image buttons call back into presenter
 * methods, and LiveData slots deliver changes only after setLifecycleOwner receives an owner.
 */
package com.welletix.ausflug.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.generated.callback.OnClickListener;
import com.welletix.ausflug.presenter.model.DetailImageItem;
import com.welletix.ausflug.presenter.model.ExpertTippItem;
import com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.redesign.main.ui.bikeSection.BikeSectionSettings;
import com.welletix.ausflug.redesign.main.ui.elevationProfile.ElevationProfileSettings;
import com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancySettings;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel;
import com.welletix.ausflug.ui.views.ActivateTourView;
import com.welletix.ausflug.ui.views.MyNestedScrollView;
import com.welletix.ausflug.ui.views.TourDetailCompactTripSearchView;
import com.welletix.ausflug.utils.bindings.ImageViewBindings;
import com.welletix.ausflug.utils.bindings.ViewBindings;

import de.appsfactory.mvplib.bindings.BindingConversions;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built in the constructor,
 * carrying an id from 1 to 5, forwards its click to _internalCallbackOnClick, which dispatches on
 * that id to one presenter method.
 */
public class FragmentTourDetailInfoBindingImpl extends FragmentTourDetailInfoBinding implements OnClickListener.Listener {

    /**
     * Says which layouts are included into which parent view, keyed by the parent's binding index,
     * so mapBindings can create their child bindings at the listed indexes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indexes for views that carry no binding expression, so mapBindings
     * can still place them in the array by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 is the size of the bindings array. Indexes 0 to 21 hold this layout's own bound views
        // and its five ViewStubs, 22 to 27 hold the included layouts, and 28 to 35 hold views
        // located only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The FrameLayout at binding index 1 (mboundView1) hosts the error and loading layout,
        // whose binding lands at index 22 and is kept as mboundView11.
        sIncludes.setIncludes(1,
            new String[] {"layout_error_and_loading"},
            new int[] {22},
            new int[] {R.layout.layout_error_and_loading});
        // The LinearLayout at index 2 hosts five includes. The same planned approach/return layout
        // appears twice, at 24 and 26, and each copy learns its role through setIsApproach in
        // executeBindings.
        sIncludes.setIncludes(2,
            new String[] {"layout_general_info_section", "part_planned_approach_return", "layout_route_description", "part_planned_approach_return", "layout_weather_forecast_section"},
            new int[] {23, 24, 25, 26, 27},
            new int[] {R.layout.layout_general_info_section,
                R.layout.part_planned_approach_return,
                R.layout.layout_route_description,
                R.layout.part_planned_approach_return,
                R.layout.layout_weather_forecast_section});
        sViewsWithIds = new SparseIntArray();
        // The five ViewStubs go through this id map because they have no expressions of their own;
        // the constructor wraps each in a ViewStubProxy so it can be shown, inflated and bound
        // later.
        sViewsWithIds.put(R.id.viewstub_train_occupancy, 7);
        sViewsWithIds.put(R.id.viewstub_bike_section, 8);
        sViewsWithIds.put(R.id.viewstub_route_types_section, 11);
        sViewsWithIds.put(R.id.viewstub_elevation_profile_section, 12);
        sViewsWithIds.put(R.id.viewstub_opening_hours_section, 13);
        // Indexes 28 to 35 reach the superclass as named fields only; executeBindings never writes
        // to any of them.
        sViewsWithIds.put(R.id.scrollView, 28);
        sViewsWithIds.put(R.id.view_gradient, 29);
        sViewsWithIds.put(R.id.header_shadow_bottom, 30);
        sViewsWithIds.put(R.id.activate_tour_view, 31);
        sViewsWithIds.put(R.id.header_shadow_top, 32);
        sViewsWithIds.put(R.id.header_buttons, 33);
        sViewsWithIds.put(R.id.back_btn, 34);
        sViewsWithIds.put(R.id.share_btn, 35);
    }
    // views
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView1;
    /**
     * Child binding of the error and loading include from index 22. It gets the presenter, the
     * lifecycle owner, invalidation and execution in step with this binding.
     */
    private final LayoutErrorAndLoadingBinding mboundView11;
    /**
     * Tapping this image calls presenter.addToDownloads through mCallback14. Its visibility
     * follows the add-button condition worked out at the end of executeBindings.
     */
    private final ImageView mboundView15;
    /**
     * Visible while presenter.isRemoving() holds true; it takes no part in the other download
     * conditions.
     */
    private final ProgressBar mboundView16;
    /**
     * Tapping calls presenter.removeFromDownloads through mCallback15. It shows only when the tour
     * is downloaded, planned and not being removed.
     */
    private final ImageView mboundView17;
    private final LinearLayout mboundView2;
    /**
     * Reminder button. Its drawable tracks mDelayNotificationOn, its visibility tracks
     * mIsActiveTour, and a tap calls onReminderButtonClick.
     */
    private final ImageView mboundView20;
    /**
     * Favorite button. Its drawable follows mIsFavorite, and a tap calls onFavoriteButtonClick.
     */
    private final ImageView mboundView21;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Each listener carries the id passed to OnClickListener: mCallback14 has id 1 and each later
     * field has one more, up to mCallback18 with id 5. The field numbers therefore differ from the
     * ids that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;

    /**
     * Public entry point for an already inflated root. mapBindings walks the view tree using
     * sIncludes and sViewsWithIds to fill a 36-element array, which the private constructor then
     * unpacks into fields.
     */
    public FragmentTourDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentTourDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the number of observable slots this binding tracks, matching local ids 0 to 26 in
        // onFieldChange. Each array entry is cast to the type its superclass field declares, so
        // pointing a field at a different index would fail here with a ClassCastException.
        super(bindingComponent, root, 27
            , (ActivateTourView) bindings[31]
            , (ImageView) bindings[34]
            , (LayoutGeneralInfoSectionBinding) bindings[23]
            , (ConstraintLayout) bindings[29]
            , (LinearLayout) bindings[33]
            , (View) bindings[30]
            , (View) bindings[32]
            , (ImageView) bindings[3]
            , (PartPlannedApproachReturnBinding) bindings[24]
            , (PartPlannedApproachReturnBinding) bindings[26]
            , (ImageView) bindings[19]
            , (TextView) bindings[18]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[14]
            , (LayoutRouteDescriptionBinding) bindings[25]
            , (MyNestedScrollView) bindings[28]
            , (ImageView) bindings[35]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TourDetailCompactTripSearchView) bindings[10]
            , (TourDetailCompactTripSearchView) bindings[9]
            , new ViewStubProxy((ViewStub) bindings[8])
            , new ViewStubProxy((ViewStub) bindings[12])
            , new ViewStubProxy((ViewStub) bindings[13])
            , new ViewStubProxy((ViewStub) bindings[11])
            , new ViewStubProxy((ViewStub) bindings[7])
            , (LayoutWeatherForecastSectionBinding) bindings[27]
            );
        // Linking each included binding to this one lets a change inside the child request its
        // rebind through this binding instead of on its own.
        setContainedBinding(this.generalInfoSection);
        // Clearing the tag after the view has been placed in the array frees it; the root keeps a
        // tag of its own through setRootTag below.
        this.imageView4.setTag(null);
        setContainedBinding(this.layoutPlannedApproach);
        setContainedBinding(this.layoutPlannedReturn);
        this.likeBtn.setTag(null);
        this.likeCounter.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutErrorAndLoadingBinding) bindings[22];
        setContainedBinding(this.mboundView11);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.poiImageRecyclerview.setTag(null);
        this.recyclerviewTips.setTag(null);
        setContainedBinding(this.routeDescription);
        this.subtitleTxt.setTag(null);
        this.titleTxt.setTag(null);
        this.tourDetailCompactTripSearchView.setTag(null);
        this.tourDetailCompactTripSearchViewApproach.setTag(null);
        // Bindings created when a stub inflates are tied back to this binding so that their
        // rebinds run through it as well.
        this.viewstubBikeSection.setContainingBinding(this);
        this.viewstubElevationProfileSection.setContainingBinding(this);
        this.viewstubOpeningHoursSection.setContainingBinding(this);
        this.viewstubRouteTypesSection.setContainingBinding(this);
        this.viewstubTrainOccupancy.setContainingBinding(this);
        setContainedBinding(this.weatherForecastSection);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 4);
        mCallback18 = new OnClickListener(this, 5);
        // Schedules the first full bind. mDirtyFlags starts as all ones from its field initializer
        // and is replaced here by the single bind-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x10000000 is the bind-all bit. Every section mask in executeBindings contains it,
        // and it alone re-attaches the click listeners and the setIsApproach roles.
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // Children hold their own dirty bits, so they are invalidated too; otherwise they would
        // keep showing stale values after a full rebind.
        mboundView11.invalidateAll();
        generalInfoSection.invalidateAll();
        layoutPlannedApproach.invalidateAll();
        routeDescription.invalidateAll();
        layoutPlannedReturn.invalidateAll();
        weatherForecastSection.invalidateAll();
        // Schedules executeBindings instead of calling it directly, so several invalidations in a
        // row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding or any of its six included bindings still has unapplied
        // changes. Bindings of inflated ViewStubs are not consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (generalInfoSection.hasPendingBindings()) {
            return true;
        }
        if (layoutPlannedApproach.hasPendingBindings()) {
            return true;
        }
        if (routeDescription.hasPendingBindings()) {
            return true;
        }
        if (layoutPlannedReturn.hasPendingBindings()) {
            return true;
        }
        if (weatherForecastSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only variable id this binding accepts, and it routes to setPresenter. Any
        // other id leaves everything unchanged and is reported by returning false.
        if (19 == variableId) {
            setPresenter((TourDetailInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(TourDetailInfoViewModel Presenter) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8000000 is in every section mask (all contain 0x18000000). A new presenter
            // therefore forces every value to be re-read and every observer to move onto the new
            // presenter's LiveData.
            mDirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding's own property 19 that the presenter changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations deliver updates only while a LifecycleOwner is set, so the owner
        // is also handed to all six included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        generalInfoSection.setLifecycleOwner(lifecycleOwner);
        layoutPlannedApproach.setLifecycleOwner(lifecycleOwner);
        routeDescription.setLifecycleOwner(lifecycleOwner);
        layoutPlannedReturn.setLifecycleOwner(lifecycleOwner);
        weatherForecastSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed slot reports a change. localFieldId is the slot number given to
        // updateLiveDataRegistration or updateRegistration in executeBindings. Returning true
        // makes the superclass request a rebind.
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked. The object's type holds only because each slot number is
                // registered with a single kind of value in executeBindings.
                return onChangePresenterBikeSectionSettings((MutableLiveData<BikeSectionSettings>) object, fieldId);
            case 1 :
                return onChangePresenterMDelayNotificationOn((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterMIsApproachPicked((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangePresenterTrainOccupancySettings((MutableLiveData<TrainOccupancySettings>) object, fieldId);
            case 4 :
                // Slots 4, 9, 11, 20 and 23 belong to included bindings. Their bits lie outside
                // the 0x1f6ff5ef mask, so they cause no presenter reads and only lead into the
                // executeBindingsOn calls at the end.
                return onChangeGeneralInfoSection((LayoutGeneralInfoSectionBinding) object, fieldId);
            case 5 :
                return onChangePresenterMIsLiked((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangePresenterMImageUrl((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangePresenterMIsFavorite((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangePresenterMIsActiveTour((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeRouteDescription((LayoutRouteDescriptionBinding) object, fieldId);
            case 10 :
                return onChangePresenterMLikedCounter((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeLayoutPlannedApproach((PartPlannedApproachReturnBinding) object, fieldId);
            case 12 :
                return onChangePresenterMPricesAndOpeningHoursItems((ObservableArrayList<PricesAndOpeningHoursItem>) object, fieldId);
            case 13 :
                return onChangePresenterMIsReturnPicked((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangePresenterMTourImages((ObservableList<DetailImageItem>) object, fieldId);
            case 15 :
                return onChangePresenterTrainOccupancySettingsShowTrainOccupancySection((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangePresenterIsDownloaded((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangePresenterMIsTourPlanned((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangePresenterIsRemoving((MutableLiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangePresenterBikeSectionSettingsShowBikeSection((MutableLiveData<Boolean>) object, fieldId);
            case 20 :
                return onChangeLayoutPlannedReturn((PartPlannedApproachReturnBinding) object, fieldId);
            case 21 :
                return onChangePresenterMExpertTipps((ObservableArrayList<ExpertTippItem>) object, fieldId);
            case 22 :
                return onChangePresenterMTourHasTracks((MutableLiveData<Boolean>) object, fieldId);
            case 23 :
                return onChangeWeatherForecastSection((LayoutWeatherForecastSectionBinding) object, fieldId);
            case 24 :
                return onChangePresenterMTour((MutableLiveData<TourDetailItem>) object, fieldId);
            case 25 :
                return onChangePresenterElevationProfileSettings((MutableLiveData<ElevationProfileSettings>) object, fieldId);
            case 26 :
                return onChangePresenterElevationProfileSettingsShowElevationProfile((MutableLiveData<Boolean>) object, fieldId);
        }
        // Unknown slot ids are ignored and cause no rebind.
        return false;
    }
    /**
     * Every handler below follows one pattern. fieldId 0 means the observed object changed as a
     * whole, which sets the slot's own bit (here 0x1 for slot 0); any other field id returns false
     * and leaves the flags alone.
     */
    private boolean onChangePresenterBikeSectionSettings(MutableLiveData<BikeSectionSettings> PresenterBikeSectionSettings, int fieldId) {
        if (fieldId == 0) {
            // Bits are set under the same lock that executeBindings holds while it swaps
            // mDirtyFlags to zero, so no change is lost between that snapshot and the reset.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMDelayNotificationOn(MutableLiveData<Boolean> PresenterMDelayNotificationOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMIsApproachPicked(MutableLiveData<Boolean> PresenterMIsApproachPicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 3 covers replacing the whole train occupancy settings object; changes to its nested
     * show flag arrive separately on slot 15.
     */
    private boolean onChangePresenterTrainOccupancySettings(MutableLiveData<TrainOccupancySettings> PresenterTrainOccupancySettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeGeneralInfoSection(LayoutGeneralInfoSectionBinding GeneralInfoSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMIsLiked(MutableLiveData<Boolean> PresenterMIsLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMImageUrl(MutableLiveData<String> PresenterMImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMIsFavorite(MutableLiveData<Boolean> PresenterMIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMIsActiveTour(MutableLiveData<Boolean> PresenterMIsActiveTour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeRouteDescription(LayoutRouteDescriptionBinding RouteDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMLikedCounter(MutableLiveData<String> PresenterMLikedCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeLayoutPlannedApproach(PartPlannedApproachReturnBinding LayoutPlannedApproach, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 12 observes an ObservableArrayList rather than a LiveData, so it is registered with
     * updateRegistration and does not depend on a lifecycle owner.
     */
    private boolean onChangePresenterMPricesAndOpeningHoursItems(ObservableArrayList<PricesAndOpeningHoursItem> PresenterMPricesAndOpeningHoursItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMIsReturnPicked(MutableLiveData<Boolean> PresenterMIsReturnPicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMTourImages(ObservableList<DetailImageItem> PresenterMTourImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 15 watches the LiveData nested inside the train occupancy settings. Its bit 0x8000 is
     * in the stub visibility mask 0x18008008 but not in 0x18000008, which pushes the settings into
     * an inflated stub.
     */
    private boolean onChangePresenterTrainOccupancySettingsShowTrainOccupancySection(MutableLiveData<Boolean> PresenterTrainOccupancySettingsShowTrainOccupancySection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Bit 0x10000 shares the mask 0x18070000 with planned (0x20000) and removing (0x40000), so a
     * change to any of the three reruns all of the download-button logic.
     */
    private boolean onChangePresenterIsDownloaded(MutableLiveData<Boolean> PresenterIsDownloaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMIsTourPlanned(MutableLiveData<Boolean> PresenterMIsTourPlanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterIsRemoving(MutableLiveData<Boolean> PresenterIsRemoving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * The nested bike flag is observed on slot 19. Its bit 0x80000 affects only the stub's
     * visibility, not the object pushed into an inflated stub.
     */
    private boolean onChangePresenterBikeSectionSettingsShowBikeSection(MutableLiveData<Boolean> PresenterBikeSectionSettingsShowBikeSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeLayoutPlannedReturn(PartPlannedApproachReturnBinding LayoutPlannedReturn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMExpertTipps(ObservableArrayList<ExpertTippItem> PresenterMExpertTipps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterMTourHasTracks(MutableLiveData<Boolean> PresenterMTourHasTracks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeWeatherForecastSection(LayoutWeatherForecastSectionBinding WeatherForecastSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * One TourDetailItem read drives both the title and the subtitle, so both are rewritten
     * together.
     */
    private boolean onChangePresenterMTour(MutableLiveData<TourDetailItem> PresenterMTour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePresenterElevationProfileSettings(MutableLiveData<ElevationProfileSettings> PresenterElevationProfileSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 26's bit 0x4000000 is in the elevation visibility mask 0x1e000000 but not in
     * 0x1a000000, which pushes the settings into an inflated stub.
     */
    private boolean onChangePresenterElevationProfileSettingsShowElevationProfile(MutableLiveData<Boolean> PresenterElevationProfileSettingsShowElevationProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Runs one bind pass. It takes and clears the pending bits and recomputes each group of values
     * whose mask meets them. It records which side of each conditional it took in bits above
     * 0x10000000 of the local copy, writes only the affected views, and then binds the children.
     * Values are read from the presenter at this moment, not when the change was signalled.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock. Bits set after this point by onFieldChange belong to
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one presenter even if setPresenter runs meanwhile. When
        // it is null, every LiveData below stays null, booleans unbox to false and registrations
        // are dropped.
        TourDetailInfoViewModel presenter = mPresenter;
        boolean likedCounterIsMinusOne;
        boolean isDownloaded;
        boolean notDownloaded;
        Boolean isRemovingValue;
        MutableLiveData<Boolean> presenterIsRemoving;
        TrainOccupancySettings trainOccupancySettingsValue;
        int trainOccupancyVisibility;
        int openingHoursVisibility;
        boolean isReturnPicked;
        BikeSectionSettings bikeSectionSettingsValue;
        int routeTypesVisibility;
        int elevationProfileVisibility;
        String tourName;
        String likedCounterValue;
        ElevationProfileSettings elevationProfileSettingsValue;
        int bikeSectionVisibility;
        boolean isRemoving;
        String tourSubtitle;
        String imageUrlValue;
        boolean isApproachPicked;
        Drawable reminderDrawable;
        boolean notApproachPicked;
        Drawable likeDrawable;
        boolean notReturnPicked;
        int tourImagesVisibility;
        int expertTippsVisibility;
        Drawable favoriteDrawable;
        int reminderVisibility;

        // 0x1f6ff5ef is every slot bit from 0 to 26 plus the presenter and bind-all bits, minus
        // the five included-binding slots (0x10, 0x200, 0x800, 0x100000, 0x800000). When only a
        // child changed, all locals take the defaults in the else branch.
        if ((dirtyFlags & 0x1f6ff5efL) != 0) {
            // The bike section reruns on the bind-all bit, a new presenter, a new settings object
            // (0x1) or a change to its nested show flag (0x80000).
            long bikeSectionDirty = dirtyFlags & 0x18080001L;
            if (bikeSectionDirty != 0) {
                MutableLiveData<BikeSectionSettings> presenterBikeSectionSettings = null;
                if (presenter != null) {
                    // read presenter.bikeSectionSettings
                    presenterBikeSectionSettings = presenter.getBikeSectionSettings();
                }
                // Moves the slot-0 observer onto whichever LiveData the presenter returns now;
                // passing null drops the observer.
                updateLiveDataRegistration(0, presenterBikeSectionSettings);
                bikeSectionSettingsValue = presenterBikeSectionSettings != null ? presenterBikeSectionSettings.getValue() : null;
                MutableLiveData<Boolean> presenterBikeSectionSettingsShowBikeSection = null;
                // The nested show flag lives inside the current settings value. It is therefore
                // looked up again and re-registered on slot 19 each time that value is replaced;
                // with no value it reads as false.
                if (bikeSectionSettingsValue != null) {
                    // read presenter.bikeSectionSettings.getValue().showBikeSection
                    presenterBikeSectionSettingsShowBikeSection = bikeSectionSettingsValue.getShowBikeSection();
                }
                updateLiveDataRegistration(19, presenterBikeSectionSettingsShowBikeSection);
                // safeUnbox turns a null Boolean into false, so a missing presenter, settings
                // value or flag all hide the section.
                boolean showBikeSection = ViewDataBinding.safeUnbox(presenterBikeSectionSettingsShowBikeSection != null ? presenterBikeSectionSettingsShowBikeSection.getValue() : null);
                if (bikeSectionDirty != 0) {
                    // Bits 46 (visible) and 45 (gone) exist only in this local copy and record
                    // which branch was taken. mDirtyFlags was already cleared, so they never
                    // outlive the pass.
                    dirtyFlags |= showBikeSection ? 70368744177664L : 35184372088832L;
                }
                bikeSectionVisibility = showBikeSection ? View.VISIBLE : View.GONE;
            }
            else {
                bikeSectionSettingsValue = null;
                // Zero equals View.VISIBLE, but it never reaches a view: the matching write below
                // is gated by the same mask that would have computed a real value.
                bikeSectionVisibility = 0;
            }
            long delayNotificationDirty = dirtyFlags & 0x18000002L;
            if (delayNotificationDirty != 0) {
                MutableLiveData<Boolean> presenterMDelayNotificationOn = null;
                if (presenter != null) {
                    // read presenter.mDelayNotificationOn
                    presenterMDelayNotificationOn = presenter.getMDelayNotificationOn();
                }
                updateLiveDataRegistration(1, presenterMDelayNotificationOn);
                boolean delayNotificationOn = ViewDataBinding.safeUnbox(presenterMDelayNotificationOn != null ? presenterMDelayNotificationOn.getValue() : null);
                if (delayNotificationDirty != 0) {
                    dirtyFlags |= delayNotificationOn ? 18014398509481984L : 9007199254740992L;
                }
                // Picks the active or inactive alarm icon for the reminder button from
                // mDelayNotificationOn; a null or false value gives the inactive icon.
                reminderDrawable = AppCompatResources.getDrawable(mboundView20.getContext(), delayNotificationOn ? R.drawable.ico_planning_alarm_active : R.drawable.ico_planning_alarm_inactive);
            }
            else {
                reminderDrawable = null;
            }
            if ((dirtyFlags & 0x18000004L) != 0) {
                MutableLiveData<Boolean> presenterMIsApproachPicked = null;
                if (presenter != null) {
                    // read presenter.mIsApproachPicked
                    presenterMIsApproachPicked = presenter.getMIsApproachPicked();
                }
                updateLiveDataRegistration(2, presenterMIsApproachPicked);
                isApproachPicked = ViewDataBinding.safeUnbox(presenterMIsApproachPicked != null ? presenterMIsApproachPicked.getValue() : null);
                // The planned approach layout and the approach search view get opposite values
                // here, so a given mIsApproachPicked shows one of them and hides the other.
                notApproachPicked = ViewDataBinding.safeUnbox(Boolean.valueOf(!isApproachPicked));
            }
            else {
                isApproachPicked = false;
                notApproachPicked = false;
            }
            // 0x18008008 combines the settings object bit (0x8) with its nested show flag
            // (0x8000), so either one reruns this block.
            long trainOccupancyDirty = dirtyFlags & 0x18008008L;
            if (trainOccupancyDirty != 0) {
                MutableLiveData<TrainOccupancySettings> presenterTrainOccupancySettings = null;
                if (presenter != null) {
                    // read presenter.trainOccupancySettings
                    presenterTrainOccupancySettings = presenter.getTrainOccupancySettings();
                }
                updateLiveDataRegistration(3, presenterTrainOccupancySettings);
                // The settings value is kept so it can be handed to the stub's binding once the
                // stub has been inflated.
                trainOccupancySettingsValue = presenterTrainOccupancySettings != null ? presenterTrainOccupancySettings.getValue() : null;
                MutableLiveData<Boolean> presenterTrainOccupancySettingsShowTrainOccupancySection = null;
                if (trainOccupancySettingsValue != null) {
                    // read presenter.trainOccupancySettings.getValue().showTrainOccupancySection
                    presenterTrainOccupancySettingsShowTrainOccupancySection = trainOccupancySettingsValue.getShowTrainOccupancySection();
                }
                updateLiveDataRegistration(15, presenterTrainOccupancySettingsShowTrainOccupancySection);
                boolean showTrainOccupancySection = ViewDataBinding.safeUnbox(presenterTrainOccupancySettingsShowTrainOccupancySection != null ? presenterTrainOccupancySettingsShowTrainOccupancySection.getValue() : null);
                if (trainOccupancyDirty != 0) {
                    dirtyFlags |= showTrainOccupancySection ? 281474976710656L : 140737488355328L;
                }
                trainOccupancyVisibility = showTrainOccupancySection ? View.VISIBLE : View.GONE;
            }
            else {
                trainOccupancySettingsValue = null;
                trainOccupancyVisibility = 0;
            }
            long isLikedDirty = dirtyFlags & 0x18000020L;
            if (isLikedDirty != 0) {
                MutableLiveData<Boolean> presenterMIsLiked = null;
                if (presenter != null) {
                    // read presenter.mIsLiked
                    presenterMIsLiked = presenter.getMIsLiked();
                }
                updateLiveDataRegistration(5, presenterMIsLiked);
                // A null or false mIsLiked picks the outline thumb icon and true picks the filled
                // one; the drawable is resolved against likeBtn's context.
                boolean isLiked = ViewDataBinding.safeUnbox(presenterMIsLiked != null ? presenterMIsLiked.getValue() : null);
                if (isLikedDirty != 0) {
                    dirtyFlags |= isLiked ? 72057594037927936L : 36028797018963968L;
                }
                Context context;
                int drawableRes;
                if (isLiked) {
                    context = likeBtn.getContext();
                    drawableRes = R.drawable.ic_thumb_fill;
                }
                else {
                    context = likeBtn.getContext();
                    drawableRes = R.drawable.ic_thumb_outline;
                }
                likeDrawable = AppCompatResources.getDrawable(context, drawableRes);
            }
            else {
                likeDrawable = null;
            }
            // The image URL is re-read only for slot 6 or the presenter and bind-all bits. It is
            // passed on unchanged, possibly null, to the header image.
            if ((dirtyFlags & 0x18000040L) != 0) {
                MutableLiveData<String> presenterMImageUrl = null;
                if (presenter != null) {
                    // read presenter.mImageUrl
                    presenterMImageUrl = presenter.getMImageUrl();
                }
                updateLiveDataRegistration(6, presenterMImageUrl);
                imageUrlValue = presenterMImageUrl != null ? presenterMImageUrl.getValue() : null;
            }
            else {
                imageUrlValue = null;
            }
            long isFavoriteDirty = dirtyFlags & 0x18000080L;
            if (isFavoriteDirty != 0) {
                MutableLiveData<Boolean> presenterMIsFavorite = null;
                if (presenter != null) {
                    // read presenter.mIsFavorite
                    presenterMIsFavorite = presenter.getMIsFavorite();
                }
                updateLiveDataRegistration(7, presenterMIsFavorite);
                // A null or false mIsFavorite gives the inactive favorite icon, resolved against
                // the favorite button's context.
                boolean isFavorite = ViewDataBinding.safeUnbox(presenterMIsFavorite != null ? presenterMIsFavorite.getValue() : null);
                if (isFavoriteDirty != 0) {
                    dirtyFlags |= isFavorite ? 17592186044416L : 8796093022208L;
                }
                Context context;
                int drawableRes;
                if (isFavorite) {
                    context = mboundView21.getContext();
                    drawableRes = R.drawable.ic_favorite_active;
                }
                else {
                    context = mboundView21.getContext();
                    drawableRes = R.drawable.ic_favorite_inactive;
                }
                favoriteDrawable = AppCompatResources.getDrawable(context, drawableRes);
            }
            else {
                favoriteDrawable = null;
            }
            long isActiveTourDirty = dirtyFlags & 0x18000100L;
            if (isActiveTourDirty != 0) {
                MutableLiveData<Boolean> presenterMIsActiveTour = null;
                if (presenter != null) {
                    // read presenter.mIsActiveTour
                    presenterMIsActiveTour = presenter.getMIsActiveTour();
                }
                updateLiveDataRegistration(8, presenterMIsActiveTour);
                boolean isActiveTour = ViewDataBinding.safeUnbox(presenterMIsActiveTour != null ? presenterMIsActiveTour.getValue() : null);
                if (isActiveTourDirty != 0) {
                    dirtyFlags |= isActiveTour ? 4611686018427387904L : 2305843009213693952L;
                }
                // The reminder button shows only while mIsActiveTour is true; a null value hides
                // it.
                reminderVisibility = isActiveTour ? View.VISIBLE : View.GONE;
            }
            else {
                reminderVisibility = 0;
            }
            long likedCounterDirty = dirtyFlags & 0x18000400L;
            if (likedCounterDirty != 0) {
                MutableLiveData<String> presenterMLikedCounter = null;
                if (presenter != null) {
                    // read presenter.mLikedCounter
                    presenterMLikedCounter = presenter.getMLikedCounter();
                }
                updateLiveDataRegistration(10, presenterMLikedCounter);
                likedCounterValue = presenterMLikedCounter != null ? presenterMLikedCounter.getValue() : null;
                // The literal string "-1" marks the counter as hidden; a null string counts as not
                // "-1".
                likedCounterIsMinusOne = likedCounterValue != null ? likedCounterValue.equals("-1") : false;
                if (likedCounterDirty != 0) {
                    if (likedCounterIsMinusOne) {
                            // Bit 34 marks the "-1" case and bit 33 the other case; bit 33 later
                            // gates the check for "0".
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            else {
                likedCounterValue = null;
                likedCounterIsMinusOne = false;
            }
            long openingHoursDirty = dirtyFlags & 0x18001000L;
            if (openingHoursDirty != 0) {
                ObservableArrayList<PricesAndOpeningHoursItem> presenterMPricesAndOpeningHoursItems = null;
                if (presenter != null) {
                    // read presenter.mPricesAndOpeningHoursItems
                    presenterMPricesAndOpeningHoursItems = presenter.getMPricesAndOpeningHoursItems();
                }
                updateRegistration(12, presenterMPricesAndOpeningHoursItems);
                // A null list counts as non-empty here, so the opening hours stub is made visible
                // when the presenter or its list is missing; only an empty list hides it.
                boolean pricesEmpty = presenterMPricesAndOpeningHoursItems != null ? presenterMPricesAndOpeningHoursItems.isEmpty() : false;
                if (openingHoursDirty != 0) {
                    dirtyFlags |= pricesEmpty ? 4503599627370496L : 2251799813685248L;
                }
                openingHoursVisibility = pricesEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                openingHoursVisibility = 0;
            }
            if ((dirtyFlags & 0x18002000L) != 0) {
                MutableLiveData<Boolean> presenterMIsReturnPicked = null;
                if (presenter != null) {
                    // read presenter.mIsReturnPicked
                    presenterMIsReturnPicked = presenter.getMIsReturnPicked();
                }
                updateLiveDataRegistration(13, presenterMIsReturnPicked);
                isReturnPicked = ViewDataBinding.safeUnbox(presenterMIsReturnPicked != null ? presenterMIsReturnPicked.getValue() : null);
                notReturnPicked = ViewDataBinding.safeUnbox(Boolean.valueOf(!isReturnPicked));
            }
            else {
                isReturnPicked = false;
                notReturnPicked = false;
            }
            long tourImagesDirty = dirtyFlags & 0x18004000L;
            if (tourImagesDirty != 0) {
                ObservableList<DetailImageItem> presenterMTourImages = null;
                if (presenter != null) {
                    // read presenter.mTourImages
                    presenterMTourImages = presenter.getMTourImages();
                }
                updateRegistration(14, presenterMTourImages);
                int hasImages;
                // Unlike the prices and tips lists, a null image list counts as size 0 and hides
                // the image list. Any item, for example a size of 3, shows it.
                if ((presenterMTourImages != null ? presenterMTourImages.size() : 0) > 0) {
                    hasImages = 1;
                }
                else {
                    hasImages = 0;
                }
                if (tourImagesDirty != 0) {
                    dirtyFlags |= hasImages != 0 ? 274877906944L : 137438953472L;
                }
                tourImagesVisibility = hasImages == 0 ? View.GONE : View.VISIBLE;
            }
            else {
                tourImagesVisibility = 0;
            }
            // Reruns when downloaded, planned or removing changes. The local bits set here, 30 or
            // 29 and then 42 or 41, tell later steps which of isDownloaded and notDownloaded is
            // true; exactly one of 30 and 42 ends up set.
            long downloadedDirty = dirtyFlags & 0x18070000L;
            if (downloadedDirty != 0) {
                MutableLiveData<Boolean> presenterIsDownloaded = null;
                if (presenter != null) {
                    // read presenter.isDownloaded()
                    presenterIsDownloaded = presenter.isDownloaded();
                }
                updateLiveDataRegistration(16, presenterIsDownloaded);
                isDownloaded = ViewDataBinding.safeUnbox(presenterIsDownloaded != null ? presenterIsDownloaded.getValue() : null);
                if (downloadedDirty != 0) {
                    dirtyFlags |= isDownloaded ? 1073741824L : 536870912L;
                }
                notDownloaded = !isDownloaded;
                if ((dirtyFlags & 0x18070000L) != 0) {
                    dirtyFlags |= notDownloaded ? 4398046511104L : 2199023255552L;
                }
            }
            else {
                isDownloaded = false;
                notDownloaded = false;
            }
            // Both the LiveData and its raw value are kept past this block, because the add/remove
            // step further down re-reads the same slot and falls back to them.
            if ((dirtyFlags & 0x18040000L) != 0) {
                presenterIsRemoving = null;
                if (presenter != null) {
                    // read presenter.isRemoving()
                    presenterIsRemoving = presenter.isRemoving();
                }
                updateLiveDataRegistration(18, presenterIsRemoving);
                isRemovingValue = presenterIsRemoving != null ? presenterIsRemoving.getValue() : null;
                isRemoving = ViewDataBinding.safeUnbox(isRemovingValue);
            }
            else {
                isRemovingValue = null;
                presenterIsRemoving = null;
                isRemoving = false;
            }
            long expertTippsDirty = dirtyFlags & 0x18200000L;
            if (expertTippsDirty != 0) {
                ObservableArrayList<ExpertTippItem> presenterMExpertTipps = null;
                if (presenter != null) {
                    // read presenter.mExpertTipps
                    presenterMExpertTipps = presenter.getMExpertTipps();
                }
                updateRegistration(21, presenterMExpertTipps);
                // As with prices, a null tips list counts as non-empty and leaves the tips list
                // visible; an empty list hides it.
                boolean expertTippsEmpty = presenterMExpertTipps != null ? presenterMExpertTipps.isEmpty() : false;
                if (expertTippsDirty != 0) {
                    dirtyFlags |= expertTippsEmpty ? 4294967296L : 2147483648L;
                }
                expertTippsVisibility = expertTippsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                expertTippsVisibility = 0;
            }
            long tourHasTracksDirty = dirtyFlags & 0x18400000L;
            if (tourHasTracksDirty != 0) {
                MutableLiveData<Boolean> presenterMTourHasTracks = null;
                if (presenter != null) {
                    // read presenter.mTourHasTracks
                    presenterMTourHasTracks = presenter.getMTourHasTracks();
                }
                updateLiveDataRegistration(22, presenterMTourHasTracks);
                boolean tourHasTracks = ViewDataBinding.safeUnbox(presenterMTourHasTracks != null ? presenterMTourHasTracks.getValue() : null);
                if (tourHasTracksDirty != 0) {
                    dirtyFlags |= tourHasTracks ? 1152921504606846976L : 576460752303423488L;
                }
                // The route types stub is made visible only when mTourHasTracks is true.
                routeTypesVisibility = tourHasTracks ? View.VISIBLE : View.GONE;
            }
            else {
                routeTypesVisibility = 0;
            }
            if ((dirtyFlags & 0x19000000L) != 0) {
                MutableLiveData<TourDetailItem> presenterMTour = null;
                if (presenter != null) {
                    // read presenter.mTour
                    presenterMTour = presenter.getMTour();
                }
                updateLiveDataRegistration(24, presenterMTour);
                TourDetailItem presenterMTourGetValue = presenterMTour != null ? presenterMTour.getValue() : null;
                // With no TourDetailItem, both the title and the subtitle are set to null.
                if (presenterMTourGetValue != null) {
                    tourName = presenterMTourGetValue.getName();
                    tourSubtitle = presenterMTourGetValue.getBahnSubtitle();
                }
                else {
                    tourSubtitle = null;
                    tourName = null;
                }
            }
            else {
                tourSubtitle = null;
                tourName = null;
            }
            // 0x1e000000 adds the settings object bit 0x2000000 and the nested show flag 0x4000000
            // to the bind-all and presenter bits.
            long elevationProfileDirty = dirtyFlags & 0x1e000000L;
            if (elevationProfileDirty != 0) {
                MutableLiveData<ElevationProfileSettings> presenterElevationProfileSettings = null;
                if (presenter != null) {
                    // read presenter.elevationProfileSettings
                    presenterElevationProfileSettings = presenter.getElevationProfileSettings();
                }
                updateLiveDataRegistration(25, presenterElevationProfileSettings);
                elevationProfileSettingsValue = presenterElevationProfileSettings != null ? presenterElevationProfileSettings.getValue() : null;
                MutableLiveData<Boolean> presenterElevationProfileSettingsShowElevationProfile = null;
                if (elevationProfileSettingsValue != null) {
                    // read presenter.elevationProfileSettings.getValue().showElevationProfile
                    presenterElevationProfileSettingsShowElevationProfile = elevationProfileSettingsValue.getShowElevationProfile();
                }
                // As with bikes, the nested flag is re-registered on slot 26 against the current
                // settings value, and it reads as false when that value is null.
                updateLiveDataRegistration(26, presenterElevationProfileSettingsShowElevationProfile);
                boolean showElevationProfile = ViewDataBinding.safeUnbox(presenterElevationProfileSettingsShowElevationProfile != null ? presenterElevationProfileSettingsShowElevationProfile.getValue() : null);
                if (elevationProfileDirty != 0) {
                    dirtyFlags |= showElevationProfile ? 1099511627776L : 549755813888L;
                }
                elevationProfileVisibility = showElevationProfile ? View.VISIBLE : View.GONE;
            }
            else {
                elevationProfileSettingsValue = null;
                elevationProfileVisibility = 0;
            }
        }
        else {
            // Nothing derived from the presenter changed. Every value gets a default that no write
            // below uses, because each write is gated by a mask inside 0x1f6ff5ef.
            likedCounterValue = null;
            favoriteDrawable = null;
            tourImagesVisibility = 0;
            expertTippsVisibility = 0;
            isApproachPicked = false;
            imageUrlValue = null;
            notApproachPicked = false;
            reminderDrawable = null;
            isReturnPicked = false;
            reminderVisibility = 0;
            notReturnPicked = false;
            likeDrawable = null;
            routeTypesVisibility = 0;
            openingHoursVisibility = 0;
            elevationProfileSettingsValue = null;
            likedCounterIsMinusOne = false;
            elevationProfileVisibility = 0;
            bikeSectionSettingsValue = null;
            bikeSectionVisibility = 0;
            tourName = null;
            isDownloaded = false;
            tourSubtitle = null;
            isRemovingValue = null;
            notDownloaded = false;
            isRemoving = false;
            presenterIsRemoving = null;
            trainOccupancySettingsValue = null;
            trainOccupancyVisibility = 0;
        }
        // batch finished

        boolean isTourPlanned;
        // Bit 30 or bit 42 is set whenever the download block ran, so isTourPlanned is read
        // exactly then. It is the right-hand operand of both combinations computed next.
        if ((dirtyFlags & 0x40040000000L) != 0) {
            MutableLiveData<Boolean> presenterMIsTourPlanned = null;
            if (presenter != null) {
                // read presenter.mIsTourPlanned
                presenterMIsTourPlanned = presenter.getMIsTourPlanned();
            }
            // Slot 17 is registered here, outside the main block, so planned changes keep being
            // observed as long as the download block runs.
            updateLiveDataRegistration(17, presenterMIsTourPlanned);
            isTourPlanned = ViewDataBinding.safeUnbox(presenterMIsTourPlanned != null ? presenterMIsTourPlanned.getValue() : null);
        }
        else {
            isTourPlanned = false;
        }
        boolean hideLikeCounter;
        // Tests for "0" only in the not-"-1" case marked by bit 33. For example, "0" gives true
        // and "12" gives false.
        if ((dirtyFlags & 0x200000000L) != 0 && likedCounterValue != null) {
            hideLikeCounter = likedCounterValue.equals("0");
        }
        else {
            hideLikeCounter = false;
        }
        long downloadStateDirty = dirtyFlags & 0x18070000L;
        boolean downloadedAndPlanned;
        boolean notDownloadedAndPlanned;
        if (downloadStateDirty != 0) {
            // Example: downloaded and planned gives downloadedAndPlanned true and
            // notDownloadedAndPlanned false. Not downloaded and planned gives the reverse, and not
            // planned makes both false.
            downloadedAndPlanned = isDownloaded ? isTourPlanned : false;
            notDownloadedAndPlanned = notDownloaded ? isTourPlanned : false;
            if (downloadStateDirty != 0) {
                // Bits 36 and 50 mark the true side of each combination, and they gate the
                // isRemoving re-read below.
                dirtyFlags |= downloadedAndPlanned ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 0x18070000L) != 0) {
                dirtyFlags |= notDownloadedAndPlanned ? 1125899906842624L : 562949953421312L;
            }
        }
        else {
            notDownloadedAndPlanned = false;
            downloadedAndPlanned = false;
        }
        long likeCounterDirty = dirtyFlags & 0x18000400L;
        int likeCounterVisibility;
        if (likeCounterDirty != 0) {
            // the counter is hidden for "-1" as well as for "0"
            if (likedCounterIsMinusOne) {
                hideLikeCounter = true;
            }
            if (likeCounterDirty != 0) {
                dirtyFlags |= hideLikeCounter ? 288230376151711744L : 144115188075855872L;
            }
            // Worked values: "-1" and "0" hide the counter, while "7" or a null string show it.
            likeCounterVisibility = hideLikeCounter ? View.GONE : View.VISIBLE;
        }
        else {
            likeCounterVisibility = 0;
        }
        boolean notRemoving;
        // The removing state matters only when one combination is true. Slot 18 is registered
        // again with the presenter's current LiveData, and if that is null the value read earlier
        // is used.
        if ((dirtyFlags & 0x4001000000000L) != 0) {
            MutableLiveData<Boolean> removingData = presenter != null ? presenter.isRemoving() : presenterIsRemoving;
            updateLiveDataRegistration(18, removingData);
            isRemoving = ViewDataBinding.safeUnbox(removingData != null ? removingData.getValue() : isRemovingValue);
            notRemoving = !isRemoving;
        }
        else {
            notRemoving = false;
        }
        long downloadButtonsDirty = dirtyFlags & 0x18070000L;
        boolean showRemoveButton;
        if (downloadButtonsDirty != 0) {
            // Remove button: downloaded, planned and not removing. For example, with removing
            // false it shows; once removing turns true it hides while the progress bar shows.
            showRemoveButton = downloadedAndPlanned ? notRemoving : false;
            // from here on notRemoving tells whether the add button is shown
            if (!notDownloadedAndPlanned) {
                // Example: not downloaded, planned and not removing keeps notRemoving true and
                // shows the add button. If the tour is not planned, or is downloaded, it is forced
                // to false.
                notRemoving = false;
            }
        }
        else {
            notRemoving = false;
            showRemoveButton = false;
        }
        // batch finished
        if ((dirtyFlags & 0x18000000L) != 0) {
            // A new presenter, or a full rebind, passes the presenter to five included bindings
            // before they are executed at the end of this pass.
            this.generalInfoSection.setPresenter(presenter);
            this.layoutPlannedApproach.setPresenter(presenter);
            this.layoutPlannedReturn.setPresenter(presenter);
            this.mboundView11.setPresenter(presenter);
            this.weatherForecastSection.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
            // Loads the header image from the URL string read from mImageUrl.
            ImageViewBindings.setImageWithUrlString(this.imageView4, imageUrlValue, null, null);
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Only the bind-all bit reaches here. The two reused planned layouts get their roles,
            // and the five buttons their listeners, once per invalidateAll rather than on every
            // presenter change.
            this.layoutPlannedApproach.setIsApproach(true);
            this.layoutPlannedReturn.setIsApproach(false);
            this.likeBtn.setOnClickListener(mCallback16);
            this.mboundView15.setOnClickListener(mCallback14);
            this.mboundView17.setOnClickListener(mCallback15);
            this.mboundView20.setOnClickListener(mCallback17);
            this.mboundView21.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            // The two views receive opposite booleans, so a change to mIsApproachPicked swaps
            // which one ViewBindings.setVisibility shows.
            ViewBindings.setVisibility(this.layoutPlannedApproach.getRoot(), isApproachPicked);
            ViewBindings.setVisibility(this.tourDetailCompactTripSearchViewApproach, notApproachPicked);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            // Same swap for the return leg: the planned return layout against the return search
            // view, driven by mIsReturnPicked.
            ViewBindings.setVisibility(this.layoutPlannedReturn.getRoot(), isReturnPicked);
            ViewBindings.setVisibility(this.tourDetailCompactTripSearchView, notReturnPicked);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.likeBtn, likeDrawable);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {
            // Text and visibility are written together under one mask, so a hidden counter still
            // holds the latest string.
            TextViewBindingAdapter.setText(this.likeCounter, likedCounterValue);
            this.likeCounter.setVisibility(likeCounterVisibility);
        }
        if (downloadButtonsDirty != 0) {
            // Under mask 0x18070000, the add button gets not downloaded, planned and not removing,
            // and the remove button gets downloaded, planned and not removing.
            this.mboundView15.setVisibility(BindingConversions.convertBooleanToVisibility(notRemoving));
            this.mboundView17.setVisibility(BindingConversions.convertBooleanToVisibility(showRemoveButton));
        }
        if ((dirtyFlags & 0x18040000L) != 0) {
            // The progress bar follows isRemoving alone, so during a removal it appears while the
            // remove button is hidden.
            this.mboundView16.setVisibility(BindingConversions.convertBooleanToVisibility(isRemoving));
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            // The reminder drawable (slot 1) and the reminder visibility (slot 8) come from
            // different slots and are written independently.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView20, reminderDrawable);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            this.mboundView20.setVisibility(reminderVisibility);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView21, favoriteDrawable);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {
            this.poiImageRecyclerview.setVisibility(tourImagesVisibility);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {
            this.recyclerviewTips.setVisibility(expertTippsVisibility);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {
            // Both texts come from the same TourDetailItem; a null item clears both.
            TextViewBindingAdapter.setText(this.subtitleTxt, tourSubtitle);
            TextViewBindingAdapter.setText(this.titleTxt, tourName);
        }
        // Visibility is set on the ViewStub only while it is not inflated. Setting it to VISIBLE
        // inflates the stub, after which this branch no longer runs and the section's own binding
        // takes over.
        if ((dirtyFlags & 0x18080001L) != 0 && !this.viewstubBikeSection.isInflated()) {
            this.viewstubBikeSection.getViewStub().setVisibility(bikeSectionVisibility);
        }
        // After inflation, the stub's binding receives the settings object as variable 22. Mask
        // 0x18000001 leaves out the nested show flag, so toggling that flag does not push the
        // object again.
        if ((dirtyFlags & 0x18000001L) != 0 && this.viewstubBikeSection.isInflated()) {
            this.viewstubBikeSection.getBinding().setVariable(22, bikeSectionSettingsValue);
        }
        if ((dirtyFlags & 0x1e000000L) != 0 && !this.viewstubElevationProfileSection.isInflated()) {
            this.viewstubElevationProfileSection.getViewStub().setVisibility(elevationProfileVisibility);
        }
        // Same hand-over for elevation: the settings value goes in as variable 22 once the stub is
        // inflated, on presenter, bind-all or settings changes only.
        if ((dirtyFlags & 0x1a000000L) != 0 && this.viewstubElevationProfileSection.isInflated()) {
            this.viewstubElevationProfileSection.getBinding().setVariable(22, elevationProfileSettingsValue);
        }
        // The opening hours and route types stubs receive only a visibility, never a variable, and
        // only before they are inflated.
        if ((dirtyFlags & 0x18001000L) != 0 && !this.viewstubOpeningHoursSection.isInflated()) {
            this.viewstubOpeningHoursSection.getViewStub().setVisibility(openingHoursVisibility);
        }
        if ((dirtyFlags & 0x18400000L) != 0 && !this.viewstubRouteTypesSection.isInflated()) {
            this.viewstubRouteTypesSection.getViewStub().setVisibility(routeTypesVisibility);
        }
        if ((dirtyFlags & 0x18008008L) != 0 && !this.viewstubTrainOccupancy.isInflated()) {
            this.viewstubTrainOccupancy.getViewStub().setVisibility(trainOccupancyVisibility);
        }
        // The train occupancy settings reach the inflated stub as variable 22 when the presenter
        // or the settings object changes.
        if ((dirtyFlags & 0x18000008L) != 0 && this.viewstubTrainOccupancy.isInflated()) {
            this.viewstubTrainOccupancy.getBinding().setVariable(22, trainOccupancySettingsValue);
        }
        // Children run after this binding has written their presenter above, so their values
        // reflect the new presenter in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(generalInfoSection);
        executeBindingsOn(layoutPlannedApproach);
        executeBindingsOn(routeDescription);
        executeBindingsOn(layoutPlannedReturn);
        executeBindingsOn(weatherForecastSection);
        // A stub binding exists only after inflation, so each one is executed only when getBinding
        // returns non-null.
        if (this.viewstubBikeSection.getBinding() != null) {
            executeBindingsOn(this.viewstubBikeSection.getBinding());
        }
        if (this.viewstubElevationProfileSection.getBinding() != null) {
            executeBindingsOn(this.viewstubElevationProfileSection.getBinding());
        }
        if (this.viewstubOpeningHoursSection.getBinding() != null) {
            executeBindingsOn(this.viewstubOpeningHoursSection.getBinding());
        }
        if (this.viewstubRouteTypesSection.getBinding() != null) {
            executeBindingsOn(this.viewstubRouteTypesSection.getBinding());
        }
        if (this.viewstubTrainOccupancy.getBinding() != null) {
            executeBindingsOn(this.viewstubTrainOccupancy.getBinding());
        }
    }
    // callback impls
    private void _internalCallbackOnClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TourDetailInfoViewModel presenter = mPresenter;
        // Clicks before a presenter is set, or after it is set to null, do nothing.
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // Reached from mboundView17 through callback id 2.
            presenter.removeFromDownloads();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TourDetailInfoViewModel presenter = mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // Reached from mboundView15 through callback id 1.
            presenter.addToDownloads();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TourDetailInfoViewModel presenter = mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // Reached from likeBtn through callback id 3.
            presenter.onLikeClick();
        }
    }
    private void _internalCallbackOnClick4(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TourDetailInfoViewModel presenter = mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // Reached from mboundView20 through callback id 4.
            presenter.onReminderButtonClick();
        }
    }
    private void _internalCallbackOnClick5(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TourDetailInfoViewModel presenter = mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // Reached from mboundView21 through callback id 5.
            presenter.onFavoriteButtonClick();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // Ids come from the OnClickListener instances built in the constructor; an id outside 1 to
        // 5 matches no case and does nothing.
        switch(callbackId) {
            case 3: {
                _internalCallbackOnClick3(callbackId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(callbackId, callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnClick1(callbackId, callbackArg_0);
                break;
            }
            case 4: {
                _internalCallbackOnClick4(callbackId, callbackArg_0);
                break;
            }
            case 5: {
                _internalCallbackOnClick5(callbackId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
