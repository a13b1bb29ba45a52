// Stand-in for de.appsfactory.mvplib (not served): an AppCompatActivity that owns a presenter. It creates it with
// createPresenter() in onCreate, hands it the activity as context, passes on start, resume, pause, stop and destroy,
// and keeps its own and the presenter's @MVPIncludeToState fields in the saved state across recreation.
package de.appsfactory.mvplib.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.appsfactory.mvplib.presenter.MVPPresenter;

public abstract class MVPActivity<T extends MVPPresenter> extends AppCompatActivity {

    protected T mPresenter;

    public abstract T createPresenter();

    public T getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle presenterState = PresenterState.restoreView(this, savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.performCreate(this, presenterState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PresenterState.save(this, mPresenter, outState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
