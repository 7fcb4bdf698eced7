/*
 * Supplies a persistent user id: under a mutex it reads the stored id on the IO dispatcher, and
 * only when that read gives null does it generate a random UUID, store it on the IO dispatcher and
 * return it.
 */
package com.moloco.sdk.internal.services.usertracker

import ads.util2.AdsHelperUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID

internal class UserIdProvider(private val idGenerator: AdsHelperUtils, private val idRepository: IdRepository) {
    /**
     * Serializes the read-then-store step, so concurrent first calls on this instance cannot each
     * create and store a different id.
     */
    private val mutex = Mutex()

    // Returns the stored id, or creates and stores a new random one.
    suspend fun getOrCreateId(): String =
        mutex.withLock {
            withContext(Dispatchers.IO) {
                readStoredId(idRepository.dataStoreService)
            } ?: run {
                UUID.randomUUID().toString().also { id ->
                    withContext(Dispatchers.IO) {
                        storeId(id, idRepository.dataStoreService)
                    }
                }
            }
        }
}
