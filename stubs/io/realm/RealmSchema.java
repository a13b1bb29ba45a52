// Stand-in for io.realm.RealmSchema (Realm Java 10): the classes of a Realm file during a migration;
// creating or removing a class changes the file's schema and its rows.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class RealmSchema {
    final JsonObject schema;
    final JsonObject tables;

    RealmSchema(JsonObject schema, JsonObject tables) {
        this.schema = schema;
        this.tables = tables;
    }

    /** The class's schema, or null when the file has no such class. */
    public RealmObjectSchema get(String className) {
        return schema.has(className) ? new RealmObjectSchema(this, className) : null;
    }

    public RealmObjectSchema create(String className) {
        if (schema.has(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        JsonObject classSchema = new JsonObject();
        classSchema.add("fields", new JsonObject());
        schema.add(className, classSchema);
        tables.add(className, new JsonArray());
        return new RealmObjectSchema(this, className);
    }

    public boolean contains(String className) {
        return schema.has(className);
    }

    /** Removes the class and its rows; a class that another class still links to cannot be removed. */
    public void remove(String className) {
        if (!schema.has(className)) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        for (String other : schema.keySet()) {
            if (other.equals(className)) {
                continue;
            }
            JsonObject fields = schema.getAsJsonObject(other).getAsJsonObject("fields");
            for (String field : fields.keySet()) {
                String type = fields.get(field).getAsString();
                if (type.equals("object:" + className) || type.equals("list:" + className)) {
                    throw new IllegalStateException(String.format("Class '%s' cannot be removed, '%s.%s' links to it.", className, other, field));
                }
            }
        }
        schema.remove(className);
        tables.remove(className);
    }
}
