// Stand-in for de.appsfactory.mvplib (not served): binding adapters that select a ViewPager page by index or by
// the item of its MVPFragmentAdapter.
package de.appsfactory.mvplib.bindings;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.appsfactory.mvplib.view.MVPFragmentAdapter;

public final class ViewPagerBindings {

    private ViewPagerBindings() {
    }

    @BindingAdapter("selectedIndex")
    public static void setSelecteIndex(ViewPager pager, int index) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null && index >= 0 && index < adapter.getCount() && pager.getCurrentItem() != index) {
            pager.setCurrentItem(index);
        }
    }

    @BindingAdapter("selectedItem")
    public static void setSelectedItem(ViewPager pager, Object item) {
        if (pager.getAdapter() instanceof MVPFragmentAdapter) {
            MVPFragmentAdapter<?> adapter = (MVPFragmentAdapter<?>) pager.getAdapter();
            if (adapter.getItems() != null && item != null) {
                setSelecteIndex(pager, adapter.getItems().indexOf(item));
            }
        }
    }
}
