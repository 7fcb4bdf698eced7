/*
 * Shared factory object, exposed to Java as INSTANCE, that creates a new BaseService per invoke.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.BaseService

internal class BaseServiceFactory : Function0<Any> {
    companion object {
        val instance = BaseServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = BaseService()
}
