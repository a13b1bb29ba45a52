// Stand-in for io.realm.RealmObjectSchema (Realm Java 10): one class of a Realm file during a migration.
// Adding a field gives every stored row the field's default (0, false, "" when required, else null or an
// empty list); making a field required turns its nulls into that default.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class RealmObjectSchema {
    private final RealmSchema realmSchema;
    private final String className;

    RealmObjectSchema(RealmSchema realmSchema, String className) {
        this.realmSchema = realmSchema;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    private JsonObject classSchema() {
        return realmSchema.schema.getAsJsonObject(className);
    }

    private JsonObject fields() {
        return classSchema().getAsJsonObject("fields");
    }

    private JsonArray rows() {
        return realmSchema.tables.getAsJsonArray(className);
    }

    private void requireField(String fieldName) {
        if (!fields().has(fieldName)) {
            throw new IllegalArgumentException(String.format("Field name doesn't exist on object '%s': %s", className, fieldName));
        }
    }

    private RealmObjectSchema addColumn(String fieldName, String type, JsonElement initialValue) {
        if (fields().has(fieldName)) {
            throw new IllegalArgumentException(String.format("Field already exists in '%s': %s", className, fieldName));
        }
        fields().addProperty(fieldName, type);
        for (JsonElement row : rows()) {
            row.getAsJsonObject().add(fieldName, initialValue.deepCopy());
        }
        return this;
    }

    private static JsonElement defaultOf(String type) {
        switch (type) {
            case "boolean":
                return new JsonPrimitive(false);
            case "long":
            case "int":
            case "short":
            case "byte":
            case "double":
            case "float":
                return new JsonPrimitive(0);
            default:
                return JsonNull.INSTANCE;
        }
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        String type = RealmStore.typeName(fieldType);
        addColumn(fieldName, type, defaultOf(type));
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.REQUIRED) {
                setRequired(fieldName, true);
            }
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return addColumn(fieldName, "object:" + objectSchema.getClassName(), JsonNull.INSTANCE);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addColumn(fieldName, "list:" + objectSchema.getClassName(), new JsonArray());
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return addColumn(fieldName, "list:" + RealmStore.typeName(primitiveType), new JsonArray());
    }

    /** Required boxed numbers become their primitive type; stored nulls become the type's default. */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        // Realm throws IllegalStateException when the field is already required (or already
        // nullable), and IllegalArgumentException for object or list fields. This stub throws in
        // none of these cases: it leaves such a field's type as it is and, when required is true,
        // still fills stored nulls with the default.
        requireField(fieldName);
        String type = fields().get(fieldName).getAsString();
        String[][] boxes = {{"Long", "long"}, {"Integer", "int"}, {"Short", "short"}, {"Byte", "byte"},
                {"Double", "double"}, {"Float", "float"}, {"Boolean", "boolean"}};
        for (String[] box : boxes) {
            if (type.equals(box[required ? 0 : 1])) {
                type = box[required ? 1 : 0];
                fields().addProperty(fieldName, type);
            }
        }
        if (required) {
            JsonElement value = type.equals("String") ? new JsonPrimitive("") : defaultOf(type);
            for (JsonElement row : rows()) {
                JsonObject object = row.getAsJsonObject();
                if (!object.has(fieldName) || object.get(fieldName).isJsonNull()) {
                    object.add(fieldName, value.deepCopy());
                }
            }
        }
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return setRequired(fieldName, !nullable);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        requireField(fieldName);
        if (classSchema().has("primaryKey")) {
            throw new IllegalStateException(className + " already has a primary key.");
        }
        classSchema().addProperty("primaryKey", fieldName);
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        requireField(fieldName);
        if (!classSchema().has("indexed")) {
            classSchema().add("indexed", new JsonArray());
        }
        JsonArray indexed = classSchema().getAsJsonArray("indexed");
        if (indexed.contains(new JsonPrimitive(fieldName))) {
            throw new IllegalStateException(fieldName + " already has an index.");
        }
        indexed.add(fieldName);
        return this;
    }
}
