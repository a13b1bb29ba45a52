/*
 * Text helpers for display strings. They turn HTML into styled text with a switch on API level,
 * join non-empty parts with a delimiter or with a localized "and" before the last part, and
 * capitalize the first character.
 */
package com.welletix.ausflug.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;

public class StringUtils {

    /**
     * Localized word that concatStringsWithAnd places before the last item; read once when the
     * class is loaded.
     */
    private static final String sAndString = DBRegioApp.getStringFromRes(R.string.tour_tags_and);

    @NonNull
    public static Spanned fromHtml(@NonNull String htmlString) {
        // Android N added the overload with flags; legacy mode keeps the older parsing behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlString);
        }
    }

    /**
     * Example: concatStrings(",", " a ", null, "", "b") gives "a, b"; null and empty items are
     * skipped and each kept item is trimmed.
     */
    @NonNull
    public static String concatStrings(String delimiter, @NonNull String... items) {
        String str = "";
        for (String item : items) {
            if (item != null && !item.isEmpty()) {
                str = str + (str.isEmpty() ? item.trim() : delimiter + " " + item.trim());
            }
        }
        return str.trim();
    }

    /**
     * Example: (",", "a", "b", "c") gives "a, b AND c", where AND is the resource string. The last
     * item is added only if something comes before it, so (",", null, "c") gives "", and a null
     * last item leaves "a, b".
     */
    @NonNull
    public static String concatStringsWithAnd(String delimiter, @NonNull String... items) {
        if (items.length > 0) {
            if (items.length == 1) {
                return items[0] == null ? "" : items[0].trim();
            }
            String str = "";
            for (int i = 0; i < items.length; i++) {
                String item = items[i];
                if (item != null && !item.isEmpty()) {
                    if (i < items.length - 1) {
                        str = str + (str.isEmpty() ? item.trim() : delimiter + " " + item.trim());
                    } else {
                        str = str + (!str.isEmpty() ? " " + sAndString + " " + item.trim() : "");
                    }
                }
            }
            return str.trim();
        }

        return "";
    }

    @Nullable
    public static String captitalizeFirstChar(@Nullable String str) {
        // Null stays null and empty stays empty; otherwise only the first character is
        // upper-cased, using the default locale.
        return str == null ? null : str.length() == 1
                ? str.toUpperCase()
                : str.length() > 1
                ? str.substring(0, 1).toUpperCase() + str.substring(1)
                : "";
    }
}
