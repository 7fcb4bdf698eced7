/*
 * Creates a new InitService per invoke from the file and network services, the UserIdProvider in
 * EventTrackerLocator and the HTTP client from EventsServiceLocator; the provider cast throws
 * ClassCastException otherwise.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.usertracker.UserIdProvider

internal class InitServiceFactory : Function0<Any> {
    companion object {
        val instance = InitServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() =
        InitService(
            fileService = ServiceLocator.requireFileService(),
            networkService = ServiceLocator.requireNetworkService(),
            userTracker = EventTrackerLocator.usertrackerLazy.value as UserIdProvider,
            httpClient = EventsServiceLocator.getHttpClient()
        )
}
