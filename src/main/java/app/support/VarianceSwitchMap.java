/*
 * Maps Variance ordinals to case numbers: IN_VARIANCE to 1, INVARIANT to 2, others 0; a constant
 * missing at run time leaves its slot 0.
 */
package app.support;

import types.Variance;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$types$Variance;

    static {
        int[] is = new int[Variance.values().length];
        try {
            is[Variance.IN_VARIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Variance.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$Variance = is;
    }
}
