/*
 * Returns null when D_2.k rejects the scope; otherwise fetches the entry for key from the owner's
 * repository.
 */
package app.cache

import app.repository.CacheEntry
import app.repository.FetchEntryCoroutine
import y5.A_2
import y5.D_2

class ResultFetchCoroutine(private val owner: CacheSession, private val key: String) {

    suspend fun run(scope: A_2): CacheEntry? {
        if (!D_2.k(scope)) {
            return null
        }
        val repository = owner.repository
        return D_2.c(FetchEntryCoroutine(repository, key))
    }
}
