package com.welletix.ausflug.utils.events;

/**
 * A generic interface for loader callbacks that hand back a resulting object.
 */
public interface LoaderCallback<T> {
    /**
     * Receives the resulting object once loading has finished.
     */
    void onFinished(T t);
}
