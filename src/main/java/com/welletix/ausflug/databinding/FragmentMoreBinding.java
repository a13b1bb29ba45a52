/*
 * Holds references to the views of fragment_more, eleven text views and one linear layout, and the
 * static factories that create or attach the binding. Nothing here writes to the views: the layout
 * has no variable, so whoever holds the binding sets texts, visibility and click listeners through
 * these fields. The inflate overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component, and bind works on a view tree already inflated from that
 * layout.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

/**
 * Views of the more screen: its title, the build number and the buttons to settings, help, service,
 * imprint, data security, licenses, ticket tips, the train portal and the bike pages. It has no variable; MoreFragment wires the buttons.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView bikeBavariaButton;

  @NonNull
  public final TextView datasecButton;

  /**
   * A TextView like the buttons; nothing in the binding fills it, so its text is whatever the
   * holder sets.
   */
  @NonNull
  public final TextView devBuildNumber;

  /**
   * The only field that is a LinearLayout rather than a TextView; changing its visibility affects
   * all of its children at once.
   */
  @NonNull
  public final LinearLayout groupBikeMore;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final TextView imprintButton;

  @NonNull
  public final TextView licenseButton;

  @NonNull
  public final TextView serviceButton;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView tickettipsButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView trainPortalButton;

  /**
   * Arguments arrive in alphabetical order of the layout ids, matching the slot numbers 1 to 12
   * that the subclass maps them from.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bikeBavariaButton,
      TextView datasecButton,
      TextView devBuildNumber,
      LinearLayout groupBikeMore,
      TextView helpButton,
      TextView imprintButton,
      TextView licenseButton,
      TextView serviceButton,
      TextView settingsButton,
      TextView tickettipsButton,
      TextView toolbarTitle,
      TextView trainPortalButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeBavariaButton = bikeBavariaButton;
    this.datasecButton = datasecButton;
    this.devBuildNumber = devBuildNumber;
    this.groupBikeMore = groupBikeMore;
    this.helpButton = helpButton;
    this.imprintButton = imprintButton;
    this.licenseButton = licenseButton;
    this.serviceButton = serviceButton;
    this.settingsButton = settingsButton;
    this.tickettipsButton = tickettipsButton;
    this.toolbarTitle = toolbarTitle;
    this.trainPortalButton = trainPortalButton;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding is still
    // returned, not root.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root has no layout parameters from a container until it is added to
    // one.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_more.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
