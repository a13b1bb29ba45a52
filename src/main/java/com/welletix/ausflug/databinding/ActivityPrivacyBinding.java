/*
 * Declares the typed handle for activity_privacy, exposing its link and "no" text views and its
 * "yes" button, along with a bindable PrivacyViewModel slot whose setter a subclass supplies.
 * Instances come from the static inflate and bind methods, which all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_privacy. When no
 * component is passed, they use DataBindingUtil's default component.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.activities.privacy.PrivacyViewModel;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonLink;

    @NonNull
    public final TextView buttonNo;

    @NonNull
    public final Button buttonYes;

    /**
     * Null until setPresenter runs; getPresenter returns it unchanged.
     */
    @Bindable
    protected PrivacyViewModel mPresenter;

    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView buttonLink, TextView buttonNo, Button buttonYes) {
      // _localFieldCount sizes the superclass's table of observed objects.
      super(_bindingComponent, _root, _localFieldCount);
      this.buttonLink = buttonLink;
      this.buttonNo = buttonNo;
      this.buttonYes = buttonYes;
   }

    public abstract void setPresenter(@Nullable PrivacyViewModel presenter);

    @Nullable
    public PrivacyViewModel getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated root to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false, so the caller attaches the returned root view itself.
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_privacy.
        return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
    }
}
