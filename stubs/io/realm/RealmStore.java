// Stand-in for the storage engine under io.realm (Realm Java 10's native core): one store per Realm file
// holds the objects of each model class in memory and keeps them in the file as JSON
// ({"schemaVersion", "schema": {class: {"class", "primaryKey", "fields": {name: type}}}, "tables": {class:
// [rows]}}, a link written as the row number in its class's table). Write transactions lock the store; a
// commit writes the file, a cancel puts every object, list and table back as it was at the start.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.RealmObjectProxy;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();
    /** The store creating an object, for RealmObjectProxy.realm$injectObjectContext. */
    static final ThreadLocal<RealmStore> OBJECT_CONTEXT = new ThreadLocal<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final File file;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<String, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<String, Model> tableModels = new HashMap<>();
    /** Classes in the file without a model class in the app: kept as read and written back. */
    private final JsonObject otherSchema = new JsonObject();
    private final JsonObject otherTables = new JsonObject();
    long schemaVersion;
    private int openCount;
    private long stampModified;
    private long stampLength;
    private Snapshot snapshot;

    private RealmStore(File file) {
        this.file = file;
    }

    // model classes

    /** A model class: its persisted fields, primary key and managed subclass. */
    static final class Model {
        final Class<?> clazz;
        final String name;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;
        Constructor<?> managedConstructor;

        Model(Class<?> clazz) {
            this.clazz = clazz;
            this.name = clazz.getSimpleName();
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)
                            || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    byName.put(field.getName(), field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                }
            }
            Class<?> managed = clazz;
            try {
                managed = Class.forName("io.realm." + clazz.getName().replace('.', '_') + "RealmProxy", true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                // No managed subclass: the model class itself is stored.
            }
            try {
                managedConstructor = managed.getDeclaredConstructor();
                managedConstructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new RealmException(name + " needs a constructor without arguments.", e);
            }
        }
    }

    static Model model(Class<?> clazz) {
        while (RealmObjectProxy.class.isAssignableFrom(clazz)) {
            clazz = clazz.getSuperclass();
        }
        return MODELS.computeIfAbsent(clazz, Model::new);
    }

    static boolean isLink(Field field) {
        return RealmObject.class.isAssignableFrom(field.getType());
    }

    static boolean isList(Field field) {
        return RealmList.class.isAssignableFrom(field.getType());
    }

    static Class<?> elementClass(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return Object.class;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    // field paths of queries

    /** A dotted field path such as "mRegions.mId", checked against the model classes. */
    static final class Path {
        private final String fieldName;
        private List<Field> chain;

        Path(Class<?> clazz, String fieldName) {
            this.fieldName = fieldName;
            if (clazz != null) {
                chain = resolve(clazz);
            }
        }

        private List<Field> resolve(Class<?> clazz) {
            List<Field> fields = new ArrayList<>();
            Class<?> current = clazz;
            for (String segment : fieldName.split("\\.")) {
                if (current == null) {
                    throw new IllegalArgumentException(String.format("Invalid query: field '%s' in '%s' is not a link.", segment, fieldName));
                }
                Model model = model(current);
                Field field = model.byName.get(segment);
                if (field == null) {
                    throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", segment, model.name));
                }
                fields.add(field);
                if (isLink(field)) {
                    current = field.getType();
                } else if (RealmStore.isList(field) && RealmObject.class.isAssignableFrom(elementClass(field))) {
                    current = elementClass(field);
                } else {
                    current = null;
                }
            }
            return fields;
        }

        private List<Field> chain(Object object) {
            if (chain == null) {
                chain = resolve(object.getClass());
            }
            return chain;
        }

        /** Every value the path reaches from the object, following each item of a list. */
        List<Object> values(Object object) {
            List<Object> values = new ArrayList<>();
            collect(chain(object), object, 0, values);
            return values;
        }

        private void collect(List<Field> fields, Object object, int index, List<Object> values) {
            Object value = get(fields.get(index), object);
            if (index == fields.size() - 1) {
                if (value instanceof RealmList && !RealmObject.class.isAssignableFrom(elementClass(fields.get(index)))) {
                    values.addAll((List<?>) value);
                } else {
                    values.add(value);
                }
                return;
            }
            if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    if (item != null) {
                        collect(fields, item, index + 1, values);
                    }
                }
            } else if (value != null) {
                collect(fields, value, index + 1, values);
            }
        }

        /** The first value the path reaches, or null (the sort key). */
        Object first(Object object) {
            List<Object> values = values(object);
            return values.isEmpty() ? null : values.get(0);
        }
    }

    static Path path(Class<?> clazz, String fieldName) {
        return new Path(clazz, fieldName);
    }

    static RealmStore storeOf(List<?> list) {
        for (Object item : list) {
            if (item instanceof RealmObject && ((RealmObject) item).store != null) {
                return ((RealmObject) item).store;
            }
        }
        return null;
    }

    // opening and closing

    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            String path = configuration.getPath();
            RealmStore store = STORES.get(path);
            // Only the schema version is compared here, whereas Realm throws whenever any setting
            // of the two configurations differs.
            if (store != null && store.openCount > 0 && store.schemaVersion != configuration.getSchemaVersion()) {
                throw new IllegalArgumentException("Configurations cannot be different if used to open the same file: " + path);
            }
            if (store == null || store.openCount == 0 && !(store.isCurrent() && store.schemaVersion == configuration.getSchemaVersion())) {
                store = load(configuration);
                STORES.put(path, store);
            }
            store.openCount++;
            return store;
        }
    }

    void release() {
        synchronized (STORES) {
            openCount--;
        }
    }

    static boolean delete(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store != null && store.openCount > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remove all open Realms before deleting the Realm.");
            }
            STORES.remove(configuration.getPath());
            // Only this one file is removed; Realm also deletes the lock and management files it
            // keeps beside the Realm file.
            return new File(configuration.getPath()).delete();
        }
    }

    /** Whether the file is still the one this store last read or wrote. */
    private boolean isCurrent() {
        return file.exists() && file.lastModified() == stampModified && file.length() == stampLength;
    }

    private static RealmStore load(RealmConfiguration configuration) {
        RealmStore store = new RealmStore(new File(configuration.getPath()));
        long version = configuration.getSchemaVersion();
        if (!store.file.exists()) {
            store.schemaVersion = version;
            store.save();
            return store;
        }
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(store.file.toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new RealmException("Invalid format of Realm file " + configuration.getPath(), e);
        }
        long stored = root.get("schemaVersion").getAsLong();
        JsonObject schema = root.has("schema") ? root.getAsJsonObject("schema") : new JsonObject();
        JsonObject tables = root.has("tables") ? root.getAsJsonObject("tables") : new JsonObject();
        if (stored > version) {
            throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", version, stored));
        }
        boolean migrated = false;
        // Only the version numbers decide whether a migration runs here; Realm also demands one
        // when the model classes no longer match the file's schema at the same version.
        if (stored < version) {
            if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(configuration.getPath(),
                        String.format("Migration is required from schema version %d to %d.", stored, version));
            }
            configuration.getMigration().migrate(new DynamicRealm(new RealmSchema(schema, tables)), stored, version);
            migrated = true;
        }
        store.schemaVersion = version;
        store.fill(schema, tables);
        if (migrated) {
            store.save();
        } else {
            store.stamp();
        }
        return store;
    }

    /** Makes the objects of the file's tables, then sets their fields and links. */
    private void fill(JsonObject schema, JsonObject rows) {
        Map<String, Model> models = new LinkedHashMap<>();
        String modelPackage = null;
        for (String name : schema.keySet()) {
            JsonObject classSchema = schema.getAsJsonObject(name);
            if (classSchema.has("class")) {
                Class<?> clazz = classFor(classSchema.get("class").getAsString());
                if (clazz != null) {
                    models.put(name, model(clazz));
                    modelPackage = clazz.getPackage().getName();
                }
            }
        }
        for (String name : schema.keySet()) {
            if (!models.containsKey(name) && modelPackage != null) {
                Class<?> clazz = classFor(modelPackage + "." + name);
                if (clazz != null) {
                    models.put(name, model(clazz));
                }
            }
            if (!models.containsKey(name)) {
                otherSchema.add(name, schema.get(name));
                otherTables.add(name, rows.has(name) ? rows.get(name) : new JsonArray());
            }
        }
        for (Map.Entry<String, Model> entry : models.entrySet()) {
            List<RealmObject> table = table(entry.getValue());
            JsonArray tableRows = rows.has(entry.getKey()) ? rows.getAsJsonArray(entry.getKey()) : new JsonArray();
            for (int i = 0; i < tableRows.size(); i++) {
                table.add(instantiate(entry.getValue()));
            }
        }
        for (Map.Entry<String, Model> entry : models.entrySet()) {
            Model model = entry.getValue();
            JsonObject fieldTypes = schema.getAsJsonObject(entry.getKey()).has("fields")
                    ? schema.getAsJsonObject(entry.getKey()).getAsJsonObject("fields") : new JsonObject();
            JsonArray tableRows = rows.has(entry.getKey()) ? rows.getAsJsonArray(entry.getKey()) : new JsonArray();
            List<RealmObject> table = tables.get(model.name);
            for (int i = 0; i < tableRows.size(); i++) {
                JsonObject row = tableRows.get(i).getAsJsonObject();
                RealmObject object = table.get(i);
                for (Field field : model.fields) {
                    if (!row.has(field.getName())) {
                        continue;
                    }
                    JsonElement element = row.get(field.getName());
                    String type = fieldTypes.has(field.getName()) ? fieldTypes.get(field.getName()).getAsString() : typeName(field);
                    String target = type.contains(":") ? type.substring(type.indexOf(':') + 1) : null;
                    if (isLink(field)) {
                        set(field, object, element.isJsonNull() ? null : tables.get(target).get(element.getAsInt()));
                    } else if (isList(field)) {
                        RealmList<Object> list = new RealmList<>();
                        for (JsonElement item : element.isJsonNull() ? new JsonArray() : element.getAsJsonArray()) {
                            if (RealmObject.class.isAssignableFrom(elementClass(field))) {
                                list.add(tables.get(target).get(item.getAsInt()));
                            } else {
                                list.add(GSON.fromJson(item, elementClass(field)));
                            }
                        }
                        set(field, object, list);
                    } else if (!element.isJsonNull()) {
                        set(field, object, field.getType() == Date.class ? new Date(element.getAsLong())
                                : GSON.fromJson(element, field.getGenericType()));
                    } else if (!field.getType().isPrimitive()) {
                        set(field, object, null);
                    }
                }
            }
        }
    }

    private static Class<?> classFor(String name) {
        try {
            Class<?> clazz = Class.forName(name, true, RealmStore.class.getClassLoader());
            return RealmObject.class.isAssignableFrom(clazz) ? clazz : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // objects

    private List<RealmObject> table(Model model) {
        tableModels.put(model.name, model);
        return tables.computeIfAbsent(model.name, name -> new ArrayList<>());
    }

    /** A new managed object of the model class, with empty lists. */
    private RealmObject instantiate(Model model) {
        RealmObject object;
        OBJECT_CONTEXT.set(this);
        try {
            object = (RealmObject) model.managedConstructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + model.name, e);
        } finally {
            OBJECT_CONTEXT.remove();
        }
        object.store = this;
        for (Field field : model.fields) {
            if (isList(field) && get(field, object) == null) {
                set(field, object, new RealmList<>());
            }
        }
        return object;
    }

    synchronized <E> List<E> all(Class<E> clazz) {
        List<RealmObject> table = tables.get(model(clazz).name);
        List<E> copy = new ArrayList<>();
        if (table != null) {
            for (RealmObject object : table) {
                copy.add(clazz.cast(object));
            }
        }
        return copy;
    }

    private RealmObject findByPrimaryKey(Model model, Object key) {
        for (RealmObject object : table(model)) {
            Object value = get(model.primaryKey, object);
            if (value == null ? key == null : key != null && (value instanceof Number && key instanceof Number
                    ? ((Number) value).longValue() == ((Number) key).longValue() : value.equals(key))) {
                return object;
            }
        }
        return null;
    }

    private static Object convertKey(Object key, Class<?> type) {
        if (!(key instanceof Number)) {
            return key;
        }
        Number number = (Number) key;
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == short.class || type == Short.class) {
            return number.shortValue();
        }
        return key;
    }

    synchronized <E> E create(Class<E> clazz, Object primaryKey, boolean withPrimaryKey) {
        Model model = model(clazz);
        if (model.primaryKey != null && !withPrimaryKey) {
            throw new RealmException(String.format("'%s' has a primary key, use 'createObject(Class<E>, Object)' instead.", model.name));
        }
        if (model.primaryKey == null && withPrimaryKey) {
            throw new RealmException(String.format("'%s' has no primary key defined.", model.name));
        }
        if (withPrimaryKey && findByPrimaryKey(model, primaryKey) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKey + " .");
        }
        RealmObject object = instantiate(model);
        if (withPrimaryKey) {
            set(model.primaryKey, object, convertKey(primaryKey, model.primaryKey.getType()));
        }
        table(model).add(object);
        return clazz.cast(object);
    }

    /** Copies an object and everything it links to into this store; update replaces objects with the same primary key. */
    synchronized RealmObject copyIn(RealmObject source, boolean update, Map<Object, Object> copies) {
        if (source.store == this && !source.deleted) {
            return source;
        }
        if (copies.containsKey(source)) {
            return (RealmObject) copies.get(source);
        }
        Model model = model(source.getClass());
        RealmObject target = null;
        if (model.primaryKey != null) {
            RealmObject existing = findByPrimaryKey(model, get(model.primaryKey, source));
            if (existing != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(model.primaryKey, source) + " .");
            }
            target = existing;
        }
        if (target == null) {
            target = instantiate(model);
            table(model).add(target);
        }
        copies.put(source, target);
        for (Field field : model.fields) {
            Object value = get(field, source);
            if (value instanceof RealmObject) {
                value = copyIn((RealmObject) value, update, copies);
            } else if (value instanceof RealmList || isList(field)) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object item : (List<?>) value) {
                        list.add(item instanceof RealmObject ? copyIn((RealmObject) item, update, copies) : item);
                    }
                }
                value = list;
            }
            set(field, target, value);
        }
        return target;
    }

    /** An unmanaged deep copy of a managed object. */
    static Object copyOut(Object source, Map<Object, Object> copies) {
        if (copies.containsKey(source)) {
            return copies.get(source);
        }
        Model model = model(source.getClass());
        Object target;
        try {
            Constructor<?> constructor = model.clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            target = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not copy " + model.name, e);
        }
        copies.put(source, target);
        for (Field field : model.fields) {
            Object value = get(field, source);
            if (value instanceof RealmObject) {
                value = copyOut(value, copies);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) value) {
                    list.add(item instanceof RealmObject ? copyOut(item, copies) : item);
                }
                value = list;
            }
            set(field, target, value);
        }
        return target;
    }

    /**
     * Objects are only removed from their tables and marked deleted; links and list entries that
     * point at them stay until commit drops them, whereas Realm clears such links and list entries
     * at once.
     */
    synchronized void delete(Collection<RealmObject> objects) {
        Set<RealmObject> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
        doomed.addAll(objects);
        for (List<RealmObject> table : tables.values()) {
            table.removeIf(doomed::contains);
        }
        for (RealmObject object : doomed) {
            object.deleted = true;
        }
    }

    // transactions

    private static final class Snapshot {
        final Map<String, List<RealmObject>> tables = new HashMap<>();
        final Map<RealmObject, Object[]> values = new IdentityHashMap<>();
        final Map<List<Object>, List<Object>> lists = new IdentityHashMap<>();
    }

    void begin() {
        // A second begin on the same thread re-enters the lock and replaces the snapshot, whereas
        // Realm throws IllegalStateException when a write transaction is already open.
        writeLock.lock();
        synchronized (this) {
            snapshot = new Snapshot();
            for (Map.Entry<String, List<RealmObject>> entry : tables.entrySet()) {
                snapshot.tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmObject object : entry.getValue()) {
                    List<Field> fields = model(object.getClass()).fields;
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = get(fields.get(i), object);
                        if (values[i] instanceof RealmList) {
                            @SuppressWarnings("unchecked")
                            List<Object> list = (List<Object>) values[i];
                            snapshot.lists.put(list, new ArrayList<>(list));
                        }
                    }
                    snapshot.values.put(object, values);
                }
            }
        }
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void commit() {
        try {
            synchronized (this) {
                adopt();
                save();
                snapshot = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    void cancel() {
        try {
            synchronized (this) {
                for (List<RealmObject> table : tables.values()) {
                    for (RealmObject object : table) {
                        if (!snapshot.values.containsKey(object)) {
                            object.deleted = true;
                        }
                    }
                }
                tables.clear();
                tables.putAll(snapshot.tables);
                for (Map.Entry<RealmObject, Object[]> entry : snapshot.values.entrySet()) {
                    List<Field> fields = model(entry.getKey().getClass()).fields;
                    for (int i = 0; i < fields.size(); i++) {
                        set(fields.get(i), entry.getKey(), entry.getValue()[i]);
                    }
                    entry.getKey().deleted = false;
                }
                for (Map.Entry<List<Object>, List<Object>> entry : snapshot.lists.entrySet()) {
                    entry.getKey().clear();
                    entry.getKey().addAll(entry.getValue());
                }
                snapshot = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * As a managed object's setters would: links to deleted objects are dropped, objects set as links
     * that the store does not hold yet are stored, and list fields are never null.
     */
    private void adopt() {
        Deque<RealmObject> work = new ArrayDeque<>();
        for (List<RealmObject> table : tables.values()) {
            work.addAll(table);
        }
        Map<Object, Object> copies = new IdentityHashMap<>();
        while (!work.isEmpty()) {
            RealmObject object = work.pop();
            for (Field field : model(object.getClass()).fields) {
                Object value = get(field, object);
                if (value instanceof RealmObject) {
                    set(field, object, adopt((RealmObject) value, work, copies));
                } else if (isList(field)) {
                    if (value == null) {
                        set(field, object, new RealmList<>());
                        continue;
                    }
                    @SuppressWarnings("unchecked")
                    List<Object> list = (List<Object>) value;
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i) instanceof RealmObject) {
                            RealmObject item = adopt((RealmObject) list.get(i), work, copies);
                            if (item == null) {
                                list.remove(i);
                            } else {
                                list.set(i, item);
                            }
                        }
                    }
                }
            }
        }
    }

    private RealmObject adopt(RealmObject value, Deque<RealmObject> work, Map<Object, Object> copies) {
        if (value.deleted) {
            return null;
        }
        if (value.store == null) {
            value.store = this;
            table(model(value.getClass())).add(value);
            work.add(value);
            return value;
        }
        return value.store == this ? value : copyIn(value, false, copies);
    }

    // the file

    private void stamp() {
        stampModified = file.lastModified();
        stampLength = file.length();
    }

    synchronized void save() {
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            File temporary = new File(file.getPath() + ".writing");
            writeTo(temporary);
            Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            stamp();
        } catch (IOException e) {
            throw new RealmException("Could not write " + file, e);
        }
    }

    synchronized void writeTo(File destination) throws IOException {
        Map<RealmObject, Integer> rowNumbers = new IdentityHashMap<>();
        for (List<RealmObject> table : tables.values()) {
            for (int i = 0; i < table.size(); i++) {
                rowNumbers.put(table.get(i), i);
            }
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", schemaVersion);
        JsonObject schema = new JsonObject();
        JsonObject rows = new JsonObject();
        for (Map.Entry<String, List<RealmObject>> entry : tables.entrySet()) {
            Model model = tableModels.get(entry.getKey());
            JsonObject classSchema = new JsonObject();
            classSchema.addProperty("class", model.clazz.getName());
            if (model.primaryKey != null) {
                classSchema.addProperty("primaryKey", model.primaryKey.getName());
            }
            JsonObject fieldTypes = new JsonObject();
            for (Field field : model.fields) {
                fieldTypes.addProperty(field.getName(), typeName(field));
            }
            classSchema.add("fields", fieldTypes);
            schema.add(entry.getKey(), classSchema);
            JsonArray tableRows = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                JsonObject row = new JsonObject();
                for (Field field : model.fields) {
                    row.add(field.getName(), toJson(get(field, object), rowNumbers));
                }
                tableRows.add(row);
            }
            rows.add(entry.getKey(), tableRows);
        }
        for (String name : otherSchema.keySet()) {
            schema.add(name, otherSchema.get(name));
            rows.add(name, otherTables.get(name));
        }
        root.add("schema", schema);
        root.add("tables", rows);
        try (Writer writer = Files.newBufferedWriter(destination.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        }
    }

    private static JsonElement toJson(Object value, Map<RealmObject, Integer> rowNumbers) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof RealmObject) {
            Integer row = rowNumbers.get(value);
            return row == null ? JsonNull.INSTANCE : GSON.toJsonTree(row);
        }
        if (value instanceof RealmList) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) {
                JsonElement element = toJson(item, rowNumbers);
                if (!element.isJsonNull() || !(item instanceof RealmObject)) {
                    array.add(element);
                }
            }
            return array;
        }
        if (value instanceof Date) {
            return GSON.toJsonTree(((Date) value).getTime());
        }
        return GSON.toJsonTree(value);
    }

    /** The schema type of a field: "long", "Long", "String", "object:DBLocation", "list:POI", "list:String". */
    static String typeName(Field field) {
        if (isLink(field)) {
            return "object:" + model(field.getType()).name;
        }
        if (isList(field)) {
            return "list:" + typeName(elementClass(field));
        }
        return typeName(field.getType());
    }

    static String typeName(Class<?> type) {
        if (RealmObject.class.isAssignableFrom(type)) {
            return model(type).name;
        }
        return type.isPrimitive() ? type.getName() : type.getSimpleName();
    }
}
