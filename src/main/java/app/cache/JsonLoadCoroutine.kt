/*
 * Either starts a remote load or applies locally cached JSON, depending on
 * owner.settings.remoteEnabled. The remote path passes the current record's id to
 * LoadSessionCoroutine; the local path, unless skipLocalCache is set, reads the string stored
 * under owner.cacheKey.
 */
package app.cache

import android.support.v4.media.session.e_2
import org.json.JSONException
import org.json.JSONObject
import y5.D_2

class JsonLoadCoroutine(private val owner: CacheSession) {

    suspend fun run() {
        if (owner.settings.remoteEnabled) {
            val recordId = owner.currentRecord().id
            D_2.c(LoadSessionCoroutine(owner, recordId))
        }
        else if (!owner.settings.remoteEnabled && !owner.skipLocalCache) {
            val localCacheBackend = owner.cacheBackend
            val cacheKey = owner.cacheKey
            val s = localCacheBackend.read(cacheKey)
            // A null read means nothing is cached for this key, so nothing is applied.
            if (s != null) {
                var jSONObject: JSONObject? = null
                try {
                    jSONObject = JSONObject(s)
                } catch (_: JSONException) {
                }
                // cached data is only applied when it parses as JSON
                if (jSONObject != null) {
                    e_2.a(jSONObject)
                }
            }
        }
    }
}
