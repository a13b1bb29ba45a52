// Stand-in for MapLibre's PropertyValue: a named layer property with a plain value or an expression.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class PropertyValue<T> {

    public final String name;
    public final T value;

    public PropertyValue(@NonNull String name, @Nullable T value) {
        this.name = name;
        this.value = value;
    }

    public boolean isExpression() {
        return value instanceof Expression;
    }

    public boolean isValue() {
        return value != null && !isExpression();
    }

    @Nullable
    public Expression getExpression() {
        return isExpression() ? (Expression) value : null;
    }

    @Nullable
    public T getValue() {
        return isValue() ? value : null;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
