package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

/**
 * Directions, which is a simple String, enclosed by a RealmObject
 */
public class Directions extends RealmObject {
    /**
     * Holds one string. The getter returns it unchanged, so it may be null.
     */
    private String mDirections;

    public Directions() {
    }

    public String getDirections() {
        return mDirections;
    }

    public void setDirections(String directions) {
        mDirections = directions;
    }

}
