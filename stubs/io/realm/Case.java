// Stand-in for io.realm.Case (Realm Java 10): whether string conditions of a RealmQuery compare case-sensitively.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
