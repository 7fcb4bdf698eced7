/*
 * Shared factory object, also a Java static INSTANCE, that creates a new PlainService per invoke.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.PlainService

internal class PlainServiceFactory : Function0<Any> {
    companion object {
        val instance = PlainServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = PlainService()
}
