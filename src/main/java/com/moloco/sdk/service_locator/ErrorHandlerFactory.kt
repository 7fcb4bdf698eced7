/*
 * Builds a new ErrorHandler per invoke from the ConfigService held by FeatureServiceLocator and an
 * SdkDispatcher made from the app service and the persistent transport.
 */
package com.moloco.sdk.service_locator

import app.media2.SdkDispatcher
import com.moloco.sdk.internal.error.ErrorHandler
import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportHolder

internal class ErrorHandlerFactory : Function0<Any> {
    companion object {
        val instance = ErrorHandlerFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke(): ErrorHandler {
        // Both casts in this method throw ClassCastException when their lazies hold other types,
        // so the locator wiring must match.
        val configService = FeatureServiceLocator.lazyFeature.value as ConfigService
        val sdkDispatcher = SdkDispatcher(
            AdServiceLocator.requireAppService(),
            (PersistentTransportHolder.transportLazy.value as PersistentTransport)
        )
        return ErrorHandler(configService, sdkDispatcher)
    }
}
