package layout;

import android.content.Context;

import app.bridge.AppHelpers;

import resources.ResourceUtils;

/**
 * Values resolved from theme attributes of the given Android Context.
 */
public final class LayoutConfig {

    /**
     * Math.round of 5.1000000000000005 gives 5, so the radius is always 5.
     */
    public static final int cornerRadius = (int) Math.round(5.1000000000000005);

    public final boolean compactMode;
    public final int iconSize;
    public final int padding;
    public final int margin;
    /** Device screen density factor. */
    public final float density;

    /**
     * Constructs a configuration object using values extracted from the given context.
     *
     * @param context The Android Context used to resolve attributes
     */
    public LayoutConfig(Context context) {
        this.compactMode = AppHelpers.resolveThemeBoolean(context, 2130903484, false);
        this.iconSize = ResourceUtils.readInt(context, 2130903483, 0);
        this.padding = ResourceUtils.readInt(context, 2130903482, 0);
        this.margin = ResourceUtils.readInt(context, 2130903346, 0);
        // Read once here, so an instance built before a display change keeps the old factor.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
