package com.welletix.ausflug.ui.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.welletix.ausflug.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsTest {

    /** Icons plus gaps give the width, clamped to what the parent offers; the tallest icon the height. */
    @Test
    public void tripIconsMeasureIconsAndGapsWithinOfferedWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompactTransportationTripIconsView view = new CompactTransportationTripIconsView(activity);
        int gap = (int) activity.getResources().getDimension(R.dimen.space_8);
        view.setTransportationTypeIcons(Arrays.asList(icon(24, 20), icon(24, 30), icon(24, 10)));

        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), 0);
        assertEquals(3 * 24 + 2 * gap, view.getMeasuredWidth());
        assertEquals(30, view.getMeasuredHeight());

        view.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST), 0);
        assertEquals(50, view.getMeasuredWidth());
    }

    private static Drawable icon(int width, int height) {
        ColorDrawable drawable = new ColorDrawable() {
            @Override public int getIntrinsicWidth() { return width; }
            @Override public int getIntrinsicHeight() { return height; }
        };
        return drawable;
    }
}
