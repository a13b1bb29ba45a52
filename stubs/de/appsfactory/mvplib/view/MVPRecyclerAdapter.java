// Stand-in for de.appsfactory.mvplib (not served): a RecyclerView adapter over an ObservableList. Each row inflates
// the adapter's layout with data binding and gets its item set to the adapter's binding variable id; changes of the
// list reach the RecyclerView as item notifications.
package de.appsfactory.mvplib.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MVPRecyclerAdapter<T> extends RecyclerView.Adapter<MVPRecyclerAdapter.MVPViewHolder<?>> {

    public static class MVPViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public final B mBinding;

        public MVPViewHolder(B binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    private final int mVariableId;
    private final int mLayoutId;
    private ObservableList<T> mItems;
    private final ObservableList.OnListChangedCallback<ObservableList<T>> mListCallback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition,
                                             int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            };

    /**
     * @param variableId the binding variable each row's item is set to
     * @param layoutId   the layout of every row
     */
    public MVPRecyclerAdapter(int variableId, int layoutId) {
        mVariableId = variableId;
        mLayoutId = layoutId;
    }

    public ObservableList<T> getItems() {
        return mItems;
    }

    /** Takes a list of any subtype of the adapter's items, as the list of a presenter may be typed narrower. */
    @SuppressWarnings("unchecked")
    public void setItems(ObservableList<? extends T> items) {
        if (mItems != null) {
            mItems.removeOnListChangedCallback(mListCallback);
        }
        mItems = (ObservableList<T>) items;
        if (mItems != null) {
            mItems.addOnListChangedCallback(mListCallback);
        }
        notifyDataSetChanged();
    }

    /** The binding variable the item at this position is set to. */
    protected int getVariableId(int position) {
        return mVariableId;
    }

    @Override
    public int getItemViewType(int position) {
        return mLayoutId;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /** viewType is the row's layout id. */
    @NonNull
    @Override
    public MVPViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent,
                false);
        return new MVPViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MVPViewHolder<?> holder, int position) {
        holder.mBinding.setVariable(getVariableId(position), mItems.get(position));
        holder.mBinding.executePendingBindings();
    }
}
