/*
 * Two Robolectric tests of custom views, each on a bare activity. The plain Application is
 * configured, so the manifest's application class is not used. One checks how
 * CompactTransportationTripIconsView measures drawables and gaps; the other checks that
 * DelayAutoCompleteTextView filters only once, after the delay, with a recording filter. icon
 * supplies drawables whose only feature is a fixed intrinsic size.
 */
package com.welletix.ausflug.ui.views;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.welletix.ausflug.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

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
        // The gap dimension is truncated to whole pixels by the int cast.
        int gap = (int) activity.getResources().getDimension(R.dimen.space_8);
        view.setTransportationTypeIcons(Arrays.asList(icon(24, 20), icon(24, 30), icon(24, 10)));

        // A height spec of 0 means UNSPECIFIED with size 0, so the height comes from the icons
        // alone.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), 0);
        // With three icons 24 wide and 2 gaps between them, the width is 72 + 2 * gap. The height
        // is the tallest icon, max(20, 30, 10) = 30.
        assertEquals(3 * 24 + 2 * gap, view.getMeasuredWidth());
        assertEquals(30, view.getMeasuredHeight());

        // AT_MOST 50 is less than 72 plus the gaps, so the width is clamped to 50.
        view.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST), 0);
        assertEquals(50, view.getMeasuredWidth());
    }

    /** Station search filters once, with the last text, 300 ms after typing stops. */
    @Test
    public void autoCompleteFiltersOnlyTheLastTextAfterTheDelay() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A thread-safe list, because the filter writes from its worker thread while the test
        // thread reads.
        List<String> filtered = new CopyOnWriteArrayList<>();
        // Given the app theme through a ContextThemeWrapper rather than the bare activity's theme.
        DelayAutoCompleteTextView view =
                new DelayAutoCompleteTextView(new ContextThemeWrapper(activity, R.style.AppTheme), null);
        // The adapter's filter records each constraint it is asked to filter. publishResults does
        // nothing, so no dropdown follows.
        view.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1) {
            @Override
            public Filter getFilter() {
                return new Filter() {
                    @Override protected FilterResults performFiltering(CharSequence constraint) {
                        filtered.add(constraint.toString());
                        return new FilterResults();
                    }
                    @Override protected void publishResults(CharSequence constraint, FilterResults results) { }
                };
            }
        });

        // Typing again after 200 ms restarts the delay from the second call.
        view.performFiltering("Ber", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        view.performFiltering("Berl", 0);
        // 299 ms after the second text, just short of the 300 ms delay, nothing has been filtered
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(0, filtered.size());
        // The 300th ms elapses, which hands "Berl" to the filter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // The filter itself runs on its own worker thread; it gets at most 20 s.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (filtered.isEmpty() && System.nanoTime() < deadline) {
            Thread.sleep(20);
        }
        // "Ber" was never filtered; only the last text reached the filter, and only once.
        assertEquals(Arrays.asList("Berl"), filtered);
    }

    /**
     * A ColorDrawable with its default color, whose intrinsic width and height are fixed to the
     * given values.
     */
    private static Drawable icon(int width, int height) {
        ColorDrawable drawable = new ColorDrawable() {
            @Override public int getIntrinsicWidth() { return width; }
            @Override public int getIntrinsicHeight() { return height; }
        };
        return drawable;
    }
}
