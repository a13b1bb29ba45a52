/*
 * Maps the root ConstraintLayout, the included error-and-loading binding and the recycler view out
 * of the inflated tree, and pushes the presenter down into the included binding. Changes are kept
 * as bits in mDirtyFlags: 0x1 for the presenter, 0x2 for the included binding and 0x4 for a full
 * invalidation. Setters and change callbacks set bits and request a rebind. executeBindings later
 * takes and clears the bits under the lock and applies only what they cover.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;

public class FragmentPoiListSearchBindingImpl extends FragmentPoiListSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Room for three bound objects: index 0 is the root, the include from view_error_and_loading
    // inside it goes to index 1, and the recycler view takes index 2 through sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[]{"view_error_and_loading"},
        new int[]{1},
        new int[]{R.layout.view_error_and_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_poi_list_recycler_view, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentPoiListSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentPoiListSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: 0 is the presenter and 1 is the included binding, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[1]
        );
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings hands the presenter, still null here,
    // to the included binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than or-ing is enough, because 0x4 alone satisfies the 0x5 mask in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (22 == variableId) {
      setPresenter((com.welletix.ausflug.presenter.SearchPOIsPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable com.welletix.ausflug.presenter.SearchPOIsPresenter Presenter) {
    // Moves the watch for field 0 to the new presenter and drops the old one, so the new
    // presenter's change notices reach onChangePresenter.
    updateRegistration(0, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((com.welletix.ausflug.presenter.SearchPOIsPresenter) object, fieldId);
      case 1 :
        return onChangeInclude((com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(com.welletix.ausflug.presenter.SearchPOIsPresenter Presenter, int fieldId) {
    // Only a whole-object change (BR._all) marks the presenter dirty; notices about single
    // properties are ignored and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude(com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding Include, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change that arrives while binding sets its bit afresh and
      // causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.welletix.ausflug.presenter.SearchPOIsPresenter presenter = mPresenter;
    // 0x5 covers a new presenter (0x1) or a full invalidation (0x4). A change in the included
    // binding alone (0x2) skips this step and only reaches executeBindingsOn.
    if ((dirtyFlags & 0x5L) != 0) {
      include.setPresenter(presenter);
    }
    executeBindingsOn(include);
  }
}
