// Stand-in for de.appsfactory.mvplib (not served): a list item that sends the events of its MVPEvents interface
// (its type argument) to the live presenters implementing it.
package de.appsfactory.mvplib.presenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MVPEventRecyclerItem<E extends MVPEvents> extends MVPRecyclerItem {

    private transient MVPEventEmitter<E> mEmitter;

    public E getEvents() {
        if (mEmitter == null) {
            mEmitter = MVPEventEmitter.create(eventsClass());
        }
        return mEmitter.getEvents();
    }

    @SuppressWarnings("unchecked")
    private Class<E> eventsClass() {
        for (Class<?> c = getClass(); c != MVPEventRecyclerItem.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == MVPEventRecyclerItem.class
                    && ((ParameterizedType) superType).getActualTypeArguments()[0] instanceof Class) {
                return (Class<E>) ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
        }
        throw new IllegalStateException(getClass().getName() + " names no events interface");
    }
}
