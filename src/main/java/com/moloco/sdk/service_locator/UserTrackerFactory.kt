/*
 * Creates a new UserIdProvider per invoke from an AdsHelperUtils constructed with 20 and the
 * IdRepository held in EventTrackerLocator.senderLazy; a wrongly typed lazy throws
 * ClassCastException.
 */
package com.moloco.sdk.service_locator

import ads.util2.AdsHelperUtils
import com.moloco.sdk.internal.services.usertracker.IdRepository
import com.moloco.sdk.internal.services.usertracker.UserIdProvider

internal class UserTrackerFactory : Function0<Any> {
    companion object {
        val instance = UserTrackerFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() =
        UserIdProvider(
            AdsHelperUtils(20),
            EventTrackerLocator.senderLazy.value as IdRepository
        )
}
