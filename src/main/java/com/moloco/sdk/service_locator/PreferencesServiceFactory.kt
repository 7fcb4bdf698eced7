/*
 * Creates a new DataStoreService per invoke over the SharedPreferences file named
 * moloco_sdk_preferences, opened with mode 0, which is Context.MODE_PRIVATE.
 */
package com.moloco.sdk.service_locator

import app.util.AppUtils2
import com.moloco.sdk.internal.services.DataStoreService

internal class PreferencesServiceFactory : Function0<Any> {
    companion object {
        val instance = PreferencesServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() =
        DataStoreService(
            AppUtils2.initAppContext(app = null).getSharedPreferences("moloco_sdk_preferences", 0)
        )
}
