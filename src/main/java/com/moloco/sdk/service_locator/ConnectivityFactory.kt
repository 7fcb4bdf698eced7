/*
 * Creates a new Connectivity per invoke, built on the context returned by AppUtils2.initAppContext
 * with a null app.
 */
package com.moloco.sdk.service_locator

import app.util.AppUtils2
import com.moloco.sdk.internal.services.Connectivity

internal class ConnectivityFactory : Function0<Any> {
    companion object {
        val instance = ConnectivityFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = Connectivity(AppUtils2.initAppContext(app = null))
}
