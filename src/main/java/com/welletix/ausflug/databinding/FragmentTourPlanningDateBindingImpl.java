/*
 * Binds the tour planning date screen to a TourPlanningDatePresenter; the only value it drives is
 * the holiday hint's visibility, taken from the presenter's observable integer. setPresenter and
 * the two observer callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes
 * those bits, reads the observable again and applies its value.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.TourPlanningDatePresenter;

public class FragmentTourPlanningDateBindingImpl extends FragmentTourPlanningDateBinding {

  /**
   * This layout has no include tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The frame layout is found by id into slot 2; slots 0 and 1 hold the scroll view root and the
    // hint text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tour_planning_date_frame_layout, 2);
  }

  @NonNull
  private final ScrollView mboundView0;
  /**
   * Bits: 0x1 presenter, 0x2 hint visibility, 0x4 everything. The -1 start marks every bit dirty
   * until invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;
  public FragmentTourPlanningDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentTourPlanningDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.tourplanningHolidayHint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Id 19 is the one setPresenter reports, so only the presenter can be set here; any other id
    // returns false.
    if (19 == variableId) {
      setPresenter((TourPlanningDatePresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPresenter(@Nullable TourPlanningDatePresenter Presenter) {
    // Slot 0 observes the presenter; null removes that listener.
    updateRegistration(0, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((TourPlanningDatePresenter) object, fieldId);
      case 1 :
        return onChangePresenterMHolidayHintVisibility((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(TourPlanningDatePresenter Presenter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMHolidayHintVisibility(ObservableInt PresenterMHolidayHintVisibility, int fieldId) {
    // An ObservableInt reports changes to its value as BR._all, so each change to the hint
    // visibility marks bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock keeps any change that arrives meanwhile for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableInt presenterMHolidayHintVisibility = null;
    com.welletix.ausflug.presenter.TourPlanningDatePresenter presenter = mPresenter;
    int presenterMHolidayHintVisibilityGet = 0;

    // Mask 0x7 covers all three bits, so any change reads the observable again.
    if ((dirtyFlags & 0x7L) != 0) {
        if (presenter != null) {
            // read presenter.mHolidayHintVisibility
            presenterMHolidayHintVisibility = presenter.mHolidayHintVisibility;
        }
        // Registering slot 1 again follows a replaced observable; with no presenter, it
        // unregisters.
        updateRegistration(1, presenterMHolidayHintVisibility);

        if (presenterMHolidayHintVisibility != null) {
            // read presenter.mHolidayHintVisibility.get()
            presenterMHolidayHintVisibilityGet = presenterMHolidayHintVisibility.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The int goes straight to setVisibility, so the presenter must store View visibility
        // constants. With no presenter or observable, the value stays 0, which is View.VISIBLE.
        this.tourplanningHolidayHint.setVisibility(presenterMHolidayHintVisibilityGet);
    }
  }
}
