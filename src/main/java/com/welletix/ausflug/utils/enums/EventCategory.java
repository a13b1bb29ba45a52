/*
 * Maps each event category to a lowercase lookup key, a string resource for its label and a
 * drawable for its filter icon, and resolves a category back from its key. The lookup compares
 * keys without regard to case and yields null when nothing matches.
 */
package com.welletix.ausflug.utils.enums;

import com.welletix.ausflug.R;

/**
 * Enum representation for event categories.
 */
public enum EventCategory {
    CULTURE("kultur", R.string.event_category_kultur, R.drawable.ico_filter_art_culture),
    MUSIC("musik", R.string.event_category_musik, R.drawable.ico_filter_music),
    NATURE("natur", R.string.event_category_natur, R.drawable.ico_filter_nature),
    FESTIVAL("feste_events", R.string.event_category_veranstaltungen, R.drawable.ico_filter_feste),
    GUIDE("besichtigung", R.string.event_category_besichtigung, R.drawable.ico_filter_guide),
    FAMILY("familie", R.string.event_category_familie, R.drawable.ico_filter_family),
    MARKET("markt", R.string.event_category_markt, R.drawable.ico_filter_market),
    WATER("wasser", R.string.event_category_wasser, R.drawable.ico_filter_water),
    PARKS_CASTLES("schloesser_parks", R.string.event_category_schloesser_parks, R.drawable.ico_filter_parks_castles),
    SPORT("sport", R.string.event_category_sport, R.drawable.ico_filter_sport),
    WELLNESS("wellness", R.string.event_category_wellness, R.drawable.ico_filter_wellness),
    EAT_DRINK("essen_trinken", R.string.event_category_essen_trinken, R.drawable.ico_filter_food);

    /**
     * Key matched by getPoiCategory; each constant has a different one, so a key resolves to at
     * most one category.
     */
    final String mKey;
    /**
     * Android resource ids rather than text or images.
     */
    final int mNameId;
    final int mDrawableId;

    EventCategory(final String key, final int nameId, final int drawableId) {
        this.mKey = key;
        this.mNameId = nameId;
        this.mDrawableId = drawableId;
    }

    public String getKey() {
        return this.mKey;
    }

    public int getNameId() {
        return this.mNameId;
    }

    public int getDrawableId() {
        return this.mDrawableId;
    }

    /**
     * Every one of the twelve constants is tested, in an order different from the declaration,
     * which makes no difference because the keys are distinct. For example "MUSIK" matches MUSIC
     * because equalsIgnoreCase ignores case, while a null key makes every comparison false and
     * returns null.
     */
    public static EventCategory getPoiCategory(String key) {
        if (CULTURE.getKey().equalsIgnoreCase(key)) {
            return CULTURE;
        }
        if (MUSIC.getKey().equalsIgnoreCase(key)) {
            return MUSIC;
        }
        if (NATURE.getKey().equalsIgnoreCase(key)) {
            return NATURE;
        }
        if (FESTIVAL.getKey().equalsIgnoreCase(key)) {
            return FESTIVAL;
        }
        if (GUIDE.getKey().equalsIgnoreCase(key)) {
            return GUIDE;
        }
        if (WATER.getKey().equalsIgnoreCase(key)) {
            return WATER;
        }
        if (EAT_DRINK.getKey().equalsIgnoreCase(key)) {
            return EAT_DRINK;
        }
        if (PARKS_CASTLES.getKey().equalsIgnoreCase(key)) {
            return PARKS_CASTLES;
        }
        if (WELLNESS.getKey().equalsIgnoreCase(key)) {
            return WELLNESS;
        }
        if (MARKET.getKey().equalsIgnoreCase(key)) {
            return MARKET;
        }
        if (FAMILY.getKey().equalsIgnoreCase(key)) {
            return FAMILY;
        }
        if (SPORT.getKey().equalsIgnoreCase(key)) {
            return SPORT;
        }
        // Callers must handle null for any key outside the table, such as "kino".
        return null;
    }

}
