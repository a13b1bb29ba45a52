/*
 * Realm row that stores one category key string as its primary key, so each key exists once and
 * events share it through their mCategories list.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventCategoryKey extends RealmObject {
    public static final String CATEGORY = "mEventCategoryKey";

    @PrimaryKey
    private String mEventCategoryKey;

    public String getEventCategoryKey() {
        return mEventCategoryKey;
    }

    public void setEventCategoryKey(String eventCategoryKey) {
        mEventCategoryKey = eventCategoryKey;
    }

    @Override
    public String toString() {
        // Returns the raw key, which is null if it was never set.
        return getEventCategoryKey();
    }
}
