/*
 * Location kinds whose getName builds a resource name from the constant, e.g. NONVBB gives
 * planning_search_category_nonvbb; POSITION returns an empty string instead.
 */
package com.welletix.ausflug.utils.enums;

import com.welletix.ausflug.app.DBRegioApp;

public enum LocationType {
    VBB,
    NONVBB,
    POI,
    POSITION;

    public String getName() {
        if (this.ordinal() != POSITION.ordinal()) {
            return DBRegioApp.getStringFromRes("planning_search_category_" + this.name().toLowerCase());
        } else {
            return "";
        }
    }
}
