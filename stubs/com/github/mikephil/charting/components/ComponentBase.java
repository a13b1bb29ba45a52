// Stand-in for MPAndroidChart's chart components (not served): legend, description and axes, each
// of which can be switched off.
package com.github.mikephil.charting.components;

public class ComponentBase {

    protected boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
