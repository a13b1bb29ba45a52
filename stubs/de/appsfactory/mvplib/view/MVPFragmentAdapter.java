// Stand-in for de.appsfactory.mvplib (not served): a ViewPager adapter with one fragment per item of an
// ObservableList; subclasses make the fragment of an item. Changes of the list reach the pager.
package de.appsfactory.mvplib.view;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class MVPFragmentAdapter<T> extends FragmentStatePagerAdapter {

    protected ObservableList<T> mItems;
    private final NotifyOnListChange<T> mListCallback = new NotifyOnListChange<>(this::notifyDataSetChanged);

    public MVPFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public ObservableList<T> getItems() {
        return mItems;
    }

    public void setItems(ObservableList<T> items) {
        if (mItems != null) {
            mItems.removeOnListChangedCallback(mListCallback);
        }
        mItems = items;
        if (items != null) {
            items.addOnListChangedCallback(mListCallback);
        }
        notifyDataSetChanged();
    }

    /** The fragment that shows the item at the position. */
    public abstract Fragment getItem(@NonNull T item, int position);

    @Override
    public Fragment getItem(int position) {
        return getItem(mItems.get(position), position);
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }
}
