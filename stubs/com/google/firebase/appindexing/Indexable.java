// Stand-in for Firebase App Indexing's com.google.firebase.appindexing.Indexable (not served): one
// piece of app content (name and url) offered to on-device search.
package com.google.firebase.appindexing;

public interface Indexable {
    String getName();

    String getUrl();
}
