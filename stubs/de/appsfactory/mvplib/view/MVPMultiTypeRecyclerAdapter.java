// Stand-in for de.appsfactory.mvplib (not served): an MVPRecyclerAdapter whose items pick their own row layout
// (getLayoutId) and binding variable (getItemId).
package de.appsfactory.mvplib.view;

import de.appsfactory.mvplib.presenter.MVPRecyclerItem;

public class MVPMultiTypeRecyclerAdapter<T extends MVPRecyclerItem> extends MVPRecyclerAdapter<T> {

    public MVPMultiTypeRecyclerAdapter() {
        super(0, 0);
    }

    @Override
    protected int getVariableId(int position) {
        return getItems().get(position).getItemId();
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getLayoutId();
    }
}
