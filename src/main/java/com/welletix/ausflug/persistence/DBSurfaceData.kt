/*
 * Realm object that wraps an ordered RealmList of DBSurfaceSegment entries; DATA holds that
 * field's name.
 */
package com.welletix.ausflug.persistence

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class DBSurfaceData(
    var data: RealmList<DBSurfaceSegment> = RealmList()
) : RealmObject() {
    companion object {
        const val DATA = "data"
    }
}
