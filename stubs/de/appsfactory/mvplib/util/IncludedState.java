// Part of the stand-in for de.appsfactory.mvplib (not served): writes the fields marked with @MVPIncludeToState of
// a presenter or an MVP view to a state bundle and reads them back when the view is created anew.
package de.appsfactory.mvplib.util;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class IncludedState {

    private static final String TAG = "MVPIncludeToState";

    private IncludedState() {
    }

    public static void save(Object target, Bundle bundle) {
        for (Field field : fields(target.getClass())) {
            String key = key(field);
            Object value;
            try {
                value = field.get(target);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Serializable && canSerialize(value)) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                Log.w(TAG, key + " holds a " + value.getClass().getName() + ", which a bundle cannot keep");
            }
        }
    }

    public static void restore(Object target, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (Field field : fields(target.getClass())) {
            String key = key(field);
            if (!bundle.containsKey(key)) {
                continue;
            }
            Object saved = bundle.get(key);
            try {
                Object current = field.get(target);
                if (saved != null && current != null && current != saved && copyInto(current, saved)) {
                    continue;
                }
                if (saved == null && field.getType().isPrimitive()) {
                    continue;
                }
                field.set(target, saved);
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                Log.w(TAG, "cannot restore " + key, e);
            }
        }
    }

    /** Marked fields of the class and its superclasses, up to the framework's own classes. */
    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(MVPIncludeToState.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    private static boolean isFramework(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.");
    }

    private static String key(Field field) {
        return field.getDeclaringClass().getName() + "#" + field.getName();
    }

    /** A list or map is kept only when its entries can be serialized as well. */
    private static boolean canSerialize(Object value) {
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                if (element != null && !(element instanceof Serializable)) {
                    return false;
                }
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if ((entry.getKey() != null && !(entry.getKey() instanceof Serializable))
                        || (entry.getValue() != null && !(entry.getValue() instanceof Serializable))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Observable holders, lists and maps the bindings already watch are filled in place instead of being
     * replaced, so the views keep seeing them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean copyInto(Object current, Object saved) throws ReflectiveOperationException {
        if (current instanceof Collection && saved instanceof Collection) {
            ((Collection) current).clear();
            ((Collection) current).addAll((Collection) saved);
            return true;
        }
        if (current instanceof Map && saved instanceof Map) {
            ((Map) current).clear();
            ((Map) current).putAll((Map) saved);
            return true;
        }
        if (current.getClass() == saved.getClass()
                && current instanceof androidx.databinding.BaseObservable) {
            Method get = null;
            Method set = null;
            for (Method method : current.getClass().getMethods()) {
                if (method.getName().equals("get") && method.getParameterTypes().length == 0) {
                    get = method;
                } else if (method.getName().equals("set") && method.getParameterTypes().length == 1) {
                    set = method;
                }
            }
            if (get != null && set != null) {
                set.invoke(current, get.invoke(saved));
                return true;
            }
        }
        return false;
    }
}
