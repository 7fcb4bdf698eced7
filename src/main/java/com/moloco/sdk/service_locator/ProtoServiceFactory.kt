/*
 * Shared factory object, also a Java static INSTANCE, creating a new ProtoService per invoke.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.proto.ProtoService

internal class ProtoServiceFactory : Function0<Any> {
    companion object {
        val instance = ProtoServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = ProtoService()
}
