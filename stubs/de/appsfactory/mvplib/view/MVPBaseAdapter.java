// Stand-in for de.appsfactory.mvplib (not served): a ListView / AutoCompleteTextView adapter over an ObservableList.
// Each row inflates the adapter's layout with data binding and gets its item set to the adapter's binding variable
// id; changes of the list refresh the views.
package de.appsfactory.mvplib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

public abstract class MVPBaseAdapter<T> extends BaseAdapter {

    private final int mVariableId;
    private final int mLayoutId;
    private ObservableList<T> mItems;
    private final NotifyOnListChange<T> mListCallback = new NotifyOnListChange<>(this::notifyDataSetChanged);

    /**
     * @param variableId the binding variable each row's item is set to
     * @param layoutId   the layout of every row
     */
    public MVPBaseAdapter(int variableId, int layoutId) {
        mVariableId = variableId;
        mLayoutId = layoutId;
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

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        }
        binding.setVariable(mVariableId, getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
