/*
 * Realm model holding an id, an index, a name and an image id, each exposed through a plain getter
 * and setter; extending RealmObject lets Realm persist these fields.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

public class RelatedTour extends RealmObject {

    private long mId;
    private long mIndex;
    private String mName;
    private long mImageId;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public long getIndex() {
        return mIndex;
    }

    public void setIndex(long index) {
        mIndex = index;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getImageId() {
        return mImageId;
    }

    public void setImageId(long imageId) {
        mImageId = imageId;
    }

}
