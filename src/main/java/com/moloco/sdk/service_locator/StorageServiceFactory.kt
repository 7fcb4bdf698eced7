/*
 * Creates a new StorageService per invoke, built on the context returned by
 * AppUtils2.initAppContext with a null app.
 */
package com.moloco.sdk.service_locator

import app.util.AppUtils2
import com.moloco.sdk.internal.services.StorageService

internal class StorageServiceFactory : Function0<Any> {
    companion object {
        val instance = StorageServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = StorageService(AppUtils2.initAppContext(app = null))
}
