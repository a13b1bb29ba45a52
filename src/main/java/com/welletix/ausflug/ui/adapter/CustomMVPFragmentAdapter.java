package com.welletix.ausflug.ui.adapter;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.appsfactory.mvplib.view.MVPFragmentAdapter;

/**
 * Implementation of the MVPFragmentAdapter that caches the created Fragments per position.
 */
public abstract class CustomMVPFragmentAdapter<TItem> extends MVPFragmentAdapter<TItem>
{
    protected ObservableList<TItem> mItems;

    /**
     * Keyed by position only, so a cached Fragment stays bound to its position even if setItems
     * later supplies a different list.
     */
    protected final SparseArrayCompat<Fragment> mFragments = new SparseArrayCompat<>();

    public CustomMVPFragmentAdapter(FragmentManager fm)
    {
        super(fm);
    }

    /**
     * Sets the data that is to be displayed inside the ViewPager.
     *
     * @param items The data that is to be displayed inside the ViewPager. Not NULL.
     */
    @Override
    public void setItems(final ObservableList<TItem> items)
    {
        // mItems starts as null, so getCount and getItem need a successful setItems call first.
        if(items == null)
        {
            throw new IllegalArgumentException(this.getClass().getName() + ": items must not be null.");
        }
        mItems = items;
    }

    @Override
    public ObservableList<TItem> getItems()
    {
        return mItems;
    }

    /**
     * Returns the Fragment that should be displayed for the given position.
     *
     * @param position The screen position of the returned Fragment.
     * @return The Fragment that displays on the given position.
     */
    @Override
    public Fragment getItem(final int position)
    {
        Fragment fragment = mFragments.get(position);
        if(fragment == null)
        {
            // The subclass creates each position's Fragment here at most once, and later calls
            // reuse the cached one.
            fragment = getItem(mItems.get(position), position);
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Returns the number of Fragments that belong to this FragmentPagerAdapter.
     *
     * @return The number of fragments that belong to this FragmentPagerAdapter.
     */
    @Override
    public int getCount()
    {
        return mItems.size();
    }
}
