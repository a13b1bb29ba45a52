package com.welletix.ausflug.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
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
      "activity_settings", "button_show_track_segment", "dialog_custom", "dialog_data_update",
      "dialog_feedback", "dialog_raring", "dialog_share_tour", "fragment_favorites", "fragment_more",
      "item_image_button", "layout_opening_hours", "layout_route_description",
      "layout_route_types_section", "list_item_collapsible_header", "list_item_page_indicator",
      "snackbar_layout", "tab_image_item", "tourdetails_oboarding_layout", "view_activate_tour",
      "view_map_call_a_bike_window", "view_map_info_header", "view_map_info_window",
      "view_modality_list_item"};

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
}
