/*
 * Fills in the activity_main binding. The public constructor maps the layout into 17 slots. The
 * private constructor casts each slot to its superclass field, wraps the coach stub, clears the
 * layout tags and schedules a first rebind. invalidateAll sets bit 0x2, and executeBindings uses
 * it to round the corners of three views, then runs any binding the coach stub has produced; the
 * filters view model is stored, but no step here reads it.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.CustomMapView;
import com.welletix.ausflug.redesign.main.ui.SlidingPanelLayout;
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel;
import com.welletix.ausflug.utils.bindings.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds activity_main. Slots 0 to 3 are views tagged in the layout and slots 4 to 16 are views
 * found by id, which is why mapBindings receives 17.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the array from mapBindings and must agree with the casts in
        // the private constructor; for example, map_view at 7 becomes the CustomMapView field.
        sViewsWithIds.put(R.id.coordinatorLayout, 4);
        sViewsWithIds.put(R.id.textview_search_query, 5);
        sViewsWithIds.put(R.id.button_clear_search, 6);
        sViewsWithIds.put(R.id.map_view, 7);
        sViewsWithIds.put(R.id.center_button, 8);
        sViewsWithIds.put(R.id.modalities_button, 9);
        sViewsWithIds.put(R.id.map_copyright, 10);
        sViewsWithIds.put(R.id.sliding_panel, 11);
        sViewsWithIds.put(R.id.sliding_content_container, 12);
        sViewsWithIds.put(R.id.coach_stub, 13);
        sViewsWithIds.put(R.id.routing_start_fab, 14);
        sViewsWithIds.put(R.id.fullscreenContainer, 15);
        sViewsWithIds.put(R.id.bottom_navigation, 16);
    }
    /**
     * All bits are set at construction, so the binding reads as pending until the first
     * executeBindings zeroes the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[16]
            , (TextView) bindings[3]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[8]
            , new ViewStubProxy((ViewStub) bindings[13])
            , (CoordinatorLayout) bindings[4]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[10]
            , (CustomMapView) bindings[7]
            , (ImageButton) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (FloatingActionButton) bindings[14]
            , (LinearLayout) bindings[1]
            , (FragmentContainerView) bindings[12]
            , (SlidingPanelLayout) bindings[11]
            , (TextView) bindings[5]
            );
        // Clears the tags on the views located by tag (slots 0 to 3: rootContainer,
        // searchContainer, floatingSearchButton and buttonApplyFilters) once the mapping no longer
        // needs them.
        this.buttonApplyFilters.setTag(null);
        // Ties the stub's future binding to this one, so the binding inflated later can be driven
        // from executeBindings.
        this.coachStub.setContainingBinding(this);
        this.floatingSearchButton.setTag(null);
        this.rootContainer.setTag(null);
        this.searchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (5 == variableId) {
            setFiltersViewModel((FiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFiltersViewModel(@Nullable FiltersViewModel FiltersViewModel) {
        // Only assigns the field; no dirty bit is set and no rebind is requested.
        this.mFiltersViewModel = FiltersViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change arriving mid-bind sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the corner styling runs on the first bind and
        // after each full invalidation, not on every pass.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.roundedCorners(this.buttonApplyFilters, true);
            ViewBindings.roundedCorners(this.floatingSearchButton, true);
            ViewBindings.roundedCorners(this.searchContainer, true);
        }
        // getBinding is null until the stub is inflated; after that, the child binding is executed
        // in the same pass.
        if (coachStub.getBinding() != null) {
            executeBindingsOn(coachStub.getBinding());
        }
    }
}
