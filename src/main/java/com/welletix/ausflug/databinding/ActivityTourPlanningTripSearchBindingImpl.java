/*
 * Binds the tour-planning trip search screen to a TourPlanningTripSearchPresenter. It maps the
 * layout's views once, keeps them in step with the presenter's LiveData and list values, and
 * forwards six clickable areas to presenter methods. Each observed source owns one bit in
 * mDirtyFlags, which setPresenter, invalidateAll or an onChange handler sets before a rebind is
 * requested. executeBindings then takes and clears the flags under the lock, recomputes only the
 * values whose mask overlaps the taken bits, and writes those to the views. Clicks arrive through
 * _internalCallbackOnClick, keyed by the source id each listener was built with.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;

/**
 * Implementing the click Listener lets every OnClickListener built in the constructor call back
 * into this one object, each with its own source id from 1 to 6.
 */
public class ActivityTourPlanningTripSearchBindingImpl extends ActivityTourPlanningTripSearchBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.toolbar_cintainer, 15);
        sViewsWithIds.put(R.id.toolbar_back_button, 16);
        sViewsWithIds.put(R.id.toolbar_title, 17);
        sViewsWithIds.put(R.id.toolbar_cancel_button, 18);
        sViewsWithIds.put(R.id.tour_planning_header_right_icon, 19);
        sViewsWithIds.put(R.id.tour_planning_header_right_text, 20);
        sViewsWithIds.put(R.id.fragment_tour_planning_trips, 21);
        sViewsWithIds.put(R.id.activity_animation_view, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback82;
    /**
     * Each listener is built once in the constructor and attached only on a full rebind. The
     * number in a field's name is not its source id: for example mCallback80 carries id 1 and
     * mCallback85 carries id 6.
     */
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback84;
    private final View.OnClickListener mCallback80;
    private final View.OnClickListener mCallback85;
    private final View.OnClickListener mCallback81;

    /**
     * mapBindings walks the root's view tree into a 23-element array, with slots as in
     * sViewsWithIds, and hands it to the private constructor.
     */
    public ActivityTourPlanningTripSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTourPlanningTripSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of local observable fields and matches localFieldIds 0 to 7 in
        // onFieldChange; the array slots passed here fill the base class's named view fields.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tag each mapped view carried once it has been placed in its field.
        this.animationView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback82 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback83 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 4);
        mCallback84 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 5);
        mCallback80 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        mCallback85 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 6);
        mCallback81 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // This sets only the 0x200 bit, which every mask in executeBindings includes, so the first
        // pass computes and writes every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter Presenter) {
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIsLaterClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMTripItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripSummaryItem>) object, fieldId);
            case 4 :
                return onChangePresenterMIsEarlierClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePresenterMErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePresenterMConnectionsErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangePresenterMHeaderRight2ndLine((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the LiveData handlers below, this reacts only to BR._all and sets one bit: 0x1 here,
     * then 0x2 for loading, 0x10 for earlier-clickable, 0x20 for error text, 0x40 for error
     * visibility and 0x80 for the header line.
     */
    private boolean onChangePresenterMIsLaterClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLaterClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-presenter change sets 0x4. Property id 29 sets 0x8, the trip-list bit, so the list
     * is re-read and re-registered. Property id 24 sets 0x100, which only the animation section
     * tests.
     */
    private boolean onChangePresenter(com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the observed trip list sets 0x8, so its size and the container's visibility
     * are recomputed.
     */
    private boolean onChangePresenterMTripItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripSummaryItem> PresenterMTripItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsEarlierClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsEarlierClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMConnectionsErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterMConnectionsErrorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMHeaderRight2ndLine(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMHeaderRight2ndLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLaterClickable = null;
        java.lang.Boolean presenterMIsLaterClickableGet = null;
        boolean presenterMIsLaterClickableSafeUnbox = false;
        int mboundView10TextColor = 0;
        int mboundView11TintColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLoading = null;
        java.lang.Boolean presenterMIsLoadingGet = null;
        boolean presenterLoading = false;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripSummaryItem> presenterMTripItems = null;
        int presenterMTripItemsSize = 0;
        boolean presenterMTripItemsSizeInt0 = false;
        int presenterTripListVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsEarlierClickable = null;
        java.lang.Boolean presenterMIsEarlierClickableGet = null;
        boolean presenterMIsEarlierClickableSafeUnbox = false;
        int mboundView8TextColor = 0;
        int mboundView7TintColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMErrorText = null;
        java.lang.String presenterMErrorText1 = null;
        boolean presenterShouldPlayAnimation = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> presenterMConnectionsErrorVisibility = null;
        java.lang.Integer presenterMConnectionsErrorVisibilityGetValue = null;
        int connectionsErrorVisibilityPresenterMConnectionsErrorVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMHeaderRight2ndLine = null;
        java.lang.String presenterMHeaderRight2ndLineGet = null;
        boolean presenterMHeaderRight2ndLineEmpty = false;
        int headerRight2ndLineVisibilityPresenterMHeaderRight2ndLine = 0;
        com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter presenter = mPresenter;
        // 0x3ff covers all ten source bits, from 0x1 through 0x200; when none of them is set,
        // nothing is read from the presenter.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x205 means invalidateAll, a new presenter, or the later-clickable LiveData changed.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (presenter != null) {
                        // read presenter.mIsLaterClickable
                        presenterMIsLaterClickable = presenter.getMIsLaterClickable();
                    }
                    // Re-registering on each read makes local field 0 follow whichever LiveData
                    // the presenter currently returns.
                    updateLiveDataRegistration(0, presenterMIsLaterClickable);


                    if (presenterMIsLaterClickable != null) {
                        // read presenter.mIsLaterClickable.get()
                        presenterMIsLaterClickableGet = presenterMIsLaterClickable.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing presenter or an
                    // unset value greys the later controls.
                    presenterMIsLaterClickableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLaterClickableGet);
                if ((dirtyFlags & 0x205L) != 0) {
                    if(presenterMIsLaterClickableSafeUnbox) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // When clickable, the text uses default_text and the icon uses default_tint;
                // otherwise both use grey_light.
                mboundView10TextColor = presenterMIsLaterClickableSafeUnbox ? getColorFromResource(mboundView10, R.color.default_text) : getColorFromResource(mboundView10, R.color.grey_light);
                mboundView11TintColor = presenterMIsLaterClickableSafeUnbox ? getColorFromResource(mboundView11, R.color.default_tint) : getColorFromResource(mboundView11, R.color.grey_light);
            }
            // 0x206 means invalidateAll, a new presenter, or the loading LiveData changed; a null
            // value unboxes to false.
            if ((dirtyFlags & 0x206L) != 0) {

                    if (presenter != null) {
                        // read presenter.mIsLoading
                        presenterMIsLoading = presenter.getMIsLoading();
                    }
                    updateLiveDataRegistration(1, presenterMIsLoading);


                    if (presenterMIsLoading != null) {
                        // read presenter.mIsLoading.get()
                        presenterMIsLoadingGet = presenterMIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.get())
                    presenterLoading = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLoadingGet);
            }
            // For example, with 3 trips the size is above 0 and the container becomes VISIBLE;
            // with none, or with a null list or presenter, the size stays 0 and it becomes GONE.
            if ((dirtyFlags & 0x20cL) != 0) {


                    if (presenter != null) {
                        // read presenter.mTripItems
                        presenterMTripItems = presenter.mTripItems;
                    }
                    // Observing the ObservableArrayList itself means adds and removes set 0x8
                    // through onChangePresenterMTripItems.
                    updateRegistration(3, presenterMTripItems);


                    if (presenterMTripItems != null) {
                        // read presenter.mTripItems.size()
                        presenterMTripItemsSize = presenterMTripItems.size();
                    }


                    // read presenter.mTripItems.size() > 0
                    presenterMTripItemsSizeInt0 = presenterMTripItemsSize > 0;
                if ((dirtyFlags & 0x20cL) != 0) {
                    if(presenterMTripItemsSizeInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // the trip list is only shown when there are trips
                    presenterTripListVisibility = presenterMTripItemsSizeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x214 drives the earlier controls, with the same colour choice as the later ones.
            if ((dirtyFlags & 0x214L) != 0) {

                    if (presenter != null) {
                        // read presenter.mIsEarlierClickable
                        presenterMIsEarlierClickable = presenter.getMIsEarlierClickable();
                    }
                    updateLiveDataRegistration(4, presenterMIsEarlierClickable);


                    if (presenterMIsEarlierClickable != null) {
                        // read presenter.mIsEarlierClickable.get()
                        presenterMIsEarlierClickableGet = presenterMIsEarlierClickable.getValue();
                    }

                    presenterMIsEarlierClickableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsEarlierClickableGet);
                if ((dirtyFlags & 0x214L) != 0) {
                    if(presenterMIsEarlierClickableSafeUnbox) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                mboundView8TextColor = presenterMIsEarlierClickableSafeUnbox ? getColorFromResource(mboundView8, R.color.default_text) : getColorFromResource(mboundView8, R.color.grey_light);
                mboundView7TintColor = presenterMIsEarlierClickableSafeUnbox ? getColorFromResource(mboundView7, R.color.default_tint) : getColorFromResource(mboundView7, R.color.grey_light);
            }
            // 0x224 covers the error text; a null value goes to setText unchanged.
            if ((dirtyFlags & 0x224L) != 0) {

                    if (presenter != null) {
                        // read presenter.mErrorText
                        presenterMErrorText = presenter.getMErrorText();
                    }
                    updateLiveDataRegistration(5, presenterMErrorText);


                    if (presenterMErrorText != null) {
                        // read presenter.mErrorText.get()
                        presenterMErrorText1 = presenterMErrorText.getValue();
                    }
            }

            // 0x304 re-reads this value only on invalidateAll, a new presenter or property 24,
            // since the getter's result is not registered for change tracking.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (presenter != null) {
                        // read presenter.shouldPlayAnimation
                        presenterShouldPlayAnimation = presenter.isShouldPlayAnimation();
                    }
            }

            // The Integer goes straight to setVisibility. A null value unboxes to 0, which is
            // View.VISIBLE, so the retry area shows when the value is unset.
            if ((dirtyFlags & 0x244L) != 0) {

                    if (presenter != null) {
                        // read presenter.mConnectionsErrorVisibility
                        presenterMConnectionsErrorVisibility = presenter.getMConnectionsErrorVisibility();
                    }
                    updateLiveDataRegistration(6, presenterMConnectionsErrorVisibility);


                    if (presenterMConnectionsErrorVisibility != null) {
                        // read presenter.mConnectionsErrorVisibility.get()
                        presenterMConnectionsErrorVisibilityGetValue = presenterMConnectionsErrorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mConnectionsErrorVisibility.get())
                    connectionsErrorVisibilityPresenterMConnectionsErrorVisibility = androidx.databinding.ViewDataBinding.safeUnbox(presenterMConnectionsErrorVisibilityGetValue);
            }
            // isEmpty is checked only for a non-null string. A null line therefore stays visible
            // with no text, "" gives GONE, and any other text gives VISIBLE.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (presenter != null) {
                        // read presenter.mHeaderRight2ndLine
                        presenterMHeaderRight2ndLine = presenter.getMHeaderRight2ndLine();
                    }
                    updateLiveDataRegistration(7, presenterMHeaderRight2ndLine);


                    if (presenterMHeaderRight2ndLine != null) {
                        // read presenter.mHeaderRight2ndLine.get()
                        presenterMHeaderRight2ndLineGet = presenterMHeaderRight2ndLine.getValue();
                    }


                    if (presenterMHeaderRight2ndLineGet != null) {
                        // read presenter.mHeaderRight2ndLine.get().isEmpty()
                        presenterMHeaderRight2ndLineEmpty = presenterMHeaderRight2ndLineGet.isEmpty();
                    }
                if ((dirtyFlags & 0x284L) != 0) {
                    if(presenterMHeaderRight2ndLineEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // an empty second header line is hidden
                    headerRight2ndLineVisibilityPresenterMHeaderRight2ndLine = presenterMHeaderRight2ndLineEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x206L) != 0) {

            // The animation view's visibility follows the loading flag.
            this.animationView.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterLoading));
        }
        // The play state has its own trigger, 0x100, separate from the visibility above.
        if ((dirtyFlags & 0x304L) != 0) {

            com.welletix.ausflug.utils.bindings.CustomViewBindings.setLottieAnimationState(this.animationView, presenterShouldPlayAnimation);
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setOnClickListener(mCallback80);
            this.mboundView10.setOnClickListener(mCallback84);
            this.mboundView12.setOnClickListener(mCallback85);
            this.mboundView3.setOnClickListener(mCallback81);
            this.mboundView6.setOnClickListener(mCallback82);
            this.mboundView9.setOnClickListener(mCallback83);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            this.mboundView10.setTextColor(mboundView10TextColor);
            // setImageTintList exists from API level 21; on older devices only the text colour
            // changes.
            if (getBuildSdkInt() >= 21) {
                this.mboundView11.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView11TintColor));
            }
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterMHeaderRight2ndLineGet);
            this.mboundView2.setVisibility(headerRight2ndLineVisibilityPresenterMHeaderRight2ndLine);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            // This same view also carries the retry click, source id 2.
            this.mboundView3.setVisibility(connectionsErrorVisibilityPresenterMConnectionsErrorVisibility);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, presenterMErrorText1);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            // mboundView5 wraps the trip list and is hidden when the list is empty.
            this.mboundView5.setVisibility(presenterTripListVisibility);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.mboundView7.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView7TintColor));
            }
            this.mboundView8.setTextColor(mboundView8TextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean presenterNotNull;
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // presenter
            com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter presenter = mPresenter;
            // presenter != null
            presenterNotNull = (presenter) != (null);
            // presenter != null
            if (presenterNotNull) {

                presenter.onClickTourPlanningRightItem();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // presenter
            com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter presenter = mPresenter;
            // presenter != null
            presenterNotNull = (presenter) != (null);
            // presenter != null
            if (presenterNotNull) {

                presenter.onRetryClicked();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // presenter
            com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter presenter = mPresenter;
            // presenter != null
            presenterNotNull = (presenter) != (null);
            // presenter != null
            if (presenterNotNull) {

                presenter.onSearchEarlierClick();
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // presenter
            com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter presenter = mPresenter;
            // presenter != null
            presenterNotNull = (presenter) != (null);
            // presenter != null
            if (presenterNotNull) {

                presenter.onSearchLaterClick();
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // presenter
            com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter presenter = mPresenter;
            // presenter != null
            presenterNotNull = (presenter) != (null);
            // presenter != null
            if (presenterNotNull) {

                // Source 5, on mboundView10, and source 4, on mboundView9, both call
                // onSearchLaterClick.
                presenter.onSearchLaterClick();
            }
            break;
        }
        case 6: {
            // localize variables for thread safety
            // presenter
            com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter presenter = mPresenter;
            // presenter != null
            presenterNotNull = (presenter) != (null);
            // presenter != null
            if (presenterNotNull) {

                presenter.onTicketTipClicked();
            }
            break;
        }
    }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
