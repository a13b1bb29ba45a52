/*
 * Turns parsed surface data into managed Realm objects: toRealmList builds one DBSurfaceData per
 * map key and fills it with one DBSurfaceSegment per surface, so calls need an open write
 * transaction.
 */
@file:JvmName("ApiSurfaceKt")

package com.welletix.ausflug.networking.models.elevationProfile

import com.welletix.ausflug.persistence.DBSurfaceData
import com.welletix.ausflug.persistence.DBSurfaceSegment
import com.welletix.ausflug.utils.enums.SurfaceType
import io.realm.Realm
import io.realm.RealmList

/**
 * Nulls become 0.0 positions, an empty highway string and the name of SurfaceType.OTHER.
 */
fun ApiSurface.toRealmObject(segmentKey: String, realm: Realm): DBSurfaceSegment {
    val surface = realm.createObject(DBSurfaceSegment::class.java)
    surface.key = segmentKey
    surface.start = this.start ?: 0.0
    surface.end = this.end ?: 0.0
    surface.highway = this.highway ?: ""
    surface.type = this.type ?: SurfaceType.OTHER.name
    return surface
}

fun ApiSurfaceData.toRealmList(realm: Realm): RealmList<DBSurfaceData> {
    val list = RealmList<DBSurfaceData>()

    data.entries.forEach { entry ->
        val segmentData = realm.createObject(DBSurfaceData::class.java)
        // Every segment in the group is tagged with the map key, not its own key field.
        entry.value.forEach { surface ->
            segmentData.data.add(surface.toRealmObject(entry.key, realm))
        }
        list.add(segmentData)
    }

    return list
}
