/*
 * Declares the binding for the part_audio_guide layout. It exposes the layout's seek bar as a
 * field and keeps a PoiDetailInfoViewModel as the bindable presenter variable. The static inflate
 * and bind methods obtain instances through ViewDataBinding with the default binding component.
 * The concrete subclass implements setPresenter and updates the views.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel;

public abstract class PartAudioGuideBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar audioGuideSeekbar;

  @Bindable
  protected PoiDetailInfoViewModel mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. It goes straight to
   * ViewDataBinding.
   */
  protected PartAudioGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SeekBar audioGuideSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioGuideSeekbar = audioGuideSeekbar;
  }

  public abstract void setPresenter(@Nullable PoiDetailInfoViewModel presenter);

  @Nullable
  public PoiDetailInfoViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static PartAudioGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartAudioGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartAudioGuideBinding>inflateInternal(inflater, R.layout.part_audio_guide, root, attachToRoot, component);
  }
  @NonNull
  public static PartAudioGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartAudioGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<PartAudioGuideBinding>inflateInternal(inflater, R.layout.part_audio_guide, null, false, component);
  }
  @NonNull
  public static PartAudioGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PartAudioGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from part_audio_guide, without inflating it again.
    return (PartAudioGuideBinding) ViewDataBinding.bind(component, view, R.layout.part_audio_guide);
  }
}
