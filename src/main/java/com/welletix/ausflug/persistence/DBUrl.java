package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

/**
 * A link of an event (see Event#getUrls), with the columns DBHelper creates for it in v2.
 */
public class DBUrl extends RealmObject {

    private String mTitle;
    private String mUrl;
    private boolean mIsTicketUrl;

    public DBUrl() {
    }
}
