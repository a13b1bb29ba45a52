/*
 * Keeps the tour list map screen's views in step with a TourListMapPresenter. setPresenter and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads only the presenter values the bits cover, writes them to the
 * views, and then runs the four included bindings. Each observable read during a pass is
 * registered again, so a later change comes back through onFieldChange under a fixed local id. The
 * presenter is also passed to the included error/loading, map attribution and two floating-button
 * bindings, which share this binding's lifecycle owner and invalidation.
 */
package com.welletix.ausflug.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.TourListMapPresenter;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.utils.bindings.ImageViewBindings;
import com.welletix.ausflug.utils.bindings.ViewBindings;

import de.appsfactory.mvplib.bindings.BindingConversions;
import de.appsfactory.mvplib.util.ObservableString;

public class FragmentTourListMapBindingImpl extends FragmentTourListMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seventeen binding slots: index 0 is the root and index 1 the content layout, each hosting
    // two include tags whose bindings land in slots 11 to 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, 
                // include tags
                new String[] {"view_error_and_loading", "view_map_attribution"},
                // binding indexes
                new int[] {11, 14},
                // layouts
                new int[] {R.layout.view_error_and_loading, R.layout.view_map_attribution});
    sIncludes.setIncludes(1, 
                // include tags
                new String[] {"view_center_location_fab", "view_center_tourlist_fab"},
                // binding indexes
                new int[] {12, 13},
                // layouts
                new int[] {R.layout.view_center_location_fab, R.layout.view_center_tourlist_fab});
    // These views are located by id, not by binding tag; slots 15 and 16 hold the map and the
    // image list.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tourMapView, 15);
    sViewsWithIds.put(R.id.poi_image_recyclerview, 16);
  }

  @Nullable
  private final ViewErrorAndLoadingBinding viewErrorAndLoading;
  @Nullable
  private final ViewMapAttributionBinding viewMapAttribution;
  private final LinearLayout contentLayout;
  private final TextView messageView;
  private final ViewCenterLocationFabBinding viewCenterLocationFab;
  private final ViewCenterTourlistFabBinding viewCenterTourlistFab;
  private final View compassView;
  private final ImageView tourIconView;
  private final TextView durationView;
  private final ImageView lengthIconView;
  private final TextView lengthView;
  private final ImageView startLocationIconView;
  /**
   * Bits: 0x1 view context, 0x2 presenter, 0x4 current tour, 0x8 compass flag, 0x10 message, 0x20
   * presenter property 27, 0x40 everything. The -1 start marks every bit dirty until the
   * constructor's invalidateAll narrows it to 0x40.
   */
  private long mDirtyFlags = -1L;
  public FragmentTourListMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentTourListMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 5 matches the observable slots 0 to 4 used with updateRegistration and
    // dispatched in onFieldChange.
    super(bindingComponent, root, 5
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[16]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.TextView) bindings[9]
      , (com.mapbox.mapboxsdk.maps.MapView) bindings[15]
      );
    // Clears the tag that mapBindings used to find this view.
    this.mapviewFooter.setTag(null);
    this.viewErrorAndLoading = (ViewErrorAndLoadingBinding) bindings[11];
    // Makes the included binding a child of this one.
    setContainedBinding(this.viewErrorAndLoading);
    this.viewMapAttribution = (ViewMapAttributionBinding) bindings[14];
    setContainedBinding(this.viewMapAttribution);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.messageView = (android.widget.TextView) bindings[10];
    this.messageView.setTag(null);
    this.viewCenterLocationFab = (ViewCenterLocationFabBinding) bindings[12];
    setContainedBinding(this.viewCenterLocationFab);
    this.viewCenterTourlistFab = (ViewCenterTourlistFabBinding) bindings[13];
    setContainedBinding(this.viewCenterTourlistFab);
    this.compassView = (android.view.View) bindings[2];
    this.compassView.setTag(null);
    this.tourIconView = (android.widget.ImageView) bindings[4];
    this.tourIconView.setTag(null);
    this.durationView = (android.widget.TextView) bindings[5];
    this.durationView.setTag(null);
    this.lengthIconView = (android.widget.ImageView) bindings[6];
    this.lengthIconView.setTag(null);
    this.lengthView = (android.widget.TextView) bindings[7];
    this.lengthView.setTag(null);
    this.startLocationIconView = (android.widget.ImageView) bindings[8];
    this.startLocationIconView.setTag(null);
    this.root.setTag(null);
    this.textView2.setTag(null);
    setRootTag(root);
    // Schedules the first pass. With no presenter yet, it binds defaults: a zero footer height and
    // the bottom padding used for view context 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR. Bit 0x40 lies inside every mask in executeBindings, so
      // on its own it forces every block to run again.
      mDirtyFlags = 0x40L;
    }
    // The included bindings keep their own flags, so they are invalidated separately.
    viewErrorAndLoading.invalidateAll();
    viewCenterLocationFab.invalidateAll();
    viewCenterTourlistFab.invalidateAll();
    viewMapAttribution.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own changes are checked first; otherwise any included binding still waiting
      // to bind also counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (viewErrorAndLoading.hasPendingBindings()) {
      return true;
    }
    if (viewCenterLocationFab.hasPendingBindings()) {
      return true;
    }
    if (viewCenterTourlistFab.hasPendingBindings()) {
      return true;
    }
    if (viewMapAttribution.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 19 is the id that setPresenter reports in notifyPropertyChanged, so only the presenter can
    // be set here. Any other id returns false and leaves the state unchanged.
    if (19 == variableId) {
      setPresenter((TourListMapPresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPresenter(@Nullable TourListMapPresenter Presenter) {
    // Slot 1 watches the presenter itself; a new presenter replaces the old listener, and null
    // removes it.
    updateRegistration(1, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      // Bit 0x2 is in every mask of executeBindings, so a new presenter refreshes every view, not
      // just one field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewErrorAndLoading.setLifecycleOwner(lifecycleOwner);
    viewCenterLocationFab.setLifecycleOwner(lifecycleOwner);
    viewCenterTourlistFab.setLifecycleOwner(lifecycleOwner);
    viewMapAttribution.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; returning true tells the base class
    // that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangePresenterMViewContext((ObservableInt) object, fieldId);
      case 1 :
        return onChangePresenter((TourListMapPresenter) object, fieldId);
      case 2 :
        return onChangePresenterMCurrentTour((ObservableField<TourOverviewItem>) object, fieldId);
      case 3 :
        return onChangePresenterMCompassShown((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangePresenterMMessage((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenterMViewContext(ObservableInt PresenterMViewContext, int fieldId) {
    // Only a whole-object change (BR._all) marks this bit; an ObservableInt reports changes to its
    // value in that way.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenter(TourListMapPresenter Presenter, int fieldId) {
    // A general change of the presenter rereads everything. Property 27 only marks 0x20, which
    // reruns the mTour duration block and the tour icon visibility.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMCurrentTour(ObservableField<TourOverviewItem> PresenterMCurrentTour, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMCompassShown(ObservableBoolean PresenterMCompassShown, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMMessage(ObservableString PresenterMMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<TourOverviewItem> presenterMCurrentTour = null;
    TourOverviewItem presenterMCurrentTourGet = null;
    boolean presenterMViewContextIsZero = false;
    float rootPaddingBottom = 0f;
    ObservableBoolean presenterMCompassShown = null;
    ObservableInt presenterMViewContext = null;
    TourDetailItem presenterMTour = null;
    String presenterMessageGet = null;
    boolean presenterMTourGetDurationNotEmpty = false;
    ObservableString presenterMMessage = null;
    boolean presenterMessageGetNotEmpty = false;
    String presenterMCurrentTourGetLength = null;
    int PresenterOverlayTextColor = 0;
    float mapviewFooterHeight = 0f;
    boolean mPresenterMCompassShown = false;
    TourListMapPresenter presenter = mPresenter;
    boolean presenterMCurrentTourGetNotNull = false;
    String presenterMCurrentTourGetDuration = null;
    String presenterMCurrentTourGetStartLocationName = null;
    String presenterMTourGetDuration = null;
    boolean presenterMCurrentTourGetStartLocationNameIsEmpty = false;
    boolean presenterMCurrentTourGetLengthIsEmpty = false;

    // Values are read only when at least one of bits 0x1 to 0x40 is set.
    if ((dirtyFlags & 0x7fL) != 0) {
        if ((dirtyFlags & 0x43L) != 0) {
                if (presenter != null) {
                    // read presenter.mViewContext
                    presenterMViewContext = presenter.mViewContext;
                }
                // Registering again on every read keeps slot 0 on the observable the presenter
                // holds now; a null value unregisters it.
                updateRegistration(0, presenterMViewContext);

                // the bottom margin is only applied while the view context is 0
                presenterMViewContextIsZero = (presenterMViewContext != null ? presenterMViewContext.get() : 0) == 0;
                if ((dirtyFlags & 0x43L) != 0) {
                    if (presenterMViewContextIsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // A null presenter or observable reads as 0, so the bottom-margin dimension is
                // applied; any other value, such as 1, uses R.dimen.zero.
                rootPaddingBottom = presenterMViewContextIsZero ? root.getResources().getDimension(R.dimen.tour_list_bottom_margin) : root.getResources().getDimension(R.dimen.zero);
        }
        if ((dirtyFlags & 0x46L) != 0) {
                if (presenter != null) {
                    // read presenter.mCurrentTour
                    presenterMCurrentTour = presenter.mCurrentTour;
                }
                // Slot 2 follows the current-tour field, so setting a different tour reruns this
                // block through bit 0x4.
                updateRegistration(2, presenterMCurrentTour);

                if (presenterMCurrentTour != null) {
                    // read presenter.mCurrentTour.get()
                    presenterMCurrentTourGet = presenterMCurrentTour.get();
                }

                // With no current tour, all three strings stay null, and the duration, length and
                // start-location texts are set to null.
                if (presenterMCurrentTourGet != null) {
                    // read presenter.mCurrentTour.get().startLocationName
                    presenterMCurrentTourGetStartLocationName = presenterMCurrentTourGet.getStartLocationName();
                    // read presenter.mCurrentTour.get().length
                    presenterMCurrentTourGetLength = presenterMCurrentTourGet.getLength();
                    // read presenter.mCurrentTour.get().duration
                    presenterMCurrentTourGetDuration = presenterMCurrentTourGet.getDuration();
                }

                // read presenter.mCurrentTour.get() != null
                presenterMCurrentTourGetNotNull = presenterMCurrentTourGet != null;
                if ((dirtyFlags & 0x46L) != 0) {
                    if (presenterMCurrentTourGetNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read presenter.mCurrentTour.get().startLocationName.isEmpty()
                presenterMCurrentTourGetStartLocationNameIsEmpty = presenterMCurrentTourGetStartLocationName != null ? presenterMCurrentTourGetStartLocationName.isEmpty() : false;
                // read presenter.mCurrentTour.get().length.isEmpty()
                presenterMCurrentTourGetLengthIsEmpty = presenterMCurrentTourGetLength != null ? presenterMCurrentTourGetLength.isEmpty() : false;
                // Without a current tour the height stays 0f, collapsing the footer; with one, it
                // uses R.dimen.mapview_footer_height.
                if (presenterMCurrentTourGetNotNull) {
                    // read mapviewFooter.getResources().getDimension(R.dimen.mapview_footer_height)
                    mapviewFooterHeight = mapviewFooter.getResources().getDimension(R.dimen.mapview_footer_height);
                }
        }
        // The overlay colour is not observed, so it is read again only when the presenter is set
        // or everything is invalidated (0x42).
        if ((dirtyFlags & 0x42L) != 0) {
                if (presenter != null) {
                    // read presenter.overlayTextColor
                    PresenterOverlayTextColor = presenter.getOverlayTextColor();
                }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
                if (presenter != null) {
                    // read presenter.mCompassShown
                    presenterMCompassShown = presenter.mCompassShown;
                }
                // Slot 3 follows the compass observable; a missing presenter or observable leaves
                // the flag false.
                updateRegistration(3, presenterMCompassShown);

                if (presenterMCompassShown != null) {
                    // read presenter.mCompassShown.get()
                    mPresenterMCompassShown = presenterMCompassShown.get();
                }
        }
        // presenter.mTour is not registered, so this block runs only for a new presenter, a full
        // invalidation or presenter property 27 (mask 0x62).
        if ((dirtyFlags & 0x62L) != 0) {
                if (presenter != null) {
                    // read presenter.mTour
                    presenterMTour = presenter.mTour;
                }

                // A null mTour or duration leaves the not-empty flag true; only an empty duration
                // string makes it false.
                if (presenterMTour != null) {
                    // read presenter.mTour.duration
                    presenterMTourGetDuration = presenterMTour.getDuration();
                }

                // read !presenter.mTour.duration.isEmpty()
                presenterMTourGetDurationNotEmpty = !(presenterMTourGetDuration != null ? presenterMTourGetDuration.isEmpty() : false);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                if (presenter != null) {
                    // read presenter.mMessage
                    presenterMMessage = presenter.mMessage;
                }
                // Slot 4 follows the message observable, so setting a new message marks bit 0x10.
                updateRegistration(4, presenterMMessage);

                if (presenterMMessage != null) {
                    // read presenter.mMessage.get()
                    presenterMessageGet = presenterMMessage.get();
                }

                // read !TextUtils.isEmpty(presenter.mMessage.get())
                presenterMessageGetNotEmpty = !TextUtils.isEmpty(presenterMessageGet);
        }
    }
    // Writes run only for groups whose bits are set. For example, a message change alone (0x10)
    // updates just messageView, since 0x10 & 0x46 is zero.
    if ((dirtyFlags & 0x46L) != 0) {
        ViewBindings.setLayoutHeight(this.mapviewFooter, mapviewFooterHeight);
        TextViewBindingAdapter.setText(this.durationView, presenterMCurrentTourGetDuration);
        // The flag is the negation of isEmpty, and a null length or start name counts as not
        // empty, so only an actual empty string passes false to its icon.
        this.lengthIconView.setVisibility(BindingConversions.convertBooleanToVisibility(!presenterMCurrentTourGetLengthIsEmpty));
        TextViewBindingAdapter.setText(this.lengthView, presenterMCurrentTourGetLength);
        this.startLocationIconView.setVisibility(BindingConversions.convertBooleanToVisibility(!presenterMCurrentTourGetStartLocationNameIsEmpty));
        TextViewBindingAdapter.setText(this.textView2, presenterMCurrentTourGetStartLocationName);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        // The presenter is passed on before the executeBindingsOn calls below, so the included
        // layouts bind the new presenter in this same pass.
        this.viewErrorAndLoading.setPresenter(presenter);
        this.viewMapAttribution.setPresenter(presenter);
        this.viewCenterLocationFab.setPresenter(presenter);
        this.viewCenterTourlistFab.setPresenter(presenter);
        ImageViewBindings.setColorFilter(this.tourIconView, PresenterOverlayTextColor);
        ImageViewBindings.setColorFilter(this.lengthIconView, PresenterOverlayTextColor);
        ImageViewBindings.setColorFilter(this.startLocationIconView, PresenterOverlayTextColor);
    }
    if ((dirtyFlags & 0x52L) != 0) {
        TextViewBindingAdapter.setText(this.messageView, presenterMessageGet);
        // TextUtils.isEmpty treats both null and "" as empty, so either one passes false to the
        // message's visibility binding.
        ViewBindings.setVisibility(this.messageView, presenterMessageGetNotEmpty);
    }
    if ((dirtyFlags & 0x4aL) != 0) {
        this.compassView.setVisibility(BindingConversions.convertBooleanToVisibility(mPresenterMCompassShown));
    }
    if ((dirtyFlags & 0x62L) != 0) {
        ViewBindings.setVisibility(this.tourIconView, presenterMTourGetDurationNotEmpty);
    }
    if ((dirtyFlags & 0x43L) != 0) {
        // The padding uses the view-context result computed above and is applied again whenever
        // 0x1, 0x2 or 0x40 is set.
        ViewBindingAdapter.setPaddingBottom(this.root, rootPaddingBottom);
    }
    // Runs any pending work in the included bindings, after their presenter has been updated
    // above.
    executeBindingsOn(viewErrorAndLoading);
    executeBindingsOn(viewCenterLocationFab);
    executeBindingsOn(viewCenterTourlistFab);
    executeBindingsOn(viewMapAttribution);
  }
}
