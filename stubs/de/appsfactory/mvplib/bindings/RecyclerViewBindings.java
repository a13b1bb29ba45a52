// Stand-in for de.appsfactory.mvplib (not served): binding adapters that put a bound ObservableList into a
// RecyclerView: into the MVPRecyclerAdapter it has, else into a new MVPMultiTypeRecyclerAdapter (the items name
// their layouts) or into a new adapter of the named class.
package de.appsfactory.mvplib.bindings;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.appsfactory.mvplib.view.MVPMultiTypeRecyclerAdapter;
import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

public final class RecyclerViewBindings {

    private RecyclerViewBindings() {
    }

    @BindingAdapter("items")
    @SuppressWarnings("rawtypes")
    public static <T> void setItems(RecyclerView recyclerView, ObservableList<T> items) {
        if (!(recyclerView.getAdapter() instanceof MVPRecyclerAdapter)) {
            if (items == null) {
                return;
            }
            // Only lists of MVPRecyclerItems can go into a new multi-type adapter; other lists
            // need the MVPRecyclerAdapter the view already has.
            attach(recyclerView, new MVPMultiTypeRecyclerAdapter());
        }
        setAdapterItems(recyclerView, items);
    }

    @BindingAdapter({"items", "adapterClass"})
    public static void setItemsWithClass(RecyclerView recyclerView, ObservableList<?> items, String adapterClass) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || !adapter.getClass().getName().equals(adapterClass)) {
            if (items == null) {
                return;
            }
            try {
                attach(recyclerView, (RecyclerView.Adapter<?>) Class.forName(adapterClass).getDeclaredConstructor()
                        .newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create adapter " + adapterClass, e);
            }
        }
        setAdapterItems(recyclerView, items);
    }

    private static void attach(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void setAdapterItems(RecyclerView recyclerView, ObservableList<?> items) {
        MVPRecyclerAdapter adapter = (MVPRecyclerAdapter) recyclerView.getAdapter();
        if (adapter.getItems() != items) {
            adapter.setItems(items);
        }
    }
}
