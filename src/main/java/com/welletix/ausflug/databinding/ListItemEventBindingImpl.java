/*
 * Fills an event row's date, location and title texts and background image from an EventItem's
 * observable fields. It shows the calendar button only when the item has a date, and sets the
 * visibility of the image at index 7 from the highlight flag. Each observable is watched as its
 * own local field, so a change sets one bit in mDirtyFlags and executeBindings rewrites only the
 * views that depend on it. Three click listeners route through _internalCallbackOnClick by source
 * id: the card passes the click to the item, and the other two add the event to the calendar.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;

public class ListItemEventBindingImpl extends ListItemEventBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // These views have ids but no expressions; they take indices 8 to 10 of the eleven-slot
    // bindings array, after the eight views at indices 0 to 7.
    sViewsWithIds.put(R.id.centerHorizontalGuideline, 8);
    sViewsWithIds.put(R.id.gradientTop, 9);
    sViewsWithIds.put(R.id.gradientBottom, 10);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView7;
  /**
   * Listener ids: mCallback48 is 1 (the card), mCallback49 is 2 (the calendar button) and
   * mCallback50 is 3 (the image at index 7); _internalCallbackOnClick switches on these ids.
   */
  private final android.view.View.OnClickListener mCallback49;
  private final android.view.View.OnClickListener mCallback50;
  private final android.view.View.OnClickListener mCallback48;

  /**
   * Bits: 0x1 date label, 0x2 item, 0x4 image URL, 0x8 venue city, 0x10 highlight flag, 0x20 name,
   * 0x40 full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ListItemEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ListItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six observed local fields: 0 date label, 1 item, 2 image URL, 3 venue city, 4 highlight
    // flag, 5 name; each one has a handler in onFieldChange.
    super(bindingComponent, root, 6
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        );
    this.calendarBtn.setTag(null);
    this.listItemEventDatesText.setTag(null);
    this.listItemEventLocationText.setTag(null);
    this.listItemEventTitleText.setTag(null);
    this.listItemPoiBackgroundImage.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Listeners are built once here and attached only on a full invalidation, since they read
    // mItem at click time rather than at bind time.
    mCallback49 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
    mCallback50 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
    mCallback48 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask used in executeBindings, so a full invalidation refreshes all
        // views and attaches the listeners again.
        mDirtyFlags = 0x40L;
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
    if (14 == variableId) {
      setItem((com.welletix.ausflug.presenter.model.EventItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.welletix.ausflug.presenter.model.EventItem Item) {
    // Watches the new item itself as field 1; its inner observables are registered again in
    // executeBindings.
    updateRegistration(1, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each handler marks its bit dirty and returns true only for a whole-object notice (BR._all);
    // any other notice returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeItemMDateLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
      case 1 :
        return onChangeItem((com.welletix.ausflug.presenter.model.EventItem) object, fieldId);
      case 2 :
        return onChangeItemMImageUrl((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
      case 3 :
        return onChangeItemMVenueCity((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
      case 4 :
        return onChangeItemMIsHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeItemMName((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemMDateLabel(de.appsfactory.mvplib.util.ObservableString ItemMDateLabel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem(com.welletix.ausflug.presenter.model.EventItem Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemMImageUrl(de.appsfactory.mvplib.util.ObservableString ItemMImageUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemMVenueCity(de.appsfactory.mvplib.util.ObservableString ItemMVenueCity, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemMIsHighlight(androidx.databinding.ObservableBoolean ItemMIsHighlight, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemMName(de.appsfactory.mvplib.util.ObservableString ItemMName, int fieldId) {
    if (fieldId == BR._all) {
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change made during binding sets its bit again and
      // triggers another pass.
      mDirtyFlags = 0;
    }
    com.welletix.ausflug.presenter.model.EventItem item = mItem;
    java.lang.String itemMDateLabelGet = null;
    boolean convertBooleanToVisibilityHasDate = false;
    de.appsfactory.mvplib.util.ObservableString itemMDateLabel = null;
    java.lang.String itemMImageUrlGet = null;
    java.lang.String itemMVenueCityGet = null;
    androidx.databinding.ObservableBoolean itemMIsHighlight = null;
    boolean itemMIsHighlightGet = false;
    int convertBooleanToVisibilityItemMIsHighlight = 0;
    java.lang.String itemMNameGet = null;
    de.appsfactory.mvplib.util.ObservableString itemMImageUrl = null;
    de.appsfactory.mvplib.util.ObservableString itemMVenueCity = null;
    de.appsfactory.mvplib.util.ObservableString itemMName = null;

    // 0x7f is every bit. Each nested mask combines the item bit (0x2), full invalidation (0x40)
    // and one field bit, for example 0x62 = 0x40 | 0x20 | 0x2 for the name.
    if ((dirtyFlags & 0x7fL) != 0) {


      // When only the title changes, the flags are 0x20: 0x20 & 0x62 is non-zero, so the name is
      // read and set, while 0x20 & 0x43, 0x46, 0x4a and 0x52 are all zero, so the other views keep
      // their values.
      if ((dirtyFlags & 0x43L) != 0) {

        if (item != null) {
          // read item.mDateLabel
          itemMDateLabel = item.mDateLabel;
        }
        // Registering again moves the watch for field 0 to the current item's date label, or drops
        // it when the item or the label is null.
        updateRegistration(0, itemMDateLabel);


        // With a null item or label the text stays null and is written to the view as null.
        if (itemMDateLabel != null) {
          // read item.mDateLabel.get()
          itemMDateLabelGet = itemMDateLabel.get();
        }
      }
      // Depends only on the item, so 0x42 leaves out every field bit; a null item counts as having
      // no date.
      if ((dirtyFlags & 0x42L) != 0) {

        // read (item.date) != (null)
        convertBooleanToVisibilityHasDate = item != null && item.getDate() != null;
      }
      if ((dirtyFlags & 0x46L) != 0) {

        if (item != null) {
          // read item.mImageUrl
          itemMImageUrl = item.mImageUrl;
        }
        updateRegistration(2, itemMImageUrl);


        if (itemMImageUrl != null) {
          // read item.mImageUrl.get()
          itemMImageUrlGet = itemMImageUrl.get();
        }
      }
      if ((dirtyFlags & 0x4aL) != 0) {

        if (item != null) {
          // read item.mVenueCity
          itemMVenueCity = item.mVenueCity;
        }
        updateRegistration(3, itemMVenueCity);


        if (itemMVenueCity != null) {
          // read item.mVenueCity.get()
          itemMVenueCityGet = itemMVenueCity.get();
        }
      }
      if ((dirtyFlags & 0x52L) != 0) {

        if (item != null) {
          // read item.mIsHighlight
          itemMIsHighlight = item.mIsHighlight;
        }
        updateRegistration(4, itemMIsHighlight);


        if (itemMIsHighlight != null) {
          // read item.mIsHighlight.get()
          itemMIsHighlightGet = itemMIsHighlight.get();
        }


        // A null item or flag leaves the boolean false before it is converted.
        convertBooleanToVisibilityItemMIsHighlight = de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemMIsHighlightGet);
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (item != null) {
          // read item.mName
          itemMName = item.mName;
        }
        updateRegistration(5, itemMName);


        if (itemMName != null) {
          // read item.mName.get()
          itemMNameGet = itemMName.get();
        }
      }
    }
    if ((dirtyFlags & 0x40L) != 0) {

      this.calendarBtn.setOnClickListener(mCallback49);
      this.mboundView2.setOnClickListener(mCallback48);
      this.mboundView7.setOnClickListener(mCallback50);
    }
    if ((dirtyFlags & 0x42L) != 0) {

      this.calendarBtn.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(convertBooleanToVisibilityHasDate));
    }
    if ((dirtyFlags & 0x43L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemEventDatesText, itemMDateLabelGet);
    }
    if ((dirtyFlags & 0x4aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemEventLocationText, itemMVenueCityGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemEventTitleText, itemMNameGet);
    }
    if ((dirtyFlags & 0x46L) != 0) {

      // Passes the URL, which may be null, together with ico_empty_state_pictures as the drawable
      // argument and no priority.
      com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageWithUrlString(this.listItemPoiBackgroundImage, itemMImageUrlGet, R.drawable.ico_empty_state_pictures, (com.bumptech.glide.Priority) null);
    }
    if ((dirtyFlags & 0x52L) != 0) {

      this.mboundView7.setVisibility(convertBooleanToVisibilityItemMIsHighlight);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.welletix.ausflug.presenter.model.EventItem item = mItem;

    switch(sourceId) {
      // Source 3 comes from the image at index 7 and acts like source 2: it adds the item's event
      // with its date to the calendar, using the clicked view's context.
      case 3: {
        // A null view gives no context, so nothing is added.
        if (callbackArg_0 != null) {
          android.content.Context context = callbackArg_0.getContext();
          if (item != null) {
            com.welletix.ausflug.logic.CalendarHelper.addEventToCalendar(context, item, item.getDate());
          }
        }
        break;
      }
      // Source 1 comes from the card view; the item handles the click itself.
      case 1: {
        if (item != null) {
          item.onItemClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        if (callbackArg_0 != null) {
          android.content.Context context = callbackArg_0.getContext();
          if (item != null) {
            com.welletix.ausflug.logic.CalendarHelper.addEventToCalendar(context, item, item.getDate());
          }
        }
        break;
      }
    }
  }
}
