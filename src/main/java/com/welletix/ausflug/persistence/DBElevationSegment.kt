/*
 * Stores one elevation segment as a Realm object and maps it to the presenter's ElevationSegment
 * model, copying the point list into a plain list on the way.
 */
package com.welletix.ausflug.persistence

import com.welletix.ausflug.presenter.model.elevationProfile.ElevationSegment
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class DBElevationSegment(
    var key: String = "",
    var dataPoints: RealmList<Int> = RealmList(),
    var ascent: Int = 0,
    var descent: Int = 0,
    var length: Double = 0.0
) : RealmObject() {
    companion object {
        const val KEY = "key"
        const val DATA_POINTS = "dataPoints"
        const val ASCENT = "ascent"
        const val DESCENT = "descent"
        const val LENGTH = "length"
    }
}

fun DBElevationSegment.toUIModel(): ElevationSegment {
    // ArrayList's copy constructor copies the current elements, so the UI model no longer tracks
    // the Realm list.
    val realmDataPoints = ArrayList<Int>(dataPoints)
    return ElevationSegment(
        key, realmDataPoints, ascent, descent, length
    )
}
