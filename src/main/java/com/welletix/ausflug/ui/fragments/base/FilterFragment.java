package com.welletix.ausflug.ui.fragments.base;

import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.view.MVPFragment;

/**
 * Base class for all fragments which are filterable.
 */
public abstract class FilterFragment<T extends MVPPresenter> extends MVPFragment<T> {

    /**
     * Gets called when the filter drawer starts to open.
     */
    public abstract void onFilterDrawerOpening();

    /**
     * Gets called when the filter drawer will close.
     */
    public abstract void onFilterDrawerClosing();
}
