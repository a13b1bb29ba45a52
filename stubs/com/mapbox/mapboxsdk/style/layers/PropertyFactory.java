// Stand-in for MapLibre's PropertyFactory: builds the named layer properties; colors given as ints are
// kept as "rgba(r, g, b, a)" strings, as the style spec writes them.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.Locale;

public final class PropertyFactory {

    private PropertyFactory() {
    }

    /**
     * Alpha is written with Float's own formatting, so opaque gives 1.0 and an alpha of 0x80 gives
     * 0.5019608, whereas the library's version rounds to at most three decimals and gives 1 and
     * 0.502.
     */
    public static String colorToRgbaString(@ColorInt int color) {
        float alpha = ((color >> 24) & 0xFF) / 255f;
        return String.format(Locale.US, "rgba(%d, %d, %d, %s)", (color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, alpha);
    }

    public static PropertyValue<String> lineCap(String value) {
        return new PropertyValue<>("line-cap", value);
    }

    public static PropertyValue<Expression> lineCap(@NonNull Expression expression) {
        return new PropertyValue<>("line-cap", expression);
    }

    public static PropertyValue<String> lineJoin(String value) {
        return new PropertyValue<>("line-join", value);
    }

    public static PropertyValue<Expression> lineJoin(@NonNull Expression expression) {
        return new PropertyValue<>("line-join", expression);
    }

    public static PropertyValue<String> lineColor(@ColorInt int value) {
        return new PropertyValue<>("line-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> lineColor(String value) {
        return new PropertyValue<>("line-color", value);
    }

    public static PropertyValue<Expression> lineColor(@NonNull Expression expression) {
        return new PropertyValue<>("line-color", expression);
    }

    public static PropertyValue<Float> lineOpacity(Float value) {
        return new PropertyValue<>("line-opacity", value);
    }

    public static PropertyValue<Expression> lineOpacity(@NonNull Expression expression) {
        return new PropertyValue<>("line-opacity", expression);
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<Expression> lineWidth(@NonNull Expression expression) {
        return new PropertyValue<>("line-width", expression);
    }

    public static PropertyValue<Float> lineGapWidth(Float value) {
        return new PropertyValue<>("line-gap-width", value);
    }

    public static PropertyValue<Expression> lineGapWidth(@NonNull Expression expression) {
        return new PropertyValue<>("line-gap-width", expression);
    }

    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Expression> iconImage(@NonNull Expression expression) {
        return new PropertyValue<>("icon-image", expression);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<Expression> iconAllowOverlap(@NonNull Expression expression) {
        return new PropertyValue<>("icon-allow-overlap", expression);
    }

    public static PropertyValue<Float> iconOpacity(Float value) {
        return new PropertyValue<>("icon-opacity", value);
    }

    public static PropertyValue<Expression> iconOpacity(@NonNull Expression expression) {
        return new PropertyValue<>("icon-opacity", expression);
    }

    public static PropertyValue<Float> iconSize(Float value) {
        return new PropertyValue<>("icon-size", value);
    }

    public static PropertyValue<Expression> iconSize(@NonNull Expression expression) {
        return new PropertyValue<>("icon-size", expression);
    }

    public static PropertyValue<Float> iconRotate(Float value) {
        return new PropertyValue<>("icon-rotate", value);
    }

    public static PropertyValue<Expression> iconRotate(@NonNull Expression expression) {
        return new PropertyValue<>("icon-rotate", expression);
    }

    public static PropertyValue<String> iconRotationAlignment(String value) {
        return new PropertyValue<>("icon-rotation-alignment", value);
    }

    public static PropertyValue<Expression> iconRotationAlignment(@NonNull Expression expression) {
        return new PropertyValue<>("icon-rotation-alignment", expression);
    }

    public static PropertyValue<String> circleColor(@ColorInt int value) {
        return new PropertyValue<>("circle-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> circleColor(String value) {
        return new PropertyValue<>("circle-color", value);
    }

    public static PropertyValue<Expression> circleColor(@NonNull Expression expression) {
        return new PropertyValue<>("circle-color", expression);
    }

    public static PropertyValue<String> circleStrokeColor(@ColorInt int value) {
        return new PropertyValue<>("circle-stroke-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> circleStrokeColor(String value) {
        return new PropertyValue<>("circle-stroke-color", value);
    }

    public static PropertyValue<Expression> circleStrokeColor(@NonNull Expression expression) {
        return new PropertyValue<>("circle-stroke-color", expression);
    }

    public static PropertyValue<Float> circleRadius(Float value) {
        return new PropertyValue<>("circle-radius", value);
    }

    public static PropertyValue<Expression> circleRadius(@NonNull Expression expression) {
        return new PropertyValue<>("circle-radius", expression);
    }

    public static PropertyValue<Float> circleStrokeWidth(Float value) {
        return new PropertyValue<>("circle-stroke-width", value);
    }

    public static PropertyValue<Expression> circleStrokeWidth(@NonNull Expression expression) {
        return new PropertyValue<>("circle-stroke-width", expression);
    }

    public static PropertyValue<String> textField(String value) {
        return new PropertyValue<>("text-field", value);
    }

    public static PropertyValue<Expression> textField(@NonNull Expression expression) {
        return new PropertyValue<>("text-field", expression);
    }

    public static PropertyValue<Float> textSize(Float value) {
        return new PropertyValue<>("text-size", value);
    }

    public static PropertyValue<Expression> textSize(@NonNull Expression expression) {
        return new PropertyValue<>("text-size", expression);
    }

    public static PropertyValue<String> textColor(@ColorInt int value) {
        return new PropertyValue<>("text-color", colorToRgbaString(value));
    }

    public static PropertyValue<String> textColor(String value) {
        return new PropertyValue<>("text-color", value);
    }

    public static PropertyValue<Expression> textColor(@NonNull Expression expression) {
        return new PropertyValue<>("text-color", expression);
    }

    public static PropertyValue<String> visibility(String value) {
        return new PropertyValue<>("visibility", value);
    }

    public static PropertyValue<Expression> visibility(@NonNull Expression expression) {
        return new PropertyValue<>("visibility", expression);
    }
}
