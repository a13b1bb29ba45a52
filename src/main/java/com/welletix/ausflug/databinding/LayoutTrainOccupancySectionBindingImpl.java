/*
 * Feeds the items of the bound TrainOccupancySettings into the RecyclerView held in binding slot
 * 1. Pending work is kept as bits in mDirtyFlags: 0x1 when the observed items list reports a
 * change, 0x2 when setSettings runs, and 0x4 from invalidateAll. executeBindings takes and clears
 * those bits under the lock and re-reads settings.getItems(). It then re-registers local field 0
 * on that list, so later list changes reach onFieldChange, and hands the list to
 * RecyclerViewBindings.setItems.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancySettings;

import de.appsfactory.mvplib.bindings.RecyclerViewBindings;

public class LayoutTrainOccupancySectionBindingImpl extends LayoutTrainOccupancySectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots of the bindings array: title 2, divider 3, subtitle 4; the constructor
   * takes slot 0 as the root LinearLayout and slot 1 as the RecyclerView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textview_train_occupancy_section_title, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.textview_train_occupancy_section_subtitle, 4);
  }

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  private long mDirtyFlags = -1L;

  public LayoutTrainOccupancySectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the length of the bindings array, slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutTrainOccupancySectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed local fields, slot 0 being the settings items list.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.layoutTrainOccupancySection.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops pending 0x1 or 0x2 bits, which loses nothing because
        // executeBindings refreshes everything for any bit in 0x7.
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
    // Only variable id 22 is accepted; any other id returns false and changes nothing.
    if (22 == variableId) {
      setSettings((TrainOccupancySettings) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettings(@Nullable TrainOccupancySettings Settings) {
    this.mSettings = Settings;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSettingsItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancyItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSettingsItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancyItem> SettingsItems, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true, which makes the base class schedule a rebind;
    // any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change arriving during this pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancySettings settings = mSettings;
    androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancyItem> settingsItems = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (settings != null) {
          // read settings.items
          settingsItems = settings.getItems();
        }
        // Moves the slot 0 listener to the current list, or drops it when the list is null, so a
        // replaced list no longer triggers rebinds.
        updateRegistration(0, settingsItems);


    }

    if ((dirtyFlags & 0x7L) != 0) {

        // Example: after setSettings(s) the flags are 0x2, the 0x7 test passes, and s.getItems()
        // reaches the RecyclerView; with null settings, null is passed.
        RecyclerViewBindings.setItems(this.mboundView1, settingsItems);
    }
  }
}
