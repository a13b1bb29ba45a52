/*
 * Binds a TourDetailInfoViewModel to the weather forecast section. The root LinearLayout is shown
 * only while the weather LiveData holds a value; one text view shows its date string, a second the
 * min/max label, and an image view the weather icon. Clicks on the inner LinearLayout call
 * presenter.onClickOpenWeather(). Pending work is kept as bits in mDirtyFlags: 0x1 min/max label,
 * 0x2 icon, 0x4 weather, 0x8 presenter replaced, 0x10 invalidateAll. executeBindings clears the
 * flags under the lock and recomputes only the groups whose mask intersects them, re-registering
 * each LiveData as local field 0, 1 or 2.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel;

public class LayoutWeatherForecastSectionBindingImpl extends LayoutWeatherForecastSectionBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.ImageView mboundView4;

  private long mDirtyFlags = -1L;

  @Nullable
  private final android.view.View.OnClickListener mCallback19;

  public LayoutWeatherForecastSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutWeatherForecastSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observed local fields: 0 min/max label, 1 weather icon, 2 weather item.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Final and set once; executeBindings attaches it only on passes that carry bit 0x10.
    mCallback19 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the only bit that reattaches the click listener, and every mask in
        // executeBindings includes it, so this refreshes every view.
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
    // Only variable id 19 is accepted; any other id returns false.
    if (19 == variableId) {
      setPresenter((TourDetailInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable TourDetailInfoViewModel Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new presenter re-reads all three LiveData
      // and re-registers their observers. It does not reattach the click listener, which reads
      // mPresenter when clicked.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateLiveDataRegistration indices in executeBindings; each handler sets
    // its own bit only for field id 0 and returns true so the base class schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangePresenterMinMaxLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangePresenterWeatherIcon((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
      case 2 :
        return onChangePresenterMWeather((androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.WeatherDayItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenterMinMaxLabel(androidx.lifecycle.LiveData<java.lang.String> PresenterMinMaxLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterWeatherIcon(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> PresenterWeatherIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMWeather(androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.WeatherDayItem> PresenterMWeather, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so changes arriving during this pass set fresh bits and cause
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel presenter = mPresenter;
    java.lang.String presenterMinMaxLabelGetValue = null;
    int presenterMWeatherGetValueTourPeriodDateStrJavaLangStringMboundView0AndroidViewViewGONEMboundView0AndroidViewViewVISIBLE = 0;
    androidx.lifecycle.LiveData<java.lang.String> presenterMinMaxLabel = null;
    java.lang.String presenterMWeatherGetValueTourPeriodDateStr = null;
    android.graphics.drawable.Drawable presenterWeatherIconGetValue = null;
    com.welletix.ausflug.presenter.model.WeatherDayItem presenterMWeatherGetValue = null;
    androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.WeatherDayItem> presenterMWeather = null;
    boolean presenterMWeatherGetValueTourPeriodIsNullMboundView0AndroidViewViewGONEMboundView0AndroidViewViewVISIBLE = false;
    androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> presenterWeatherIcon = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 = 0x10 | 0x8 | 0x1: the label group runs on invalidateAll, a new presenter or a
        // label change; an icon change (0x2) alone skips it.
        if ((dirtyFlags & 0x19L) != 0) {

                if (presenter != null) {
                    // read presenter.MinMaxLabel
                    presenterMinMaxLabel = presenter.getMinMaxLabel();
                }
                // Passing null when there is no presenter drops the old observer; LiveData updates
                // reach onFieldChange only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, presenterMinMaxLabel);


                if (presenterMinMaxLabel != null) {
                    // read presenter.MinMaxLabel.getValue()
                    presenterMinMaxLabelGetValue = presenterMinMaxLabel.getValue();
                }
        }
        // 0x1a = 0x10 | 0x8 | 0x2, the icon group.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (presenter != null) {
                    // read presenter.WeatherIcon
                    presenterWeatherIcon = presenter.getWeatherIcon();
                }
                updateLiveDataRegistration(1, presenterWeatherIcon);


                if (presenterWeatherIcon != null) {
                    // read presenter.WeatherIcon.getValue()
                    presenterWeatherIconGetValue = presenterWeatherIcon.getValue();
                }
        }
        // 0x1c = 0x10 | 0x8 | 0x4, the weather group, which also decides the root visibility.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (presenter != null) {
                    // read presenter.MWeather
                    presenterMWeather = presenter.getMWeather();
                }
                updateLiveDataRegistration(2, presenterMWeather);


                if (presenterMWeather != null) {
                    // read presenter.MWeather.getValue()
                    presenterMWeatherGetValue = presenterMWeather.getValue();
                }


                // A null weather value leaves the date string null, so the date text is set to
                // null.
                if (presenterMWeatherGetValue != null) {
                    // read presenter.MWeather.getValue().dateStr
                    presenterMWeatherGetValueTourPeriodDateStr = presenterMWeatherGetValue.getDateStr();
                }


                // read presenter.MWeather.getValue() == null
                presenterMWeatherGetValueTourPeriodIsNullMboundView0AndroidViewViewGONEMboundView0AndroidViewViewVISIBLE = (presenterMWeatherGetValue) == (null);
            if((dirtyFlags & 0x1cL) != 0) {
                if(presenterMWeatherGetValueTourPeriodIsNullMboundView0AndroidViewViewGONEMboundView0AndroidViewViewVISIBLE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read presenter.MWeather.getValue() == null ? View.GONE : View.VISIBLE
                presenterMWeatherGetValueTourPeriodDateStrJavaLangStringMboundView0AndroidViewViewGONEMboundView0AndroidViewViewVISIBLE = ((presenterMWeatherGetValueTourPeriodIsNullMboundView0AndroidViewViewGONEMboundView0AndroidViewViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // Example: while the weather LiveData is empty, getValue() is null and the root becomes GONE;
    // once it holds an item, the root turns VISIBLE and shows that item's dateStr.
    if ((dirtyFlags & 0x1cL) != 0) {

        this.mboundView0.setVisibility(presenterMWeatherGetValueTourPeriodDateStrJavaLangStringMboundView0AndroidViewViewGONEMboundView0AndroidViewViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterMWeatherGetValueTourPeriodDateStr);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Attached only on passes with bit 0x10 (construction or invalidateAll); presenter changes
        // need no reattach because the callback reads mPresenter at click time.
        this.mboundView1.setOnClickListener(mCallback19);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterMinMaxLabelGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, presenterWeatherIconGetValue);
    }
  }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean PresenterJavaLangObjectNull = false;
        // presenter
        com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel presenter = mPresenter;
        // presenter != null
        PresenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter bound, a click does nothing.
        if (PresenterJavaLangObjectNull) {




            presenter.onClickOpenWeather();
        }
    }
}
