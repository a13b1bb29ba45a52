/*
 * Realm object for a Land with a unique numeric id and a name; getFilterLand maps the stored id to
 * its FilterLand constant.
 */
package com.welletix.ausflug.persistence;

import com.welletix.ausflug.utils.enums.FilterLand;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import timber.log.Timber;

public class DBLand extends RealmObject {

    /**
     * Field names for Realm queries; they must match the private fields below.
     */
    public static final String ID = "mId";
    public static final String NAME = "mName";

    @PrimaryKey
    private Long mId;
    private String mName;

    public DBLand() {
    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Compares mId with each FilterLand id in turn, returning null and logging the name when none
     * matches; mId must be set, since equals is called on it.
     */
    public FilterLand getFilterLand() {
        for (FilterLand land : FilterLand.values()) {
            if (mId.equals(land.getId())) {
                return land;
            }
        }
        Timber.d("Unknown Land " + mName);
        return null;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        this.mId = id;
    }
}
