package com.welletix.ausflug.ui.adapter;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ObservableArrayList;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.ListItemPageIndicatorBinding;
import com.welletix.ausflug.databinding.ListItemPageIndicatorBindingImpl;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PageIndicatorItemsAdapterTest {

  @Test
  public void eachRowIsBoundToItsItemThroughTheItemVariable() {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    ObservableArrayList<ImageGalleryItem> images = new ObservableArrayList<>();
    images.add(new ImageGalleryItem("first", "https://localhost/1.jpg", null, "", 1));
    images.add(new ImageGalleryItem("second", "https://localhost/2.jpg", null, "", 2));
    PageIndicatorItemsAdapter adapter = new PageIndicatorItemsAdapter();
    adapter.setItems(images);

    View row = LayoutInflater.from(context).inflate(R.layout.list_item_page_indicator, null, false);
    ListItemPageIndicatorBinding binding = new ListItemPageIndicatorBindingImpl(null, row);
    adapter.onBindViewHolder(new MVPRecyclerAdapter.MVPViewHolder<>(binding), 1);

    assertSame(images.get(1), binding.getItem());
  }
}
