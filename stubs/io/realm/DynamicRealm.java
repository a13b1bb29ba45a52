// Stand-in for io.realm.DynamicRealm (Realm Java 10): the untyped view of a Realm file that a migration
// gets, reaching its classes by name through getSchema().
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
