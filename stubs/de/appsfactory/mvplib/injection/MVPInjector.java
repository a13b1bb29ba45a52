// Stand-in for de.appsfactory.mvplib (not served): fills the presenter fields of an object. Each field whose type
// is a concrete MVPPresenter gets a new presenter (no-argument constructor) if it is empty, which is then given the
// context and created. Fields of superclasses count when the object's class carries @MVPInjectSuperClass.
package de.appsfactory.mvplib.injection;

import android.content.Context;

import de.appsfactory.mvplib.annotations.MVPInjectSuperClass;
import de.appsfactory.mvplib.presenter.MVPPresenter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class MVPInjector {

    private MVPInjector() {
    }

    public static void inject(Context context, Object target) {
        Context presenterContext = context != null ? context : MVPApplication.getInstance();
        boolean withSuperClasses = target.getClass().isAnnotationPresent(MVPInjectSuperClass.class);
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (Modifier.isStatic(field.getModifiers()) || !MVPPresenter.class.isAssignableFrom(type)
                        || Modifier.isAbstract(type.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(target) == null) {
                        MVPPresenter presenter = (MVPPresenter) type.getDeclaredConstructor().newInstance();
                        field.set(target, presenter);
                        presenter.performCreate(presenterContext, null);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot inject " + c.getName() + "." + field.getName(), e);
                }
            }
            if (!withSuperClasses) {
                break;
            }
        }
    }
}
