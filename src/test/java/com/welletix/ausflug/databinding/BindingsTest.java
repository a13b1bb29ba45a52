package com.welletix.ausflug.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.WebViewActivityPresenter;
import com.welletix.ausflug.presenter.model.PageableItem;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingsTest {

  /** The single-root layouts whose binding classes are in the build. */
  private static final String[] LAYOUTS = {
      "activity_settings", "activity_web_view", "dialog_custom",
      "dialog_data_update", "dialog_feedback", "dialog_raring", "dialog_share_tour",
      "fragment_favorites", "fragment_gallery", "fragment_more", "item_image_button",
      "layout_error_and_loading", "layout_opening_hours", "layout_route_description", "layout_route_types_section",
      "layout_train_occupancy_section", "list_item_collapsible_header",
      "list_item_expert_tipp_even", "list_item_expert_tipp_uneven", "list_item_nearby_tour",
      "list_item_page_indicator", "list_item_ticket_tip", "list_item_ticket_tip_bike_hint",
      "list_item_ticket_tip_content", "list_item_ticket_tip_intro", "list_item_train_occupancy",
      "snackbar_layout", "tab_image_item", "tourdetails_oboarding_layout", "view_activate_tour",
      "view_error_and_loading", "view_map_call_a_bike_window", "view_map_info_header",
      "view_map_info_window", "view_modality_list_item",
      "view_tour_detail_connection_row"};

  private final Context context = new ContextThemeWrapper(
      RuntimeEnvironment.getApplication(), R.style.AppTheme);

  private ViewDataBinding bind(String layout) throws Exception {
    int layoutId = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
    View root = LayoutInflater.from(context).inflate(layoutId, null, false);
    StringBuilder name = new StringBuilder();
    for (String part : layout.split("_")) {
      name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    Class<?> impl = Class.forName("com.welletix.ausflug.databinding." + name + "BindingImpl");
    return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class)
        .newInstance(null, root);
  }

  @Test
  public void everyLayoutInflatesAndItsBindingFindsItsViews() throws Exception {
    for (String layout : LAYOUTS) {
      ViewDataBinding binding = bind(layout);
      assertNotNull(layout, binding.getRoot());
      for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
        if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
          assertNotNull(layout + "." + field.getName(), field.get(binding));
        }
      }
    }
  }

  @Test
  public void pageIndicatorShowsTheChangedHighlight() throws Exception {
    ListItemPageIndicatorBinding binding = (ListItemPageIndicatorBinding) bind("list_item_page_indicator");
    PageableItem item = new PageableItem();
    binding.setItem(item);
    binding.executePendingBindings();
    android.widget.ImageView view = (android.widget.ImageView) binding.getRoot();
    assertEquals(R.drawable.ico_page_indicator_white, shadowOf(view.getDrawable()).getCreatedFromResId());

    item.mHighlighted.set(true);
    binding.executePendingBindings();
    assertEquals(R.drawable.ico_page_indicator_red, shadowOf(view.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void webViewButtonsFollowTheNavigationState() throws Exception {
    ActivityWebViewBinding binding = (ActivityWebViewBinding) bind("activity_web_view");
    LifecycleOwner owner = new LifecycleOwner() {
      final LifecycleRegistry registry = new LifecycleRegistry(this);

      @Override
      public Lifecycle getLifecycle() {
        return registry;
      }
    };
    ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
    WebViewActivityPresenter presenter = new WebViewActivityPresenter();
    binding.setLifecycleOwner(owner);
    binding.setPresenter(presenter);
    binding.executePendingBindings();
    assertEquals(View.GONE, binding.btnBack.getVisibility());

    presenter.setNavigationVisible(true);
    presenter.onEnableBackNavigation(true);
    shadowOf(Looper.getMainLooper()).idle();
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, binding.btnBack.getVisibility());
    assertEquals(View.VISIBLE, binding.btnForward.getVisibility());
    assertTrue(binding.btnBack.isEnabled());
    assertFalse(binding.btnForward.isEnabled());
  }
}
