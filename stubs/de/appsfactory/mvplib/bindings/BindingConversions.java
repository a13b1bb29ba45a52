// Stand-in for de.appsfactory.mvplib (not served): the conversion the generated bindings call for a boolean bound to
// android:visibility.
package de.appsfactory.mvplib.bindings;

import android.view.View;

import androidx.databinding.BindingConversion;

public final class BindingConversions {

    private BindingConversions() {
    }

    @BindingConversion
    public static int convertBooleanToVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
