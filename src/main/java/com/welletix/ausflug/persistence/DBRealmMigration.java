/*
 * Upgrades the on-device Realm schema step by step from the stored version to the app's current
 * one. Each block tests the running oldVersion, applies only that step's changes and then
 * increments it, so a database at v2 runs every later block in order within one call. When a table
 * to change is missing, the block skips that change, usually logs an error, and still advances the
 * version. After the last step the method throws if oldVersion has not reached newVersion.
 */
package com.welletix.ausflug.persistence;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import timber.log.Timber;

public class DBRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // The dynamic schema works on class and field names as strings, so every name below must
        // match the typed RealmObject classes exactly.
        RealmSchema schema = realm.getSchema();
        // Only these exact values start a step. A stored version 0, or any other value below 10
        // that has no block, matches nothing and ends in the exception at the end.
        if (oldVersion == 1) {
            Timber.d("Starting migration from schema v1 to schema v2");

            // mIsTicketUrl is created as a boxed Boolean and then made non-nullable, which gives
            // the required column a primitive boolean field needs.
            schema.create("DBUrl")
                    .addField("mTitle", String.class)
                    .addField("mUrl", String.class)
                    .addField("mIsTicketUrl", Boolean.class)
                    .setNullable("mIsTicketUrl", false);

            schema.create("EventDate")
                    .addField("mFrom", Long.class)
                    .setNullable("mFrom", false)
                    .addField("mTo", Long.class)
                    .setNullable("mTo", false)
                    .addField("mPriceDescription", String.class);

            schema.create("EventCategoryKey")
                    .addField("mEventCategoryKey", String.class)
                    .addPrimaryKey("mEventCategoryKey");

            // Event links to DBLocation, ImageGalleryImage and DBRegion through schema.get, so
            // those tables must already exist in v1. DBUrl, EventCategoryKey and EventDate are
            // created above it for the same reason. The columns built here mirror the fields of
            // the Event class.
            schema.create("Event")
                    .addField("mId", Long.class)
                    .addPrimaryKey("mId")
                    .setNullable("mId", false)
                    .addField("mTitle", String.class)
                    .addField("mDescription", String.class)
                    .addField("mIsHighlight", Boolean.class)
                    .setNullable("mIsHighlight", false)
                    .addField("mAddedToFavorites", Long.class)
                    .setNullable("mAddedToFavorites", false)
                    .addField("mLatitude", Double.class)
                    .setNullable("mLatitude", false)
                    .addField("mLongitude", Double.class)
                    .setNullable("mLongitude", false)
                    .addRealmObjectField("mVenue", schema.get("DBLocation"))
                    .addRealmObjectField("mContact", schema.get("DBLocation"))
                    .addRealmListField("mUrls", schema.get("DBUrl"))
                    .addField("mImageId", Long.class)
                    .setNullable("mImageId", false)
                    .addRealmListField("mGallery", schema.get("ImageGalleryImage"))
                    .addRealmListField("mRegions", schema.get("DBRegion"))
                    .addRealmListField("mCategories", schema.get("EventCategoryKey"))
                    .addRealmListField("mEventDates", schema.get("EventDate"))
                    .addField("mSortDate", Long.class)
                    .setNullable("mSortDate", false);

            // Advancing the local copy lets the next if fall into the v2-to-v3 step in the same
            // call.
            oldVersion++;

            Timber.d("Finished migration from schema v1 to schema v2");
        }

        if (oldVersion == 2) {
            Timber.d("Starting migration from schema v2 to schema v3");

            RealmObjectSchema tourSchema = schema.get("Tour");
            if (tourSchema != null) {
                // Only adds a search index; the mDuration column must already exist.
                tourSchema.addIndex("mDuration");
            } else {
                Timber.e("Table Tour not found!");
            }

            schema.create("DBLand")
                    .addField("mId", Long.class)
                    .addPrimaryKey("mId")
                    .addField("mName", String.class);

            RealmObjectSchema regionSchema = schema.get("DBRegion");
            if (regionSchema != null) {
                // Unlike the Tour lookups, a missing DBRegion table is skipped without a log line.
                regionSchema.addRealmListField("mLand", schema.get("DBLand"));
            }

            oldVersion++;

            Timber.d("Finished migration from schema v2 to schema v3");
            Timber.d("Tour table exists: %s", schema.contains("Tour"));
        }

        if (oldVersion == 3) {
            Timber.d("Starting migration from schema v3 to schema v4");

            schema.create("Geo")
                    .addField("mLatitude", Double.class)
                    .setNullable("mLatitude", false)
                    .addField("mLongitude", Double.class)
                    .setNullable("mLongitude", false);

            // Reads Geo back from the schema so the Track and Tour links below can check it for
            // null before using it.
            RealmObjectSchema geoSchema = schema.get("Geo");

            if (geoSchema != null) {
                schema.create("Track")
                    .addRealmListField("mGeoList", geoSchema)
                    .addField("mModalityString", String.class);
            }

            RealmObjectSchema trackSchema = schema.get("Track");
            RealmObjectSchema tourSchema = schema.get("Tour");

            // mTrackList is added only when Tour, Track and Geo all exist; otherwise the step
            // still counts as done.
            if (tourSchema != null && trackSchema != null && geoSchema != null) {
                tourSchema.addRealmListField("mTrackList", trackSchema);
            }

            oldVersion++;

            Timber.d("Finished migration from schema v3 to schema v4");
            Timber.d("Geo table exists: %s", schema.contains("Geo"));
            Timber.d("Track table exists: %s", schema.contains("Track"));
        }

        if (oldVersion == 4) {
            Timber.d("Starting migration from schema v4 to schema v5");

            RealmObjectSchema tourSchema = schema.get("Tour");
            if (tourSchema != null) {
                tourSchema.addField("mExternalId", Long.class);
            } else {
                Timber.e("Table Tour not found!");
            }

            RealmObjectSchema poiSchema = schema.get("POI");
            if (poiSchema != null) {
                poiSchema.addField("mExternalId", Long.class);
            } else {
                Timber.e("Table POI not found!");
            }

            oldVersion++;

            Timber.d("Finished migration from schema v4 to schema v5");
        }

        if (oldVersion == 5) {
            Timber.d("Starting migration from schema v5 to schema v6");

            RealmObjectSchema tourSchema = schema.get("Tour");
            if (tourSchema != null) {
                // setRequired makes the newly added boxed Long columns non-nullable, so existing
                // Tour rows hold 0 instead of null.
                tourSchema.addField("mCreatedAt", Long.class)
                        .setRequired("mCreatedAt", true);

                tourSchema.addField("mLastOpened", Long.class)
                        .setRequired("mLastOpened", true);
            } else {
                Timber.e("Table Tour not found!");
            }

            oldVersion++;
        }

        if (oldVersion == 6) {
            Timber.d("Starting migration from schema v6 to schema v7");

            RealmObjectSchema tourSchema = schema.get("Tour");
            if (tourSchema != null) {
                tourSchema.addRealmObjectField("mImage", schema.get("ImageGalleryImage"));
            } else {
                Timber.e("Table Tour not found!");
            }

            RealmObjectSchema poiSchema = schema.get("POI");
            if (poiSchema != null) {
                poiSchema.addRealmObjectField("mImage", schema.get("ImageGalleryImage"));
            } else {
                Timber.e("Table POI not found!");
            }

            oldVersion++;
        }

        if (oldVersion == 7) {
            RealmObjectSchema tourSchema = schema.get("Tour");
            if (tourSchema != null) {
                // A primitive long column is required by Realm, so unlike the Long fields above it
                // needs no setRequired call.
                tourSchema.addField("mPlannedReturnDateTime", long.class);
            } else {
                Timber.e("Table Tour not found!");
            }

            oldVersion++;
        }

        if (oldVersion == 8) {
            RealmObjectSchema tourSchema = schema.get("Tour");
            if (tourSchema != null) {
                tourSchema.addField("mBahnSubtitle", String.class);
            } else {
                Timber.e("Table Tour not found!");
            }

            oldVersion++;
        }

        if (oldVersion == 9) {
            RealmObjectSchema tourSchema = schema.get("Tour");
            if (tourSchema != null) {
                tourSchema.addField("bahnHighlight", int.class);
            } else {
                Timber.e("Table Tour not found!");
            }

            oldVersion++;
        }

        // Example: oldVersion 7 with newVersion 10 runs the v7, v8 and v9 steps, reaches 10 and
        // returns. With newVersion 11 the message reads "Migration missing from v10 to v11". A
        // stored version above newVersion passes this check unchanged.
        if (oldVersion < newVersion) {
            throw new IllegalStateException(String.format("Migration missing from v%d to v%d", oldVersion, newVersion));
        }
    }
}
