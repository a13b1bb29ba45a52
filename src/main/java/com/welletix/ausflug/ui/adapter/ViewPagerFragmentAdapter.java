/*
 * Supplies view pager pages from ViewPagerItem entries; each page's fragment comes from the item
 * itself, and its tab title may carry an icon. setPrimaryItem remembers the current page and has a
 * WrapContentHeightViewPager measure the newly shown fragment's view. invalidate removes the
 * fragment stored at a position in mFragments, and getItemPosition then answers POSITION_NONE for
 * any fragment no longer stored. The pager asks getItemPosition when its data set changes, so the
 * page is rebuilt only after such a notification.
 */
package com.welletix.ausflug.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.welletix.ausflug.presenter.model.ViewPagerItem;
import com.welletix.ausflug.ui.views.WrapContentHeightViewPager;

import timber.log.Timber;

public class ViewPagerFragmentAdapter extends CustomMVPFragmentAdapter<ViewPagerItem> {

    /**
     * -1 until a page with a created view becomes primary.
     */
    private int mCurrentPosition = -1;
    private int mInvalidePosition = -1;

    /**
     * @param fm Fragment Manager
     */
    public ViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
        Timber.d("ViewPagerFragmentAdapter initialized");
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // Measuring happens only when the primary position changes, so repeated calls for the same
        // page do not remeasure it.
        final boolean newItemOrEmpty = position != mCurrentPosition;
        if (newItemOrEmpty) {
            Fragment fragment = (Fragment) object;
            // If the fragment has no view yet, mCurrentPosition is left unchanged, so the next
            // call for that position tries again.
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                if (container instanceof WrapContentHeightViewPager) {
                    ((WrapContentHeightViewPager) container).measureCurrentView(fragment.getView());
                }
            }
        }
    }

    public void invalidate(final int position) {
        mInvalidePosition = position;
        mFragments.remove(position);
    }

    @Override
    public Fragment getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemPosition(Object object) {
        int indexOf = mFragments.indexOfValue((Fragment) object);
        // A fragment not found in mFragments, for example after invalidate, is reported as
        // POSITION_NONE so the pager destroys and recreates its page.
        if (indexOf < 0) {
            return PagerAdapter.POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(ViewPagerItem viewPagerItem, int position) {
        Timber.d("ViewPager Adapter: position = " + position);
        return viewPagerItem.getInstance();
    }

    // set TabIcon if exists:
    @Override
    public CharSequence getPageTitle(int position) {
        ViewPagerItem item = getItems().get(position);

        if (item.getDrawable() != null) {
            // Replace the first blank space with the image icon; the title follows it
            SpannableStringBuilder sb = new SpannableStringBuilder("  " + item.getTitle());
            Drawable drawable = item.getDrawable();
            // ImageSpan draws the drawable within its bounds, so they are set to the intrinsic
            // size; the span covers only index 0, and the second space separates the icon from the
            // title.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            sb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;

        } else {
            // Title
            return item.getTitle();
        }

    }
}
