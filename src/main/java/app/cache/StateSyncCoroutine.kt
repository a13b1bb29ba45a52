/*
 * Hands LoadSessionCoroutine the session's id, or null without a session.
 */
package app.cache

import y5.D_2

class StateSyncCoroutine(private val owner: CacheSession, private val session: CacheRecord?) {

    suspend fun run() {
        val recordId = session?.id
        D_2.c(LoadSessionCoroutine(owner, recordId))
    }
}
