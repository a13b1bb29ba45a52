// Stand-in for de.appsfactory.mvplib (not served): a background operation of a presenter. execute() runs the task
// off the main thread; its result or error reaches the callbacks on the main thread.
package de.appsfactory.mvplib.async;

import java.util.concurrent.Callable;

public interface AsyncOperation<T> {

    /** The work that runs off the main thread. */
    interface IDoInBackground<T> extends Callable<T> {
    }

    interface IOnSuccess<T> {
        void onSuccess(T result);
    }

    interface IOnError {
        void onError(Throwable error);
    }

    AsyncOperation<T> addOnSuccess(IOnSuccess<T> onSuccess);

    AsyncOperation<T> addOnError(IOnError onError);

    /** Runs the task once more each time it is called. */
    void execute();

    int getLoaderID();

    /** True from execute() until the task has finished. */
    boolean isLoading();
}
