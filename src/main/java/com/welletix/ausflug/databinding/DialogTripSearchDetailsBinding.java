/*
 * Declares the typed binding for the dialog_trip_search_details layout. It holds the six views
 * passed to its constructor and a TourTripSearchDetailsDialogPresenter variable. Its static
 * inflate and bind methods create a binding for that layout or attach one to an existing view, and
 * a concrete subclass supplies setPresenter.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.dialog.TourTripSearchDetailsDialogPresenter;

public abstract class DialogTripSearchDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectBtn;

  @NonNull
  public final TextView ticketTipsBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Read back by getPresenter; it starts as null.
   */
  @Bindable
  protected TourTripSearchDetailsDialogPresenter mPresenter;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
   * binding can register.
   */
  protected DialogTripSearchDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeBtn, View divider, RecyclerView recyclerView, TextView selectBtn,
      TextView ticketTipsBtn, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.selectBtn = selectBtn;
    this.ticketTipsBtn = ticketTipsBtn;
    this.titleText = titleText;
  }

  public abstract void setPresenter(@Nullable TourTripSearchDetailsDialogPresenter presenter);

  @Nullable
  public TourTripSearchDetailsDialogPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogTripSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads all pass the default component from DataBindingUtil on to the
    // deprecated overloads that accept one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTripSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTripSearchDetailsBinding>inflateInternal(inflater, R.layout.dialog_trip_search_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTripSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTripSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root to
    // a container itself.
    return ViewDataBinding.<DialogTripSearchDetailsBinding>inflateInternal(inflater, R.layout.dialog_trip_search_details, null, false, component);
  }

  @NonNull
  public static DialogTripSearchDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTripSearchDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the cast assumes the view came from
    // dialog_trip_search_details.
    return (DialogTripSearchDetailsBinding)bind(component, view, R.layout.dialog_trip_search_details);
  }
}
