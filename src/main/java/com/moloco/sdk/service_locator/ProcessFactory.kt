/*
 * Creates a new ProcessService per invoke from the context returned by AppUtils2.initAppContext
 * with a null app.
 */
package com.moloco.sdk.service_locator

import app.util.AppUtils2
import com.moloco.sdk.internal.services.ProcessService

internal class ProcessFactory : Function0<Any> {
    companion object {
        val instance = ProcessFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = ProcessService(AppUtils2.initAppContext(app = null))
}
