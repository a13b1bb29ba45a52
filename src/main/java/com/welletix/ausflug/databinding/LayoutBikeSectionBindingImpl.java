/*
 * Connects a BikeSectionSettings object to a bike-section layout that holds three included
 * image-button bindings, a headline and body text view, and a segments container. Setting the
 * settings variable, or a change in any observed LiveData or child binding, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock. It reads only the values whose bits are set, re-registers LiveData observers by slot, and
 * writes visibility, button info and text to the views. The child bindings are invalidated,
 * checked for pending work and executed together with this one.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.model.ImageButtonInfo;

public class LayoutBikeSectionBindingImpl extends LayoutBikeSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mapping has 10 slots in total. setIncludes(0, ...) says that the root at slot 0
        // contains three item_image_button layouts, which are bound into slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"item_image_button", "item_image_button", "item_image_button"},
            new int[] {4, 5, 6},
            new int[] {R.layout.item_image_button, R.layout.item_image_button, R.layout.item_image_button});
        // Views that have an id but no bound expression get fixed slots 7, 8 and 9. Slots 1 to 3
        // are the tagged views that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_bike_section_title, 7);
        sViewsWithIds.put(R.id.textview_bike_rent, 8);
        sViewsWithIds.put(R.id.textview_bike_take_away, 9);
    }

    public LayoutBikeSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-entry array. The private constructor
        // then picks views and child bindings out of that array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutBikeSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields are the observable slots 0 to 6 that onFieldChange switches on. Slots
        // 0, 1 and 4 are the child bindings. Slots 2, 3, 5 and 6 are the LiveData values
        // registered in executeBindings.
        super(bindingComponent, root, 7
            , (com.welletix.ausflug.databinding.ItemImageButtonBinding) bindings[5]
            , (com.welletix.ausflug.databinding.ItemImageButtonBinding) bindings[6]
            , (com.welletix.ausflug.databinding.ItemImageButtonBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Each included item_image_button binding is registered as a child of this binding.
        setContainedBinding(this.buttonCallABike);
        setContainedBinding(this.buttonTourBikeRentPoi);
        setContainedBinding(this.buttonTourStartingPoi);
        // The tags were only needed to locate these views during mapping, so they are cleared once
        // the references are held.
        this.layoutBikeSection.setTag(null);
        this.layoutBikeSegments.setTag(null);
        this.textviewBikeSegmentBody.setTag(null);
        this.textviewBikeSegmentHeadline.setTag(null);
        // Tags the root view with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 means rebind all. Every mask tested in executeBindings includes it, so
                // this one bit makes each branch run.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated as well, because their views are refreshed through
        // executeBindingsOn at the end of each pass.
        buttonTourStartingPoi.invalidateAll();
        buttonCallABike.invalidateAll();
        buttonTourBikeRentPoi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit, or if any of the three children
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonTourStartingPoi.hasPendingBindings()) {
            return true;
        }
        if (buttonCallABike.hasPendingBindings()) {
            return true;
        }
        if (buttonTourBikeRentPoi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the settings variable, the same id that setSettings notifies. Any other id
        // returns false so the caller knows this layout has no such variable.
        if (22 == variableId) {
            setSettings((com.welletix.ausflug.redesign.main.ui.bikeSection.BikeSectionSettings) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettings(@Nullable com.welletix.ausflug.redesign.main.ui.bikeSection.BikeSectionSettings Settings) {
        // There is no equality check, so passing the same object again still marks the binding
        // dirty and rebinds.
        this.mSettings = Settings;
        synchronized(this) {
            // Bit 0x80 is part of every settings-related mask (0x180, 0x184, 0x188, 0x1a0, 0x1c0).
            // A new settings object therefore re-reads every LiveData value and every button info.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded to the children so that their LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        buttonTourStartingPoi.setLifecycleOwner(lifecycleOwner);
        buttonCallABike.setLifecycleOwner(lifecycleOwner);
        buttonTourBikeRentPoi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here match the ids passed to updateLiveDataRegistration (2, 3, 5, 6)
        // and the child-binding slots (0, 1, 4). An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonTourBikeRentPoi((com.welletix.ausflug.databinding.ItemImageButtonBinding) object, fieldId);
            case 1 :
                return onChangeButtonTourStartingPoi((com.welletix.ausflug.databinding.ItemImageButtonBinding) object, fieldId);
            case 2 :
                return onChangeSettingsShowBikePOI((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSettingsBikeSectionSubTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeButtonCallABike((com.welletix.ausflug.databinding.ItemImageButtonBinding) object, fieldId);
            case 5 :
                return onChangeSettingsBikeSectionTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSettingsShowCallABike((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed, and only that case sets a bit. Bits 0x1, 0x2 and
     * 0x10 from the child handlers are not part of any mask in executeBindings, so they only
     * trigger a pass that re-executes the children.
     */
    private boolean onChangeButtonTourBikeRentPoi(com.welletix.ausflug.databinding.ItemImageButtonBinding ButtonTourBikeRentPoi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonTourStartingPoi(com.welletix.ausflug.databinding.ItemImageButtonBinding ButtonTourStartingPoi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is picked up by mask 0x184. That mask re-reads showBikePOI and updates the
     * visibility of the bike-rent button.
     */
    private boolean onChangeSettingsShowBikePOI(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingsShowBikePOI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is picked up by mask 0x188, which refreshes the body text.
     */
    private boolean onChangeSettingsBikeSectionSubTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> SettingsBikeSectionSubTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonCallABike(com.welletix.ausflug.databinding.ItemImageButtonBinding ButtonCallABike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is picked up by mask 0x1a0, which refreshes the headline text.
     */
    private boolean onChangeSettingsBikeSectionTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> SettingsBikeSectionTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is picked up by mask 0x1c0, which updates the visibility of the call-a-bike button.
     */
    private boolean onChangeSettingsShowCallABike(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingsShowCallABike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible2 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingsShowBikePOI = null;
        java.lang.Boolean settingsShowBikePOIGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible3 = false;
        int androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible4 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingsShowCallABike = null;
        java.lang.Boolean settingsShowCallABikeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> settingsBikeSectionSubTitleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> settingsBikeSectionTitleText = null;
        ImageButtonInfo buttonCallABikeButtonInfo = null;
        ImageButtonInfo buttonTourBikeRentPoiButtonInfo = null;
        ImageButtonInfo buttonTourStartingPoiButtonInfo = null;
        com.welletix.ausflug.redesign.main.ui.bikeSection.BikeSectionSettings settings = mSettings;
        java.lang.String settingsBikeSectionTitleTextGetValue1 = null;
        java.lang.String settingsBikeSectionSubTitleTextGetValue = null;

        // 0x1ec combines every bit that requires reading from settings (0x4, 0x8, 0x20, 0x40,
        // 0x80, 0x100). Child-only bits skip all of these reads.
        if ((dirtyFlags & 0x1ecL) != 0) {


            // The button infos are re-read only when settings is replaced or everything is
            // invalidated. With null settings they stay null and are passed on to the children as
            // null.
            if (((dirtyFlags & 0x180L) != 0) && (settings != null)) {
                    // read settings.getTourCallABikeButtonInfo()
                    buttonCallABikeButtonInfo = settings.getTourCallABikeButtonInfo();
                    // read settings.getTourBikeRentPOIButtonInfo()
                    buttonTourBikeRentPoiButtonInfo = settings.getTourBikeRentPOIButtonInfo();
                    // read settings.getTourStartingPOIButtonInfo()
                    buttonTourStartingPoiButtonInfo = settings.getTourStartingPOIButtonInfo();
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (settings != null) {
                    // read Settings.showBikePOI
                    settingsShowBikePOI = settings.getShowBikePOI();
                }
                // Slot 2 moves the observer to the current LiveData, or drops it when that is
                // null, so that later value changes arrive as onFieldChange case 2.
                updateLiveDataRegistration(2, settingsShowBikePOI);


                if (settingsShowBikePOI != null) {
                    // read Settings.showBikePOI.getValue()
                    settingsShowBikePOIGetValue = settingsShowBikePOI.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Settings.showBikePOI.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible = androidx.databinding.ViewDataBinding.safeUnbox(settingsShowBikePOIGetValue);
                // The chosen branch is recorded in the local flags as 0x400 for true and 0x200 for
                // false.
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Settings.showBikePOI.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible2 = ((androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (settings != null) {
                    // read Settings.bikeSectionSubTitleText
                    settingsBikeSectionSubTitleText = settings.getBikeSectionSubTitleText();
                }
                // Slot 3 observes the subtitle LiveData. A null LiveData leaves the text value
                // null.
                updateLiveDataRegistration(3, settingsBikeSectionSubTitleText);


                if (settingsBikeSectionSubTitleText != null) {
                    // read Settings.bikeSectionSubTitleText.getValue()
                    settingsBikeSectionSubTitleTextGetValue = settingsBikeSectionSubTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (settings != null) {
                    // read Settings.bikeSectionTitleText
                    settingsBikeSectionTitleText = settings.getBikeSectionTitleText();
                }
                // Slot 5 observes the title LiveData in the same way.
                updateLiveDataRegistration(5, settingsBikeSectionTitleText);


                if (settingsBikeSectionTitleText != null) {
                    // read Settings.bikeSectionTitleText.getValue()
                    settingsBikeSectionTitleTextGetValue1 = settingsBikeSectionTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (settings != null) {
                    // read Settings.showCallABike
                    settingsShowCallABike = settings.getShowCallABike();
                }
                // Slot 6 observes the showCallABike LiveData.
                updateLiveDataRegistration(6, settingsShowCallABike);


                if (settingsShowCallABike != null) {
                    // read Settings.showCallABike.getValue()
                    settingsShowCallABikeGetValue = settingsShowCallABike.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Settings.showCallABike.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible3 = androidx.databinding.ViewDataBinding.safeUnbox(settingsShowCallABikeGetValue);
                // Same pattern as showBikePOI: 0x1000 for true and 0x800 for false. A null value
                // unboxes to false, which gives GONE.
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Settings.showCallABike.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible4 = ((androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x1c0L) != 0) {

            // Visibility is set on the root view of the included call-a-bike layout, not on a view
            // inside it.
            this.buttonCallABike.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible4);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.buttonCallABike.setButtonInfo(buttonCallABikeButtonInfo);
            this.buttonTourBikeRentPoi.setButtonInfo(buttonTourBikeRentPoiButtonInfo);
            this.buttonTourStartingPoi.setButtonInfo(buttonTourStartingPoiButtonInfo);
        }
        // showBikePOI controls only the bike-rent POI button. The starting-POI button has no
        // visibility binding.
        if ((dirtyFlags & 0x184L) != 0) {

            this.buttonTourBikeRentPoi.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxDtoControlTourFragmentVisible2);
        }
        // Rounded corners do not depend on settings, so they are applied only on a full
        // invalidation, such as the first bind.
        if ((dirtyFlags & 0x100L) != 0) {

            com.welletix.ausflug.utils.bindings.ViewBindings.roundedCorners(this.layoutBikeSegments, true);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewBikeSegmentBody, settingsBikeSectionSubTitleTextGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewBikeSegmentHeadline, settingsBikeSectionTitleTextGetValue1);
        }
        // The children run after this binding's own writes, so the button info just passed to them
        // is shown in the same pass.
        executeBindingsOn(buttonTourStartingPoi);
        executeBindingsOn(buttonCallABike);
        executeBindingsOn(buttonTourBikeRentPoi);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
