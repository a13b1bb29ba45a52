/*
 * Upgrades an existing Realm database to schema version 16 through Realm's migration callback.
 * migrate walks a chain of if blocks, each matching the current oldVersion, applying one step with
 * the dynamic schema API and then incrementing oldVersion, so a database at any version from 1 to
 * 15 passes through every later step in order. Steps depend on earlier ones: Track is created in
 * the v3 to v4 step and extended in v13 to v14, and the Event classes created in v1 to v2 are
 * removed in v14 to v15. If the chain ends below newVersion, migrate throws.
 */
package com.welletix.ausflug.persistence;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import timber.log.Timber;

public class DBHelper implements RealmMigration {
    public static final String DB_NAME = "db_regio_ausflugsapp.realm";
    public static final String DB_CACHE_NAME = "cache.realm";

    // set current version of DB Schema (has to be the highest number in a migration method below)
    public static final int DB_SCHEMA_VERSION = 16;

    /**
     * Class names in the Realm schema, used with schema.get and schema.create; they must match the
     * stored class names exactly, or lookups return null and the steps below skip their changes.
     */
    private static final String DB_TOUR = "Tour";
    private static final String DB_GEO = "Geo";
    private static final String DB_TRACK = "Track";

    /**
     * Realm passes the stored schema version as oldVersion and the configured one as newVersion.
     * Each block sees the oldVersion left by the block before it, so for oldVersion 13 the steps
     * 13 to 14, 14 to 15 and 15 to 16 run and oldVersion ends at 16. The blocks must stay in
     * ascending order and each must increment oldVersion exactly once, or later steps would be
     * skipped.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        Timber.w("Realm Database Schema Old Version is %s and New Version is %s", oldVersion, newVersion);

        if (oldVersion == 1) {
            Timber.d("Starting migration from schema v1 to schema v2");
            migrateV1toV2(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v1 to schema v2");
        }

        if (oldVersion == 2) {
            Timber.d("Starting migration from schema v2 to schema v3");
            migrateV2toV3(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v2 to schema v3");
        }

        if (oldVersion == 3) {
            Timber.d("Starting migration from schema v3 to schema v4");
            migrateV3toV4(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v3 to schema v4");
        }

        if (oldVersion == 4) {
            Timber.d("Starting migration from schema v4 to schema v5");
            migrateV4toV5(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v4 to schema v5");
        }

        if (oldVersion == 5) {
            Timber.d("Starting migration from schema v5 to schema v6");
            migrateV5toV6(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v5 to schema v6");
        }

        if (oldVersion == 6) {
            Timber.d("Starting migration from schema v6 to schema v7");
            migrateV6toV7(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v6 to schema v7");
        }

        if (oldVersion == 7) {
            Timber.d("Starting migration from schema v7 to schema v8");
            migrateV7toV8(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v7 to schema v8");
        }

        if (oldVersion == 8) {
            Timber.d("Starting migration from schema v8 to schema v9");
            migrateV8toV9(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v8 to schema v9");
        }

        if (oldVersion == 9) {
            Timber.d("Starting migration from schema v9 to schema v10");
            migrateV9toV10(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v9 to schema v10");
        }

        if (oldVersion == 10) {
            Timber.d("Starting migration from schema v10 to schema v11");
            migrateV10toV11(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v10 to schema v11");
        }

        if (oldVersion == 11) {
            Timber.d("Starting migration from schema v11 to schema v12");
            migrateV11toV12(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v11 to schema v12");
        }

        if (oldVersion == 12) {
            Timber.d("Starting migration from schema v12 to schema v13");
            migrateV12toV13(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v12 to schema v13");
        }

        if (oldVersion == 13) {
            Timber.d("Starting migration from schema v13 to schema v14");
            migrateV13toV14(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v13 to schema v14");
        }

        if (oldVersion == 14) {
            Timber.d("Starting migration from schema v14 to schema v15");
            migrateV14toV15(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v14 to schema v15");
        }

        if (oldVersion == 15) {
            Timber.d("Starting migration from schema v15 to schema v16");
            migrateV15toV16(schema);
            oldVersion++;
            Timber.d("Finished migration from schema v15 to schema v16");
        }

        // migrate further versions above, increase oldVersion accordingly

        if (oldVersion < newVersion) {
            // Reached when no step covers a version, e.g. oldVersion 0, which matches no block, or
            // a newVersion above 16: with newVersion 17 the chain stops at 16 and the message
            // reads "Migration missing from v16 to v17". A stored version above newVersion passes
            // without an exception.
            throw new IllegalStateException(String.format("Migration missing from v%d to v%d", oldVersion, newVersion));
        }
    }

    /**
     * Adds a list of plain strings to Tour; if Tour is absent the step changes nothing and logs
     * nothing.
     */
    private void migrateV15toV16(RealmSchema schema) {
        // Tour: mTrainLines
        RealmObjectSchema tourTable = schema.get(DB_TOUR);
        if (tourTable != null) {
            tourTable.addRealmListField("mTrainLines", String.class);
        }

    }

    /**
     * Drops the three Event classes that the v1 to v2 step created, together with their stored
     * objects.
     */
    private void migrateV14toV15(RealmSchema schema) {
        // delete all Event tables
        schema.remove("Event");
        schema.remove("EventCategoryKey");
        schema.remove("EventDate");
    }

    /**
     * Track exists only from the v3 to v4 step on, so this step relies on it having run. Both new
     * fields are non-nullable primitives.
     */
    private void migrateV13toV14(RealmSchema schema) {
        // Track: mLength and mDuration
        RealmObjectSchema tourTable = schema.get(DB_TRACK);
        if (tourTable != null) {
            tourTable.addField("mLength", Float.TYPE)
                    .addField("mDuration", Long.TYPE);
        } else {
            Timber.e("Table " + DB_TRACK + " not found!");
        }
    }

    /**
     * The three new classes are created only when Tour exists, and in dependency order:
     * DBSurfaceData's list looks up DBSurfaceSegment, and Tour's two list fields look up
     * DBElevationSegment and DBSurfaceData, so any other order would hand a null schema to
     * addRealmListField.
     */
    private void migrateV12toV13(RealmSchema schema) {
        // Tour: mElevationProfile
        RealmObjectSchema tourTable = schema.get(DB_TOUR);
        if (tourTable != null) {
            // key, highway and type are marked REQUIRED, so they cannot hold null; ascent,
            // descent, length, start and end are primitives.
            RealmObjectSchema elevationProfile = schema.create("DBElevationSegment")
                    .addField("key", String.class, FieldAttribute.REQUIRED)
                    .addRealmListField("dataPoints", Integer.class)
                    .addField("ascent", Integer.TYPE)
                    .addField("descent", Integer.TYPE)
                    .addField("length", Double.TYPE);

            // Tour: mSurfaceSegments
            RealmObjectSchema surfaceSegment = schema.create("DBSurfaceSegment")
                    .addField("key", String.class, FieldAttribute.REQUIRED)
                    .addField("start", Double.TYPE)
                    .addField("end", Double.TYPE)
                    .addField("highway", String.class, FieldAttribute.REQUIRED)
                    .addField("type", String.class, FieldAttribute.REQUIRED);
            RealmObjectSchema surfaceData = schema.create("DBSurfaceData")
                    .addRealmListField("data", schema.get("DBSurfaceSegment"));

            //add
            tourTable.addRealmListField("mElevationProfile", schema.get("DBElevationSegment"));
            tourTable.addRealmListField("mSurfaceSegments", schema.get("DBSurfaceData"));
        } else {
            Timber.e("Table " + DB_TOUR + " not found!");
        }
    }

    /**
     * Integer.TYPE adds a primitive, non-nullable int to Tour.
     */
    private void migrateV11toV12(RealmSchema schema) {
        // Tour: mRating
        RealmObjectSchema tourTable = schema.get(DB_TOUR);
        if (tourTable != null) {
            tourTable.addField("mRating", Integer.TYPE);
        } else {
            Timber.e("Table " + DB_TOUR + " not found!");
        }
    }

    /**
     * Boolean.TYPE adds a primitive, non-nullable flag. This step and the ones from v7 to v12 each
     * add one field to Tour and log an error when Tour is missing.
     */
    private void migrateV10toV11(RealmSchema schema) {
        // Tour: mLiked
        RealmObjectSchema tourTable = schema.get(DB_TOUR);
        if (tourTable != null) {
            tourTable.addField("mLiked", Boolean.TYPE);
        } else {
            Timber.e("Table " + DB_TOUR + " not found!");
        }
    }

    private void migrateV9toV10(RealmSchema schema) {
        // Tour: bahnHighlight
        RealmObjectSchema tourTable = schema.get(DB_TOUR);
        if (tourTable != null) {
            tourTable.addField("bahnHighlight", Integer.TYPE);
        } else {
            Timber.e("Table " + DB_TOUR + " not found!");
        }
    }

    private void migrateV8toV9(RealmSchema schema) {
        // Tour: mBahnSubtitle
        RealmObjectSchema tourTable = schema.get(DB_TOUR);
        if (tourTable != null) {
            tourTable.addField("mBahnSubtitle", String.class);
        } else {
            Timber.e("Table " + DB_TOUR + " not found!");
        }
    }

    /**
     * Adds a primitive long field to Tour.
     */
    private void migrateV7toV8(RealmSchema schema) {
        // Tour: mPlannedReturnDateTime
        RealmObjectSchema tourTable = schema.get(DB_TOUR);
        if (tourTable != null) {
            tourTable.addField("mPlannedReturnDateTime", Long.TYPE);
        } else {
            Timber.e("Table " + DB_TOUR + " not found!");
        }
    }

    /**
     * Links both Tour and POI to a single ImageGalleryImage object; the step relies on that class
     * already being in the schema, since schema.get would otherwise return null. Each class is
     * handled on its own, so a missing Tour does not stop POI from being updated.
     */
    private void migrateV6toV7(RealmSchema schema) {
        // Tour: mImage
        RealmObjectSchema tourTable = schema.get(DB_TOUR);
        if (tourTable != null) {
            tourTable.addRealmObjectField("mImage", schema.get("ImageGalleryImage"));
        } else {
            Timber.e("Table " + DB_TOUR + " not found!");
        }

        // POI: mImage
        RealmObjectSchema poiTable = schema.get("POI");
        if (poiTable != null) {
            poiTable.addRealmObjectField("mImage", schema.get("ImageGalleryImage"));
        } else {
            Timber.e("Table POI not found!");
        }
    }

    /**
     * Long.class creates a nullable boxed field, and setRequired then makes it non-nullable, so
     * neither field can hold null from this schema on.
     */
    private void migrateV5toV6(RealmSchema schema) {
        // Tour: mCreatedAt and mLastOpened
        RealmObjectSchema tourTable = schema.get(DB_TOUR);
        if (tourTable != null) {
            tourTable.addField("mCreatedAt", Long.class).setRequired("mCreatedAt", true);
            tourTable.addField("mLastOpened", Long.class).setRequired("mLastOpened", true);
        } else {
            Timber.e("Table " + DB_TOUR + " not found!");
        }
    }

    /**
     * Unlike the fields of the v5 to v6 step, mExternalId stays nullable on both Tour and POI, so
     * stored objects without an external id keep null.
     */
    private void migrateV4toV5(RealmSchema schema) {
        // Tour: mExternalId
        RealmObjectSchema tourTable = schema.get(DB_TOUR);
        if (tourTable != null) {
            tourTable.addField("mExternalId", Long.class);
        } else {
            Timber.e("Table " + DB_TOUR + " not found!");
        }

        // POI: mExternalId
        RealmObjectSchema poiTable = schema.get("POI");
        if (poiTable != null) {
            poiTable.addField("mExternalId", Long.class);
        } else {
            Timber.e("Table POI not found!");
        }
    }

    /**
     * Builds Geo, then Track holding a list of Geo, then adds a list of Track to Tour; Track is
     * created only when the Geo lookup succeeds, and Tour is linked only when all three lookups
     * succeed. Geo's coordinates are boxed Doubles marked non-nullable.
     */
    private void migrateV3toV4(RealmSchema schema) {
        // Geo: create Table
        schema.create(DB_GEO)
                .addField("mLatitude", Double.class).setNullable("mLatitude", false)
                .addField("mLongitude", Double.class).setNullable("mLongitude", false);

        // Track: create Table
        RealmObjectSchema geoTableSchema = schema.get(DB_GEO);
        if (geoTableSchema != null)
            schema.create(DB_TRACK)
                    .addRealmListField("mGeoList", geoTableSchema)
                    .addField("mModalityString", String.class);

        // Tour: mTrackList
        RealmObjectSchema trackTableSchema = schema.get(DB_TRACK);
        RealmObjectSchema tourTableSchema = schema.get(DB_TOUR);
        if (tourTableSchema != null && trackTableSchema != null && geoTableSchema != null)
            tourTableSchema.addRealmListField("mTrackList", trackTableSchema);
    }

    /**
     * Adds an index on Tour's mDuration, creates DBLand keyed by mId, and gives DBRegion a list of
     * DBLand. DBLand is created before the lookup that links it, so schema.get finds it.
     */
    private void migrateV2toV3(RealmSchema schema) {
        // Tour: mDuration index
        RealmObjectSchema table = schema.get(DB_TOUR);
        if (table != null) {
            table.addIndex("mDuration");
        } else {
            Timber.e("Table " + DB_TOUR + " not found!");
        }

        // DBLand: create table
        schema.create("DBLand")
                .addField("mId", Long.class).addPrimaryKey("mId")
                .addField("mName", String.class);

        // DBRegion: mLand
        RealmObjectSchema rsDBLand = schema.get("DBRegion");
        if (rsDBLand != null)
            rsDBLand.addRealmListField("mLand", schema.get("DBLand"));
    }

    /**
     * Creates DBUrl, EventDate and EventCategoryKey before Event, because Event's list fields look
     * them up; Event also needs DBLocation, ImageGalleryImage and DBRegion to be in the schema
     * already. EventCategoryKey's only field is its primary key, so each category string is stored
     * once.
     */
    private void migrateV1toV2(RealmSchema schema) {
        // DBUrl: create table
        schema.create("DBUrl")
                .addField("mTitle", String.class)
                .addField("mUrl", String.class)
                .addField("mIsTicketUrl", Boolean.class).setNullable("mIsTicketUrl", false);

        // EventDate: create table
        schema.create("EventDate")
                .addField("mFrom", Long.class).setNullable("mFrom", false)
                .addField("mTo", Long.class).setNullable("mTo", false)
                .addField("mPriceDescription", String.class);

        // EventCategoryKey: create table
        schema.create("EventCategoryKey")
                .addField("mEventCategoryKey", String.class).addPrimaryKey("mEventCategoryKey");

        // Event: create table
        schema.create("Event")
                .addField("mId", Long.class).addPrimaryKey("mId").setNullable("mId", false)
                .addField("mTitle", String.class)
                .addField("mDescription", String.class)
                .addField("mIsHighlight", Boolean.class).setNullable("mIsHighlight", false)
                .addField("mAddedToFavorites", Long.class).setNullable("mAddedToFavorites", false)
                .addField("mLatitude", Double.class).setNullable("mLatitude", false)
                .addField("mLongitude", Double.class).setNullable("mLongitude", false)
                .addRealmObjectField("mVenue", schema.get("DBLocation"))
                .addRealmObjectField("mContact", schema.get("DBLocation"))
                .addRealmListField("mUrls", schema.get("DBUrl"))
                .addField("mImageId", Long.class).setNullable("mImageId", false)
                .addRealmListField("mGallery", schema.get("ImageGalleryImage"))
                .addRealmListField("mRegions", schema.get("DBRegion"))
                .addRealmListField("mCategories", schema.get("EventCategoryKey"))
                .addRealmListField("mEventDates", schema.get("EventDate"))
                .addField("mSortDate", Long.class).setNullable("mSortDate", false);
    }
}
