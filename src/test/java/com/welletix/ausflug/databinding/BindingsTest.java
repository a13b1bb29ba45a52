package com.welletix.ausflug.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.welletix.ausflug.DataBinderMapperImpl;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.WebViewActivityPresenter;
import com.welletix.ausflug.presenter.model.PageableItem;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

  // Not in the mapper, so not inflated here: view_event_date_item is a <merge> layout, whose
  // multi-root overload of getDataBinder has no cases and returns null for every layout.

  private final Context context = new ContextThemeWrapper(
      RuntimeEnvironment.getApplication(), R.style.AppTheme);

  private ViewDataBinding bind(String layout) {
    int layoutId = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
    if (layout.equals("view_event_date_item")) {
      // a merge layout: its views go into their parent, as EventDateItemView inflates it
      return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, new android.widget.FrameLayout(context), true);
    }
    return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
  }

  @Test
  public void everyMappedLayoutInflatesAndItsBindingFindsItsViews() throws Exception {
    Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
    lookup.setAccessible(true);
    SparseIntArray layouts = (SparseIntArray) lookup.get(null);
    assertEquals(139, layouts.size());
    for (int i = 0; i < layouts.size(); i++) {
      String layout = context.getResources().getResourceEntryName(layouts.keyAt(i));
      ViewDataBinding binding = bind(layout);
      assertNotNull(layout, binding);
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
