/*
 * Stores one surface segment, a start and end position with highway and type strings, as a Realm
 * object and maps it field by field to SurfaceSegment.
 */
package com.welletix.ausflug.persistence

import com.welletix.ausflug.presenter.model.elevationProfile.SurfaceSegment
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class DBSurfaceSegment(
    var key: String = "",
    var start: Double = 0.0,
    var end: Double = 0.0,
    var highway: String = "",
    var type: String = ""
) : RealmObject() {
    /**
     * Each constant equals its property's name.
     */
    companion object {
        const val KEY = "key"
        const val START = "start"
        const val END = "end"
        const val HIGHWAY = "highway"
        const val TYPE = "type"
    }
}

fun DBSurfaceSegment.toUIModel(): SurfaceSegment {
    return SurfaceSegment(
        key, start, end, highway, type
    )
}
