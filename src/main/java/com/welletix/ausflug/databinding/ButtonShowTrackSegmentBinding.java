/*
 * Declares the single TextView of the show-track-segment button and a bindable presenter typed as
 * the general MVPPresenter, so any map presenter can be passed in. The subclass implements
 * setPresenter. Each inflate and bind overload resolves to the library call with
 * button_show_track_segment's layout id, and a missing component is filled with DataBindingUtil's
 * default.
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

import com.welletix.ausflug.R;
import de.appsfactory.mvplib.presenter.MVPPresenter;

/**
 * Binding for button_show_track_segment, included in the tour maps. Its parents pass on their map
 * presenter, their lifecycle owner and rebinds.
 */
public abstract class ButtonShowTrackSegmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonShowTrackSegment;

  /**
   * Read back through getPresenter. Setting it does not rebind, because the subclass only stores
   * it.
   */
  @Bindable
  protected MVPPresenter mPresenter;

  protected ButtonShowTrackSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonShowTrackSegment) {
    // The subclass passes a local field count of 0, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShowTrackSegment = buttonShowTrackSegment;
  }

  public abstract void setPresenter(@Nullable MVPPresenter presenter);

  @Nullable
  public MVPPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ButtonShowTrackSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers with no component of their own get the default one here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonShowTrackSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ButtonShowTrackSegmentBinding>inflateInternal(inflater, R.layout.button_show_track_segment, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonShowTrackSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonShowTrackSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the button is inflated detached and the caller adds it to a
    // container.
    return ViewDataBinding.<ButtonShowTrackSegmentBinding>inflateInternal(inflater, R.layout.button_show_track_segment, null, false, component);
  }

  @NonNull
  public static ButtonShowTrackSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonShowTrackSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error unless view is the root of a button_show_track_segment layout.
    return (ButtonShowTrackSegmentBinding)bind(component, view, R.layout.button_show_track_segment);
  }
}
