/*
 * Creates a new SessionService per invoke, built on the context returned by
 * AppUtils2.initAppContext with a null app.
 */
package com.moloco.sdk.service_locator

import app.util.AppUtils2
import com.moloco.sdk.internal.services.SessionService

internal class SessionServiceFactory : Function0<Any> {
    companion object {
        val instance = SessionServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = SessionService(AppUtils2.initAppContext(app = null))
}
