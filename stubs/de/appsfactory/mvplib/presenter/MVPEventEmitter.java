// Stand-in for de.appsfactory.mvplib (not served): sends events of one MVPEvents interface. getEvents() returns a
// proxy of that interface; each call on it reaches every live receiver implementing the interface (presenters
// register themselves when built and leave when destroyed), on the main thread. It is observable, as bound items
// that emit events (tour list rows) are.
package de.appsfactory.mvplib.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.BaseObservable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MVPEventEmitter<E extends MVPEvents> extends BaseObservable {

    /** Weakly held, compared by identity. */
    private static final List<WeakReference<Object>> sReceivers = new ArrayList<>();
    private static Handler sMainHandler;

    private final Class<E> mEventsClass;
    private E mEvents;

    /**
     * The events interface is read from the type argument of the subclass, e.g.
     * {@code new MVPEventEmitter<ShowMapEvent>() {}}.
     */
    protected MVPEventEmitter() {
        mEventsClass = findEventsClass(getClass());
    }

    protected MVPEventEmitter(Class<E> eventsClass) {
        mEventsClass = eventsClass;
    }

    public static <E extends MVPEvents> MVPEventEmitter<E> create(Class<E> eventsClass) {
        return new MVPEventEmitter<E>(eventsClass) {
        };
    }

    @SuppressWarnings("unchecked")
    public synchronized E getEvents() {
        if (mEvents == null) {
            mEvents = (E) Proxy.newProxyInstance(mEventsClass.getClassLoader(), new Class<?>[]{mEventsClass},
                    new Dispatcher());
        }
        return mEvents;
    }

    /** Lets the receiver get the events of every interface it implements. */
    static void register(Object receiver) {
        synchronized (sReceivers) {
            sReceivers.removeIf(reference -> reference.get() == null);
            sReceivers.add(new WeakReference<>(receiver));
        }
    }

    static void unregister(Object receiver) {
        synchronized (sReceivers) {
            for (Iterator<WeakReference<Object>> it = sReceivers.iterator(); it.hasNext(); ) {
                Object registered = it.next().get();
                if (registered == null || registered == receiver) {
                    it.remove();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> Class<E> findEventsClass(Class<?> type) {
        for (Class<?> c = type; c != null && c != MVPEventEmitter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == MVPEventEmitter.class) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class) {
                    return (Class<E>) argument;
                }
            }
        }
        throw new IllegalStateException(type.getName() + " names no events interface for MVPEventEmitter");
    }

    private final class Dispatcher implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return mEventsClass.getName() + " events of " + MVPEventEmitter.this;
                }
            }
            List<Object> receivers;
            synchronized (sReceivers) {
                receivers = new ArrayList<>();
                for (WeakReference<Object> reference : sReceivers) {
                    Object receiver = reference.get();
                    if (mEventsClass.isInstance(receiver)) {
                        receivers.add(receiver);
                    }
                }
            }
            Runnable delivery = () -> {
                for (Object receiver : receivers) {
                    try {
                        method.invoke(receiver, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                delivery.run();
            } else {
                mainHandler().post(delivery);
            }
            // The events interfaces declare only void methods.
            return null;
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
