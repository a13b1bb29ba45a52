/*
 * Keeps the elevation-profile views in step with an ElevationProfileSettings object. setSettings
 * stores the object, and executeBindings reads its LiveData strings, legend list and chart data
 * and writes them into the text views, the recycler view and the two charts. Every trigger only
 * sets bits in mDirtyFlags and asks for a rebind; executeBindings then takes and clears those bits
 * under the lock and updates only the views whose mask matches. The six observable properties sit
 * in observer slots 0–5, so their later changes come back through onFieldChange, which maps each
 * slot to one bit. Bit 6 marks a new settings object and bit 7 a full invalidation, and both
 * appear in every mask.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

public class LayoutElevationProfileBindingImpl extends LayoutElevationProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no bound expression are found by id rather than by tag and go into slots
        // 9–14, after the tagged views in slots 0–8; each slot must match the cast and argument
        // order in the private constructor.
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.surface_view_divider, 10);
        sViewsWithIds.put(R.id.textview_elevation_profile_section_title, 11);
        sViewsWithIds.put(R.id.view_upper_limit_divider, 12);
        sViewsWithIds.put(R.id.view_lower_limit_divider, 13);
        sViewsWithIds.put(R.id.textView_surface_profile_section_title, 14);
    }

    public LayoutElevationProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 15-slot array, one slot for each
        // view that is listed in sViewsWithIds or carries a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutElevationProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observer slots and matches localFieldId 0–5 in onFieldChange; the
        // casts follow the superclass constructor's parameter order, so a reordered slot would
        // give a field the wrong view or fail the cast.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // These views were located through their layout tags; once each view is held in its field,
        // its tag is cleared and left free.
        this.layoutElevationProfileSection.setTag(null);
        this.lineChartElevation.setTag(null);
        this.pieChartSurface.setTag(null);
        this.recyclerviewChartLegend.setTag(null);
        this.textViewAscent.setTag(null);
        this.textViewDescent.setTag(null);
        this.textViewMaxElevation.setTag(null);
        this.textviewLowerLimit.setTag(null);
        this.textviewUpperLimit.setTag(null);
        // Ties this binding to the root view so the binding can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even while
        // settings is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only bit 7 is enough because every mask tested in executeBindings
                // includes 0x80; bits set earlier are overwritten but stay covered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; there are no included child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, the same id setSettings passes to
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was set,
        // and a value of the wrong type fails the cast.
        if (22 == variableId) {
            setSettings((com.welletix.ausflug.redesign.main.ui.elevationProfile.ElevationProfileSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettings(@Nullable com.welletix.ausflug.redesign.main.ui.elevationProfile.ElevationProfileSettings Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            // Bit 6 is in every mask, so a new settings object, or null, makes executeBindings
            // re-read every property and move all six observer registrations to the new object's
            // observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 legend items, 1 ascent, 2 lower limit, 3 max elevation, 4 descent, 5
        // upper limit. A true result means a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsSurfacePieChartLegendItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.elevationProfile.SurfaceChartLegendItem>) object, fieldId);
            case 1 :
                return onChangeSettingsTotalAscent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingsLowerLimit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSettingsMaxElevation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSettingsTotalDescent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSettingsUpperLimit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsSurfacePieChartLegendItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.elevationProfile.SurfaceChartLegendItem> Settings_surfacePieChartLegendItems, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id leaves the flags alone and returns
        // false, and each handler below keeps the same rule for its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsTotalAscent(androidx.lifecycle.MutableLiveData<java.lang.String> Settings_totalAscent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsLowerLimit(androidx.lifecycle.MutableLiveData<java.lang.String> Settings_lowerLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsMaxElevation(androidx.lifecycle.MutableLiveData<java.lang.String> Settings_maxElevation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsTotalDescent(androidx.lifecycle.MutableLiveData<java.lang.String> Settings_totalDescent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsUpperLimit(androidx.lifecycle.MutableLiveData<java.lang.String> Settings_upperLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives while
            // the views are being written sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start as null; when settings or one of its LiveData objects is null, the
        // matching view is written with null rather than skipped.
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.elevationProfile.SurfaceChartLegendItem> settingsSurfacePieChartLegendItems = null;
        java.lang.String settingsTotalAscentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> settingsTotalAscent = null;
        java.lang.String settingsLowerLimitGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> settingsLowerLimit = null;
        java.lang.String settingsMaxElevationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> settingsMaxElevation = null;
        java.lang.String settingsTotalDescentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> settingsTotalDescent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> settingsUpperLimit = null;
        java.lang.String settingsUpperLimitGetValue = null;
        com.welletix.ausflug.redesign.main.ui.elevationProfile.ElevationProfileSettings settings = mSettings;
        com.github.mikephil.charting.data.LineData settingsElevationLineChartData = null;
        com.github.mikephil.charting.data.PieData settingsSurfacesPieChartData = null;

        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 is bit 0 plus bits 6 and 7, so the legend list is re-read when the list
                // changes, when settings is replaced, or on a full invalidation; the other masks
                // follow the same pattern for their own bit.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (settings != null) {
                        // read settings.surfacePieChartLegendItems
                        settingsSurfacePieChartLegendItems = settings.getSurfacePieChartLegendItems();
                    }
                    // Passing null drops the listener held on slot 0; passing a list moves the
                    // listener to it, so later changes to the list reach onFieldChange with
                    // localFieldId 0.
                    updateRegistration(0, settingsSurfacePieChartLegendItems);
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (settings != null) {
                        // read settings.totalAscent
                        settingsTotalAscent = settings.getTotalAscent();
                    }
                    // LiveData registered this way is observed only while the binding has a
                    // lifecycle owner; the value is read right after, so the text shows the
                    // current value even before any change is observed.
                    updateLiveDataRegistration(1, settingsTotalAscent);


                    // getValue() returns null until the LiveData has been given a value, and that
                    // null is passed on to setText.
                    if (settingsTotalAscent != null) {
                        // read settings.totalAscent.getValue()
                        settingsTotalAscentGetValue = settingsTotalAscent.getValue();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (settings != null) {
                        // read settings.lowerLimit
                        settingsLowerLimit = settings.getLowerLimit();
                    }
                    updateLiveDataRegistration(2, settingsLowerLimit);


                    if (settingsLowerLimit != null) {
                        // read settings.lowerLimit.getValue()
                        settingsLowerLimitGetValue = settingsLowerLimit.getValue();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (settings != null) {
                        // read settings.maxElevation
                        settingsMaxElevation = settings.getMaxElevation();
                    }
                    updateLiveDataRegistration(3, settingsMaxElevation);


                    if (settingsMaxElevation != null) {
                        // read settings.maxElevation.getValue()
                        settingsMaxElevationGetValue = settingsMaxElevation.getValue();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (settings != null) {
                        // read settings.totalDescent
                        settingsTotalDescent = settings.getTotalDescent();
                    }
                    updateLiveDataRegistration(4, settingsTotalDescent);


                    if (settingsTotalDescent != null) {
                        // read settings.totalDescent.getValue()
                        settingsTotalDescentGetValue = settingsTotalDescent.getValue();
                    }
                }
                // The chart data has no observer slot, so it is re-read only on a settings swap or
                // a full invalidation (0xc0); a new value from getElevationLineChartData or
                // getSurfacesPieChartData is not drawn until setSettings is called again or the
                // binding is invalidated.
                if ((dirtyFlags & 0xc0L) != 0) {


                    if (settings != null) {
                        // read settings.elevationLineChartData
                        settingsElevationLineChartData = settings.getElevationLineChartData();
                        // read settings.surfacesPieChartData
                        settingsSurfacesPieChartData = settings.getSurfacesPieChartData();
                    }
                }
                // 0xe0 is bit 5 plus bits 6 and 7, so the upper limit follows the same rule as the
                // other LiveData texts.
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (settings != null) {
                        // read settings.upperLimit
                        settingsUpperLimit = settings.getUpperLimit();
                    }
                    updateLiveDataRegistration(5, settingsUpperLimit);


                    if (settingsUpperLimit != null) {
                        // read settings.upperLimit.getValue()
                        settingsUpperLimitGetValue = settingsUpperLimit.getValue();
                    }
                }
        }
        // All reads happen before any view is written, and each write below uses the same mask as
        // its read above, so a setter only receives a value computed in this pass.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.welletix.ausflug.utils.bindings.ChartBinding.setLineChartData(this.lineChartElevation, settingsElevationLineChartData);
            com.welletix.ausflug.utils.bindings.ChartBinding.setPieChartData(this.pieChartSurface, settingsSurfacesPieChartData);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The recycler view receives the same list object that slot 0 observes.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.recyclerviewChartLegend, settingsSurfacePieChartLegendItems);
        }
        // Ascent uses 0xc2 and descent 0xd0, so a change in one LiveData rewrites only its own
        // text view.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAscent, settingsTotalAscentGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescent, settingsTotalDescentGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMaxElevation, settingsMaxElevationGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewLowerLimit, settingsLowerLimitGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewUpperLimit, settingsUpperLimitGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings.surfacePieChartLegendItems
        flag 1 (0x2L): settings.totalAscent
        flag 2 (0x4L): settings.lowerLimit
        flag 3 (0x8L): settings.maxElevation
        flag 4 (0x10L): settings.totalDescent
        flag 5 (0x20L): settings.upperLimit
        flag 6 (0x40L): settings
        flag 7 (0x80L): null
    flag mapping end*/
}
