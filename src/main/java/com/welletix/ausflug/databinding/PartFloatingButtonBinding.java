/*
 * Declares the binding for the part_floating_button layout. It exposes eleven of the layout's
 * views as public final fields and keeps an AToolbarButtonPresenter as the bindable variable. The
 * static inflate and bind methods pass R.layout.part_floating_button and the default binding
 * component to ViewDataBinding. Because the class is abstract, each instance they return is a
 * subclass that supplies the views through the constructor and implements setPresenter.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.AToolbarButtonPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PartFloatingButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coachMarkImageView;

  @NonNull
  public final TextView coachMarkerDesc;

  @NonNull
  public final TextView coachMarkerTitle;

  @NonNull
  public final View fakeGuideline;

  /**
   * There are two FloatingActionButton fields of the same type. The constructor's argument order
   * alone decides which view lands in which field.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FloatingActionButton floatingActionButton2;

  /**
   * The four Barrier fields are ConstraintLayout helpers, exposed like the other views in the
   * layout.
   */
  @NonNull
  public final Barrier horizontalFabBarrierBottom;

  @NonNull
  public final Barrier horizontalFabBarrierTop;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final Barrier verticalFabBarrierEnd;

  @NonNull
  public final Barrier verticalFabBarrierStart;

  /**
   * getPresenter reads this field, but this class never writes it itself. Its value depends on the
   * subclass's setPresenter.
   */
  @Bindable
  protected AToolbarButtonPresenter mPresenter;

  /**
   * Views are stored in the order given. Several share a type (two FloatingActionButtons, four
   * Barriers, three TextViews), so swapped arguments would still compile but bind the wrong views.
   */
  protected PartFloatingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coachMarkImageView, TextView coachMarkerDesc, TextView coachMarkerTitle,
      View fakeGuideline, FloatingActionButton floatingActionButton,
      FloatingActionButton floatingActionButton2, Barrier horizontalFabBarrierBottom,
      Barrier horizontalFabBarrierTop, TextView textView15, Barrier verticalFabBarrierEnd,
      Barrier verticalFabBarrierStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachMarkImageView = coachMarkImageView;
    this.coachMarkerDesc = coachMarkerDesc;
    this.coachMarkerTitle = coachMarkerTitle;
    this.fakeGuideline = fakeGuideline;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionButton2 = floatingActionButton2;
    this.horizontalFabBarrierBottom = horizontalFabBarrierBottom;
    this.horizontalFabBarrierTop = horizontalFabBarrierTop;
    this.textView15 = textView15;
    this.verticalFabBarrierEnd = verticalFabBarrierEnd;
    this.verticalFabBarrierStart = verticalFabBarrierStart;
  }

  /**
   * getPresenter returns mPresenter, which this class never assigns.
   */
  public abstract void setPresenter(@Nullable AToolbarButtonPresenter presenter);

  @Nullable
  public AToolbarButtonPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static PartFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<PartFloatingButtonBinding>inflateInternal(inflater, R.layout.part_floating_button, root, attachToRoot, component);
  }
  @NonNull
  public static PartFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied and the view stays
    // unattached.
    return ViewDataBinding.<PartFloatingButtonBinding>inflateInternal(inflater, R.layout.part_floating_button, null, false, component);
  }
  @NonNull
  public static PartFloatingButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartFloatingButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from part_floating_button instead of inflating a new one.
    return (PartFloatingButtonBinding) ViewDataBinding.bind(component, view, R.layout.part_floating_button);
  }
}
