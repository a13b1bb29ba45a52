/*
 * Converts parsed elevation segments into managed Realm objects; toRealmList calls toRealmObject
 * once per map entry, so both need an open Realm write transaction.
 */
@file:JvmName("ApiElevationProfileKt")

package com.welletix.ausflug.networking.models.elevationProfile

import com.welletix.ausflug.persistence.DBElevationSegment
import io.realm.Realm
import io.realm.RealmList

/**
 * The stored key comes from segmentKey, not from the segment's own key field.
 */
fun ApiElevationSegment.toRealmObject(segmentKey: String, realm: Realm): DBElevationSegment {
    val segment: DBElevationSegment = realm.createObject(DBElevationSegment::class.java)
    segment.key = segmentKey
    // Null fields fall back to no samples and zero ascent, descent and length.
    segment.dataPoints.addAll(this.dataPoints ?: emptyList())
    segment.ascent = this.ascent ?: 0
    segment.descent = this.descent ?: 0
    segment.length = this.length ?: 0.0
    return segment
}

fun ApiElevationProfile.toRealmList(realm: Realm): RealmList<DBElevationSegment> {
    val list = RealmList<DBElevationSegment>()

    profile.entries.forEach { entry ->
        list.add(entry.value.toRealmObject(entry.key, realm))
    }

    return list
}
