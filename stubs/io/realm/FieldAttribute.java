// Stand-in for io.realm.FieldAttribute (Realm Java 10): attributes of a field added in a migration.
package io.realm;

public enum FieldAttribute {
    REQUIRED
}
