/*
 * Creates a new SettingsService per invoke, passing the context that AppUtils2.initAppContext
 * returns for a null app.
 */
package com.moloco.sdk.service_locator

import app.util.AppUtils2
import com.moloco.sdk.internal.services.SettingsService

internal class SettingsFactory : Function0<Any> {
    companion object {
        val instance = SettingsFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = SettingsService(AppUtils2.initAppContext(app = null))
}
