/*
 * Pushes a RangeFilterSettings onto the range filter views: the slider bounds, change listener and
 * selected values, plus the current, minimum and maximum text. Three observable sources are
 * watched: the filterValueText LiveData and the min and max ObservableString fields. The settings
 * object itself is picked up only through setRangeFilterSettings or invalidateAll. Each change
 * sets a bit in mDirtyFlags and requests a rebind, and executeBindings then reads only the values
 * whose masks match before writing them to the views. The bit meanings are in the flag-mapping
 * comment at the end.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.BR;

@SuppressWarnings("unused")
public class RangeFilterDetailsBindingImpl extends RangeFilterDetailsBinding  {

    /**
     * Both null, so mapBindings is told of no included layouts and no extra views looked up by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll leaves just 0x10.
     */
    private long mDirtyFlags = -1L;

    public RangeFilterDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views map to indexes 0 to 4: the container, the current-value text, the slider, the
        // minimum text and the maximum text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RangeFilterDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, ids 0 to 2, match the cases of onFieldChange; the settings object is
        // not one of them.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.slider.RangeSlider) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapping has placed it in the bindings array.
        this.layoutRangeSelectionFilter.setTag(null);
        this.rangeSlider.setTag(null);
        this.textviewFilterValue.setTag(null);
        this.textviewMaxFilterValue.setTag(null);
        this.textviewMinFilterValue.setTag(null);
        setRootTag(root);
        // Queues the first full pass even before any settings are set. In that case the bounds
        // become 0 and the texts receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask (0x18, 0x19, 0x1a, 0x1c), so a full refresh
                // rewrites every view.
                mDirtyFlags = 0x10L;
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
        // 20 is the id that setRangeFilterSettings also passes to notifyPropertyChanged; other ids
        // return false.
        if (20 == variableId) {
            setRangeFilterSettings((com.welletix.ausflug.redesign.main.ui.filters.RangeFilterSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRangeFilterSettings(@Nullable com.welletix.ausflug.redesign.main.ui.filters.RangeFilterSettings RangeFilterSettings) {
        // The settings object is not registered here; only the fields read in executeBindings are
        // observed. Changes to the limits, listener or selected values inside the same object show
        // up only after this setter or invalidateAll runs again.
        this.mRangeFilterSettings = RangeFilterSettings;
        synchronized(this) {
            // 0x8 matches all four masks, so a new settings object re-reads every field and
            // re-registers on each observed one.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0 to 2 are the ones passed to updateLiveDataRegistration and
                // updateRegistration in executeBindings; unknown ids return false.
                return onChangeRangeFilterSettingsFilterValueText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRangeFilterSettingsMinFilterText((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeRangeFilterSettingsMaxFilterText((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRangeFilterSettingsFilterValueText(androidx.lifecycle.MutableLiveData<java.lang.String> RangeFilterSettingsFilterValueText, int fieldId) {
        switch (fieldId) {
            // Only a whole-value notification marks the field dirty; any other field id is
            // ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRangeFilterSettingsMinFilterText(de.appsfactory.mvplib.util.ObservableString RangeFilterSettingsMinFilterText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRangeFilterSettingsMaxFilterText(de.appsfactory.mvplib.util.ObservableString RangeFilterSettingsMaxFilterText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so changes made during the pass
            // set fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.redesign.main.ui.filters.RangeFilterSettings rangeFilterSettings = mRangeFilterSettings;
        java.lang.String rangeFilterSettingsFilterValueTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> rangeFilterSettingsFilterValueText = null;
        java.lang.String rangeFilterSettingsMinFilterTextGet = null;
        de.appsfactory.mvplib.util.ObservableString rangeFilterSettingsMinFilterText = null;
        java.lang.String rangeFilterSettingsMaxFilterTextGet = null;
        int rangeFilterSettingsFilterLimitValuesMinRangeFilterSettingsFilterLimitValuesMax = 0;
        int rangeFilterSettingsFilterLimitValuesMin = 0;
        com.welletix.ausflug.redesign.main.ui.filters.RangeFilterMinMaxValues rangeFilterSettingsFilterLimitValues = null;
        de.appsfactory.mvplib.util.ObservableString rangeFilterSettingsMaxFilterText = null;
        com.welletix.ausflug.redesign.main.ui.filters.RangeFilterMinMaxValues rangeFilterSettingsUserSelectedRangeValues = null;
        com.google.android.material.slider.RangeSlider.OnChangeListener rangeFilterSettingsRangeListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is the settings bit or a full refresh only, so text changes never reset the
            // slider bounds or values. For example, a new minimum text sets 0x2, which fails 0x18
            // and passes only 0x1a.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (rangeFilterSettings != null) {
                        // read rangeFilterSettings.filterLimitValues
                        rangeFilterSettingsFilterLimitValues = rangeFilterSettings.getFilterLimitValues();
                        // read rangeFilterSettings.rangeListener
                        rangeFilterSettingsRangeListener = rangeFilterSettings.getRangeListener();
                        // read rangeFilterSettings.userSelectedRangeValues
                        rangeFilterSettingsUserSelectedRangeValues = rangeFilterSettings.getUserSelectedRangeValues();
                    }


                    // With null settings or null limits, min and max stay 0, so the slider gets
                    // valueFrom 0 and valueTo 0.
                    if (rangeFilterSettingsFilterLimitValues != null) {
                        // read rangeFilterSettings.filterLimitValues.min
                        rangeFilterSettingsFilterLimitValuesMin = rangeFilterSettingsFilterLimitValues.getMin();
                        // read rangeFilterSettings.filterLimitValues.max
                        rangeFilterSettingsFilterLimitValuesMinRangeFilterSettingsFilterLimitValuesMax = rangeFilterSettingsFilterLimitValues.getMax();
                    }
                }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (rangeFilterSettings != null) {
                        // read rangeFilterSettings.filterValueText
                        rangeFilterSettingsFilterValueText = rangeFilterSettings.getFilterValueText();
                    }
                    // Passing null when the settings are null drops the observer on the previous
                    // filterValueText.
                    updateLiveDataRegistration(0, rangeFilterSettingsFilterValueText);


                    if (rangeFilterSettingsFilterValueText != null) {
                        // read rangeFilterSettings.filterValueText.getValue()
                        rangeFilterSettingsFilterValueTextGet = rangeFilterSettingsFilterValueText.getValue();
                    }
                }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (rangeFilterSettings != null) {
                        // read rangeFilterSettings.minFilterText
                        rangeFilterSettingsMinFilterText = rangeFilterSettings.getMinFilterText();
                    }
                    // Registered as an Observable under id 1, so its change callbacks reach
                    // onChangeRangeFilterSettingsMinFilterText.
                    updateRegistration(1, rangeFilterSettingsMinFilterText);


                    if (rangeFilterSettingsMinFilterText != null) {
                        // read rangeFilterSettings.minFilterText.get()
                        rangeFilterSettingsMinFilterTextGet = rangeFilterSettingsMinFilterText.get();
                    }
                }
            // 0x1c is the max-text bit, the settings bit or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (rangeFilterSettings != null) {
                        // read rangeFilterSettings.maxFilterText
                        rangeFilterSettingsMaxFilterText = rangeFilterSettings.getMaxFilterText();
                    }
                    updateRegistration(2, rangeFilterSettingsMaxFilterText);


                    if (rangeFilterSettingsMaxFilterText != null) {
                        // read rangeFilterSettings.maxFilterText.get()
                        rangeFilterSettingsMaxFilterTextGet = rangeFilterSettingsMaxFilterText.get();
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both bounds are set before setValues, so the selected values go onto a slider that
            // already has the new range.
            this.rangeSlider.setValueFrom(rangeFilterSettingsFilterLimitValuesMin);
            this.rangeSlider.setValueTo(rangeFilterSettingsFilterLimitValuesMinRangeFilterSettingsFilterLimitValuesMax);
            com.welletix.ausflug.utils.bindings.RangeSliderBindings.addListener(this.rangeSlider, rangeFilterSettingsRangeListener);
            com.welletix.ausflug.utils.bindings.RangeSliderBindings.setValues(this.rangeSlider, rangeFilterSettingsUserSelectedRangeValues);
        }
        // A post to filterValueText sets only 0x1, so it rewrites this view alone.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewFilterValue, rangeFilterSettingsFilterValueTextGet);
        }
        // The max text uses mask 0x1c and the min text uses 0x1a, matching flags 2 and 1 in the
        // mapping.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewMaxFilterValue, rangeFilterSettingsMaxFilterTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewMinFilterValue, rangeFilterSettingsMinFilterTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rangeFilterSettings.filterValueText
        flag 1 (0x2L): rangeFilterSettings.minFilterText
        flag 2 (0x4L): rangeFilterSettings.maxFilterText
        flag 3 (0x8L): rangeFilterSettings
        flag 4 (0x10L): null
    flag mapping end*/
}
