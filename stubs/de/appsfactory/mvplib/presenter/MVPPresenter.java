// Stand-in for de.appsfactory.mvplib (not served): base of the presenters. It is a data-binding BaseObservable
// (notifyPropertyChanged / notifyChange reach the bound views), gets the context and lifecycle of its view
// (MVPActivity, MVPFragment, MVPDialogFragment), receives the MVPEvents it implements while alive, and runs
// loader-style background work (doInBackground / destroyLoader) whose results come back on the main thread.
package de.appsfactory.mvplib.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.BaseObservable;

import de.appsfactory.mvplib.async.AsyncOperation;
import de.appsfactory.mvplib.async.AsyncOperationImpl;
import de.appsfactory.mvplib.util.IncludedState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class MVPPresenter extends BaseObservable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final int NEW = 0;
    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;
    private static final int STOPPED = 4;
    private static final int DESTROYED = 5;

    private Context mContext;
    /** Lifecycle state as the view reports it; a presenter without a view stays NEW. */
    private int mState = NEW;
    /** Runs of each loader id whose result is still awaited. */
    private final Map<Integer, Set<Object>> mRunningLoaders = new HashMap<>();
    /** Results that arrived while the view was stopped; delivered after the next start. */
    private final List<HeldResult> mHeldResults = new ArrayList<>();

    private static final class HeldResult {
        final int loaderId;
        final Runnable callbacks;

        HeldResult(int loaderId, Runnable callbacks) {
            this.loaderId = loaderId;
            this.callbacks = callbacks;
        }
    }

    public MVPPresenter() {
        MVPEventEmitter.register(this);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Called by the view (or MVPInjector) that owns this presenter: takes the context, restores the state the
     * presenter saved before the view was recreated (null on a fresh start) and calls onPresenterCreated.
     */
    public final void performCreate(Context context, Bundle savedState) {
        mContext = context;
        if (savedState != null) {
            onRestoreInstance(savedState);
        }
        onPresenterCreated();
    }

    /** Called by the view once it has created the presenter and restored its saved state. */
    protected void onPresenterCreated() {
        mState = CREATED;
    }

    /** Saves the fields marked with @MVPIncludeToState; subclasses add their own keys. */
    public void onSaveInstanceState(Bundle bundle) {
        IncludedState.save(this, bundle);
    }

    /** Called when the view is created anew, with the bundle written in onSaveInstanceState. */
    public void onRestoreInstance(Bundle bundle) {
        IncludedState.restore(this, bundle);
    }

    /** Held results come after the start has completed, as a loader delivers them, not inside the view's start. */
    public void onStart() {
        mState = STARTED;
        if (!mHeldResults.isEmpty()) {
            MAIN.post(this::deliverHeldResults);
        }
    }

    /** Still held if the view stopped again meanwhile; dropped with their loader or the presenter. */
    private void deliverHeldResults() {
        if (mState == STOPPED || mState == DESTROYED) {
            return;
        }
        List<HeldResult> held = new ArrayList<>(mHeldResults);
        mHeldResults.clear();
        for (HeldResult result : held) {
            result.callbacks.run();
        }
    }

    public void onResume() {
        mState = RESUMED;
    }

    public void onPause() {
        mState = STARTED;
    }

    public void onStop() {
        mState = STOPPED;
    }

    /** Drops every running loader and leaves the events; the context is released. */
    public void onDestroy() {
        mState = DESTROYED;
        synchronized (mRunningLoaders) {
            mRunningLoaders.clear();
        }
        mHeldResults.clear();
        MVPEventEmitter.unregister(this);
        mContext = null;
    }

    /**
     * Returns an operation that runs the task off the main thread under the given loader id each time it is
     * executed.
     */
    public <T> AsyncOperation<T> doInBackground(int loaderId, Callable<T> task) {
        return new AsyncOperationImpl<>(loaderId, this, task);
    }

    /** Results of the runs of this loader that have not arrived yet, or are held, are dropped. */
    public void destroyLoader(int loaderId) {
        synchronized (mRunningLoaders) {
            mRunningLoaders.remove(loaderId);
        }
        for (Iterator<HeldResult> held = mHeldResults.iterator(); held.hasNext(); ) {
            if (held.next().loaderId == loaderId) {
                held.remove();
            }
        }
    }

    /** Records one run of a loader; the returned token identifies it in deliverLoaderResult. */
    public Object startLoader(int loaderId) {
        Object run = new Object();
        synchronized (mRunningLoaders) {
            Set<Object> runs = mRunningLoaders.get(loaderId);
            if (runs == null) {
                runs = new HashSet<>();
                mRunningLoaders.put(loaderId, runs);
            }
            runs.add(run);
        }
        return run;
    }

    /**
     * Called from the background thread when a run has its outcome: hands it to the main thread unless the
     * loader or the presenter was destroyed meanwhile; holds it while the view is stopped.
     */
    public void deliverLoaderResult(int loaderId, Object run, Runnable callbacks) {
        MAIN.post(() -> {
            synchronized (mRunningLoaders) {
                Set<Object> runs = mRunningLoaders.get(loaderId);
                if (runs == null || !runs.remove(run)) {
                    return;
                }
                if (runs.isEmpty()) {
                    mRunningLoaders.remove(loaderId);
                }
            }
            if (mState == DESTROYED) {
                return;
            }
            if (mState == STOPPED) {
                mHeldResults.add(new HeldResult(loaderId, callbacks));
            } else {
                callbacks.run();
            }
        });
    }
}
