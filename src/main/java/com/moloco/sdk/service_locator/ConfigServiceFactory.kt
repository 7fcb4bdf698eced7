/*
 * Shared factory whose invoke creates a new ConfigServiceImpl; INSTANCE is the same object as a
 * Java static field.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.config.ConfigServiceImpl

internal class ConfigServiceFactory : Function0<Any> {
    companion object {
        val instance = ConfigServiceFactory()
        @JvmField val INSTANCE = instance
    }

    override fun invoke() = ConfigServiceImpl()
}
