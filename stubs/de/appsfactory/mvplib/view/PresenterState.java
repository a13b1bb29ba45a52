// Part of the stand-in for de.appsfactory.mvplib (not served): what MVPActivity, MVPFragment and MVPDialogFragment
// share: keeping their own and their presenter's state in the saved-state bundle.
package de.appsfactory.mvplib.view;

import android.os.Bundle;

import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.IncludedState;

final class PresenterState {

    private static final String KEY_VIEW = "de.appsfactory.mvplib.view.state";
    private static final String KEY_PRESENTER = "de.appsfactory.mvplib.presenter.state";

    private PresenterState() {
    }

    /** Restores the view's marked fields; returns the presenter's saved bundle, or null on a fresh start. */
    static Bundle restoreView(Object view, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return null;
        }
        IncludedState.restore(view, savedInstanceState.getBundle(KEY_VIEW));
        return savedInstanceState.getBundle(KEY_PRESENTER);
    }

    static void save(Object view, MVPPresenter presenter, Bundle outState) {
        Bundle viewState = new Bundle();
        IncludedState.save(view, viewState);
        outState.putBundle(KEY_VIEW, viewState);
        if (presenter != null) {
            Bundle presenterState = new Bundle();
            presenter.onSaveInstanceState(presenterState);
            outState.putBundle(KEY_PRESENTER, presenterState);
        }
    }
}
