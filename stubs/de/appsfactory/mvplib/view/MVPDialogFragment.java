// Stand-in for de.appsfactory.mvplib (not served): a DialogFragment that owns a presenter. It creates it with
// createPresenter() in onCreate, hands it the hosting activity as context, passes on start, resume, pause, stop and
// destroy, and keeps its own and the presenter's @MVPIncludeToState fields in the saved state across recreation.
package de.appsfactory.mvplib.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import de.appsfactory.mvplib.presenter.MVPPresenter;

public abstract class MVPDialogFragment<T extends MVPPresenter> extends DialogFragment {

    protected T mPresenter;

    public abstract T createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle presenterState = PresenterState.restoreView(this, savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.performCreate(getActivity(), presenterState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        PresenterState.save(this, mPresenter, outState);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
