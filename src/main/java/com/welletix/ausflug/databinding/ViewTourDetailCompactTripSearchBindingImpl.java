/*
 * Connects the compact trip search layout's views to the fields of its base binding and keeps
 * three nested connection-row bindings in step with it. The constructor has mapBindings fill an
 * 18-slot array from the id table, casts each slot into the base constructor, and binds slots 8 to
 * 10 as connection-row layouts. Invalidation, pending checks, the lifecycle owner and
 * executeBindings all pass from this binding to row1, row2 and row3, so one pass on the parent
 * also runs the rows. The dirty flags track only the three rows and a full invalidation, since the
 * layout has no variable of its own.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Nothing to bind: TourDetailCompactTripSearchView and ControlsUtil fill the views. The three
 * connection rows are included layouts with their own bindings.
 */
public class ViewTourDetailCompactTripSearchBindingImpl extends ViewTourDetailCompactTripSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the ids take slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_earlier_connection, 1);
        sViewsWithIds.put(R.id.button_extended_trip_view, 2);
        sViewsWithIds.put(R.id.button_later_connection, 3);
        sViewsWithIds.put(R.id.button_next_day, 4);
        sViewsWithIds.put(R.id.button_previous_day, 5);
        sViewsWithIds.put(R.id.date_selector, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
        // Slots 8 to 10 hold the roots of the three rows, which the constructor binds as
        // connection-row bindings instead of casting them.
        sViewsWithIds.put(R.id.row1, 8);
        sViewsWithIds.put(R.id.row2, 9);
        sViewsWithIds.put(R.id.row3, 10);
        sViewsWithIds.put(R.id.textview_date, 11);
        sViewsWithIds.put(R.id.textview_error, 12);
        sViewsWithIds.put(R.id.textview_title, 13);
        sViewsWithIds.put(R.id.textview_warning_already_planned, 14);
        sViewsWithIds.put(R.id.textview_warning_closed_poi, 15);
        sViewsWithIds.put(R.id.top_divider, 16);
        sViewsWithIds.put(R.id.trips_container, 17);
    }
    @NonNull
    private final android.view.View mboundView0;

    public ViewTourDetailCompactTripSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, the root plus the 17 ids above; with sIncludes null, mapBindings
        // fills slots only from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewTourDetailCompactTripSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one observed slot per row, which matches the 0 to 2 range in
        // onFieldChange and flags 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.welletix.ausflug.databinding.ViewTourDetailConnectionRowBinding) bind(bindingComponent, (View) bindings[8], R.layout.view_tour_detail_connection_row)
            , (com.welletix.ausflug.databinding.ViewTourDetailConnectionRowBinding) bind(bindingComponent, (View) bindings[9], R.layout.view_tour_detail_connection_row)
            , (com.welletix.ausflug.databinding.ViewTourDetailConnectionRowBinding) bind(bindingComponent, (View) bindings[10], R.layout.view_tour_detail_connection_row)
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each row as contained ties it to this binding, so a rebind a row requests is
        // routed through this binding.
        setContainedBinding(this.row1);
        setContainedBinding(this.row2);
        setContainedBinding(this.row3);
        setRootTag(root);
        // The first pass is scheduled right away, so the rows get bound once even if nothing
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 (0x8) is set here; the rows are marked dirty by their own
                // invalidateAll calls below, not through flags 0 to 2.
                mDirtyFlags = 0x8L;
        }
        row1.invalidateAll();
        row2.invalidateAll();
        row3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding's flags or any row's own flags are unread; a row can be
            // pending while this binding's flags are 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (row1.hasPendingBindings()) {
            return true;
        }
        if (row2.hasPendingBindings()) {
            return true;
        }
        if (row3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so callers get false for every id.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each row gets the same owner, so observers in the rows follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        row1.setLifecycleOwner(lifecycleOwner);
        row2.setLifecycleOwner(lifecycleOwner);
        row3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k sets dirty bit k; any change of an observed value rebinds.
        if (localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Slots outside 0 to 2 are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change that arrives during the pass
            // sets new flags and counts as pending again.
            mDirtyFlags = 0;
        }
        // Only the rows are run, in order; this layout's own views are not set here.
        executeBindingsOn(row1);
        executeBindingsOn(row2);
        executeBindingsOn(row3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row1
        flag 1 (0x2L): row2
        flag 2 (0x4L): row3
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
