/*
 * Keeps the event detail info views in step with an EventDetailInfoPresenter. setPresenter and the
 * change listeners attached through updateRegistration set bits in mDirtyFlags, one bit per
 * observed object, and ask for a rebind. executeBindings later takes and clears those bits. It
 * reads only the presenter fields whose bits are set and pushes text, visibility and max-lines
 * values onto the views. Clicks on three views arrive in _internalCallbackOnClick, which forwards
 * them to whichever presenter is set at click time. Every access to mDirtyFlags is locked on this
 * binding, so bits marked while a bind runs are kept for the next pass.
 */
package com.welletix.ausflug.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.DetailImageItem;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.presenter.model.EventItemDate;
import com.welletix.ausflug.presenter.model.NearbyToursItem;

import de.appsfactory.mvplib.bindings.BindingConversions;
import de.appsfactory.mvplib.util.ObservableString;

import java.util.List;

public class FragmentEventDetailInfoBindingImpl extends FragmentEventDetailInfoBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of the title text and imageView3 to slots 12 and 13, so mapBindings
        // puts those views at the indexes the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_tour_detail_info_general_title, 12);
        sViewsWithIds.put(R.id.imageView3, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * These views have no public field: mboundView3 and mboundView5 receive text, mboundView10
     * shares the nearby-tours visibility, mboundView4 gets the address click listener, and
     * mboundView2 only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Created once in the constructor and attached only in the 0x200 pass of executeBindings; each
     * forwards its click to _internalCallbackOnClick with its own source id.
     */
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback73;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array, one slot per bound or
     * id-carrying view, in the order the private constructor casts them.
     */
    public FragmentEventDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, 0 to 8, shared by updateRegistration and
        // onFieldChange. Slot 0 of the bindings array is the root scroll view and the others are
        // cast by fixed index, so the layout and these indexes must agree.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[9]
            , (com.welletix.ausflug.ui.views.EventDateItemView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.welletix.ausflug.ui.views.MyNestedScrollView) bindings[0]
            );
        // Clears the tags of the views that mapBindings matched; setRootTag then stores this
        // binding on the root view so it can be found from that view again.
        this.alternativeDatesContainer.setTag(null);
        this.eventDate.setTag(null);
        this.eventDetailsNearbyTours.setTag(null);
        this.eventImageRecyclerview.setTag(null);
        this.fragmentEventDetailInfoGeneralDescription.setTag(null);
        this.fragmentTourDetailInfoGeneralDescriptionMore.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Source ids are 1 for mboundView4, 2 for eventDate and 3 for the description-more text
        // view; they match the cases in _internalCallbackOnClick.
        mCallback75 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the views hold no presenter values until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x200 alone selects every block in
                // executeBindings. Each mask there includes it, and the click listeners and
                // price-info setting are applied only when it is set.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x200 full-refresh bit, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22: presenter variable id
        if (22 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.EventDetailInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.EventDetailInfoPresenter Presenter) {
        // Moves the slot 2 listener onto the new presenter, so notifications from the previous one
        // stop marking bits; a null presenter only removes the listener.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in every presenter-derived mask, so a new presenter refreshes all views
            // that read from it, but it does not repeat the one-time 0x200 setup.
            mDirtyFlags |= 0x4L;
        }
        // 22 is the presenter variable id used in setVariable, so observers of this binding hear
        // that the property changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n sets bit 1 << n (slot 3
        // sets 0x8, slot 8 sets 0x100). Returning false reports that the change needs no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMEventMDescription((ObservableString) object, fieldId);
            case 1 :
                return onChangePresenterMIdLabel((ObservableString) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.EventDetailInfoPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMNearbyTours((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.NearbyToursItem>) object, fieldId);
            case 4 :
                return onChangePresenterMDescriptionLabel((ObservableString) object, fieldId);
            case 5 :
                return onChangePresenterMEvent((com.welletix.ausflug.presenter.model.EventItem) object, fieldId);
            case 6 :
                return onChangePresenterMImages((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.DetailImageItem>) object, fieldId);
            case 7 :
                return onChangePresenterMEventMVenueLabel((ObservableString) object, fieldId);
            case 8 :
                return onChangePresenterMDescriptionMaxLines((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMEventMDescription(ObservableString PresenterMEventMDescription, int fieldId) {
        // Like the other handlers except onChangePresenter, this reacts only to field id 0 and
        // ignores any other property id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIdLabel(ObservableString PresenterMIdLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.EventDetailInfoPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMNearbyTours(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.NearbyToursItem> PresenterMNearbyTours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDescriptionLabel(ObservableString PresenterMDescriptionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMEvent(com.welletix.ausflug.presenter.model.EventItem PresenterMEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMImages(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.DetailImageItem> PresenterMImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMEventMVenueLabel(ObservableString PresenterMEventMVenueLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDescriptionMaxLines(androidx.databinding.ObservableInt PresenterMDescriptionMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change reported while binding
            // runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String PresenterMIdLabelGet = null;
        // Read once; every branch works from this local, and a null presenter leaves each derived
        // value at its default of null, 0 or false.
        com.welletix.ausflug.presenter.EventDetailInfoPresenter Presenter = mPresenter;
        int ViewUtilGetVisibilityPresenterMNearbyToursIsEmptyInt = 0;
        java.lang.String PresenterMDescriptionLabelGet = null;
        int PresenterMDescriptionLabelIsEmptyInt0 = 0;
        boolean PresenterMDescriptionLabelIsEmpty = false;
        EventItem PresenterMEvent = null;
        boolean PresenterMImagesGetSizeGt1 = false;
        ObservableArrayList<DetailImageItem> PresenterMImages = null;
        int presenterMImagesGetSize0 = 0;
        int presenterMDescriptionMaxLinesGet = 0;
        EventItemDate PresenterMEventMDate = null;
        List<EventItemDate> PresenterMEventMAlternativeDates = null;
        java.lang.String PresenterMEventMDescriptionGet = null;
        ObservableArrayList<NearbyToursItem> PresenterMNearbyTours = null;
        java.lang.String PresenterMEventMVenueLabelGet = null;
        ObservableInt PresenterMDescriptionMaxLines = null;
        ObservableString PresenterMEventMDescription = null;
        ObservableString PresenterMIdLabel = null;
        ObservableString PresenterMDescriptionLabel = null;
        ObservableString PresenterMEventMVenueLabel = null;
        boolean PresenterMEventMDateNotNull = false;
        boolean PresenterMEventMAlternativeDatesIsEmpty = false;
        boolean PresenterMNearbyToursIsEmpty = false;

        // 0x3ff covers bits 0x1 through 0x200; every view mask below lies inside it, so with none
        // of these bits set nothing is read or applied.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each branch runs when its own bit, the presenter bit 0x4 or the full-refresh bit
            // 0x200 is set; 0x206 is mIdLabel's 0x2 plus those two.
            if ((dirtyFlags & 0x206L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.mIdLabel
                        PresenterMIdLabel = Presenter.mIdLabel;
                    }
                    // Re-registering after each read makes slot 1 follow whichever
                    // ObservableString the presenter holds now and drops the listener on any
                    // earlier one.
                    updateRegistration(1, PresenterMIdLabel);


                    if (PresenterMIdLabel != null) {
                        // read Presenter.mIdLabel.get()
                        PresenterMIdLabelGet = PresenterMIdLabel.get();
                    }
            }
            // With a null presenter or list, isEmpty stays false and the negation makes it true,
            // so the list view and mboundView10 receive convertBooleanToVisibility(true). A loaded
            // but empty list passes false.
            if ((dirtyFlags & 0x20cL) != 0) {

                    if (Presenter != null) {
                        // read Presenter.mNearbyTours
                        PresenterMNearbyTours = Presenter.mNearbyTours;
                    }
                    updateRegistration(3, PresenterMNearbyTours);


                    if (PresenterMNearbyTours != null) {
                        // read Presenter.mNearbyTours.isEmpty()
                        PresenterMNearbyToursIsEmpty = PresenterMNearbyTours.isEmpty();
                    }


                    // read !Presenter.mNearbyTours.isEmpty()
                    PresenterMNearbyToursIsEmpty = !PresenterMNearbyToursIsEmpty;


                    // read BindingConversions.convertBooleanToVisibility(!Presenter.mNearbyTours.isEmpty())
                    ViewUtilGetVisibilityPresenterMNearbyToursIsEmptyInt = BindingConversions.convertBooleanToVisibility(PresenterMNearbyToursIsEmpty);
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing presenter, label or text
            // gives View.GONE for the more-text view, and any nonempty label gives View.VISIBLE.
            if ((dirtyFlags & 0x214L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.mDescriptionLabel
                        PresenterMDescriptionLabel = Presenter.mDescriptionLabel;
                    }
                    updateRegistration(4, PresenterMDescriptionLabel);


                    if (PresenterMDescriptionLabel != null) {
                        // read Presenter.mDescriptionLabel.get()
                        PresenterMDescriptionLabelGet = PresenterMDescriptionLabel.get();
                    }


                    // read TextUtils.isEmpty(Presenter.mDescriptionLabel.get())
                    PresenterMDescriptionLabelIsEmpty = TextUtils.isEmpty(PresenterMDescriptionLabelGet);
                if((dirtyFlags & 0x214L) != 0) {
                    if(PresenterMDescriptionLabelIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read TextUtils.isEmpty(Presenter.mDescriptionLabel.get()) ? View.GONE : View.VISIBLE
                    PresenterMDescriptionLabelIsEmptyInt0 = PresenterMDescriptionLabelIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x2a5 joins the event bit 0x20 with the description bit 0x1 and the venue bit 0x80,
            // so mEvent is read and re-registered whenever any of the three sub-branches below
            // needs it.
            if ((dirtyFlags & 0x2a5L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.mEvent
                        PresenterMEvent = Presenter.mEvent;
                    }
                    updateRegistration(5, PresenterMEvent);

                // Date and alternative dates come from plain getters with no listener, so they
                // refresh only when the event, the presenter or the whole binding is marked.
                if ((dirtyFlags & 0x224L) != 0) {

                        if (PresenterMEvent != null) {
                            // read Presenter.mEvent.getDate()
                            PresenterMEventMDate = PresenterMEvent.getDate();
                            // read Presenter.mEvent.getAlternativeDates()
                            PresenterMEventMAlternativeDates = PresenterMEvent.getAlternativeDates();
                        }


                        // read Presenter.mEvent.getDate() != null
                        PresenterMEventMDateNotNull = PresenterMEventMDate != null;


                        // A null event or null list leaves isEmpty false, so after negation the
                        // container gets true, the same as a nonempty list; only an empty list
                        // gives false.
                        if (PresenterMEventMAlternativeDates != null) {
                            // read Presenter.mEvent.getAlternativeDates().isEmpty()
                            PresenterMEventMAlternativeDatesIsEmpty = PresenterMEventMAlternativeDates.isEmpty();
                        }


                        // read !Presenter.mEvent.getAlternativeDates().isEmpty()
                        PresenterMEventMAlternativeDatesIsEmpty = !PresenterMEventMAlternativeDatesIsEmpty;
                }
                // Slot 0 follows the current event's mDescription; its bit 0x1 reruns only this
                // branch and the description text block.
                if ((dirtyFlags & 0x225L) != 0) {

                        if (PresenterMEvent != null) {
                            // read Presenter.mEvent.mDescription
                            PresenterMEventMDescription = PresenterMEvent.mDescription;
                        }
                        updateRegistration(0, PresenterMEventMDescription);


                        if (PresenterMEventMDescription != null) {
                            // read Presenter.mEvent.mDescription.get()
                            PresenterMEventMDescriptionGet = PresenterMEventMDescription.get();
                        }
                }
                // The venue label, slot 7 and bit 0x80, is read from the current event, so a new
                // event also moves the listener onto its mVenueLabel.
                if ((dirtyFlags & 0x2a4L) != 0) {

                        if (PresenterMEvent != null) {
                            // read Presenter.mEvent.mVenueLabel
                            PresenterMEventMVenueLabel = PresenterMEvent.mVenueLabel;
                        }
                        updateRegistration(7, PresenterMEventMVenueLabel);


                        if (PresenterMEventMVenueLabel != null) {
                            // read Presenter.mEvent.mVenueLabel.get()
                            PresenterMEventMVenueLabelGet = PresenterMEventMVenueLabel.get();
                        }
                }
            }
            // Only more than one image passes true: a null list counts as size 0, so 0 or 1 images
            // give false and 2 or more give true.
            if ((dirtyFlags & 0x244L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.mImages
                        PresenterMImages = Presenter.mImages;
                    }
                    updateRegistration(6, PresenterMImages);


                    if (PresenterMImages != null) {
                        // read Presenter.mImages.size()
                        presenterMImagesGetSize0 = PresenterMImages.size();
                    }


                    // read Presenter.mImages.size() > 1
                    PresenterMImagesGetSizeGt1 = (presenterMImagesGetSize0) > (1);
            }
            // With no presenter or no ObservableInt the value stays 0, and setMaxLines then
            // receives 0.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.mDescriptionMaxLines
                        PresenterMDescriptionMaxLines = Presenter.mDescriptionMaxLines;
                    }
                    updateRegistration(8, PresenterMDescriptionMaxLines);


                    if (PresenterMDescriptionMaxLines != null) {
                        // read Presenter.mDescriptionMaxLines.get()
                        presenterMDescriptionMaxLinesGet = PresenterMDescriptionMaxLines.get();
                    }
            }
        }
        // Views are written only after all reads, each block under the same mask that computed its
        // inputs, so no view takes a value that was not read in this pass.
        if ((dirtyFlags & 0x224L) != 0) {

            this.alternativeDatesContainer.setVisibility(BindingConversions.convertBooleanToVisibility(PresenterMEventMAlternativeDatesIsEmpty));
            // The date view receives the date even when it is null; its visibility comes from the
            // separate not-null test.
            this.eventDate.setEventDate(PresenterMEventMDate);
            this.eventDate.setVisibility(BindingConversions.convertBooleanToVisibility(PresenterMEventMDateNotNull));
        }
        // Runs only on a full refresh: it turns off price info on the date view and attaches the
        // three click listeners, which read the presenter when clicked and so need no later
        // update.
        if ((dirtyFlags & 0x200L) != 0) {

            this.eventDate.setPriceInfoEnabled(false);
            this.eventDate.setOnClickListener(mCallback74);
            this.fragmentTourDetailInfoGeneralDescriptionMore.setOnClickListener(mCallback75);
            this.mboundView4.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            this.eventDetailsNearbyTours.setVisibility(ViewUtilGetVisibilityPresenterMNearbyToursIsEmptyInt);
            this.mboundView10.setVisibility(ViewUtilGetVisibilityPresenterMNearbyToursIsEmptyInt);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            this.eventImageRecyclerview.setVisibility(BindingConversions.convertBooleanToVisibility(PresenterMImagesGetSizeGt1));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Max lines and description text go to the same view under different masks, so a
            // change to one leaves the other as it was.
            this.fragmentEventDetailInfoGeneralDescription.setMaxLines(presenterMDescriptionMaxLinesGet);
        }
        if ((dirtyFlags & 0x225L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEventDetailInfoGeneralDescription, PresenterMEventMDescriptionGet);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentTourDetailInfoGeneralDescriptionMore, PresenterMDescriptionLabelGet);
            this.fragmentTourDetailInfoGeneralDescriptionMore.setVisibility(PresenterMDescriptionLabelIsEmptyInt0);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, PresenterMIdLabelGet);
        }
        if ((dirtyFlags & 0x2a4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, PresenterMEventMVenueLabelGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.welletix.ausflug.presenter.EventDetailInfoPresenter presenter = mPresenter;
        // eventDate != null
        boolean eventDateJavaLangObjectNull = false;




        // Reads mPresenter at click time, so clicks reach the most recently set presenter and are
        // dropped while it is null.
        switch(sourceId) {
            // The date view passes its current date, the value set in the 0x224 block, to
            // onEventDateClicked.
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null && eventDate != null
                eventDateJavaLangObjectNull = (presenterJavaLangObjectNull) && (((this.eventDate) != null)?true:false);
                // eventDate != null && presenter != null
                if (eventDateJavaLangObjectNull) {



                    this.eventDate.getEventDate();
                    presenter.onEventDateClicked(this.eventDate.getEventDate());
                }
                break;
            }
            // Source 3 is the description-more text view and source 1 below is mboundView4; both
            // just call the presenter when one is set.
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {


                    presenter.onMoreClick();
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter != null
                if (presenterJavaLangObjectNull) {


                    presenter.onAddressClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
