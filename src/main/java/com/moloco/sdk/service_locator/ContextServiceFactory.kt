/*
 * Creates a new ContextService per invoke from the context returned by AppUtils2.initAppContext
 * and the file service returned by ServiceLocator.requireFileService.
 */
package com.moloco.sdk.service_locator

import app.util.AppUtils2
import com.moloco.sdk.internal.services.ContextService

internal class ContextServiceFactory : Function0<Any> {
    companion object {
        val instance = ContextServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() =
        ContextService(
            AppUtils2.initAppContext(app = null),
            ServiceLocator.requireFileService()
        )
}
