// Stand-in for de.appsfactory.mvplib (not served): an observable list item that names its own row layout and the
// binding variable it is bound to (MVPMultiTypeRecyclerAdapter reads both).
package de.appsfactory.mvplib.presenter;

import androidx.databinding.BaseObservable;

public abstract class MVPRecyclerItem extends BaseObservable {

    /** The binding variable id the item is set to. */
    public abstract int getItemId();

    /** The layout of the item's row. */
    public abstract int getLayoutId();
}
