/*
 * Realm-persisted tour category keyed by a unique string, with a display name and a numeric
 * timestamp; the string getters never return null.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * A tour category identified by its key, with a name and a timestamp.
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public class TourCategory extends RealmObject {

    // These constants repeat the private field names, so string-based Realm queries stay valid
    // only while they match the fields.
    public static final String KEY = "mKey";
    public static final String NAME = "mName";
    public static final String TIMESTAMP = "mTimestamp";

    @PrimaryKey
    @Index
    private String mKey;

    private String mName;

    private long mTimestamp;


    public TourCategory() {
    }

    // Returns an empty string for an unset key so callers need no null check.
    public String getKey() {
        return mKey != null ? mKey : "";
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getName() {
        return mName != null ? mName : "";
    }

    public void setName(String name) {
        mName = name;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }
}
