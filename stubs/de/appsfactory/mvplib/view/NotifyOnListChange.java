// Part of the stand-in for de.appsfactory.mvplib (not served): a list callback that runs one refresh on any change
// of an ObservableList (MVPFragmentAdapter and MVPBaseAdapter use it for notifyDataSetChanged).
package de.appsfactory.mvplib.view;

import androidx.databinding.ObservableList;

final class NotifyOnListChange<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

    private final Runnable mRefresh;

    NotifyOnListChange(Runnable refresh) {
        mRefresh = refresh;
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        mRefresh.run();
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
        mRefresh.run();
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
        mRefresh.run();
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
        mRefresh.run();
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
        mRefresh.run();
    }
}
