/*
 * Creates a new IdRepository per invoke around the DataStoreService held in
 * ServiceHolderK.lazyHolder; the cast throws ClassCastException if that lazy holds another type.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.DataStoreService
import com.moloco.sdk.internal.services.usertracker.IdRepository

internal class UserTrackerRepositoryFactory : Function0<Any> {
    companion object {
        val instance = UserTrackerRepositoryFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() =
        IdRepository(
            ServiceHolderK.lazyHolder.value as DataStoreService
        )
}
