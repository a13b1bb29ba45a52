// Stand-in for Firebase App Indexing's com.google.firebase.appindexing.builders.Indexables (not
// served): builds a simple Indexable from a name and a url.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class Indexables {

    private Indexables() {
    }

    public static Indexable newSimple(String name, String url) {
        if (name == null || url == null) {
            throw new IllegalArgumentException("name and url are required");
        }
        return new Indexable() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getUrl() {
                return url;
            }
        };
    }
}
