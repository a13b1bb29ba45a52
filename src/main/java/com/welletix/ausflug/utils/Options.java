package com.welletix.ausflug.utils;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.persistence.DateSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Store/read global key value pairs.
 */
public class Options {

    /**
     * Get the shared preferences.
     *
     * @return Shared preferences.
     */
    private static SharedPreferences getSharedPreferences() {
        // All setters use apply(): values are visible to later reads at once, but the disk write
        // happens in the background.
        return PreferenceManager.getDefaultSharedPreferences(DBRegioApp.getContext());
    }

    /**
     * Returns the boolean value for the given key.
     *
     * @param key the key
     * @param def default value
     * @return Value if found, given default otherwise.
     */
    public static Boolean getBoolean(String key, boolean def) {
        return getSharedPreferences().getBoolean(key, def);
    }

    /**
     * Store a boolean to Shared Preferences.
     *
     * @param key   Key to store.
     * @param value Boolean to store.
     */
    public static void setBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Returns the string value for the given key.
     *
     * @param key the key
     * @param def default value
     * @return Value if found, given default otherwise
     */
    public static String getString(String key, String def) {
        return getSharedPreferences().getString(key, def);
    }

    /**
     * Store a string to Shared Preferences.
     *
     * @param key   Key to store.
     * @param value String to store.
     */
    public static void setString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    /**
     * Returns the integer value for the given key.
     *
     * @param key the key
     * @param def default value
     * @return Integer or default.
     */
    public static Integer getInteger(String key, int def) {
        return getSharedPreferences().getInt(key, def);
    }

    /**
     * Store a integer to Shared Preferences.
     *
     * @param key   Key
     * @param value int to store.
     */
    public static void setInteger(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    /**
     * Returns the float value for the given key.
     *
     * @param key the key
     * @param def default value
     * @return Value if found, default otherwise.
     */
    public static double getFloat(String key, float def) {
        // The stored float is widened to double, so 0.1f reads back as 0.10000000149011612.
        return getSharedPreferences().getFloat(key, def);
    }

    /**
     * Store a float to Shared Preferences.
     *
     * @param key   Key to file.
     * @param value float to store.
     */
    public static void setFloat(String key, float value) {
        getSharedPreferences().edit().putFloat(key, value).apply();
    }

    /**
     * Returns the long value for the given key.
     *
     * @param key the key
     * @param def default value
     * @return Value if found, default otherwise.
     */
    public static long getLong(String key, long def) {
        return getSharedPreferences().getLong(key, def);
    }

    /**
     * Store a long to Shared Preferences.
     *
     * @param key   Key to write.
     * @param value Value to store.
     */
    public static void setLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    /**
     * Returns the String list for the given key.
     *
     * @param key The key.
     * @return The list. Might be empty.
     */
    public static List<String> getStringList(String key) {
        SharedPreferences pref = getSharedPreferences();
        List<String> value = new ArrayList<>();

        // Layout is key.size plus key.0 to key.(size-1); the bare key itself is never written. A
        // missing item comes back as a null element.
        int size = pref.getInt(key + ".size", 0);

        for (int index = 0; index < size; index++) {
            value.add(pref.getString(key + "." + index, null));
        }

        return value;
    }

    /**
     * Store a list of string values to Shared Preferences.
     *
     * @param key   Key to file.
     * @param value List of string to store.
     */
    public static void setStringList(String key, List<String> value) {
        // A null or empty list leaves the stored entries untouched; use clearStringList to empty
        // it. A shorter list leaves higher-index items behind, but they are not read because size
        // limits the loop.
        if (value == null || value.isEmpty()) {
            return;
        }

        Editor editor = getSharedPreferences().edit();
        editor.putInt(key + ".size", value.size());

        for (int index = 0; index < value.size(); index++) {
            editor.putString(key + "." + index, value.get(index));
        }

        editor.apply();
    }

    /**
     * Clear out the string list with the given key and all its items.
     *
     * @param key The key.
     */
    public static void clearStringList(String key) {
        SharedPreferences pref = getSharedPreferences();
        Editor editor = getSharedPreferences().edit();
        // Size is read before anything is removed so that every item key can be found.
        int size = pref.getInt(key + ".size", 0);

        for (int index = 0; index < size; index++) {
            editor.remove(key + "." + index);
        }

        editor.remove(key + ".size");
        editor.apply();
    }

    /**
     * Returns the previous serialized object to the given key and def value. Uses Gson for de-serialization.
     *
     * @param key   The key.
     * @param clazz The clazz to de-serialize to.
     * @param def   Default
     * @return Value if found, given default otherwise.
     */
    public static <T> T getSerializable(String key, Class<T> clazz, T def) {
        // def goes through JSON and back, so the caller gets a new copy, not def itself. With a
        // null def and a missing key, the result is null.
        String defStr = "";
        if (def != null) {
            defStr = new Gson().toJson(def);
        }
        String data = getSharedPreferences().getString(key, defStr);

        T value = null;
        // An empty stored string yields null, even when def is not null.
        if (data != null && data.length() > 0) {
            value = new Gson().fromJson(data, clazz);
        }

        return value;
    }

    /**
     * Stores the object to the given key. Uses Gson for serialization.
     *
     * @param key   The key.
     * @param value The value to being serialized to JSON.
     */
    public static <T> void setSerializable(String key, T value) {
        Editor editor = getSharedPreferences().edit();

        // Null is stored as an empty string. getSerializable then returns null instead of its
        // default, because the key exists.
        String dataStr = "";
        if (value != null) {
            dataStr = new Gson().toJson(value);
        }

        editor.putString(key, dataStr);
        editor.apply();
    }

    /**
     * Returns the list for the given key. An empty list is returned if nothing is stored for the key.
     *
     * @param key    The key.
     * @param typeOf The type to de-serialize to.
     * @return The list value.
     */
    public static <T> List<T> getList(String key, TypeToken<List<T>> typeOf) {
        String json = getSharedPreferences().getString(key, null);

        List<T> list = null;
        // A missing or empty entry gives a new empty list.
        if (json != null && json.length() > 0) {
            Gson gson = new Gson();
            Type t = typeOf.getType();
            list = gson.fromJson(json, t);
        } else {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * Store a list of values as JSON.
     *
     * @param key    The key to file.
     * @param typeOf The type to serialize as.
     * @param value  The list value to store.
     */
    public static <T> void setList(String key, TypeToken<List<T>> typeOf, List<T> value) {
        // Null leaves the previous value in place.
        if (value == null) {
            return;
        }

        Gson gson = new Gson();
        Type t = typeOf.getType();
        getSharedPreferences()
                .edit()
                .putString(key, gson.toJson(value, t))
                .apply();
    }

    /**
     * Returns the map for the given key. An empty map is returned if nothing is stored for the key.
     *
     * @param key    The key.
     * @param typeOf The type to de-serialize to.
     * @return The map value.
     */
    public static <K, V> Map<K, V> getMap(String key, TypeToken<Map<K, V>> typeOf) {
        Type t = typeOf.getType();
        // Same Gson setup as setMap, so DateTime values go through DateSerializer both ways.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateSerializer())
                .enableComplexMapKeySerialization()
                .setPrettyPrinting()
                .create();

        Map<K, V> list = null;
        String json = getSharedPreferences().getString(key, null);
        // Unlike getList, an empty stored string is passed to Gson and yields null, not an empty
        // map.
        if (json != null) {
            list = gson.fromJson(json, t);
        } else {
            list = new HashMap<>();
        }

        return list;
    }

    /**
     * Store a map of values as JSON.
     *
     * @param key    The key to file.
     * @param typeOf The type to serialize as.
     * @param value  The map value to store.
     */
    public static <K, V> void setMap(String key, TypeToken<Map<K, V>> typeOf, Map<K, V> value) {
        // Null leaves the previous value in place.
        if (value == null) {
            return;
        }

        Type t = typeOf.getType();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateSerializer())
                .enableComplexMapKeySerialization()
                .setPrettyPrinting()
                .create();

        getSharedPreferences()
                .edit()
                .putString(key, gson.toJson(value, t))
                .apply();
    }

    /**
     * Clear all the shared preferences.
     */
    public static void clear() {
        // Also removes every string list and serialized value.
        getSharedPreferences().edit().clear().apply();
    }

    /**
     * Clear shared preferences for given key
     *
     * @param key The key.
     */
    public static void clear(String key) {
        getSharedPreferences().edit().remove(key).apply();
    }

    /**
     * Check if the prefs has a given key
     *
     * @param key The key.
     * @return true if the pref contains the key
     */
    public static boolean hasKey(String key) {
        // For string lists, check key + ".size", because the bare key is never stored.
        return getSharedPreferences().contains(key);
    }
}
