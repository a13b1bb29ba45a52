// Stand-in for de.appsfactory.mvplib (not served): a ViewPager adapter with one fragment per item of an
// ObservableList; subclasses make the fragment of an item. Changes of the list reach the pager: the adapter
// follows the list that getItems() answers (also where a subclass keeps the list itself), from setItems on or
// at the latest from the pager's first update.
package de.appsfactory.mvplib.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class MVPFragmentAdapter<T> extends FragmentStatePagerAdapter {

    protected ObservableList<T> mItems;
    private final NotifyOnListChange<T> mListCallback = new NotifyOnListChange<>(this::notifyDataSetChanged);
    private ObservableList<T> mObserved;

    public MVPFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public ObservableList<T> getItems() {
        return mItems;
    }

    public void setItems(ObservableList<T> items) {
        mItems = items;
        observe(items);
        notifyDataSetChanged();
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        observe(getItems());
    }

    private void observe(ObservableList<T> items) {
        if (items == mObserved) {
            return;
        }
        if (mObserved != null) {
            mObserved.removeOnListChangedCallback(mListCallback);
        }
        mObserved = items;
        if (items != null) {
            items.addOnListChangedCallback(mListCallback);
        }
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
