// Stand-in for de.appsfactory.mvplib (not served): runs a task for a presenter on a background thread under a
// loader id. The presenter hands the outcome to the callbacks on the main thread, unless the loader was destroyed,
// the presenter was destroyed, or holds it while stopped (as loaders do).
package de.appsfactory.mvplib.async;

import android.util.Log;

import de.appsfactory.mvplib.presenter.MVPPresenter;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncOperationImpl<T> implements AsyncOperation<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "mvp-async");
        thread.setDaemon(true);
        return thread;
    });

    private final int mLoaderId;
    private final MVPPresenter mPresenter;
    private final Callable<T> mTask;
    private final List<IOnSuccess<T>> mOnSuccess = new CopyOnWriteArrayList<>();
    private final List<IOnError> mOnError = new CopyOnWriteArrayList<>();
    private final AtomicInteger mRunning = new AtomicInteger();

    public AsyncOperationImpl(int loaderId, MVPPresenter presenter, Callable<T> task) {
        mLoaderId = loaderId;
        mPresenter = presenter;
        mTask = task;
    }

    @Override
    public AsyncOperation<T> addOnSuccess(IOnSuccess<T> onSuccess) {
        mOnSuccess.add(onSuccess);
        return this;
    }

    @Override
    public AsyncOperation<T> addOnError(IOnError onError) {
        mOnError.add(onError);
        return this;
    }

    private T callTask() throws Exception {
        try {
            return mTask.call();
        } finally {
            mRunning.decrementAndGet();
        }
    }

    @Override
    public int getLoaderID() {
        return mLoaderId;
    }

    @Override
    public boolean isLoading() {
        return mRunning.get() > 0;
    }

    @Override
    public void execute() {
        final Object run = mPresenter.startLoader(mLoaderId);
        mRunning.incrementAndGet();
        EXECUTOR.execute(() -> {
            try {
                final T result = callTask();
                mPresenter.deliverLoaderResult(mLoaderId, run, () -> {
                    for (IOnSuccess<T> onSuccess : mOnSuccess) {
                        onSuccess.onSuccess(result);
                    }
                });
            } catch (Throwable error) {
                mPresenter.deliverLoaderResult(mLoaderId, run, () -> {
                    if (mOnError.isEmpty()) {
                        Log.e("AsyncOperation", "loader " + mLoaderId + " failed", error);
                    }
                    for (IOnError onError : mOnError) {
                        onError.onError(error);
                    }
                });
            }
        });
    }
}
