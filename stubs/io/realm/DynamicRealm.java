// Stand-in for io.realm.DynamicRealm (Realm Java 10): the untyped view of a Realm file that a migration
// gets, reaching its classes by name through getSchema().
package io.realm;

public class DynamicRealm {
    private final RealmConfiguration configuration;
    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration, RealmSchema schema) {
        this.configuration = configuration;
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }
}
